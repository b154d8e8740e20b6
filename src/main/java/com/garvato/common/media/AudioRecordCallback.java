package com.garvato.common.media;

/**
 * Recording events the web recorder handles: the recording finished, failed, or was stopped.
 * UiModule's AudioRecordVoiceCallback passes the recorder's notifications on to it.
 */
public interface AudioRecordCallback {

    void OnAudioRecordFinish(String voiceFilePath, int timeCount);

    void OnAudioRecordError(int errorCode);

    void OnStopRecordData(String voiceFile, int timeCount);
}
