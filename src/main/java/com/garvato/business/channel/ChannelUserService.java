package com.garvato.business.channel;

import androidx.annotation.NonNull;

import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * 与频道用户相关的逻辑
 */
public interface ChannelUserService extends CoreService {

    /**
     * 下麦
     */
    boolean leaveMic(String ctx, long topSid);

    /**
     * 自己是否在麦序上
     */
    boolean isOnMic();

    /**
     * 邀请用户连麦（不在麦序上的先抱上麦）
     */
    void inviteMultiMic(long topSid, long uid);

    /**
     * Whether an admin may invite the given user into multi-mic: the mic list is not empty and the
     * user is neither its head nor in multi-mic.
     */
    boolean canInviteMultiMic(long uid);

    boolean canDoubleMicTime(long uid);

    boolean isUserOnMic(long uid);

    boolean canCancelMultiMic(long uid);

    String getOpenMicFailedReason();

    boolean isInSubChannel();

    boolean hasMicSpeakPermission();

    /**
     * Forbids or allows the given channel user to type.
     */
    void disableUserTyping(@NonNull ChannelUserInfo userInfo,boolean disable);

    void dragUserToMic(String ctx,long topSid, long uid);

    void kickOffMic(String ctx,long topSid, long uid);

    void doubleMicTime(String ctx,long topSid);

    boolean joinMic(String ctx,long topSid);

    /**
     * Whether the user menu may offer to take the given user off the mic (kickOffMic).
     */
    boolean canKickOffMic(@NonNull ChannelUserInfo userInfo);

    boolean canAddToBossSeat(@NonNull ChannelUserInfo userInfo);

    boolean canDragUserToMic(@NonNull ChannelUserInfo userInfo);

    List<ChannelUserInfo> getMicUsers();

    void notifyMicList();

    boolean isChannelLocked();

    /**
     * Reports whether the given user heads the mic list.
     */
    boolean isTopMic(long uid);

    /**
     * @param topSid 频道的顶级频道id
     * @param uid 取消连麦的用户
     */
    void cancelMultiMic(long topSid,long uid);

    /**
     * The uids in multi-mic, given at once and again after every change.
     */
    io.reactivex.Observable<List<Long>> getMultiMicUids();
}
