package com.garvato.business.call.callserver;

import com.garvato.business.call.bean.CallBgInfo;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallLoveInfo;
import com.garvato.business.call.bean.CallRewardTaskDoneInfo;
import com.garvato.business.call.bean.CallRewardTaskInfo;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.call.bean.EmojiInfo;
import com.garvato.business.call.bean.PrivateCallRelationInfo;
import com.garvato.business.call.bean.SelectCallBgInfo;
import com.garvato.business.strategy.YypResponse;

import java.util.List;

import io.reactivex.l;

/**
 * Contract shared by the Yyp and HTTP transports; each call returns an RxJava single-value stream
 * and sends nothing until subscribed.
 */
public interface CallServerHandler {

    l<Long> getInviteNum();

    l<String> applyCardInvite(long beInviteUid);

    l<String> handleCardInvite(long inviteUid, int op);

    /**
     * Fire-and-forget: there is no result, so callers cannot tell whether the cancel reached the
     * server.
     */
    void cancelMatch(long myUid);

    l<PrivateCallRelationInfo> getRelation(long toUid);

    l<List<CallBgInfo>> getCallBgs();

    l<List<CallInviteInfo>> getInvites();

    l<List<EmojiInfo>> getEmojis();

    l<CallCardInfo> getMyCard();

    l<List<CallCardInfo>> getCardInvites();

    l<SelectCallBgInfo> sendCallBgImg(long toUid, String bgImg);

    l<CallLoveInfo> getLoveInfo(long toUid, long loveNum);

    l<CallRewardTaskInfo> getRewardTasks(String hdid);

    /**
     * Only activityId and taskId are read from info, so it must not be null.
     */
    l<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo info, String hdid);

    l<YypResponse<String>> receiveReward(long activityId, long id, String hdid);

    l<YypResponse<String>> sendEmoji(EmojiBcInfo emojiBcInfo);
}
