/*
 * Gson model for a login reply holding a name, a city id and the server's status string; a missing
 * key leaves its field null.
 */
package com.example.pateltutorial.Model.Registration.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("City id")
    @Expose
    private String cityId;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
