/*
 * Holds one Weka classifier plus the attribute header, task ID and sample rate needed to score and
 * evaluate it, while subclasses only choose, configure and train the classifier. Raw value arrays
 * are scored through audit and auditPro, which bind them to a header built from dataFrameInfo;
 * ready-made instances go through predict and predictPro. Evaluation either logs Weka summaries or
 * turns them into JSON via JSONUtil, together with the task ID and sample rate. Calls on the
 * classifier catch exceptions, print them and return a fallback value.
 */
package cn.com.dorrario.BangSunBrain.model;

import cn.com.dorrario.BangSunBrain.util.JSONUtil;
import cn.com.dorrario.ml.MLBrain;
import weka.classifiers.AbstractClassifier;
import weka.classifiers.Evaluation;
import weka.core.Attribute;
import weka.core.DenseInstance;
import weka.core.Instance;
import weka.core.Instances;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class BangSunModel implements MLBrain, Serializable {
    protected static Logger logger = Logger.getLogger(BangSunModel.class);
    /**
     * Public and assigned by each subclass constructor; it is null on a plain BangSunModel, so
     * classifier calls then fail and hit the fallbacks.
     */
    public AbstractClassifier model = null;
    /**
     * Attribute header used by audit and auditPro, with the class attribute last; setDataFrameInfo
     * must be called before either of them.
     */
    protected ArrayList<Attribute> dataFrameInfo = null;
    /**
     * Defaults to 100; it is only logged and passed to JSONUtil, not used in any computation here.
     */
    private double sampleRate = 100;
    /**
     * Null until setTaskID is called; it is passed into the JSON results.
     */
    private String taskID;

    @Override
    public double audit(double[] auditData) {
        // The empty dataset only supplies the header; the sample is attached to it, not added, so
        // the classifier can see attribute types and the class position.
        Instances df = new Instances("predictData", dataFrameInfo, 0);
        df.setClassIndex(df.numAttributes() - 1);
        double res = -1;
        // auditData needs one value per attribute including the class slot, so 4 features plus a
        // class means length 5.
        Instance sample = new DenseInstance(1.0, auditData);
        sample.setDataset(df);

        try {
            // If classification fails this returns -1, which is not a valid class index.
            res = model.classifyInstance(sample);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public double[] auditPro(double[] auditData) {

        Instances df = new Instances("predictData", dataFrameInfo, 0);
        df.setClassIndex(df.numAttributes() - 1);
        double[] res = null;
        Instance sample = new DenseInstance(1.0, auditData);
        sample.setDataset(df);

        try {
            res = model.distributionForInstance(sample);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null on failure, unlike predictPro, which returns an empty array.
        return res;
    }

    public JSONObject crossValidatePlatform(Instances trainSet, int folds) {

        Evaluation eval;
        // Stays null if either the evaluation or the JSON creation fails.
        JSONObject jsonResult = null;
        try {
            // The seed is an integer from 0 to 9, so repeated runs can split the folds
            // differently.
            int seed = (int) (Math.random() * 10);
            eval = new Evaluation(trainSet);
            // folds must be at least 2 and at most the instance count, and trainSet needs its
            // class index set; otherwise Weka throws and null is returned.
            eval.crossValidateModel(model, trainSet, folds, new Random(seed));
            jsonResult =  JSONUtil.jsonCreate(model, eval, this.taskID, this.sampleRate) ;           
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonResult;
    }
    

    public JSONObject evalModelPlatform(Instances testSet) {
        Evaluation eval;
        JSONObject jsonResult = null;

        try {
            eval = new Evaluation(testSet);
            // model must already be trained on the same header as testSet; this call only scores
            // and does not retrain.
            eval.evaluateModel(model, testSet);
            jsonResult =  JSONUtil.jsonCreate(model, eval, this.taskID, this.sampleRate) ;           

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonResult;

    }

    public void crossValidate(Instances trainSet, int fold) {
        Evaluation eval;
        try {
            // Same evaluation as crossValidatePlatform, but the results are logged instead of
            // returned as JSON.
            int seed = (int) (Math.random() * 10);
            eval = new Evaluation(trainSet);
            eval.crossValidateModel(model, trainSet, fold, new Random(seed));
            logger.info("ME Classifer Name INFO: " + model.getClass().getName());
            logger.info("ME Classifer Options INFO: " +  Arrays.toString(model.getOptions()) 
            + " SampleRate: " + sampleRate);

            logger.info("CV Classifer Summary INFO: " +  eval.toSummaryString("\nResults\n\n", false));
            logger.info("CV Classifer Detail INFO: " + eval.toClassDetailsString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs test-set results for a trained model; a failure shows only as a printed stack trace.
     */
    public void evalModel(Instances testSet) {
        Evaluation eval;
        try {
            eval = new Evaluation(testSet);
            eval.evaluateModel(model, testSet);

            logger.info("ME Classifer Name INFO: " + model.getClass().getName());
            logger.info("ME Classifer Options INFO: " +  Arrays.toString(model.getOptions()) 
            + " SampleRate: " + sampleRate);

            logger.info("ME Classifer Summary INFO: " +  eval.toSummaryString("\nResults\n\n", false));
            logger.info("ME Classifer Detail INFO: " + eval.toClassDetailsString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sample must already be bound to a dataset whose class index is set; returns -1 on failure,
     * as audit does.
     */
    public double predict(Instance sample) {
        double res = -1;
        try {
            res = model.classifyInstance(sample);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public double[] predictPro(Instance sample) {
        // Starts as an empty array, so a failed call returns length 0 rather than null.
        double res[] = new double[0];
        try {
            res = model.distributionForInstance(sample);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Does nothing by default; RandomForestModel and SVMModel override it to shut down their
     * pools.
     */
    public void close(){

    }


    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(double rate) {
        sampleRate = rate;
    }

    /**
     * Stores the list by reference, so later changes to it alter the header that audit uses.
     */
    public void setDataFrameInfo(ArrayList<Attribute> dataFrameInfo){
        this.dataFrameInfo = dataFrameInfo;
    }



}
