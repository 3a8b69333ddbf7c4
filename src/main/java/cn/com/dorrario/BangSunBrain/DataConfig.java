/*
 * Loads a data file into Weka Instances according to the current DataParameter, sets its class
 * attribute, and samples it through Sampler, optionally splitting the result into train and test
 * sets. The parameter is mutable state: getData(DataParameter) and setDataParameter replace it for
 * all later calls on the same instance.
 */
package cn.com.dorrario.BangSunBrain;

import cn.com.dorrario.BangSunBrain.enumeration.SampleType;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.util.Sampler;
import weka.core.Instances;
import weka.core.converters.ConverterUtils;

public class DataConfig {
	private DataParameter para;

	public DataConfig(DataParameter dp) throws Exception {
		this.para = dp;
	}

	public Instances[] SplitTrainTestData(String splitPercent) throws Exception{
		Instances tempData = this.getData();
		// The split loads and samples the data first, then passes the parameter's normal tag to
		// the splitter with the percentage string.
		double tag = this.para.getNormalTag();
		Instances[] finalData = Sampler.trainTestSplit(tempData,splitPercent,tag);
		return finalData;
	}
	
	public void setDataParameter(DataParameter parameter){
		this.para = parameter;
	}
	
	public Instances getData(DataParameter parameter) throws Exception {
		setDataParameter(parameter);
		return getData(); 
	}

	public Instances getData() throws Exception {
		Instances finalData = null;
		double normalTag = para.getNormalTag();
		SampleType sType = para.getSampleType();
		String path = para.getPath();
		double sampleRate = para.getSampleRate();
		int classIndex = para.getClassIndex();
		// DataSource picks a loader from the file, so Weka can read formats other than ARFF
		// through this path.
		ConverterUtils.DataSource source = new ConverterUtils.DataSource(path);
		Instances data = source.getDataSet();
		// A class index of -1 selects the last attribute; with 5 attributes, for example, the
		// class becomes index 4.
		if (classIndex == -1) {
			data.setClassIndex(data.numAttributes() - 1);
		} else {
			data.setClassIndex(classIndex);
		}
		// Callers get the set that Sampler returns using the parameter's sample rate and normal
		// tag, not the raw file data.
		if (sType == SampleType.SHUFFLE) {
			finalData = Sampler.shuffle(data,sampleRate,normalTag);
		} else {
			finalData = Sampler.shuffle(data,sampleRate,normalTag);
		}
		
		return finalData;
	}
}
