/*
 * Stores a user, the top and sub channel ids taken from a Channel, a mic number and a filter type.
 * The Channel is not kept; only its two ids are copied. Equality and hashing use uid, cid and sid
 * only, so micNo and filterType do not affect them.
 */
package com.yy.yylivekit.model;

import junit.framework.Assert;

public class TransferInfo {
    public final long uid;
    /**
     * 频道ID Top
     */
    public final long cid;
    /**
     * 频道ID Sub
     */
    public final long sid;

    public final long micNo;
    public final FilterType filterType;

    public TransferInfo(long uid, Channel channel, long micNo, FilterType filterType) {
        // A null channel fails at once through the junit Assert, before channel.top would be read.
        Assert.assertNotNull(channel);
        this.uid = uid;
        this.cid = channel.top;
        this.sid = channel.sub;
        this.micNo = micNo;
        this.filterType = filterType;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != TransferInfo.class) {
            return false;
        }

        TransferInfo ti = (TransferInfo) o;
        if (this.uid != ti.uid) {
            return false;
        }

        if (this.cid != ti.cid) {
            return false;
        }

        // micNo and filterType are left out on purpose to match hashCode, so they do not decide
        // equality.
        return this.sid == ti.sid;
    }

    @Override public int hashCode() {
        int result = (int) (uid ^ (uid >>> 32));
        result = 31 * result + (int) (cid ^ (cid >>> 32));
        result = 31 * result + (int) (sid ^ (sid >>> 32));
        return result;
    }

    @Override public String toString() {
        return "TransferInfo{" +
                "uid=" + uid +
                ", cid=" + cid +
                ", sid=" + sid +
                ", mic_no=" + micNo +
                ", filterType=" + filterType +
                '}';
    }

    public enum FilterType {Nil, Video, Audio}
}
