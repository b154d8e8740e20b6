/*
 * Immutable holder pairing top-level and sub-channel ids with an int type.
 */
package com.garvato.business.gamevoice.events;

public class ChannelSids {
    public final int type;
    public final long topSid;
    public final long subSid;

    public ChannelSids(long topSid, int type, long subSid) {
        this.type = type;
        this.topSid = topSid;
        this.subSid = subSid;
    }
}
