/*
 * Periodic job callback that removes from the handler's audioCache the AudioInfo equal to the
 * job's payload. It then reports the job complete with true, and finally calls execute on the
 * handler so the handler acts on the updated cache.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.trigger.PeriodicJob;

class UnRegisterAudioJob implements PeriodicJob.JobCallback {
    final SubscribHandler handler;

    UnRegisterAudioJob(SubscribHandler owner) {
        handler = owner;
    }

    @Override
    public void onFire(PeriodicJob job, PeriodicJob.JobCompletion completion) {
        handler.didRemove(handler.audioCache, new AudioJobMatchFilter(this, job));
        completion.onComplete(job, true);
        YYSdkLogger.info("SubscribHandler", "unRegisterAudio execute with: job = [" + job + "]");
        handler.execute();

    }
}
