/*
 * Request body holding one id, which Gson writes under the key id; it is fixed at construction.
 */
package com.example.pateltutorial.Model.Registration.RankingDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankingDetailReq {

    @SerializedName("id")
    @Expose
    private String id;

    public RankingDetailReq(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
