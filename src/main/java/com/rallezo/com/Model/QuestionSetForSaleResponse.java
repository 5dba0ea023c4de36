/*
 * Holds one JSON record for a question set offered for sale. Gson fills it by matching each
 * @SerializedName key to its field, and the class does no parsing, checking or computing of its
 * own. A field stays null when its key is missing or null in the JSON, so callers must null-check
 * before unboxing the Integer and Double fields. Getters and setters only return and store the
 * given reference.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionSetForSaleResponse {

    @SerializedName("slno")
    @Expose
    private Integer slno;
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
     * As a boxed Integer, a JSON value of 25, 25.0 or the string "25" all become 25. A value of
     * 25.5 or a non-numeric string makes Gson throw a JsonSyntaxException for the whole response.
     */
    @SerializedName("num_question")
    @Expose
    private Integer numQuestion;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    /**
     * negativeMarks is kept as raw text, while negativeMarksPct below is numeric, so any
     * arithmetic on this one needs its own parsing first.
     */
    @SerializedName("negative_marks")
    @Expose
    private String negativeMarks;
    /**
     * Any JSON number, or a numeric string, lands here as a Double; an integer such as 25 arrives
     * as 25.0.
     */
    @SerializedName("negative_marks_pct")
    @Expose
    private Double negativeMarksPct;
    /**
     * This flag and the show flags below are strings, so whatever reads them compares text;
     * nothing in this class maps them to booleans.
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
     * Writing int d = getTimeDuration() throws a NullPointerException when the time_duration key
     * was absent or null, so check for null before unboxing.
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
    @SerializedName("no_ans")
    @Expose
    private String noAns;
    @SerializedName("rnum")
    @Expose
    private String rnum;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;
    @SerializedName("exam_type")
    @Expose
    private String examType;
    @SerializedName("trms_conditn")
    @Expose
    private String trmsConditn;
    /**
     * pdf_path1 is a separate key from pdf_path, so the two fields are filled independently and
     * either can be null while the other is set.
     */
    @SerializedName("pdf_path1")
    @Expose
    private String pdfPath1;

    public Integer getSlno() {
        return slno;
    }

    /**
     * Setters accept null, which clears the stored value, and they do no validation.
     */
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

    public String getRnum() {
        return rnum;
    }

    public void setRnum(String rnum) {
        this.rnum = rnum;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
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

    public String getPdfPath1() {
        return pdfPath1;
    }

    public void setPdfPath1(String pdfPath1) {
        this.pdfPath1 = pdfPath1;
    }

}
