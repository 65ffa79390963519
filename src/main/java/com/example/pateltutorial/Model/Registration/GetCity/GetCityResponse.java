/*
 * Gson model for one city choice, pairing an id with a display name. Both stay strings, so an id
 * such as 2 arrives as text.
 */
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

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
