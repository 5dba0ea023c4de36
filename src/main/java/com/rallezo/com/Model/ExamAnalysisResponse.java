/*
 * Holds one row of exam marks: the constructor sets subject, marks, marks_obtain and examid, while
 * slno is filled separately through its setter.
 */
package com.rallezo.com.Model;

public class ExamAnalysisResponse {

    /**
     * The constructor never assigns this, so it stays null until setSlno is called.
     */
    private String slno;
 private String subject;
 private String marks;
 /**
  * Marks are kept as strings, so any arithmetic or ordering needs parsing first; for example,
  * Integer.parseInt("7") gives 7.
  */
 private String marks_obtain;
 private String examid;

    public ExamAnalysisResponse(String subject, String marks, String marks_obtain,String examid) {
        this.subject = subject;
        this.marks = marks;
        this.marks_obtain = marks_obtain;
        this.examid = examid;
    }

    public String getSlno() {
        return slno;
    }

    public void setSlno(String slno) {
        this.slno = slno;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getMarks_obtain() {
        return marks_obtain;
    }

    public void setMarks_obtain(String marks_obtain) {
        this.marks_obtain = marks_obtain;
    }

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }
}
