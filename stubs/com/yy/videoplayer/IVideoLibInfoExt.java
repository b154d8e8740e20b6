/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer;

import android.content.Context;

import com.yy.videoplayer.render.VideoRenderNotify;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the video player asks of, and tells, the app it plays in.
 */
public interface IVideoLibInfoExt {
    long getSubSid();

    long getTopSid();

    boolean isLibraryLoaded();

    Context hwCodecConfigGetmCtx();

    boolean hwCodecConfigGetIsRooted();

    void hwCodecConfigSetRunTimeStamp(String key, long value);

    void notifyHardwareCodecConfigured(boolean enableVc264, boolean enableVc265, boolean enableVd264, boolean enableVd265);

    void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifies);

    void setConfigs(int expId, Map<Integer, Integer> configs);

    int getConfig(int key);

    void onHardwareDecodeErrorNotify(long uid, long time, int exceptionCount);

    void onCoefficientOfVariationOfRenderInterval(long uid, long time, long frameType, double value);

    void onFirstFrameSeeNotify(long topSid, long subSid, long uid);

    void onFirstFrameRenderNotify(long channelId, long subSid, long uid, long time, int type);

    void onViewPlayEventNotify(long topSid, long subSid, int eventId, long uid);

    void onHardwareDecodeWrongFrameNotify(long topSid, String streamName, byte[] playerId64, byte[] userDefineBytes);

    String getPackageName();

    long getUid();
}
