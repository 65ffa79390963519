/*
 * Gson model for a sign-up reply, holding only the text under the key Message; it stays null if
 * that key is absent.
 */
package com.example.pateltutorial.Model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
