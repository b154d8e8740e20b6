/*
 * Task posted by CallAudioPlayListener on a playback error; running it calls onPalyError on that
 * listener's callback.
 */
package com.garvato.business.call.callserver;

class PlayErrorRunnable implements Runnable {

    final CallAudioPlayListener owner;

    PlayErrorRunnable(CallAudioPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onPalyError();
    }
}
