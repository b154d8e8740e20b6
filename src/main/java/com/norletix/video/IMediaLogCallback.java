package com.norletix.video;

/**
 * Receives the log lines of the native media library.
 */
public interface IMediaLogCallback {
    void onMediaLogWithLevel(int logLevel, int moduleId, String content);
}
