/*
 * Gson model for a branch's contact details: name, address, email, mobile, phone, a map image
 * value and one further string field. All are read as strings from JSON keys that contain spaces.
 * There are getters only; Gson fills the fields by reflection, and a key absent from the response
 * leaves its field null.
 */
package com.example.pateltutorial.Model.Registration.GetBranch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBranchResponse {

    @SerializedName("Branch name")
    @Expose
    private String branchName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("Map image")
    @Expose
    private String mapImage;
    @SerializedName("Google API")
    @Expose
    private String googleAPI;

    public String getBranchName() {
        return branchName;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getMapImage() {
        return mapImage;
    }

    public String getGoogleAPI() {
        return googleAPI;
    }
}
