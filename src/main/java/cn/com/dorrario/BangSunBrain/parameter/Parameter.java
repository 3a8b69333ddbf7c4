/*
 * Base class holding a sample rate that defaults to 100 unless a subclass or setSampleRate
 * replaces it.
 */
package cn.com.dorrario.BangSunBrain.parameter;

public class Parameter {
	public Parameter() {
	}

	protected double sampleRate = 100;

	public double getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(double per) {
		this.sampleRate = per;
	}
}
