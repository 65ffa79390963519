/*
 * Gson model for a password-update reply that carries only the server's status string.
 */
package com.example.pateltutorial.Model.Registration.UpdatePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRes {

    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getResponseStatus() {
        return responseStatus;
    }
}
