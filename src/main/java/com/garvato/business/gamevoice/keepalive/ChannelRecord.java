/*
 * JSON-serialised snapshot of the last joined channel: top and sub channel ids plus the join time
 * in elapsed-realtime milliseconds.
 */
package com.garvato.business.gamevoice.keepalive;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelRecord {

    public long topSid;
    public long subSid;
    public long joinTime;

    @Override
    public String toString() {
        return "ChannelRecord{" +
               "topSid=" + topSid +
               ", subSid=" + subSid +
               ", joinTime=" + joinTime +
               '}';
    }
}
