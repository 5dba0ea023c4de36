/*
 * Holds one topic entry parsed from JSON by Gson, with six String fields, each bound to its own
 * key and read or replaced through a getter and setter pair. All values are kept as text, so a
 * JSON number or boolean under any of these keys arrives as its string form. A missing key leaves
 * its field null.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicDetail {
    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("ttype")
    @Expose
    private String ttype;
    @SerializedName("ttitle")
    @Expose
    private String ttitle;
    @SerializedName("tlink")
    @Expose
    private String tlink;
    @SerializedName("tdescription")
    @Expose
    private String tdescription;

    public String getTtext() {
        return ttext;
    }

    public void setTtext(String ttext) {
        this.ttext = ttext;
    }

    /**
     * Declared after its accessors. Gson matches fields by key name, so source order does not
     * affect parsing.
     */
    @SerializedName("ttext")
    @Expose
    private String ttext;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }

    public String getTtitle() {
        return ttitle;
    }

    public void setTtitle(String ttitle) {
        this.ttitle = ttitle;
    }

    public String getTlink() {
        return tlink;
    }

    public void setTlink(String tlink) {
        this.tlink = tlink;
    }

    public String getTdescription() {
        return tdescription;
    }

    public void setTdescription(String tdescription) {
        this.tdescription = tdescription;
    }

}
