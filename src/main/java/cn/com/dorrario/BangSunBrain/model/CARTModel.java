/*
 * Wraps Weka's J48 tree as a BangSunModel; options are applied, training runs only on non-null
 * data, and exceptions are printed rather than thrown.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.trees.J48;
import weka.core.Instances;

public class CARTModel extends BangSunModel {
	

    public CARTModel (String[] options, Instances data) {
        super();
        this.model = new J48();
        try {
            this.model.setOptions(options);
            if (data != null)
                this.model.buildClassifier(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CARTModel (String[] options) {
        this(options, null);
    }

}
