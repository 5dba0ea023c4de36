/*
 * Top of a course tree parsed by Gson: a subject name over a list of Chapter objects, each holding
 * its own Topic list, so one parse builds all three levels.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SIngleCourseResponse {

    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("chapter")
    @Expose
    private List<Chapter> chapter;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<Chapter> getChapter() {
        return chapter;
    }

    public void setChapter(List<Chapter> chapter) {
        this.chapter = chapter;
    }
}
