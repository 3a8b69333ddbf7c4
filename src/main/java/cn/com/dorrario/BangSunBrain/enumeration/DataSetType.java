/*
 * Labels datasets as training, test or raw, and prints each one as its numeric code, so TEST
 * prints "1".
 */
package cn.com.dorrario.BangSunBrain.enumeration;

public enum DataSetType {
    // 在具体投入使用的时候，应赋予数据集类型数字编号，以方便记录. TEST表示测试集，TRAIN表示训练集
    TRAIN(0), TEST(1), RAW(2);

    private int nCode;

    private DataSetType(int _nCode) {
        this.nCode = _nCode;
    }

    @Override
    public String toString() {
        return String.valueOf(this.nCode);
    }
}
