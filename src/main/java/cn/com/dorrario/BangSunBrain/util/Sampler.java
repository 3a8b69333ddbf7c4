/*
 * Prepares Weka Instances for training and testing. shuffle resamples only the instances whose
 * class value equals a given flag and keeps the rest. trainTestSplit divides each class group by
 * its order in the data. preProcess reads a TaskParameter to choose between reusing the data,
 * loading a separate test set, or splitting, and can write the results as ARFF files.
 */
package cn.com.dorrario.BangSunBrain.util;

import cn.com.dorrario.BangSunBrain.DataConfig;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.parameter.TaskParameter;
import weka.core.Instance;
import weka.core.Instances;
import weka.filters.Filter;
import weka.filters.unsupervised.instance.Resample;

public class Sampler {
	public static Instances shuffle(Instances data, double SamplePercentage, double normalElemFlag) throws Exception {
		// The seed is a random integer from 0 to 9, so repeated runs can give different samples.
		int seed = (int) (Math.random() * 10);
		String[] SampleOptions = { "-S", String.valueOf(seed), "-Z", String.valueOf(SamplePercentage), };
		// A rate of exactly 100 returns the input object itself, without resampling.
		if (SamplePercentage == 100) {
			return data;
		}

		Instances classP = new Instances(data, 0);
		Instances classN = new Instances(data, 0);

		long totalNum = data.numInstances();

		for (int i = 0; i < totalNum; i++) {
			Instance temp = data.instance(i);
			// The class value is compared with the flag as a double, so the flag must equal the
			// stored class value exactly.
			if (temp.classValue() == normalElemFlag) {
				classP.add(temp);
			} else {
				classN.add(temp);
			}
		}

		// -Z sets the sample size as a percentage of classP alone. For example, 1000 matching and
		// 50 other instances at 20 give 200 resampled plus 50 appended, 250 in all.
		Instances newClassP = Sampler.BootstrapSample(classP, SampleOptions);
		newClassP.addAll(classN);
		return newClassP;
	}

	/**
	 * performs a bootstrap sample on the data.
	 * 
	 * @param data
	 *            the instances to sample from.
	 * @param options
	 *            the SampleOptions for the bootstrap.
	 * @return the resampled dataset.
	 */
	public static Instances BootstrapSample(Instances data, String[] options) throws Exception {
		Resample convert = new Resample();
		try {
			convert.setOptions(options);
			convert.setInputFormat(data);
			data = Filter.useFilter(data, convert);
		} catch (Exception e) {
			// Any failure from setting the options or applying the filter is rethrown wrapped in a
			// plain Exception.
			throw new Exception(e);
		}
		return data;
	}

	public static Instances[] trainTestSplit(Instances data, String samplePercent, double normalElemFlag)
			throws Exception {
		Instances classP = new Instances(data, 0);
		Instances classN = new Instances(data, 0);
		long totalNum = data.numInstances();
		Instances[] result = new Instances[2];
		result[0] = new Instances(data, 0);
		result[1] = new Instances(data, 0);
		for (int i = 0; i < totalNum; i++) {
			Instance temp = data.instance(i);
			if (temp.classValue() == normalElemFlag) {
				classP.add(temp);
			} else {
				classN.add(temp);
			}
		}

		// Integer division rounds down: 45 matching instances at "30" give 45*30/100 = 13 test
		// instances.
		int testNumP = classP.numInstances() * Integer.parseInt(samplePercent) / 100;
		int testNumN = classN.numInstances() * Integer.parseInt(samplePercent) / 100;
		// No shuffling is done here: the first testNumP matching instances in data order go to
		// result[0], used as the test set, and the rest go to result[1], the train set.
		for (int i = 0; i < classP.numInstances(); i++) {
			if (i < testNumP) {
				result[0].add(classP.get(i));
			} else {
				result[1].add(classP.get(i));
			}
		}
		for (int i = 0; i < classN.numInstances(); i++) {
			if (i < testNumN) {
				result[0].add(classN.get(i));
			} else {
				result[1].add(classN.get(i));
			}
		}
		return result;
	}

	public static Instances[] preProcess(Instances data, TaskParameter tpara, DataParameter testPara)
			throws Exception {
		String testFlag = tpara.getTestFlag();
		String needSaveTrainTestFile = tpara.getNeedSaveTrainTestFile();
		String trainTestSplit = tpara.getTrainTestSplit();
		int flag = Integer.parseInt(testFlag);
		// A single timestamp is taken here, so the train and test files of one call share the same
		// suffix.
		String date = DateUtil.getYYYYMMDDHHMMSS();
		Instances[] result = new Instances[2];
		// Flag 0 puts the same object in both slots, so training and testing use identical data.
		if (flag == 0) {
			result[0] = data;
			result[1] = data;
			// Writes the file as prefix + "_train_" + timestamp + ".arff"; an empty prefix skips
			// writing.
			if (needSaveTrainTestFile.length() != 0) {
				ValidateTools.instancesToFile(data, needSaveTrainTestFile + "_train_" + date + ".arff");
			}
			return result;

		} else if (flag == 1) {
			// Flag 1 loads the test set separately from testPara, while the given data becomes the
			// train set.
			Instances temp = new DataConfig(testPara).getData();
			result[0] = temp;
			result[1] = data;
			if (needSaveTrainTestFile.length() != 0) {
				ValidateTools.instancesToFile(data, needSaveTrainTestFile + "_train_" + date + ".arff");
			}
			return result;
		}else{
			//split the data
			result=trainTestSplit(data,trainTestSplit,0);
			if (needSaveTrainTestFile.length() != 0) {
				// result[1] is saved as the train file and result[0] as the test file, matching
				// their roles in trainTestSplit.
				ValidateTools.instancesToFile(result[1], needSaveTrainTestFile + "_train_" + date + ".arff");
				ValidateTools.instancesToFile(result[0], needSaveTrainTestFile + "_test_" + date + ".arff");
			}
			return result;
		}
	}
}
