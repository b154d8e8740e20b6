/*
 * Turns follow, unfollow and fan-related requests into calls on FollowCore's relationship-chain
 * API, the strategy proto API or plain HTTP GET endpoints, and reports outcomes through core
 * events and keyed Rx pushes. Relationship changes go through opeFollowRelationship with an
 * operation type. On the main thread a result code of 0 then fires onAddAttentionUid or
 * onRemoveAttentionUid, a success event and a push, while other codes become an
 * addAttentionUserFailed event. Most queries return Maybe streams; the panel, invite and config
 * methods return nothing, choose HTTP or proto by asking a strategy core, and hand results to
 * callback objects. Separately, voice volume callbacks fill the speaking-uid list, and its clear
 * time drives isLoaded.
 */
package com.garvato.business.follow;

import android.annotation.SuppressLint;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.garvato.business.ent.gamevoice.GmJSONRequest;
import com.garvato.business.ent.pb.NetThrowable;
import com.garvato.business.gamevoice.AudioVolume;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.GmStrategyApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.service.follow.AttentionListReq;
import com.garvato.business.strategy.service.follow.PageQueryCulUserListReq;
import com.garvato.business.strategy.service.resp.PageQueryCulUserListResp;
import com.garvato.business.strategy.service.resp.QueryAttentionsReqByPageResp;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Bridges follow and fan operations to the relationship-chain service and the strategy HTTP or
 * proto endpoints. It also tracks uids heard speaking between calls to clearSpeakingUids.
 */
public class FansAndAttentionCore extends CoreClientBase implements IAttentionService {

    /**
     * This list is returned by reference from getSpeakingUids and emptied in clearSpeakingUids, so
     * callers holding it see it change.
     */
    private List<Long> speakingUids = new ArrayList<>(); // 有效音量的说话人的uid

    public FansAndAttentionCore() {
        // Registering with CoreManager is what lets the @CoreClientListener method below receive
        // IGameVoiceClient volume events; without it speakingUids would stay empty.
        CoreManager.addClient(this);
        // These two assignments put the object in the same state restoreCache produces, so
        // isLoaded is false until the first clearSpeakingUids.
        cleared = false;
        lastClearTime = 0;
    }

    /**
     * Adds the uid of each report with volume above 20, once per uid until the list is cleared; a
     * volume of exactly 20 is not counted.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetSpeakingUsers(AudioVolume audioVolume) {
        // 如果音量大于20，代表有明显的说话
        if (audioVolume.getVolume() > 20) {
            // The contains check is a linear scan that keeps the list free of duplicates; for
            // example, reports for uid 7 at volumes 35 and then 50 add 7 only once.
            if (!speakingUids.contains(audioVolume.getUid())) {
                speakingUids.add(audioVolume.getUid());
            }
        }
    }

    /**
     * Set by clearSpeakingUids and reset by restoreCache. Nothing in this class reads it.
     */
    private boolean cleared;
    // 上次清空的时间
    private long lastClearTime;

    // 这个函数中，要重新设置缓存
    @Override
    public void restoreCache() {
        // A lastClearTime of 0 makes isLoaded return false until the next clearSpeakingUids.
        cleared = false;
        lastClearTime = 0;
    }

    @Override
    public Flowable<Long> observeAddAttentionWithCancelBlack() {
        // Observes the same key that pushAddAttentionWithCancelBlack pushes to, so each pushed uid reaches
        // these subscribers.
        return RxUtils.instance().addObserver("k_add_attention_user_with_cancel_black");
    }

    /**
     * Puts uid, pageNo and pageSize in the request body, sends it as a proto request, subscribes
     * on the io scheduler and delivers the response on the Android main thread.
     */
    @Override
    public Maybe<PageQueryCulUserListResp> queryCulUserPage(long uid, int pageNo, int pageSize) {
        GmJSONRequest<PageQueryCulUserListReq.Data> req = new PageQueryCulUserListReq();
        PageQueryCulUserListReq.Data data = new PageQueryCulUserListReq.Data();
        data.uid = uid;
        data.pageNo = pageNo;
        data.pageSize = pageSize;
        req.setData(data);
        return CoreManager.getCore(GmStrategyApi.class)
                .requestProto(PageQueryCulUserListResp.class, req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Maybe<QueryAttentionsReqByPageResp> queryAttentionPage(long uid, int pageNo, int pageSize) {
        // Unlike queryCulUserPage, this request also gets a context string before it is sent.
        GmJSONRequest req = new AttentionListReq();
        // The context is the request uri, a dash and System.nanoTime(), so two calls in a row get
        // different context values even for the same uid and page.
        req.setContext(req.getUri() + "-" + System.nanoTime());
        AttentionListReq.Data data = new AttentionListReq.Data();
        data.uid = uid;
        data.pageNo = pageNo;
        data.pageSize = pageSize;
        req.setData(data);
        return CoreManager.getCore(GmStrategyApi.class)
                .requestProto(QueryAttentionsReqByPageResp.class, req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void queryFansPage(long attentionUid, int pageNo, int pageSize) {
        // The transport is chosen on each call, so a change of strategy takes effect on the next
        // request; neither branch returns anything to the caller.
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("queryFans.action");
            Map<String, String> params = new HashMap<>();
            // Concatenating with an empty string gives the same decimal text as String.valueOf,
            // used for the other two parameters.
            params.put("attentionUid", attentionUid + "");
            params.put("pageNo", String.valueOf(pageNo));
            params.put("pageSize", String.valueOf(pageSize));
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            // The response is handled by FansListCallback, which receives this core instance.
            builder.param(params)
                    .build()
                    .execute(new FansListCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).queryFans(pageNo, pageSize);
        }
    }

    @Override
    public Maybe<List<UserInFriendListInfo>> queryAvatarAndChannels(List<Long> uids) {
        // A null or empty list makes no request and returns Maybe.empty, so subscribers only see
        // completion, with neither a value nor an error.
        if (FP.empty(uids)) {
            MLog.info(TAG, "batchQueryAvatarAndChannelInfo uids is null");
            return Maybe.empty();
        }
        // A response slower than 5 seconds ends the Maybe with a timeout error. On success the
        // list goes to AvatarOrnamentCore.onFriendListUpdated before subscribers receive it.
        return StrategyRequestCenter.getInstance().getApi(FollowRepository.class)
                .queryAvatarAndChannels(uids).timeout(5, TimeUnit.SECONDS)
                .doOnSuccess((io.reactivex.functions.Consumer<List<UserInFriendListInfo>>) list ->
                        CoreManager.getCore(AvatarOrnamentCore.class).onFriendListUpdated(list));
    }

    @Override
    public Maybe<List<UserInChannelInfo>> queryUserInChannels(List<Long> uids) {
        // Same empty-input rule as queryAvatarAndChannels: no request, only completion.
        if (FP.empty(uids)) {
            MLog.info(TAG, "queryUserInChannelInfo uids is null");
            return Maybe.empty();
        }
        // Like queryAvatarAndChannels but without the ornament update; the same 5 second timeout
        // applies.
        return StrategyRequestCenter.getInstance().getApi(FollowRepository.class)
                .queryUserInChannels(uids)
                .timeout(5, TimeUnit.SECONDS);
    }

    /**
     * True only once at least 5 minutes have passed since the last clearSpeakingUids. For example, a
     * clear at 1,000,000 ms makes it true from 1,300,000 ms. It is always false before the first
     * clear.
     */
    @Override
    public boolean isLoaded() {
        if (lastClearTime == 0) {
            return false;
        }
        // This uses the wall clock, so if the clock is set back after a clear, diff is negative
        // and the result stays false.
        long diff = System.currentTimeMillis() - lastClearTime;
        if (diff >= 300000L) {
            return true;
        }
        return false;
    }

    @Override
    public void cancelFollowBothWays(long uid) {
        // Sends DUPLEX_CANCEL for the follow relationship between the current user and uid.
        // The isMutual flag reported to listeners is always false here.
        CoreManager.getCore(FollowCore.class)
                .opeFollowRelationship(CoreManager.getAuthCore().getUserId(), uid,
                        SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP,
                        SpfRelationshipchain.OpeType.DUPLEX_CANCEL)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    MLog.info(TAG, "opeFollowRelationship response:%s", resp);
                    // Code 0 fires onRemoveAttentionUid, then deleteAttentionUserSuccess, then a
                    // push on the k_del_attention_user_success key through the IAttentionService
                    // core.
                    if (resp.getCode() == 0) {
                        notifyRemoveAttentionUid(uid);
                        notifyCoreEvent(IFansAndAttentionClient.class, "deleteAttentionUserSuccess", uid, false);
                        CoreManager.getCore(IAttentionService.class).pushDelAttentionSuccess(uid);
                    } else {
                        // The failure event is addAttentionUserFailed even for a cancel, so
                        // listeners tell the cases apart by the message, whose prefix 取消关注 is
                        // followed by FollowHelper's text for the result code.
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed",
                                "取消关注" + FollowHelper.INSTANCE.getFollowMessage(resp.getCode()), false);
                    }
                }, e -> {
                    // Transport errors report e.getMessage() as the message, which can be null for
                    // exceptions built without one.
                    MLog.error(TAG, "opeFollowRelationship ex: %s", e);
                    notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed",
                            e.getMessage(), false);
                });
    }

    @Override
    public void pushAddAttentionWithCancelBlack(long uid) {
        // Goes to the key that observeAddAttentionWithCancelBlack observes; followUser uses it for
        // result code 2 instead of a failure event.
        RxUtils.instance().push("k_add_attention_user_with_cancel_black", uid);
    }

    @Override
    public void pushDelAttentionSuccess(long uid) {
        // No method in this class observes this key; cancelFollowBothWays and the two-argument
        // unfollowUser push to it after a successful cancel.
        RxUtils.instance().push("k_del_attention_user_success", uid);
    }

    /**
     * Shared by every log line in this class; its value does not match the class name.
     */
    protected static final String TAG = "FansAndAttentionCoreImpl";

    @SuppressLint("CheckResult")
    @Override
    public void followUser(long uid) {
        // Sends SET_OPE from the current user to uid. Result code 2 means the current user
        // has blacklisted uid: the uid goes out through pushAddAttentionWithCancelBlack
        // (BaseActivity then offers to unblock and follow), and no failure is reported.
        CoreManager.getCore(FollowCore.class)
                .opeFollowRelationship(CoreManager.getAuthCore().getUserId(), uid,
                        SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP,
                        SpfRelationshipchain.OpeType.SET_OPE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    MLog.info(TAG, "opeFollowRelationship response:%s", resp);
                    if (resp.getCode() == 0) {
                        // The events and the push below use the attentionUid of the info built by
                        // FollowHelper, not the uid argument directly.
                        MyAttentionInfo info = FollowHelper.INSTANCE.createAttentionInfo(uid);
                        // Fires onAddAttentionUid before the success event and the push in
                        // pushAddAttentionSuccess.
                        notifyAddAttentionUid(info.attentionUid);
                        CoreManager.getCore(IAttentionService.class).pushAddAttentionSuccess(info.attentionUid);
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserSuccess", info.attentionUid);
                    } else if (2 == resp.getCode()) {
                        CoreManager.getCore(IAttentionService.class).pushAddAttentionWithCancelBlack(uid);
                    } else {
                        // Any code other than 0 or 2 becomes a failure event whose message starts
                        // with 关注, and the last argument is always true here.
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed", "关注" + FollowHelper.INSTANCE.getFollowMessage(resp.getCode()), true);
                    }
                }, e -> {
                    MLog.error(TAG, "opeFollowRelationship ex: %s", e);
                    // An error can also carry the blacklist case: a NetThrowable with code 2 is
                    // treated like response code 2, and the return keeps the failure event from
                    // firing as well.
                    if (e instanceof NetThrowable) {
                        NetThrowable net = (NetThrowable) e;
                        if (net != null && net.getCode() == 2) {
                            CoreManager.getCore(IAttentionService.class).pushAddAttentionWithCancelBlack(uid);
                            return;
                        }
                    }
                    if (e == null || e.getCause() == null) {
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed", e.getMessage(), true);
                    } else if (e.getCause().toString().endsWith(String.valueOf(2))) {
                        CoreManager.getCore(IAttentionService.class).pushAddAttentionWithCancelBlack(uid);
                    } else
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed", e.getMessage(), true);
                });
    }

    @Override
    public Maybe<Boolean> checkAttention(long uid) {
        // The query is always from the logged-in user to uid, and only the follow status is read.
        return CoreManager.getCore(FollowCore.class).queryRelationshipFlag(CoreManager.getAuthCore().getUserId(), uid)
                .map(resp -> {
                    SpfRelationshipchain.RelationshipStatusInfo info = resp.getRelationshipStatusInfo();
                    if (null != info) {
                        SpfRelationshipchain.RelationshipStatus status = info.getFollowRelationshipStatus();
                        // True only for DUPLEXRELATIONSHIP or SINGLEACTIVE; any other status gives
                        // false, as does a response without status info.
                        return SpfRelationshipchain.RelationshipStatus.DUPLEXRELATIONSHIP == status
                                || SpfRelationshipchain.RelationshipStatus.SINGLEACTIVE == status;
                    } else {
                        return false;
                    }
                });
    }

    @Override
    public void unfollowUser(long uid) {
        // Forwards through the IAttentionService core with isMutualStr set to true, so listeners
        // get true in the events that follow.
        CoreManager.getCore(IAttentionService.class).unfollowUser(uid, true);
    }

    @Override
    public void clearSpeakingUids() {
        // The list is cleared in place rather than replaced, which is what lets holders of the
        // getSpeakingUids reference see it empty.
        speakingUids.clear();
        cleared = true;
        // Starts the 5 minute window that isLoaded measures; for example, a clear at 1,000,000 ms
        // makes isLoaded true from 1,300,000 ms.
        lastClearTime = System.currentTimeMillis();
    }

    @Override
    public List<Long> getSpeakingUids() {
        return speakingUids;
    }

    @Override
    public Maybe<List<UserInChannelInfo>> queryTopNUsers(int topN) {
        // No check is made on topN before the request; the 5 second timeout applies as in the
        // other FollowRepository queries.
        return StrategyRequestCenter.getInstance().getApi(FollowRepository.class)
                .queryTopNUsers(topN)
                .timeout(5, TimeUnit.SECONDS);
    }

    @Override
    public void pushAddAttentionSuccess(long uid) {
        // followUser calls this after onAddAttentionUid and before the addAttentionUserSuccess
        // event, so Rx observers of this key hear of a new follow before the core event fires.
        RxUtils.instance().push("k_add_attention_user_success", uid);
    }

    @Override
    public void checkCanInviteFans() {
        // Both branches check the logged-in user; the HTTP one sends that uid explicitly and hands
        // the reply to InviteQualificationCallback, while the proto call takes no arguments.
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("isCanInviteFans.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new InviteQualificationCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).checkCanInviteFans();
        }
    }

    @Override
    public void queryInviteFansPanelInfo() {
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("getInviteFansPanelInfo.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            // The top channel id is read from the channel core at call time, so the panel reflects
            // whichever channel is current when the request is built.
            params.put("topSid", String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new InviteFansInfoCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).queryInviteFansPanelInfo();
        }
    }

    @Override
    public void queryUserPanelInfo(long uid, long topSid) {
        // This method and saveUserShowOnline ask GmStrategyApi for the transport. The other
        // HTTP/proto branches ask GameStrategyApi.
        if (CoreManager.getCore(GmStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("getUserPanelInfo.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("topSid", String.valueOf(topSid));
            // This request carries the user's web token along with uid and topSid; the proto
            // branch passes only uid.
            params.put("token", CoreManager.getAuthCore().getWebToken());
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new UserPanelInfoCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).queryUserPanelInfo(uid);
        }
    }

    @Override
    public Maybe<List<Long>> queryFollowedUids(List<Long> uids) {
        // Checks the follow relationship from the logged-in user to each of the given uids in one
        // batch call.
        return CoreManager.getCore(FollowCore.class).batchQueryRelationshipFlag(CoreManager.getAuthCore().getUserId(), uids)
                .map(resp -> {
                    List<Long> result = new ArrayList<>();
                    Map<Long, SpfRelationshipchain.RelationshipStatusInfo> map = resp.getRelationshipStatusInfosMap();
                    // The result holds only keys of the response map whose status is
                    // DUPLEXRELATIONSHIP or SINGLEACTIVE, in the map's iteration order, not the
                    // input order. For example, input 1, 2, 3 with 1 single-active, 2 in another
                    // status and 3 missing from the map gives just 1.
                    for (Long uid : map.keySet()) {
                        SpfRelationshipchain.RelationshipStatusInfo info = map.get(uid);
                        if (info != null) {
                            SpfRelationshipchain.RelationshipStatus status = info.getFollowRelationshipStatus();
                            if (SpfRelationshipchain.RelationshipStatus.DUPLEXRELATIONSHIP == status
                                    || SpfRelationshipchain.RelationshipStatus.SINGLEACTIVE == status) {
                                result.add(uid);
                            }
                        }
                    }
                    return result;
                });
    }

    @Override
    public boolean notifyRemoveAttentionUid(Long uid) {
        // Always returns true; the event reaches listeners registered for IFansAndAttentionClient.
        notifyCoreEvent(IFansAndAttentionClient.class, "onRemoveAttentionUid", uid);
        return true;
    }

    @Override
    public void unfollowUser(long uid, boolean isMutualStr) {
        // Sends CANCEL_OPE, while cancelFollowBothWays sends DUPLEX_CANCEL. isMutualStr is not
        // sent to the server; it is only passed through to the success or failure event.
        CoreManager.getCore(FollowCore.class)
                .opeFollowRelationship(CoreManager.getAuthCore().getUserId(), uid,
                        SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP,
                        SpfRelationshipchain.OpeType.CANCEL_OPE)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    MLog.info(TAG, "opeFollowRelationship response:%s", resp);
                    if (resp.getCode() == 0) {
                        // Same success order as cancelFollowBothWays: the remove event, the
                        // success event carrying isMutualStr, then the push on the delete key.
                        notifyRemoveAttentionUid(uid);
                        notifyCoreEvent(IFansAndAttentionClient.class, "deleteAttentionUserSuccess", uid, isMutualStr);
                        CoreManager.getCore(IAttentionService.class).pushDelAttentionSuccess(uid);
                    } else {
                        notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed",
                                "取消关注" + FollowHelper.INSTANCE.getFollowMessage(resp.getCode()), isMutualStr);
                    }
                }, e -> {
                    MLog.error(TAG, "opeFollowRelationship ex: %s", e);
                    notifyCoreEvent(IFansAndAttentionClient.class, "addAttentionUserFailed",
                            e.getMessage(), isMutualStr);
                });
    }

    @Override
    public void saveInviteFans(long topSid, long subSid,
                                   String channelId, String nick, int isMemberFans) {
        // The HTTP branch also sends the logged-in uid, web token, topSid and subSid; the proto
        // branch passes only channelId, nick and isMemberFans.
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("saveInviteFans.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
            params.put("token", CoreManager.getAuthCore().getWebToken());
            params.put("topSid", String.valueOf(topSid));
            params.put("subSid", String.valueOf(subSid));
            params.put("channelId", channelId);
            params.put("nick", nick);
            params.put("isMemberFans", String.valueOf(isMemberFans));
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new SaveInviteFansCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).saveInviteFans(channelId, nick, isMemberFans);
        }
    }

    @Override
    public void queryUserConfig(long uid) {
        if (CoreManager.getCore(GameStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("getUserConfig.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new OnlineDisturbConfigCallback(FansAndAttentionCore.this));
        } else {
            CoreManager.getCore(GmStrategyApi.class).queryUserConfig(uid);
        }
    }

    @Override
    public void saveUserShowOnline(long uid, int showOnline) {
        // As with queryUserPanelInfo, the transport here comes from GmStrategyApi rather than
        // GameStrategyApi.
        if (CoreManager.getCore(GmStrategyApi.class).isHttpStrategy()) {
            String url = ApiUrls.getBaseUrl().concat("saveOrUpdateUserShowOnline.action");
            Map<String, String> params = new HashMap<>();
            params.put("uid", String.valueOf(uid));
            params.put("showOnline", String.valueOf(showOnline));
            params.put("token", CoreManager.getAuthCore().getWebToken());
            HttpGetRequestBuilder builder = HttpManager.getInstance().get().url(url);
            builder.param(params)
                    .build()
                    .execute(new SaveShowOnlineCallback(FansAndAttentionCore.this, showOnline));
        } else {
            CoreManager.getCore(GmStrategyApi.class).saveUserShowOnline(uid, showOnline);
        }
    }


    @Override
    public boolean notifyAddAttentionUid(Long uid) {
        // Always returns true; followUser fires it on success before the push and the
        // addAttentionUserSuccess event.
        notifyCoreEvent(IFansAndAttentionClient.class, "onAddAttentionUid", uid);
        return true;
    }
}
