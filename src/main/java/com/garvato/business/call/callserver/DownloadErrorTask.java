/*
 * Runnable posted by VoiceFileCallback.onError; it tells that callback's listener the download
 * failed, on whichever thread the dispatcher runs it.
 */
package com.garvato.business.call.callserver;

class DownloadErrorTask implements Runnable {
    final VoiceFileCallback callback;

    DownloadErrorTask(VoiceFileCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onDownLoadError();
    }
}
