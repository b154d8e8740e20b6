package com.garvato.business.im;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImVoiceFilter.ImVoiceInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import io.reactivex.internal.functions.Functions;

import java.sql.SQLException;

import okhttp3.Call;

/**
 * Handles the upload response: an empty URL counts as a send error, and otherwise the voice
 * message is rebuilt from the URL.
 */
class VoiceUploadCallback extends StringCallback {
    final Im1v1CoreImpl this$0;
    final long val$peerId;
    final Im1v1MsgInfo val$msgInfo;
    final ImVoiceInfo val$finalImVi;

    VoiceUploadCallback(Im1v1CoreImpl this$0, long peerId, Im1v1MsgInfo im1v1MsgInfo, ImVoiceInfo imVoiceInfo) {
        this.this$0 = this$0;
        this.val$peerId = peerId;
        this.val$msgInfo = im1v1MsgInfo;
        this.val$finalImVi = imVoiceInfo;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("Im1v1CoreImpl", "uploadAndSendVoiceMsg error = " + e);
        this.this$0.internalUpdateVoiceSendError(this.val$peerId, this.val$msgInfo);
    }

    @Override
    public void onResponse(String voicUrl) {
        MLog.info("Im1v1CoreImpl", "uploadAndSendVoiceMsg response = " + voicUrl);
        if (FP.empty(voicUrl)) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice response is NULL");
            this.this$0.internalUpdateVoiceSendError(this.val$peerId, this.val$msgInfo);
            return;
        }
        // The duration is kept from the local recording and the URL from the server; the other two
        // fields are empty strings.
        ImVoiceInfo voiceInfo = new ImVoiceInfo(this.val$finalImVi.timeInS, voicUrl, "", "");
        this.val$msgInfo.msgText = ImVoiceFilter.createVoiceMsg(voiceInfo);
        try {
            // The save goes through the async API with no-op callbacks; only a synchronous
            // SQLException is caught here.
            this.this$0.imDbApi.save1v1Msg(this.val$peerId, this.val$msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e) {
            MLog.error("Im1v1CoreImpl", "uploadAndSendVoiceMsg save 1v1 msg error, e = " + e);
        }
        // The message event is posted even when the save threw.
        this.this$0.postMsgEvent(this.val$peerId, this.val$msgInfo);
    }
}
