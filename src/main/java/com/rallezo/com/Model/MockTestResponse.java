/*
 * Holds one item of a JSON payload for Gson, with each private field bound to the exact key in its
 * @SerializedName and reached only through plain getters and setters. Its keys largely match the
 * course listing keys of the Message model. It adds an Integer category, has none of the bill_
 * keys, discount_amt or salse_price, and reads best_saleing as a Double. No value is derived or
 * validated, so each field holds what the payload or the last setter supplied, and absent keys
 * stay null.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null.
 * Without equals or hashCode, two instances compare equal only when they are the same object.
 */
public class MockTestResponse {

    @SerializedName("slno")
    @Expose
    private Integer slno;
    /**
     * category is an Integer, unlike the String ids below. A value that is not an integer number
     * makes the Gson parse fail, while an absent key leaves null.
     */
    @SerializedName("category")
    @Expose
    private Integer category;
    /**
     * Identifiers are Strings; a JSON number here is stored as its text, so 7 becomes "7".
     */
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * status accepts any text or null; no allowed values are enforced.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("inst_id")
    @Expose
    private String instId;
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("ctitle")
    @Expose
    private String ctitle;
    @SerializedName("course_description")
    @Expose
    private String courseDescription;
    /**
     * Only institute_name is bound here; there is no intituteName field as there is in Message.
     */
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("course_type")
    @Expose
    private String courseType;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * The key is camelCase courseDuration, unlike its snake_case neighbours. The annotation string
     * must match the payload exactly, while the Java field name can change freely.
     */
    @SerializedName("courseDuration")
    @Expose
    private String courseDuration;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * img_path and the img key near the end are separate fields, with no relation kept between
     * them.
     */
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("student_learn")
    @Expose
    private String studentLearn;
    @SerializedName("requirement_student")
    @Expose
    private String requirementStudent;
    @SerializedName("complition_msg")
    @Expose
    private String complitionMsg;
    @SerializedName("student_feedback")
    @Expose
    private String studentFeedback;
    /**
     * These hold the payload's text unchanged, with no boolean conversion, so tests on them
     * compare strings.
     */
    @SerializedName("show_topic_desc")
    @Expose
    private String showTopicDesc;
    @SerializedName("student_quesion_query")
    @Expose
    private String studentQuesionQuery;
    @SerializedName("free_course")
    @Expose
    private String freeCourse;
    /**
     * Prices, tax amounts and discount are stored as sent, and nothing recomputes one from
     * another: setMrp(500.0) leaves basePrice, gstPct and salesAmt unchanged. Doubles hold
     * decimals approximately, e.g. 0.1 + 0.2 is 0.30000000000000004.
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
     * Each updated_ amount sits beside its original instead of overwriting it, so both stay
     * readable.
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
    @SerializedName("top_cources")
    @Expose
    private String topCources;
    /**
     * best_saleing is a Double here but a String in Message. A numeric value fits both, while
     * non-numeric text parses into Message but makes this class's parse fail.
     */
    @SerializedName("best_saleing")
    @Expose
    private Double bestSaleing;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * entry_date stays a raw string; parse it before comparing dates.
     */
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    @SerializedName("img")
    @Expose
    private String img;

    /**
     * Accessors follow. Each getter returns the stored value, possibly null, and each setter
     * stores its argument unchecked.
     */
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

    /**
     * Returns the boxed category; assigning it to an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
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

    /**
     * sales_amt is never computed from basePrice, discountPct or the tax fields; it holds only
     * what was stored.
     */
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

    /**
     * Returns a Double, so code that also handles Message's String best_saleing needs a conversion
     * on one side.
     */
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

    public String getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    /**
     * Last accessor pair. Like every field, img may be null when its key was absent.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
