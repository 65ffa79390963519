/*
 * Gson model for one gallery entry. GalleryAdapter appends the image value to
 * Constant.IMAGE_PREVIEW to build its URL; a status string comes with it.
 */
package com.example.pateltutorial.Model.Registration.InstituteImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteImageResponse {

    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getImage() {
        return image;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
