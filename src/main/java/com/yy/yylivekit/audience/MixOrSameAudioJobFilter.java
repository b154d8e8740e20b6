/*
 * Job-side counterpart of MixOrSameAudioFilter: it selects periodic jobs whose payload is an
 * AudioInfo that is either a mix or equal to the unsubscribed probe.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.trigger.PeriodicJob;
import com.yy.yylivekit.trigger.PeriodicTrigger;

class MixOrSameAudioJobFilter implements PeriodicTrigger.JobFilter {
    final SubscribHandler handler;
    final AudioInfo unsubscribed;

    MixOrSameAudioJobFilter(SubscribHandler owner, AudioInfo probe) {
        handler = owner;
        unsubscribed = probe;
    }

    @Override
    public boolean matches(PeriodicJob job) {
        Object payload = job.payload;
        if (payload != null) {
            if (payload instanceof AudioInfo) {
                AudioInfo info = (AudioInfo) payload;
                // A mix payload matches whatever the probe is, and only a non-mix payload is
                // compared with equals. Null and non-AudioInfo payloads fall through to false.
                if (info.isMix) {
                    return true;
                }
                if (info.equals(unsubscribed)) {
                    return true;
                }
            }
        }
        return false;
    }
}
