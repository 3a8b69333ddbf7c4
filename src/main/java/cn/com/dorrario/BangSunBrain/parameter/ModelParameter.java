/*
 * Bundles what is needed to build or locate a model: an option array, a ModelType, a name, a path
 * and the inherited sample rate. Every value is set in one constructor, and a setter can replace
 * each one.
 */
package cn.com.dorrario.BangSunBrain.parameter;

import cn.com.dorrario.BangSunBrain.enumeration.ModelType;

public class ModelParameter extends Parameter {
	private String[] modelOption;
	private ModelType modelType;
	private String modelName;
	private String modelpath;

	public ModelParameter(String[] ops, ModelType type,String name, String path, double rate) {
		this.modelName = name;
		this.modelOption = ops;
		this.modelpath = path;
		this.modelType = type;
		this.sampleRate =rate;
	}

	public String getModelPath() {
		return this.modelpath;
	}
	public void setModelPath(String modelpath) {
		this.modelpath = modelpath;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public ModelType getModelType() {
		return modelType;
	}

	public void setModelType(ModelType modelType) {
		this.modelType = modelType;
	}

	/**
	 * Returns the stored array reference itself, so a change to its elements also changes this
	 * parameter.
	 */
	public String[] getModelOption() {
		return this.modelOption;
	}

	public void setModelOptions(String[] modelOption) {
		this.modelOption = modelOption;
	}
}
