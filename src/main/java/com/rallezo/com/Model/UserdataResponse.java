/*
 * Holds one user's profile fields as parsed by Gson from JSON, with getters and setters that only
 * store and return values.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserdataResponse {

    @SerializedName("studentId")
    @Expose
    private String studentId;
    @SerializedName("Sname")
    @Expose
    private String sname;
    /**
     * This field is typed as Object, so Gson picks the Java type from the JSON token. A string
     * stays a String, a number becomes a Double (9876543210 reads as 9.87654321E9), an object
     * becomes a map and null stays null, so callers must check the type before casting.
     */
    @SerializedName("Sphone")
    @Expose
    private Object sphone;
    /**
     * saddress follows the same Object rules, so an address sent as a JSON object arrives as a
     * map, not a String.
     */
    @SerializedName("Saddress")
    @Expose
    private Object saddress;
    @SerializedName("Semail")
    @Expose
    private String semail;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;
    @SerializedName("ltype")
    @Expose
    private String ltype;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public Object getSphone() {
        return sphone;
    }

    public void setSphone(Object sphone) {
        this.sphone = sphone;
    }

    public Object getSaddress() {
        return saddress;
    }

    public void setSaddress(Object saddress) {
        this.saddress = saddress;
    }

    public String getSemail() {
        return semail;
    }

    public void setSemail(String semail) {
        this.semail = semail;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getLtype() {
        return ltype;
    }

    public void setLtype(String ltype) {
        this.ltype = ltype;
    }


}
