/*
 * Declares the operations each transport behind CallServerApi must provide: mostly asynchronous
 * Maybe requests for invites, cards, backgrounds, emojis, love values and reward tasks, plus a
 * void cancelMatch. YypCallHandler implements all of them with Yyp requests. HttpCallHandler
 * implements cancelMatch and getEmojis over HTTP and forwards the rest, so callers get the same
 * result types from either handler.
 */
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

import io.reactivex.Maybe;

public interface CallServerHandler {

    Maybe<Long> getInviteNum();

    Maybe<String> applyCardInvite(long beInviteUid);

    Maybe<String> handleCardInvite(long inviteUid, int op);

    /**
     * Returns nothing; neither implementation reports back whether the cancel succeeded.
     */
    void cancelMatch(long myUid);

    Maybe<PrivateCallRelationInfo> getRelation(long toUid);

    Maybe<List<CallBgInfo>> getCallBgs();

    Maybe<List<CallInviteInfo>> getInvites();

    Maybe<List<EmojiInfo>> getEmojis();

    Maybe<CallCardInfo> getMyCard();

    Maybe<List<CallCardInfo>> getCardInvites();

    Maybe<SelectCallBgInfo> sendCallBgImg(long toUid, String bgImg);

    Maybe<CallLoveInfo> getLoveInfo(long toUid, long loveNum);

    Maybe<CallRewardTaskInfo> getRewardTasks(String hdid);

    Maybe<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo info, String hdid);

    Maybe<YypResponse<String>> receiveReward(long activityId, long id, String hdid);

    Maybe<YypResponse<String>> sendEmoji(EmojiBcInfo emojiBcInfo);
}
