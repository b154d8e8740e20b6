/*
 * Matches the cached AudioInfo that equals the payload of the given job; UnRegisterAudioJob uses
 * it to drop that audio. An argument that is not an AudioInfo throws ClassCastException.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.trigger.PeriodicJob;

class AudioJobMatchFilter implements SubscribHandler.Filter {
    final UnRegisterAudioJob owner;
    final PeriodicJob job;

    AudioJobMatchFilter(UnRegisterAudioJob owner, PeriodicJob job) {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public boolean matches(Object obj) {
        return ((AudioInfo) obj).equals(job.payload);
    }
}
