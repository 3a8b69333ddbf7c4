/*
 * Carries a task's settings as plain strings. Sampler.preProcess reads three of them: it parses
 * testFlag as an integer, passes trainTestSplit on to be parsed as an integer percentage, and
 * treats needSaveTrainTestFile as a file name prefix.
 */
package cn.com.dorrario.BangSunBrain.parameter;

public class TaskParameter {
    private String taskID;
    private String crossValFolds;
    /**
     * Must hold an integer: 0 trains and tests on the same data, 1 loads a separate test set, and
     * any other value splits the data.
     */
    private String testFlag;
    /**
     * Must hold an integer percentage such as "30", the share of each class group sent to the test
     * set; a value like "30.5" makes Integer.parseInt throw.
     */
    private String trainTestSplit;
    /**
     * An empty string means no ARFF file is written; it must not be null, because preProcess calls
     * length() on it.
     */
    private String needSaveTrainTestFile;
    public TaskParameter(String taskID, String crossValFolds, String testFlag, String trainTestSplit, String needSaveTrainTestFile) {
        this.taskID = taskID;
        this.crossValFolds = crossValFolds;
        this.testFlag = testFlag;
        this.trainTestSplit = trainTestSplit;
        this.needSaveTrainTestFile = needSaveTrainTestFile;
    }

    public String getTaskID() {
        return this.taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getNeedSaveTrainTestFile() {
        return this.needSaveTrainTestFile;
    }

    public void setNeedSaveTrainTestFile(String needSaveTrainTestFile) {
        this.needSaveTrainTestFile = needSaveTrainTestFile;
    }

    public String getTrainTestSplit() {
        return this.trainTestSplit;
    }

    public void setTrainTestSplit(String trainTestSplit) {
        this.trainTestSplit = trainTestSplit;
    }

    public String getTestFlag() {
        return this.testFlag;
    }

    public void setTestFlag(String testFlag) {
        this.testFlag = testFlag;
    }

    public String getCrossValFolds() {
        return this.crossValFolds;
    }

    public void setCrossValFolds(String crossValFolds) {
        this.crossValFolds = crossValFolds;
    }

}
