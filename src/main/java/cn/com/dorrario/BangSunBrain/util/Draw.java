/*
 * Base for the plot classes. Each constructor takes a density code, a model and one or two data
 * sets. It picks a subset of instances, asks the model to predict each one, and stores the class
 * values grouped by predicted value in a TreeMap ordered by ascending key. Subclasses read these
 * maps through the getters and build x and y arrays in getPlotData.
 */
package cn.com.dorrario.BangSunBrain.util;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import weka.core.Instance;
import weka.core.Instances;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeMap;

abstract class Draw {
	/**
	 * Maps each predicted value to the class values of every sampled instance that received it.
	 */
	private TreeMap dataMapTest;
	/**
	 * Filled only by the two-data-set constructor; otherwise it stays null.
	 */
	private TreeMap dataMapTrain;
	private int dotNum;

	Draw(int density, BangSunModel model, Instances data) {
		this.dotNum = this.getDotNum(density);
		this.dataMapTest = this.getOriginData(model, data);
	}

	/* test set and train set for PSI curve */
	Draw(int density, BangSunModel model, Instances trainData, Instances testData) {
		this.dotNum = this.getDotNum(density);
		this.dataMapTrain = this.getOriginData(model, trainData);
		this.dataMapTest = this.getOriginData(model, testData);
	}

	public abstract Tuple getPlotData();

	/**
	 * With dotNum 0 or equal to the instance count, every instance is used; otherwise distinct
	 * indices are drawn until maxNum is reached. If dotNum exceeds the count, every index is
	 * eventually drawn. An empty data set gives an empty map.
	 */
	private TreeMap getOriginData(BangSunModel model, Instances data) {
		int instanceNum = data.numInstances();
		// For example, dotNum 300 with 120 instances gives maxNum 120.
		int maxNum = dotNum < instanceNum ? dotNum : instanceNum;
		HashSet<Integer> indexSet = new HashSet<>();
		if (dotNum == 0 || dotNum == instanceNum) {
			for (int i = 0; i < instanceNum; i++) {
				indexSet.add(i);
			}
		} else {
			// The fixed seed 1 picks the same subset for the same data on every run.
			Random rand = new Random(1);
			while (indexSet.size() < maxNum) {
				int index = rand.nextInt(instanceNum);
				indexSet.add(index);
			}
		}
		TreeMap<Double, ArrayList<Double>> map = new TreeMap<>();
		Iterator<Integer> iterator = indexSet.iterator();

		while (iterator.hasNext()) {
			Integer index = iterator.next();
			Instance currentInstance = data.get(index);
			double probability = model.predict(currentInstance);
			// Instances with equal predicted values share one list, so a list can hold several
			// class values.
			if (map.containsKey(probability)) {
				ArrayList<Double> list = map.get(probability);
				list.add(currentInstance.classValue());
			} else {
				ArrayList<Double> list = new ArrayList<>();
				list.add(currentInstance.classValue());
				map.put(probability, list);
			}
		}
		return map;
	}

	/**
	 * Maps the density code to a sample size: 0 means all instances, 1, 2 and 3 give 50, 300 and
	 * 1000, and any other code gives 100.
	 */
	private int getDotNum(int density) {
		switch (density) {
			case 0:
				return 0;
			case 1:
				return 50;
			case 2:
				return 300;
			case 3:
				return 1000;
			default:
				return 100;
		}
	}

	public TreeMap getDataMap() {
		return dataMapTest;
	}

	public TreeMap getDataMapTrain() {
		return dataMapTrain;
	}

	public int getDotNum() {
		return dotNum;
	}
}
