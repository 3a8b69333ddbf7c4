package cn.com.dorrario.BangSunBrain.util;

import weka.core.Instances;
import weka.core.converters.ConverterUtils;

public class ValidateTools {
	/**
	 * Writes data to path as an ARFF file.
	 */
	public static void instancesToFile(Instances data, String path) throws Exception {
		ConverterUtils.DataSink.write(path, data);
	}
}
