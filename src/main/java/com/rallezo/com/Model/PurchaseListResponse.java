/*
 * Parses a reply with a boolean status and a "message" array, which Gson turns into a list of
 * Message objects in array order.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * A JSON array is required here; a plain string under this key makes the Gson parse throw.
     */
    @SerializedName("message")
    @Expose
    private List<Message> message;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }
}
