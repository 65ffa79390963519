/*
 * Gson model for one video entry: a title, a link kept as a raw string and the server's status
 * string. Only the title can be replaced through a setter after parsing.
 */
package com.example.pateltutorial.Model.Registration.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoResponse {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Link")
    @Expose
    private String link;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
