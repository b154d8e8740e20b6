/*
 * Declares the callbacks through which game-voice results reach listeners: channel joins and
 * leaves, user lists, mic and speaker state, channel config, sub-channel edits, bound games, music
 * scanning, kicks and scheduling. It extends ICoreClient. notifyCoreEvent, as used in this
 * package, names its target method as a string, so renaming a method here is not checked by the
 * compiler at such call sites.
 */
package com.garvato.business.gamevoice;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelOneChat0neMessage;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.gamevoice.api.MobileChannelMemberInfo;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.channel.MusicInfo;
import com.garvato.business.gamevoice.channel.MusicItemInfo;
import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.business.jsonp.protocols.gamevoice.ReqDelSubChannel;
import com.garvato.business.jsonp.protocols.gamevoice.RspCloseMicrophone;
import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.ChannelScheduleResult;
import com.garvato.business.strategy.model.CloseMicInfo;
import com.garvato.business.strategy.service.CountLeftResult;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;
import com.bratevik.outlet.SessEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * game voice 回来的客户端
 */
public interface IGameVoiceClient extends ICoreClient {
    /**
     * Three strings with no named roles; keep their order in step with every caller.
     */
    void onGmSvcCoreParseError(String s, String s1, String s2);


    void onGetNoNetwork();

    void updateSaveBindGameError();


    /**
     * Several callbacks here pass a branch string with their result; this one pairs it with a page
     * index and that page's users.
     */
    void onGetPageUsers(String branch, int nPageIndex, List<ChannelUserInfo> userinfos);


    /**
     * Result and CoreError arrive in the same call, as also in onGetChannelUsers, onGetOnlineUids
     * and updateAllMyChannelList.
     */
    void onRequestJoinChannel(ChannelInfo result, CoreError error);


    void onGetChannelInfo(ChannelInfo result);


    void onGetChannelUsers(List<ChannelUserInfo> users, String branch, CoreError error);

    //服务器推送过来的在线用户
    void onPushOnlineUser(int[] subChannelCum, List<ChannelUserInfo> users);


    void onGetOnlineUids(List<Long> uids, String branch, CoreError error);


    void onGetOnlineUsers(List<ChannelUserInfo> result);



    void onGetChangedOnlineUsers(@NonNull Set<Long> changeUids, List<ChannelUserInfo> offlineUsers);

    void onGetChannelMusicList(boolean success, List<MusicInfo> musicInfoList);


    /**
     * Gets only the ids; onJoinFail carries a reason and a CoreError, and onLeaveChannel takes
     * nothing.
     */
    void onJoinChannel(long topSid, long subSid);

    void onJoinFail(String reason, CoreError error);

    void onLeaveChannel();

    void updateSubchannelList();

    void updateSearchSubchannelList();

    /*
     * 更新当前登录用户的频道角色
     */
    void updateCurLoginUserRole(MobileChannelRole role);

    void updateKickOffOnlineUser(long full_uid);

    /*
     * 刷新收藏列表
     */
    void updateFavList();

    /**
     * Carries the uid whose list it is, the list, an error and a branch string.
     */
    void updateAllMyChannelList(long uid, List<MobileGameInfo> channelList, CoreError error, String branch);

    void updateDelBindGame();


    void updateSaveBindGame();

    void updateMobileChannelInfo(MobileChannelInfo result);

    void updateMobileChannelAdminList(String branch, LongSparseArray<MobileChannelMemberInfo> adminList);

    /**
     * Takes just a boolean, named channelInfo, with no channel data.
     */
    void updatesubchannelinfo(boolean channelInfo);


    /**
     * Elements are typed Object, so listeners must cast each entry themselves.
     */
    void updateQueueMicSpeakerList(LinkedList<Object> lst);

    /**
     * @param newActionName 改变频道模式的成功返回
     */
    void onChangeMobileChannelModeSuccess(MobileChannelInfo.SpeakModal newActionName);

    void onChangeMobileChannelModeFail();

    /**
     * 频道在线人数更新
     */
    void onUpdateOnlineUserNum(int gvOnlineUserNum);

    void onUpdateOnlineUserInfoList(List<UserInfo> userInfos);


    void closeMicrophoneFail();

    /**
     * The success callback carries the RspCloseMicrophone, while closeMicrophoneFail carries
     * nothing.
     */
    void closeMicrophoneSucceeded(RspCloseMicrophone response);

    void updateMicStatus(boolean isMicOpened);


    void onQueryHotGameList(List<MusicItemInfo> result);


    /**
     * Two separate no-argument failure callbacks exist for mobile channel info; they are distinct
     * methods and must be told apart by name.
     */
    void updateMobileChannelInfoError();


    void updateMobileChannelInfoFail();

    /**
     * 扫描本地音乐进度
     */
    void onScanProgressUpdate(int progress);


    /**
     * Delivers scanned files as a Set, so duplicates collapse by LocalMusicFile equality.
     */
    void onScanLocalMusicList(Set<LocalMusicFile> localMusicFileSet);


    void onUpdateSubChannelOnlineUserNum();

    void onGetSpeakingUsers(AudioVolume audioVolume);


    /**
     * Success echoes the ReqDelSubChannel request; failure carries no detail.
     */
    void delGameVoiceSubChannelSuccess(ReqDelSubChannel reqDelSubChannel);

    void delGameVoiceSubChannelFail();

    /**
     * Takes the raw multi-kick event, while onMultiKickNotify gets only a text.
     */
    void onKickMulti(SessEvent.ETSessMultiKick etSessMultiKick);


    void onMultiKickNotify(String text);

    /**
     * 当前频道配置变更
     */
    void onOnCurrentChannelConfigChanged(ChannelConfig config);

    /**
     * 设置频道模板结果
     */
    void onSetChannelTemplate(boolean setTemplateSuccess, ChannelConfig setTemplateOption);

    /**
     * 频道升级结果
     */
    void onUpgradeChannel(boolean upgradeChannelSuccess, ChannelConfig upgradeBoostSpeed);

    /**
     * 当前频道升级成功
     */
    void onCurrentChannelUpgraded();

    /*切换到无密码子频道*/
    void onChangeSubWithoutPwd(long currentTopId, long subChannelId);

    /**
     * 频道发送消息的反馈
     */
    void onChatSendChannelOneChat0neMessageFeedbackTips(int code, SparseArray<byte[]> resbody, ChannelOneChat0neMessage message, List<ChannelOneChat0neMessage> messages);

    /**
     * 更新频道ChannelOneChat0neMessage
     */
    void updateChannelOneChat0neMessage(ChannelOneChat0neMessage message, List<ChannelOneChat0neMessage> messages);

    /**
     * 获取当前频道配置失败
     */
    void onFetchCurrentConfigFailed(@NonNull ChannelConfig currentChannelConfig);

    /**
     * 子频道密码校验结果
     */
    void validateSubChannelPasswordResult(boolean valid);


    void onRequestLeagueTeamInfoSuccess(SociatyTeam result);


    void onRequestLeagueTeamInfoFail();

    void onSpeakerShutUp(long expirePTS);


    /**
     * Each of these scheduling callbacks pairs a success flag with a result object;
     * onScheduleResult also gets a message string.
     */
    void onGetScheduleLeftCount(boolean success, CountLeftResult countLeftResult);


    void onScheduleResult(boolean success, ChannelScheduleResult channelScheduleResult, String msg);

    /**
     * 批量上麦成功
     */
    void onBatchScheduleSuccess();

    void onBatchCloseMicResult(CloseMicInfo closeMicInfo);


    void onChannelChanged(ChannelInfo channelInfo);


    void onChatSendMessageFeedbackTips(String tips);


    void onChannelKickoff(SessEvent.ETSessKickoff result);

    /**
     * Passes the scheduled flag with the top and sub channel ids it applies to.
     */
    void onChannelScheduled(boolean scheduled, long scheduletTopSid, long scheduledSubSid);

    /**
     * These failure callbacks carry a text, while updateSaveBindGameError takes none.
     */
    void updateDelBindGameFail(String text);

    void updateSaveBindGameFail(String text);
}
