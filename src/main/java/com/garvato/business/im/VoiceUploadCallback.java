/*
 * HTTP callback for a voice upload in a 1v1 chat. A failed call or an empty response marks the
 * message as a send error through the 1v1 core. On success, the returned URL and the original
 * duration are encoded into the message text. The message is then saved to the database without
 * waiting on the result, and a message event is posted for the peer.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter.ImVoiceInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import io.reactivex.internal.functions.Functions;

import java.sql.SQLException;

import okhttp3.Call;

class VoiceUploadCallback extends StringCallback {
    final Im1v1CoreImpl im1v1Core;
    final long peerId;
    final Im1v1MsgInfo msgInfo;
    final ImVoiceInfo imVoiceInfo;

    VoiceUploadCallback(Im1v1CoreImpl im1v1Core, long peerId, Im1v1MsgInfo im1v1MsgInfo, ImVoiceInfo imVoiceInfo) {
        this.im1v1Core = im1v1Core;
        this.peerId = peerId;
        this.msgInfo = im1v1MsgInfo;
        this.imVoiceInfo = imVoiceInfo;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("Im1v1CoreImpl", "uploadAndSendVoiceMsg error = " + e);
        this.im1v1Core.internalUpdateVoiceSendError(this.peerId, this.msgInfo);
    }

    @Override
    public void onResponse(String voicUrl) {
        MLog.info("Im1v1CoreImpl", "uploadAndSendVoiceMsg response = " + voicUrl);
        // A null or empty body counts as failure, because without a URL there is nothing to build
        // the voice message from.
        if (FP.empty(voicUrl)) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice response is NULL");
            this.im1v1Core.internalUpdateVoiceSendError(this.peerId, this.msgInfo);
            return;
        }
        // Only the duration is taken from the local voice info; the two empty strings fill the
        // remaining fields.
        ImVoiceInfo voiceInfo = new ImVoiceInfo(this.imVoiceInfo.timeInS, voicUrl, "", "");
        this.msgInfo.msgText = ImVoiceFilter.createVoiceMsg(voiceInfo);
        try {
            // Both consumers are empty, so errors emitted by the save stream are dropped. Only a
            // SQLException thrown while setting up the save is logged.
            this.im1v1Core.imDbApi.save1v1Msg(this.peerId, this.msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "uploadAndSendVoiceMsg save 1v1 msg error, e = " + e);
        }
        // The event is posted whether or not the save succeeded, since the save result is not
        // awaited.
        this.im1v1Core.postMsgEvent(this.peerId, this.msgInfo);
    }
}
