/*
 * Gson model for one study-material entry: a title, a logo value, an image value and the server's
 * status string. Only the title has a setter; Gson fills the other fields and they are read
 * through getters.
 */
package com.example.pateltutorial.Model.Registration.StudyMaterial;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyMaterialResponse {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Logo")
    @Expose
    private String logo;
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

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
