package com.rallezo.com.Model;

/**
 * A why-us card of the dashboard: heading, text and a drawable resource id.
 */
public class WhyUsResponse {

    private String heading;
    private String description;
    private int image;

    public WhyUsResponse(String heading, String description, int image) {
        this.heading = heading;
        this.description = description;
        this.image = image;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
