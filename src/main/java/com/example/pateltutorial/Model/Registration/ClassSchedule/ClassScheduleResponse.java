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
    @SerializedName("Response status")
    @Expose
    private String status;

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
