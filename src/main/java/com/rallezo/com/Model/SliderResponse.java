/*
 * Represents one slider entry read from JSON by Gson: an id, image paths, titles and a status
 * string, with getters and setters that only store and return values.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SliderResponse {

    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("titles")
    @Expose
    private String titles;
    /**
     * status is text, so any filtering on it compares strings.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("web_img_path")
    @Expose
    private String webImgPath;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("webimg")
    @Expose
    private String webimg;

    /**
     * With no no-argument constructor, Gson creates instances without running this one, so parsed
     * objects hold only JSON-supplied fields. Code that calls this constructor gets an object
     * whose only non-null field is img.
     */
    public SliderResponse(String img) {
        this.img = img;
    }

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }


    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWebImgPath() {
        return webImgPath;
    }

    public void setWebImgPath(String webImgPath) {
        this.webImgPath = webImgPath;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWebimg() {
        return webimg;
    }

    public void setWebimg(String webimg) {
        this.webimg = webimg;
    }

}
