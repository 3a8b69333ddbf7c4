/*
 * Names the two sampling strategies with numeric codes; toString yields the code, so SMOTE prints
 * "1", and int2enum maps a code back.
 */
package cn.com.dorrario.BangSunBrain.enumeration;

public enum SampleType {
    // 在具体投入使用的时候，应赋予采样型数字编号，以方便记录. 
    // SHUFFLE表示通过洗牌k-fold at random产生数据集
    // SMOTE表示SMOTE采样。
    SHUFFLE(0),  SMOTE(1);

    private int nCode;

    private SampleType(int _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }
    
    /**
     * Codes other than 0 or 1 fall back to SHUFFLE, so int2enum(7) returns SHUFFLE.
     */
    public static SampleType int2enum(int code){
    	SampleType stype = SHUFFLE;
    	switch (code) {
		case 0:
			stype = SHUFFLE;
			break;
		case 1:
			stype = SMOTE;
			break;

		}
    	return stype;
    }
}
