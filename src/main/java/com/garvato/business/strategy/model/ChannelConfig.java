/*
 * Holds one channel's configuration and converts it to and from the YypConfig.ChannelConfig
 * message. The message constructor fixes isBigChannel and channelTemplate at 0 and channelId and
 * alias at "", and converToYypConfig writes none of those four back, so a round trip resets them.
 * Theme data passes through the two formatTheme overloads, and copy shares the theme reference.
 * DEFAULT serves as the empty marker and is recognised by identity.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.channel.theme.defaults.DefaultChannelConfig;
import com.garvato.business.user.info.UserChannelView;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.AudioQualityNames;

@DontProguardClass
public class ChannelConfig{

    public final long id;
    public final long topSid;
    public final long subSid;
    public final String channelId;
    public final String alias;
    public final int channelType;
    public int isBigChannel; // 1 简洁房，非1是普通频道
    public int channelTemplate;
    public int mediaQuality;        // 音质
    public String introduce;     // 频道介绍
    public int dispSwitch;          // 频道在对外展示的状态
    public int micQueueNum;      // 排麦数量
    public int modifyIntroSwitch;   // 修改频道介绍的开关
    public UserChannelView channelTheme;
    public int batSongRole;         // 批量点歌权限
    public int isSendGift;
    /**
     * Not a constructor parameter, so it is 0 after construction, after copy and after message
     * conversion; only direct assignment sets it.
     */
    public int isOpenSeat;
    public long boomRoomTimestamp; // 0-关闭 非0开通
    public String shareUrl;         // 房间的分享地址
    /**
     * Every constructor path assigns this field, so the initializers here and on adminLimit never
     * survive. The values 60 and 10 actually come from the arguments, as DEFAULT passes them.
     */
    public int heartbeatInterval = 60;  //心跳时间
    public int adminLimit = 10;         //管理员上限
    public static final int PLAY_TYPE_OLD = 0;
    public static final int PLAY_TYPE_NEW = 1;
    public int playType = PLAY_TYPE_OLD;
    public YypConfig.ChatMsgNoticeType enterRoomChatMsgNoticeType; // 进房公屏消息类型
    public YypConfig.ChatMsgNoticeType exitRoomChatMsgNoticeType; // 退房公屏消息类型

    /**
     * Traced by position, DEFAULT has ids 0, modifyIntroSwitch 1, isSendGift 1, micQueueNum 4,
     * boomRoomTimestamp 0, introduce, channelId and alias null, shareUrl "", both notice types
     * allShow, heartbeat 60, adminLimit 10 and the old play type. Its fields are mutable and
     * shared, and a copy of it no longer counts as empty.
     */
    public static final ChannelConfig DEFAULT = new ChannelConfig(0L,0L,0L,0,0,0,null,
            null,null,0,1,new DefaultChannelConfig(),0,1,0,4,0,"",
            YypConfig.ChatMsgNoticeType.allShow,
            YypConfig.ChatMsgNoticeType.allShow, 60, 10, PLAY_TYPE_OLD);

    public ChannelConfig(long id, long topSid, long subSid, int isBigChannel, int channelTemplate, int mediaQuality,
                         String introduce, String channelId, String alias, int dispSwitch,
                         int modifyIntroSwitch, UserChannelView channelTheme,
                         int batSongRole, int isSendGift, int channelType,
                         int micQueueNum, long boomRoomTimestamp, String shareUrl,
                         YypConfig.ChatMsgNoticeType enterRoomChatMsgNoticeType,
                         YypConfig.ChatMsgNoticeType exitRoomChatMsgNoticeType,
                         int heartbeatInterval, int adminLimit, int playType){
        this.id = id;
        this.topSid = topSid;
        this.subSid = subSid;
        this.isBigChannel = isBigChannel;
        this.channelTemplate = channelTemplate;
        this.mediaQuality = mediaQuality;
        this.introduce = introduce;
        this.channelId = channelId;
        this.alias = alias;
        this.dispSwitch = dispSwitch;
        this.modifyIntroSwitch = modifyIntroSwitch;
        this.channelTheme = channelTheme;
        this.batSongRole = batSongRole;
        this.isSendGift = isSendGift;
        this.channelType = channelType;
        this.micQueueNum = micQueueNum;
        this.boomRoomTimestamp = boomRoomTimestamp;
        this.shareUrl = shareUrl;
        this.enterRoomChatMsgNoticeType = enterRoomChatMsgNoticeType;
        this.exitRoomChatMsgNoticeType = exitRoomChatMsgNoticeType;
        this.heartbeatInterval = heartbeatInterval;
        this.adminLimit = adminLimit;
        this.playType = playType;
    }

    /**
     * Every field comes from the message except the four noted above. A null introduce becomes "",
     * and the message theme is wrapped by formatTheme into a ChannelThemeAdapter.
     */
    public ChannelConfig(YypConfig.ChannelConfig config) {
        this(config.getId(), config.getSid(), config.getSsid(), 0, 0,
            config.getMediaQuality(), config.getIntroduce() == null ? "" : config.getIntroduce(), "", "",
            config.getDispSwitchValue(), config.getModifyIntroSwitchValue(),
            formatTheme(config.getChannelTheme()), config.getBatSongRole(),
            config.getIsSendGiftValue(), config.getChannelTypeValue(), config.getMicQueueNum(),
            config.getBoomRoomTimestamp(), config.getAndroidShareUrl(),
            config.getEnterRoomChatMsgNoticeType(), config.getExitRoomChatMsgNoticeType(), config.getHeartbeatInterval(),
                config.getAdminLimit(), config.getPlayType());
    }

    /**
     * channelTheme must be non-null here, because formatTheme calls methods on it. A null
     * introduce is sent as "".
     */
    public YypConfig.ChannelConfig converToYypConfig(){
        YypConfig.ChannelConfig.Builder configBuilder = YypConfig.ChannelConfig.newBuilder()
                .setId(id)
                .setSid(topSid)
                .setSsid(subSid)
                .setMediaQuality(mediaQuality)
                .setIntroduce(introduce == null ? "" : introduce)
                .setDispSwitchValue(dispSwitch)
                .setModifyIntroSwitchValue(modifyIntroSwitch)
                .setChannelTheme(formatTheme(channelTheme))
                .setIsSendGiftValue(isSendGift)
                .setMicQueueNum(micQueueNum)
                .setChannelTypeValue(channelType)
                .setBatSongRole(batSongRole)
                .setBoomRoomTimestamp(boomRoomTimestamp)
                .setAndroidShareUrl(shareUrl)
                .setEnterRoomChatMsgNoticeType(enterRoomChatMsgNoticeType)
                .setExitRoomChatMsgNoticeType(exitRoomChatMsgNoticeType)
                .setHeartbeatInterval(heartbeatInterval)
                .setAdminLimit(adminLimit)
                .setPlayType(playType);
        return configBuilder.build();
    }


    /**
     * 将 YypConfig.ChannelTheme 转为本地主题对象
     */
    public static UserChannelView formatTheme(YypConfig.ChannelTheme channel){
        // The overloads are picked by argument type: this one wraps a message theme, and the
        // private one below builds a message from a local theme.
        return new ChannelThemeAdapter(channel);
    }

    /**
     * 构建 YypConfig.ChannelTheme 对象
     */
    private static YypConfig.ChannelTheme formatTheme(UserChannelView channel){

        // isLiving true maps to black with value 1, false to white with value 0. setColorTypeValue
        // runs last, so its number is what the builder keeps. The other fields map channelName to
        // bgSrc, channelId to iconSrc, topSid to validate, nick to name and uid to id.
        return YypConfig.ChannelTheme.newBuilder()
                .setColorType(channel.isLiving() ? YypConfig.ChannelColorType.black : YypConfig.ChannelColorType.white)
                .setColorTypeValue(channel.isLiving() ? 1 : 0)
                .setBgSrc(channel.getChannelName())
                .setIconSrc(channel.getChannelId())
                .setValidate(channel.getTopSid())
                .setName(channel.getNick())
                .setId(channel.getUid()).build();
    }

    /**
     * Copies values field by field, but channelTheme is the same object, and isOpenSeat resets to
     * 0 because it is not a constructor argument.
     */
    public ChannelConfig copy(){
        return new ChannelConfig(id, topSid, subSid, isBigChannel, channelTemplate,
            mediaQuality, introduce, channelId, alias,dispSwitch, modifyIntroSwitch,
                channelTheme, batSongRole, isSendGift, channelType, micQueueNum,
                boomRoomTimestamp, shareUrl, enterRoomChatMsgNoticeType, exitRoomChatMsgNoticeType,
                heartbeatInterval, adminLimit, playType);
    }

    /**
     * The preference is read from the current user's account store. For subSid 123 the key is
     * "open_mic123", and 0 is returned when nothing has been stored.
     */
    public static long getLastOpen(long subSid){
        return AccountPref.instance(CoreManager.getAuthCore().getUserId()).getLong(
                String.format("open_mic%d", subSid), 0);
    }

    public String getQualityName(){
        return AudioQualityNames.getQualityName(mediaQuality);
    }

    public boolean hasMicPermission() {
        // Falls back to topSid when subSid is 0, so getLastOpen is keyed by whichever id is set.
        long sid = subSid == 0 ? topSid: subSid;
        // For example, boomRoomTimestamp 500 with a stored 500 gives true, while a stored 0 gives
        // false.
        return (boomRoomTimestamp == 0
                // 关闭了，一定有权限
                || (boomRoomTimestamp == getLastOpen(sid)));
                // 开启并且打开时间一样
    }

    /**
     * Uses identity, so an equal-valued copy of DEFAULT is not empty.
     */
    public boolean isEmpty() {
        return this == DEFAULT;
    }

    public boolean isOpenBoom() {
        // Tests > 0, whereas hasMicPermission only treats exactly 0 as closed.
        return boomRoomTimestamp > 0;
    }

    public boolean isSameChannel(long topSid, long subSid) {
        // No subSid fallback here, so (10, 0) and (10, 10) are different channels.
        return this.topSid == topSid && this.subSid == subSid;
    }

    public boolean isSimpleRoom() {
        return isBigChannel  == 1;
    }

    @Override
    public String toString() {
        // The two chat notice types are left out of this text.
        return "ChannelConfig{" +
                "id=" + id +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                ", isBigChannel=" + isBigChannel +
                ", channelTemplate=" + channelTemplate +
                ", mediaQuality=" + mediaQuality +
                ", introduce='" + introduce + '\'' +
                ", channelId='" + channelId + '\'' +
                ", alias='" + alias + '\'' +
                ", dispSwitch=" + dispSwitch +
                ", channelTheme=" + channelTheme +
                ", micQueueNum=" + micQueueNum +
                ", modifyIntroSwitch=" + modifyIntroSwitch +
                ", batSongRole=" + batSongRole +
                ", isSendGift=" + isSendGift +
                ", channelType=" + channelType +
                ", isOpenSeat=" + isOpenSeat +
                ", boomRoomTimestamp=" + boomRoomTimestamp +
                ", shareUrl=" + shareUrl +
                ", heartbeatInterval=" + heartbeatInterval +
                ", adminLimit=" + adminLimit +
                ", playType=" + playType +
                '}';
    }
}
