/*
 * Callback contract for audio playback status, adding onAudioPlayStatus to the download callbacks
 * of PlayDownloadCallback.
 */
package com.garvato.business.call;

public interface CallAudioStatusListener extends PlayDownloadCallback {
    void onAudioPlayStatus(int type, int msgId, int seconds);

}
