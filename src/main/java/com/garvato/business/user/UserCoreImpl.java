/*
 * Keeps an in-memory cache of user profiles keyed by uid and hands it out through plain getters,
 * single-user Maybes, and multi-user Maybes and Flowables. Cache misses are filled by sending a
 * GetIMUInfoReq over the login session, and IM user-info events on the main-looper handler are
 * passed to a scheduled task. mergeUserInfo and processMaybeEmitter update the cache and complete
 * emitters waiting under a uid, or under a request key that is also sent as the request context.
 * Emitters must be registered before the request goes out. Profile edits, portrait uploads over
 * HTTP, and protobuf calls for backgrounds, identities, scores, float screens and chat bubbles sit
 * alongside.
 */
package com.garvato.business.user;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import com.yy.mobile.YYHandler;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.HttpRequest;
import com.yy.mobile.http2.builder.HttpPostFormRequestBuilder;
import com.yy.mobile.http2.handler.JsonHandler;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.user.YypUser;
import com.garvato.business.UrlConfig;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.auth.IThirdAuthClient;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbPush;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.strategy.service.resp.GetUserCustomizeModuleResp;
import com.garvato.business.user.model.GetUserCustomizeModuleReq;
import com.garvato.business.user.model.UserCharmModel;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.DbManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

/**
 * 用户
  */
public class UserCoreImpl extends CoreClientBase implements UserService {
    private static final String TAG = "UserCoreImpl";
    private static final UserInfo EMPTY_USER = new UserInfo();
    /**
     * This and the next three fields are overwritten together on every onReceiveThirdLoginInfo
     * call and are not read in this class.
     */
    long thirdLoginUid;
    String thirdLoginName;
    String thirdLoginIconUrl;
    boolean thirdLoginFlag = false;
    /**
     * Returned unchanged by isUserInfoLoaded.
     */
    boolean ready = false;
    /**
     * Returned by getChatBubble and reset to null in onLogout.
     */
    YypCard.ChatBubble chatBubble;
    private ISession session;
    /**
     * Database-backed store used to save an edited own profile, to query a cached detail row, and
     * to refresh cached basic rows before a network request.
     */
    UserInfoObserver userDbCache = DbManager.getDb(UserInfoObserver.class);

    /**
     * Field initializers such as messageHandler run before this body, so the handler added to
     * handlerMgr is already built. The session is fetched before any request can be sent. The
     * recovery task and the chat-bubble push subscription start as soon as the object exists.
     */
    public UserCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        session = IProtoMgr.instance().getSess();
        handlerMgr.add(messageHandler);
        scheduleInit();
        subscribeChatBubbleUpdates();
    }

    private YYHandler messageHandler = new YYHandler(Looper.getMainLooper()) {

        @MessageHandler(message = 10015)
        public void onIMUInfo(LoginEvent.ETIMUInfoKeyVal evt) {
            // Only successful events are kept, and contexts that start with "ChatRoomCoreImpl" or
            // equal "context_avatar_req" are skipped. The "1…" and "2…" contexts built in this
            // class pass. Work is queued on ScheduledTask with zero delay instead of being done
            // inside this callback.
            if (evt != null && evt.resCode == 0 && !evt.getCtx().startsWith("ChatRoomCoreImpl") && !"context_avatar_req".equals(evt.getCtx())) {
                MLog.info(TAG, "onIMUInfo ctx:" + evt.getCtx() + ", uinfos.size=" + evt.uinfos.length);
                ScheduledTask.getInstance().scheduledDelayed(new UserInfoUpdateTask(UserCoreImpl.this, evt), 0L);
            } else {
                MLog.info(TAG, "not save user info evt %d", evt.resCode);
            }
        }

        @MessageHandler(message = 10016)
        public void onUInfoModRes(LoginEvent.ETUInfoModRes ev) {
            // limitEndTime is a byte array, so it is turned into text with the platform default
            // charset just for the log.
            MLog.info(TAG, "onUInfoModRes res=%s time=%s", ev.resCode, new String(ev.limitEndTime));
            // While logged out, the response is dropped entirely, with no toast and no
            // onRequestEditUser notification.
            if (!CoreManager.getAuthCore().isLogined()) {
                MLog.info(TAG, "onUInfoModRes no login");
                return;
            }
            UserEditResult result = new UserEditResult(ev);
            MLog.info(TAG, "result:%s", result.toString());
            // getCurrentUserInfo returns the cache entry itself. Only the fields the result
            // actually carries (non-null) overwrite it, it is stamped and saved, and mergeUserInfo
            // is then called with that same object. This means it updates with itself, schedules
            // the login-user save because the uid is our own, and completes any uid emitters.
            if (result.isSuccess()) {
                UserInfo myInfo = CoreManager.getUserCore().getCurrentUserInfo();
                UserInfo newInfo;
                if (myInfo != null) {
                    if (result.nick != null) {
                        myInfo.nickName = result.nick;
                    }
                    if (result.gender != null) {
                        myInfo.gender = result.gender;
                    }
                    if (result.signature != null) {
                        myInfo.signature = result.signature;
                    }
                    myInfo.updateTime = System.currentTimeMillis();
                    userDbCache.onUserInfoUpdated(myInfo);
                    newInfo = mergeUserInfo(myInfo.userId, myInfo);
                    CoreManager.notifyClients(IUserClient.class, "onRequestDetailUserInfo", myInfo.userId, newInfo, false, null);
                } else {
                    MLog.info(TAG, "get my info empty");
                    newInfo = new UserInfo();
                    newInfo.userId = CoreManager.getAuthCore().getUserId();
                    newInfo.nickName = result.nick;
                    newInfo.gender = result.gender;
                    CoreManager.notifyClients(IUserClient.class, "onRequestDetailUserInfo", newInfo.userId, newInfo, false, null);
                }
            } else {
                Toast.makeText(getContext2(), result.getResultMessage(), Toast.LENGTH_LONG).show();
            }
            // Sent on both paths. On success it comes after the onRequestDetailUserInfo
            // notification.
            notifyCoreEvent(IUserClient.class, "onRequestEditUser", result.isSuccess(), result.getResultMessage());
        }
    };

    /**
     * A random UUID with its dashes removed, which is 32 hex characters. Callers prefix "1",
     * giving a 33-character key that never matches the "1"+millis contexts because those hold only
     * digits.
     */
    final String newRequestKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @SuppressLint("CheckResult")
    private void subscribeChatBubbleUpdates() {
        // Each push is unwrapped and filtered by type before ChatBubbleUcConsumer gets it. Errors
        // are only logged. The returned Disposable is discarded, so the subscription stays open
        // for as long as the push stream.
        CoreManager.getCore(PbService.class)
                .observePush(YypCard.PbYypChatBubbleUC.class)
                .map((PbPush v) -> v.getPushObject())
                .ofType(YypCard.PbYypChatBubbleUC.class)
                .subscribe(new ChatBubbleUcConsumer(this),
                        RxUtils.errorConsumer(TAG, "PbYypChatBubbleUC[] error"));
    }

    /**
     * Queues a single RecoverLoginUserInfoTask for this instance at construction.
     */
    private void scheduleInit() {
        ScheduledTask scheduledTask = ScheduledTask.getInstance();
        RecoverLoginUserInfoTask task = new RecoverLoginUserInfoTask(this);
        scheduledTask.scheduled(task);
    }

    @SuppressLint("CheckResult")
    final void requestChatBubble() {
        YypCard.PbYypChatBubbleReq req = YypCard.PbYypChatBubbleReq.newBuilder().setUid(CoreManager.getAuthCore().getUserId()).build();
        CoreManager.getCore(PbService.class)
                .sendRequest(new PbRequest<>(req))
                .map((PbResponse pb) -> pb.<YypCard.PbYypChatBubbleResp>getData())
                .retryWhen(new RetryHandler(3, TAG))
                .subscribe(new ChatBubbleRespConsumer(this),
                        RxUtils.errorConsumer(TAG, "PbYypChatBubbleReq[] error"));
    }

    /**
     * Waiting multi-user Flowable emitters, keyed by request key. These four maps share keys and
     * are cleared together by removeEmitters.
     */
    private final Map<String, FlowableEmitter<List<UserInfo>>> flowableEmitters = new ConcurrentHashMap<>();

    /**
     * Waiting multi-user Maybe emitters, keyed by request key.
     */
    private final Map<String, MaybeEmitter<List<UserInfo>>> maybeEmitters = new ConcurrentHashMap<>();

    /**
     * Marks keys whose answer combines cached and network users. The map steps in
     * fetchUserInfoList and observeUserInfoList sort only while their key is present here.
     */
    final Map<String, Boolean> pendingKeys = new ConcurrentHashMap<>();

    /**
     * Cache hits for a key. processMaybeEmitter appends the network result to this same list.
     */
    final Map<String, List<UserInfo>> partialResults = new ConcurrentHashMap<>();

    /**
     * Registered as the emitters' cancellable. RxJava runs it when the subscriber disposes and
     * also after a terminal event, and only after downstream has received the value. So the
     * sorting map step still finds its pendingKeys entry.
     */
    private void removeEmitters(String key) {
        flowableEmitters.remove(key);
        maybeEmitters.remove(key);
        partialResults.remove(key);
        pendingKeys.remove(key);
    }

    /**
     * Builds a one-entry background list from the user's large icon, or from the default avatar
     * background when that icon is empty, as toPhotoBackground decides.
     */
    private Maybe<List<YypUser.PhotoBackground>> fetchPhotoBackgroundsFor(long userId) {
        return this.fetchUserInfo(userId)
                .map(userInfo -> {
                    List<YypUser.PhotoBackground> backgrounds = new ArrayList<>(1);
                    backgrounds.add(this.toPhotoBackground(userInfo));
                    return backgrounds;
                });
    }

    /**
     * Succeeds with the given list. The onComplete after onSuccess has no effect because the Maybe
     * has already terminated.
     */
    private Maybe<List<YypUser.PhotoBackground>> toSingleList(List<YypUser.PhotoBackground> backgrounds) {
        return Maybe.create(emitter -> {
            emitter.onSuccess(backgrounds);
            emitter.onComplete();
        });
    }

    @Override
    public Maybe<YypNoble.PbGetUserScoreResp> fetchUserScore(long uid) {
        YypNoble.PbGetUserScoreReq req = YypNoble.PbGetUserScoreReq.newBuilder().setUserId(uid).build();
        return CoreManager.getCore(PbService.class)
                .sendRequest(new PbRequest<>(req))
                .map((PbResponse pb) -> pb.getData());
    }

    @Override
    public Maybe<List<YypUser.PhotoBackground>> fetchUserPhotoBackgrounds(long uid) {
        YypUser.PbPhotoBackgroundReq req = YypUser.PbPhotoBackgroundReq.newBuilder().setUid(uid).build();
        return this.withPhotoBackgroundFallback(CoreManager.getCore(PbService.class)
                .sendRequest(new PbRequest<>(req))
                .map((PbResponse pb) -> {
                    YypUser.PbPhotoBackgroundResp data = pb.getData();
                    return data.getBackgroundsList();
                }), uid);
    }

    @Nullable
    @Override
    public UserInfo getUserInfo(long uid) {
        return userInfoCache.get(uid);
    }

    @Override
    public void setCurrentUserGender(int gender) {
        setGender(gender == 1 ? UserInfo.Gender.Male : UserInfo.Gender.Female);
    }

    @Override
    public Maybe<List<YypNoble.UserIdentity>> fetchUserIdentities(long uid) {
        PbRequest<YypNoble.PbYypUserIdentitiesReq> req = new PbRequest<>(
                YypNoble.PbYypUserIdentitiesReq.newBuilder()
                        .setUid(uid)
                        .build()
        );
        return CoreManager.getCore(PbService.class)
                .sendRequest(req)
                .map((PbResponse pb) -> {
                    YypNoble.PbYypUserIdentitiesResp data = pb.getData();
                    return data.getUserIdentitiesList();
                });
    }

    @Override
    public Flowable<UserInfo> observeMyUserInfo() {
        return RxUtils.instance().addObserver("K_USERINFO_UPDATE_OBSERVER");
    }

    @Override
    public Maybe<List<YypUser.PhotoBackground>> fetchPhotoBackgrounds() {
        YypUser.PbUpdateBackgroundReq req = YypUser.PbUpdateBackgroundReq.newBuilder().build();
        return this.withPhotoBackgroundFallback(
                CoreManager.getCore(PbService.class)
                        .sendRequest(new PbRequest<>(req))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map((PbResponse pb) -> {
                            YypUser.PbUpdateBackgroundResp pbData = pb.getData();
                            return pbData.getBackgroundsList();
                        }), CoreManager.getCore(IAuthCore.class).getUserId());
    }

    @Override
    public Maybe<Long> fetchUserCharm(long uid) {
        String url = ApiUrls.getNobleCharmInfoUrl();
        Map<String, String> params = new HashMap<>(1);
        params.put("uids", "" + uid);
        return HttpManager.getInstance()
                .get()
                .url(url)
                .param(params)
                .build()
                .executeMaybe()
                .map(new JsonHandler<>(UserCharmModel.class))
                .map(model -> {
                    if (model.getCode() == 0 && model.getData() != null) {
                        UserCharmModel.Charm charmInfo = model.getData().get(uid + "");
                        if (charmInfo != null)
                            return charmInfo.getScore();
                    }
                    return 0L;
                }).timeout(5L, TimeUnit.SECONDS);
    }

    @Override
    public YypCard.ChatBubble getChatBubble() {
        return this.chatBubble;
    }

    @Override
    public int getCurrentUserGender() {
        if (getCurrentUserInfo() == null) {
            return -1;
        }
        UserInfo.Gender gender = getCurrentUserInfo().gender;
        switch (gender) {
            case Male:
                return 1;
            case Female:
                return 0;
            default:
                return -1;
        }
    }

    @Override
    public Maybe<UserInfo> fetchUserInfo(long uid) {
        return Maybe.create(new CachedUserInfoSingle(this, uid))
                .doFinally(new ClearDisposedObserversTask(this, uid));
    }

    @Override
    public UserInfo getCurrentUserInfo() {
        long myUid = CoreManager.getAuthCore().getUserId();
        return getUserInfo(myUid);
    }

    @Override
    public Flowable<UserInfo> observeUserInfo(final long uid) {
        return Flowable.create(new UserInfoListSource(this, uid), BackpressureStrategy.BUFFER)
                .map(new FirstUserInfoMapper(this));
    }

    @Override
    public Maybe<YypCard.PbYypUserFloatScreenResp> fetchFloatScreen(long uid) {
        YypCard.PbYypUserFloatScreenReq req = YypCard.PbYypUserFloatScreenReq
                .newBuilder()
                .setUid(uid)
                .build();

        return CoreManager.getCore(PbService.class)
                .sendRequest(new PbRequest<>(req))
                .map(pb -> {
                    YypCard.PbYypUserFloatScreenResp resp = pb.getData();
                    return resp;
                });
    }

    @Override
    public boolean isUserInfoLoaded() {
        return ready;
    }

    /** Set once the current user's info, portrait or name is sent for update. */
    private boolean userInfoChanged;

    @Override
    public boolean isUserInfoChanged() {
        return userInfoChanged;
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    @SuppressLint("CheckResult")
    public void onLoginSucceed(Long uid) {
        MLog.debug(TAG, "onLoginSucceed[]");
        Flowable.timer(1L, TimeUnit.SECONDS)
                .subscribe(new UserInfoRefreshConsumer(this),
                        RxUtils.errorConsumer(TAG));
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        chatBubble = null;
    }

    @CoreClientListener(coreClientClass = IUserDbClient.class)
    public void onQueryBasicUserInfo(List<Long> uidIds, List<UserInfo> queryList, CoreError error) {
        if (error == null && queryList != null && queryList.size() > 0) {
            notifyCoreEvent(IUserClient.class, "onRequestBasicUserInfo", uidIds, queryList, true, null, null);
        }
    }

    @CoreClientListener(coreClientClass = IUserDbClient.class)
    public void onQueryDetailUserInfo(long uid, UserInfo user, CoreError error) {
        if (error == null && user != null) {
            //通知数据层返回
            notifyCoreEvent(IUserClient.class, "onRequestDetailUserInfo", uid, user, true, null);
        }
    }

    @CoreClientListener(coreClientClass = IThirdAuthClient.class)
    public void onReceiveThirdLoginInfo(long thirdUid, String name, String iconUrl, boolean isThirdLogin) {
        MLog.info(TAG, "------currentAccount---- iconUrl:%s,name:%s", iconUrl, name);
        thirdLoginUid = thirdUid;
        thirdLoginName = name;
        thirdLoginIconUrl = iconUrl;
        thirdLoginFlag = isThirdLogin;
    }

    @Override
    public Maybe<List<UserInfo>> fetchUserInfoList(final List<Long> userIds) {
        final String key = "1" + newRequestKey();
        return Maybe.<List<UserInfo>>create(emitter -> {
            final ArrayList<UserInfo> cachedUserInfos = new ArrayList<>();
            //请求非缓存uid
            final List<Long> missUserIds = new ArrayList<>();
            //1. 从缓存中获取用户信息
            for (Long uid : userIds) {
                UserInfo userInfo = getUserInfo(uid);
                if (userInfo == null) {
                    missUserIds.add(uid);
                } else {
                    cachedUserInfos.add(userInfo);
                }
            }
            //2. 看缓存是否全部命中，全部命中，不需要请求网络了
            if (FP.empty(missUserIds)) {
                MLog.info(TAG, "Maybe get users by cache success");
                emitter.onSuccess(cachedUserInfos);
            }
            //3. 缓存没有全部命中,保存部分结果，并且请求网络
            if (missUserIds.size() > 0) {
                // Both entries must exist before the request is sent, so that the response can
                // join onto the cached list and the map step knows to sort.
                pendingKeys.put(key, true);
                partialResults.put(key, cachedUserInfos);
                MLog.info(TAG, "Maybe get users by cache failed, request by net, key:%s,\n userIds: %s", key, userIds.toString());
                requestUsersAsync(missUserIds, key, emitter);
            }
        })
                .map(r -> {
                    if (pendingKeys.get(key) != null) {
                        MLog.info(TAG, "Maybe sortUserInfoByIds");
                        return sortByIds(userIds, r);
                    }
                    return r;
                });
    }

    @Override
    public Flowable<YypCard.PbYypFloatScreenUC> observeFloatScreen() {
        return CoreManager.getCore(PbService.class)
                .observePush(YypCard.PbYypFloatScreenUC.class)
                .map((PbPush v) -> v.getPushObject())
                .ofType(YypCard.PbYypFloatScreenUC.class);
    }

    @Override
    public Maybe<List<YypUser.PhotoBackground>> updatePhotoBackgrounds(List<YypUser.PhotoBackground> photoBackgrounds) {
        YypUser.PbUpdateBackgroundReq req = YypUser.PbUpdateBackgroundReq.newBuilder()
                .addAllBackgrounds(photoBackgrounds).build();
        return this.withPhotoBackgroundFallback(
                CoreManager.getCore(PbService.class)
                        .sendRequest(new PbRequest<>(req))
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(pb -> {
                            YypUser.PbUpdateBackgroundResp pbData = pb.getData();
                            return pbData.getBackgroundsList();
                        }), CoreManager.getCore(IAuthCore.class).getUserId());
    }

    @Override
    public Maybe<GetUserCustomizeModuleResp.Data> fetchCustomizeModule(long uid) {
        GetUserCustomizeModuleReq req = new GetUserCustomizeModuleReq();
        GetUserCustomizeModuleReq.Data data = new GetUserCustomizeModuleReq.Data();
        data.uid = uid;
        req.setData(data);
        return YypRequestCenter.getInstance().<GetUserCustomizeModuleReq, GetUserCustomizeModuleResp>sendPbRequest(req)
                .map(new CustomizeModuleDataFunction(this));
    }

    @Override
    public Flowable<List<UserInfo>> observeUserInfoList(final List<Long> userIds) {
        final String key = "1" + newRequestKey();
        return Flowable.create(new UserInfoFlowableSource(this, userIds, key), BackpressureStrategy.BUFFER)
                .map(r -> {
                    if (pendingKeys.get(key) != null) {
                        MLog.info(TAG, "Flowable sortUserInfoByIds");
                        return sortByIds(userIds, r);
                    }
                    return r;
                });
    }

    /**
     * The emitter is stored before the request is sent, so an answer handled under this key can
     * always find it. The request uses force=true, which skips the database refresh. The key
     * becomes the request context.
     */
    void requestFlowableUsers(List<Long> missUids, String key, FlowableEmitter<List<UserInfo>> emitter) {
        synchronized (flowableEmitters) {
            //1. 缓存发射器，当Flowable事件被消耗的时候，清除掉
            flowableEmitters.put(key, emitter);
            emitter.setCancellable(() -> {
                removeEmitters(key);
                MLog.info(TAG, "Flowable has been disposable, removed emitter from map，" +
                        " key: %s, emitters map size:%d, cached map size: %d", key, flowableEmitters.size(), partialResults.size());
            });
            //2. 联网
            sendBasicUserInfoRequest(missUids, true, key);
        }
    }

    /**
     * Maybe counterpart of requestFlowableUsers, with the same rule: store the emitter first, then
     * send with the key as context.
     */
    private void requestUsersAsync(List<Long> missUids, String key, MaybeEmitter<List<UserInfo>> emitter) {
        //1. 缓存发射器，当Maybe事件被消耗的时候，清除掉
        synchronized (maybeEmitters) {
            maybeEmitters.put(key, emitter);
            emitter.setCancellable(() -> {
                removeEmitters(key);
                MLog.info(TAG, "Maybe has been disposable, removed emitter from map，" +
                        " key: %s, emitters map size: %d, cached map size: %d", key, maybeEmitters.size(), partialResults.size());
            });
            //2. 联网
            sendBasicUserInfoRequest(missUids, true, key);
        }
    }

    private YypUser.PhotoBackground toPhotoBackground(UserInfo info) {
        // When there is no large icon, the entry gets id -2 and its url is taken from
        // ConfigService.getDefaultEmptyAvatarBg(). When there is one, the entry gets id -1 and the icon url.
        if (FP.empty(UserInfoParser.getLargeIconUrl(info))) {
            return YypUser.PhotoBackground.newBuilder().setId(-2).setUrl(
                    CoreManager.getCore(ConfigService.class).getDefaultEmptyAvatarBg()
            ).build();
        } else {
            return YypUser.PhotoBackground.newBuilder().setId(-1).setUrl(
                    UserInfoParser.getLargeIconUrl(info)
            ).build();
        }
    }

    /**
     * Maps Female to 0, Male to 1 and anything else to 2. updateUserInfo sends it as decimal text,
     * so Male becomes "1".
     */
    private int genderCode(UserInfo info) {
        if (info.gender.equals(UserInfo.Gender.Female)) {
            return 0;
        } else if (info.gender.equals(UserInfo.Gender.Male)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Shared by all lookups. mergeUserInfo is the writer here, and existing entries are changed in
     * place instead of being replaced, so held references see updates.
     */
    Map<Long, UserInfo> userInfoCache = Collections.synchronizedMap(new HashMap<>());

    /**
     * A null profile is skipped. Otherwise a SaveLoginUserInfoTask for it is queued.
     */
    private void scheduleUpdate(UserInfo info) {
        if (info == null) return;
        ScheduledTask.getInstance().scheduled(new SaveLoginUserInfoTask(this, info));
    }

    /**
     * Copies all four icon URLs onto the cached own profile in place. It does nothing when that
     * profile is not cached, and it neither saves nor notifies.
     */
    final void applyMyIcons(UserInfo detail) {
        UserInfo myInfo = getCurrentUserInfo();
        if (myInfo != null) {
            myInfo.iconUrl = detail.iconUrl;
            myInfo.iconUrl_100_100 = detail.iconUrl_100_100;
            myInfo.iconUrl_144_144 = detail.iconUrl_144_144;
            myInfo.iconUrl_640_640 = detail.iconUrl_640_640;
        }
    }

    /**
     * A blank 100px URL falls back to iconUrl, then any non-zero iconIndex clears it. Example:
     * iconIndex 3 with iconUrl "a" ends as "".
     */
    public void fillIconUrl100(UserInfo data) {
        if (BlankUtil.isBlank(data.iconUrl_100_100)) {
            data.iconUrl_100_100 = data.iconUrl;
        }

        if (data.iconIndex != 0) {
            data.iconUrl_100_100 = "";
        }
    }

    @Override
    public Maybe<UserInfo> getUserInfoObservable(final long uid, boolean forceRefresh) {
        return Maybe.create(new ForceableUserInfoSingle(this, uid, forceRefresh))
                .doFinally(new ClearDisposedObserversAction(this, uid));
    }

    @Override
    public void requestDetailUserInfo(long uid, boolean force) {
        if (uid <= 0) {
            return;
        }
        // When force is false the cached database row is read alongside the fresh request; its
        // answer reaches onQueryDetailUserInfo.
        if (!force) {
            userDbCache.queryDetailUserInfo(uid);
        }
        final LoginRequest.GetIMUInfoReq req = new LoginRequest.GetIMUInfoReq();
        // Contexts starting with "2" mark detail requests; those from requestBasicUserInfo start
        // with "1".
        // Each prefix is followed by the current time in milliseconds.
        String ctx = "2" + System.currentTimeMillis();
        MLog.info(this, "requestDetailUserInfo " + uid + " force " + force + " ctx " + ctx);
        req.setCtx(ctx);
        req.mUids = new long[1];
        req.mUids[0] = uid;
        req.mProps.add("id".getBytes());
        req.mProps.add("nick".getBytes());
        req.mProps.add("sex".getBytes());
        req.mProps.add("birthday".getBytes());
        req.mProps.add("area".getBytes());
        req.mProps.add("province".getBytes());
        req.mProps.add("city".getBytes());
        req.mProps.add("sign".getBytes());
        req.mProps.add("intro".getBytes());
        req.mProps.add("jifen".getBytes());
        req.mProps.add("yyno".getBytes());
        req.mProps.add("logo_index".getBytes());
        req.mProps.add("custom_logo".getBytes());
        req.mProps.add("hd_logo_100".getBytes());
        req.mProps.add("hd_logo_144".getBytes());
        req.mProps.add("hd_logo_640".getBytes());
        session.sendRequest(req);
    }

    /**
     * Per-uid lists of single-user emitters waiting for a merge. LongSparseArray is not
     * thread-safe, so every access locks on this object. The initial capacity is 5.
     */
    final LongSparseArray<List<MaybeEmitter<UserInfo>>> uidEmitters = new LongSparseArray<>(5);

    /**
     * For a positive uid and a non-null detail, an existing entry is updated from detail and
     * becomes the return value, so callers get the shared cached object. A new uid stores detail
     * as given. The own uid also schedules a save. Every live emitter for the uid then succeeds
     * with that object, and the list itself is not cleared here. Other input is returned
     * untouched.
     */
    UserInfo mergeUserInfo(long uid, UserInfo detail) {
        if (uid > 0 && detail != null) {
            UserInfo oldInfo = userInfoCache.get(uid);
            if (oldInfo != null) {
                oldInfo.update(detail);
                detail = oldInfo;
            } else {
                userInfoCache.put(uid, detail);
            }
            if (uid == CoreManager.getAuthCore().getUserId()) {
                scheduleUpdate(userInfoCache.get(uid));
            }

            synchronized (uidEmitters) {
                List<MaybeEmitter<UserInfo>> emitters = uidEmitters.get(uid);
                if (emitters != null) {
                    for (int i = emitters.size() - 1; i >= 0; i--) {
                        MaybeEmitter<UserInfo> emitter = emitters.get(i);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onSuccess(detail);
                        }
                    }
                }
            }
        }
        return detail;
    }

    /**
     * Leaves the list as it is when the counts differ, for example when the server returned fewer
     * users. Otherwise each profile is placed at its id's index: ids [5,7] and [u7,u5] give
     * [u5,u7].
     */
    private List<UserInfo> sortByIds(List<Long> ids, List<UserInfo> queryList) {
        if (ids.size() != queryList.size()) {
            return queryList;
        }
        List<UserInfo> newList = new ArrayList<>(queryList);
        for (UserInfo info : queryList) {
            newList.set(ids.indexOf(info.userId), info);
        }
        return newList;
    }

    /**
     * An empty key does nothing. For both the Maybe and the Flowable emitter, the network list is
     * appended to the cached partial list when both exist. A null network list always fails with
     * ServerException, even when cached users exist. The Flowable gets one onNext followed by
     * onComplete, so observeUserInfoList delivers a single list.
     */
    void processMaybeEmitter(String key, final List<UserInfo> userInfoList) {
        if (FP.empty(key)) {
            return;
        }
        //1. maybe的回调是一次性
        MaybeEmitter<List<UserInfo>> maybeEmitter = maybeEmitters.get(key);
        if (maybeEmitter != null) {
            MLog.info(TAG, "processMaybeEmitter, key: %s", key);
            List<UserInfo> cachedUserInfoList = partialResults.get(key);
            List<UserInfo> resultUserInfoList = null;
            if (cachedUserInfoList != null && userInfoList != null) {
                cachedUserInfoList.addAll(userInfoList);
                resultUserInfoList = cachedUserInfoList;
            } else {
                resultUserInfoList = userInfoList;
            }
            if (resultUserInfoList == null) {
                maybeEmitter.onError(new HttpRequest.ServerException("HttpResponse is null, retry", 0));
                maybeEmitter.onComplete();
            } else {
                maybeEmitter.onSuccess(resultUserInfoList);
            }
        }

        //2. flowable
        FlowableEmitter<List<UserInfo>> flowableEmitter = flowableEmitters.get(key);
        if (flowableEmitter != null) {
            MLog.info(TAG, "processFlowableEmitter, key: %s", key);
            List<UserInfo> cachedUserInfoList = partialResults.get(key);
            List<UserInfo> resultUserInfoList;
            if (cachedUserInfoList != null && userInfoList != null) {
                cachedUserInfoList.addAll(userInfoList);
                resultUserInfoList = cachedUserInfoList;
            } else {
                resultUserInfoList = userInfoList;
            }
            if (resultUserInfoList == null) {
                flowableEmitter.onError(new HttpRequest.ServerException("HttpResponse is null, retry", 0));
                flowableEmitter.onComplete();
            } else {
                flowableEmitter.onNext(resultUserInfoList);
                flowableEmitter.onComplete();
            }
        }
    }

    /**
     * The emitter is added under the uid (the list is created on first use) before the request is
     * sent, so mergeUserInfo can reach it. force=false also triggers a database refresh.
     */
    void addUidEmitter(long uid, MaybeEmitter<UserInfo> emitter) {
        synchronized (uidEmitters) {
            List<MaybeEmitter<UserInfo>> uidEmitterList = uidEmitters.get(uid);
            if (uidEmitterList == null) {
                uidEmitterList = new ArrayList<>();
                uidEmitters.put(uid, uidEmitterList);
            }
            uidEmitterList.add(emitter);
        }
        List<Long> uids = new ArrayList<>(1);
        uids.add(uid);
        requestBasicUserInfo(uids, false);
    }

    @Override
    @SuppressLint("UseSparseArrays")
    public String requestBasicUserInfo(final Collection<Long> userIds, boolean force) {
        final String ctx = "1" + System.currentTimeMillis();
        return sendBasicUserInfoRequest(userIds, force, ctx);
    }

    /**
     * Null or empty input sends nothing and returns null. The ids are copied into a list to fill
     * the uid array by index. Unless force is set, database rows are refreshed first. ctx is sent
     * unchanged, which lets key-based callers match the answer.
     */
    private String sendBasicUserInfoRequest(Collection<Long> users, boolean force, final String ctx) {
        if (users == null || users.size() == 0) {
            return null;
        }
        final List<Long> userIdList = new ArrayList<>();
        userIdList.addAll(users);
        MLog.info(this, "requestBasicUserInfo ctx:" + ctx + ", size " + userIdList.size() + " userIdList=" + userIdList);
        if (!force) {
            userDbCache.refreshUsers(userIdList);
        }
        LoginRequest.GetIMUInfoReq req = new LoginRequest.GetIMUInfoReq();
        MLog.info("GetIMUInfoReq", "UserCoreImpl 711");
        req.setCtx(ctx);
        req.mUids = new long[userIdList.size()];
        for (int i = 0; i < userIdList.size(); i++) {
            long uid = userIdList.get(i);
            req.mUids[i] = uid;
        }
        req.mProps.add("id".getBytes());
        req.mProps.add("nick".getBytes());
        req.mProps.add("sex".getBytes());
        req.mProps.add("birthday".getBytes());
        req.mProps.add("area".getBytes());
        req.mProps.add("province".getBytes());
        req.mProps.add("city".getBytes());
        req.mProps.add("sign".getBytes());
        req.mProps.add("intro".getBytes());
        req.mProps.add("jifen".getBytes());
        req.mProps.add("yyno".getBytes());
        req.mProps.add("logo_index".getBytes());
        req.mProps.add("custom_logo".getBytes());
        req.mProps.add("hd_logo_100".getBytes());
        req.mProps.add("hd_logo_144".getBytes());
        req.mProps.add("hd_logo_640".getBytes());
        session.sendRequest(req);
        return ctx;
    }

    @Override
    public void updateUserInfo(UserInfo info) {
        if (!CoreManager.getAuthCore().isLogined() || null == info) {
            MLog.info(TAG, "no login or no user info..");
            return;
        }
        userInfoChanged = true;
        LoginRequest.ModIMUInfoReq req = new LoginRequest.ModIMUInfoReq();
        if (!BlankUtil.isBlank(info.nickName)) {
            req.setProps(2, info.nickName.getBytes());
        }
        String signature = info.signature;
        if (signature != null) {
            req.setProps(54, signature.getBytes());
        }
        String intro = info.description;
        if (intro != null) {
            req.setProps(56, intro.getBytes());
        }

        if (info.gender != null) {
            req.setProps(5, String.valueOf(genderCode(info)).getBytes());
        }

        session.sendRequest(req);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setGender(UserInfo.Gender gen) {
        UserInfo info = getCurrentUserInfo();
        if (info == null) {
            fetchUserInfo(CoreManager.getAuthCore().getUserId())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<UserInfo>() {
                @Override
                public void accept(UserInfo userInfo) throws Exception {
                    if (userInfo != null) {
                        userInfo.gender = gen;
                        updateUserInfo(userInfo);
                    }
                }
            });
        } else {
            info.gender = gen;
            updateUserInfo(info);
        }
    }

    @Override
    public void uploadPortraitBytes(byte[] data, UserInfo userInfo) {
        userInfoChanged = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        params.put("cookie", CoreManager.getAuthCore().getCookie());

        HttpPostFormRequestBuilder builder = HttpManager.getInstance().post().url(UrlConfig.hdLogoUrl);
        HttpRequest request = builder
                .form(params)
                .formByte("screenshot", "hdLogo.jpg", MediaType.parse("image/jpeg"), data)
                .build();
        request.execute(new PortraitUploadCallback(UserCoreImpl.this));

    }

    @Override
    public void uploadPortrait(String path, UserInfo userInfo) {
        userInfoChanged = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        params.put("cookie", CoreManager.getAuthCore().getCookie());
        String fileName;
        try {
            fileName = MD5Utils.getFileMd5String(path) + ".jpg";
        } catch (IOException e) {
            MLog.error(TAG, "createUploadParams ex: %s", e);
            fileName = "hdLogo.jpg";
        }
        HttpPostFormRequestBuilder builder = HttpManager.getInstance().post().url(UrlConfig.hdLogoUrl);
        HttpRequest request = builder
                .form(params)
                .formFile("screenshot", fileName, MediaType.parse("image/jpeg"), new File(path))
                .build();

        request.execute(new PortraitUploadResultCallback(UserCoreImpl.this, userInfo, path));

    }

    /**
     * myUid is read when the wrapper is built, not at subscription. A non-empty list passes
     * through unchanged. An empty list for our own uid becomes one entry with id -1 and the
     * default empty background. For another user, it becomes that user's icon-based entry from
     * fetchPhotoBackgroundsFor. The whole chain is retried through RetryHandler(3), subscribed on
     * io and observed on the main thread.
     */
    private Maybe<List<YypUser.PhotoBackground>> withPhotoBackgroundFallback(Maybe<List<YypUser.PhotoBackground>> observable, long uid) {
        final long myUid = CoreManager.getCore(IAuthCore.class).getUserId();
        return observable.flatMap((List<YypUser.PhotoBackground> photoBackgrounds) -> {
            if (FP.empty(photoBackgrounds)) {
                if (myUid == uid) {
                    List<YypUser.PhotoBackground> photoBackgroundList = new ArrayList<>(1);
                    photoBackgroundList.add(YypUser.PhotoBackground.newBuilder().setId(-1).setUrl(
                            CoreManager.getCore(ConfigService.class).getDefaultEmptyBg())
                            .build());
                    return this.toSingleList(photoBackgroundList);
                } else {
                    return this.fetchPhotoBackgroundsFor(uid);
                }
            } else {
                return this.toSingleList(photoBackgrounds);
            }

        }).retryWhen(new RetryHandler(3, TAG)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
