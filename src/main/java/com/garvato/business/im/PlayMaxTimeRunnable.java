package com.garvato.business.im;

import com.garvato.common.core.CoreManager;

/**
 * Runs on reaching the maximum play time, ending the playback state and then stopping the media
 * core's playback.
 */
class PlayMaxTimeRunnable implements Runnable {
    final AudioPlaybackListener this$1;

    PlayMaxTimeRunnable(AudioPlaybackListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        this.this$1.this$0.completePlayVoice();
        CoreManager.getMediaCore().stopPlayVoice();
    }
}
