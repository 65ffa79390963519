/*
 * Request body that carries one mobile value under the key mobile; it has no setter, so it cannot
 * change after construction.
 */
package com.example.pateltutorial.Model.Registration.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public ProfileRequest(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

}
