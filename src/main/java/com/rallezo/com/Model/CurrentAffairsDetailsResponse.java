/*
 * Holds one current-affairs detail record read by Gson: an id, a name, a description and a pdf
 * string, with a getter and setter per field.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentAffairsDetailsResponse {

    @SerializedName("courrent_affairs_id")
    @Expose
    private String courrentAffairsId;
    @SerializedName("current_affeirs_name")
    @Expose
    private String currentAffeirsName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * pdf is only a string; nothing in this class fetches or checks it.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;

    public String getCourrentAffairsId() {
        return courrentAffairsId;
    }

    public void setCourrentAffairsId(String courrentAffairsId) {
        this.courrentAffairsId = courrentAffairsId;
    }

    public String getCurrentAffeirsName() {
        return currentAffeirsName;
    }

    public void setCurrentAffeirsName(String currentAffeirsName) {
        this.currentAffeirsName = currentAffeirsName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
