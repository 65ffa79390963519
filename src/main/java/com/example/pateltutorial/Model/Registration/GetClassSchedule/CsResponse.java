/*
 * Gson model for one schedule summary: its id, title, date range, branch name and the server's
 * status string. All are kept as the strings the JSON carries.
 */
package com.example.pateltutorial.Model.Registration.GetClassSchedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CsResponse {

    @SerializedName("Schedule id")
    @Expose
    private String schId;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Dates are kept as received; nothing here parses them or checks their order.
     */
    @SerializedName("From date")
    @Expose
    private String fromDate;
    @SerializedName("To date")
    @Expose
    private String toDate;
    @SerializedName("Branch name")
    @Expose
    private String branchName;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

    public String getSchId() {
        return schId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is the only setter, so the title is the one field a caller can replace after parsing.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
