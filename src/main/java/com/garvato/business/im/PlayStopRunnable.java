package com.garvato.business.im;

/**
 * Runs completePlayVoice when playback stops.
 */
class PlayStopRunnable implements Runnable {
    final AudioPlaybackListener this$1;

    PlayStopRunnable(AudioPlaybackListener this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        this.this$1.this$0.completePlayVoice();
    }
}
