/*
 * Declares the channel service: joining, leaving and switching channels and sub-channels, password
 * handling, kicks, public-screen notices and messages, online-user requests, channel info updates
 * and mic state. Channel ids are mostly long, though several lookups take them as String.
 */
package com.garvato.business.gamevoice;

import androidx.annotation.NonNull;

import com.yy.mobile.YYHandler;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.chat.item.channelrecitem.ChannelRecommendInfo;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.bean.GeneralBCInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.heartguard.impl.HeartGuardService;
import com.garvato.business.strategy.service.response.AuctionStatusText;
import com.garvato.common.core.CoreService;
import com.bratevik.outlet.SessEvent;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 频道业务管理
 */

public interface IMobileChannelManager extends CoreService {
    /**
     * Joins the channel after a server multi-kick result.
     */
    void joinChannelByKickMulti(long topSid, long subSid, SessEvent.ETSessMultiKick kick);

    /**
     * Three changeSubChannel overloads exist; this one adds a context string, and the others drop
     * it or also drop the password.
     */
    void changeSubChannel(long topSid, long subSid, String context,
                          boolean openOrClose, String password);

    /**
     * Paired with setPasswordSubmitted; this interface states nothing about when the flag resets.
     */
    boolean isPasswordSubmitted();

    long getCurrentSubChannelSid();

    /**
     * 踢出频道
     */
    void kickOff(long topSid, long subSid, long uid, int secs, byte[] reason);

    /**
     * Takes a uid, a subSid, a guestSid and an isGuest flag; both sid arguments are long, so their
     * order matters.
     */
    void tuoren(long uid, long subSid, long guestSid, boolean isGuest);

    /**
     * 在公屏插入系统提示，uid不为0时关联该用户
     */
    void sendNotice(String notice, long uid);

    long getCurrentTopSid();

    /**
     * 用于过滤消息
     */

    void addAuctionMessage(@NonNull AuctionStatusText status, long uid);

    Observable<GeneralBCInfo> queryGeneralBcInfo();

    /**
     * Argument order is pos, num, subSid, topSid, whereas reqChannelOnlineUsers takes topSid
     * before subSid; all are long, so a swap compiles silently.
     */
    void requestOnlineUserList(int pos, int num, long subSid, long topSid);

    void reqChannelOnlineUsers(int pos, int num, long topSid, long subSid, String ctx);

    /**
     * 热门频道信息
     */
    void onGeneralBCInfo(GeneralBCInfo generalBCInfo);

    /**
     * 解散子频道
     */
    void dismissSubChannel(long topSid, long subSid);

    void addHeartResultToChannelMsg(long uid, String nickName, String avatarUrl, String anchorName);

    /**
     * Takes the ids as Strings, unlike joinChannel and changeSubChannel.
     */
    void requestSubChannelInfo(String topSid, String subSid);

    /**
     * Two ChannelState getters exist; this one is named for login use.
     */
    ChannelState getChannelStateForLogin();

    ChannelState getChannelState();

    void addHeartGuardRunningMessage();

    void setVisitMicLimit(String time);

    void addRecommendMessage(List<ChannelRecommendInfo> recommendInfoList);

    /**
     * Plain join with ids only; joinChannelByKickMulti also passes the multi-kick event.
     */
    void joinChannel(long topSid, long subSid);

    void sendNotice(String message);

    /**
     * Both sendMessage forms return a boolean; the second adds a map of extra fields keyed by
     * Integer.
     */
    boolean sendMessage(String message);

    boolean sendMessage(String message, Map<Integer, String> extras);

    /**
     * 更新频道信息
     */
    void updateChannelInfo(MobileChannelInfo channelInfo);

    void createSubChannel(MobileChannelInfo info);

    /**
     * Lookup by a String subSid, like the second argument of fetchChannelUrl.
     */
    MobileChannelInfo findChannelBySubSid(String subSid);

    boolean isTempChannel(long topSid);

    void setChannelInfo(String name, String logoUrl);

    /**
     * The role is available as an int here and as a MobileChannelRole from getCurrentUserRole.
     */
    int getCurrentMemberRole();

    void addAuctionWarningMessage();

    MobileChannelRole getCurrentUserRole();

    MobileChannelInfo getCurrentMobileChannelInfo();

    void changeVisitMaxTextLimit(int textLimit);

    boolean isCurrentChannel(MobileChannelInfo info);

    /**
     * Password variant of joinChannel; joinMicRoom takes only a topSid.
     */
    void joinChannelWithPassword(long topSid, long subSid, String password);

    void setPasswordSubmitted(boolean submitted);

    boolean isAutoJoinEnabled();

    void joinMicRoom(long topSid);

    boolean isParentChannel(MobileChannelInfo info);

    void changeMicTime(long micTime);

    Maybe<String> fetchChannelUrl(long currentTopSid, String subSid);

    void changeSubChannel(long topSid, long subSid, boolean open, String password);

    void changeSubChannel(long topSid, long subSid, boolean open);

    boolean isMicOpened();

    /**
     * Needs the modifier uid, the target SpeakModal and a context string;
     * onChangeMobileChannelModeSuccess in IGameVoiceClient uses the same SpeakModal type.
     */
    void changeChannelMode(long modifierUid, MobileChannelInfo.SpeakModal speakModal, String context);

    boolean isChannelOwner();

    void leaveChannel();

    void queryCurrentMobileChannelInfo(boolean notify, long topSid);

    void updateInOutSetting(long uid, int role);

    /**
     * sidType is passed through to the message's sendType as given.
     */
    void addLotteryChannelMessage(long uid, String nickName, long sid, int sidType);

    void requestUserPermission(long topSid, long subSid);

    boolean isRestoringChannel();

    ChannelInfo getCurrentChannelInfo();

    ChannelComponents getChannelComponent();

    /** The heart-guard state of the channel, created on first use. */
    HeartGuardService getHeartGuardService();

    /**
     * Shorter overload taking only position and count.
     */
    void requestOnlineUserList(int pos, int num);

    /**
     * 修改频道属性
     */
    void reqChangeChannelInfo(String context, ChannelInfoChangeParam param);

    void addHeartGuardStartMessage(String nick);

    void requestChannelUsers(List<Long> uids, String context);

    void updateChannelTitle(String channelName);

    void refreshChannelData();

    YYHandler getHandler();

    void updateMicState();
}
