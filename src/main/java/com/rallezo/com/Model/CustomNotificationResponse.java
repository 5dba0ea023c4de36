/*
 * Maps a JSON reply holding a status1 flag and an img_path string through Gson, with plain
 * accessors for both; an absent status1 leaves the Boolean null.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomNotificationResponse {
    @SerializedName("status1")
    @Expose
    private Boolean status1;
    @SerializedName("img_path")
    @Expose
    private String imgPath;

    public Boolean getStatus1() {
        return status1;
    }

    public void setStatus1(Boolean status1) {
        this.status1 = status1;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
