/*
 * Holds one element of the JSON array that current_affairs.php returns through getCurrentAffairs.
 * Gson matches each field to its exact key: "Vacancy name", "File" and "Response status".
 */
package com.example.pateltutorial.Model.Registration.GetCurrentAffairs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentAffairsRes {

    /**
     * The JSON key is "Vacancy name" even in current-affairs data; a key that differs in case or
     * spacing leaves the field null.
     */
    @SerializedName("Vacancy name")
    @Expose
    private String vacancyName;
    @SerializedName("File")
    @Expose
    private String file;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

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

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

}
