/*
 * Turns recorder events into RecordResult strings for a JS callback and clears the UiModule's
 * isRecording flag whenever a recording ends. Volume updates report code 1 with the elapsed
 * duration. An error or a stop that comes too soon reports -1. Reaching the maximum duration or a
 * normal stop reports 0 with the file path.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.media.RecordVoiceCallback;

class VoiceRecordCallback extends RecordVoiceCallback {
    final UiModule uiModule;
    final IApiModule.IJSCallback callback;
    final int minSeconds;
    final String filePath;

    VoiceRecordCallback(UiModule uiModule, IApiModule.IJSCallback callback, int minSeconds, String filePath) {
        super();
        this.uiModule = uiModule;
        this.callback = callback;
        this.minSeconds = minSeconds;
        this.filePath = filePath;
    }

    @Override
    public void OnAudioRecordError() {
        UiModule.RecordResult resultData = new UiModule.RecordResult(-1, "record error", 0);
        callback.invokeCallback(resultData.toString());
        uiModule.isRecording = false;
    }

    @Override
    public void OnAudioVolumeVisual(int duration, int vol) {
        // Code 1 marks progress, and isRecording is left set because the recording is still
        // running.
        UiModule.RecordResult resultData = new UiModule.RecordResult(1, "", duration);
        resultData.recordedMs = duration;
        callback.invokeCallback(resultData.toString());
    }

    @Override
    public void OnReachMaxDuration(int duration, int vol) {
        // The base class's handling runs before the result is reported to JavaScript.
        super.OnReachMaxDuration(duration, vol);
        UiModule.RecordResult resultData = new UiModule.RecordResult(0, "reach max duration", duration);
        resultData.filePath = filePath;
        callback.invokeCallback(resultData.toString());
        uiModule.isRecording = false;
    }

    @Override
    public void OnStopRecordData(int duration, int vol) {
        MLog.info("UiModule", "OnStopRecordData(int %d, int %d)", duration, vol);
        // minSeconds is in seconds and duration in milliseconds: with minSeconds 2, a 1500 ms
        // recording is rejected as too short, while 2000 ms is accepted.
        if (duration < minSeconds * 1000) {
            UiModule.RecordResult resultData = new UiModule.RecordResult(-1, "record short", duration);
            callback.invokeCallback(resultData.toString());
            uiModule.isRecording = false;
        } else {
            UiModule.RecordResult resultData = new UiModule.RecordResult(0, "stop record", duration);
            resultData.filePath = filePath;
            callback.invokeCallback(resultData.toString());
            uiModule.isRecording = false;
        }
    }
}
