/*
 * Request body whose single value Gson writes under the key city; it is fixed once the object is
 * constructed.
 */
package com.example.pateltutorial.Model.Registration.GetClassSchedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CsRequest {

    @SerializedName("city")
    @Expose
    private String city;

    public CsRequest(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

}
