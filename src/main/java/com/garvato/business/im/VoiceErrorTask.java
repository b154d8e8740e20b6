/*
 * Calls playVoiceError on the Im1v1CoreImpl held by the given AudioPlaybackListener when run.
 */
package com.garvato.business.im;

class VoiceErrorTask implements Runnable{
    final AudioPlaybackListener owner;
    VoiceErrorTask(AudioPlaybackListener audioplaybacklistener) {
        owner = audioplaybacklistener;
    }

    @Override
    public void run() {
        owner.im1v1Core.playVoiceError();
    }
}
