package com.garvato.business.im;

import com.garvato.business.MainThreadDispatcher;
import com.garvato.common.media.PlayVoiceCallback;

/**
 * Moves playback callbacks onto the main thread before any state is touched.
 */
class AudioPlaybackListener extends PlayVoiceCallback {
    final Im1v1CoreImpl this$0;

    AudioPlaybackListener(Im1v1CoreImpl this$0) {
        this.this$0 = this$0;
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
