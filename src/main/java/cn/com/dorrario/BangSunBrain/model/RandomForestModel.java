/*
 * Wraps the project's RandomForest as a BangSunModel, training only on non-null data, and
 * overrides close to shut down that forest's executor pool.
 */
package cn.com.dorrario.BangSunBrain.model;

import cn.com.dorrario.ml.classifiers.trees.RandomForest;
import weka.core.Instances;

public class RandomForestModel extends BangSunModel {

	public RandomForestModel (String[] options, Instances data) {
		super();
		model = new RandomForest();
		try {
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public RandomForestModel (String[] options) {
		this(options, null);
	}
	
    /**
     * The cast holds only while model is still the RandomForest assigned in the constructor.
     */
    @Override
    public void close() {
        ((RandomForest)model).shutDownExecutorPool();
    }

}
