/*
 * Maps one chapter object: its name string and the nested "topic" array, which Gson turns into a
 * list of Topic objects in array order.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Chapter {

    @SerializedName("chapter")
    @Expose
    private String chapter;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("topic")
    @Expose
    private List<Topic> topic;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }
}
