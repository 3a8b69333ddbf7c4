/*
 * Wraps Weka's LibLINEAR as a BangSunModel, applying options and training only when data is given;
 * failures are printed, not thrown.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.functions.LibLINEAR;
import weka.core.Instances;

public class L1Model extends BangSunModel {

	public L1Model (String[] options, Instances data) {
		super();
		model = new LibLINEAR();
		try {
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public L1Model (String[] options) {
		this(options, null);
	}

}
