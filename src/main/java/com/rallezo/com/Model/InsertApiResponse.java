/*
 * Parses a reply carrying a boolean status, a studentId and a token, each read by Gson from the
 * key of the same name.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertApiResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * studentId is held as text; a numeric JSON value is kept in its string form.
     */
    @SerializedName("studentId")
    @Expose
    private String studentId;
    @SerializedName("token")
    @Expose
    private String token;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
