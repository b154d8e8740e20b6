/*
 * Immutable channel address made of a top id, a sub id and a delayJoin flag.
 */
package com.yy.yylivekit.model;

public class Channel {
    public final long top;
    public final long sub;
    public final boolean delayJoin;

    public Channel(long top, long sub) {
        // The two-argument form sets delayJoin to false.
        this(top, sub, false);
    }

    public Channel(long top, long sub, boolean delay) {
        this.top = top;
        this.sub = sub;
        this.delayJoin = delay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Channel channel = (Channel) o;

        // delayJoin is left out of equality and hashCode, so channels that differ only in that
        // flag are equal and act as the same map key, as in the YLKMediaConfigs lookups.
        return top == channel.top && sub == channel.sub;
    }

    @Override
    public int hashCode() {
        int result = (int)(top ^ (top >>> 32));
        result = 31 * result + (int)(sub ^ (sub >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Channel{" +
            "top=" + top +
            ", sub=" + sub +
            ", delayJoin=" + delayJoin +
            '}';
    }
}
