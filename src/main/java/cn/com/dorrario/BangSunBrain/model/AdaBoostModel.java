/*
 * Wraps Weka's AdaBoostM1 as a BangSunModel: options are set first, training runs only when data
 * is non-null, and any exception is printed, leaving the model untrained.
 */
package cn.com.dorrario.BangSunBrain.model;

import weka.classifiers.meta.AdaBoostM1;
import weka.core.Instances;

public class AdaBoostModel extends BangSunModel {



    public AdaBoostModel (String[] options, Instances data) {
        super();
        this.model = new AdaBoostM1();
        try {
            this.model.setOptions(options);
            if (data != null)
                this.model.buildClassifier(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdaBoostModel (String[] options) {
        this(options, null);
    }

}
