/*
 * Routes private-call server operations through one of two CallServerHandler implementations, each
 * created on first request and then reused by this instance. YypCallHandler builds a new request
 * object for each call and fills its Data from the arguments. It sends the request through
 * YypRequestCenter and maps the response with a mapper class that holds the handler as its owner.
 * HttpCallHandler forwards every call except cancelMatch and getEmojis to the same YypCallHandler
 * that getYypHandler returns, so both paths share one instance. All results come back as Maybe
 * streams except cancelMatch, which returns nothing.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.util.log.MLog;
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
import com.garvato.business.ent.gamevoice.IGmSvcCore;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.BaseApiHandler;
import com.garvato.business.strategy.YypResponse;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.req.CompleteRewardTaskReq;
import com.garvato.business.strategy.service.req.EsMatchCancleReq;
import com.garvato.business.strategy.service.req.GetRewordTasksReq;
import com.garvato.business.strategy.service.req.PlayHouseEmojisReq;
import com.garvato.business.strategy.service.req.PlayHouseSendEmojiReq;
import com.garvato.business.strategy.service.req.PrivateCallInfosReq;
import com.garvato.business.strategy.service.req.ReceiveRewardReq;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteNumResp;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgResp;
import com.garvato.business.strategy.service.resp.PrivateCallInfosResp;
import com.garvato.business.strategy.service.resp.PrivateCallMyCardResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInvitesResp;
import com.garvato.business.strategy.service.resp.PrivateCallBgImgSendResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteApplyResp;
import com.garvato.business.strategy.service.resp.PrivateCallIncrLoveResp;
import com.garvato.business.strategy.service.resp.PrivateCallCardInviteOPResp;
import com.garvato.business.strategy.service.resp.DiamondGetTaskInfoResp;
import com.garvato.business.strategy.service.resp.DiamondFinishTaskResp;
import com.garvato.common.core.CoreManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

public class CallServerApi extends BaseApiHandler<CallServerHandler> {

    /**
     * Log tag that the HTTP callbacks in this package also use, as CallServerApi.TAG.
     */
    final static String TAG = "CallApi";
    /**
     * Set on the first getYypHandler call and kept, so later calls and HttpCallHandler's
     * forwarding all reach the same object.
     */
    private CallServerHandler yypHandler;
    /**
     * Set on the first getHttpHandler call and returned unchanged afterwards.
     */
    private CallServerHandler httpHandler;

    @Override
    public CallServerHandler getHttpHandler() {
        // The null check creates the handler only once; every later call returns the stored
        // instance.
        if (httpHandler == null) {
            httpHandler = new HttpCallHandler();
        }
        return httpHandler;
    }

    @Override
    public CallServerHandler getYypHandler() {
        // Same lazy pattern as getHttpHandler; HttpCallHandler relies on it to reach one shared
        // Yyp handler.
        if (yypHandler == null) {
            yypHandler = new YypCallHandler();
        }
        return yypHandler;
    }

    /**
     * Each method creates a fresh request, copies the arguments into its Data, sends it with
     * YypRequestCenter.sendPbRequest (getRelation uses sendRequest) and converts the raw response
     * with a mapper built on this handler.
     */
    final class YypCallHandler implements CallServerHandler {


        @Override
        public Maybe<Long> getInviteNum() {
            // The request carries no data; CallCardInviteNumMapper turns the response into the
            // count.
            PrivateCallCardInviteNumReq req = new PrivateCallCardInviteNumReq();
            return YypRequestCenter.getInstance().<PrivateCallCardInviteNumReq, PrivateCallCardInviteNumResp>sendPbRequest(req).map(new CallCardInviteNumMapper(this));
        }

        @Override
        public void cancelMatch(long myUid) {
            // The request is built with no fields and sent through the IGmSvcCore service rather
            // than YypRequestCenter, so no response reaches the caller.
            EsMatchCancleReq req = new EsMatchCancleReq();
            CoreManager.getCore(IGmSvcCore.class).sendYypRequest(req);
        }

        @Override
        public Maybe<PrivateCallRelationInfo> getRelation(long toUid) {
            PrivateCallRelationReq req = new PrivateCallRelationReq();
            req.setData(new PrivateCallRelationReq.Data(toUid));
            // Unlike the other methods, this uses sendRequest rather than sendPbRequest and
            // unwraps the result with getData inline instead of a mapper class.
            return YypRequestCenter.getInstance().<PrivateCallRelationReq, PrivateCallRelationInfo>sendRequest(req).map(r -> r.getData());
        }

        @Override
        public Maybe<List<CallBgInfo>> getCallBgs() {
            return YypRequestCenter.getInstance().<PrivateCallBgImgReq, PrivateCallBgImgResp>sendPbRequest(new PrivateCallBgImgReq()).map(new CallBgImgMapper(this));
        }

        @Override
        public Maybe<List<CallInviteInfo>> getInvites() {
            PrivateCallInfosReq req = new PrivateCallInfosReq();
            // Data is built with the fixed value 100 on every call.
            req.setData(new PrivateCallInfosReq.Data(100));
            return YypRequestCenter.getInstance().<PrivateCallInfosReq, PrivateCallInfosResp>sendPbRequest(req).map(new CallInfosMapper(this));
        }

        @Override
        public Maybe<List<EmojiInfo>> getEmojis() {
            PlayHouseEmojisReq req = new PlayHouseEmojisReq();
            // The response type is a generic YypResponse; EmojiListMapper turns a failed response
            // into an empty list instead of an error.
            return YypRequestCenter.getInstance().<PlayHouseEmojisReq, YypResponse<List<EmojiInfo>>>sendPbRequest(req).map(new EmojiListMapper(this));
        }

        @Override
        public Maybe<CallCardInfo> getMyCard() {
            PrivateCallMyCardReq req = new PrivateCallMyCardReq();
            // Because CallCardMapper substitutes CallCardInfo.EMPTY for missing data, subscribers
            // get a value rather than an error when the response has no card.
            return YypRequestCenter.getInstance().<PrivateCallMyCardReq, PrivateCallMyCardResp>sendPbRequest(req).map(new CallCardMapper(this));
        }

        @Override
        public Maybe<List<CallCardInfo>> getCardInvites() {
            PrivateCallCardInvitesReq req = new PrivateCallCardInvitesReq();
            return YypRequestCenter.getInstance().<PrivateCallCardInvitesReq, PrivateCallCardInvitesResp>sendPbRequest(req).map(new CallCardInvitesMapper(this));
        }

        @Override
        public Maybe<SelectCallBgInfo> sendCallBgImg(long toUid, String bgImg) {
            PrivateCallBgImgSendReq req = new PrivateCallBgImgSendReq();
            req.setData(new PrivateCallBgImgSendReq.Data(toUid, bgImg));
            return YypRequestCenter.getInstance().<PrivateCallBgImgSendReq, PrivateCallBgImgSendResp>sendPbRequest(req).map(new CallBgImgSendMapper(this));
        }

        @Override
        public Maybe<String> applyCardInvite(long beInviteUid) {
            PrivateCallCardInviteApplyReq req = new PrivateCallCardInviteApplyReq();
            // This Data has only a default constructor and a mutable public field, so it is filled
            // after construction, unlike the final-field Data used for backgrounds and love
            // values.
            PrivateCallCardInviteApplyReq.Data data = new PrivateCallCardInviteApplyReq.Data();
            data.beInviteUid = beInviteUid;
            req.setData(data);
            return YypRequestCenter.getInstance().<PrivateCallCardInviteApplyReq, PrivateCallCardInviteApplyResp>sendPbRequest(req).map(new CallCardInviteApplyMapper(this));

        }



        @Override
        public Maybe<CallLoveInfo> getLoveInfo(long toUid, long loveNum) {
            PrivateCallIncrLoveReq req = new PrivateCallIncrLoveReq();
            req.setData(new PrivateCallIncrLoveReq.Data(toUid, loveNum));
            return YypRequestCenter.getInstance().<PrivateCallIncrLoveReq, PrivateCallIncrLoveResp>sendPbRequest(req).map(new CallIncrLoveMapper(this));
        }

        @Override
        public Maybe<String> handleCardInvite(long inviteUid, int op) {
            PrivateCallCardInviteOPReq req = new PrivateCallCardInviteOPReq();
            PrivateCallCardInviteOPReq.Data data = new PrivateCallCardInviteOPReq.Data();
            data.inviteUid = inviteUid;
            // op is copied as given, with no range check on this side.
            data.op = op;
            req.setData(data);
            return YypRequestCenter.getInstance().<PrivateCallCardInviteOPReq, PrivateCallCardInviteOPResp>sendPbRequest(req).map(new CallCardInviteOpMapper(this));
        }

        @Override
        public Maybe<CallRewardTaskInfo> getRewardTasks(String hdid) {
            GetRewordTasksReq req = new GetRewordTasksReq();
            GetRewordTasksReq.Data data = new GetRewordTasksReq.Data();
            data.hdid = hdid;
            req.setData(data);
            return YypRequestCenter.getInstance().<GetRewordTasksReq, DiamondGetTaskInfoResp>sendPbRequest(req).map(new RewardTaskInfoMapper(this));
        }

        @Override
        public Maybe<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo info, String hdid) {
            CompleteRewardTaskReq req = new CompleteRewardTaskReq();
            CompleteRewardTaskReq.Data data = new CompleteRewardTaskReq.Data();
            // info must be non-null: its activityId and taskId are read before anything is sent,
            // so a null throws NullPointerException here, not inside the stream.
            data.activityId = info.activityId;
            data.taskId = info.taskId;
            data.hdid = hdid;
            req.setData(data);
            return YypRequestCenter.getInstance().<CompleteRewardTaskReq, DiamondFinishTaskResp>sendPbRequest(req).map(new RewardTaskDoneMapper(this));
        }

        @Override
        public Maybe<YypResponse<String>> receiveReward(long activityId, long id, String hdid) {
            ReceiveRewardReq req = new ReceiveRewardReq();
            ReceiveRewardReq.Data data = new ReceiveRewardReq.Data();
            data.id = id;
            data.hdid = hdid;
            data.activityId = activityId;
            req.setData(data);
            // No mapper is applied: the caller receives the raw YypResponse, and any success check
            // is left to it.
            return YypRequestCenter.getInstance().sendPbRequest(req);
        }

        @Override
        public Maybe<YypResponse<String>> sendEmoji(EmojiBcInfo info) {
            PlayHouseSendEmojiReq req = new PlayHouseSendEmojiReq();
            PlayHouseSendEmojiReq.Data data = new PlayHouseSendEmojiReq.Data();
            // Only these five fields of the EmojiBcInfo are copied into the request.
            data.fromUid = info.fromUid;
            data.emojiType = info.emojiType;
            data.thumbnail = info.thumbnail;
            data.emoji = info.emoji;
            data.emojiResult = info.emojiResult;
            req.setData(data);
            // Like receiveReward, this returns the unmapped YypResponse.
            return YypRequestCenter.getInstance().sendPbRequest(req);
        }
    }

    // Only cancelMatch and getEmojis go over HTTP; the rest delegate to the Yyp handler.
    final class HttpCallHandler implements CallServerHandler {


        @Override
        public Maybe<Long> getInviteNum() {
            // Forwards to the shared YypCallHandler; the outer getYypHandler creates it if this is
            // its first use.
            return getYypHandler().getInviteNum();
        }

        @Override
        public void cancelMatch(long fuid) {
            // Sends a GET to the mgvoice base URL plus deleteEsMatch.action, with uid as the
            // decimal string of fuid and the current web token; for example, fuid 42 sends uid=42.
            String url = ApiUrls.getMgvoiceBaseUrl().concat("deleteEsMatch.action");
            Map<String, String> param = new HashMap<>();
            param.put("uid", String.valueOf(fuid));
            param.put("token", CoreManager.getAuthCore().getWebToken());
            // DeleteMatchCallback only logs the outcome, and this method returns nothing, so
            // callers learn nothing about whether the cancel succeeded.
            HttpManager.getInstance().get().url(url).param(param).build().execute(new DeleteMatchCallback(this));
        }

        @Override
        public Maybe<PrivateCallRelationInfo> getRelation(long toUid) {
            return getYypHandler().getRelation(toUid);
        }

        @Override
        public Maybe<List<CallBgInfo>> getCallBgs() {
            return getYypHandler().getCallBgs();
        }

        @Override
        public Maybe<List<CallInviteInfo>> getInvites() {
            return getYypHandler().getInvites();
        }

        @Override
        public Maybe<List<EmojiInfo>> getEmojis() {
            // Maybe.create defers the HTTP call: nothing is sent until something subscribes, and
            // each subscription sends its own request through QueryEmojisSubscriber.
            return Maybe.create(new QueryEmojisSubscriber(this));
        }

        @Override
        public Maybe<CallCardInfo> getMyCard() {
            return getYypHandler().getMyCard();
        }

        @Override
        public Maybe<List<CallCardInfo>> getCardInvites() {
            return getYypHandler().getCardInvites();
        }

        /**
         * Shared error path for the HTTP callbacks, such as QueryEmojisCallback. The error is
         * always logged, but it is signalled only when the emitter exists and is not disposed. A
         * failure that arrives after the subscriber has gone is therefore dropped after logging.
         */
        void notifyError(MaybeEmitter<?> emitter, Throwable e) {
            MLog.error("http result:", e);
            if (emitter == null || emitter.isDisposed()) {
                return;
            }
            emitter.onError(e);
        }



        @Override
        public Maybe<String> applyCardInvite(long beInviteUid) {
            return getYypHandler().applyCardInvite(beInviteUid);
        }

        @Override
        public Maybe<String> handleCardInvite(long inviteUid, int op) {
            return getYypHandler().handleCardInvite(inviteUid, op);
        }

        @Override
        public Maybe<SelectCallBgInfo> sendCallBgImg(long toUid, String bgImg) {
            return getYypHandler().sendCallBgImg(toUid, bgImg);
        }

        @Override
        public Maybe<CallLoveInfo> getLoveInfo(long toUid, long loveNum) {
            return getYypHandler().getLoveInfo(toUid, loveNum);
        }

        @Override
        public Maybe<CallRewardTaskInfo> getRewardTasks(String hdid) {
            return getYypHandler().getRewardTasks(hdid);
        }

        @Override
        public Maybe<CallRewardTaskDoneInfo> completeRewardTask(CallRewardTaskInfo info, String hdid) {
            return getYypHandler().completeRewardTask(info, hdid);
        }

        @Override
        public Maybe<YypResponse<String>> receiveReward(long activityId, long id, String hdid) {
            return getYypHandler().receiveReward(activityId, id, hdid);
        }

        @Override
        public Maybe<YypResponse<String>> sendEmoji(EmojiBcInfo emojiBcInfo) {
            return getYypHandler().sendEmoji(emojiBcInfo);
        }
    }
}
