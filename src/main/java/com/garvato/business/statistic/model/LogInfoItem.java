/*
 * One request entry in LogData's info list. Gson writes each field under its short key, and
 * request is "-" unless it is set.
 */
package com.garvato.business.statistic.model;

import com.google.gson.annotations.SerializedName;

public class LogInfoItem {
    @SerializedName("uri")
    public String uri;
    @SerializedName("targetIp")
    public String targetIp;
    @SerializedName("errTime")
    public String errorTime;
    @SerializedName("sid")
    public long sessionId;
    @SerializedName("respTime")
    public long responseTime;
    @SerializedName("scode")
    public int statusCode;
    @SerializedName("respMsg")
    public String responseMsg;
    @SerializedName("rc")
    public String returnCode;
    @SerializedName("req")
    public String request = "-";
}
