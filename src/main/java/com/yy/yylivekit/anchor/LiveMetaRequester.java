/*
 * Fetches the publish configuration for a channel and reports it through LiveMetaListener.
 * requestLiveMeta builds a config parser for the current YLKLive environment and sends a
 * GetPublishConfigOperation; parsed results arrive through LiveMetaCallback and send failures
 * through ConnectTimeoutCallback, both wrapping the same listener.
 */
package com.yy.yylivekit.anchor;

import android.util.SparseArray;

import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.services.GetPublishConfigOperation;
import com.yy.yylivekit.services.Service;

import java.util.Map;

public class LiveMetaRequester {

    public static void requestLiveMeta(Channel channel, LiveMetaListener listener) {
        String env = YLKLive.getInstance().getEnv();
        GetPublishConfigOperation.PublishConfigParser parser = new GetPublishConfigOperation.PublishConfigParser(env, new LiveMetaCallback(listener));
        Service.getInstance().send(new GetPublishConfigOperation(channel, parser), new ConnectTimeoutCallback(listener));
    }

    /**
     * Receives either the parsed config or an error code with its message.
     */
    public interface LiveMetaListener {
        void onLiveMetaError(int code, String message);
        void onLiveMeta(int code, HardwareEncodeBlacklist blacklist, FpsRange fpsRange, SparseArray extras, Map auths);
    }
}
