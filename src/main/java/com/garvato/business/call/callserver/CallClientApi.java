package com.garvato.business.call.callserver;

import android.content.Context;

import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.bean.CallBgInfo;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInviteUCInfo;
import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.call.bean.PrivateCallRelationInfo;
import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.strategy.YypResponse;
import com.garvato.common.core.CoreService;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * Client-facing call service; it adds match control, token and URL helpers and download callbacks
 * on top of the server calls.
 */
public interface CallClientApi extends CoreService {

    //----------------ServerAPI---------------//
    void setMatchMode(int mode);

    String getMyCallAudioPath();

    String getVoiceCachePath(String url);

    String getDynamicAudioFilePath();

    void setInviteNum(long inviteNum);

    /**
     * 开始匹配
     */
    Maybe<PbResponse> startMatch();

    Maybe<CallLoveInfo> getLoveInfo(long toUid, long loveNum);

    Maybe<PbResponse> sendMatchAck(long uid);

    Maybe<PbResponse> getMatchResult();

    /**
     * 停止匹配
     */
    Maybe<PbResponse> stopMatch();

    /**
     * 取消匹配
     */
    void cancelMatch(long fuid);

    Maybe<PrivateCallRelationInfo> queryCallRelation(long toUid);

    Maybe<SelectCallBgInfo> sendCallBgImg(long toUid, String bgImg);

    Maybe<String> applyCardInvite(long beInviteUid);

    Maybe<String> handleCardInvite(long inviteUid, int op);

    Maybe<Long> queryInviteNum();

    /**
     * The tag color of a game (play) name; unknown names get the default color.
     */
    int getGameTagColor(String playName);

    Maybe<List<CallBgInfo>> getCallBgs();

    Maybe<List<CallInviteInfo>> queryCallHistory();

    Maybe<List<EmojiInfo>> queryEmojiList();

    Maybe<List<CallCardInfo>> getCardInvites();

    Maybe<CallCardInfo> getMyCallCard();

    /**
     * Push events from the matching service, delivered as a stream rather than a single result.
     */
    Flowable<PbPush> observeMatchAckNotice();

    //----------------Common ---------------//
    Maybe<CallRewardTaskInfo> queryRewardTasks(String hdid);

    Maybe<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo rewardTaskInfo,String hdid);

    Maybe<YypResponse<String>> requestReward(long activityId,long id,String hdid);

    /**
     * Match success push events, kept next to observeMatchAckNotice.
     */
    Flowable<PbPush> observeMatchSuccessNotice();


    //----------------RegisterDownloadSuccess---------------//
    /**
     * Plays the voice at url, from the local cache when it is there, otherwise after downloading it there.
     */
    void playVoice(String url, PlayDownloadCallback callback);

    /**
     * Plays a local voice file.
     */
    void playFile(String path, PlayDownloadCallback callback);

    //----------------发送并接收消息---------------//
    /**
     * 增添邀约消息
     */
    void addInvite(CallInviteInfo callInviteInfo);

    /**
     * 增添邀约信息
     */
    void addInviteUc(CallInviteUCInfo callInviteUCInfo);

    Maybe<YypResponse<String>> sendEmoji(EmojiBcInfo emojiBcInfo);


    /**
     * Reports the current location to the server; neither argument is used.
     */
    void reportLocation(Context context, boolean enable);

}
