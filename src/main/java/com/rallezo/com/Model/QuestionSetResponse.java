/*
 * Two routes fill the same fields. Gson sets each annotated field straight from its JSON key
 * without running the constructor, while the constructor sets most fields from positional
 * arguments. Every value, numbers included, is held as a String. Each field has a plain getter and
 * setter, so screens can patch a question after loading it.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One question of a question set, as questionSet sends it (keys are the tbl_questionset columns)
 * and as the exam screens rebuild it from that table.
 */
public class QuestionSetResponse {

    /**
     * slno and questionSlno come from different keys, slno and question_slno, and no code here
     * ties them together.
     */
    @SerializedName("slno")
    @Expose
    private String slno;
    /**
     * questionSetId and questionId are kept as text, so an id like "007" keeps its leading zeros,
     * which parsing to an int would drop to 7.
     */
    @SerializedName("question_set_id")
    @Expose
    private String questionSetId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("question_slno")
    @Expose
    private String questionSlno;
    /**
     * marks is text, so summing a score needs parsing; for example "2" and "3" joined as strings
     * give "23", not 5.
     */
    @SerializedName("marks")
    @Expose
    private String marks;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    /**
     * subject, chapter and topic pair with subject1, chapter1 and topic1 further down; each pair
     * maps distinct JSON keys, and the constructor sets only the first three.
     */
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("chapter")
    @Expose
    private String chapter;
    @SerializedName("topic")
    @Expose
    private String topic;
    /**
     * Question content is text plus two image strings, question_img and question_img1, each mapped
     * separately.
     */
    @SerializedName("question_text")
    @Expose
    private String questionText;
    @SerializedName("question_img")
    @Expose
    private String questionImg;
    /**
     * Six option slots follow the question's pattern: text in option_N, images in option_N_img and
     * option_N_img1, each slot a separate field with its own key.
     */
    @SerializedName("option_1")
    @Expose
    private String option1;
    @SerializedName("option_2")
    @Expose
    private String option2;
    @SerializedName("option_3")
    @Expose
    private String option3;
    @SerializedName("option_4")
    @Expose
    private String option4;
    @SerializedName("option_5")
    @Expose
    private String option5;
    @SerializedName("option_6")
    @Expose
    private String option6;
    @SerializedName("option_1_img")
    @Expose
    private String option1Img;
    @SerializedName("option_2_img")
    @Expose
    private String option2Img;
    @SerializedName("option_3_img")
    @Expose
    private String option3Img;
    @SerializedName("option_4_img")
    @Expose
    private String option4Img;
    @SerializedName("option_5_img")
    @Expose
    private String option5Img;
    @SerializedName("option_6_img")
    @Expose
    private String option6Img;
    /**
     * ans is stored as sent; nothing in this class checks it against the options or against
     * num_option.
     */
    @SerializedName("ans")
    @Expose
    private String ans;
    /**
     * qLevel maps q_level; its accessors keep the lowercase q, as getqLevel and setqLevel.
     */
    @SerializedName("q_level")
    @Expose
    private String qLevel;
    @SerializedName("solution_text")
    @Expose
    private String solutionText;
    @SerializedName("solution_img")
    @Expose
    private String solutionImg;
    /**
     * num_option uses the JSON key as its Java name too; as a String it must be parsed before it
     * is used as a count.
     */
    @SerializedName("num_option")
    @Expose
    private String num_option;
    @SerializedName("question_img1")
    @Expose
    private String questionImg1;
    @SerializedName("option_1_img1")
    @Expose
    private String option1Img1;
    @SerializedName("option_2_img1")
    @Expose
    private String option2Img1;
    @SerializedName("option_3_img1")
    @Expose
    private String option3Img1;
    @SerializedName("option_4_img1")
    @Expose
    private String option4Img1;
    @SerializedName("option_5_img1")
    @Expose
    private String option5Img1;
    @SerializedName("option_6_img1")
    @Expose
    private String option6Img1;
    /**
     * instructions and rnum are the last two constructor parameters; rnum, like the rest, stays
     * text.
     */
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("rnum")
    @Expose
    private String rnum;
    /**
     * tags, subject1, chapter1 and topic1 have no constructor parameter, so an object built
     * through the constructor leaves them null; only Gson or their setters give them a value.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("subject1")
    @Expose
    private String subject1;
    @SerializedName("chapter1")
    @Expose
    private String chapter1;
    @SerializedName("topic1")
    @Expose
    private String topic1;

    /**
     * All 37 parameters are Strings in fixed order, so swapping two compiles silently and
     * misplaces data; for instance, passing option2 where option1 goes swaps those slots' text.
     * The order follows the field order above up to rnum.
     */
    public QuestionSetResponse(String slno, String questionSetId, String questionId, String questionSlno,
            String marks, String centerId, String subject, String chapter, String topic,
            String questionText, String questionImg, String option1, String option2,
            String option3, String option4, String option5, String option6, String option1Img,
            String option2Img, String option3Img, String option4Img, String option5Img,
            String option6Img, String ans, String qLevel, String solutionText, String solutionImg,
            String num_option, String questionImg1, String option1Img1, String option2Img1,
            String option3Img1, String option4Img1, String option5Img1, String option6Img1,
            String instructions, String rnum) {
        // Assignments copy the references as given; there is no trimming, defaulting or null
        // check.
        this.slno = slno;
        this.questionSetId = questionSetId;
        this.questionId = questionId;
        this.questionSlno = questionSlno;
        this.marks = marks;
        this.centerId = centerId;
        this.subject = subject;
        this.chapter = chapter;
        this.topic = topic;
        this.questionText = questionText;
        this.questionImg = questionImg;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option1Img = option1Img;
        this.option2Img = option2Img;
        this.option3Img = option3Img;
        this.option4Img = option4Img;
        this.option5Img = option5Img;
        this.option6Img = option6Img;
        this.ans = ans;
        this.qLevel = qLevel;
        this.solutionText = solutionText;
        this.solutionImg = solutionImg;
        this.num_option = num_option;
        this.questionImg1 = questionImg1;
        this.option1Img1 = option1Img1;
        this.option2Img1 = option2Img1;
        this.option3Img1 = option3Img1;
        this.option4Img1 = option4Img1;
        this.option5Img1 = option5Img1;
        this.option6Img1 = option6Img1;
        // These two values are where this constructor departs from QuenstionAnsResponse, which
        // takes studentAns instead.
        this.instructions = instructions;
        this.rnum = rnum;
    }

    /**
     * The accessors below are plain reads and writes with no validation; a setter accepts null or
     * empty text, and later getters return it unchanged.
     */
    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    public String getQuestionSetId() {
        return questionSetId;
    }

    public void setQuestionSetId(String questionSetId) {
        this.questionSetId = questionSetId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Returned as text, so sorting questions on it as strings puts "10" before "2".
     */
    public String getQuestionSlno() {
        return questionSlno;
    }

    public void setQuestionSlno(String questionSlno) {
        this.questionSlno = questionSlno;
    }

    /**
     * Returned unparsed; Integer.parseInt("2") gives 2 but throws on null or on text such as
     * "2.5".
     */
    public String getMarks() {
        return marks;
    }

    /**
     * Changing marks here alters only this object; nothing in this class recomputes any total.
     */
    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    /**
     * Option accessors run in slot order 1 to 6 with no index-based access, so code that picks a
     * slot by number needs its own switch or array.
     */
    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getOption4() {
        return option4;
    }

    public void setOption4(String option4) {
        this.option4 = option4;
    }

    public String getOption5() {
        return option5;
    }

    public void setOption5(String option5) {
        this.option5 = option5;
    }

    public String getOption6() {
        return option6;
    }

    public void setOption6(String option6) {
        this.option6 = option6;
    }

    public String getOption1Img() {
        return option1Img;
    }

    public void setOption1Img(String option1Img) {
        this.option1Img = option1Img;
    }

    public String getOption2Img() {
        return option2Img;
    }

    public void setOption2Img(String option2Img) {
        this.option2Img = option2Img;
    }

    public String getOption3Img() {
        return option3Img;
    }

    public void setOption3Img(String option3Img) {
        this.option3Img = option3Img;
    }

    public String getOption4Img() {
        return option4Img;
    }

    public void setOption4Img(String option4Img) {
        this.option4Img = option4Img;
    }

    public String getOption5Img() {
        return option5Img;
    }

    public void setOption5Img(String option5Img) {
        this.option5Img = option5Img;
    }

    public String getOption6Img() {
        return option6Img;
    }

    public void setOption6Img(String option6Img) {
        this.option6Img = option6Img;
    }

    /**
     * Returns the raw ans text; any match against a chosen option is a comparison the caller
     * makes.
     */
    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getqLevel() {
        return qLevel;
    }

    public void setqLevel(String qLevel) {
        this.qLevel = qLevel;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public void setSolutionText(String solutionText) {
        this.solutionText = solutionText;
    }

    public String getSolutionImg() {
        return solutionImg;
    }

    public void setSolutionImg(String solutionImg) {
        this.solutionImg = solutionImg;
    }

    /**
     * Returns the text as stored, for example "4"; null here means the key was absent or a caller
     * set it so.
     */
    public String getNum_option() {
        return num_option;
    }

    public void setNum_option(String num_option) {
        this.num_option = num_option;
    }

    public String getQuestionImg1() {
        return questionImg1;
    }

    /**
     * questionImg and questionImg1 are independent; setting one leaves the other as it was.
     */
    public void setQuestionImg1(String questionImg1) {
        this.questionImg1 = questionImg1;
    }

    public String getOption1Img1() {
        return option1Img1;
    }

    public void setOption1Img1(String option1Img1) {
        this.option1Img1 = option1Img1;
    }

    public String getOption2Img1() {
        return option2Img1;
    }

    public void setOption2Img1(String option2Img1) {
        this.option2Img1 = option2Img1;
    }

    public String getOption3Img1() {
        return option3Img1;
    }

    public void setOption3Img1(String option3Img1) {
        this.option3Img1 = option3Img1;
    }

    public String getOption4Img1() {
        return option4Img1;
    }

    public void setOption4Img1(String option4Img1) {
        this.option4Img1 = option4Img1;
    }

    public String getOption5Img1() {
        return option5Img1;
    }

    public void setOption5Img1(String option5Img1) {
        this.option5Img1 = option5Img1;
    }

    public String getOption6Img1() {
        return option6Img1;
    }

    public void setOption6Img1(String option6Img1) {
        this.option6Img1 = option6Img1;
    }

    /**
     * Null when the question was parsed from JSON that lacks an instructions key.
     */
    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getRnum() {
        return rnum;
    }

    public void setRnum(String rnum) {
        this.rnum = rnum;
    }

    /**
     * Tags are a single string; any splitting into separate tags is left to the reader.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * subject1 is read from its own key and is never derived from subject.
     */
    public String getSubject1() {
        return subject1;
    }

    public void setSubject1(String subject1) {
        this.subject1 = subject1;
    }

    public String getChapter1() {
        return chapter1;
    }

    public void setChapter1(String chapter1) {
        this.chapter1 = chapter1;
    }

    /**
     * topic1 and topic are read and written independently; setting one never updates the other.
     */
    public String getTopic1() {
        return topic1;
    }

    public void setTopic1(String topic1) {
        this.topic1 = topic1;
    }
}
