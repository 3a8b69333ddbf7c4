/*
 * Wraps Weka's Logistic as a BangSunModel; the one-argument constructor passes null data, so the
 * model is configured but untrained, and errors are printed.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.functions.Logistic;
import weka.core.Instances;

public class LogisticRegressionModel extends BangSunModel {

	public LogisticRegressionModel (String[] options, Instances data) {
		super();
		model = new Logistic();
		try {
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LogisticRegressionModel (String[] options) {
		this(options, null);
	}

  }
