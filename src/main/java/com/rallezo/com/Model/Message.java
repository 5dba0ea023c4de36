/*
 * Holds one record of a JSON payload for Gson: each private field is bound to the exact JSON key
 * in its @SerializedName, and each getter or setter only reads or replaces that one field. The
 * keys cover a bill (bill_no, bill_date, discount and sale amounts) alongside a course listing
 * (titles, descriptions, base price, tax amounts, free_course and similar text values). Nothing is
 * computed, converted or checked, so every field holds exactly what the payload or the last setter
 * gave it. Any key absent from the JSON leaves its field null.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only Java's implicit no-argument constructor exists, so a new instance starts with every field
 * null until Gson or a setter fills it. No equals or hashCode is defined, so two records with
 * identical values are equal only when they are the same object.
 */
public class Message {

    @SerializedName("slno")
    @Expose
    private Integer slno;
    /**
     * A second number read independently of slno; this class keeps no link between the two.
     */
    @SerializedName("pslno")
    @Expose
    private Integer pslno;
    @SerializedName("bill_no")
    @Expose
    private String billNo;
    /**
     * Dates arrive and stay as raw strings with no parsing or format check, so any ordering or
     * date arithmetic must parse them first.
     */
    @SerializedName("bill_date")
    @Expose
    private String billDate;
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    /**
     * Identifiers are Strings. Gson's String adapter also accepts a JSON number here and stores
     * its text, so 12 becomes "12".
     */
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("course_id")
    @Expose
    private String courseId;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * Money and percentage values are binary Doubles, so decimal amounts are held approximately:
     * 0.1 + 0.2 evaluates to 0.30000000000000004. Each may be null, so check it before doing
     * arithmetic.
     */
    @SerializedName("discount_pct")
    @Expose
    private Double discountPct;
    @SerializedName("discount_amt")
    @Expose
    private Double discountAmt;
    /**
     * sales_amt and salse_price are separate keys bound to separate fields; setting one never
     * touches the other.
     */
    @SerializedName("sales_amt")
    @Expose
    private Double salesAmt;
    @SerializedName("actual_price")
    @Expose
    private Double actualPrice;
    /**
     * tags is one String, and nothing here splits it into separate tags.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * No set of allowed status values is enforced; any text, or null, is stored.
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
     * institute_name and the intituteName key below fill two distinct fields. Nothing here merges
     * them, so a payload may fill either, both or neither.
     */
    @SerializedName("institute_name")
    @Expose
    private String instituteName;
    @SerializedName("intituteName")
    @Expose
    private String intituteName;
    @SerializedName("course_type")
    @Expose
    private String courseType;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * This key is camelCase courseDuration, unlike the snake_case keys around it. The annotation
     * text must match the payload exactly, so renaming the Java field is free but editing the
     * string breaks the binding.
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
     * img_path and the img key at the end of the class are two separate fields, with no relation
     * kept between them.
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
     * These keep whatever text the payload sends, with no conversion to boolean, so any test on
     * them is a string comparison.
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
     * Pricing and tax amounts are independent, and nothing recomputes one from another:
     * setBasePrice(100.0) leaves gstPct, cgstAmt, sgstAmt, igstAmt and updatedBasePrice exactly as
     * they were.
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
    /**
     * Each updated_ value sits beside its original rather than replacing it, so both the first and
     * the updated figures stay readable.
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
    @SerializedName("top_cources")
    @Expose
    private String topCources;
    /**
     * best_saleing is a String in this class, while the MockTestResponse model reads the same key
     * as a Double.
     */
    @SerializedName("best_saleing")
    @Expose
    private String bestSaleing;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("salse_price")
    @Expose
    private Double salsePrice;
    @SerializedName("img")
    @Expose
    private String img;

    /**
     * The accessors below follow no field order. Each getter returns the stored reference,
     * possibly null, and each setter stores its argument unchecked, null included.
     */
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

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Returns the salse_price field, not sales_amt, which has its own accessor further down.
     */
    public Double getSalsePrice() {
        return salsePrice;
    }

    public void setSalsePrice(Double salsePrice) {
        this.salsePrice = salsePrice;
    }

    public Double getDiscountPct() {
        return discountPct;
    }

    public void setDiscountPct(Double discountPct) {
        this.discountPct = discountPct;
    }

    public Double getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(Double discountAmt) {
        this.discountAmt = discountAmt;
    }

    public Double getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
     * Returns sales_amt, which is never derived from salse_price, discountAmt or actualPrice.
     */
    public Double getSalesAmt() {
        return salesAmt;
    }

    public void setSalesAmt(Double salesAmt) {
        this.salesAmt = salesAmt;
    }

    public String getTopCources() {
        return topCources;
    }

    public void setTopCources(String topCources) {
        this.topCources = topCources;
    }

    /**
     * Returns the raw text of best_saleing; convert it before using it as a number.
     */
    public String getBestSaleing() {
        return bestSaleing;
    }

    public void setBestSaleing(String bestSaleing) {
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
     * Reads the intituteName key's field, which is separate from getInstituteName above.
     */
    public String getIntituteName() {
        return intituteName;
    }

    public void setIntituteName(String intituteName) {
        this.intituteName = intituteName;
    }

    /**
     * pslno's accessors come last but, like the rest, only read or replace the Integer, which may
     * be null.
     */
    public Integer getPslno() {
        return pslno;
    }

    public void setPslno(Integer pslno) {
        this.pslno = pslno;
    }
}
