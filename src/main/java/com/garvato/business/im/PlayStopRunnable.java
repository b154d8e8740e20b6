/*
 * Main-thread task for a playback stop event that only marks voice playback complete in the 1v1
 * core.
 */
package com.garvato.business.im;

class PlayStopRunnable implements Runnable {
    final AudioPlaybackListener listener;

    PlayStopRunnable(AudioPlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.im1v1Core.completePlayVoice();
    }
}
