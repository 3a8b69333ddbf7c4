/*
 * Enumerates classifier kinds with numeric codes (codes 7 to 10 are unused here) and maps codes or
 * names back to a kind, with SVM as the fallback for anything unmatched.
 */
package cn.com.dorrario.BangSunBrain.enumeration;

public enum ModelType {
    DEFAULT(0), RANDOMFOREST(1), SVM(2), NEURALNETWORK(3), CART(4), NAIVEBAYES(5), ADABOOST(6), LOGISTICREGRESSION(11) , LASSO(12);
    private int nCode;

    private ModelType(int _nCode) {
        this.nCode = _nCode;
    }

    public int getCode() {
        return nCode;
    }
    
    // 未知编号默认返回SVM
    public static ModelType int2enum(int type){
    	ModelType mt = SVM;
    	switch (type) {
		case 1:
			mt = RANDOMFOREST;
			break;
		case 2:
			mt = SVM;
			break;
		case 3:
			mt = NEURALNETWORK;
			break;
		case 4:
			mt = CART;
			break;
		case 5:
			mt = NAIVEBAYES;
			break;
		case 6:
			mt = ADABOOST;
			break;
		case 11:
			mt = LOGISTICREGRESSION;
			break;
		case 12:
			mt = LASSO;
			break;
		}
    	return mt;
    }
    
    // 未知名称默认返回SVM
    public static ModelType string2enum(String type){
    	ModelType mt = SVM;
    	// Uppercasing makes the match case-insensitive, so "lasso" gives LASSO; type must be
    	// non-null, and "DEFAULT" also yields SVM.
    	type = type.toUpperCase();
    	if (type.equals("RANDOMFOREST")) {
			mt = RANDOMFOREST;
		}else if (type.equals("SVM")) {
			mt = SVM;
		}else if (type.equals("NEURALNETWORK")) {
			mt = NEURALNETWORK;
		}else if (type.equals("CART")) {
			mt = CART;
		}else if (type.equals("NAIVEBAYES")) {
			mt = NAIVEBAYES;
		}else if (type.equals("ADABOOST")) {
			mt = ADABOOST;
		}else if (type.equals("LOGISTICREGRESSION")) {
			mt = LOGISTICREGRESSION;
		}else if (type.equals("LASSO")) {
			mt = LASSO;
		}
    	return mt;
    }


}
