/*
 * Plain data holder for one course entry in a search result, filled field by field from a JSON
 * object by Gson using the key named on each field. It has no constructor of its own, so every
 * field starts as null and stays null when its key is missing from the payload. Text values are
 * kept as String and amounts as boxed Double. The class does no arithmetic, validation or
 * cross-checking among them. Accessors only read or replace single fields, and toString exposes
 * the course name so the object can be shown directly as a label.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCourseForSearchResponse {


    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("inst_id")
    @Expose
    private String instId;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("ctitle")
    @Expose
    private String ctitle;
    @SerializedName("course_description")
    @Expose
    private String courseDescription;
    @SerializedName("course_type")
    @Expose
    private String courseType;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("student_learn")
    @Expose
    private String studentLearn;
    @SerializedName("requirement_student")
    @Expose
    private String requirementStudent;
    /**
     * This key and several below (student_quesion_query, top_cources, best_saleing) are spelled as
     * the payload sends them; editing the string to any other spelling stops the field from being
     * filled.
     */
    @SerializedName("complition_msg")
    @Expose
    private String complitionMsg;
    @SerializedName("student_feedback")
    @Expose
    private String studentFeedback;
    @SerializedName("show_topic_desc")
    @Expose
    private String showTopicDesc;
    @SerializedName("student_quesion_query")
    @Expose
    private String studentQuesionQuery;
    /**
     * Kept as text rather than a boolean; Gson's String handling also accepts a JSON true or false
     * and stores it as "true" or "false", so callers compare strings, not flags.
     */
    @SerializedName("free_course")
    @Expose
    private String freeCourse;
    /**
     * Amounts from here to sales_amt are boxed Double so a missing key reads as null; unboxing one
     * into a double, as in getBasePrice() * 2, throws NullPointerException. A non-numeric string
     * such as "abc" under one of these keys makes Gson fail the whole parse.
     */
    @SerializedName("base_price")
    @Expose
    private Double basePrice;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("gst_pct")
    @Expose
    private Double gstPct;
    @SerializedName("cgst_amt")
    @Expose
    private Double cgstAmt;
    @SerializedName("sgst_amt")
    @Expose
    private Double sgstAmt;
    @SerializedName("igst_amt")
    @Expose
    private Double igstAmt;
    @SerializedName("discount_pct")
    @Expose
    private Double discountPct;
    /**
     * The updated_ values are stored independently of their base counterparts; nothing here
     * recomputes them when the base price, tax or discount setters change, so a caller changing
     * one has to set the others itself.
     */
    @SerializedName("updated_base_price")
    @Expose
    private Double updatedBasePrice;
    @SerializedName("updated_igst_amt")
    @Expose
    private Double updatedIgstAmt;
    @SerializedName("updated_cgst_amt")
    @Expose
    private Double updatedCgstAmt;
    @SerializedName("updated_sgst_amt")
    @Expose
    private Double updatedSgstAmt;
    @SerializedName("sales_amt")
    @Expose
    private Double salesAmt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * top_cources is read as text while best_saleing, below, is read as a number, so a quoted word
     * is accepted for the first but fails parsing for the second.
     */
    @SerializedName("top_cources")
    @Expose
    private String topCources;
    @SerializedName("best_saleing")
    @Expose
    private Double bestSaleing;
    /**
     * Read from its own key, apart from course_type; no link between the two is kept here.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed Integer: Gson rejects a fractional value such as 3.5 here, and an absent key leaves
     * null, which throws if unboxed into an int.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
    /**
     * Separate from img_path; the class keeps both as received and does not choose between them.
     */
    @SerializedName("img")
    @Expose
    private String img;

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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getStudentLearn() {
        return studentLearn;
    }

    public void setStudentLearn(String studentLearn) {
        this.studentLearn = studentLearn;
    }

    public String getRequirementStudent() {
        return requirementStudent;
    }

    public void setRequirementStudent(String requirementStudent) {
        this.requirementStudent = requirementStudent;
    }

    public String getComplitionMsg() {
        return complitionMsg;
    }

    public void setComplitionMsg(String complitionMsg) {
        this.complitionMsg = complitionMsg;
    }

    public String getStudentFeedback() {
        return studentFeedback;
    }

    public void setStudentFeedback(String studentFeedback) {
        this.studentFeedback = studentFeedback;
    }

    public String getShowTopicDesc() {
        return showTopicDesc;
    }

    public void setShowTopicDesc(String showTopicDesc) {
        this.showTopicDesc = showTopicDesc;
    }

    public String getStudentQuesionQuery() {
        return studentQuesionQuery;
    }

    public void setStudentQuesionQuery(String studentQuesionQuery) {
        this.studentQuesionQuery = studentQuesionQuery;
    }

    public String getFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(String freeCourse) {
        this.freeCourse = freeCourse;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public Double getGstPct() {
        return gstPct;
    }

    public void setGstPct(Double gstPct) {
        this.gstPct = gstPct;
    }

    public Double getCgstAmt() {
        return cgstAmt;
    }

    public void setCgstAmt(Double cgstAmt) {
        this.cgstAmt = cgstAmt;
    }

    public Double getSgstAmt() {
        return sgstAmt;
    }

    public void setSgstAmt(Double sgstAmt) {
        this.sgstAmt = sgstAmt;
    }

    public Double getIgstAmt() {
        return igstAmt;
    }

    public void setIgstAmt(Double igstAmt) {
        this.igstAmt = igstAmt;
    }

    public Double getDiscountPct() {
        return discountPct;
    }

    public void setDiscountPct(Double discountPct) {
        this.discountPct = discountPct;
    }

    public Double getUpdatedBasePrice() {
        return updatedBasePrice;
    }

    public void setUpdatedBasePrice(Double updatedBasePrice) {
        this.updatedBasePrice = updatedBasePrice;
    }

    public Double getUpdatedIgstAmt() {
        return updatedIgstAmt;
    }

    public void setUpdatedIgstAmt(Double updatedIgstAmt) {
        this.updatedIgstAmt = updatedIgstAmt;
    }

    public Double getUpdatedCgstAmt() {
        return updatedCgstAmt;
    }

    public void setUpdatedCgstAmt(Double updatedCgstAmt) {
        this.updatedCgstAmt = updatedCgstAmt;
    }

    public Double getUpdatedSgstAmt() {
        return updatedSgstAmt;
    }

    public void setUpdatedSgstAmt(Double updatedSgstAmt) {
        this.updatedSgstAmt = updatedSgstAmt;
    }

    public Double getSalesAmt() {
        return salesAmt;
    }

    public void setSalesAmt(Double salesAmt) {
        this.salesAmt = salesAmt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTopCources() {
        return topCources;
    }

    public void setTopCources(String topCources) {
        this.topCources = topCources;
    }

    public Double getBestSaleing() {
        return bestSaleing;
    }

    public void setBestSaleing(Double bestSaleing) {
        this.bestSaleing = bestSaleing;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Returns course_name alone, so anything that renders items via toString shows only the name;
     * it returns null when the key was absent, and String.valueOf or concatenation then yields the
     * text "null".
     */
    @Override
    public String toString() {
        return courseName;
    }
}
