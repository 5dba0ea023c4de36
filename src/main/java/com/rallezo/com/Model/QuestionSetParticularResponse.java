/*
 * Carries the JSON fields of a single question set, mapped by Gson through the @SerializedName
 * keys, with plain getters and setters and no logic. Its keys and field types match those of
 * QuestionSetForSaleResponse, without mock_test_id, question_id, rnum, pdf_path, exam_type,
 * trms_conditn and pdf_path1. The two classes therefore read those shared keys the same way.
 * Missing or null keys leave fields null.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionSetParticularResponse {

    /**
     * slno is an Integer, so Gson needs a whole-number JSON value or a numeric string here. A
     * value such as "A1" makes the whole parse fail instead of being kept as text.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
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
     * numQuestion and totalMarks are independent values from the JSON; nothing here checks that
     * they agree or that either is positive.
     */
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    @SerializedName("negative_marks")
    @Expose
    private String negativeMarks;
    /**
     * A JSON null leaves negativeMarksPct null rather than 0.0, so a score computed with it must
     * decide what a missing percentage means.
     */
    @SerializedName("negative_marks_pct")
    @Expose
    private Double negativeMarksPct;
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
     * Unboxing getTimeDuration() into an int throws a NullPointerException when the key was
     * absent, so check for null first.
     */
    @SerializedName("time_duration")
    @Expose
    private Integer timeDuration;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    /**
     * noAns is stored as raw text; nothing in this class parses or interprets it.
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

    public Double getNegativeMarksPct() {
        return negativeMarksPct;
    }

    public void setNegativeMarksPct(Double negativeMarksPct) {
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
