/*
 * Finishes a voice recording after it stops. A cancelled recording is discarded and a message
 * event is posted. A kept recording is reported to statistics, its file renamed, and it is then
 * uploaded and sent.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.MessageEventArgs;
import com.garvato.common.core.CoreManager;

class VoiceRecordStopRunnable implements Runnable {
    final VoiceRecordListener listener;

    VoiceRecordStopRunnable(final VoiceRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MLog.verbose("Im1v1CoreImpl", "on audio record stop data, file record path = " + listener.recordInfo);
        // The record leaves the active set first, whatever stopRecordVoice returns.
        listener.owner.voiceRecords.remove(listener.recordInfo);
        // isPlayed is passed in and also decides the branch below: false takes the cancel path.
        if(listener.owner.stopRecordVoice(listener.msgId, listener.recordInfo.isPlayed)) {
            if(!listener.recordInfo.isPlayed) {
                MLog.info("Im1v1CoreImpl", "user cancel send voice");
                RxBus.getDefault().post(new MessageEventArgs(listener.recordInfo.msgInfo));
                listener.owner.deleteRecordingInfo(listener.recordInfo);
            } else {
                // The statistic uses "1" for a friend and "2" for anyone else, and is keyed by
                // msgId.
                String friendType = CoreManager.getCore(IImFriendCore.class).isFriend(listener.msgId) ? "1" : "2";
                CoreManager.getStatisticCore().reportSendVoice(friendType, String.valueOf(listener.msgId));
                // The file is renamed before upload, so the upload reads the renamed file.
                listener.owner.renameRecordedFile(listener.recordInfo);
                listener.owner.internalUploadAndSendVoice(listener.recordInfo);
            }
        } else {
            // When stopRecordVoice returns false, only the message event is posted; the recording
            // info is not deleted on this path.
            RxBus.getDefault().post(new MessageEventArgs(listener.recordInfo.msgInfo));
        }

    }
}
