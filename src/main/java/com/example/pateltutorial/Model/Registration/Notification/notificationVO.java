/*
 * Plain mutable holder for a notification's message, title, icon URL, action and action
 * destination. It has no Gson annotations, so Gson would match the field names exactly as written.
 * Every field has a getter and a setter and starts as null.
 */
package com.example.pateltutorial.Model.Registration.Notification;

public class notificationVO {

    private String message;
    private String title;
    private String iconUrl;
    private String action;
    private String actionDestination;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionDestination() {
        return actionDestination;
    }

    public void setActionDestination(String actionDestination) {
        this.actionDestination = actionDestination;
    }

}
