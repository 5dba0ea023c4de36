/*
 * Parses a status record with three string fields, status, s_date and remarks, each read by Gson
 * from its key.
 */
package com.rallezo.com.Model.StudyMaterial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudymaterialDstatusResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * sDate keeps the JSON text unparsed; its getter and setter keep the lowercase s, giving
     * getsDate and setsDate.
     */
    @SerializedName("s_date")
    @Expose
    private String sDate;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
