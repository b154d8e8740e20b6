/*
 * Recorder listener that acts only when the maximum duration is reached, posting a
 * RecordMaxDurationTask through the core dispatcher to stop recording; errors, volume levels and
 * stop notifications are ignored.
 */
package com.garvato.common.media;

import com.duowan.mobile.media.SpeechMsgRecorder;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

public class RecordVoiceCallback implements SpeechMsgRecorder.SpeechMsgRecorderNotify {
    private static final String TAG = "RecordVoiceCallback";

    @Override
    public void OnAudioRecordError() {
    }

    @Override
    public void OnAudioVolumeVisual(int i, int i1) {
    }

    @Override
    public void OnReachMaxDuration(int i, int i1) {

        CoreManager.getCore(ICoreDispatcher.class).post(new RecordMaxDurationTask(this));
    }

    @Override
    public void OnStopRecordData(int i, int i1) {
    }
}
