/*
 * Plot built from one data set; getPlotData returns two zero-filled double arrays of length
 * getDotNum, empty when density is 0.
 */
package cn.com.dorrario.BangSunBrain.util;

import cn.com.dorrario.BangSunBrain.model.BangSunModel;
import weka.core.Instances;

class ROCPlot extends Draw {

    ROCPlot(int density, BangSunModel model, Instances data) {
        super(density, model, data);
    }

    @Override
    public Tuple getPlotData() {
        int dotNum = this.getDotNum();
        double[] x = new double[dotNum];
        double[] y = new double[dotNum];
        return new Tuple<>(x, y);
    }
}
