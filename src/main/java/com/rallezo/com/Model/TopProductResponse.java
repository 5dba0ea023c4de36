/*
 * Describes one course record from a JSON response, filled by Gson through the @SerializedName
 * keys and read back through getters; the class computes nothing. It carries descriptive text,
 * ids, image paths and a block of Double price and tax amounts, all stored exactly as sent. Any
 * consistency among the base, updated and sales amounts therefore holds only if the JSON supplies
 * consistent values. Fields stay null for missing or null keys, and setters overwrite without
 * checks.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopProductResponse {

    /**
     * slno is numeric, while courseId and instId are strings, so compare all of them with equals.
     * Two Integer objects holding 200 can fail an == test, because only small values are cached.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    /**
     * category is an Integer, so a JSON value of 3 or "3" becomes 3, while a non-numeric category
     * makes Gson reject the whole response.
     */
    @SerializedName("category")
    @Expose
    private Integer category;
    @SerializedName("tags")
    @Expose
    private String tags;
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
    /**
     * imgPath, img and studyMaterialImg come from three different keys and are filled
     * independently, so one may be null while another is set.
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
    /**
     * Gson matches keys exactly, so only a JSON key written complition_msg fills this field; any
     * other spelling is ignored and the field stays null.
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
     * freeCourse is a string, so whether a course is free is decided by text comparison wherever
     * it is read, independent of the price fields below.
     */
    @SerializedName("free_course")
    @Expose
    private String freeCourse;
    /**
     * Prices arrive as Double, so 499 in the JSON reads as 499.0, and sums such as 0.1 + 0.2 can
     * drift in the last digits. Unboxing a missing price throws a NullPointerException.
     */
    @SerializedName("base_price")
    @Expose
    private Double basePrice;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    /**
     * gstPct is stored separately from the cgst, sgst and igst amounts below. Nothing here derives
     * one from another, so changing one through a setter leaves the others as they were.
     */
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
     * The updated_ keys are separate from their base counterparts above, so both sets of values
     * are kept side by side and neither overwrites the other.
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
    /**
     * salesAmt is not computed from any other field; it holds whatever the JSON sent.
     */
    @SerializedName("sales_amt")
    @Expose
    private Double salesAmt;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * topCources is text while bestSaleing is a Double, so these two fields need different checks
     * when filtering lists.
     */
    @SerializedName("top_cources")
    @Expose
    private String topCources;
    /**
     * A JSON integer such as 1 becomes 1.0 here.
     */
    @SerializedName("best_saleing")
    @Expose
    private Double bestSaleing;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * This key is camelCase, unlike the snake_case keys around it, so the JSON must send exactly
     * courseDuration for the field to be filled.
     */
    @SerializedName("courseDuration")
    @Expose
    private String courseDuration;
    /**
     * entryDate is kept as the raw string, so any date handling must parse it first.
     */
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("study_material_img")
    @Expose
    private String studyMaterialImg;

    /**
     * These studyMaterialImg accessors sit ahead of the others but behave the same way: they only
     * store and return the value.
     */
    public String getStudyMaterialImg() {
        return studyMaterialImg;
    }

    public void setStudyMaterialImg(String studyMaterialImg) {
        this.studyMaterialImg = studyMaterialImg;
    }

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

    public String getImg() {
        return img;
    }

    /**
     * Setters replace the stored reference and accept null, and they never check a value against
     * the other fields.
     */
    public void setImg(String img) {
        this.img = img;
    }
}
