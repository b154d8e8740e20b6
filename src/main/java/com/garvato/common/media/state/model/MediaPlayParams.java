/*
 * Holds a PLAY_RING request: the URI to play, whether to loop, and whether to use the alternate
 * player instead of the ring player. A null URI makes the player state skip playback.
 */
package com.garvato.common.media.state.model;

import android.net.Uri;

public class MediaPlayParams {

    private Uri uri;
    private boolean looping;
    private boolean useAltPlayer;

    public Uri getUri() {
        return uri;
    }

    public boolean isLooping() {
        return looping;
    }

    public boolean isAltPlayer() {
        return useAltPlayer;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setAltPlayer(boolean alt) {
        useAltPlayer = alt;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
