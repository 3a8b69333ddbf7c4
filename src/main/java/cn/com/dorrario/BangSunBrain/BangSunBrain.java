/*
 * Collects the string arguments for one training task and turns them into a model parameter set, a
 * task parameter set and a train/test pair of data parameters. It then hands them to a
 * ModelOperator, which either cross-validates, or trains, evaluates and saves the model. The
 * constructor builds every parameter object once, and each buildModel call reuses them. The sample
 * rate is parsed in the constructor, so a malformed value fails at construction rather than during
 * training.
 */
package cn.com.dorrario.BangSunBrain;

import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.enumeration.ModelType;
import cn.com.dorrario.BangSunBrain.enumeration.SampleType;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.parameter.ModelParameter;
import cn.com.dorrario.BangSunBrain.parameter.TaskParameter;
import cn.com.dorrario.BangSunBrain.util.DateUtil;

import java.util.Properties;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class BangSunBrain{
	private static Logger logger = Logger.getLogger(BangSunBrain.class);
	private ModelParameter modelPara;
	/**
	 * Index 0 holds the training set parameters and index 1 the test set parameters, and
	 * ModelOperator reads them in that order.
	 */
	private DataParameter[] dataParas = new DataParameter[2];
	private TaskParameter taskPara;
	private ModelOperator mOperator;
	
	public BangSunBrain(String taskID, 			//TaskID
			String parameter,			//模型参数
			String modelPath,			//模型输出路径
			String samplePer,			//负样本采样率
			String modelType,			//模型类型
			String modelName,			//模型名称
			String trainFilePath,		//训练数据路径
			String testFilePath,			//测试数据路径
			String crossValFolds,		//交叉验证fold数
			String testFlag,				//是否生成测试集
			String trainTestSplit,		//随机产生测试集的比例
			String needSaveTrainTestFile //是否保存训练集文件
			) {
		this.mOperator = new ModelOperator();
		// System properties act as defaults here, so file.separator resolves to the platform
		// separator, for example "/" on Unix-like systems.
		Properties prop = new Properties(System.getProperties());
		String pathSeparator = prop.getProperty("file.separator");
		String date = DateUtil.getYYYYMMDDHHMMSS();
		String modelFile = modelPath + pathSeparator + modelName + "-" + date +"_@" + taskID + ".txt";
		dataParas[0] = new DataParameter(DataSetType.TRAIN,SampleType.SHUFFLE,0.0,trainFilePath,Double.valueOf(samplePer),-1);
		// The test set gets a fixed rate of 100 instead of the caller's samplePer.
		dataParas[1] = new DataParameter(DataSetType.TEST, SampleType.SHUFFLE, 0, testFilePath, 100, -1);
		// Options are split only on "/", so one token may hold spaces: "-W/1 15/-Z" yields "-W",
		// "1 15" and "-Z".
		modelPara = new ModelParameter(parameter.split("/"),
				ModelType.string2enum(modelType),
				modelName,
				modelFile,
				Double.valueOf(samplePer));
		taskPara = new TaskParameter(taskID,crossValFolds, testFlag, trainTestSplit, needSaveTrainTestFile);
	}
	/**
	 * build model
	 * @param isCrossVal 是否进行交叉验证
	 * @throws Exception 
	 */
	public JSONObject buildModel(boolean isCrossVal) throws Exception {
		// Only the non-cross-validation path writes a model file; cross-validation just returns
		// the evaluation log.
		return isCrossVal ? 
				mOperator.crossValidation(this.dataParas, this.modelPara, this.taskPara)
				:this.mOperator.buildModel(this.dataParas, this.modelPara, this.taskPara);
	}
	/**
	 * main函数，测试用
	 * @param args
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception{
		// Runs a 3-fold cross-validation of an SVM, using one ARFF file as both the train and the
		// test path.
		BangSunBrain shi = new BangSunBrain("102121212",
				"-K/2/-G/1/-C/2000/-W/1 15/-M/500/-Z",
				"src/main/resources/model",
				"100",
				"SVM",
				"b",
				"src/main/resources/trainData/test.arff",
				"src/main/resources/trainData/test.arff",
				"3",
				"0",
				"",
				"");
		shi.buildModel(true);
	}
}
