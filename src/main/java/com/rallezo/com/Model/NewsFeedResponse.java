/*
 * Maps one news-feed entry: a numeric slno, a notification_title and an img string, which Gson
 * fills from those keys.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsFeedResponse {

    /**
     * Boxed Integer, so a missing key leaves it null rather than zero.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;
    /**
     * img is text only; loading any image is left to whoever reads it.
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

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
