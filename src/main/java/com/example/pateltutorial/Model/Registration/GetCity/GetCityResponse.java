package com.example.pateltutorial.Model.Registration.GetCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCityResponse {

    @SerializedName("City id")
    @Expose
    private String cityId;
    @SerializedName("City name")
    @Expose
    private String cityName;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

}
