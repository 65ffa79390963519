/*
 * Request body that sends one mobile value under the key mobile; it is set once in the
 * constructor.
 */
package com.example.pateltutorial.Model.Registration.Otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public OtpRequest(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

}
