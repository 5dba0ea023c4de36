/*
 * Maps one offer entry: an integer course_type and an img string, both read by Gson and null when
 * their keys are absent.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferResponse {

    /**
     * Boxed, so a comparison with an int must handle null first.
     */
    @SerializedName("course_type")
    @Expose
    private Integer courseType;
    @SerializedName("img")
    @Expose
    private String img;

    public Integer getCourseType() {
        return courseType;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
