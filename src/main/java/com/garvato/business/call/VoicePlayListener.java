package com.garvato.business.call;

/**
 * Follows the playing of a voice clip from a url: its download, then its playback.
 */
public interface VoicePlayListener {

    void onStartDownLoad();

    void onFinishDownLoad();

    void onDownLoadError();

    void onPlayStart();

    void onPlayStop();

    void onPalyError();
}
