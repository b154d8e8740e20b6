package com.yy.yylivekit.model;

/**
 * Heartbeat intervals of a published stream, in seconds: one while video is sent, one for audio
 * only.
 */
public class FpsRange {
    public final long video;
    public final long audio;

    public FpsRange(long video, long audio) {
        this.video = video;
        this.audio = audio;
    }

    @Override
    public String toString() {
        return "FpsRange{video=" + video + ", audio=" + audio + '}';
    }
}
