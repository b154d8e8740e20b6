/*
 * Task posted by CallAudioPlayListener at the max play time; running it calls onPlayStop on that
 * listener's callback.
 */
package com.garvato.business.call.callserver;

class MaxPlayTimeStopRunnable implements Runnable {

    final CallAudioPlayListener owner;

    MaxPlayTimeStopRunnable(CallAudioPlayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onPlayStop();
    }
}
