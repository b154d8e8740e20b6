/*
 * Callbacks for audio capture events, each fed by one media message code through AudioEventHub and
 * invoked on the main thread.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;

public interface MicrophoneListener {

    void onAudioCaptureError(MediaVideoMsg.AudioCaptureErrorInfo error);

    void onAudioCaptureVolume(MediaVideoMsg.AudioCaptureVolumeInfo volumeInfo);

    void onAudioEncodeData(MediaVideoMsg.AudioEncodeDataInfo audioInfo);

    void onAudioMicCaptureData(MediaVideoMsg.AudioMicCaptureDataInfo audioInfo);

    void onMicStateInfo(MediaVideoMsg.MicStateInfo micInfo);
}
