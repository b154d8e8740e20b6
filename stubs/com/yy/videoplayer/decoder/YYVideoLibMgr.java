/*
 * Stand-in for part of the video player SDK that ships with its native libraries and is served by
 * no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import android.content.Context;

import com.yy.videoplayer.IVideoLibInfoExt;
import com.yy.videoplayer.render.VideoRenderNotify;

import java.util.ArrayList;

/**
 * The video player library's entry: set up with the app's details, it passes the player's
 * render notices on to the app's listener.
 */
public class YYVideoLibMgr {
    private static final YYVideoLibMgr instance = new YYVideoLibMgr();
    private volatile IVideoLibInfoExt listener;
    private volatile Context context;

    public static YYVideoLibMgr instance() {
        return instance;
    }

    public void init(Context context, int appId, String appVersion, String osVersion, String model, String extra) {
        this.context = context;
    }

    public void setVideoInfoListener(IVideoLibInfoExt listener) {
        this.listener = listener;
    }

    public boolean isLibraryLoaded() {
        IVideoLibInfoExt l = listener;
        return l != null && l.isLibraryLoaded();
    }

    public void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifies) {
        IVideoLibInfoExt l = listener;
        if (l != null) {
            l.onVideoRenderNotify(new ArrayList<VideoRenderNotify>(notifies));
        }
    }

    public void onFirstFrameSeeNotify(long groupId, long streamId, long interval) {
        IVideoLibInfoExt l = listener;
        if (l != null) {
            l.onFirstFrameSeeNotify(groupId, streamId, interval);
        }
    }

    public void onFirstFrameRenderNotify(long groupId, long streamId, long renderTs, long delay, int frames) {
        IVideoLibInfoExt l = listener;
        if (l != null) {
            l.onFirstFrameRenderNotify(groupId, streamId, renderTs, delay, frames);
        }
    }

    public void onCoefficientOfVariationOfRenderInterval(long groupId, long streamId, long intervalMs, double cv) {
        IVideoLibInfoExt l = listener;
        if (l != null) {
            l.onCoefficientOfVariationOfRenderInterval(groupId, streamId, intervalMs, cv);
        }
    }
}
