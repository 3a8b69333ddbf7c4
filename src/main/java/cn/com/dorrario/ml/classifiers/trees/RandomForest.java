package cn.com.dorrario.ml.classifiers.trees;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Weka's RandomForest, building its trees on an executor pool that it keeps.
 */
public class RandomForest extends weka.classifiers.trees.RandomForest {
	private static final long serialVersionUID = 1L;
	private transient ExecutorService executorPool;

	@Override
	protected void buildClassifiers() throws Exception {
		if (executorPool == null) {
			executorPool = Executors.newWorkStealingPool();
		}
		List<Future<Object>> results = new ArrayList<>();
		for (int i = 0; i < m_Classifiers.length; i++) {
			int index = i;
			results.add(executorPool.submit(() -> {
				m_Classifiers[index].buildClassifier(getTrainingSet(index));
				return null;
			}));
		}
		for (Future<Object> result : results) {
			result.get();
		}
	}

	/**
	 * Shuts the pool down; a later build starts a new one.
	 */
	public void shutDownExecutorPool() {
		if (executorPool != null) {
			executorPool.shutdown();
			executorPool = null;
		}
	}
}
