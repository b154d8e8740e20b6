/*
 * Matches any AudioInfo whose isMix flag is set. The argument is cast, so any other type throws
 * ClassCastException.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;

class AudioMixFilter implements SubscribHandler.Filter {
    final SubscribHandler handler;

    AudioMixFilter(SubscribHandler owner) {
        handler = owner;
    }

    @Override
    public boolean matches(Object obj) {
        return ((AudioInfo) obj).isMix;
    }
}
