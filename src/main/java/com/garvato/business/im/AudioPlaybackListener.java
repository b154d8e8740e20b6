/*
 * Voice playback callback that moves each event onto the main thread through MainThreadDispatcher.
 * A play error goes to VoiceErrorTask, reaching the maximum play time goes to PlayMaxTimeRunnable,
 * and a data stop goes to PlayStopRunnable. The channel id and duration arguments are not passed
 * on.
 */
package com.garvato.business.im;

import com.garvato.business.MainThreadDispatcher;
import com.garvato.common.media.PlayVoiceCallback;

class AudioPlaybackListener extends PlayVoiceCallback {
    final Im1v1CoreImpl im1v1Core;

    AudioPlaybackListener(Im1v1CoreImpl im1v1Core) {
        this.im1v1Core = im1v1Core;
    }

    @Override
    public void OnAudioPlayError() {
        MainThreadDispatcher.post(new VoiceErrorTask(this));
    }

    @Override
    public void OnReachMaxPlayTime(int channelId, int duration) {
        MainThreadDispatcher.post(new PlayMaxTimeRunnable(this));
    }

    @Override
    public void OnStopPlayData(int channelId, int duration) {
        MainThreadDispatcher.post(new PlayStopRunnable(this));
    }
}
