/*
 * Holds one faculty record that Gson reads from JSON. SerializedName maps the keys "Faculty name",
 * "File" and "Response status" onto three string fields. These keys contain spaces, so they could
 * not match Java field names without the annotation.
 */
package com.example.pateltutorial.Model.Registration.GetFaculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFacultyResponse {

    @SerializedName("Faculty name")
    @Expose
    private String facultyName;


    @SerializedName("File")
    @Expose
    private String file;

    /**
     * The status arrives in the same object as the data fields. It is kept as a raw string, so
     * callers compare its text themselves.
     */
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
