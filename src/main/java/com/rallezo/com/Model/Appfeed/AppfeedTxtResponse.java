/*
 * Gson fills the one field from a JSON object's "title" key; it stays null when that key is
 * missing.
 */
package com.rallezo.com.Model.Appfeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppfeedTxtResponse {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
