/*
 * Matches a VideoInfo whose isMix differs from mixState. With mixState true it matches non-mix
 * video, and with mixState false it matches mix video.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.VideoInfo;

class VideoMixStateFilter implements SubscribHandler.Filter {
    final SubscribHandler handler;
    final boolean mixState;

    VideoMixStateFilter(SubscribHandler owner, boolean mixState) {
        this.handler = owner;
        this.mixState = mixState;
    }

    @Override
    public boolean matches(Object obj) {
        return ((VideoInfo) obj).isMix != mixState;
    }
}
