/*
 * Holds the sid and ssid passed with a JOIN message; both are 0 until set.
 */
package com.garvato.common.media.state.model;

public class ChannelJoinParams {
    private long sid;
    private long ssid;

    public long getSid() {
        return sid;
    }

    public long getSsid() {
        return ssid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSsid(long ssid) {
        this.ssid = ssid;
    }
}
