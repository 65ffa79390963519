package com.example.pateltutorial.Model.Registration.DownloadResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadResultResponse {

    @SerializedName("File")
    @Expose
    private String file;
    @SerializedName("Response status")
    @Expose
    private String responseStatus;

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
