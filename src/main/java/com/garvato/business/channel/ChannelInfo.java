package com.garvato.business.channel;

import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel (top channel or sub channel) as the signal session describes it: ids, name, mode,
 * type and the limits set for guests. ChannelInfoUtils fills it from the channel properties;
 * GameVoiceCoreImpl keeps the current one and resets it on leaving.
 */
@DatabaseTable(tableName = "Channel_Info")
public class ChannelInfo extends ChannelLogoBase implements Cloneable, Serializable {

    public enum ChannelMode {
        Free_Mode,
        ADMIN_Mode,
        MicQueue_Mode
    }

    public enum ChannelType {
        NULL_TYPE,
        Base_Type,
        Ent_Type,
        Game_Type,
        Ent_1931_Type
    }

    @DatabaseField(generatedId = true)
    public long id;
    @DatabaseField
    public long topASid;
    @DatabaseField
    public long topSid;
    @DatabaseField
    public long subSid;
    @DatabaseField
    public long parentSid;
    @DatabaseField
    public String channelId;
    @DatabaseField
    public String channelName;
    @DatabaseField
    public String channelTopName;
    @DatabaseField
    public String subChannelName;
    @DatabaseField
    public String templateid;
    @DatabaseField
    public int order;

    public ChannelMode channelMode = ChannelMode.Free_Mode;
    public ChannelType channelType = ChannelType.NULL_TYPE;
    public boolean hasPassWord;
    public boolean isRootChannel;
    public boolean is1931Type;
    public int micTime;
    public long enterChannelTime;

    public boolean guestAccessLimit;
    public boolean isGuestLimited;
    public int guestWaitingTime;
    public int guestMaxLength;
    public boolean needBindMobile;
    public boolean forbidGuestSendUrl;
    public boolean forbidMemberSendUrl;
    public boolean forbidGuestVoice;
    public boolean guestJoinMaixu;
    public boolean isTxtLimit;
    public int txtLimitTime;
    public boolean guestTxtLimit;
    public int typingWaitfor;

    public List<ChannelInfo> subChannelList = new ArrayList<>();

    public long getTopSid() {
        return topSid;
    }

    public long getSubSid() {
        return subSid;
    }

    /**
     * Back to the state of a new ChannelInfo: no channel.
     */
    public void reset() {
        ChannelInfo empty = new ChannelInfo();
        id = empty.id;
        topASid = empty.topASid;
        topSid = empty.topSid;
        subSid = empty.subSid;
        parentSid = empty.parentSid;
        channelId = empty.channelId;
        channelName = empty.channelName;
        channelTopName = empty.channelTopName;
        subChannelName = empty.subChannelName;
        templateid = empty.templateid;
        order = empty.order;
        channelMode = empty.channelMode;
        channelType = empty.channelType;
        hasPassWord = empty.hasPassWord;
        isRootChannel = empty.isRootChannel;
        is1931Type = empty.is1931Type;
        micTime = empty.micTime;
        enterChannelTime = empty.enterChannelTime;
        guestAccessLimit = empty.guestAccessLimit;
        isGuestLimited = empty.isGuestLimited;
        guestWaitingTime = empty.guestWaitingTime;
        guestMaxLength = empty.guestMaxLength;
        needBindMobile = empty.needBindMobile;
        forbidGuestSendUrl = empty.forbidGuestSendUrl;
        forbidMemberSendUrl = empty.forbidMemberSendUrl;
        forbidGuestVoice = empty.forbidGuestVoice;
        guestJoinMaixu = empty.guestJoinMaixu;
        isTxtLimit = empty.isTxtLimit;
        txtLimitTime = empty.txtLimitTime;
        guestTxtLimit = empty.guestTxtLimit;
        typingWaitfor = empty.typingWaitfor;
        subChannelList = empty.subChannelList;
        setChannelLogo(null);
    }

    /**
     * A copy for listeners: the sub channel list is copied too, so a later reset of this one does
     * not reach it.
     */
    @Override
    public ChannelInfo clone() {
        try {
            ChannelInfo copy = (ChannelInfo) super.clone();
            copy.subChannelList = subChannelList == null ? null : new ArrayList<>(subChannelList);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "ChannelInfo{topASid=" + topASid + ", topSid=" + topSid + ", subSid=" + subSid
                + ", parentSid=" + parentSid + ", channelName='" + channelName + '\''
                + ", channelTopName='" + channelTopName + '\'' + ", templateid='" + templateid + '\''
                + ", order=" + order + ", channelMode=" + channelMode + ", channelType=" + channelType
                + ", hasPassWord=" + hasPassWord + ", isRootChannel=" + isRootChannel
                + ", channelLogo='" + channelLogo + '\'' + '}';
    }
}
