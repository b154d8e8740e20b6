/*
 * Keeps per-channel configuration for the voice channel client and applies it when it changes.
 * Configs arrive from server pushes, explicit fetches, setter requests and game-voice callbacks,
 * and each one passes through the LRU cache's change check. A changed config for the channel the
 * user is in goes to the single observeChannelConfig subscriber and onto the config-update bus,
 * and an audio-quality check follows a second later. The class also fetches and downloads channel
 * resources, saving their version once downloads finish, and caches gift-rain configs from both
 * requests and pushes. currentTopSid and currentSubSid, set on joining a channel, decide which
 * config counts as current.
 */
package com.garvato.business.channel.config;

import android.annotation.SuppressLint;
import android.util.LruCache;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import app.live.LiveManager;

import com.yy.mobile.download.DownloadManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.yy.mobilevoice.common.proto.config.YypConfig.ChannelConfigProps;
import com.yy.mobilevoice.common.proto.config.YypConfig.ChannelTheme;
import com.yy.mobilevoice.common.proto.config.YypConfig.ChatMsgNoticeType;
import com.yy.mobilevoice.common.proto.config.YypConfig.GvResource;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbAppBannerTag;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbAppBannerTagReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbAppBannerTagResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbGiftRainConfNotice;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbGiftRainConfig;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbStartGiftRainNotice;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbStartGiftRainReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypChannelThemeReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypChannelThemeResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGetChannelConfigReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGetChannelConfigResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGetJumpUrlReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGetJumpUrlResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGiftRainConfReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypGiftRainConfResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypResourceReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypResourceResp;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypSetChannelConfigReq;
import com.yy.mobilevoice.common.proto.config.YypConfig.PbYypUpdateChannelConfigBC;
import com.yy.mobilevoice.common.proto.config.YypConfig.resourceUrl;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.TopChannelConfig;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChannelConfigCoreImpl extends CoreClientBase
        implements ChannelConfigApi {

    /**
     * Handle of the resource request from getYypResource; it is disposed before a new request
     * starts, so at most one runs.
     */
    private io.reactivex.disposables.Disposable refreshDisposable;
    /**
     * Per-top-channel settings keyed by topSid; updateCurLoginUserRole fills them with the DEFAULT
     * value, and leave, login and logout empty them.
     */
    private LongSparseArray<TopChannelConfig> topChannelConfigs = new LongSparseArray<>(1);
    private ChannelConfigCache cache = new ChannelConfigCache();
    /**
     * Last member role level seen by updateCurLoginUserRole, compared against 100 to spot an
     * upgrade; it returns to 20 on leaving a channel.
     */
    private int userLevel = 20;
    /**
     * Written by both getGiftRainConfigList and getGiftRainConfigs, whichever ran last, and
     * searched by getGiftRainConfig.
     */
    private List<PbGiftRainConfig> giftRainConfigs = new ArrayList<>(1);
    /**
     * Package-private so ConfigEmitterSubscriber can set it and ClearEmitterAction can null it;
     * publishConfig emits to it.
     */
    ObservableEmitter emitter;
    /**
     * Set by onJoinChannel with a subSid of 0 replaced by topSid; both stay 0 until the first
     * join.
     */
    private long currentTopSid, currentSubSid;
    private AudioQualityTask audioQualityTask;
    /**
     * One task instance is reused, so the cancel below targets the same object and its lastConfig
     * baseline survives between runs.
     */
    private AudioQualityTask getAudioQualityTask() {
        if(audioQualityTask == null) {
            audioQualityTask = new AudioQualityTask();
        }
        return audioQualityTask;
    }

    /**
     * Cancels the pending check and posts it again 1000 ms later, so a burst of updates ends in
     * one check a second after the last; the task reads the config fresh when it runs.
     */
    private void scheduleAudioQualityTask() {
        if(audioQualityTask != null) {//先删除定时任务
            CoreManager.getCore(ICoreDispatcher.class).cancel(audioQualityTask);
        }
        CoreManager.getCore(ICoreDispatcher.class).postDelayed(getAudioQualityTask(),1000);
    }

    @SuppressLint("CheckResult")
    public ChannelConfigCoreImpl () {
        // Registers the @CoreClientListener methods of this class for core events; the push
        // subscription lasts for the object's lifetime.
        CoreManager.registerAnnotatedClient(this);
        CoreManager.getCore(PbService.class)
                .observe(PbYypUpdateChannelConfigBC.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    PbYypUpdateChannelConfigBC publish = (PbYypUpdateChannelConfigBC) event.getPushObject();
                    // Broadcasts without a config body are ignored; the others go through
                    // applyConfigUpdate, which also sets the mute state.
                    if (publish.hasChannelConfig()) {
                        applyConfigUpdate(new ChannelConfig(publish.getChannelConfig()));
                    }
                });
    }

    /**
     * Stored under channel_resource_version; getResourceVersion reads it back and falls back to 0.
     */
    final void saveResourceVersion(long version) {
        CommonPref.instance().putLong(
                "channel_resource_version", version);
    }

    /**
     * The top id comes from the game voice support but the sub id from currentSubSid, so a config
     * matches only after onJoinChannel has run for that channel.
     */
    private boolean isCurrentChannel(@NonNull ChannelConfig config) {
        return config.topSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()
                && config.subSid == currentSubSid;
    }

    private void applyCurrentChannelConfig(@NonNull ChannelConfig config) {
        // Configs for other channels, or ones arriving while not in a channel, stay cached but are
        // neither emitted nor checked for audio quality.
        if(CoreManager.getGameVoiceSupport().getChannelState() == ChannelState.In_Channel) {
            if (isCurrentChannel(config)) {
                publishConfig(config);
                scheduleAudioQualityTask();
                // Subscribers of channelConfigUpdates receive the config through this same key.
                RxUtils.instance().push("k_on_channel_config_update", config);
            }
        }
    }

    /**
     * Same as applyConfigUpdate but leaves the all-audio mute state untouched.
     */
    private void applyConfigIfChanged(@NonNull ChannelConfig config) {
        if (cache.isConfigChanged(config)) {
            applyCurrentChannelConfig(config);
        }
    }

    private void applyConfigUpdate(@NonNull ChannelConfig config) {
        if (cache.isConfigChanged(config)) {
            applyCurrentChannelConfig(config);
            // Only a changed config touches muting: playType 1 mutes all audio and any other value
            // unmutes it, while an unchanged config keeps the current mute state.
            if (config.playType == 1) {
                LiveManager.getInstance().muteAllAudios(true);
            } else {
                LiveManager.getInstance().muteAllAudios(false);
            }
        }
    }

    @Override
    public io.reactivex.Maybe<List<PbGiftRainConfig>> getGiftRainConfigList() {
        PbRequest<PbYypGiftRainConfReq> request = new PbRequest<>(
                PbYypGiftRainConfReq.newBuilder().build());
        // The response list replaces the shared giftRainConfigs field inside map, before the
        // switch to the main thread; a response without data yields a fresh empty list.
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .map(pbResponse -> {
                    if (pbResponse.getData() != null) {
                        giftRainConfigs = ((PbYypGiftRainConfResp) pbResponse.getData()).getRainConfigList();
                        MLog.info("ChannelConfigCoreImpl", "queryGiftRainConfig :%s", giftRainConfigs.toString());
                    } else {
                        giftRainConfigs = new ArrayList<>(1);
                    }
                    return giftRainConfigs;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public long getResourceVersion() {
        return CommonPref.instance().getLong("channel_resource_version", 0L);
    }

    @Override
    public void refreshChannelConfig(long topSid, long subSid) {
        // A sub id of 0 is treated as the top channel itself, so (500, 0) looks up key 500_500,
        // matching what onJoinChannel tracks.
        subSid = subSid == 0 ? topSid : subSid;
        // The return value is ignored; the refreshed config reaches the cache and observers
        // through getChannelConfigProto's map.
        cache.getOrRefreshConfig(topSid, subSid);
    }

    @Override
    public Observable<ChannelConfig> observeChannelConfig() {
        // Each subscription replaces the owner's single emitter, so only the newest subscriber
        // receives configs; the finally action nulls the field when a stream ends.
        return Observable.create(new ConfigEmitterSubscriber(this))
                .doFinally(new ClearEmitterAction(this));
    }

    @Override
    public io.reactivex.Maybe<Pair<String, String>> getJumpUrl(final String url) {
        PbYypGetJumpUrlReq request = PbYypGetJumpUrlReq.newBuilder().setOrigUrl(url).build();

        // Adds a 5 second timeout on top of the default request timeout and yields the original
        // and final URL as a pair.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest<>(request))
                .timeout(5, TimeUnit.SECONDS)
                .map((mSocket) -> {
                    PbYypGetJumpUrlResp resp = (PbYypGetJumpUrlResp) mSocket.getData();
                    return new Pair<>(resp.getOrigUrl(), resp.getFinalUrl());
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public void refreshCurrentChannelConfig(){
        // Uses the ids from the last onJoinChannel; before any join both are 0.
        cache.getOrRefreshConfig(currentTopSid,currentSubSid);
    }

    @Nullable
    @Override
    public ChannelConfig findChannelConfig(long topSid, long subSid) {
        // Returns ChannelConfig.DEFAULT rather than null for an unknown channel pair.
        return cache.getConfig(topSid, subSid);
    }

    @Override
    public io.reactivex.Flowable<List<PbGiftRainConfig>> getGiftRainConfigs() {
        return CoreManager.getCore(PbService.class)
                .observe(PbGiftRainConfNotice.class)
                .map(event -> {
                    PbGiftRainConfNotice publish = (PbGiftRainConfNotice) event.getPushObject();
                    if (publish != null) {
                        giftRainConfigs = publish.getRainConfigList();
                        MLog.info("ChannelConfigCoreImpl", "registerGiftRainConfigNotice :%s", giftRainConfigs.toString());
                    } else {
                        giftRainConfigs = new ArrayList<>(1);
                    }
                    return giftRainConfigs;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public PbGiftRainConfig getGiftRainConfig(long propsId) {
        // Linear search that returns the first entry whose propsId matches, or null when none
        // does.
        if (!FP.empty(giftRainConfigs)) {
            for (PbGiftRainConfig config : giftRainConfigs) {
                if (config.getPropsId() == propsId) {
                    return config;
                }
            }
        }
        return null;
    }

    @Override
    public io.reactivex.Flowable<String> registerGiftRainNotice() {
        return CoreManager.getCore(PbService.class)
                .observe(PbStartGiftRainNotice.class)
                .map(event -> {
                    PbStartGiftRainNotice publish = (PbStartGiftRainNotice) event.getPushObject();
                    // A push without a body emits an empty string instead of a URL.
                    if (publish != null) {
                        MLog.info("ChannelConfigCoreImpl", "registerGiftRainNotice :%s", publish.getUrl());
                        return publish.getUrl();
                    }
                    return "";
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        if (currentTopSid ==topSid && currentSubSid!=subSid){
            cache.removeConfig(currentTopSid,currentSubSid);
        }
        currentTopSid = topSid;
        currentSubSid = subSid;
        // A sub id of 0 means the top channel itself, so joining 200 with sub 0 is tracked as
        // 200/200.
        if(currentSubSid == 0){
            currentSubSid = currentTopSid;
        }
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Resets per-channel state; userLevel goes back to 20, below 100, so the next channel's
        // role check can count as an upgrade again.
        topChannelConfigs.clear();
        userLevel = 20;

        cache.clearConfigs();
        // Without a baseline, the next channel's first quality check only records the config and
        // posts no message.
        if(audioQualityTask!=null) {
            audioQualityTask.clearLastConfig();
        }
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void onOnCurrentChannelConfigChanged(ChannelConfig config) {
        // The result is ignored: the call stores the config as the cache baseline, so a later
        // equal config is treated as unchanged and not re-applied.
        if (config != null && cache != null) {
            cache.isConfigChanged(config);
        }
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void onUpgradeChannel(boolean isSuccess, ChannelConfig config) {
        if (isSuccess) {
            // On success the config is applied with mute handling; the upgrade event fires only
            // when the upgraded channel is the current top channel.
            applyConfigUpdate(config);
            if (config.topSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                notifyCoreEvent(IGameVoiceClient.class, "onCurrentChannelUpgraded");
            }
        }
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void onSetChannelTemplate(boolean isSuccess, ChannelConfig config) {
        if (isSuccess && config != null) {
            applyConfigIfChanged(config);
        }
    }

    @CoreClientListener( coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        cache.clearConfigs();
        // Top-channel entries are dropped so the next role check for the new account writes them
        // again.
        topChannelConfigs.clear();
    }
    @CoreClientListener( coreClientClass = IAuthClient.class)
    public void onLogout() {
        cache.clearConfigs();
        topChannelConfigs.clear();
    }

    @Override
    @SuppressLint("checkResult")
    public void getYypResource() {
        // Version 0 is sent when nothing has been saved yet.
        long currentVer = getResourceVersion();
        MLog.info("ChannelConfigCoreImpl", "getYypResource, current version is: %s", currentVer);
        // A previous request still in flight is disposed, so its download never starts and only
        // this response is used.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        PbRequest<PbYypResourceReq> request = new PbRequest<>(PbYypResourceReq.newBuilder()
                .setVersion(currentVer).build());
        // The request and its handling run on the io scheduler, and failures are retried through
        // RetryHandler built with 3 and otherwise only logged. The version is saved only after
        // downloads finish, not here.
        refreshDisposable = CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retryWhen(new RetryHandler(3, "ChannelConfigCoreImpl"))
                .subscribe((io.reactivex.functions.Consumer<PbResponse>) pbResponse -> {
                    downloadResources((PbYypResourceResp) pbResponse.getData());
                }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                    MLog.info("ChannelConfigCoreImpl", "Request resource error. msg : %s", throwable.getMessage());
                });
    }

    public void updateMicSeatNum(@NonNull ChannelConfig config) {
        // Copies the mic queue count onto the cached config for the same channel pair; an empty
        // one is left untouched and logged.
        ChannelConfig oldConfig = cache.getConfig(config.topSid,config.subSid);
        if (!oldConfig.isEmpty()){
            oldConfig.micQueueNum = config.micQueueNum;
        }else {
            MLog.error("ChannelConfigCoreImpl","updateMicSeatNum current config is null");
        }
    }

    @Override
    public io.reactivex.Flowable<ChannelConfig> channelConfigUpdates() {
        // Fed by applyCurrentChannelConfig, so it only carries changed configs for the channel the
        // user is in.
        return RxUtils.instance().addObserver("k_on_channel_config_update");
    }

    @Override
    public io.reactivex.Maybe<List<PbAppBannerTag>> getAppBannerTags(int place) {
        PbAppBannerTagReq req = PbAppBannerTagReq.newBuilder().setPlace(place).build();
        PbRequest<PbAppBannerTagReq> request = new PbRequest<>(req);
        // The request runs on the io scheduler and results arrive on the main thread.
        return CoreManager.getCore(PbService.class).requestWithDefaultTimeout(request)
                .map(pbResponse -> {
                    PbAppBannerTagResp resp = (PbAppBannerTagResp) pbResponse.getData();
                    return resp.getTagsList();
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NonNull
    @Override
    public ChannelConfig getChannelConfig() {
        // Looks up by the current channel info rather than the currentTopSid/currentSubSid fields
        // and returns DEFAULT when nothing is cached, so callers such as AudioQualityTask check
        // isEmpty.
        ChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        return cache.getConfig(info.topSid, info.subSid);
    }

    @Override
    public io.reactivex.Maybe<List<ChannelTheme>> getChannelTheme() {
        PbYypChannelThemeReq req = PbYypChannelThemeReq.newBuilder().build();
        PbRequest<PbYypChannelThemeReq> request = new PbRequest<>(req);
        // There is no scheduler switch here, so items arrive on whatever thread PbService delivers
        // them.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(request)
                .map(pbResponse -> {
                    PbYypChannelThemeResp resp = (PbYypChannelThemeResp) pbResponse.getData();
                    return resp.getChannelThemeList();
                });
    }

    @NonNull
    @Override
    public TopChannelConfig getTopChannelConfig(long topSid) {
        // Unknown top channels get TopChannelConfig.DEFAULT rather than null.
        TopChannelConfig config = topChannelConfigs.get(topSid);
        return config == null ? TopChannelConfig.DEFAULT : config;
    }

    @CoreClientListener( coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(final MobileChannelRole userRole) {
        ChannelInfo current = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // Role level of the current user in the current channel, read from the member client.
        int curloginUserlevel = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(current.topSid, current.subSid);
        long top = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        //等级从100以下升到100及以上
        boolean isUpgrade = curloginUserlevel >= 100 && userLevel < 100;
        // Writes the entry when the top channel has none yet or the level crossed up to 100, e.g.
        // stored 20 and new 100. Nothing changes unless the user is logged in, and userLevel is
        // updated only inside this branch.
        if (topChannelConfigs.get(top) == null || isUpgrade) {
            if (CoreManager.getAuthCore().isLogined()) {
                MLog.info("ChannelConfigCoreImpl", "isGuildGiftShow %d", top);
                userLevel = curloginUserlevel;
                topChannelConfigs.put(top, TopChannelConfig.DEFAULT);
            }
        }
    }

    @Override
    public io.reactivex.Maybe<Boolean> setDispSwitch(int dispSwitch) {
        // Same pattern as the other setters: the whole current config is converted to proto, one
        // field is overridden, and setChannelConfig2 sends it tagged with the changed property.
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setDispSwitchValue(dispSwitch)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.dispSwitch, message);
    }

    @Override
    public boolean isOpenBoom() {
        return getChannelConfig().isOpenBoom();
    }

    @Override
    public io.reactivex.Maybe<Boolean> setChannelTheme2(ChannelTheme theme) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setChannelTheme(theme)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.channelTheme, message);
    }

    @Override
    public void startGiftRain(String url) {
        PbStartGiftRainReq request = PbStartGiftRainReq.newBuilder().setUrl(url).build();
        PbRequest<PbStartGiftRainReq> pbRequest = new PbRequest<>(request);
        // Fire and forget: the response is neither read nor used to update local state.
        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(pbRequest).subscribe();
    }

    @Override
    public io.reactivex.Maybe<Boolean> setMicQueueNum(int micQueueNum) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setMicQueueNum(micQueueNum)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.micQueueNum, message);
    }

    @Override
    public io.reactivex.Maybe<Boolean> setBatSongRole(int batSongRole) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setBatSongRole(batSongRole)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.batSongRole, message);
    }

    @Override
    public io.reactivex.Maybe<Boolean> setExitRoomNoticeType(final ChatMsgNoticeType type) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setExitRoomChatMsgNoticeType(type)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.exitRoomChatMsgNoticeType, message);
    }

    @Override
    public io.reactivex.Maybe<Boolean> setMediaQuality(int mediaQuality) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setMediaQuality(mediaQuality)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.mediaQuality, message);
    }

    @Override
    public io.reactivex.Maybe<Boolean> setOpenBoom(boolean open) {
        //无权限时发出错误
        if (CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen()) {
            // The boom flag travels as boomRoomTimestamp, 1 when opening and 0 when closing.
            ChannelConfig config = getChannelConfig();
            YypConfig.ChannelConfig message = config.converToYypConfig()
                    .toBuilder()
                    .setBoomRoomTimestamp(open ? 1 : 0)
                    .build();
            return setChannelConfig2(YypConfig.ChannelConfigProps.boomRoomTimestamp, message);
        }
        // Without the mic-open condition no request is sent, and the returned Maybe fails when
        // subscribed.
        return io.reactivex.Maybe.create(new PrivilegeCheckObservable(this));
    }

    public void publishConfig(ChannelConfig config) {
        // Reached only for changed configs of the current channel; the mic queue count is copied
        // first, and emission is skipped when no subscriber is attached or it was disposed.
        updateMicSeatNum(config);
        if(emitter != null && !emitter.isDisposed()) {
            emitter.onNext(config);
        }
    }

    private void downloadResources(PbYypResourceResp resp) {
        List<String> urlList = collectResourceUrls(resp);
        // The response goes to the listener so its version can be saved once downloading ends;
        // channelConfig is the tag passed to the download manager.
        DownloadManager.getInstance().startDownload(
                new ArrayList<>(urlList),
                new ResourceDownloadListener(this, resp),
                "channelConfig");
    }

    private List<String> collectResourceUrls(PbYypResourceResp resp) {
        List<String> urlList = new ArrayList<>();
        List<GvResource> resources = resp.getResourcesList();
        // Each URL entry contributes its icon, then its url, so two resources with three entries
        // each give twelve strings in resource order.
        for (GvResource resource : resources) {
            List<resourceUrl> urls = resource.getUrlList();
            for (resourceUrl url : urls) {
                urlList.add(url.getIcon());
                urlList.add(url.getUrl());
            }
        }
        return urlList;
    }

    @Override
    public io.reactivex.Maybe<YypConfig.ChannelConfig> getChannelConfigProto() {
        PbYypGetChannelConfigReq request = PbYypGetChannelConfigReq.newBuilder().build();
        PbRequest<PbYypGetChannelConfigReq> pbRequest = new PbRequest<>(request);
        // Adds a 10 second timeout. The map applies the returned config through applyConfigUpdate
        // as a side effect, so every subscriber, including getOrRefreshConfig's empty one, updates
        // the cache and may publish.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(pbRequest)
                .timeout(10, TimeUnit.SECONDS)
                .map(pbResponse -> {
                    PbYypGetChannelConfigResp resp = (PbYypGetChannelConfigResp) pbResponse.getData();
                    applyConfigUpdate(new ChannelConfig(resp.getChannelConfig()));
                    return resp.getChannelConfig();
                });
    }

    @Override
    public io.reactivex.Maybe<Boolean> setEnterRoomNoticeType(final ChatMsgNoticeType type) {
        ChannelConfig config = getChannelConfig();
        YypConfig.ChannelConfig message = config.converToYypConfig()
                .toBuilder()
                .setEnterRoomChatMsgNoticeType(type)
                .build();
        return setChannelConfig2(YypConfig.ChannelConfigProps.enterRoomChatMsgNoticeType, message);
    }

    /**
     * Sends the full config with the changed property named. Code 0 applies the sent message
     * locally as an update, so the cache and observers reflect it without waiting for a push; any
     * other code yields false rather than an error.
     */
    private io.reactivex.Maybe<Boolean> setChannelConfig2(ChannelConfigProps props, final YypConfig.ChannelConfig message) {
        PbRequest<PbYypSetChannelConfigReq> request = new PbRequest<>(
                PbYypSetChannelConfigReq.newBuilder().setProps(props).setChannelConfig(message).build());
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(request)
            .map(pbResponse -> {
                if (pbResponse.getCode() == 0) {
                    applyConfigUpdate(new ChannelConfig(message));
                    return true;
                }
                return false;
            });
    }

    @Override
    public void saveChannelTemplate(long topSid, long subSid, int channelTemplateId) {
        CoreManager.getCore(GameStrategyApi.class).saveChannelTemplate(topSid, subSid, channelTemplateId);
    }

    /**
     * LRU map of configs keyed by topSid_subSid; it holds at most 25 channels and evicts the least
     * recently used.
     */
    private static final class ChannelConfigCache {
        private LruCache<String, ChannelConfig> configs;

        ChannelConfigCache() {
            configs = new LruCache<>(25);
        }

        /**
         * For example, top 100 and sub 200 give 100_200.
         */
        private String cacheKey(long topSid, long subSid) {
            StringBuilder sb = new StringBuilder();
            sb.append(topSid).append("_").append(subSid);
            return sb.toString();
        }

        /**
         * Always stores the given config, even when it is equal, and reports whether it differs
         * from the stored one: an empty slot then A gives true, A again gives false if equals
         * holds, then B gives true.
         */
        boolean isConfigChanged(@NonNull ChannelConfig config) {
            String key = cacheKey(config.topSid, config.subSid);
            ChannelConfig oldConfig = configs.get(key);
            boolean changed = oldConfig == null
                            || (oldConfig!=null && !oldConfig.equals(config));
            configs.put(key, config);
            return changed;
        }



        /**
         * Returns what is cached now, or DEFAULT, while a fetch runs in the background. The
         * request carries no channel ids, and the fetched config is applied through
         * getChannelConfigProto's map, not returned here.
         */
        ChannelConfig getOrRefreshConfig(long topSid, long subSid) {
            ChannelConfig config = getConfig(topSid, subSid);
            CoreManager.getCore(ChannelConfigApi.class).getChannelConfigProto()
                    .subscribe(resp -> { }, throwable -> MLog.error("ChannelConfigCoreImpl",
                            "getOrRefreshConfig error. msg : %s", throwable.getMessage()));
            return config;
        }

        @NonNull
        public ChannelConfig getConfig(long topSid, long subSid) {
            // Missing keys, including ones evicted by the LRU limit, yield ChannelConfig.DEFAULT,
            // so callers never get null.
            ChannelConfig config = configs.get(cacheKey(topSid, subSid));
            return config != null ? config : ChannelConfig.DEFAULT;
        }

        void clearConfigs(){

        }

        void removeConfig(long topSid,long subSid){

        }
    }

}
