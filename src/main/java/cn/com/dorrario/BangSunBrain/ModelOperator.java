/*
 * Creates, trains, evaluates, cross-validates, saves and reloads BangSunModel instances, with
 * ModelFactory choosing the concrete class from a ModelType. The platform methods load data
 * through DataConfig, record the attribute list on the model and return its JSON evaluation log.
 * The overloads used by Experiment work on Instances that are already loaded. Models are stored
 * with Java object serialization, so reloadPersistModel can read back a file from persistModel as
 * long as the model classes are compatible.
 */
package cn.com.dorrario.BangSunBrain;

import cn.com.dorrario.BangSunBrain.enumeration.ModelType;
import cn.com.dorrario.BangSunBrain.model.AdaBoostModel;
import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import cn.com.dorrario.BangSunBrain.model.CARTModel;
import cn.com.dorrario.BangSunBrain.model.L1Model;
import cn.com.dorrario.BangSunBrain.model.LogisticRegressionModel;
import cn.com.dorrario.BangSunBrain.model.NaiveBayesModel;
import cn.com.dorrario.BangSunBrain.model.NeuralNetworkModel;
import cn.com.dorrario.BangSunBrain.model.RandomForestModel;
import cn.com.dorrario.BangSunBrain.model.SVMModel;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.parameter.ModelParameter;
import cn.com.dorrario.BangSunBrain.parameter.TaskParameter;
import cn.com.dorrario.BangSunBrain.util.Sampler;
import weka.core.Attribute;
import weka.core.Instances;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.json.JSONObject;

/**
 * 模型操作类
 */
public class ModelOperator {
	
	private static Logger logger = Logger.getLogger(ModelOperator.class);
	
	/**
	 * @function to build model with different model type
	 * @param dataParameters (训练样本数据，评估样本数据) 
	 * @param modelParameter (Type,PositiveSampleRate,Parameters,Local path of model)
	 * @param taskParameter (taskID,test dataset,cross valida fold, dataset config )
	 * @return evaluation result
	 * @throws Exception 
	 */
	public JSONObject buildModel(DataParameter[] dataParameters,
			ModelParameter modelParameter ,
			TaskParameter taskParameter) throws Exception {
		logger.info(modelParameter.getModelName() + " build model file start");
		// The attributes are collected from the loaded training data before preprocessing and
		// stored on the model, giving it the column layout of the loaded file.
		ArrayList<Attribute> atts = new ArrayList<Attribute>();
		Instances trainData = null;
		try {
			trainData = new DataConfig(dataParameters[0]).getData();
			for(int i = 0;i < trainData.numAttributes();i++){
				atts.add(trainData.attribute(i));
			}
			String modelFile = modelParameter.getModelPath();
			// Preprocessing uses the task settings and the test set parameters; the code below
			// trains on element 1 of the result and evaluates on element 0, so that order must
			// hold.
			Instances[] tempData = Sampler.preProcess(trainData, taskParameter,dataParameters[1]);
			// The data-taking factory overload is used, so the model receives its training data at
			// construction.
			BangSunModel model = ModelFactory(modelParameter.getModelType(), tempData[1], modelParameter.getModelOption());
			model.setSampleRate(modelParameter.getSampleRate());
			model.setTaskID(taskParameter.getTaskID());
			model.setDataFrameInfo(atts);
			JSONObject log = model.evalModelPlatform(tempData[0]);
			
			// The model is saved only after evaluation returns; an exception during evaluation
			// leaves no file written.
			persistModel(model, modelFile);
			logger.info(modelParameter.getModelName() + " build model file is :" + modelFile);
			logger.info(modelParameter.getModelName() + " build model file finish");
			return log;
		}catch(Exception e){
			// Each failure is rethrown wrapped in a new Exception, with the original available
			// through getCause.
			throw new Exception(e);
		}
	}
	/**
	 * @function cross validation the model
	 * @param dataParameter trainfile and testfile path
	 * @param modelParameter
	 * @return 
	 * @throws Exception 
	 */
	public JSONObject crossValidation(DataParameter[] dataParameter,
			ModelParameter modelParameter,
			TaskParameter taskParameter) throws Exception{
		logger.info(modelParameter.getModelName() + "cross validation start");
		ArrayList<Attribute> atts = new ArrayList<Attribute>();
		Instances trainData = null;
		try {
			trainData = new DataConfig(dataParameter[0]).getData();
			for(int i = 0;i < trainData.numAttributes();i++){
				atts.add(trainData.attribute(i));
			}
			
			// The options-only overload gives a model with no training data; crossValidatePlatform
			// then supplies the full training set.
			BangSunModel model = ModelFactory(modelParameter.getModelType(),modelParameter.getModelOption());
			model.setSampleRate(modelParameter.getSampleRate());
			model.setTaskID(taskParameter.getTaskID());
			model.setDataFrameInfo(atts);
			// The fold count is parsed from the task string here, and a non-numeric value throws
			// NumberFormatException, which the catch wraps. Nothing is saved on this path.
			JSONObject log = model.crossValidatePlatform(trainData,Integer.parseInt(taskParameter.getCrossValFolds()));
			logger.info(modelParameter.getModelName() + " cross validation finish");
			return log;
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
	/**
	 * @function evaluation the model with testdata
	 * @param dataParameter test data parameter
	 * @param modelFile local path of model
	 * @throws Exception 
	 */
	public void evaluation(DataParameter dataParameter, String modelFile) throws Exception{
		logger.info(modelFile + "  eval  start");
		BangSunModel bangSunModel = reloadPersistModel(modelFile);
		// Null means the reload failed and its stack trace was already printed, so only a log line
		// is added and no data is loaded.
		if(bangSunModel==null){
			logger.info(modelFile + "  reloadPersistModel error");
			return;
		}
		Instances data = new DataConfig(dataParameter).getData();
		bangSunModel.evalModel(data);
		logger.info(modelFile + "  eval  finish");

	}
	
	/**
	 * @function to choose model type
	 * @param type model type 
	 * @param data the sampled trainingdata
	 * @param Options  algorithm options
	 * @return BangSunModel
	 * @throws Exception 
	 */
	public static BangSunModel ModelFactory(ModelType type, Instances data, String[] Options) throws Exception {
		
		// Each listed ModelType constant maps to one model class; any other constant falls to
		// default and builds a random forest, and a null type throws NullPointerException at the
		// switch.
		switch (type) {
		case RANDOMFOREST:
			return new RandomForestModel(Options,data);
		case SVM:
			return new SVMModel(Options,data);
		case NEURALNETWORK:
			return new NeuralNetworkModel(Options,data);
		case CART:
			return new CARTModel(Options,data);
		case NAIVEBAYES:
			return new NaiveBayesModel(Options,data);		
		case ADABOOST:
			return new AdaBoostModel(Options,data);
		case LOGISTICREGRESSION:
			return new LogisticRegressionModel(Options,data);
		case LASSO:
			return new L1Model(Options,data);
		default :
			return new RandomForestModel(Options,data);
		}

	}
	/**
	 * Uses the same mapping as the overload above, but builds the model from options only, with no
	 * training data.
	 */
	public static BangSunModel ModelFactory(ModelType type,String[] Options) throws Exception {
		switch (type) {
		case RANDOMFOREST:
			return new RandomForestModel(Options);
		case SVM:
			return new SVMModel(Options);
		case NEURALNETWORK:
			return new NeuralNetworkModel(Options);
		case CART:
			return new CARTModel(Options);
		case NAIVEBAYES:
			return new NaiveBayesModel(Options);		
		case ADABOOST:
			return new AdaBoostModel(Options);
		case LOGISTICREGRESSION:
			return new LogisticRegressionModel(Options);
		case LASSO:
			return new L1Model(Options);
		default :
			return new RandomForestModel(Options);
		}
	}
	/**
	 * @function  persist model to local
	 * @param model
	 * @param ModelPath
	 */
	public static void persistModel(BangSunModel model , String ModelPath) throws IOException {
		// Save the model
		ObjectOutputStream oos = null;
		try {
			// FileOutputStream creates or overwrites the file; writeObject requires the model and
			// every object it references to be Serializable, or it throws
			// NotSerializableException.
			oos = new ObjectOutputStream(new FileOutputStream(ModelPath));
			oos.writeObject(model);
			oos.flush();
			oos.close();
		} finally{
			// Closing again in finally releases the stream when writeObject fails; errors from
			// this close are ignored.
			try {
				if(oos!=null){
					 oos.close();
					 oos=null;
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * @function Re-load the model for evaluation
	 * @param ModelPath
	 * @return
	 */
	public static BangSunModel reloadPersistModel(String ModelPath){
        ObjectInputStream ois=null;
        FileInputStream fis=null;
		try {
			fis=new FileInputStream(new File(ModelPath));
			ois=new ObjectInputStream(fis);
			// A file holding a different type raises ClassCastException here, which is handled by
			// the catch below like a missing file or a class mismatch.
			BangSunModel model=(BangSunModel) ois.readObject();
			ois.close();
			return model;
		} catch (Exception e) {
			// Each failure becomes a null result after the trace is printed, so callers must check
			// for null.
			e.printStackTrace();
			return null;
		} finally {
			try {
				if(ois!=null){
					 ois.close();
					 ois=null;
				}
				if(fis!=null){
					 fis.close();
				}
			} catch (Exception e) {
			}
		
		}
	}

	// Train Model
	public BangSunModel buildModel(ModelParameter para, Instances data) throws Exception {

		// Builds the model from the given data, evaluates it on that same data, then saves it to
		// modelPath joined with modelName by "/": "models" and "rf" give "models/rf", with no
		// timestamp or task ID added.
		ModelType type = para.getModelType();
		String[] ops = para.getModelOption();
		double samplePer = para.getSampleRate();
		ArrayList<Attribute> atts = new ArrayList<Attribute>();

		String modelPath = para.getModelPath();
		String modelName = para.getModelName();
		for (int i = 0; i < data.numAttributes(); i++) {
			atts.add(data.attribute(i));
		}
		BangSunModel model = ModelFactory(type, data, ops);
		model.setSampleRate(samplePer);
		model.setDataFrameInfo(atts);
		model.evalModel(data);
		persistModel(model, modelPath + "/" + modelName);
		return model;
	}

	public void CrossValidation(ModelParameter para, Instances data, int fold) throws Exception {

		
		ModelType type = para.getModelType();
		String[] ops = para.getModelOption();
		double samplePer = para.getSampleRate();
		ArrayList<Attribute> atts = new ArrayList<Attribute>();
		// Uses the options-only factory; crossValidate receives the whole data set and the fold
		// count, and the model is neither saved nor returned.
		BangSunModel model = ModelFactory(type,ops);
		model.setSampleRate(samplePer);
		model.setDataFrameInfo(atts);
		model.crossValidate(data, fold);
	
	}
}
