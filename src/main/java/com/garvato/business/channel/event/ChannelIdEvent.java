/*
 * Carries a single channel id; the public, non-final field can be reassigned after construction.
 */
package com.garvato.business.channel.event;

public class ChannelIdEvent {
    public long channelId;

    public ChannelIdEvent(long channelId) {
        this.channelId = channelId;
    }

    public long getChannelId() {
        return channelId;
    }
}
