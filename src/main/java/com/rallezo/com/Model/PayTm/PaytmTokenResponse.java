/*
 * Holds one string read by Gson from the "token" key of a reply; it is null if that key is absent.
 */
package com.rallezo.com.Model.PayTm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmTokenResponse {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
