/*
 * Gson model for one class slot: faculty, subject, start time and end time, all kept as strings as
 * received, plus the server's status string.
 */
package com.example.pateltutorial.Model.Registration.ClassSchedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassScheduleResponse {

    @SerializedName("Faculty name")
    @Expose
    private String facultyName;
    @SerializedName("Subject name")
    @Expose
    private String subjectName;
    @SerializedName("From time")
    @Expose
    private String fromTime;
    @SerializedName("To time")
    @Expose
    private String toTime;
    /**
     * Named status here, although its JSON key is the same one the other models map to
     * responseStatus.
     */
    @SerializedName("Response status")
    @Expose
    private String status;

    public String getFacultyName() {
        return facultyName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getStatus() {
        return status;
    }
}
