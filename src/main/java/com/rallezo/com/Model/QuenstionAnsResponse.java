/*
 * Holds one question together with the student's answer as strings fixed at construction. There
 * are no setters and no Gson annotations, so the constructor is the only way values get in. The
 * getters expose just part of the data. Several fields, such as slno, marks, subject and qLevel,
 * are stored but have no getter here.
 */
package com.rallezo.com.Model;

/**
 * A stored question with the answer the student gave, for the answers screens.
 */
public class QuenstionAnsResponse {

    /**
     * Every field is a String, numbers included, so any counting or comparing needs the reader to
     * parse the value first.
     */
    private String slno;
    private String questionSetId;
    private String questionId;
    private String questionSlno;
    private String marks;
    private String centerId;
    private String subject;
    private String chapter;
    private String topic;
    private String questionText;
    private String questionImg;
    /**
     * Six option slots, each with a text field and two image fields, optionNImg and optionNImg1;
     * the class stores whatever is passed, empty or null alike.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String option6;
    private String option1Img;
    private String option2Img;
    private String option3Img;
    private String option4Img;
    private String option5Img;
    private String option6Img;
    /**
     * ans and studentAns are separate strings; nothing here compares them, so any marking is done
     * by the caller.
     */
    private String ans;
    private String qLevel;
    private String solutionText;
    private String solutionImg;
    /**
     * num_option keeps its underscore name and is held as text, so a reader must parse it before
     * using it as a count.
     */
    private String num_option;
    private String questionImg1;
    private String option1Img1;
    private String option2Img1;
    private String option3Img1;
    private String option4Img1;
    private String option5Img1;
    private String option6Img1;
    private String studentAns;

    /**
     * The arguments are positional and all Strings, so swapping two compiles without error and
     * silently misplaces data. The order matches the QuestionSetResponse constructor for its first
     * 35 parameters, then takes studentAns where that one takes instructions and rnum.
     */
    public QuenstionAnsResponse(String slno, String questionSetId, String questionId, String questionSlno,
            String marks, String centerId, String subject, String chapter, String topic,
            String questionText, String questionImg, String option1, String option2,
            String option3, String option4, String option5, String option6, String option1Img,
            String option2Img, String option3Img, String option4Img, String option5Img,
            String option6Img, String ans, String qLevel, String solutionText, String solutionImg,
            String num_option, String questionImg1, String option1Img1, String option2Img1,
            String option3Img1, String option4Img1, String option5Img1, String option6Img1,
            String studentAns) {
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
        this.studentAns = studentAns;
    }

    /**
     * Compared as text, "10" sorts before "2", so parse it first if questions are ordered by this
     * value.
     */
    public String getQuestionSlno() {
        return questionSlno;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOption6() {
        return option6;
    }

    public String getOption1Img() {
        return option1Img;
    }

    public String getOption2Img() {
        return option2Img;
    }

    public String getOption3Img() {
        return option3Img;
    }

    public String getOption4Img() {
        return option4Img;
    }

    public String getOption5Img() {
        return option5Img;
    }

    public String getOption6Img() {
        return option6Img;
    }

    public String getAns() {
        return ans;
    }

    public String getSolutionText() {
        return solutionText;
    }

    /**
     * Returned unparsed; for example "4" must go through Integer.parseInt, which throws on null or
     * non-digit text.
     */
    public String getNum_option() {
        return num_option;
    }

    public String getQuestionImg1() {
        return questionImg1;
    }

    public String getOption1Img1() {
        return option1Img1;
    }

    public String getOption2Img1() {
        return option2Img1;
    }

    public String getOption3Img1() {
        return option3Img1;
    }

    public String getOption4Img1() {
        return option4Img1;
    }

    public String getOption5Img1() {
        return option5Img1;
    }

    public String getOption6Img1() {
        return option6Img1;
    }

    /**
     * The getter name uses an underscore although the field is studentAns, so callers must use
     * this exact name.
     */
    public String getStudent_ans() {
        return studentAns;
    }
}
