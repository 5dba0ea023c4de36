/*
 * Holds one mock-test question set as Gson reads it from JSON, with each field bound to the key
 * named in its @SerializedName. Gson fills the fields by reflection through the implicit
 * no-argument constructor. The getters and setters give plain access with no checks or conversion.
 * Three ids, all kept as strings, tie the entry to a mock test, a question and a question set.
 */
package com.rallezo.com.Model.MockTest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questonsetlist {
    /**
     * Ids are strings, so Gson accepts them quoted or as bare numbers, and comparing two of them
     * needs equals rather than ==.
     */
    @SerializedName("mock_test_id")
    @Expose
    private String mockTestId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question_set_id")
    @Expose
    private String questionSetId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * Maps to the same img_path key that the live-test list reads, only under a camelCase Java
     * name.
     */
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    /**
     * Negative marking arrives twice from separate keys, as text here and as a number in
     * negativeMarksPct, and the class never checks that the two agree.
     */
    @SerializedName("negative_marks")
    @Expose
    private String negativeMarks;
    /**
     * An Integer, so Gson reads 25 but fails on 25.5 with a JsonSyntaxException that aborts the
     * whole response; the live-test list holds this key as a Double.
     */
    @SerializedName("negative_marks_pct")
    @Expose
    private Integer negativeMarksPct;
    /**
     * These display switches stay as strings, and nothing here turns them into booleans, so
     * callers must compare against the exact text the server uses.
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
    private Integer timeDuration;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("no_ans")
    @Expose
    private String noAns;
    /**
     * Boxed, so a row whose JSON lacks slno gets null. Sorting rows by an unboxed getSlno() then
     * throws NullPointerException on that row.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getMockTestId() {
        return mockTestId;
    }

    public void setMockTestId(String mockTestId) {
        this.mockTestId = mockTestId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionSetId() {
        return questionSetId;
    }

    public void setQuestionSetId(String questionSetId) {
        this.questionSetId = questionSetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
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

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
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

    public Integer getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(Integer timeDuration) {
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
