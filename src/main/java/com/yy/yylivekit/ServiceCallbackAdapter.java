/*
 * Receives the publish config parsed by GetPublishConfigOperation and hands every field to
 * Env.updatePublishConfig. A failed load is ignored, so Env keeps the publish config it already
 * had.
 */
package com.yy.yylivekit;

import android.util.SparseArray;

import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.services.GetPublishConfigOperation;

import java.util.Map;

class ServiceCallbackAdapter implements GetPublishConfigOperation.PublishConfigParser.ConfigListener {
    final ServiceStartTask live;

    ServiceCallbackAdapter(ServiceStartTask live) {
        this.live = live;
    }

    @Override
    public void onConfigLoaded(int modifyInterval, HardwareEncodeBlacklist blacklist, FpsRange fpsRange,
                               SparseArray streamNames, Map encodeMeta) {
        // Here live is the ServiceStartTask, so live.live reaches the YLKLive whose Env is
        // updated.
        live.live.env.updatePublishConfig(modifyInterval, blacklist, fpsRange, streamNames, encodeMeta);
    }

    @Override
    public void onConfigFailed(int dwCode, String name) {

    }
}
