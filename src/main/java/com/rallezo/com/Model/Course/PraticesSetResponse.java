/*
 * Holds one practice question set tied to a topic, parsed from JSON by Gson; each field is bound
 * to its @SerializedName key and read through a getter and setter pair. Its keys match the
 * live-test record in this package, except that it carries topic_id where that record carries
 * course_id, and it has no status or remarks. Gson sets fields by reflection and leaves missing
 * keys null. The class validates nothing.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PraticesSetResponse {

    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("qset_id")
    @Expose
    private String qsetId;
    /**
     * No check ties numQuestion to totalMarks, so a set with 10 questions and 40 marks is stored
     * as is. A per-question mark such as 4 must be computed by the caller, which must guard
     * against null or zero questions before dividing.
     */
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    @SerializedName("negative_marks")
    @Expose
    private Integer negativeMarks;
    @SerializedName("negative_marks_pct")
    @Expose
    private Integer negativeMarksPct;
    /**
     * These flags are Strings, so Gson stores a JSON true as "true" and a JSON 1 as "1". Any
     * boolean meaning is decided by the caller's text comparison.
     */
    @SerializedName("show_ans_after_atemp")
    @Expose
    private String showAnsAfterAtemp;
    @SerializedName("show_ans_after_submittion")
    @Expose
    private String showAnsAfterSubmittion;
    @SerializedName("show_result")
    @Expose
    private String showResult;
    @SerializedName("completion_msg")
    @Expose
    private String completionMsg;
    @SerializedName("time_duration")
    @Expose
    private String timeDuration;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    /**
     * Kept as a String, so a JSON number or boolean here arrives as its text form; for example, 0
     * becomes "0".
     */
    @SerializedName("no_ans")
    @Expose
    private String noAns;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    /**
     * Null when num_question was absent, so assigning the result to an int without a guard throws
     * NullPointerException.
     */
    public Integer getNumQuestion() {
        return numQuestion;
    }

    public void setNumQuestion(Integer numQuestion) {
        this.numQuestion = numQuestion;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Integer getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(Integer negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public Integer getNegativeMarksPct() {
        return negativeMarksPct;
    }

    public void setNegativeMarksPct(Integer negativeMarksPct) {
        this.negativeMarksPct = negativeMarksPct;
    }

    public String getShowAnsAfterAtemp() {
        return showAnsAfterAtemp;
    }

    public void setShowAnsAfterAtemp(String showAnsAfterAtemp) {
        this.showAnsAfterAtemp = showAnsAfterAtemp;
    }

    public String getShowAnsAfterSubmittion() {
        return showAnsAfterSubmittion;
    }

    public void setShowAnsAfterSubmittion(String showAnsAfterSubmittion) {
        this.showAnsAfterSubmittion = showAnsAfterSubmittion;
    }

    public String getShowResult() {
        return showResult;
    }

    public void setShowResult(String showResult) {
        this.showResult = showResult;
    }

    public String getCompletionMsg() {
        return completionMsg;
    }

    public void setCompletionMsg(String completionMsg) {
        this.completionMsg = completionMsg;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getNoAns() {
        return noAns;
    }

    public void setNoAns(String noAns) {
        this.noAns = noAns;
    }

}
