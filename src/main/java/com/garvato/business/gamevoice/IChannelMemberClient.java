/*
 * Declares mic-queue, speaker-mode, kick and role queries for channel members; each mic and
 * speaker action reports back through an IMicOperationCallback. Most actions come in pairs, one
 * taking an explicit roleType and one without it.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;
import com.bratevik.outlet.SessEvent;

import java.util.List;

/**
 * 频道成员相关操作
 */
public interface IChannelMemberClient extends CoreService {
    void updateSubChannelRollers(List<SessEvent.SubChannelRoler> rollers);

    /**
     * 排麦，上麦
     */
    void requestMicrophone(long topSid, long subSid, long uid, int roleType, IMicOperationCallback listener);

    /**
     * Argument order here is topSid, subSid, uid, while the speaker-mode methods take uid first;
     * all are long, so a swapped order still compiles.
     */
    void requestMicrophone(long topSid, long subSid, long uid, IMicOperationCallback listener);

    void onMemberUpdated(SessEvent.ETSessUpdateChanelMember result);


    /**
     * 下麦,取消排麦
     */
    void releaseMicrophone(long topSid, long subSid, long uid, int roleType, IMicOperationCallback listener);

    void releaseMicrophone(long topSid, long subSid, long uid, IMicOperationCallback listener);

    /**
     * 申请演讲者模式
     */
    void requestSpeakerMode(long uid, long topSid, long subSid
            , int roleType, IMicOperationCallback listener);

    void requestSpeakerMode(long uid, long topSid, long subSid, IMicOperationCallback listener);

    /**
     * 获取当前演讲者数目
     *
     * @return 当前演讲者数目
     */
    int getSpeakerCount();

    /**
     * 取消演讲者模式
     */
    void cancelSpeakerMode(long uid, long topSid, long subSid, int roleType, IMicOperationCallback listener);

    void cancelSpeakerMode(long uid, long topSid, long subSid, IMicOperationCallback listener);

    /**
     * 踢人
     */
    void kickMember(long operator, long topSid, long subSid, IMicOperationCallback listener);

    boolean isChannelLocked();

    boolean isChannelMicOpen();

    boolean isMemberOnMic(long uid, long memberUid);

    boolean isAdmin();

    /**
     * Returns the role as a plain int for the given channel pair, unlike the MobileChannelRole
     * that IMobileChannelManager also offers.
     */
    int getMemberRole(long topSid, long subSid);

    public boolean isSpeaking();

    public boolean isGameVoiceEnabled();
}
