/*
 * Microphone listener that AnchorController installs on the Publisher's helper. Capture PCM data,
 * capture volume and mic state changes are pushed onto RxUtils topics whose keys match the
 * controller's observe methods. Capture errors and encoded audio data have empty handlers.
 */
package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.util.RxUtils;
import com.yy.yylivekit.anchor.MicrophoneListener;

class AnchorMicBridge implements MicrophoneListener {
    final AnchorController controller;

    AnchorMicBridge(AnchorController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioMicCaptureData(MediaVideoMsg.AudioMicCaptureDataInfo info) {
        // Changing any key here requires changing the matching observe method in AnchorController.
        RxUtils.instance().push("k_audio_capture_pcm_data", info);
    }

    @Override
    public void onAudioCaptureVolume(MediaVideoMsg.AudioCaptureVolumeInfo info) {
        RxUtils.instance().push("k_audio_capture_volume", info);
    }

    @Override
    public void onMicStateInfo(MediaVideoMsg.MicStateInfo micStateInfo) {
        RxUtils.instance().push("k_mic_state_change", micStateInfo);
    }

    @Override
    public void onAudioCaptureError(MediaVideoMsg.AudioCaptureErrorInfo captureErrorInfo) {
    }

    @Override
    public void onAudioEncodeData(MediaVideoMsg.AudioEncodeDataInfo encodeDataInfo) {
    }
}
