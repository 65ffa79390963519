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
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getInstituteName() {
        return instituteName;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public void setInstituteAddress(String instituteAddress) {
        this.instituteAddress = instituteAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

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
