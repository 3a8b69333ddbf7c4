/*
 * Tests model building end to end on the 80-row ARFF file. Each supported model type is trained,
 * evaluated, saved and reloaded, and the returned summary JSON is checked. The test flag's three
 * choices of test set are covered, and so is cross-validation with sampling of normal rows. The
 * TemporaryFolder rule gives each test a fresh folder for saved models and split files.
 */
package cn.com.dorrario.BangSunBrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import weka.core.converters.ConverterUtils.DataSource;

public class BangSunBrainTest {
	/** 60 normal rows (class 0) and 20 abnormal ones (class 1). */
	static final String DATA = "src/main/resources/trainData/test.arff";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The helper fixes a J48-backed CART trained on DATA and leaves open the sample percent, test
	 * flag, test file and save prefix. The 25 is the share taken as the test set when the flag is
	 * 2.
	 */
	private BangSunBrain brain(String samplePer, String testFlag, String testFilePath, String save) {
		return new BangSunBrain("7", "-C/0.25/-M/2", tmp.getRoot().getPath(), samplePer, "CART", "cart",
				DATA, testFilePath, "3", testFlag, "25", save);
	}

	@Test
	public void buildModelTrainsSavesAndReloadsEachType() throws Exception {
		// Each row holds the type name, its slash-separated options, and the simple class name
		// that ModelName must end with; for example, CART maps to J48 and LASSO to LibLINEAR.
		String[][] models = { { "RANDOMFOREST", "-I/10", "RandomForest" }, { "SVM", "-K/2/-C/10/-Z", "LibSVM" },
				{ "NEURALNETWORK", "-H/3#2/-N/100", "MultilayerPerceptron" }, { "CART", "-C/0.25/-M/2", "J48" },
				{ "NAIVEBAYES", "-K", "NaiveBayes" }, { "ADABOOST", "-I/5", "AdaBoostM1" },
				{ "LOGISTICREGRESSION", "-R/1.0E-8", "Logistic" }, { "LASSO", "-S/6/-C/1", "LibLINEAR" } };
		for (String[] m : models) {
			File dir = tmp.newFolder(m[0]);
			// Each type gets its own folder, so the one-file count below sees only that type's
			// saved model; flag 0 tests on the training data itself.
			JSONObject json = new BangSunBrain("7", m[1], dir.getPath(), "100", m[0], "m", DATA, DATA, "3", "0",
					"", "").buildModel(false);
			assertEquals(m[0], "80", json.getString("Total Number of Instances"));
			assertTrue(m[0], json.getString("ModelName").endsWith("." + m[2]));
			// a weighted TP rate is the accuracy
			assertEquals(m[0], json.getDouble("Correctly Classified Instances") / 80, json.getDouble("TP RateAvg"),
					0.0005);
			assertTrue(m[0], json.has("PRC AreaAvg"));
			File[] files = dir.listFiles();
			assertEquals(m[0], 1, files.length);
			// The saved name is the given model name, a dash, 14 digits, then "_@" and the first
			// constructor argument.
			assertTrue(files[0].getName(), files[0].getName().matches("m-\\d{14}_@7\\.txt"));
			BangSunModel model = ModelOperator.reloadPersistModel(files[0].getPath());
			// Reloading must give back the same classifier class that the JSON names.
			assertEquals(json.getString("ModelName"), model.model.getClass().getName());
		}
	}

	@Test
	public void threeClassesKeepTheWeightedRowApart() throws Exception {
		// The header widens the class to three values, so a per-class key appears for class 2. The
		// average rate must still equal accuracy, for example 76 correct rows over 80 giving 0.95.
		File three = tmp.newFile("three.arff");
		// normal rows with an amount from 100 to 199 become class 2
		Files.writeString(three.toPath(), Files.readString(new File(DATA).toPath()).replace("{0,1}", "{0,1,2}")
				.replaceAll("(?m)^(1\\d\\d\\.\\d+,.*),0$", "$1,2"));
		JSONObject json = new BangSunBrain("7", "-C/0.25/-M/2", tmp.getRoot().getPath(), "100", "CART", "cart",
				three.getPath(), DATA, "3", "0", "", "").buildModel(false);
		assertTrue(json.has("TP Rate2"));
		assertEquals(json.getDouble("Correctly Classified Instances") / 80, json.getDouble("TP RateAvg"), 0.0005);
	}

	@Test(expected = Exception.class)
	public void buildModelFailsWhenTheModelCannotBeSaved() throws Exception {
		// The folder named missing is never created, so saving the model fails and the exception
		// leaves buildModel.
		new BangSunBrain("7", "-C/0.25/-M/2", tmp.getRoot() + "/missing", "100", "CART", "cart", DATA, DATA, "3",
				"0", "", "").buildModel(false);
	}

	@Test
	public void testFlagChoosesTheTestSet() throws Exception {
		String prefix = new File(tmp.getRoot(), "split").getPath();
		// 2: 25 percent of each class, 15 normal and 5 abnormal rows, is the test set
		assertEquals("20", brain("100", "2", DATA, prefix).buildModel(false).getString("Total Number of Instances"));
		// Split files are named from the save prefix plus split_test_ or split_train_.
		File test = tmp.getRoot().listFiles((dir, name) -> name.startsWith("split_test_"))[0];
		File train = tmp.getRoot().listFiles((dir, name) -> name.startsWith("split_train_"))[0];
		// The test set has 15 + 5 = 20 rows, and the training set keeps the other 45 + 15 = 60.
		assertEquals(20, new DataSource(test.getPath()).getDataSet().numInstances());
		assertEquals(60, new DataSource(train.getPath()).getDataSet().numInstances());
		// 1: the test file
		assertEquals("20", brain("100", "1", test.getPath(), "").buildModel(false)
				.getString("Total Number of Instances"));
		// 0: the training set
		assertEquals("80", brain("100", "0", test.getPath(), "").buildModel(false)
				.getString("Total Number of Instances"));
	}

	@Test
	public void crossValidationSamplesNormalRows() throws Exception {
		// buildModel(true) cross-validates over the sampled training set, so at 100 percent all 80
		// rows are counted.
		assertEquals("80", brain("100", "0", DATA, "").buildModel(true).getString("Total Number of Instances"));
		// half of the normal rows and every abnormal one
		assertEquals("50", brain("50", "0", DATA, "").buildModel(true).getString("Total Number of Instances"));
	}
}
