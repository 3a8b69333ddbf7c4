package cn.com.dorrario.BangSunBrain.model;

import cn.com.dorrario.ml.classifiers.bayes.NaiveBayes;
import cn.com.dorrario.ml.core.Instances;

public class NaiveBayesModel extends BangSunModel {

	/**
	 * Uses NaiveBayes. Training runs only when data is non-null, and errors are swallowed.
	 */
	public NaiveBayesModel (String[] options, Instances data) {
		super();
		model = new NaiveBayes();
		try {
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NaiveBayesModel (String[] options) {
		this(options, null);
	}

}
