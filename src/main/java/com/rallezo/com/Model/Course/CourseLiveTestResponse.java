/*
 * Holds one live-test record for a course, parsed from JSON by Gson through the @SerializedName
 * keys and exposed by getter and setter pairs. Gson writes the fields directly by reflection, so
 * the setters matter only to callers that build or change a record by hand. Every field starts
 * null, and a key absent from the response keeps it null. The class checks no range or consistency
 * between its values.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseLiveTestResponse {
    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("qset_id")
    @Expose
    private String qsetId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A JSON 20 and a JSON "20" both become Integer 20. A JSON 20.5 or a non-numeric text makes
     * the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    /**
     * Gson accepts a double with no fractional part for an Integer field, so a JSON 25.0 here
     * parses as 25. No link between negativeMarks and negativeMarksPct is enforced, so both are
     * stored exactly as sent.
     */
    @SerializedName("negative_marks")
    @Expose
    private Integer negativeMarks;
    @SerializedName("negative_marks_pct")
    @Expose
    private Integer negativeMarksPct;
    /**
     * The show-answer and show-result flags are Strings, so a JSON true arrives as "true" and a
     * "1" stays "1". Nothing here converts them to boolean, so callers must agree on the text
     * form.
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
    /**
     * Kept as text. No unit or format is parsed, so a caller that needs minutes or seconds must
     * convert it.
     */
    @SerializedName("time_duration")
    @Expose
    private String timeDuration;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("no_ans")
    @Expose
    private String noAns;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getQsetId() {
        return qsetId;
    }

    public void setQsetId(String qsetId) {
        this.qsetId = qsetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    /**
     * When negative_marks was missing, unboxing this to int throws NullPointerException, so
     * arithmetic on marks needs a null check first.
     */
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * status and remarks exist on this type but not on the practice-set record in the same
     * package. Neither class extends a shared type, so code handling both cannot reach these
     * accessors through one reference type.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
