/*
 * Wraps one primitive int slno, set by the constructor or setter and never null.
 */
package com.rallezo.com.Model;

public class ExamQuestionNumResponse {

   private int slno;

    public ExamQuestionNumResponse(int slno) {
        this.slno = slno;
    }

    public int getSlno() {
        return slno;
    }

    public void setSlno(int slno) {
        this.slno = slno;
    }
}
