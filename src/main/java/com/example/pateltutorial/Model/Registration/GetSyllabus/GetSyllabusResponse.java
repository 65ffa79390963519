/*
 * Holds one syllabus record that Gson reads from JSON. SerializedName binds the keys "Syllabus
 * Name", "Syllabus Logo", "Syllabus File" and "Response status" to string fields. Key case must
 * match exactly, because "Syllabus Name" capitalises differently from the "Faculty name" and
 * "Vacancy name" keys.
 */
package com.example.pateltutorial.Model.Registration.GetSyllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSyllabusResponse {
    @SerializedName("Syllabus Name")
    @Expose
    private String syllabusName;


    public String getSyllabusName() {
        return syllabusName;
    }

    public void setSyllabusName(String syllabusName) {
        this.syllabusName = syllabusName;
    }

    public String getSyllabusLogo() {
        return syllabusLogo;
    }

    public void setSyllabusLogo(String syllabusLogo) {
        this.syllabusLogo = syllabusLogo;
    }

    public String getSyllabusFile() {
        return syllabusFile;
    }

    public void setSyllabusFile(String syllabusFile) {
        this.syllabusFile = syllabusFile;
    }

    /**
     * This field is declared below the accessors that use it. Gson matches by field annotation,
     * not by declaration order, so this placement does not change parsing.
     */
    @SerializedName("Syllabus Logo")
    @Expose
    private String syllabusLogo;

    @SerializedName("Syllabus File")
    @Expose
    private String syllabusFile;


    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }
}
