package com.yy.mobile.download;

/**
 * Exactly one of these is called per startDownload call, on the Android main thread.
 */
public interface DownloadListener {

    /**
     * Call when download finished.
     */
    void onDownloadFinished();


    /**
     * Call when download error.
     */
    void onDownloadError();
}
