/*
 * Checks model evaluation and reloading against one random forest that the helper trains into the
 * temporary folder. One test checks that evaluation logs a summary over all 80 rows. Another
 * checks that a missing model file is logged rather than thrown, and a third that the reloaded
 * model classifies records.
 */
package cn.com.dorrario.BangSunBrain;

import static cn.com.dorrario.BangSunBrain.BangSunBrainTest.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BangSunBrainModelEvalTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String trainedModel() throws Exception {
		// With test flag 0 and an empty save prefix no split files are written, so the saved model
		// is the only file the next line can pick.
		new BangSunBrain("7", "-I/10", tmp.getRoot().getPath(), "100", "RANDOMFOREST", "rf", DATA, DATA, "3", "0",
				"", "").buildModel(false);
		return tmp.getRoot().listFiles()[0].getPath();
	}

	@Test
	public void evalBrainModelLogsTheSummary() throws Exception {
		String modelFile = trainedModel();
		try (LogCapture log = new LogCapture()) {
			new BangSunBrainModelEval(modelFile, DATA, "100").evalBrainModel();
			// (?s) lets .* cross newlines, so the three fragments only need to appear in this
			// order somewhere in the log.
			assertTrue(log.toString(), log.toString().matches("(?s).*ME Classifer Summary INFO.*"
					+ "Total Number of Instances\\s+80.*" + "eval  finish.*"));
		}
	}

	@Test
	public void evalBrainModelLogsAMissingModelFile() throws Exception {
		try (LogCapture log = new LogCapture()) {
			// The test passes only if evalBrainModel logs the failure instead of throwing it.
			new BangSunBrainModelEval(tmp.getRoot() + "/none.txt", DATA, "100").evalBrainModel();
			assertTrue(log.toString().contains("reloadPersistModel error"));
		}
	}

	@Test
	public void reloadedModelAuditsRecords() throws Exception {
		BangSunModel model = ModelOperator.reloadPersistModel(trainedModel());
		// Each record holds the five attribute values, the last being the class slot filled with
		// 0. audit returns a class index and auditPro a probability for each class, indexed by
		// class.
		double[] normal = { 100, 5, 0.1, 300, 0 };
		double[] abnormal = { 400, 20, 0.6, 20, 0 };
		assertEquals(0.0, model.audit(normal), 0);
		assertEquals(1.0, model.audit(abnormal), 0);
		assertTrue(model.auditPro(normal)[0] > 0.5);
		assertTrue(model.auditPro(abnormal)[1] > 0.5);
		// a record short of attributes fails, and that is no class index
		assertEquals(-1.0, model.audit(new double[] { 100, 5 }), 0);
	}
}
