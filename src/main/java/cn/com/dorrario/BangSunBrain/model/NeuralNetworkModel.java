/*
 * Wraps Weka's MultilayerPerceptron as a BangSunModel, rewriting one option entry before
 * configuring it and, if data is given, training it.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.functions.MultilayerPerceptron;
import weka.core.Instances;

import java.util.Arrays;

public class NeuralNetworkModel extends BangSunModel {

	public NeuralNetworkModel (String[] options, Instances data) {
		super();
		model = new MultilayerPerceptron();
		try {
			// 隐藏层参数中以#代替逗号分隔
			options[1] = options[1].replaceAll("#", ",");
			System.out.println("ops:" + Arrays.toString(options));
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NeuralNetworkModel (String[] options) {
		this(options, null);
	}

}
