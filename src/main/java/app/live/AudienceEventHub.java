/*
 * Turns audience SDK callbacks into RxJava Flowables. The constructor registers an
 * AudienceEventForwarder as the event handler and an AudienceListener as the play-event listener
 * on the AudienceManager singleton. Each observe method returns a Flowable whose emitter is stored
 * in a package-visible field when it is subscribed. The forwarder reads those fields. A new
 * subscription overwrites the field, so only the most recent subscriber of each stream receives
 * events. LATEST backpressure keeps just the newest undelivered item when a subscriber falls
 * behind.
 */
package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.audience.AudienceEventListener;
import com.yy.yylivekit.audience.AudienceManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

class AudienceEventHub {
    /**
     * These fields stay null until the matching observe Flowable is subscribed. The forwarder
     * checks for null before each emit.
     */
    FlowableEmitter<MediaVideoMsg.AudioPlayStateNotify> playStateEmitter;
    FlowableEmitter<MediaVideoMsg.AudioSpeakerInfo> speakerEmitter;
    FlowableEmitter<MediaVideoMsg.AudioRenderVolumeInfo> renderVolumeEmitter;
    FlowableEmitter<MediaVideoMsg.ChannelAudioStateInfo> channelAudioStateEmitter;
    private AudienceEventListener eventListener;

    AudienceEventHub() {
        this.eventListener = new AudienceEventForwarder(this);
        AudienceManager mgr = AudienceManager.getInstance();
        mgr.setEventHandler(this.eventListener);
        mgr.setPlayEventListener(new AudienceListener(this));
    }

    protected Flowable<MediaVideoMsg.AudioPlayStateNotify> observeAudioPlayState() {
        // The lambda runs at subscribe time, not when this method is called, so merely calling it
        // sets no emitter.
        return Flowable.create((flowableEmitter) -> {
            this.playStateEmitter = flowableEmitter;
        }, BackpressureStrategy.LATEST);
    }

    protected Flowable<MediaVideoMsg.AudioRenderVolumeInfo> observeRenderVolume() {
        return Flowable.create((flowableEmitter) -> {
            this.renderVolumeEmitter = flowableEmitter;
        }, BackpressureStrategy.LATEST);
    }

    protected Flowable<MediaVideoMsg.AudioSpeakerInfo> observeSpeakerInfo() {
        return Flowable.create((flowableEmitter) -> {
            this.speakerEmitter = flowableEmitter;
        }, BackpressureStrategy.LATEST);
    }

    protected Flowable<MediaVideoMsg.ChannelAudioStateInfo> observeChannelAudioState() {
        return Flowable.create((flowableEmitter) -> {
            this.channelAudioStateEmitter = flowableEmitter;
        }, BackpressureStrategy.LATEST);
    }
}
