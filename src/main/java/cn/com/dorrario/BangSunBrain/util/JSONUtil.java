package cn.com.dorrario.BangSunBrain.util;

import weka.classifiers.AbstractClassifier;
import weka.classifiers.Evaluation;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class JSONUtil {
    protected static Logger logger = Logger.getLogger(JSONUtil.class);
    public static JSONObject jsonCreate(AbstractClassifier model, Evaluation eval, String taskID, double sampleRate ) throws Exception {	
		JSONObject result = new JSONObject();
		String summary = eval.toSummaryString();
		String detail = eval.toClassDetailsString();
		logger.info("TaskID:  "+ taskID);
		logger.info("SamplePercentage:  "+sampleRate);
		logger.info("ME Classifer Name INFO: " +model.getClass().getName());
		logger.info("ME Classifer Summary INFO: " +  summary);
		logger.info("ME Classifer Detail INFO: " + detail);
		
		result.put("TaskID", taskID);
		result.put("SamplePercentage", sampleRate);
		result.put("ModelName",model.getClass().getName());
		
		// Fields are split on runs of two or more spaces. A summary line with only one field
		// is skipped.
		String[] summaryInfo = summary.split("\\n");
		String[] detailInfo = detail.split("\\n");
		for (int i=0; i<summaryInfo.length; i++){
            String[] temp  = summaryInfo[i].split("\\s{2,}");
            if(temp.length>1){
                result.put(temp[0],temp[1]);
            }
		}
		// Row 2 holds the column headers and rows from 3 on hold values. Fewer than three rows
		// yields only an Error entry.
		if(detailInfo.length>2){
			for (int i=3; i<detailInfo.length; i++){
				String[] info = detailInfo[2].split("\\s{2,}");
				String[] tempd = detailInfo[i].split("\\s{2,}");
				// Leading spaces leave field 0 empty, and the last field becomes the key
				// suffix, so only the middle fields are values. The weighted average row, the
				// last, starts with its label and ends with a value, so field j is column j; its
				// keys get an "Avg" suffix
				boolean avg = i==detailInfo.length-1;
				for (int j=1; j<(avg ? tempd.length : tempd.length-1); j++){
					if (avg){
						result.put(info[j]+"Avg", tempd[j]);
					}else{
						result.put(info[j]+tempd[tempd.length-1],tempd[j]);
					}

				}
			}
		}else {
            result.put("Error", "Not enough information");
        }
		return result;
	}

}
