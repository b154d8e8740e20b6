/*
 * Adapts the publish-config parser's callbacks to a LiveMetaListener, passing failures to
 * onLiveMetaError and loaded configs to onLiveMeta with every argument unchanged.
 * LiveMetaRequester creates one per request around the caller's listener.
 */
package com.yy.yylivekit.anchor;

import android.util.SparseArray;

import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.services.GetPublishConfigOperation;

import java.util.Map;

final class LiveMetaCallback implements GetPublishConfigOperation.PublishConfigParser.ConfigListener {

    final LiveMetaRequester.LiveMetaListener listener;

    LiveMetaCallback(LiveMetaRequester.LiveMetaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfigFailed(int code, String message) {
        listener.onLiveMetaError(code, message);
    }

    @Override
    public void onConfigLoaded(int code, HardwareEncodeBlacklist blacklist, FpsRange fpsRange, SparseArray extras, Map auths) {
        listener.onLiveMeta(code, blacklist, fpsRange, extras, auths);
    }
}
