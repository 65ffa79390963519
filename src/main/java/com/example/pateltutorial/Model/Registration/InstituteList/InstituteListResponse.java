/*
 * Gson model for one institute in a listing: its name, address, city name and an image value, each
 * read from a JSON key that contains a space. It has no status field.
 */
package com.example.pateltutorial.Model.Registration.InstituteList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstituteListResponse {

    @SerializedName("Institute name")
    @Expose
    private String instituteName;
    @SerializedName("Institute address")
    @Expose
    private String instituteAddress;
    @SerializedName("City name")
    @Expose
    private String cityName;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getInstituteName() {
        return instituteName;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public String getImage() {
        return image;
    }
}
