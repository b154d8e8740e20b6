/*
 * Runnable that, when run, tells the owning VoiceFileCallback's listener that the download
 * finished.
 */
package com.garvato.business.call.callserver;

class DownloadFinishRunnable implements Runnable {

    final VoiceFileCallback owner;

    DownloadFinishRunnable(VoiceFileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.listener.onFinishDownLoad();
    }
}
