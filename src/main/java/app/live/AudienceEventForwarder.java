/*
 * Audience event listener that AudienceEventHub installs on the AudienceManager. Speaker info,
 * play state, render volume and channel audio state are relayed to the hub's emitter fields, but
 * only when a subscription has set that emitter and has not cancelled it. Live audio stream status
 * instead decides whether a remote user may be heard. It finds the user's seat among the template
 * mics and calls LiveManager.forbidTalking. The remaining callbacks have empty bodies.
 */
package app.live;

import com.norletix.video.MediaVideoMsg;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.yylivekit.audience.AbstractPlayer;
import com.yy.yylivekit.audience.AudienceEventListener;
import com.yy.yylivekit.model.TransConfig;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

class AudienceEventForwarder implements AudienceEventListener {
    final AudienceEventHub hub;

    AudienceEventForwarder(AudienceEventHub hub) {
        this.hub = hub;
    }

    @Override
    public void onPlayAudioState(MediaVideoMsg.PlayAudioStateInfo info) {
    }

    @Override
    public void onAudioSpeakerStopMic(MediaVideoMsg.AudioSpeakerStopMic info) {
    }

    @Override
    public void onAudioSpeakerInfo(MediaVideoMsg.AudioSpeakerInfo info) {
        // The emitter is null until observeSpeakerInfo is subscribed and reports cancelled after
        // disposal. Events arriving in either state are dropped.
        if (this.hub.speakerEmitter != null && !this.hub.speakerEmitter.isCancelled()) {
            this.hub.speakerEmitter.onNext(info);
        }

    }

    @Override
    public void onAudioPlayStateNotify(MediaVideoMsg.AudioPlayStateNotify info) {
        if (this.hub.playStateEmitter != null && !this.hub.playStateEmitter.isCancelled()) {
            this.hub.playStateEmitter.onNext(info);
        }

    }

    @Override
    public void onAudioRenderVolume(MediaVideoMsg.AudioRenderVolumeInfo info) {
        if (this.hub.renderVolumeEmitter != null && !this.hub.renderVolumeEmitter.isCancelled()) {
            this.hub.renderVolumeEmitter.onNext(info);
        }

    }

    @Override
    public void onLiveAudioStreamStatus(MediaVideoMsg.LiveAudioStreamStatusInfo info) {
        MLog.info("Player", "LiveAudioStreamStatusInfo:" + info);
        // Only runs for a real uid (above zero) and only in play type 1; in every
        // other case the stream is left as it is.
        if (info != null && info.uid > 0L && CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            // A null list leaves targetMic null, which leads to the user being muted below.
            List<YypTemplateMic.Mic> micList = CoreManager.getCore(TemplateCore.class).getAllMics();
            YypTemplateMic.Mic targetMic = null;
            if (micList != null) {
                Iterator<YypTemplateMic.Mic> iterator = micList.iterator();

                while (iterator.hasNext()) {
                    YypTemplateMic.Mic mic = iterator.next();
                    // The first mic whose uid matches is used.
                    if (mic.getUid() == info.uid) {
                        targetMic = mic;
                        break;
                    }
                }
            }

            // -1 stands for "no seat" and always fails the range check below.
            int position = targetMic == null ? -1 : targetMic.getMid();
            MLog.info("Player", "LiveAudioStreamStatusInfo uid: %s position:%s", new Object[]{info.uid, position});
            // Only an unbanned user on one of the seats 0..8 may be heard
            if (targetMic != null && !targetMic.getIsBanned() && position >= 0 && position < 9) {
                LiveManager.getInstance().forbidTalking(info.uid, false);
            } else {
                LiveManager.getInstance().forbidTalking(info.uid, true);
            }
        }

    }

    @Override
    public void onChannelAudioState(MediaVideoMsg.ChannelAudioStateInfo info) {
        // Same guard as the other forwards: events are dropped when no live subscriber exists.
        if (this.hub.channelAudioStateEmitter != null && !this.hub.channelAudioStateEmitter.isCancelled()) {
            this.hub.channelAudioStateEmitter.onNext(info);
        }

    }

    @Override
    public void onVideoViewLossNotify(MediaVideoMsg.VideoViewLossNotifyInfo info) {
    }

    @Override
    public void onFirstFrameSee(MediaVideoMsg.FirstFrameSeeInfo info) {
    }

    @Override
    public void onStreamStatsUpdate(Map<Long, Map<Short, Long>> stringIntegerMap) {
    }

    @Override
    public void onPlayerAdded(AbstractPlayer abstractPlayer) {
    }

    @Override
    public void onPlayerRemoved(AbstractPlayer abstractPlayer) {
    }

    @Override
    public void onSubscriberUpdate(Set<TransConfig> transConfigSet) {
    }

    @Override
    public void onChannelReset() {
    }
}
