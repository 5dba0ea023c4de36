/*
 * Holds a cart-total reply parsed by Gson: a success flag, a message, the total amount as text and
 * the item count.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalCartAmountResponse {
    /**
     * This boxed Boolean is null when the key is absent, so if (getStatus()) throws a
     * NullPointerException; Boolean.TRUE.equals(getStatus()) avoids that.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * totamt stays a string, so summing or comparing amounts needs parsing first.
     */
    @SerializedName("totamt")
    @Expose
    private String totamt;
    @SerializedName("numItem")
    @Expose
    private Integer numItem;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTotamt() {
        return totamt;
    }

    public void setTotamt(String totamt) {
        this.totamt = totamt;
    }

    public Integer getNumItem() {
        return numItem;
    }

    public void setNumItem(Integer numItem) {
        this.numItem = numItem;
    }
}
