/*
 * Wraps the project's LibSVM as a BangSunModel, adds a pass-through support-vector check against a
 * path, and on close shuts a training thread pool.
 */
package cn.com.dorrario.BangSunBrain.model;

import cn.com.dorrario.ml.classifiers.functions.LibSVM;
import weka.core.Instances;

public class SVMModel extends BangSunModel {

	public SVMModel (String[] options, Instances data) {
		super();
		model = new LibSVM();
		try {
			model.setOptions(options);
			if (data != null)
				model.buildClassifier(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public SVMModel (String[] options) {
		this(options, null);
	}
	
	 public void validateSVs (String path) {
	        LibSVM sv = (LibSVM)model;
	        try {
	            sv.validateSVs(path);
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	 }
	   
    /**
     * closeTrainThreadPool is a static call, so it is not tied to this instance's model.
     */
    @Override
    public void close() {

        LibSVM.SVM_Utils.closeTrainThreadPool();
    }

}
