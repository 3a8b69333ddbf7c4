/*
 * Checks that DataConfig sets the class index from its parameter, with -1 meaning the last of the
 * five attributes, and that Sampler.shuffle thins only class-0 rows.
 */
package cn.com.dorrario.BangSunBrain;

import static cn.com.dorrario.BangSunBrain.BangSunBrainTest.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.enumeration.SampleType;
import cn.com.dorrario.BangSunBrain.parameter.DataParameter;
import cn.com.dorrario.BangSunBrain.util.Sampler;

import org.junit.Test;
import weka.core.Instances;

public class DataConfigTest {
	@Test
	public void classIndexMinusOneIsTheLastAttribute() throws Exception {
		DataParameter para = new DataParameter(DataSetType.TRAIN, SampleType.SHUFFLE, 0, DATA, 100, -1);
		// Index 4 is the fifth and last attribute.
		assertEquals(4, new DataConfig(para).getData().classIndex());
		para.setClassIndex(0);
		assertEquals(0, new DataConfig(para).getData().classIndex());
	}

	@Test
	public void shuffleSamplesOnlyNormalRows() throws Exception {
		Instances data = new DataConfig(new DataParameter(DataSetType.TRAIN, DATA, 100)).getData();
		// At 100 percent shuffle returns the very same object, not a copy.
		assertSame(data, Sampler.shuffle(data, 100, 0));
		Instances sampled = Sampler.shuffle(data, 50, 0);
		// 50 percent of the 60 normal rows gives 30, plus all 20 abnormal rows, for 50.
		assertEquals(50, sampled.numInstances());
		// Attribute 4 is the class, and nominalCounts[1] counts its class-1 rows.
		assertEquals(20, sampled.attributeStats(4).nominalCounts[1]);
	}
}
