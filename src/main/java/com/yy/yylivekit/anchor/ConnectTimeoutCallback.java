/*
 * Turns any failure to send the live-meta request into onLiveMetaError with code 2 and a fixed
 * message, whatever the failure kind or its text.
 */
package com.yy.yylivekit.anchor;

import com.yy.yylivekit.services.Service;

final class ConnectTimeoutCallback extends Service.ResponseCallback {

    final LiveMetaRequester.LiveMetaListener listener;

    ConnectTimeoutCallback(LiveMetaRequester.LiveMetaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Service.LaunchFailure launchFailure, String message) {
        listener.onLiveMetaError(2, "网络连接超时");
    }
}
