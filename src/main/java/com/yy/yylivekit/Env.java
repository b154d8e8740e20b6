/*
 * Process-wide singleton for live-session state. init stores the context and app model and creates
 * a session id, a microsecond-scale base time and an empty publish config. Config loaders then
 * write into it, and callers read it through the getters. init must run before
 * updatePublishConfig, because that method fills the EncodeConfig created in init.
 */
package com.yy.yylivekit;

import android.content.Context;
import android.util.SparseArray;

import com.yy.yylivekit.model.AppSet;
import com.yy.yylivekit.model.EncodeConfig;
import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.model.YLKMediaConfigs;
import com.yy.yylivekit.services.Service;
import com.duowan.mobile.utils.YYSdkLogger;

import java.util.Map;
import java.util.UUID;

public final class Env {
    enum InitConfig {
        EncodeMetaUpdate,
        MediaConfigUpdate,
    }

    private String sessionId;
    private long baseTime;
    private Context context;
    private AppSet model;
    private EncodeConfig publishConfig;
    /**
     * The low four bits disable H.264 and the high four bits disable H.265, per the two checks
     * below; for example 0x10 disables only H.265, and 0x11 disables both.
     */
    private byte configFlags = 0;
    private YLKMediaConfigs liveModel;

    public long reserved = 0;

    static final boolean isServiceAvailable() {
        return Service.isReady();
    }

    /**
     * The JVM creates the instance once, when getInstance first touches this holder class.
     */
    private static class InstanceHolder{
        private static final Env instance = new Env();
    }

    public static Env getInstance() {
        return InstanceHolder.instance;
    }

    private Env() { }

    final void init(Context context, AppSet model) {
        this.context = context;
        this.model = model;
        // The current milliseconds, an underscore and a random UUID, so two inits in the same
        // millisecond still get different ids.
        sessionId = String.valueOf(System.currentTimeMillis()) + "_" + UUID.randomUUID().toString();
        baseTime = System.currentTimeMillis() * 1000L;
        publishConfig = new EncodeConfig();
    }
    final void updateMediaConfig(YLKMediaConfigs model) {
        YYSdkLogger.info("YLK", "updateMediaConfig >>>: " + model);
        liveModel = model;
    }

    /**
     * Overwrites fields on the one EncodeConfig made by init, so a caller already holding
     * getPublishConfig's result sees the new values.
     */
    final void updatePublishConfig(int modifyInterval,
                                   HardwareEncodeBlacklist blacklist,
                                   FpsRange sec,
                                   SparseArray streamNames,
                                   Map encodeMeta) {
        YYSdkLogger.info("YLK", "onUpdatePublishConfig " +
                "modifyInterval = [" + modifyInterval + "], " +
                "blacklist = [" + blacklist + "], " +
                "sec = [" + sec + "], " +
                "streamNames = [" + streamNames + "], " +
                "encodeMeta = [" + encodeMeta + "]");
        publishConfig.streamNames = streamNames;
        publishConfig.fpsRange = sec;
        publishConfig.modifyInterval = modifyInterval;
        publishConfig.blacklist = blacklist;
        publishConfig.encodeMetaMap = encodeMeta;
    }

    public AppSet getModel() {
        return model;
    }

    public EncodeConfig getPublishConfig() {
        return publishConfig;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Context getContext() {
        return context;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public YLKMediaConfigs getMediaConfig() {
        return liveModel;
    }

    /**
     * Pre-increments: if init ran at 1,500 ms, baseTime is 1,500,000 and the first call returns
     * 1,500,001. getBaseTime then reports the advanced value.
     */
    public long nextSequence() {
        return ++baseTime;
    }

    public boolean isH264Disabled() {
        return (configFlags & 0x0F) > 0;
    }

    public boolean isH265Disabled() {
        return (configFlags & 0xF0) > 0;
    }
}
