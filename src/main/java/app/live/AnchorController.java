/*
 * Publishes the local user's audio to a group channel through the shared Publisher singleton and
 * tracks which channel and index are being published. The constructor registers the encoder,
 * link-status and microphone callbacks. Those callbacks push capture data, volume, link info and
 * mic state onto keyed RxUtils topics, and the observe methods subscribe to the same keys. start
 * tears down any earlier publication with stop before registering new transfer info. The started,
 * channel and channelIndex fields change only when the publisher returns 0.
 */
package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.yylivekit.anchor.EncoderCallback;
import com.yy.yylivekit.anchor.PublishStatusListener;
import com.yy.yylivekit.anchor.Publisher;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.TransferInfo;
import com.garvato.common.core.CoreManager;

import io.reactivex.Flowable;

public class AnchorController {
    private Channel channel;
    private int channelIndex;
    private TransferInfo transferInfo;
    private boolean started;
    private EncoderCallback encoderCallback = new AnchorEncoderCallback(this);
    private PublishStatusListener linkCallback = new AnchorLinkCallback(this);
    private Publisher publisher;

    AnchorController() {
        this.publisher = Publisher.getInstance();
        this.publisher.setListener(this.encoderCallback);
        this.publisher.setCallback(this.linkCallback);
        this.publisher.getHelper().setListener(new AnchorMicBridge(this));
    }

    public void start(Channel channel, int channelIndex) {
        // Nothing to do when already publishing to this channel and index
        if (!this.started || channelIndex != this.channelIndex || !channel.equals(this.channel)) {
            // Stopping first releases the previous transfer info before a new one is registered;
            // stop does nothing when started is false.
            this.stop();
            // The object is kept in a field because stop must unregister this same instance.
            this.transferInfo = new TransferInfo(CoreManager.getAuthCore().getUserId(), channel, channelIndex, TransferInfo.FilterType.Video);
            this.publisher.registerTransferInfo(this.transferInfo);
            int result = this.publisher.startPublishAudioToGroup();
            // Only a zero result records the new channel and index; on any other result started
            // keeps whatever value stop left.
            if (result == 0) {
                this.started = true;
                this.channel = channel;
                this.channelIndex = channelIndex;
            }

            MLog.info("[Anchor]", "anchor start: channel=>" + channel + ", index=>" + channelIndex);
        }
    }

    boolean isStarted() {
        return this.started;
    }

    protected Flowable<MediaVideoMsg.AudioMicCaptureDataInfo> observeAudioCaptureData() {
        // Each key must match the string pushed by AnchorMicBridge or AnchorLinkCallback, or the
        // Flowable never emits.
        return RxUtils.instance().addObserver("k_audio_capture_pcm_data");
    }

    protected Flowable<MediaVideoMsg.AudioCaptureVolumeInfo> observeAudioCaptureVolume() {
        return RxUtils.instance().addObserver("k_audio_capture_volume");
    }

    protected Flowable<MediaVideoMsg.MediaLinkInfo> observeMediaLinkInfo() {
        return RxUtils.instance().addObserver("k_media_link_info");
    }

    protected Flowable<MediaVideoMsg.MicStateInfo> observeMicState() {
        return RxUtils.instance().addObserver("k_mic_state_change");
    }

    public void stop() {
        if (this.started) {
            try {
                this.publisher.unregisterTransferInfo(this.transferInfo);
            } catch (Exception e) {
                // A failed unregister is logged and swallowed so the audio publication is still
                // stopped below.
                MLog.error("[Anchor]", "mPublisher.unRegisterTransferInfo", e, new Object[0]);
            }

            int result = this.publisher.stopPublishAudioToGroup();
            // A non-zero result leaves started true, so a later stop or start tries to stop again.
            if (result == 0) {
                this.started = false;
            }

            MLog.info("[Anchor]", "anchor stop result->" + result);
        }
    }
}
