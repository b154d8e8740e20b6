/*
 * Adapts media-layer playback callbacks to a PlayDownloadCallback. Error, stop and max-play-time
 * events are logged, then posted through the core dispatcher as small runnables that later call
 * this listener's callback field. Progress ticks skip the dispatcher and go straight to the
 * callback on the calling thread, and only when that callback also implements
 * CallAudioStatusListener. Each override calls super first.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallAudioStatusListener;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.PlayVoiceCallback;
import com.garvato.common.utils.ICoreDispatcher;

/**
 * <p> 语音播放回调 </p>
 */
class CallAudioPlayListener extends PlayVoiceCallback {

    final CallCoreImpl core;
    final PlayDownloadCallback callback;

    CallAudioPlayListener(CallCoreImpl core, PlayDownloadCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public void OnAudioPlayError() {
        super.OnAudioPlayError();
        MLog.error("CallCoreImpl", "OnAudioPlayError...");
        CoreManager.getCore(ICoreDispatcher.class).post(new PlayErrorRunnable(this));
    }

    @Override
    public void OnAudioPlayStatus(int playTime, int fileTime, int msgId) {
        super.OnAudioPlayStatus(playTime, fileTime, msgId);
        // A callback that implements only PlayDownloadCallback receives no progress ticks; the
        // tick is still logged either way.
        if (null != callback && callback instanceof CallAudioStatusListener) {
            CallAudioStatusListener listener = (CallAudioStatusListener) callback;
            if (null != listener) {
                listener.onAudioPlayStatus(playTime, fileTime, msgId);
            }
        }
        MLog.info("CallCoreImpl", String.format("onAudioPlayStatus playTime->%s, fileTime->%s", playTime, fileTime));
    }

    @Override
    public void OnReachMaxPlayTime(int playTime, int fileTime) {
        super.OnReachMaxPlayTime(playTime, fileTime);
        MLog.info("CallCoreImpl", String.format("OnReachMaxPlayTime playTime->%s, fileTime->%s", playTime, fileTime));
        //达到最大播放时长时直接停止播放
        MLog.info("CallCoreImpl", "OnStopPlayData...");
        // Posts the same onPlayStop outcome as OnStopPlayData, so the callback cannot tell a limit
        // stop from a normal stop.
        CoreManager.getCore(ICoreDispatcher.class).post(new MaxPlayTimeStopRunnable(this));
    }

    @Override
    public void OnStopPlayData(int playTime, int fileTime) {
        super.OnStopPlayData(playTime, fileTime);
        MLog.info("CallCoreImpl", "OnStopPlayData...1");
        CoreManager.getCore(ICoreDispatcher.class).post(new StopPlayDataRunnable(this));
    }
}
