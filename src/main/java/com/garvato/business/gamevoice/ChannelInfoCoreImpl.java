/*
 * Answers channel role questions from the latest channel key-value snapshot. updateChannelInfo
 * replaces the whole ChannelInfoGroup built from a session event. Each query looks the sid up
 * through getChannelInfo and returns false when nothing has been stored yet or the sid is not
 * found.
 */
package com.garvato.business.gamevoice;

import androidx.annotation.Nullable;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfoGroup;
import com.garvato.business.channel.SdkChannelInfo;
import com.garvato.common.core.CoreClientBase;
import com.bratevik.outlet.SessEvent;

public class ChannelInfoCoreImpl extends CoreClientBase implements ChannelInfoCore {

    /**
     * Null until the first updateChannelInfo, and replaced, not merged, on each update.
     */
    private ChannelInfoGroup channelInfoStore;

    @Override
    public boolean isChannelOwnerCheck(long sid) {
        SdkChannelInfo channelInfo = getChannelInfo(sid);
        if (channelInfo != null) {
            return channelInfo.isOwnSub();
        }
        return false;
    }

    @Override
    public boolean isChannelAdmin(long sid) {
        SdkChannelInfo channelInfo = getChannelInfo(sid);
        if (channelInfo != null) {
            return channelInfo.isSelfChannel();
        }
        return false;
    }

    @Override
    public boolean isInChannel(long sid) {
        SdkChannelInfo channelInfo = getChannelInfo(sid);
        if (channelInfo != null) {
            return channelInfo.isOtherSub();
        }
        return false;
    }

    @Nullable
    @Override
    public SdkChannelInfo getChannelInfo(long sid) {
        // Copied into a local so the null check and the lookup use the same group even if an
        // update swaps the field in between.
        ChannelInfoGroup channelInfoStore = this.channelInfoStore;
        if (channelInfoStore != null) {
            return channelInfoStore.findChannelInfo(sid);
        }
        MLog.warn("ChannelInfoCoreImpl", "get channel info null by sid=%d", sid);
        return null;
    }

    @Override
    public void updateChannelInfo(SessEvent.ETGetChInfoKeyVal eventKeyVal) {
        this.channelInfoStore = new ChannelInfoGroup(eventKeyVal);
    }
}
