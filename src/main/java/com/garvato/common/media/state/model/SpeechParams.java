/*
 * Holds one PLAY_VOICE request, used for both playing and recording a voice file as chosen by the
 * record flag. Playback reads the file path and play callback. Recording reads the file path,
 * record listener, limit and duration. The fields of the other mode stay unset.
 */
package com.garvato.common.media.state.model;

import com.garvato.common.media.PlayVoiceCallback;
import com.garvato.common.media.RecordVoiceCallback;

public class SpeechParams {
    private String filePath;
    private PlayVoiceCallback callback;
    private RecordVoiceCallback recordListener;
    private int durationSec;
    private int limit;
    /**
     * When true the speech state records to the file path; when false it plays that file.
     */
    private boolean record;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDurationSec() {
        return durationSec;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLimit() {
        return limit;
    }

    public RecordVoiceCallback getRecordListener() {
        return recordListener;
    }

    public boolean isRecord() {
        return record;
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    public void setRecordListener(RecordVoiceCallback recordListener) {
        this.recordListener = recordListener;
    }

    public void setDurationSec(int durationSec) {
        this.durationSec = durationSec;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

}
