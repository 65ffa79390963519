/*
 * Gson model for one notification list entry: a title, a message, a destination value and the
 * server's status string. Title, message and destination have setters, so a caller can rewrite
 * them after parsing; the status is read-only.
 */
package com.example.pateltutorial.Model.Registration.NotificationList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListRes {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Kept as a raw string; nothing here checks what it refers to.
     */
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
