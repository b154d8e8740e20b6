/*
 * Selects periodic jobs whose payload is a mixed AudioInfo. A null payload, a payload of another
 * type and a non-mix audio all return false, so unlike AudioMixFilter this filter never throws on
 * the cast.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.trigger.PeriodicJob;
import com.yy.yylivekit.trigger.PeriodicTrigger;

class AudioMixJobFilter implements PeriodicTrigger.JobFilter {

    final SubscribHandler handler;

    AudioMixJobFilter(SubscribHandler owner) {
        handler = owner;
    }

    @Override
    public boolean matches(PeriodicJob job) {
        Object payload = job.payload;
        if (payload != null) {
            if (payload instanceof AudioInfo) {
                return ((AudioInfo) payload).isMix;
            }
        }
        return false;
    }
}
