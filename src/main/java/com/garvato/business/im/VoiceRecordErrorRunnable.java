/*
 * Runs when voice recording fails; it reports the error, drops the recording from the owner's
 * active set and deletes its stored info.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

class VoiceRecordErrorRunnable implements Runnable {
    final VoiceRecordListener listener;

    VoiceRecordErrorRunnable(final VoiceRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MLog.error("Im1v1CoreImpl", "on audio record error, voice msg = " + listener.recordInfo);
        // Listeners are notified while the record is still present, before it is removed from
        // voiceRecords and deleted.
        listener.owner.notifyRecordError(listener.recordInfo);
        listener.owner.voiceRecords.remove(listener.recordInfo);
        listener.owner.deleteRecordingInfo(listener.recordInfo);
    }
}
