/*
 * Request body whose one value Gson writes under the key input; it is set once in the constructor.
 */
package com.example.pateltutorial.Model.Registration.ForgetPassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordReq {

    @SerializedName("input")
    @Expose
    private String input;

    public ForgetPasswordReq(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }

}
