/*
 * Wraps Weka's NaiveBayes as a BangSunModel, setting options and then training only when data is
 * non-null; exceptions in either step are printed.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.bayes.NaiveBayes;
import weka.core.Instances;

public class NaiveBayesModel extends BangSunModel {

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
