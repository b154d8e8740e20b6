/*
 * Handles the HTTP reply to a current mobile channel info query and updates the shared
 * currentMobileChannel on the core. A result of "0" parses the data object. If a channel is
 * already held, only its bindGameInfos and channelId are replaced; otherwise the parsed info
 * becomes the current channel. The channel is then saved as visited, cached, and announced through
 * updateMobileChannelInfo. Failures are always logged, but raise events only when notifyOnError
 * was set: updateMobileChannelInfoError for transport errors, updateMobileChannelInfoFail for
 * non-zero results or bad JSON.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class CurrentChannelInfoCallback extends StringCallback {
    final GameVoiceCoreImpl impl;
    final boolean notifyOnError;

    CurrentChannelInfoCallback(GameVoiceCoreImpl gameVoiceCoreImpl, boolean flag) {
        impl = gameVoiceCoreImpl;
        notifyOnError = flag;
    }

    @Override
    public void onError(Call call, Exception ex) {
        MLog.error("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo error = " + ex);
        if (notifyOnError) {
            impl.notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfoError");
        }
    }

    @Override
    public void onResponse(String result) {
        try {
            MLog.info("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo response=" + result);
            JSONObject rootJsonNode = new JSONObject(result);
            // If "result" is missing, getString throws JSONException, which lands in the catch and
            // is reported as a Fail, not an Error.
            String resultCode = rootJsonNode.getString("result");
            if ("0".equals(resultCode)) {
                JSONObject jsonObj = rootJsonNode.getJSONObject("data");
                // Updating in place keeps the same object; if parsing returns null, the held
                // channel stays as it was.
                if (impl.currentMobileChannel != null) {
                    MobileChannelInfo channelInfo =
                            GameVoiceCoreImpl.callParseChannelInfo(impl, jsonObj, null);
                    if (channelInfo != null) {
                        impl.currentMobileChannel.bindGameInfos = channelInfo.bindGameInfos;
                        impl.currentMobileChannel.channelId = channelInfo.channelId;
                    }

                } else {
                    // In this branch currentMobileChannel is null, so null is passed as the
                    // target; if parsing also yields null, the save, cache and notify steps below
                    // run with null.
                    impl.currentMobileChannel = GameVoiceCoreImpl.callParseChannelInfo(impl, jsonObj, impl.currentMobileChannel);
                }

                impl.saveVisitedChannel(impl.currentMobileChannel);
                MLog.info("GameVoiceCoreImpl", "ChannelInfoCache queryCurrentMobileChannelInfo addOrUpdateChannelInfo="
                        + impl.currentMobileChannel);

                ChannelInfoCache.getInstance()
                        .cacheChannelInfo(impl.currentMobileChannel);
                MLog.info("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo notifyClient mobileChannelInfo = "
                        + impl.currentMobileChannel);
                impl.notifyCoreEvent(IGameVoiceClient.class,
                        "updateMobileChannelInfo",
                        new Object[]{
                                impl.currentMobileChannel
                        });
            } else {
                MLog.error("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo result = "
                        + resultCode);
                if (notifyOnError) {
                    impl.notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfoFail");
                }
            }
        } catch (JSONException e) {
            MLog.error("GameVoiceCoreImpl", e);
            if (notifyOnError) {
                impl.notifyCoreEvent(IGameVoiceClient.class, "updateMobileChannelInfoFail");
            }
        }
    }
}
