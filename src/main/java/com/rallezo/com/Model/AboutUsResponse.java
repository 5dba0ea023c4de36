package com.rallezo.com.Model;

/**
 * An about-us picture of the dashboard, as a drawable resource id.
 */
public class AboutUsResponse {

    private int image;

    public AboutUsResponse(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
