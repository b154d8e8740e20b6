package com.garvato.business.call;

/**
 * Callbacks for playback and download progress. onPalyError keeps its spelling, so implementers
 * must override it as written.
 */
public interface PlayDownloadCallback {
    void onPlayStart();

    void onPlayStop();

    void onPalyError();

    void onStartDownLoad();

    void onFinishDownLoad();

    void onDownLoadError();
}
