/*
 * Main-thread task for the maximum-play-time event. It marks voice playback complete in the 1v1
 * core, then tells the media core to stop playing.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

class PlayMaxTimeRunnable implements Runnable {
    final AudioPlaybackListener listener;

    PlayMaxTimeRunnable(AudioPlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.im1v1Core.completePlayVoice();
        CoreManager.getMediaCore().stopPlayVoice();
    }
}
