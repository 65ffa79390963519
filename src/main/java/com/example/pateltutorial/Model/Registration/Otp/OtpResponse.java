/*
 * Gson model for an OTP reply. The code is held as an Integer rather than a string, and a missing
 * key leaves it null.
 */
package com.example.pateltutorial.Model.Registration.Otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    @SerializedName("OTP")
    @Expose
    private Integer oTP;
    @SerializedName("Response status")
    @Expose
    private String status;

    public Integer getOTP() {
        return oTP;
    }

    public String getStatus() {
        return status;
    }
}
