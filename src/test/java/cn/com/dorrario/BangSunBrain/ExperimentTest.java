/*
 * Runs Experiment.main in its three modes against one generated config. Mode 0 trains and saves
 * one file for each model element, named by its name attribute. Mode 1 logs a cross-validation
 * summary per model, and mode 2 evaluates a saved model and prints the summary to standard output.
 */
package cn.com.dorrario.BangSunBrain;

import static cn.com.dorrario.BangSunBrain.BangSunBrainTest.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExperimentTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void opsTrainCrossValidateAndEvaluate() throws Exception {
		File config = tmp.newFile("experiment.xml");
		String models = "path=\"" + tmp.getRoot() + "\" rate=\"100\"";
		// Train and test both read DATA at 100 percent, with classIndex -1 selecting the last
		// attribute.
		String data = "path=\"" + DATA + "\" sample=\"0\" tag=\"0\" rate=\"100\" classIndex=\"-1\"";
		Files.writeString(config.toPath(), "<experiment>"
				+ "<model type=\"2\" name=\"svm.model\" " + models + " options=\"-K/2/-C/10/-Z\"/>"
				+ "<model type=\"4\" name=\"cart.model\" " + models + " options=\"-C/0.25\"/>"
				+ "<train " + data + "/><test " + data + "/></experiment>");

		Experiment.main(new String[] { config.getPath(), "0" });
		assertTrue(new File(tmp.getRoot(), "svm.model").isFile());
		assertTrue(new File(tmp.getRoot(), "cart.model").isFile());

		try (LogCapture log = new LogCapture()) {
			// Splitting on the heading gives one more piece than there are headings, so 3 pieces
			// means two summaries.
			Experiment.main(new String[] { config.getPath(), "1", "3" });
			// one summary a model
			assertEquals(3, log.toString().split("CV Classifer Summary INFO").length);
		}

		// Standard output is restored in finally so a failing run leaves later tests printing
		// normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			Experiment.main(new String[] { config.getPath(), "2", tmp.getRoot() + "/cart.model" });
		} finally {
			System.setOut(out);
		}
		// The whole printed text must start with the heading.
		assertTrue(printed.toString(),
				printed.toString().matches("(?s)ME Classifer Summary INFO.*Total Number of Instances\\s+80.*"));
	}
}
