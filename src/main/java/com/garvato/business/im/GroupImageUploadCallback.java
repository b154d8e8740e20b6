/*
 * Upload callback for a group image message; it rewrites the message's text and sendType from the
 * upload outcome. On failure it saves the message and reports onSendImageError. On success it
 * sends the message, saves it, and schedules a SendMsgTask 100 ms later.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.callback.StringCallback;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;

import java.sql.SQLException;

import okhttp3.Call;

class GroupImageUploadCallback extends StringCallback {
    final ImGroupMsgCoreImpl core;
    final ImGroupMsgInfo msgInfo;
    final String localPath;

    GroupImageUploadCallback(final ImGroupMsgCoreImpl core, final ImGroupMsgInfo msgInfo, final String localPath) {
        this.core = core;
        this.msgInfo = msgInfo;
        this.localPath = localPath;
    }

    @Override
    public void onError(Call call, Exception e) {
        MLog.debug("ImGroupMsgCoreImpl", "internalUploadImageAndSend error = " + e);
        // On failure the image text is rebuilt from the local path with a progress value of -1,
        // and the sendType is set to 32.
        msgInfo.msgText = ImageFilter.createImageMessage(localPath, -1);
        msgInfo.sendType = 32;

        try {
            // A save failure is only logged, so the error event below is still sent.
            core.dbCore.saveGroupMsg(msgInfo.groupId, msgInfo.folderId, msgInfo);
        } catch (SQLException saveError) {
            MLog.error("ImGroupMsgCoreImpl", "internalUploadImageAndSend save group msg error, e2 = " + saveError);
        }

        core.notifyCoreEvent(IImGroupMsgClient.class, "onSendImageError", new Object[]{localPath, msgInfo});
    }

    @Override
    public void onResponse(String response) {
        MLog.debug("ImGroupMsgCoreImpl", "internalUploadImageAndSend response = " + response + ",immsg id:" + msgInfo.getSeqId());
        // The server response string becomes the image message text, replacing the local-path
        // version written during progress updates.
        msgInfo.msgText = ImageFilter.createImageMessage(response);
        msgInfo.sendType = 34;
        // The message is sent before it is saved, so a database failure does not stop delivery.
        core.sendMsg(msgInfo, false);

        try {
            core.dbCore.saveGroupMsg(msgInfo.groupId, msgInfo.folderId, msgInfo);
        } catch (SQLException saveError) {
            MLog.error("ImGroupMsgCoreImpl", "internalUploadImageAndSend save group msg error, e1 = " + saveError);
        }

        // The delayed task runs 100 ms after the save, using a SendMsgTask inner instance of the
        // core.
        ScheduledTask.getInstance().scheduledDelayed(core.new SendMsgTask(msgInfo), 100L);
    }
}
