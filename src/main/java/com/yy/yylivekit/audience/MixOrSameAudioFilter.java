/*
 * Matches an AudioInfo that is either a mix or equal to the unsubscribed probe, so a single pass
 * picks both kinds. Any other argument type throws ClassCastException on the cast.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;

class MixOrSameAudioFilter implements SubscribHandler.Filter {
    final SubscribHandler handler;
    final AudioInfo unsubscribed;

    MixOrSameAudioFilter(SubscribHandler owner, AudioInfo probe) {
        handler = owner;
        unsubscribed = probe;
    }

    @Override
    public boolean matches(Object obj) {
        AudioInfo info = (AudioInfo) obj;
        return info.isMix || info.equals(unsubscribed);
    }
}
