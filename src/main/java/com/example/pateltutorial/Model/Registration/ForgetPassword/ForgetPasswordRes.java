/*
 * Holds the reply from forget_password.php. Gson fills oTP from the "OTP" key and responseStatus
 * from the "Response status" key, which contains a space.
 */
package com.example.pateltutorial.Model.Registration.ForgetPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRes {

    /**
     * Being an Integer, oTP stays null when "OTP" is absent or null, and unboxing it to int then
     * throws NullPointerException.
     */
    @SerializedName("OTP")
    @Expose
    private Integer oTP;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public Integer getOTP() {
        return oTP;
    }

    public void setOTP(Integer oTP) {
        this.oTP = oTP;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

}
