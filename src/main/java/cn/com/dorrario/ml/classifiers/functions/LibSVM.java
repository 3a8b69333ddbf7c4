package cn.com.dorrario.ml.classifiers.functions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import libsvm.svm;
import weka.core.Instances;

/**
 * Weka's LibSVM, trained on the training pool that every LibSVM shares.
 */
public class LibSVM extends weka.classifiers.functions.LibSVM {
	private static final long serialVersionUID = 1L;

	/**
	 * Runs the training on the shared pool and waits for it.
	 */
	@Override
	public void buildClassifier(Instances insts) throws Exception {
		SVM_Utils.getTrainThreadPool().submit(() -> {
			super.buildClassifier(insts);
			return null;
		}).get();
	}

	/**
	 * Writes the support vectors of the trained model, one a line with their coefficients.
	 */
	public void validateSVs(String path) throws Exception {
		svm.svm_save_model(path, m_Model);
	}

	/**
	 * The training pool shared by every LibSVM. Its threads are daemon threads.
	 */
	public static class SVM_Utils {
		private static ExecutorService trainThreadPool;

		static synchronized ExecutorService getTrainThreadPool() {
			if (trainThreadPool == null) {
				trainThreadPool = Executors.newWorkStealingPool();
			}
			return trainThreadPool;
		}

		/**
		 * Shuts the pool down; a later training starts a new one.
		 */
		public static synchronized void closeTrainThreadPool() {
			if (trainThreadPool != null) {
				trainThreadPool.shutdown();
				trainThreadPool = null;
			}
		}
	}
}
