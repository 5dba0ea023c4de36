/*
 * Holds one live-class record that Gson fills by reflection, binding each field to the key in its
 * @SerializedName and keeping it under @Expose-only parsing. The record carries course, subject,
 * chapter and topic ids with their names, along with pdf, link, time1, remarks, time_duration,
 * entry_date and pdf_path values. The accessors copy values in and out unchanged, so absent keys
 * leave fields null.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so instances start with every field null until Gson or the setters
 * fill them.
 */
public class LiveClassResponse {

    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    /**
     * These name keys are camelCase (courseName, subjectName, chapterName, topicName) while the id
     * keys use underscores, so each quoted key must match the JSON exactly.
     */
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("subjectName")
    @Expose
    private String subjectName;
    @SerializedName("chapterName")
    @Expose
    private String chapterName;
    @SerializedName("topicName")
    @Expose
    private String topicName;
    /**
     * pdf and pdf_path are separate keys, and no method combines them.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("time1")
    @Expose
    private String time1;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Besides slno, this is the only Integer; a JSON number with a fraction, such as 1.5, makes
     * Gson fail on the whole record, and an absent key leaves null, which throws when unboxed to
     * int.
     */
    @SerializedName("time_duration")
    @Expose
    private Integer timeDuration;
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(Integer timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Declared to return Object although the field is a String, so callers must cast or call
     * toString to use it as text; getTopicName below does the same.
     */
    public Object getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Object getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

}
