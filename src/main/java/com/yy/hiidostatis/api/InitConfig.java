package com.yy.hiidostatis.api;

/** What the app tells the statistics SDK at start: its key, channel and version. */
public class InitConfig {
    public String appKey;
    public String appId;
    public String from;
    public String ver;

    public InitConfig() {
    }

    public InitConfig(String appKey, String appId, String from, String ver) {
        this.appKey = appKey;
        this.appId = appId;
        this.from = from;
        this.ver = ver;
    }
}
