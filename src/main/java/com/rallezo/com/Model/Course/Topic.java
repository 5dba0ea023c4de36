/*
 * Maps one topic entry: an id, the topic, its title, languages, tags and a free flag, all kept as
 * strings exactly as the JSON sends them.
 */
package com.rallezo.com.Model.Course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic {

    /**
     * topicid stays a String even if the server sends a number, because Gson turns a JSON number
     * into its text form for a String field.
     */
    @SerializedName("topicid")
    @Expose
    private String topicid;
    @SerializedName("topic")
    @Expose
    private String topic;
    @SerializedName("topic_title")
    @Expose
    private String topicTitle;
    @SerializedName("languages")
    @Expose
    private String languages;
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * free is a String, not a boolean, so any test on it compares text, and a missing key leaves
     * it null.
     */
    @SerializedName("free")
    @Expose
    private String free;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }
}
