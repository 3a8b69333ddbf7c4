/*
 * Reads model and data parameters from the XML file named in args[0] and runs one operation chosen
 * by args[1]. Code 0 trains and saves each configured model on the first data set. Code 1
 * cross-validates each model with args[2] folds. Code 2 scores the saved model at path args[2] on
 * the second data set and prints Weka's summary and per-class statistics. Any other code does
 * nothing, and exceptions are printed rather than rethrown.
 */
package cn.com.dorrario.BangSunBrain;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.parameter.ModelParameter;
import cn.com.dorrario.BangSunBrain.util.XMLParser;
import weka.classifiers.Evaluation;
import weka.core.Instances;

public class Experiment {

	public static void main(String[] args) {

		XMLParser parser = new XMLParser(args[0]);
		ModelParameter[] mparas = parser.getModelParameters();
		DataParameter[] dparas = parser.getDataParameters();
		int ops = Integer.parseInt(args[1]);
		ModelOperator operator = new ModelOperator();

		try {
			switch (ops) {
			case 0:
				Instances train = new DataConfig(dparas[0]).getData();
				for (ModelParameter para : mparas) {
					operator.buildModel(para, train);
				}
				break;
			case 1:
				 // train was declared in case 0; all cases of a switch share one scope, so it is
				 // only reassigned here.
				 train = new DataConfig(dparas[0]).getData();
				for (ModelParameter para : mparas) {
					operator.CrossValidation(para, train,Integer.parseInt(args[2]));
				}
				break;
			case 2:
				Instances test = new DataConfig(dparas[1]).getData();
				BangSunModel model = ModelOperator.reloadPersistModel(args[2]);
				// Evaluation takes the test set for its header and class information before
				// evaluateModel runs the classifier on it.
				Evaluation eval = new Evaluation(test);
				eval.evaluateModel(model.model, test);

				System.out.println("ME Classifer Summary INFO: "
						+ eval.toSummaryString("\nResults\n\n", false));
				System.out.println("ME Classifer Detail INFO: "
						+ eval.toClassDetailsString());
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
