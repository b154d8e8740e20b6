/*
 * Event carrying a channel notice and a flag for whether it should be shown automatically. Both
 * fields are public and also exposed through getters.
 */
package com.garvato.business.gamevoice.events;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

@DontProguardClass
public class InitChannelNoticEvent {
    public YypSyRoomplay.ChannelNotice mChannelNotice;
    public boolean autoShow;

    public InitChannelNoticEvent(YypSyRoomplay.ChannelNotice channelNotice) {
        mChannelNotice = channelNotice;
    }

    public YypSyRoomplay.ChannelNotice getChannelNotice() {
        return mChannelNotice;
    }
    public boolean isAutoShow() {
        return autoShow;
    }

    public void setChannelNotice(YypSyRoomplay.ChannelNotice channelNotice) {
        this.mChannelNotice = channelNotice;
    }

    /**
     * This overload is the only constructor that sets autoShow; the one-argument constructor
     * leaves it false.
     */
    public InitChannelNoticEvent(YypSyRoomplay.ChannelNotice channelNotice,boolean autoShow) {
        mChannelNotice = channelNotice;
        this.autoShow = autoShow;
    }
}
