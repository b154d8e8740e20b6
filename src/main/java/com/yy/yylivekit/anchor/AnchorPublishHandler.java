/*
 * Receives media messages from YLKLive, keeps only the accepted what codes and hands each one to a
 * PublishMessageTask on the main thread. A successful publish status records the stream name. Once
 * the recorded names match the enabled media, the handler sends a StartStreamOperation, builds a
 * PeriodicJob that sends HeartBeatOperation requests while publishing, and marks the publisher as
 * started. Failed statuses and link, stat, loss and forward notices go to the publisher's
 * callback. All state lives in the shared Publisher: its state, enable flags, recorded names,
 * heartbeat job and trigger, and cleanup stack.
 */
package com.yy.yylivekit.anchor;

import android.os.Message;

import com.norletix.video.MediaVideoMsg;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.anchor.services.HeartBeatOperation;
import com.yy.yylivekit.anchor.services.StartStreamOperation;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.thread.MainThread;
import com.yy.yylivekit.trigger.PeriodicJob;
import android.util.Pair;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AnchorPublishHandler implements YLKLive.MessageHandler {
    /**
     * Shared publisher whose state, flags, stream names and heartbeat job the methods here read or
     * change.
     */
    final Publisher publisher;
    /**
     * What codes this handler processes; handleMessage boxes msg.what to an Integer, so the list
     * must hold Integer values for contains to match.
     */
    final List acceptedWhats;

    AnchorPublishHandler(Publisher publisher, List acceptedWhats) {
        this.publisher = publisher;
        this.acceptedWhats = acceptedWhats;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with other what codes are dropped here, before any switch to the main thread.
        if (!this.acceptedWhats.contains(msg.what)) {
            return;
        }
        // what and obj are copied into the task so it does not keep the Message itself.
        Object obj = msg.obj;
        int what = msg.what;
        MainThread.runOnMainThread(new PublishMessageTask(this, what, obj));
    }

    /**
     * Stops the heartbeat trigger and drops the current job; with no job set it only logs, so a
     * repeated call changes nothing. HeartbeatCleanup calls this.
     */
    final void stopHeartbeat() {
        StringBuilder sb = new StringBuilder();
        sb.append("stopHeartBeat remove:");
        sb.append(this.publisher.heartbeatJob);
        YYSdkLogger.info("Publisher", sb.toString());
        if (this.publisher.heartbeatJob != null) {
            // The trigger is stopped before the job is removed, and the field is cleared so
            // performHeartbeats and a later stopHeartbeat see no job.
            this.publisher.heartbeatTrigger.stop();
            this.publisher.heartbeatTrigger.removeJob(this.publisher.heartbeatJob);
            this.publisher.heartbeatJob = null;
        }
    }

    /**
     * Setting Publishing here is what makes HeartbeatCondition return true; the callback then gets
     * status 0.
     */
    final void onPublishStarted() {
        YYSdkLogger.info("Publisher", "startPublishSuccess");
        this.publisher.state = Publisher.State.Publishing;
        this.publisher.callback.onStatus(0);
    }

    // Every enabled media type (or the group stream alone) must have its stream published
    final boolean isStreamReady() {
        // Worked cases: with video and audio on, two names are needed, so the first success (size
        // 1) gives false and the second gives true. With only one of them on, one name is enough.
        // With both off, it needs audioToGroup and one name, otherwise it is false.
        return ((((this.publisher.videoEnabled.getValue().booleanValue() && this.publisher.audioEnabled.getValue().booleanValue()) && FP.size(this.publisher.names) == 2) || ((this.publisher.videoEnabled.getValue().booleanValue() && !this.publisher.audioEnabled.getValue().booleanValue()) && FP.size(this.publisher.names) == 1)) || ((!this.publisher.videoEnabled.getValue().booleanValue() && this.publisher.audioEnabled.getValue().booleanValue()) && FP.size(this.publisher.names) == 1)) || ((!this.publisher.videoEnabled.getValue().booleanValue() && !this.publisher.audioEnabled.getValue().booleanValue()) && this.publisher.audioToGroup && FP.size(this.publisher.names) == 1);
    }

    /**
     * Each request flag is the argument ANDed with the publisher's enable flag, e.g. hasVideo true
     * with videoEnabled false sends video off. The live version is Env's base time; group and
     * audio quality come from the publisher.
     */
    final void startStream(boolean hasVideo, boolean hasAudio) {
        boolean videoEnabled = hasVideo && this.publisher.videoEnabled.getValue().booleanValue();
        sendStartStream(videoEnabled, hasAudio && this.publisher.audioEnabled.getValue().booleanValue(), this.publisher.audioToGroup, Env.getInstance().getBaseTime(), this.publisher.isSuperHighQualityAudio());
    }

    /**
     * Builds and sends a StartStreamOperation from the publisher's current fields, then logs the
     * flags; nothing is sent while the publisher is Idle.
     */
    private void sendStartStream(boolean hasVideo, boolean hasAudio, boolean isGroupEnabled, long liveVersion, boolean isSuperHighQuality) {
        if (this.publisher.state == Publisher.State.Idle) {
            YYSdkLogger.info("Publisher", "sendStartStream ignore, State is Idle");
            return;
        }
        // The transfer set is passed as a new ArrayList, so later changes to the publisher's set do
        // not alter this request.
        Service.getInstance().send(new StartStreamOperation(this.publisher.userId, liveVersion, hasVideo, hasAudio, isGroupEnabled, this.publisher.channel, this.publisher.streamInfo, this.publisher.videoParams, this.publisher.buildVideoParams(), isSuperHighQuality, new ArrayList(this.publisher.transferInfoSet), (Map) this.publisher.channelMetaData.second, this.publisher.extraParams, this.publisher.extraMetaData));
        StringBuilder sb = new StringBuilder();
        sb.append("sendStartStream liveVer:");
        sb.append(liveVersion);
        sb.append(",encodeType:");
        sb.append(this.publisher.encoderType);
        sb.append(",isVideoEnable:");
        sb.append(hasVideo);
        sb.append(",isAudioEnable:");
        sb.append(hasAudio);
        sb.append(".isGroupEnable:");
        sb.append(isGroupEnabled);
        sb.append(",isSuperHighQuality:");
        sb.append(isSuperHighQuality);
        YYSdkLogger.info("Publisher", sb.toString());
    }

    /**
     * Reports a non-zero publish status. It picks a stream type by matching the stream name
     * against the publisher's audio, video and group names, logs the error and calls onStatusCode.
     */
    final void handlePublishStatus(MediaVideoMsg.LivePublishStatusInfo info) {
        int streamType;
        // Indexed by the publish status reported by the media library
        List messages = new ArrayList<Pair<Integer, String>>() {
            {
                add(new Pair<Integer, String>(Integer.valueOf(0), "开播成功"));
                add(new Pair<Integer, String>(Integer.valueOf(101), "参数错误"));
                add(new Pair<Integer, String>(Integer.valueOf(102), "发布失败"));
                add(new Pair<Integer, String>(Integer.valueOf(103), "鉴权失败"));
                add(new Pair<Integer, String>(Integer.valueOf(104), "不在主播系统"));
            }
        };
        // streamType is 2 for audio, 1 for video, 3 for the extra stream and -1 for any other
        // name, and it is passed to onStatusCode with the code.
        if (info.streamName.equals(this.publisher.streamInfo.audio.name)) {
            streamType = 2;
        } else if (info.streamName.equals(this.publisher.streamInfo.video.name)) {
            streamType = 1;
        } else if (info.streamName.equals(this.publisher.streamInfo.group)) {
            streamType = 3;
        } else {
            streamType = -1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("startPublishFailed streamName= ");
        sb.append(info.streamName);
        sb.append(" code=");
        // The entry at index info.status supplies the logged code and message and also the code
        // passed to the callback.
        sb.append(((Pair) messages.get(info.status)).first);
        sb.append(" errMsg=");
        sb.append((String) ((Pair) messages.get(info.status)).second);
        YYSdkLogger.error("Publisher", sb.toString());
        this.publisher.callback.onStatusCode(streamType, ((Integer) ((Pair) messages.get(info.status)).first).intValue());
    }

    /**
     * Replaces any existing heartbeat job with a new one built from getHeartbeatIntervalMs,
     * HeartbeatCondition and HeartbeatAction, then adds it and starts the trigger.
     */
    final void performHeartbeats(boolean isVideoEnabled, boolean isAudioEnabled) {
        if (this.publisher.heartbeatJob != null) {
            this.publisher.heartbeatTrigger.removeJob(this.publisher.heartbeatJob);
            this.publisher.heartbeatJob = null;
        }
        // Always true here, since the block above clears the job; the new job keeps the flags
        // passed to this call.
        if (this.publisher.heartbeatJob == null) {
            this.publisher.heartbeatJob = new PeriodicJob(this.publisher.getHeartbeatIntervalMs(), null, true, new HeartbeatCondition(this), new HeartbeatAction(this, isVideoEnabled, isAudioEnabled));
            StringBuilder sb = new StringBuilder();
            sb.append("performHeartbeats addJob trigger:");
            sb.append(this.publisher.heartbeatJob);
            YYSdkLogger.info("Publisher", sb.toString());
            this.publisher.heartbeatTrigger.addJob(this.publisher.heartbeatJob);
            this.publisher.heartbeatTrigger.start();
            // Queues a cleanup so the heartbeat is stopped when the publisher's task queue is flushed.
            this.publisher.cleanupStack.push("clean stopHeartbeats", new HeartbeatCleanup(this));
        }
    }

    /**
     * Sends one HeartBeatOperation with the same fields as the start request, and only when the
     * publisher is not Idle.
     */
    final void sendHeartbeat(boolean isVideoEnabled, boolean isAudioEnabled, boolean isGroupEnabled, long liveVersion, boolean isSuperHighQuality) {
        if (this.publisher.state != Publisher.State.Idle) {
            Service.getInstance().send(new HeartBeatOperation(this.publisher.userId, liveVersion, isVideoEnabled, isAudioEnabled, isGroupEnabled, this.publisher.channel, this.publisher.streamInfo, this.publisher.videoParams, this.publisher.buildVideoParams(), isSuperHighQuality, new ArrayList(this.publisher.transferInfoSet), (Map) this.publisher.channelMetaData.second, this.publisher.extraParams, this.publisher.extraMetaData));
            StringBuilder sb = new StringBuilder();
            sb.append("sendHeartbeat liveVer:");
            sb.append(liveVersion);
            sb.append(",encodeType:");
            sb.append(this.publisher.encoderType);
            sb.append(",isVideoEnable:");
            sb.append(isVideoEnabled);
            sb.append(",isAudioEnable:");
            sb.append(isAudioEnabled);
            sb.append(",isGroupEnable:");
            sb.append(isGroupEnabled);
            sb.append(",isSuperHighQuality:");
            sb.append(isSuperHighQuality);
            YYSdkLogger.info("Publisher", sb.toString());
            return;
        }
        YYSdkLogger.info("Publisher", "sendHeartbeat ignore, State is Idle");
    }

    /**
     * Runs on the main thread and handles one media message for the publisher, chosen by its what
     * code: publish status drives the start and heartbeats, link and stat notices go to the
     * publisher's status callback.
     */
    static class PublishMessageTask implements Runnable {

        final AnchorPublishHandler owner;
        final int what;
        final Object object;

        PublishMessageTask(AnchorPublishHandler owner, int what, Object object) {
            this.owner = owner;
            this.what = what;
            this.object = object;
        }

        @Override
        public void run() {
            Publisher publisher = owner.publisher;
            switch (what) {
                case MediaVideoMsg.MsgType.onLivePublishStatus: {
                    MediaVideoMsg.LivePublishStatusInfo info = (MediaVideoMsg.LivePublishStatusInfo) object;
                    YYSdkLogger.info("Publisher", "onLivePublishStatus:" + info);
                    // Any non-zero status is a failure: it is reported and the stream name is not
                    // recorded.
                    if (info.status != 0) {
                        owner.handlePublishStatus(info);
                        return;
                    }
                    // Each successful stream adds its name; isStreamReady counts these names to
                    // decide when every enabled stream is up.
                    publisher.names.add(info.streamName);
                    // The server is told once every enabled stream is up; heartbeats follow.
                    if (owner.isStreamReady()) {
                        // Order matters: startStream needs a non-Idle state, and the heartbeat
                        // condition stays false until onPublishStarted sets Publishing.
                        boolean video = publisher.videoEnabled.getValue();
                        boolean audio = publisher.audioEnabled.getValue();
                        owner.startStream(video, audio);
                        owner.performHeartbeats(video, audio);
                        owner.onPublishStarted();
                    }
                    break;
                }
                case MediaVideoMsg.MsgType.onAudioLinkInfoNotity:
                    publisher.callback.onAudioLinkInfoNotify((MediaVideoMsg.MediaLinkInfo) object);
                    break;
                case MediaVideoMsg.MsgType.onVideoLinkInfoNotity:
                    publisher.callback.onVideoLinkInfo((MediaVideoMsg.VideoLinkInfo) object);
                    break;
                case MediaVideoMsg.MsgType.onVideoPublisherStatInfo:
                    publisher.callback.onPublisherStat((MediaVideoMsg.VideoPublisherStatInfo) object);
                    break;
                case MediaVideoMsg.MsgType.onVideoPublisherLossNotifyInfo:
                    publisher.callback.onPacketLossNotify((MediaVideoMsg.VideoPulisherLossNotifyInfo) object);
                    break;
                case MediaVideoMsg.MsgType.onNotifyForwardStatusInfo:
                    publisher.callback.onForwardStatus((MediaVideoMsg.NotifyForwardStatusInfo) object);
                    break;
                // Accepted codes with no case here are only logged.
                default:
                    YYSdkLogger.info("Publisher", "media message what:" + what + ", obj:" + object);
                    break;
            }
        }
    }

    /**
     * Lets the heartbeat job fire only while the publisher is publishing.
     */
    static class HeartbeatCondition implements PeriodicJob.JobCondition {

        final AnchorPublishHandler owner;

        HeartbeatCondition(AnchorPublishHandler owner) {
            this.owner = owner;
        }

        @Override
        public Boolean shouldFire() {
            // Any state other than Publishing, Idle included, returns false.
            return owner.publisher.state == Publisher.State.Publishing;
        }
    }

    /**
     * Sends one heartbeat each time the job fires, with the video and audio flags fixed when the job
     * was built.
     */
    static class HeartbeatAction implements PeriodicJob.JobCallback {

        final AnchorPublishHandler owner;
        final boolean videoEnabled;
        final boolean audioEnabled;

        HeartbeatAction(AnchorPublishHandler owner, boolean videoEnabled, boolean audioEnabled) {
            this.owner = owner;
            this.videoEnabled = videoEnabled;
            this.audioEnabled = audioEnabled;
        }

        @Override
        public void onFire(PeriodicJob periodicJob, PeriodicJob.JobCompletion jobCompletion) {
            Publisher publisher = owner.publisher;
            // The video and audio flags are the ones fixed when the job was built, while
            // audioToGroup, the base time and the audio quality are read again on each fire.
            owner.sendHeartbeat(videoEnabled, audioEnabled, publisher.audioToGroup, Env.getInstance().getBaseTime(), publisher.isSuperHighQualityAudio());
            // Completion is reported with true right after send returns.
            jobCompletion.onComplete(periodicJob, true);
        }
    }

    /**
     * Queued cleanup step that stops the publisher's heartbeats.
     */
    static class HeartbeatCleanup implements Runnable {

        final AnchorPublishHandler owner;

        HeartbeatCleanup(AnchorPublishHandler owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.stopHeartbeat();
        }
    }
}
