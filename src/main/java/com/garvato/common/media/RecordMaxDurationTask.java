/*
 * Task that stops voice recording through the media core and logs it; RecordVoiceCallback posts it
 * when the recorder reports its maximum duration.
 */
package com.garvato.common.media;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

class RecordMaxDurationTask implements Runnable {
    final RecordVoiceCallback callback;

    RecordMaxDurationTask(RecordVoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CoreManager.getMediaCore().stopRecordVoice();
        MLog.info("RecordVoiceCallback", "OnReachMaxDuration stopRecordVoice");
    }
}
