/*
 * Maps one news or quote item: title, sub_title, img and entry_date, all strings, read by Gson
 * into matching fields that have getters and setters.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsAndQuoteResponse {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * entryDate is held as raw text; no date parsing happens here, so its format is whatever the
     * JSON carries.
     */
    @SerializedName("entry_date")
    @Expose
    private String entryDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
