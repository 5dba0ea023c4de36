/*
 * Holds one entry of a live-test list as Gson reads it from JSON. Each field is bound to the JSON
 * key named in its @SerializedName, so the Java names can differ from the wire names. There is no
 * logic here: Gson fills the fields by reflection after the implicit no-argument constructor, and
 * callers read or change them through the getters and setters. Every number except status1 is
 * boxed, so a key missing from the JSON leaves it null, and dates and flags stay as the raw
 * strings the JSON carries.
 */
package com.rallezo.com.Model.Livetest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveTestListResponse {
    /**
     * Kept as a String, so Gson accepts the id whether the JSON sends it quoted or as a bare
     * number; both 12 and "12" read as "12".
     */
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
     * numQuestion, totalMarks, timeDuration and slno are boxed Integers, so an absent or null key
     * leaves them null. Unboxing that value, as in int n = getNumQuestion(), then throws
     * NullPointerException.
     */
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    /**
     * A Double, so a fractional value such as 0.25 reads as 0.25; the mock-test question set holds
     * the same key as an Integer, which Gson cannot fill from 0.25.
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
     * Stored as text, so sorting by it compares characters: "10" sorts before "9" unless the
     * caller parses it as a number first.
     */
    @SerializedName("priority_no")
    @Expose
    private String priorityNo;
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
    @SerializedName("exam_type")
    @Expose
    private String examType;
    @SerializedName("trms_conditn")
    @Expose
    private String trmsConditn;
    /**
     * The date-times stay unparsed in whatever format the server sends, so any comparison or
     * formatting has to parse them first.
     */
    @SerializedName("start_datetime")
    @Expose
    private String startDatetime;
    @SerializedName("end_datetime")
    @Expose
    private String endDatetime;
    @SerializedName("slno")
    @Expose
    private Integer slno;
    /**
     * The only primitive field. A missing key leaves it false rather than null, and with Gson's
     * default settings it is still written out on serialization, while null boxed fields are
     * skipped.
     */
    @SerializedName("status1")
    @Expose
    private boolean status1;

    public String getAdmin_remarks() {
        return admin_remarks;
    }

    public void setAdmin_remarks(String admin_remarks) {
        this.admin_remarks = admin_remarks;
    }

    /**
     * Declared after its accessors, which Java allows since field order does not matter. The
     * snake_case field name carries through to the accessor names getAdmin_remarks and
     * setAdmin_remarks.
     */
    @SerializedName("admin_remarks")

    @Expose
    private String admin_remarks;

    @SerializedName("exemed")
    @Expose
    private String exemed;
    @SerializedName("language")
    @Expose
    private String language;

    /**
     * A second start/end pair read from its own JSON keys; nothing here links it to startDatetime
     * or endDatetime, so each pair holds only what its own key carried.
     */
    @SerializedName("end_datetime1")
    @Expose
    private String endDatetime1;

    @SerializedName("start_datetime1")
    @Expose
    private String startDatetime1;

    @SerializedName("img_path")
    @Expose
    private String img_path;

    /**
     * The written test's question paper, as the mock test's question sets give it.
     */
    @SerializedName("pdf_path1")
    @Expose
    private String pdfPath1;

    public String getPdfPath1() {
        return pdfPath1;
    }

    /**
     * Unlike the other keys this one is camelCase, and Gson matches keys exactly, so a response
     * that sends exam_status instead leaves this null.
     */
    @SerializedName("examStatus")
    @Expose
    private String  examStatus;

    public String getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(String examStatus) {
        this.examStatus = examStatus;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }


    /**
     * Uses the is prefix because the field is a primitive boolean, following JavaBean naming.
     */
    public boolean isStatus1() {
        return status1;
    }

    public void setStatus1(boolean status1) {
        this.status1 = status1;
    }

    public String getStartDatetime1() {
        return startDatetime1;
    }

    public void setStartDatetime1(String startDatetime1) {
        this.startDatetime1 = startDatetime1;
    }

    public String getEndDatetime1() {
        return endDatetime1;
    }

    public void setEndDatetime1(String endDatetime1) {
        this.endDatetime1 = endDatetime1;
    }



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

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getTrmsConditn() {
        return trmsConditn;
    }

    public void setTrmsConditn(String trmsConditn) {
        this.trmsConditn = trmsConditn;
    }

    public String getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(String startDatetime) {
        this.startDatetime = startDatetime;
    }

    public String getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(String endDatetime) {
        this.endDatetime = endDatetime;
    }

    public String getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(String priorityNo) {
        this.priorityNo = priorityNo;
    }


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getExemed() {
        return exemed;
    }

    public void setExemed(String exemed) {
        this.exemed = exemed;
    }
}
