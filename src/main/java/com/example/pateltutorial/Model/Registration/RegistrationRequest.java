/*
 * Request body for sign-up that carries name, mobile, email, city, date of birth and password
 * under lower-case JSON keys. One constructor sets all six values, and they are exposed only
 * through getters.
 */
package com.example.pateltutorial.Model.Registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Arguments go in the order name, mobile, email, city, dob, password. All are strings, so
     * swapping two still compiles but sends the values under the wrong keys.
     */
    public RegistrationRequest(String name, String mobile, String email, String city, String dob, String password) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.city = city;
        this.dob = dob;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getDob() {
        return dob;
    }

    public String getPassword() {
        return password;
    }

}
