/*
 * Default MicrophoneListener installed by AudioEventHub's constructor; every callback has an empty
 * body, so audio events that arrive before setListener is called are dropped without effect.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;

class NoOpMicrophoneListener implements MicrophoneListener {

    final AudioEventHub owner;

    NoOpMicrophoneListener(AudioEventHub owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioCaptureError(MediaVideoMsg.AudioCaptureErrorInfo error) {

    }

    @Override
    public void onAudioCaptureVolume(MediaVideoMsg.AudioCaptureVolumeInfo volumeInfo) {

    }

    @Override
    public void onAudioEncodeData(MediaVideoMsg.AudioEncodeDataInfo audioInfo) {

    }

    @Override
    public void onAudioMicCaptureData(MediaVideoMsg.AudioMicCaptureDataInfo audioInfo) {

    }

    @Override
    public void onMicStateInfo(MediaVideoMsg.MicStateInfo micInfo) {

    }

}
