/*
 * Matches an AudioInfo whose isMix differs from mixState. With mixState true it matches non-mix
 * audio, and with mixState false it matches mix audio.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;

class AudioMixStateFilter implements SubscribHandler.Filter {
    final SubscribHandler handler;
    final boolean mixState;

    AudioMixStateFilter(SubscribHandler owner, boolean mixState) {
        handler = owner;
        this.mixState = mixState;
    }

    @Override
    public boolean matches(Object obj) {
        return ((AudioInfo) obj).isMix != mixState;
    }
}
