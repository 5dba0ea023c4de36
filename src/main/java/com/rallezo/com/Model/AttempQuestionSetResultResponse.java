/*
 * Holds one attempted question set's score summary as seven strings supplied all at once through
 * the constructor, each also readable and replaceable on its own.
 */
package com.rallezo.com.Model;

public class AttempQuestionSetResultResponse {
    private String question_set_id;
    private String question_set_name;
    /**
     * All marks are text, so comparing them as strings misorders numbers: "10" sorts before "9";
     * parse them before any numeric comparison or sum.
     */
    private String total_marks;
    private String positive_marks;
    private String negative_marks;
    private String marks;
    /**
     * Kept as raw text; no date format is parsed or checked here.
     */
    private String entry_date;
    /**
     * Takes the seven values positionally in field order; because all are String, swapping two
     * arguments such as positive_marks and negative_marks compiles and silently stores them
     * crosswise. There is no no-argument constructor.
     */
    public AttempQuestionSetResultResponse(String question_set_id, String question_set_name, String total_marks, String positive_marks, String negative_marks, String marks, String entry_date) {
        this.question_set_id = question_set_id;
        this.question_set_name = question_set_name;
        this.total_marks = total_marks;
        this.positive_marks = positive_marks;
        this.negative_marks = negative_marks;
        this.marks = marks;
        this.entry_date = entry_date;
    }

    public String getQuestion_set_id() {
        return question_set_id;
    }

    public void setQuestion_set_id(String question_set_id) {
        this.question_set_id = question_set_id;
    }

    public String getQuestion_set_name() {
        return question_set_name;
    }

    public void setQuestion_set_name(String question_set_name) {
        this.question_set_name = question_set_name;
    }

    public String getTotal_marks() {
        return total_marks;
    }

    public void setTotal_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    public String getPositive_marks() {
        return positive_marks;
    }

    public void setPositive_marks(String positive_marks) {
        this.positive_marks = positive_marks;
    }

    public String getNegative_marks() {
        return negative_marks;
    }

    public void setNegative_marks(String negative_marks) {
        this.negative_marks = negative_marks;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getEntry_date() {
        return entry_date;
    }

    public void setEntry_date(String entry_date) {
        this.entry_date = entry_date;
    }
}
