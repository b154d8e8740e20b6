/*
 * Models a voice channel or sub-channel, holding server values mostly as strings and converting
 * ids to longs on demand. parseMobileChannelInfo maps NewMobileChannelInfo entries into this type,
 * and the logo goes through ChannelLogoBase so that thumbnail caching stays consistent. It also
 * feeds search through the SearchIndexes methods, asks GameVoiceStateCore whether the mic may
 * open, and can be shallow-copied with clone.
 */
package com.garvato.business.gamevoice.channel;

import android.text.TextUtils;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.search.SearchIndexes;
import com.garvato.business.strategy.model.NewMobileChannelInfo;
import com.garvato.common.core.CoreManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class MobileChannelInfo extends ChannelLogoBase implements Cloneable, SearchIndexes, Serializable {
	/**
	 * A shared instance: every reference to EMPTY sees the same mutable fields.
	 */
	public static final MobileChannelInfo EMPTY = new MobileChannelInfo();
	/**
	 * Private list behind getSubChannelList; clone shares this same list between the original and
	 * the copy.
	 */
	protected List<MobileChannelInfo> subChannelList = new ArrayList<>();

    public String channelName;
    public String channelId;
    public String online;
    /**
     * Starts as an empty string, so parsed channels without named bound games show "" rather than
     * null.
     */
    public String gameName = "";
    public String serverArea;
    public String topSid;
    public String subSid;
    public String parentSid;
    public String password;
    public String subChannelCount;
    public String subChannelId;
    public String subChannelName;
    public String introduce;
    public List<MobileChannelBindGamesInfo> bindGameInfos;
    public boolean locked;
    public SpeakModal speakModal;
    public String speakModalName;
    public int typingWaitfor;
    public int typingSize;
    public long enterChannelTime;
    public boolean guestAccessLimit;
    public boolean guestAccessLimitBC;
    /**
     * A channel counts as top-level when its topSid is nonzero and its subSid either equals it or
     * is zero. Example: topSid 100 with subSid 100 or 0 gives true; subSid 200, or topSid 0, gives
     * false.
     */
    public boolean isTopSid() {
        long topSid = StringUtils.safeParseLong(this.topSid);
        long subSid = StringUtils.safeParseLong(this.subSid);
        return topSid != 0 && (topSid == subSid || subSid == 0);
    }
    public int onlineNum;
    public int tokenId;
    /** The channel type as the server sends it (1 a recreation hall, 0 a plain channel). */
    public long channelType;


    /**
     * Returns a new list even for empty input, so callers never get null back; null entries are
     * skipped, so the result can be shorter than the input.
     */
    public static List<MobileChannelInfo> parseMobileChannelInfo(List<NewMobileChannelInfo> list) {
        if (FP.empty(list)) {
            return new ArrayList<>(1);
        }

        List<MobileChannelInfo> mobileChannelInfos = new ArrayList<>(list.size());
        MobileChannelInfo mobileChannelInfo;
        NewMobileChannelInfo newMobileChannelInfo;


        for (int index = 0; index < list.size(); index++) {
            newMobileChannelInfo = list.get(index);
            if (newMobileChannelInfo == null) {
                continue;
            }
            mobileChannelInfo = new MobileChannelInfo();
            mobileChannelInfo.channelId = newMobileChannelInfo.channelId;
            mobileChannelInfo.channelName = newMobileChannelInfo.channelName;
            // online is stored as text, so 25 becomes "25".
            mobileChannelInfo.online = String.valueOf(newMobileChannelInfo.onlineUserNum);

            mobileChannelInfo.topSid = newMobileChannelInfo.topSid;
            // Uses the setter rather than the field so the thumbnail cache stays in step with the
            // logo.
            mobileChannelInfo.setChannelLogo(newMobileChannelInfo.channelLogo);
            List<MobileChannelBindGamesInfo> bindGames = newMobileChannelInfo.bindGames;
            if (!FP.empty(bindGames) && bindGames.size() > 0) {
                String gameName = "";
                int bindGameSize = bindGames.size();
                // Names are joined with no separator and empty names are skipped: games "A", ""
                // and "B" give gameName "AB".
                for (int i = 0; i < bindGameSize; i++) {
                    MobileChannelBindGamesInfo bindGamesInfo = bindGames.get(i);
                    if (!FP.empty(bindGamesInfo.bindGameName)) {
                        gameName += bindGamesInfo.bindGameName;
                    }
                }
                mobileChannelInfo.gameName = gameName;
            }
            mobileChannelInfos.add(mobileChannelInfo);
        }
        return mobileChannelInfos;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Authorized while the mic may be opened; otherwise the ticket carries the reason it may
     * not.
     */
    public MicAuth getMicAuth() {
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            return MicAuth.ofAuthorized();
        } else {
            return MicAuth.ofTicket(CoreManager.getCore(GameVoiceStateCore.class).getOpenMicFailedReason());
        }
    }

    /**
     * A null or empty parentSid gives 0, and a NumberFormatException during parsing also falls
     * back to 0; getSubSid and getTopSid follow the same rule.
     */
    public long getParentSid() {
        if (parentSid == null || TextUtils.isEmpty(parentSid)) {
            return 0L;
        }

        try {
            return StringUtils.safeParseLong(parentSid);
        }catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Search indexes 1 and 3 both return channelName and index 2 returns gameName, so channel name
     * and game name are the only indexed texts.
     */
    @Override
    public String getStringIndex1() {
        return channelName;
    }

    @Override
    public String getStringIndex2() {
        return gameName;
    }

    @Override
    public String getStringIndex3() {
        return channelName;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    /**
     * Returns a new ArrayList on each call, so changes to the result do not reach subChannelList.
     */
    public List<MobileChannelInfo> getSubChannelList() {
        return new ArrayList<>(subChannelList);
    }

    public long getSubSid() {
        if (subSid == null || TextUtils.isEmpty(subSid)) {
            return 0L;
        }

        try {
            return StringUtils.safeParseLong(subSid);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public long getTopSid() {
        if (topSid == null || TextUtils.isEmpty(topSid)) {
            return 0L;
        }

        try {
            return StringUtils.safeParseLong(topSid);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }


    /**
     * Never null: a missing name gives "", and surrounding whitespace is removed, so " Lobby "
     * gives "Lobby".
     */
    public String getTrimChannelName() {
        return channelName == null ? "" : channelName.trim();
    }

    @Override
    public String toString() {
        return "MobileChannelInfo{" +
                "subChannelList size=" + FP.size(subChannelList) +
                ", channelLogo='" + channelLogo + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", online='" + online + '\'' +
                ", gameName='" + gameName + '\'' +
                ", serverArea='" + serverArea + '\'' +
                ", topSid='" + topSid + '\'' +
                ", subSid='" + subSid + '\'' +
                ", parentSid='" + parentSid + '\'' +
                ", password='" + password + '\'' +
                ", subChannelCount='" + subChannelCount + '\'' +
                ", subChannelId='" + subChannelId + '\'' +
                ", subChannelName='" + subChannelName + '\'' +
                ", introduce='" + introduce + '\'' +
                ", bindGameInfos=" + bindGameInfos +
                ", locked=" + locked +
                ", speakModal=" + speakModal +
                ", speakModalName='" + speakModalName + '\'' +
                ", typingWaitfor=" + typingWaitfor +
                ", typingSize=" + typingSize +
                ", enterChannelTime=" + enterChannelTime +
                ", guestAccessLimit=" + guestAccessLimit +
                '}';
    }

    /**
     * Uses tokenId, which stays 0 unless it is set.
     */
    @Override
    public int token() {
        return this.tokenId;
    }

    /**
     * Shallow copy through Object.clone: strings, bindGameInfos, speakModal and subChannelList are
     * shared with the original, so changing one of those lists changes both. Returns null only if
     * cloning throws, and that failure is logged.
     */
    @Override
    public MobileChannelInfo clone() {
        try {
            return (MobileChannelInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            MLog.error(this, e);
            return null;
        }
    }

    /**
     * Result of getMicAuth: authorized true with no ticket, or authorized false with ticket
     * holding the reason reported by GameVoiceStateCore.
     */
    public static class MicAuth {
        public boolean authorized;
        public String ticket;

        public MicAuth(boolean authorized) {
            this.authorized = authorized;
        }

        static MicAuth ofAuthorized() {
            MicAuth micAuth = new MicAuth(true);
            micAuth.authorized = true;
            return micAuth;
        }

        static MicAuth ofTicket(String ticket) {
            MicAuth micAuth = new MicAuth(false);
            micAuth.ticket = ticket;
            return micAuth;
        }
    }

    /**
     * Speaking modes, with the numbers 0, 1 and 2 returned by number().
     */
    public static enum SpeakModal {
        Free(0),
        Chair(1),
        MicQueue(2);

        private int mNumber;

        SpeakModal(int number) {
            this.mNumber = number;
        }

        public int number() {
            return mNumber;
        }
    }

}
