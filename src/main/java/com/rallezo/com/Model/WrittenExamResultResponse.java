/*
 * Gson-mapped result of a written exam: a status flag, the marks and the remarks, each with a
 * plain getter and setter.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WrittenExamResultResponse {

    /**
     * Because status is a primitive, a missing key reads as false, while a missing marks value
     * stays null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("marks")
    @Expose
    private Integer marks;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getMarks() {
        return marks;
    }

    public void setMarks(Integer marks) {
        this.marks = marks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
