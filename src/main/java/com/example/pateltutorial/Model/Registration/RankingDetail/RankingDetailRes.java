/*
 * Holds a ranking response that Gson reads from JSON. It carries only an "Image" string and a
 * "Response status" string, each bound by SerializedName. A key missing from the JSON leaves its
 * field null.
 */
package com.example.pateltutorial.Model.Registration.RankingDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankingDetailRes {

    @SerializedName("Image")
    @Expose
    private String image;

    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
