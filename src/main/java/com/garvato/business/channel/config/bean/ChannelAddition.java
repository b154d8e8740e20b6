/*
 * Immutable value object carrying topSid, alias and channelId; every field is final and assigned
 * once in the constructor.
 */
package com.garvato.business.channel.config.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class ChannelAddition {

    public final long topSid;
    public final String alias;
    public final String channelId;

    public ChannelAddition(long topSid, String alias, String channelId) {
        this.topSid = topSid;
        this.alias = alias;
        this.channelId = channelId;
    }

}
