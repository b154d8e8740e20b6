/*
 * Names the channel type codes 0 to 2 as an int annotation kept only in source, so nothing checks
 * them at runtime.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChannelType {
    int CHANNEL_TYPE_BIG_CHANNEL = 0;
    int CHANNEL_TYPE_SIMPLE_RROM = 1;
    /**
     * 娱乐类型频道
     */
    int CHANNEL_TYPE_AMUSE_ROOM = 2;
}
