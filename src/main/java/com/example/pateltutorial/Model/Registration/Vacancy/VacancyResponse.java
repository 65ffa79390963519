/*
 * Holds one vacancy record that Gson reads from JSON. SerializedName binds "Vacancy name", "File"
 * and "Response status" to string fields. Its shape matches the faculty record.
 */
package com.example.pateltutorial.Model.Registration.Vacancy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VacancyResponse {
    @SerializedName("Vacancy name")
    @Expose
    private String vacancyName;

    public String getVacancyName() {
        return vacancyName;
    }

    public void setVacancyName(String vacancyName) {
        this.vacancyName = vacancyName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * The field sits after its getter and setter. Gson binds fields by annotation, so moving it
     * has no effect on the JSON mapping.
     */
    @SerializedName("File")
    @Expose
    private String file;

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
