/*
 * Holds one app-feed record that Gson parses from JSON: each private field is bound to its
 * @SerializedName key and read or replaced through a plain getter and setter pair. Gson fills the
 * fields by reflection rather than through the setters, so parsing skips any logic later placed in
 * a setter. No field has an initializer, so a key that is absent from the JSON, or sent as null,
 * leaves its field null. The boxed Integer and Double types keep that null instead of forcing
 * zero. The class computes nothing from its prices, tax amounts or flags; callers read them
 * exactly as received.
 */
package com.rallezo.com.Model.Appfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppfeedResponse {
    /**
     * Three separate image strings arrive under distinct keys. Nothing in this class joins a path
     * with a file name, so any full location has to be assembled by the caller.
     */
    @SerializedName("appfeed_img_path")
    @Expose
    private String appfeedImgPath;

    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("img")
    @Expose
    private String img;

    /**
     * Returns the boxed value, so a record without "slno" yields null. Unboxing that null to int
     * at the call site throws NullPointerException.
     */
    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    @SerializedName("slno")
    @Expose
    private Integer slno;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Held as a String, so sorting records by this value compares text. For example, "10" sorts
     * before "9" unless the caller parses it to a number first.
     */
    public String getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(String priorityNo) {
        this.priorityNo = priorityNo;
    }

    /**
     * Kept as the raw text from the response. No date parsing happens here, so format checks fall
     * to the caller.
     */
    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAdminRemarks() {
        return adminRemarks;
    }

    public void setAdminRemarks(String adminRemarks) {
        this.adminRemarks = adminRemarks;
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

    /**
     * String-typed, and Gson's string adapter turns a JSON true into "true" and a JSON 5 into "5".
     * Callers testing this flag must therefore match on text, not on a boolean.
     */
    public String getFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(String freeCourse) {
        this.freeCourse = freeCourse;
    }

    /**
     * Null when base_price is missing. A JSON 499 and a JSON 499.0 both arrive as the Double
     * 499.0.
     */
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

    /**
     * Stored as sent. Nothing here checks it against basePrice, mrp or updatedBasePrice, so
     * callers should not assume one of these values was derived from another inside this object.
     */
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

    public Double getGstPct() {
        return gstPct;
    }

    public void setGstPct(Double gstPct) {
        this.gstPct = gstPct;
    }

    /**
     * The IGST, CGST and SGST amounts and their updated counterparts are six independent Doubles.
     * The class keeps no sum, so any tax total must be added up by the caller, which must also
     * decide how to treat null entries.
     */
    public Double getIgstAmt() {
        return igstAmt;
    }

    public void setIgstAmt(Double igstAmt) {
        this.igstAmt = igstAmt;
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

    /**
     * Integer rather than boolean, so a JSON true under best_saleing fails the whole parse. Only
     * numbers without a fractional part, or numeric strings such as "1", are accepted.
     */
    public Integer getBestSaleing() {
        return bestSaleing;
    }

    public void setBestSaleing(Integer bestSaleing) {
        this.bestSaleing = bestSaleing;
    }

    public String getImgMain() {
        return imgMain;
    }

    public void setImgMain(String imgMain) {
        this.imgMain = imgMain;
    }

    /**
     * A JSON 3 and a JSON "3" both parse to Integer 3. A JSON 3.5 or a non-numeric string makes
     * Gson throw JsonSyntaxException for the entire record.
     */
    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public String getCourseDuration() {
        return courseDuration;
    }

    public void setCourseDuration(String courseDuration) {
        this.courseDuration = courseDuration;
    }

    public String getCourseNameInst() {
        return courseNameInst;
    }

    public void setCourseNameInst(String courseNameInst) {
        this.courseNameInst = courseNameInst;
    }

    public String getCourseNameUser() {
        return courseNameUser;
    }

    public void setCourseNameUser(String courseNameUser) {
        this.courseNameUser = courseNameUser;
    }

    public String getStudyMaterialImg() {
        return studyMaterialImg;
    }

    public void setStudyMaterialImg(String studyMaterialImg) {
        this.studyMaterialImg = studyMaterialImg;
    }

    /**
     * String-typed even when the server sends digits, so a JSON 42 arrives as "42". Equality
     * checks on this id must compare text.
     */
    @SerializedName("course_id")
    @Expose
    private String courseId;

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("category")
    @Expose
    private Integer category;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * The three course-name strings are each bound to their own key. A response that fills only
     * one of them leaves the other two null, so display code choosing among them must null-check
     * each.
     */
    @SerializedName("course_name")
    @Expose
    private String courseName;
    @SerializedName("course_name_inst")
    @Expose
    private String courseNameInst;
    @SerializedName("course_name_user")
    @Expose
    private String courseNameUser;
    @SerializedName("priority_no")
    @Expose
    private String priorityNo;
    @SerializedName("entry_date")
    @Expose
    private String entryDate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("inst_id")
    @Expose
    private String instId;
    @SerializedName("user")
    @Expose
    private String user;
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
    @SerializedName("admin_remarks")
    @Expose
    private String adminRemarks;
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
    @SerializedName("show_topic_desc")
    @Expose
    private String showTopicDesc;
    @SerializedName("student_quesion_query")
    @Expose
    private String studentQuesionQuery;
    @SerializedName("free_course")
    @Expose
    private String freeCourse;
    @SerializedName("base_price")
    @Expose
    private Double basePrice;
    @SerializedName("mrp")
    @Expose
    private Double mrp;
    @SerializedName("discount_pct")
    @Expose
    private Double discountPct;
    @SerializedName("updated_base_price")
    @Expose
    private Double updatedBasePrice;
    @SerializedName("gst_pct")
    @Expose
    private Double gstPct;
    @SerializedName("igst_amt")
    @Expose
    private Double igstAmt;
    @SerializedName("cgst_amt")
    @Expose
    private Double cgstAmt;
    @SerializedName("sgst_amt")
    @Expose
    private Double sgstAmt;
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
    @SerializedName("top_cources")
    @Expose
    private String topCources;
    @SerializedName("best_saleing")
    @Expose
    private Integer bestSaleing;
    /**
     * Unlike most keys here, "imgMain" is camelCase, and Gson matches only that exact spelling.
     * Rewriting it as snake_case would leave the field null on every parse.
     */
    @SerializedName("imgMain")
    @Expose
    private String imgMain;
    @SerializedName("study_material_img")
    @Expose
    private String studyMaterialImg;
    /**
     * Also a camelCase key, and kept as text. No unit or number is parsed from the duration here.
     */
    @SerializedName("courseDuration")
    @Expose
    private String courseDuration;

    public String getAppfeedImgPath() {
        return appfeedImgPath;
    }

    public void setAppfeedImgPath(String appfeedImgPath) {
        this.appfeedImgPath = appfeedImgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Like every accessor in this class, it returns the stored reference unchanged, so a null from
     * a missing key passes straight through to the caller.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
