/*
 * Parses a channel-detail reply with JsonParser into a MobileChannelDetailInfo wrapper and fires
 * "notifyMobileChannelInfo" with its data when result is "0". Any other result, and a
 * JsonSyntaxException, fire "notifyMobileChannelInfoFail" with false. A transport failure fires
 * the separate "notifyMobileChannelInfoError" event, which has no arguments.
 */
package com.garvato.business.gamevoice.api;

import com.google.gson.JsonSyntaxException;
import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelDetailDataInfo;
import com.garvato.business.gamevoice.channel.MobileChannelDetailInfo;

class MobileChannelInfoCallback extends StringCallback {
    final GameVoiceApiImpl gameVoiceCore;

    MobileChannelInfoCallback(GameVoiceApiImpl gameVoiceCore) {
        this.gameVoiceCore = gameVoiceCore;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        MLog.error("GameVoiceCoreImpl", "queryMobileChannelInfo error", e, new Object[0]);
        this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoError");
    }

    @Override
    public void onResponse(String response) {
        try {
            MLog.info(this, "queryMobileChannelInfo response=" + response);
            MobileChannelDetailInfo wrappedInfo = JsonParser.parseJsonObject(response, MobileChannelDetailInfo.class);
            // The constant comes first in equals, so a null result field counts as failure instead
            // of throwing.
            if ("0".equals(wrappedInfo.result)) {
                MobileChannelDetailDataInfo chatInfo = wrappedInfo.data;
                this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfo", wrappedInfo.data);
                return;
            }
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoFail", Boolean.valueOf(false));
        } catch (JsonSyntaxException e) {
            MLog.error("GameVoiceCoreImpl", e);
            this.gameVoiceCore.notifyCoreEvent(IGameVoiceClient.class, "notifyMobileChannelInfoFail", Boolean.valueOf(false));
        }
    }
}
