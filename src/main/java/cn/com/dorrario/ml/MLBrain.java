package cn.com.dorrario.ml;

/**
 * Scores one record given as the values of its attributes, class slot included.
 */
public interface MLBrain {
	double audit(double[] auditData);

	double[] auditPro(double[] auditData);
}
