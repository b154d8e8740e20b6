/*
 * Posted to the main thread by VoiceRecordListener when a recording reaches its maximum length; it
 * logs the recording and removes it from Im1v1CoreImpl's voiceRecords.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

class ReachMaxDurationTask implements Runnable {
    final VoiceRecordListener owner;

    ReachMaxDurationTask(VoiceRecordListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        MLog.info("Im1v1CoreImpl",
                    "on audio record reach max duration, voicemsg = " + owner.recordInfo);
        owner.owner.voiceRecords.remove(owner.recordInfo);

    }
}
