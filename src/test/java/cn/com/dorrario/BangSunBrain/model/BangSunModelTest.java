/*
 * Tests two model wrappers on the 80-row data. One test checks that the SVM model writes its
 * support vectors to a file. The other checks that the SVM and random forest models can still
 * train after close and then predict an abnormal row.
 */
package cn.com.dorrario.BangSunBrain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.dorrario.BangSunBrain.DataConfig;
import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import weka.core.Instance;
import weka.core.Instances;

public class BangSunModelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Instances data;
	private Instance abnormal;

	@Before
	public void load() throws Exception {
		data = new DataConfig(new DataParameter(DataSetType.TRAIN, "src/main/resources/trainData/test.arff", 100))
				.getData();
		// This takes the first class-1 row; get throws if the data has none.
		abnormal = data.stream().filter(row -> row.classValue() == 1).findFirst().get();
	}

	@Test
	public void validateSVsWritesTheSupportVectors() throws Exception {
		File file = new File(tmp.getRoot(), "svs.txt");
		new SVMModel("-K/2/-C/10/-Z".split("/"), data).validateSVs(file.getPath());
		String svs = Files.readString(file.toPath());
		// "total_sv" and a line reading SV are part of the libsvm model file format.
		assertTrue(svs, svs.contains("total_sv") && svs.contains("\nSV\n"));
	}

	@Test
	public void trainingWorksAfterClose() throws Exception {
		BangSunModel[] models = { new SVMModel("-K/2/-C/10/-Z".split("/"), data),
				new RandomForestModel("-I/10".split("/"), data) };
		for (BangSunModel model : models) {
			// close runs before training, so training must still work on a closed model.
			model.close();
			model.model.buildClassifier(data);
			// predict returns the class index, 1.0 for the abnormal class.
			assertEquals(1.0, model.predict(abnormal), 0);
		}
	}
}
