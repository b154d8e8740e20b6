package com.garvato.common.media;

/**
 * Recording callback with the finish, error and stop events the web recorder handles; the
 * recorder's own notifications are passed on to them.
 */
public abstract class AudioRecordCallback extends RecordVoiceCallback {

    public abstract void OnAudioRecordFinish(String voiceFilePath, int timeCount);

    public abstract void OnAudioRecordError(int errorCode);

    public abstract void OnStopRecordData(String voiceFile, int timeCount);

    @Override
    public void OnAudioRecordError() {
        OnAudioRecordError(-1);
    }

    @Override
    public void OnStopRecordData(int i, int i1) {
        OnAudioRecordFinish(null, i1);
    }
}
