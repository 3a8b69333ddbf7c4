/*
 * Reloads a serialized model from disk and evaluates it against one data file, which DataConfig
 * loads with the given sample rate.
 */
package cn.com.dorrario.BangSunBrain;

import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import weka.core.Instances;

import org.apache.log4j.Logger;

/**
 * 用本地模型文件对数据文件(arff)进行评估
 * modelFile     某个model的本地地址
 * dataFilePath  进行预测的数据文件(arff)
 * samplePer     采样率
 */
public class BangSunBrainModelEval {
	private static Logger logger = Logger.getLogger(BangSunBrainModelEval.class);
	private String modelFile;
	private String dataFilePath;
	private String samplePer;
	
	public BangSunBrainModelEval(String modelFile, String dataFilePath,String samplePer) {
		this.modelFile = modelFile;
		this.dataFilePath = dataFilePath;
		this.samplePer = samplePer;
	}
	
	public void evalBrainModel() throws Exception{
		logger.info(modelFile + "  eval  start");
		BangSunModel bangSunModel = ModelOperator.reloadPersistModel(modelFile);
		// reloadPersistModel returns null on any read or deserialization failure, so evaluation is
		// skipped and only logged.
		if(bangSunModel==null){
			logger.info(modelFile + "  reloadPersistModel error");
			return;
		}
		// samplePer is parsed here, so a non-numeric value throws NumberFormatException after the
		// model has already been loaded.
		DataParameter dpara = new DataParameter(DataSetType.TEST,dataFilePath,Double.valueOf(samplePer));
		Instances data = new DataConfig(dpara).getData();
		bangSunModel.evalModel(data);
		logger.info(modelFile + "  eval  finish");

	}
}
