/*
 * Drives the publisher's start once the live meta arrives. onLiveMeta copies the fetched config
 * onto the publisher, builds its stream info, starts transmission and registers cleanup steps;
 * stopTransmission undoes the start and returns the publisher to Idle. Errors from the meta
 * request reach the publisher's listener as encoder errors.
 */
package com.yy.yylivekit.anchor;

import android.util.SparseArray;

import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.FpsRange;
import com.yy.yylivekit.model.HardwareEncodeBlacklist;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.TransferInfo;

import java.util.Map;

class PublisherLiveMetaCallback implements LiveMetaRequester.LiveMetaListener {

    final Publisher publisher;

    PublisherLiveMetaCallback(Publisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public void onLiveMeta(int code, HardwareEncodeBlacklist blacklist, FpsRange fpsRange, SparseArray extras, Map auths) {
        // All config fields must be set before buildLiveInfo, which reads the stream names.
        this.publisher.config.streamNames = extras;
        this.publisher.config.fpsRange = fpsRange;
        this.publisher.config.code = code;
        this.publisher.config.blacklist = blacklist;
        this.publisher.config.auths = auths;

        publisher.streamInfo = this.buildLiveInfo();

        String dbg = "startPublish didGetLiveMeta: video = " + publisher.streamInfo.video.name + ", audio = " + publisher.streamInfo.audio.name;
        YYSdkLogger.info("Publisher", dbg);

        // The stopStream cleanup is pushed after startPublish returns, so it is registered even
        // when startPublish exits early in Idle, and after the stopTransmission step when it does
        // not.
        startPublish();

        publisher.cleanupStack.push("clean stopStreaming", new StartPublishTask(this));
    }

    private void startPublish() {

        // In Idle no media is started and no stopTransmission step is pushed.
        if (publisher.state == Publisher.State.Idle) {
            YYSdkLogger.info("Publisher", "startPublish startTransmission State.Idle");
            return;
        }

        publisher.videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_SPEAKER_UID, (int) publisher.userId);
        publisher.videoConfig.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_TYPE,
                MediaVideoMsg.LiveStreamType.STREAM_TYPE_VIDEO);

        // Each medium starts only if its flag is set now; later toggles are handled by the enabled
        // observers while Publishing.
        if ((boolean) publisher.videoEnabled.getValue()) {
            publisher.startVideoPublish();
        }
        if ((boolean) publisher.audioEnabled.getValue()) {
            publisher.startAudioPublish();
        }

        publisher.cleanupStack.push("clean stopTransmission", new StopTransmissionTask(this));
    }

    final void stopTransmission() {
        YYSdkLogger.info("Publisher", "stopTransmission");
        if ((boolean) publisher.videoEnabled.getValue()) {
            publisher.stopVideoPublish();
        }
        if ((boolean) publisher.audioEnabled.getValue()) {
            publisher.stopAudioPublish();
        }

        publisher.state = Publisher.State.Idle;
        Object pos = publisher.extraMetaData.get((byte) MediaVideoMsg.VideoMetaDataKey.MST_PUBLISHER_MC_POS);
        // The position defaults to 0 when absent; otherwise its string form is parsed as an
        // integer, so a non-numeric value throws NumberFormatException. The entry removed is the
        // one TransferInfo equality matches.
        TransferInfo info = new TransferInfo(publisher.userId, publisher.channel, pos == null ? 0L : Integer.valueOf(String.valueOf(pos)).intValue(), TransferInfo.FilterType.Nil);
        publisher.transferInfoSet.remove(info);
    }

    @Override
    public void onLiveMetaError(int code, String message) {
        this.publisher.listener.onEncoderError(-1, code, message);
    }

    private LiveMeta buildLiveInfo() {
        // A key missing from the SparseArray yields null here.
        String videoName = (String) publisher.config.streamNames.get(2);
        String audioName = (String) publisher.config.streamNames.get(1);
        String videoRate = (String) publisher.config.streamNames.get(3);
        LiveMeta.EncodeMeta encodeMeta = publisher.adapterEncodeMeta(publisher.videoQuality, publisher.camera.orientation);
        LiveMeta.AudioMeta audioMeta = new LiveMeta.AudioMeta(audioName, videoRate);
        LiveMeta.VideoMeta videoMeta = new LiveMeta.VideoMeta(videoName, encodeMeta);
        return new LiveMeta(encodeMeta.key, videoMeta, audioMeta, videoRate);
    }

}
