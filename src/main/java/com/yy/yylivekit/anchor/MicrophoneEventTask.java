/*
 * Delivers one filtered media message to the AudioEventHub's listener on the main thread. Each
 * accepted code maps to one listener method, and the message object is cast to the info type that
 * method takes.
 */
package com.yy.yylivekit.anchor;

import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.YYSdkLogger;

class MicrophoneEventTask implements Runnable {

    final MessageFilter owner;
    final int what;
    final Object object;

    MicrophoneEventTask(MessageFilter owner, int what, Object object) {
        this.owner = owner;
        this.what = what;
        this.object = object;
    }

    @Override
    public void run() {

        // Mapping: 212 volume, 208 capture error, 203 mic state, 224 encoded audio, 223 mic
        // capture data. The listener is read at run time, so one set after the message was posted
        // still receives it.
        switch (what) {
            case 212:
                YYSdkLogger.info("Microphone", "onAudioCaptureVolume");
                // A message object of another type makes the cast throw ClassCastException on the
                // main thread.
                MediaVideoMsg.AudioCaptureVolumeInfo audioCaptureVolumeInfo = (MediaVideoMsg.AudioCaptureVolumeInfo) this.object;
                owner.owner.listener.onAudioCaptureVolume(audioCaptureVolumeInfo);
                break;
            case 208:
                YYSdkLogger.info("Microphone", "onAudioCaptureErrorNotify");
                owner.owner.listener.onAudioCaptureError((MediaVideoMsg.AudioCaptureErrorInfo) this.object);
                break;
            case 203:
                YYSdkLogger.info("Microphone", "onMicStateInfoNotify");
                MediaVideoMsg.MicStateInfo micStateInfo = (MediaVideoMsg.MicStateInfo) this.object;
                owner.owner.listener.onMicStateInfo(micStateInfo);
                break;
            case 224:
                YYSdkLogger.info("Microphone", "onAudioEncodeDataInfo");
                MediaVideoMsg.AudioEncodeDataInfo encode = (MediaVideoMsg.AudioEncodeDataInfo) this.object;
                owner.owner.listener.onAudioEncodeData(encode);
                break;
            case 223:
                YYSdkLogger.info("Microphone", "onAudioMicCaptureData");
                MediaVideoMsg.AudioMicCaptureDataInfo micCaptureDataInfo = (MediaVideoMsg.AudioMicCaptureDataInfo) this.object;
                owner.owner.listener.onAudioMicCaptureData(micCaptureDataInfo);
                break;
            // Other codes are ignored; the filter AudioEventHub registers posts only these five.
            default:
                break;
        }
    }
}
