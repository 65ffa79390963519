/*
 * Gson model for one ranking entry: a title, an image value and the server's status string. Only
 * the title has a setter, so it is the one field a caller can replace after parsing.
 */
package com.example.pateltutorial.Model.Registration.Ranking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankingResponse {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
