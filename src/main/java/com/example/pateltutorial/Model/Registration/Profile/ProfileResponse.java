/*
 * Gson model for a profile reply: the Reg id value, name, mobile number, city id and the server's
 * status string, read from JSON keys that contain spaces. All fields are strings with getters
 * only. A key missing from the reply leaves its field null.
 */
package com.example.pateltutorial.Model.Registration.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("Reg id")
    @Expose
    private String regId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Mobile number")
    @Expose
    private String mobileNumber;
    @SerializedName("City id")
    @Expose
    private String cityId;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getRegId() {
        return regId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCityId() {
        return cityId;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
