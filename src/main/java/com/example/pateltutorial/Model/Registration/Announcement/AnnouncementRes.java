/*
 * Gson model for one announcement entry: a title, a file value and the server's status string,
 * read from JSON keys with capitals and spaces. A key missing from the JSON leaves its field null.
 */
package com.example.pateltutorial.Model.Registration.Announcement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnnouncementRes {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("File")
    @Expose
    private String file;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
