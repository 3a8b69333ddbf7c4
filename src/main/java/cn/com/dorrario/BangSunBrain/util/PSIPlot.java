/*
 * Plot whose constructor fills both the train and test maps; getPlotData returns zero-filled x and
 * y arrays of length getDotNum, empty when density is 0.
 */
package cn.com.dorrario.BangSunBrain.util;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import weka.core.Instances;

class PSIPlot extends Draw {
    PSIPlot(int density, BangSunModel model, Instances trainData , Instances testData) {
        super(density, model, trainData, testData);
    }

    @Override
    public Tuple getPlotData() {
        int dotNum = this.getDotNum();
        double[] x = new double[dotNum];
        double[] y = new double[dotNum];
        return new Tuple<>(x, y);
    }
}
