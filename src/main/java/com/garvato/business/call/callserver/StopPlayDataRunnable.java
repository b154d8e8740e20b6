/*
 * Task posted by CallAudioPlayListener when playback stops; running it calls onPlayStop on that
 * listener's callback.
 */
package com.garvato.business.call.callserver;

class StopPlayDataRunnable implements Runnable {

    final CallAudioPlayListener owner;

    StopPlayDataRunnable(CallAudioPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onPlayStop();
    }
}
