/*
 * Request body carrying a single schedule id, which Gson writes under the key sch_id; the value is
 * fixed at construction.
 */
package com.example.pateltutorial.Model.Registration.ClassSchedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassScheduleRequest {

    @SerializedName("sch_id")
    @Expose
    private String schId;

    public ClassScheduleRequest(String schId) {
        this.schId = schId;
    }

    public String getSchId() {
        return schId;
    }

}
