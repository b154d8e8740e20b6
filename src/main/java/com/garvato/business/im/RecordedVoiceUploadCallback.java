/*
 * Handles the HTTP result of uploading a recorded voice clip. On error or an empty response, the
 * message is marked with send type 32, saved, and reported as SendVoiceError. On a non-empty
 * response, that response becomes the clip content in the voice message text, and the message is
 * saved and posted as a normal message event. The local file is then copied into the voice cache
 * under a path derived from the response. Every save subscribes with empty consumers, so its
 * outcome is not awaited.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.VoiceMessageEventArgs;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

import okhttp3.Call;

class RecordedVoiceUploadCallback extends StringCallback {
    final Im1v1CoreImpl core;
    final ImVoiceMsg voiceMsg;
    final int duration;

    RecordedVoiceUploadCallback(Im1v1CoreImpl core, ImVoiceMsg voiceMsg, int duration) {
        this.core = core;
        this.voiceMsg = voiceMsg;
        this.duration = duration;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice error = " + e + ", msg = " + this.voiceMsg.msgInfo.msgText);
        // The existing voice text is parsed and rebuilt with the recorded duration and the local
        // filePath as content, so the stored message points at the file on disk.
        ImVoiceFilter.ImVoiceInfo voiceInfo = ImVoiceFilter.parseImVoiceRawMsg(this.voiceMsg.msgInfo.msgText);
        voiceInfo.timeInS = this.duration;
        voiceInfo.content = this.voiceMsg.filePath;
        this.voiceMsg.msgInfo.msgText = ImVoiceFilter.createVoiceMsg(voiceInfo);
        // Both failure paths set send type 32 before saving.
        this.voiceMsg.msgInfo.sendType = 32;
        try {
            // Results and errors of the save stream go to empty consumers; only an SQLException
            // thrown while starting the save is caught here.
            this.core.imDbApi.save1v1Msg(this.voiceMsg.buddyId, this.voiceMsg.msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e2) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoiceMsg save 1v1 msg error, e = " + e2);
        }
        this.core.postVoiceEvent(VoiceMessageEventArgs.EventType.SendVoiceError, this.voiceMsg.buddyId, this.voiceMsg.msgInfo);
    }

    @Override
    public void onResponse(String response) {
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendVoice response = " + response);
        // An empty response is treated like a transport error, except that msgText is left
        // unchanged.
        if (FP.empty(response)) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice response is NULL");
            this.voiceMsg.msgInfo.sendType = 32;
            try {
                this.core.imDbApi.save1v1Msg(this.voiceMsg.buddyId, this.voiceMsg.msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            } catch (SQLException e) {
                MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice save 1v1 msg error, e = " + e);
            }
            this.core.postVoiceEvent(VoiceMessageEventArgs.EventType.SendVoiceError, this.voiceMsg.buddyId, this.voiceMsg.msgInfo);
            return;
        }
        // The response string becomes the voice content, together with the recorded duration and
        // two empty extra fields.
        ImVoiceFilter.ImVoiceInfo voiceInfo = new ImVoiceFilter.ImVoiceInfo(this.duration, response, "", "");
        this.voiceMsg.msgInfo.msgText = ImVoiceFilter.createVoiceMsg(voiceInfo);
        MLog.verbose("Im1v1CoreImpl", "internalUploadAndSendVoice onResponse msg = " + this.voiceMsg.msgInfo.msgText);
        try {
            this.core.imDbApi.save1v1Msg(this.voiceMsg.buddyId, this.voiceMsg.msgInfo).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        } catch (SQLException e2) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice save 1v1 msg error, e = " + e2);
        }
        // The message event is posted after the save starts and before the file copy.
        this.core.postMsgEvent(this.voiceMsg.buddyId, this.voiceMsg.msgInfo);
        // The cache path is derived from the response, so the recording is stored under the
        // uploaded content's key; a failed copy is only logged.
        File dest = new File(Im1v1CoreImpl.getVoiceCachePath(response));
        File src = new File(this.voiceMsg.filePath);
        try {
            BasicFileUtils.copyFile(src, dest);
        } catch (IOException e22) {
            MLog.error("Im1v1CoreImpl", "internalUploadAndSendVoice copy file error, e = " + e22);
        }
    }
}
