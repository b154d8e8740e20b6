/*
 * Converts the platform ChannelInfo tree into MobileChannelInfo objects. parseMobileChannelInfo
 * fills the given top-level object in place and rebuilds its sub-channel list from up to two
 * levels of children. copyChannelFields fills each node: it turns numeric ids into strings, keeps
 * the existing name and logo when the source's are empty, and derives the speak mode and its
 * display label through toSpeakModal and toModalName. toChannelMode maps a speak mode back to a
 * channel mode. Every public method throws NullPointerException when a required argument is null.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将之前platform的ChannelInfo转换为MobileChannelInfo
 */
public class MobileChannelInfoUtils {

    public static void parseMobileChannelInfo(ChannelInfo channelInfo, List<ChannelInfo> subChannelList,
                                              MobileChannelInfo client) {

        // The log call comes before the null check, so a null argument still shows up in the debug
        // output before the exception is thrown.
        MLog.debug("MobileChannelInfoUtils", "parseMobileChannelInfo ChannelInfo:%s MobileChannelInfo:%s", channelInfo, client);

        if (client == null || channelInfo == null) {
            throw new NullPointerException();
        }

        // The top-level object is filled in place, and its sub-channel list is left untouched when
        // subChannelList is empty.
        copyChannelFields(channelInfo, client);

        if (!FP.empty(subChannelList)) {
            client.subChannelList.clear();
            for (ChannelInfo child : subChannelList) {
                MobileChannelInfo channel = new MobileChannelInfo();
                // The parent's name is seeded first because copyChannelFields overwrites it only
                // with a non-empty channelTopName, so a child without one inherits the top
                // channel's name.
                channel.channelName = client.channelName;

                copyChannelFields(child, channel);

                if (!FP.empty(child.subChannelList)) {
                    // Children are converted two levels deep; a grandchild's own children are not
                    // converted and only feed its subChannelCount.
                    if (channel.subChannelList == null) {
                        channel.subChannelList = new ArrayList<MobileChannelInfo>();
                    } else {
                        channel.subChannelList.clear();
                    }

                    for (ChannelInfo grandChild : child.subChannelList) {
                        MobileChannelInfo grandSub = new MobileChannelInfo();
                        grandSub.channelName = client.channelName;
                        copyChannelFields(grandChild, grandSub);

                        channel.subChannelList.add(grandSub);
                    }
                }

                client.subChannelList.add(channel);
            }

        }
    }

    private static void copyChannelFields(ChannelInfo channelInfo, MobileChannelInfo client) {

        if (client == null || channelInfo == null) {
            throw new NullPointerException();
        }

        client.topSid = String.valueOf(channelInfo.topSid);
        client.subSid = String.valueOf(channelInfo.subSid);
        client.parentSid = String.valueOf(channelInfo.parentSid);
        // The name, sub-name and logo each keep the target's current value when the source's value
        // is empty.
        client.channelName = FP.empty(channelInfo.channelTopName) ? client.channelName : channelInfo.channelTopName;
        client.subChannelName = FP.empty(channelInfo.channelName) ? client.subChannelName : channelInfo.channelName;
        client.setChannelLogo(FP.empty(channelInfo.getOriginLogoUrl()) ? client.getOriginLogoUrl() : channelInfo.getOriginLogoUrl());
        // The speak mode and its label are derived together; for example, ADMIN_Mode gives Chair,
        // which gives the chair-mode label.
        client.speakModal = toSpeakModal(channelInfo.channelMode);
        client.speakModalName = toModalName(client.speakModal);
        client.typingWaitfor = channelInfo.guestWaitingTime;
        client.typingSize = channelInfo.guestMaxLength;
        client.locked = channelInfo.hasPassWord;
        client.enterChannelTime = channelInfo.enterChannelTime;
        client.guestAccessLimit = channelInfo.guestAccessLimit;
        client.guestAccessLimitBC = channelInfo.isGuestLimited;
        // subChannelCount is written only when children exist, so a leaf keeps whatever count the
        // target already held.
        if (!FP.empty(channelInfo.subChannelList)) {
            client.subChannelCount = String.valueOf(channelInfo.subChannelList.size());
        }
    }

    public static String toModalName(MobileChannelInfo.SpeakModal modal) {
        if (modal == null) {
            throw new NullPointerException();
        }

        if (modal == MobileChannelInfo.SpeakModal.Free) {
            return "自由模式";
        } else if (modal == MobileChannelInfo.SpeakModal.Chair) {
            return "主席模式";
        } else {
            return "麦序模式";
        }
    }

    public static MobileChannelInfo.SpeakModal toSpeakModal(ChannelInfo.ChannelMode channelMode) {
        if (channelMode == null) {
            throw new NullPointerException();
        }

        if (channelMode == ChannelInfo.ChannelMode.Free_Mode) {
            return MobileChannelInfo.SpeakModal.Free;
        } else if (channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            return MobileChannelInfo.SpeakModal.Chair;
        } else {
            return MobileChannelInfo.SpeakModal.MicQueue;
        }
    }

    /**
     * Inverse of toSpeakModal for the three named modes; any other ChannelMode becomes MicQueue
     * and comes back as MicQueue_Mode, so it does not survive a round trip.
     */
    public static ChannelInfo.ChannelMode toChannelMode(MobileChannelInfo.SpeakModal modal) {
        if (modal == null) {
            throw new NullPointerException();
        }

        if (modal == MobileChannelInfo.SpeakModal.Free) {
            return ChannelInfo.ChannelMode.Free_Mode;
        } else if (modal == MobileChannelInfo.SpeakModal.Chair) {
            return ChannelInfo.ChannelMode.ADMIN_Mode;
        } else {
            return ChannelInfo.ChannelMode.MicQueue_Mode;
        }
    }
}
