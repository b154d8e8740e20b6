/*
 * Voice playback listener that stops playback through the media core on a play error or when the
 * maximum play time is reached; stop notifications are only logged and status updates are ignored.
 */
package com.garvato.common.media;

import com.duowan.mobile.media.SpeechMsgPlayer;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

public class PlayVoiceCallback implements SpeechMsgPlayer.SpeechMsgPlayerNotify {
    private static final String TAG = "PlayVoiceCallback";

    @Override
    public void OnAudioPlayError() {
        CoreManager.getMediaCore().stopPlayVoice();
        MLog.info(TAG, "OnAudioPlayError");
    }

    @Override
    public void OnAudioPlayStatus(int i, int i1, int i2) {
    }

    @Override
    public void OnReachMaxPlayTime(int i, int i1) {
        CoreManager.getMediaCore().stopPlayVoice();
        MLog.info(TAG, "OnStopPlayData");
    }

    @Override
    public void OnStopPlayData(int duration, int result) {
        MLog.info(TAG, "OnStopPlayData");
    }
}
