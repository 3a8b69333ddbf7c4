/*
 * Holds the settings for loading one data set: its DataSetType, file path, SampleType, the sample
 * rate inherited from Parameter, the class value treated as normal, and a class index. Each
 * constructor sets status to true, and setters can change any value afterwards.
 */
package cn.com.dorrario.BangSunBrain.parameter;

import cn.com.dorrario.BangSunBrain.enumeration.DataSetType;
import cn.com.dorrario.BangSunBrain.enumeration.SampleType;

public class DataParameter extends Parameter {
	private SampleType sType = SampleType.SHUFFLE;
	private DataSetType dType = DataSetType.RAW;
	private double normalTag = 0;
	private String dataPath;
	/**
	 * False only until a constructor runs; after construction, only setStatus can make it false
	 * again.
	 */
	private boolean status = false;
	/**
	 * Stays -1 when the three-argument constructor is used.
	 */
	private int classIndex = -1;
	public DataParameter(DataSetType dt, SampleType st, double tag,String path, double per,int index) {
		this.sType = st;
		this.dType = dt;
		this.normalTag = tag;
		this.sampleRate = per;
		this.dataPath = path;
		this.classIndex = index;
		this.status=true;
	}
	/**
	 * Leaves sType as SHUFFLE, normalTag as 0 and classIndex as -1, the field defaults.
	 */
	public DataParameter(DataSetType dt,String path, double per) {
		this.dType = dt;
		this.sampleRate = per;
		this.dataPath = path;
		this.status=true;
	}
	
	public void setStatus(boolean s){
		this.status = s;
	}
	
	public boolean status(){
		return this.status;
	}
	public DataSetType getDataType() {
		return dType;
	}
	public double getNormalTag() {
		return normalTag;
	}
	public void setNormalTag(double flag) {
		this.normalTag = flag;
	}
	public SampleType getSampleType() {
		return sType;
	}
	public void setSampleType(SampleType type) {
		this.sType = type;
	}
	public void setDataPath(String path){
		this.dataPath=path;
	}
	public String getPath(){
		return this.dataPath;
	}
	public int getClassIndex() {
		return classIndex;
	}
	public void setClassIndex(int index) {
		this.classIndex = index;
	}
	public void setDataType(DataSetType type) {
		this.dType = type;
	}
	
	

}
