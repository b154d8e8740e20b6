/*
 * Upload envelope that names the target project, log store and region. It carries a content list
 * of any objects, which Gson writes with their own field names. addContent creates the list on
 * first use.
 */
package com.garvato.business.statistic.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogUploadBody {
    @SerializedName("project")
    public String project;

    @SerializedName("logStore")
    public String logStore;

    @SerializedName("region")
    public String region;

    @SerializedName("content")
    public List<Object> content;

    public void addContent(Object object) {
        if (this.content == null) {
            this.content = new ArrayList<>();
        }
        this.content.add(object);
    }
}
