/*
 * Receives native media callbacks as an integer event code plus a serialized byte payload, and
 * turns each one into a typed message for the owning MediaVideoImp or into a request on its login
 * or session channel. onMediaEvent is the single dispatcher and picks one private handler per
 * code. Most handlers create a fresh MediaEvent object, unmarshall the payload into it, copy
 * selected fields into a MediaVideoMsg object and pass that to sendMessage with a handler-specific
 * code. The only shared state is the MediaVideoImp reference set at construction, which both
 * public entry points check for null before anything else runs. Several handlers also reach
 * through getProtoMgrImpl to send session or login requests, so the protocol manager and its
 * session must be available when those events arrive.
 */
package com.norletix.video;

import com.duowan.mobile.mediaproxy.VideoHiidoStatInfo;
import com.duowan.mobile.mediaproxy.YVideoViewLayout;
import com.duowan.mobile.utils.YYSdkLogger;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SessRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapts raw media events into messages and keeps no per-event state. Every callback builds its
 * objects from scratch, so nothing parsed for one event carries over to the next.
 */
public class ChannelSessionCallbackImp implements IChannelSessionCallback {
    /**
     * Destination for every converted message and the route to the protocol manager. It is
     * assigned only in the constructor and never reassigned in this class. A null value therefore
     * makes each public callback log and return.
     */
    private MediaVideoImp mVideoImp = null;

    /**
     * Takes the media object that will receive every forwarded message. Nothing is validated here;
     * a null argument is handled later by the guards in onPlayFinished and onMediaEvent.
     */
    public ChannelSessionCallbackImp(MediaVideoImp videoImp) {
        mVideoImp = videoImp;
    }

    /**
     * Module identifiers compared against the module field of a parsed media-to-signal event in
     * onMediaToSignal. Each value selects a different tunnel name or request type there. Values
     * outside this set match no branch.
     */
    private static final int kMedia2Video = 0;
    private static final int kMedia2Audio = 1;
    private static final int kMedia2Statics = 2;
    private static final int kMedia2Service = 3;
    private static final int kMedia2StaticsS2S = 4;

    /**
     * Sends message code 206 with a freshly built PlayAudioStateInfo that is given no fields. It
     * does not read any payload, because this callback receives none.
     */
    @Override
    public void onPlayFinished() {
        if (mVideoImp == null) {
            YYSdkLogger.info(this, "[callBack] bug in func onPlayFinished");
            return;
        }

        YYSdkLogger.info(this, "[callBack] onPlayFinished ");
        // The message object is created new on every call, so a receiver that keeps it cannot see
        // it altered by a later finish event.
        mVideoImp.sendMessage(206, new MediaVideoMsg.PlayAudioStateInfo());
    }

    /**
     * Routes one native event to exactly one handler by matching its integer code. The context
     * bytes are passed through untouched, and each handler decides how to parse them. A code
     * without a case reaches the default branch, which only logs. A newly introduced native event
     * therefore needs its own case here, or it is dropped after the log line.
     */
    @Override
    public void onMediaEvent(int mediaEvent, byte[] context) {
        // Guard for every private handler below. They all dereference mVideoImp without checking,
        // and they are reached only through this switch, so returning here keeps a null reference
        // from throwing inside any of them.
        if (mVideoImp == null) {
            YYSdkLogger.info(this, "[callBack] bug in func onMediaEvent %d", mediaEvent);
            return;
        }

        // Each case value is matched exactly, and the cases are not in numeric order. When adding
        // a code, search the whole switch so the same value is not listed twice, which Java
        // rejects at compile time.
        switch (mediaEvent) {
        case 100:
            onVideoMetaData(context);
            break;
        case 108:
            onVideoLinkStatus(context);
            break;
        case 101:
            onNoVideoEvent(context);
            break;
        case 102:
            onDecodeSlowEvent(context);
            break;
        case 103:
            onVideoFrameLossEvent(context);
            break;
        case 117:
            onVideoRenderStatus(context);
            break;
        case 111:
            onVideoDLLossRate(context);
            break;
        case 109:
            onVideoStreamArrived(context);
            break;
        case 110:
            onVideoStreamClosed(context);
            break;
        case 118:
            onVideoStreamStarted(context);
            break;
        case 128:
            onVideoPublishStatus(context);
            break;
        case 129:
            onVideoUplinkLossRate(context);
            break;
        case 130:
            onVideoDecoderInfo(context);
            break;
        case 104:
            onAudioLinkStatus(context);
            break;
        case 105:
            onAudioStreamStarted(context);
            break;
        case 106:
            onAudioStreamStopped(context);
            break;
        case 116:
            onAudioState(context);
            break;
        case 134:
            onAudioSpeakerStopMic(context);
            break;
        case 132:
            onAudioPlayStateNotify(context);
            break;
        case 159:
            onVideoPublisherMetaData(context);
            break;
        case 157:
            onNotifyVideoBroadCastGroup(context);
            break;
        case 158:
            onNotifyStreamConfig(context);
            break;
        case 163:
            onNotifyForwardStatus(context);
            break;
        case 113:
            onMediaToSignal(context);
            break;
        case 152:
            onMediaSignalPing(context);
            break;
        case 153:
            onMediaStat(context);
            break;
        case 154:
            onDecodingVideoSizeChanged(context);
            break;
        case 156:
            onRtmpStreamRes(context);
            break;
        case 127:
            onMediaSdkReadyEvent(context);
            break;
        case 162:
            onRtmpPublishStatus(context);
            break;
        case 148:
            onSignalBroadcast(context);
            break;
        case 149:
            onVideoServerRecordRes(context);
            break;
        case 164:
            onRequestIFrame(context);
            break;
        case 165:
            onLowDelayEncodeMode(context);
            break;
        case 166:
            onPublisherPtsAdjustVal(context);
            break;
        case 155:
            onAudioRenderVolume(context);
            break;
        case 150:
            onDynamicBitRate(context);
            break;
        case 160:
            onAudioCaptureVolume(context);
            break;
        case 161:
            onAudioDiagnoseRes(context);
            break;
        case 144:
            onPreSecVideoP2PStat(context);
            break;
        case 143:
            onAnchorBroadcastData(context);
            break;
        // This case writes an extra log line before delegating. Capture-status events therefore
        // always appear in the log, even though onAudioCaptureStatus itself writes none.
        case 145:
            YYSdkLogger.info(this, "ChannelSessionCallbackImp: capture error occur");
            onAudioCaptureStatus(context);
            break;
        case 183:
            onVideoPlayDelay(context);
            break;
        case 184:
            onUninstallSDK(context);
            break;
        case 140:
            onFlvHttpStatus(context);
            break;
        case 185:
            onRtmpServerStatus(context);
            break;
        case 186:
            onRtmpClientStatus(context);
            break;
        case 187:
            onRtmpMetaData(context);
            break;
        case 188:
            onVideoEncodedFrame(context);
            break;
        case 180:
            onAudioBeatTrackerValue(context);
            break;
        case 181:
            onAudioBeatTrackerStartFive(context);
            break;

        case 190:
            onRtmpPublishInfo(context);
            break;
        case 191:
            onAudioMicCaptureData(context);
            break;
        case 192:
            onAudioEncodeDataInfo(context);
            break;
        case 193:
            onAudioRenderPTS(context);
            break;
        case 194:
            onAudioCapturePTS(context);
            break;
        case 500:
            onLivePublishStatus(context);
            break;
        case 501:
            onLiveSubscribeStatus(context);
            break;
        case 502:
            onLiveAudioStreamStatus(context);
            break;
        case 503:
            onLiveVideoStreamStatus(context);
            break;
        case 504:
            onLiveStreamLineInfo(context);
            break;
        case 505:
            onLiveStreamSeiData(context);
            break;
        case 506:
            onLiveSdkAuthResNotify(context);
            break;
        case 1000:
            onVodStateChange(context);
            break;
        case 1001:
            onVodBufferingChange(context);
            break;
        case 1002:
            onVodTotalTime(context);
            break;
        case 1003:
            onVodPlayedTimeChange(context);
            break;
        case 1004:
            onVodCacheTimeChange(context);
            break;
        case 1005:
            onVodVideoSize(context);
            break;
        case 1006:
            onVodVideoStreamStatus(context);
            break;
        case 1007:
            onVodError(context);
            break;
        default:
            YYSdkLogger.info(this, "[callBack] bug! no handler for mediaevent %d", mediaEvent);
            break;
        }
    }

    /**
     * Forwards only stream id, bit rate and frame rate from the parsed metadata, as code 108. The
     * whole parsed event still appears in the log line through its toString.
     */
    private void onVideoMetaData(byte[] context) {
        MediaEvent.METMetaData metaData = new MediaEvent.METMetaData();
        // Pattern shared by the parsing handlers: unmarshall fills the newly constructed event in
        // place from the context bytes, and its fields are read only afterwards.
        metaData.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoMetaData %s", metaData.toString());
        MediaVideoMsg.FpsInfo fpsInfo = new MediaVideoMsg.FpsInfo();
        fpsInfo.streamId = metaData.streamId;
        fpsInfo.bitRate = metaData.bitRate;
        fpsInfo.frameRate = metaData.frameRate;
        mVideoImp.sendMessage(108, fpsInfo);
    }

    /**
     * Translates the native login state constant into a small integer: connect becomes 0,
     * connected 1, disconnected 2 and server reject 3.
     */
    private void onVideoLinkStatus(byte[] context) {
        MediaEvent.METVideoLinkStatus videoLinkStatus = new MediaEvent.METVideoLinkStatus();

        videoLinkStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoLinkStatus %s", videoLinkStatus.toString());
        MediaVideoMsg.VideoLinkInfo linkInfo = new MediaVideoMsg.VideoLinkInfo();
        // A logined value matching none of the four constants leaves state as the freshly
        // constructed VideoLinkInfo holds it. In that case the endpoint fields below are still
        // copied and code 101 is still sent.
        if (videoLinkStatus.logined == MediaEvent.MET_CONNECT) {
            linkInfo.state = 0;
        } else if (videoLinkStatus.logined == MediaEvent.MET_CONNECTED) {
            linkInfo.state = 1;
        } else if (videoLinkStatus.logined == MediaEvent.MET_DISCONNECTED) {
            linkInfo.state = 2;
        } else if (videoLinkStatus.logined == MediaEvent.MET_SERVER_REJECT) {
            linkInfo.state = 3;
        }

        // The app, address, port and channel fields are copied regardless of which state branch
        // ran, so every link message carries the endpoint it describes.
        linkInfo.appId = videoLinkStatus.appId;
        linkInfo.ip = videoLinkStatus.ip;
        linkInfo.port = videoLinkStatus.port;
        linkInfo.channelId = videoLinkStatus.channelId;
        mVideoImp.sendMessage(101, linkInfo);
    }

    /**
     * Copies stream id and reason into a NoVideoInfo after logging the parsed event, and sends it
     * as code 109.
     */
    private void onNoVideoEvent(byte[] context) {
        MediaEvent.METNoVideo noVideo = new MediaEvent.METNoVideo();
        noVideo.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onNoVideoEvent %s", noVideo.toString());
        MediaVideoMsg.NoVideoInfo noVideoInfo = new MediaVideoMsg.NoVideoInfo();
        noVideoInfo.streamId = noVideo.streamId;
        noVideoInfo.reason = noVideo.reason;
        mVideoImp.sendMessage(109, noVideoInfo);
    }

    /**
     * Writes no log line, unlike most handlers. It copies the six decode figures one-for-one and
     * sends them as code 110. No ratio between decode rate and frame rate is computed here, so any
     * comparison is left to the receiver.
     */
    private void onDecodeSlowEvent(byte[] context) {
        MediaEvent.METDecodeSlow decodeSlow = new MediaEvent.METDecodeSlow();
        decodeSlow.unmarshall(context);

        MediaVideoMsg.DecodeSlowInfo decodeSlowInfo = new MediaVideoMsg.DecodeSlowInfo();
        decodeSlowInfo.streamId = decodeSlow.streamId;
        decodeSlowInfo.bitRate = decodeSlow.bitRate;
        decodeSlowInfo.frameRate = decodeSlow.frameRate;
        decodeSlowInfo.decodeRate = decodeSlow.decodeRate;
        decodeSlowInfo.width = decodeSlow.width;
        decodeSlowInfo.height = decodeSlow.height;
        mVideoImp.sendMessage(110, decodeSlowInfo);
    }

    /**
     * Forwards the frame-loss counters unchanged as code 111, without logging. The play,
     * network-loss and discard counts stay separate, and no combined total or rate is derived
     * here.
     */
    private void onVideoFrameLossEvent(byte[] context) {
        MediaEvent.METVideoFrameLoss videoFrameLoss = new MediaEvent.METVideoFrameLoss();
        videoFrameLoss.unmarshall(context);

        MediaVideoMsg.VideoFrameLossInfo frameLossInfo = new MediaVideoMsg.VideoFrameLossInfo();
        frameLossInfo.streamId = videoFrameLoss.streamId;
        frameLossInfo.duration = videoFrameLoss.duration;
        frameLossInfo.frameRate = videoFrameLoss.frameRate;
        frameLossInfo.playCnt = videoFrameLoss.playCnt;
        frameLossInfo.netLossCnt = videoFrameLoss.netLossCnt;
        frameLossInfo.discardCnt = videoFrameLoss.discardCnt;
        mVideoImp.sendMessage(111, frameLossInfo);
    }

    /**
     * Collapses the native render state into a two-valued state before sending code 103.
     */
    private void onVideoRenderStatus(byte[] context) {
        MediaEvent.METVideoRenderStatus videoRenderStatus = new MediaEvent.METVideoRenderStatus();
        videoRenderStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoRenderStatus %s", videoRenderStatus.toString());
        // Zero stays 0 and any other value becomes 1, so a native 3 or -1 both arrive as 1. The
        // receiver only learns whether the native state was zero.
        int state = videoRenderStatus.state == 0 ? 0 : 1;
        MediaVideoMsg.VideoRenderInfo renderInfo = new MediaVideoMsg.VideoRenderInfo(state);
        mVideoImp.sendMessage(103, renderInfo);
    }

    /**
     * Converts the native integer loss rate into a float fraction and sends it with appId and uid
     * as code 104.
     */
    private void onVideoDLLossRate(byte[] context) {
        MediaEvent.METVideoDLLossRate videoDLLossRate = new MediaEvent.METVideoDLLossRate();
        videoDLLossRate.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoDLLossRate %s", videoDLLossRate.toString());
        // The division runs in double and the result is then cast to float. A raw plr of 250 gives
        // 0.025, and 10000 gives 1.0.
        float downloadPlr = (float) (videoDLLossRate.plr / 10000.0);
        MediaVideoMsg.VideoDownlinkPlrInfo downlinkPlrInfo =
                new MediaVideoMsg.VideoDownlinkPlrInfo(videoDLLossRate.appId, videoDLLossRate.uid,
                        downloadPlr);
        mVideoImp.sendMessage(104, downlinkPlrInfo);
    }

    /**
     * Stream arrival, start and close all share message code 102 and are told apart only by the
     * state field: 1 here, 2 in onVideoStreamStarted and 3 in onVideoStreamClosed.
     */
    private void onVideoStreamArrived(byte[] context) {
        MediaEvent.METVideoStreamArrived streamArrived = new MediaEvent.METVideoStreamArrived();
        streamArrived.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoStreamArrived %s", streamArrived.toString());
        MediaVideoMsg.VideoStreamInfo videoStreamInfo = new MediaVideoMsg.VideoStreamInfo();
        // Arrival is the only one of the three stream state messages that fills publishId and
        // metaDatas.
        videoStreamInfo.publishId = streamArrived.publishId;
        videoStreamInfo.state = 1;
        videoStreamInfo.userGroupId = streamArrived.userGroupId;
        videoStreamInfo.streamId = streamArrived.streamId;
        videoStreamInfo.metaDatas = streamArrived.metaDatas;
        mVideoImp.sendMessage(102, videoStreamInfo);
    }

    /**
     * Only the group and stream ids are copied for a closed stream. publishId and metaDatas are
     * not set, so receivers of state 3 cannot read them from this message.
     */
    private void onVideoStreamClosed(byte[] context) {
        MediaEvent.METVideoStreamClosed streamClosed = new MediaEvent.METVideoStreamClosed();
        streamClosed.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoStreamClosed %s", streamClosed.toString());
        MediaVideoMsg.VideoStreamInfo videoStreamInfo = new MediaVideoMsg.VideoStreamInfo();
        videoStreamInfo.userGroupId = streamClosed.userGroupId;
        videoStreamInfo.streamId = streamClosed.streamId;
        videoStreamInfo.state = 3;
        mVideoImp.sendMessage(102, videoStreamInfo);
    }

    /**
     * Forwards the start as state 2 on code 102, then reports a session state change to the
     * server.
     */
    private void onVideoStreamStarted(byte[] context) {
        MediaEvent.METVideoStreamStarted meVideoStreamStarted = new MediaEvent.METVideoStreamStarted();
        meVideoStreamStarted.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoStreamStarted %s", meVideoStreamStarted.toString());

        MediaVideoMsg.VideoStreamInfo videoStreamInfo = new MediaVideoMsg.VideoStreamInfo();
        videoStreamInfo.userGroupId = meVideoStreamStarted.groupId;
        videoStreamInfo.streamId = meVideoStreamStarted.streamId;
        videoStreamInfo.state = 2;
        mVideoImp.sendMessage(102, videoStreamInfo);

        // The report takes the session's current sid and subSid, read at this moment, not values
        // from the event. The message to mVideoImp is sent first, so it has already gone out if
        // any of these session calls throws.
        long sidLong = mVideoImp.getProtoMgrImpl().getSess().getSid();
        long subSidLong = mVideoImp.getProtoMgrImpl().getSess().getSubSid();
        SessRequest.SessStateReport sessStateReport = new SessRequest.SessStateReport(sidLong, subSidLong);
        // The report carries one state entry with key 1 and value 1. onLiveVideoStreamStatus
        // builds an identical report when a live video stream starts.
        sessStateReport.state.put(1, 1);
        mVideoImp.getProtoMgrImpl().getSess().sendRequest(sessStateReport);
    }

    /**
     * Wraps only the status value into VideoPublishStatus and sends it as code 113.
     */
    private void onVideoPublishStatus(byte[] context) {
        MediaEvent.METVideoPublishStatus publishStatus = new MediaEvent.METVideoPublishStatus();
        publishStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoPublishStatus %s", publishStatus.toString());
        MediaVideoMsg.VideoPublishStatus videoPublishStatus =
                new MediaVideoMsg.VideoPublishStatus(publishStatus.status);
        mVideoImp.sendMessage(113, videoPublishStatus);
    }

    /**
     * Passes loss rate and round-trip time straight into the message constructor, without logging,
     * and sends code 114. Unlike the downlink handler, no division by 10000 is applied, so the two
     * loss rates do not arrive in the same form.
     */
    private void onVideoUplinkLossRate(byte[] context) {
        MediaEvent.METVideoUplinkLossRate uplinkLossRate = new MediaEvent.METVideoUplinkLossRate();
        uplinkLossRate.unmarshall(context);

        MediaVideoMsg.VideoUplinkLossRateInfo uplinkLossRateInfo =
                new MediaVideoMsg.VideoUplinkLossRateInfo(uplinkLossRate.lossRate, uplinkLossRate.rtt);
        mVideoImp.sendMessage(114, uplinkLossRateInfo);
    }

    /**
     * Derives a decoder id for statistics from the decoder type and codec id, records it against
     * the stream, then sends the decoder info as code 118.
     */
    private void onVideoDecoderInfo(byte[] context) {
        MediaEvent.METVideoDecoderInfo decoderInfo = new MediaEvent.METVideoDecoderInfo();
        decoderInfo.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoDecoderInfo %s", decoderInfo.toString());
        MediaVideoMsg.VideoDecoderInfo videoDecoderInfo = new MediaVideoMsg.VideoDecoderInfo();
        videoDecoderInfo.userGroupId = decoderInfo.userGroupId;
        videoDecoderInfo.streamId = decoderInfo.streamId;
        videoDecoderInfo.type = decoderInfo.type;
        videoDecoderInfo.codecId = decoderInfo.codecId;
        // -1 remains the result whenever the type and codec pair below has no match, and that -1
        // is still written to the statistics.
        int iDecoderID = -1;
        // When this check returns true, types 5 and 7 are first folded into 0 and 1. The message
        // field itself is overwritten, so the receiver of code 118 also sees the folded type. When
        // it returns false, types 5 and 7 stay as they are and fall through to -1.
        if (YVideoViewLayout.isUseYYVideoLib()) {
            if (videoDecoderInfo.type == 5) {
                videoDecoderInfo.type = 0;
            }
            if (videoDecoderInfo.type == 7) {
                videoDecoderInfo.type = 1;
            }
        }
        // Worked cases: type 0 with codec 2000 gives 0, type 0 with 2002 gives 2, type 1 with 2000
        // gives 1, and type 1 with 2002 gives 3. Type 7 with 2002 gives 3 only after folding, and
        // any other codec under type 0 or 1 gives -1.
        if (videoDecoderInfo.type == 0) {
            if (videoDecoderInfo.codecId == 2000) {
                iDecoderID = 0;
            } else if (videoDecoderInfo.codecId == 2002) {
                iDecoderID = 2;
            }
        } else if (videoDecoderInfo.type == 1) {
            if (videoDecoderInfo.codecId == 2000) {
                iDecoderID = 1;
            } else if (videoDecoderInfo.codecId == 2002) {
                iDecoderID = 3;
            }
        }
        // The statistics entry is written before the message is sent, so it is already stored when
        // the receiver handles code 118.
        VideoHiidoStatInfo.getInstance().putVideoDecodeIdToStat(videoDecoderInfo.streamId, iDecoderID);
        mVideoImp.sendMessage(118, videoDecoderInfo);
    }

    /**
     * Uses the same state translation as the video link handler, but with three cases only. There
     * is no server-reject branch here, so that value, like any unmatched one, leaves state as
     * constructed. Only ip and port are copied, and the message goes out as code 201.
     */
    private void onAudioLinkStatus(byte[] context) {
        MediaEvent.METAudioLinkStatus audioLinkStatus = new MediaEvent.METAudioLinkStatus();
        audioLinkStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioLinkStatus %s", audioLinkStatus.toString());
        MediaVideoMsg.MediaLinkInfo linkInfo = new MediaVideoMsg.MediaLinkInfo();
        if (audioLinkStatus.logined == MediaEvent.MET_CONNECT) {
            linkInfo.state = 0;
        } else if (audioLinkStatus.logined == MediaEvent.MET_CONNECTED) {
            linkInfo.state = 1;
        } else if (audioLinkStatus.logined == MediaEvent.MET_DISCONNECTED) {
            linkInfo.state = 2;
        }

        linkInfo.ip = audioLinkStatus.ip;
        linkInfo.port = audioLinkStatus.port;
        mVideoImp.sendMessage(201, linkInfo);
    }

    /**
     * Enables audio input for the speaker uid before announcing it. The input stream is therefore
     * switched on by the time the code 202 message with state 1 is sent.
     */
    private void onAudioStreamStarted(byte[] context) {
        MediaEvent.METAudioStreamStarted audioStreamStarted = new MediaEvent.METAudioStreamStarted();
        audioStreamStarted.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioStreamStarted %s", audioStreamStarted.toString());
        mVideoImp.enableAudioInputStream(1, audioStreamStarted.uid);
        MediaVideoMsg.AudioSpeakerInfo speakerInfo = new MediaVideoMsg.AudioSpeakerInfo(audioStreamStarted.uid, 1);
        mVideoImp.sendMessage(202, speakerInfo);
    }

    /**
     * Mirrors the start handler: it disables input by passing 0 for the uid, then sends code 202
     * with state 2. The receiver tells start from stop by that state value alone.
     */
    private void onAudioStreamStopped(byte[] context) {
        MediaEvent.METAudioStreamStopped streamStopped = new MediaEvent.METAudioStreamStopped();
        streamStopped.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioStreamStopped %s", streamStopped.toString());
        mVideoImp.enableAudioInputStream(0, streamStopped.uid);
        MediaVideoMsg.AudioSpeakerInfo speakerInfo = new MediaVideoMsg.AudioSpeakerInfo(streamStopped.uid, 2);
        mVideoImp.sendMessage(202, speakerInfo);
    }

    /**
     * Passes sid, subSid and state positionally into ChannelAudioStateInfo and sends code 205.
     */
    private void onAudioState(byte[] context) {
        MediaEvent.METAudioState meAudioState = new MediaEvent.METAudioState();
        meAudioState.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioState %s", meAudioState.toString());
        MediaVideoMsg.ChannelAudioStateInfo audioStateInfo =
                new MediaVideoMsg.ChannelAudioStateInfo(meAudioState.sid, meAudioState.subSid,
                        meAudioState.state);
        mVideoImp.sendMessage(205, audioStateInfo);
    }

    /**
     * Rebuilds the nested stream configuration in message types. Each outer entry becomes a
     * SpeakerStreamConfigInfo holding subSid, appId and a converted inner map of channel configs.
     */
    private void onNotifyStreamConfig(byte[] context) {
        MediaEvent.METMediaNotifyStreamConfig metMediaNotifyStreamConfig =
                new MediaEvent.METMediaNotifyStreamConfig();
        metMediaNotifyStreamConfig.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onNotifyStreamConfig %s", metMediaNotifyStreamConfig.toString());
        MediaVideoMsg.AudienceStreamConfigInfo audienceStreamConfigInfo = new MediaVideoMsg.AudienceStreamConfigInfo();
        // Keys are carried over unchanged at both levels, so a stream key or channel index seen by
        // the receiver equals the native one. An empty outer map still produces, and sends, an
        // empty configuration as code 128.
        for (Map.Entry<Long, MediaEvent.SpeakerStreamConfig> entry : metMediaNotifyStreamConfig.streamKeyToConfig.entrySet()) {
            MediaVideoMsg.SpeakerStreamConfigInfo speakerStreamConfigInfo = new MediaVideoMsg.SpeakerStreamConfigInfo();
            speakerStreamConfigInfo.subSid = entry.getValue().subSid;
            speakerStreamConfigInfo.appId = entry.getValue().appId;
            for (Map.Entry<Integer, MediaEvent.ChannelConfig> configEntry : entry.getValue().channelConfigs.entrySet()) {
                // Each channel entry becomes a new ChannelConfigInfo holding hasVideo and
                // metaData. The put relies on the speaker object arriving with its channelConfigs
                // map already created.
                MediaVideoMsg.ChannelConfigInfo channelConfigInfo = new MediaVideoMsg.ChannelConfigInfo();
                channelConfigInfo.hasVideo = configEntry.getValue().hasVideo;
                channelConfigInfo.metaData = configEntry.getValue().metaData;
                speakerStreamConfigInfo.channelConfigs.put(configEntry.getKey(), channelConfigInfo);
            }
            audienceStreamConfigInfo.streamKeyToConfig.put(entry.getKey(), speakerStreamConfigInfo);
        }
        mVideoImp.sendMessage(128, audienceStreamConfigInfo);
    }

    /**
     * Copies the publish, stream and group ids plus the metadata into VideoMetaDataInfo and sends
     * code 129, which is separate from the 102 stream state messages.
     */
    private void onVideoPublisherMetaData(byte[] context) {
        MediaEvent.METVideoMetaData metVideoMetaData = new MediaEvent.METVideoMetaData();
        metVideoMetaData.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoPublisherMetaData %s", metVideoMetaData.toString());
        MediaVideoMsg.VideoMetaDataInfo videoMetaDataInfo = new MediaVideoMsg.VideoMetaDataInfo();
        videoMetaDataInfo.publishId = metVideoMetaData.publishId;
        videoMetaDataInfo.streamId = metVideoMetaData.streamId;
        videoMetaDataInfo.userGroupId = metVideoMetaData.userGroupId;
        videoMetaDataInfo.metaDatas = metVideoMetaData.metaDatas;
        mVideoImp.sendMessage(129, videoMetaDataInfo);
    }

    /**
     * Forwards appId and the new-group flag as code 127 after logging.
     */
    private void onNotifyVideoBroadCastGroup(byte[] context) {
        MediaEvent.METMediaNotifyBroadcastGroup metMediaNotifyBroadcastGroup = new MediaEvent.METMediaNotifyBroadcastGroup();
        metMediaNotifyBroadcastGroup.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onNotifyVideoBroadCastGroup %s", metMediaNotifyBroadcastGroup.toString());
        MediaVideoMsg.VideoBroadcastGroupInfo videoBroadcastGroupInfo = new MediaVideoMsg.VideoBroadcastGroupInfo();
        videoBroadcastGroupInfo.appId = metMediaNotifyBroadcastGroup.appId;
        videoBroadcastGroupInfo.isNewBroadCastGroup = metMediaNotifyBroadcastGroup.isNewBroadCastGroup;
        mVideoImp.sendMessage(127, videoBroadcastGroupInfo);
    }

    /**
     * Copies appId, status, publishId and subSid and sends code 304.
     */
    private void onNotifyForwardStatus(byte[] context) {
        MediaEvent.METForwardStatus metForwardStatus = new MediaEvent.METForwardStatus();
        metForwardStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onNotifyForwardStatus %s", metForwardStatus.toString());
        MediaVideoMsg.NotifyForwardStatusInfo notifyForwardStatusInfo = new MediaVideoMsg.NotifyForwardStatusInfo();
        notifyForwardStatusInfo.appId = metForwardStatus.appId;
        notifyForwardStatusInfo.status = metForwardStatus.status;
        notifyForwardStatusInfo.publishId = metForwardStatus.publishId;
        notifyForwardStatusInfo.subSid = metForwardStatus.subSid;
        mVideoImp.sendMessage(304, notifyForwardStatusInfo);
    }

    /**
     * Copies the session ids, speaker uid, and the play, loss and discard frame counts with their
     * duration, and sends code 209. No rate is computed from these counts here.
     */
    private void onAudioPlayStateNotify(byte[] context) {
        MediaEvent.MEAudioPlayStateNotify audioPlayStateNotify = new MediaEvent.MEAudioPlayStateNotify();
        audioPlayStateNotify.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioPlayStateNotify %s", audioPlayStateNotify.toString());
        MediaVideoMsg.AudioPlayStateNotify audioPlayStateNotifyInfo = new MediaVideoMsg.AudioPlayStateNotify();
        audioPlayStateNotifyInfo.sid = audioPlayStateNotify.sid;
        audioPlayStateNotifyInfo.subSid = audioPlayStateNotify.subSid;
        audioPlayStateNotifyInfo.speakerUid = audioPlayStateNotify.speakerUid;
        audioPlayStateNotifyInfo.playFrameCount = audioPlayStateNotify.playFrameCount;
        audioPlayStateNotifyInfo.lossFrameCount = audioPlayStateNotify.lossFrameCount;
        audioPlayStateNotifyInfo.discardFrameCount = audioPlayStateNotify.discardFrameCount;
        audioPlayStateNotifyInfo.duration = audioPlayStateNotify.duration;
        mVideoImp.sendMessage(209, audioPlayStateNotifyInfo);
    }

    /**
     * The constructor takes uid first and sid second. The message is sent as code 207.
     */
    private void onAudioSpeakerStopMic(byte[] context) {
        MediaEvent.METAudioSpeakerStopMic audioSpeakerStopMic = new MediaEvent.METAudioSpeakerStopMic();
        audioSpeakerStopMic.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioSpeakerStopMic %s", audioSpeakerStopMic.toString());
        MediaVideoMsg.AudioSpeakerStopMic audioSpeakerStopMicInfo =
                new MediaVideoMsg.AudioSpeakerStopMic(audioSpeakerStopMic.uid, audioSpeakerStopMic.sid);
        mVideoImp.sendMessage(207, audioSpeakerStopMicInfo);
    }

    /**
     * Relays an opaque payload from the media layer to a server channel chosen by module. Modules
     * 0, 1, 2 and 4 go out as login-tunnel requests named videoAlloc, mediaAlloc, stats and
     * mobVideoStatics. Module 3 goes through the session as mediaData, tagged with the current
     * sid. A module outside 0 to 4 matches no branch, and the payload is dropped after the log
     * line.
     */
    private void onMediaToSignal(byte[] context) {
        MediaEvent.METMediaToSignal metMediaToSignal = new MediaEvent.METMediaToSignal();
        metMediaToSignal.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onMediaToSignal %s", metMediaToSignal.toString());
        // The sid is read for every module, although only the service branch uses it, so the
        // session object must exist even for login-tunnel relays.
        long sidLong = mVideoImp.getProtoMgrImpl().getSess().getSid();
        if (kMedia2Video == metMediaToSignal.module) {
            // msgId and data are passed through without parsing, and the true flag is the same in
            // every branch. Only the tunnel name or request type differs.
            LoginRequest.TransmitDataViaSignalTunel transmitDataViaSignalTunel = new LoginRequest.TransmitDataViaSignalTunel("videoAlloc",
                    true, metMediaToSignal.msgId, metMediaToSignal.data);
            mVideoImp.getProtoMgrImpl().getLogin().sendRequest(transmitDataViaSignalTunel);
        } else if (kMedia2Audio == metMediaToSignal.module) {
            LoginRequest.TransmitDataViaSignalTunel transmitDataViaSignalTunel = new LoginRequest.TransmitDataViaSignalTunel("mediaAlloc",
                    true, metMediaToSignal.msgId, metMediaToSignal.data);
            mVideoImp.getProtoMgrImpl().getLogin().sendRequest(transmitDataViaSignalTunel);
        } else if (kMedia2Service == metMediaToSignal.module) {
            SessRequest.SessTransmitData sessTransmitData =
                    new SessRequest.SessTransmitData(sidLong, "mediaData", true, metMediaToSignal.msgId, metMediaToSignal.data);
            mVideoImp.getProtoMgrImpl().getSess().sendRequest(sessTransmitData);
        } else if (kMedia2Statics == metMediaToSignal.module) {
            LoginRequest.TransmitDataViaSignalTunel transmitDataViaSignalTunel =
                    new LoginRequest.TransmitDataViaSignalTunel("stats", true, metMediaToSignal.msgId, metMediaToSignal.data);
            mVideoImp.getProtoMgrImpl().getLogin().sendRequest(transmitDataViaSignalTunel);
        } else if (kMedia2StaticsS2S == metMediaToSignal.module) {
            LoginRequest.TransmitDataViaSignalTunel transmitDataViaSignalTunel =
                    new LoginRequest.TransmitDataViaSignalTunel("mobVideoStatics", true, metMediaToSignal.msgId, metMediaToSignal.data);
            mVideoImp.getProtoMgrImpl().getLogin().sendRequest(transmitDataViaSignalTunel);
        }
    }

    /**
     * Skips unmarshalling entirely. The raw context bytes are attached to a ping request stamped
     * with the current wall-clock time in milliseconds and sent on the login channel. The same
     * timestamp is logged, so log lines and requests can be matched.
     */
    private void onMediaSignalPing(byte[] context) {
        long nowLong = System.currentTimeMillis();
        YYSdkLogger.info(this, "[sigMod] onMediaSignalPing, now %d", nowLong);
        LoginRequest.PingSdkWithDataBin pingSdkWithDataBin = new LoginRequest.PingSdkWithDataBin(nowLong, context);
        mVideoImp.getProtoMgrImpl().getLogin().sendRequest(pingSdkWithDataBin);
    }

    /**
     * Sends appId, status and result code as code 302.
     */
    private void onRtmpStreamRes(byte[] context) {
        MediaEvent.METRtmpStreamRes metRtmpStreamRes = new MediaEvent.METRtmpStreamRes();
        metRtmpStreamRes.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpStreamRes %s", metRtmpStreamRes.toString());
        MediaVideoMsg.RtmpStreamResInfo rtmpStreamResInfo = new MediaVideoMsg.RtmpStreamResInfo();
        rtmpStreamResInfo.appId = metRtmpStreamRes.appId;
        rtmpStreamResInfo.status = metRtmpStreamRes.status;
        rtmpStreamResInfo.resCode = metRtmpStreamRes.resCode;
        mVideoImp.sendMessage(302, rtmpStreamResInfo);
    }

    /**
     * Sends appId and status as code 303. This is separate from the 305 publish info and the 306
     * and 307 server and client status messages below.
     */
    private void onRtmpPublishStatus(byte[] context) {
        MediaEvent.METRtmpPublishStatus metRtmpPublishStatus = new MediaEvent.METRtmpPublishStatus();
        metRtmpPublishStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpPublishStatus %s", metRtmpPublishStatus.toString());
        MediaVideoMsg.RtmpPublishStatusInfo rtmpPublishStatusInfo = new MediaVideoMsg.RtmpPublishStatusInfo();
        rtmpPublishStatusInfo.appId = metRtmpPublishStatus.appId;
        rtmpPublishStatusInfo.status = metRtmpPublishStatus.status;
        mVideoImp.sendMessage(303, rtmpPublishStatusInfo);
    }

    /**
     * Converts a media-layer broadcast into a session client broadcast for the event's sid. The
     * target array holds exactly one element, the event's subSid value. The data bytes go out
     * unchanged with the false flag.
     */
    private void onSignalBroadcast(byte[] context) {
        MediaEvent.MEtSignalBroadcast metSignalBroadcast = new MediaEvent.MEtSignalBroadcast();
        metSignalBroadcast.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onSignalBroadcast %s", metSignalBroadcast.toString());
        long[] uids = {metSignalBroadcast.subSid};
        SessRequest.SessClientBroadcastReq sessClientBroadcastReq = new SessRequest.SessClientBroadcastReq(
                metSignalBroadcast.sid, false, uids, metSignalBroadcast.data);
        mVideoImp.getProtoMgrImpl().getSess().sendRequest(sessClientBroadcastReq);
    }

    /**
     * Copies appId, businessId and programId into ServerRecodRes and sends code 121.
     */
    private void onVideoServerRecordRes(byte[] context) {
        MediaEvent.METServerRecordRes metServerRecordRes = new MediaEvent.METServerRecordRes();
        metServerRecordRes.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onVideoServerRecordRes %s", metServerRecordRes.toString());
        MediaVideoMsg.ServerRecodRes serverRecodRes = new MediaVideoMsg.ServerRecodRes();
        serverRecodRes.appId = metServerRecordRes.appId;
        serverRecodRes.businessId = metServerRecordRes.businessId;
        serverRecodRes.programId = metServerRecordRes.programId;
        mVideoImp.sendMessage(121, serverRecodRes);
    }

    /**
     * The parsed event is only logged. The RequestIFrameInfo sent as code 132 carries no fields
     * from it, so the code itself is the whole signal.
     */
    private void onRequestIFrame(byte[] context) {
        MediaEvent.METRequestIFrame metRequestIFrame = new MediaEvent.METRequestIFrame();
        metRequestIFrame.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRequestIFrame %s", metRequestIFrame.toString());
        MediaVideoMsg.RequestIFrameInfo requestIFrameInfo = new MediaVideoMsg.RequestIFrameInfo();
        mVideoImp.sendMessage(132, requestIFrameInfo);
    }

    /**
     * Forwards the low-delay mode value as code 133 after logging.
     */
    private void onLowDelayEncodeMode(byte[] context) {
        MediaEvent.METLowDelayEncodeMode metLowDelayEncodeMode = new MediaEvent.METLowDelayEncodeMode();
        metLowDelayEncodeMode.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onLowDelayEncodeMode %s", metLowDelayEncodeMode.toString());
        MediaVideoMsg.LowDelayEncodeModeInfo lowDelayEncodeModeInfo = new MediaVideoMsg.LowDelayEncodeModeInfo();
        lowDelayEncodeModeInfo.lowDelayMode = metLowDelayEncodeMode.lowDelayMode;
        mVideoImp.sendMessage(133, lowDelayEncodeModeInfo);
    }

    /**
     * Copies streamId and playDelay without logging and sends code 134.
     */
    private void onVideoPlayDelay(byte[] context) {
        MediaEvent.METVideoPlayDelay metVideoPlayDelay = new MediaEvent.METVideoPlayDelay();
        metVideoPlayDelay.unmarshall(context);

        MediaVideoMsg.VideoPlayDelayInfo videoPlayDelayInfo = new MediaVideoMsg.VideoPlayDelayInfo();
        videoPlayDelayInfo.streamId = metVideoPlayDelay.streamId;
        videoPlayDelayInfo.playDelay = metVideoPlayDelay.playDelay;
        mVideoImp.sendMessage(134, videoPlayDelayInfo);
    }

    /**
     * Forwards the single adjustVal as code 137 after logging.
     */
    private void onPublisherPtsAdjustVal(byte[] context) {
        MediaEvent.METPublisherPtsAdjustVal metPublisherPtsAdjustVal = new MediaEvent.METPublisherPtsAdjustVal();
        metPublisherPtsAdjustVal.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onPublisherPtsAdjustVal %s", metPublisherPtsAdjustVal.toString());
        MediaVideoMsg.PublisherPtsAdjustVal publisherPtsAdjustVal = new MediaVideoMsg.PublisherPtsAdjustVal();
        publisherPtsAdjustVal.adjustVal = metPublisherPtsAdjustVal.adjustVal;
        mVideoImp.sendMessage(137, publisherPtsAdjustVal);
    }

    /**
     * Builds the volume message from uid and volume and sends code 222 without logging.
     */
    private void onAudioRenderVolume(byte[] context) {
        MediaEvent.METAudioRenderVolume metAudioRenderVolume = new MediaEvent.METAudioRenderVolume();
        metAudioRenderVolume.unmarshall(context);

        MediaVideoMsg.AudioRenderVolumeInfo audioRenderVolumeInfo = new MediaVideoMsg.AudioRenderVolumeInfo(metAudioRenderVolume.uid, metAudioRenderVolume.volume);
        mVideoImp.sendMessage(222, audioRenderVolumeInfo);
    }

    /**
     * The native fields are read as appid and bitrate and passed to DynamicBitRateInfo in the
     * order appid, uid, bitrate. The message is sent as code 122.
     */
    private void onDynamicBitRate(byte[] context) {
        MediaEvent.METDynamicBitRate metDynamicBitRate = new MediaEvent.METDynamicBitRate();
        metDynamicBitRate.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onDynamicBitRate %s", metDynamicBitRate.toString());
        MediaVideoMsg.DynamicBitRateInfo dynamicBitRateInfo = new MediaVideoMsg.DynamicBitRateInfo(metDynamicBitRate.appid, metDynamicBitRate.uid, metDynamicBitRate.bitrate);
        mVideoImp.sendMessage(122, dynamicBitRateInfo);
    }

    /**
     * Capture volume carries only the level and no uid. It goes out as code 212 without logging.
     */
    private void onAudioCaptureVolume(byte[] context) {
        MediaEvent.METAudioCaptureVolume audioCaptureVolume = new MediaEvent.METAudioCaptureVolume();
        audioCaptureVolume.unmarshall(context);

        MediaVideoMsg.AudioCaptureVolumeInfo audioCaptureVolumeInfo = new MediaVideoMsg.AudioCaptureVolumeInfo(audioCaptureVolume.volume);
        mVideoImp.sendMessage(212, audioCaptureVolumeInfo);
    }

    /**
     * Maps the native subsid field onto subSid, together with sid and state, and sends code 301.
     */
    private void onMediaSdkReadyEvent(byte[] context) {
        MediaEvent.METMediaSdkReady metMediaSdkReady = new MediaEvent.METMediaSdkReady();
        metMediaSdkReady.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onMediaSdkReadyEvent %s", metMediaSdkReady.toString());
        MediaVideoMsg.MediaSdkReadyInfo mediaSdkReadyInfo = new MediaVideoMsg.MediaSdkReadyInfo();
        mediaSdkReadyInfo.sid = metMediaSdkReady.sid;
        mediaSdkReadyInfo.subSid = metMediaSdkReady.subsid;
        mediaSdkReadyInfo.state = metMediaSdkReady.state;
        mVideoImp.sendMessage(301, mediaSdkReadyInfo);
    }

    /**
     * Hands the diagnosis result map over as it is and sends code 213.
     */
    private void onAudioDiagnoseRes(byte[] context) {
        MediaEvent.METAudioDiagnoseRes metAudioDiagnoseRes = new MediaEvent.METAudioDiagnoseRes();
        metAudioDiagnoseRes.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAudioDiagnoseRes %s", metAudioDiagnoseRes.toString());
        MediaVideoMsg.AudioDiagnoseResInfo audioDiagnoseResInfo = new MediaVideoMsg.AudioDiagnoseResInfo();
        audioDiagnoseResInfo.mapDiagnoseRes = metAudioDiagnoseRes.mapDiagnoseRes;
        mVideoImp.sendMessage(213, audioDiagnoseResInfo);
    }

    /**
     * Splits one statistics event four ways by statType: 0 viewer stats, 1 publisher stats, 2
     * viewer loss and 3 publisher loss, each with its own message code. Any other statType falls
     * through every branch and nothing is sent, although the event is still logged.
     */
    private void onMediaStat(byte[] context) {
        MediaEvent.METMediaStat metMediaStat = new MediaEvent.METMediaStat();
        metMediaStat.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onMediaStat %s", metMediaStat.toString());

        if (metMediaStat.statType == 0) {
            onVideoViewerStat(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap);

        } else if (metMediaStat.statType == 1) {
            onVideoPublisherStat(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap);

        } else if (metMediaStat.statType == 2) {
            onVideoViewerLossNotify(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap);

        } else if (metMediaStat.statType == 3) {
            onVideoPublisherLossNotify(metMediaStat.uid, metMediaStat.statMap, metMediaStat.streamMap);
        }
    }

    /**
     * Copies the group and stream ids with the new decoded width and height, and sends code 125.
     */
    private void onDecodingVideoSizeChanged(byte[] context) {
        MediaEvent.METVideoSizeInfo metVideoSizeInfo = new MediaEvent.METVideoSizeInfo();
        metVideoSizeInfo.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onDecodingVideoSizeChanged %s", metVideoSizeInfo.toString());
        MediaVideoMsg.VideoSizeInfo videoSizeInfo = new MediaVideoMsg.VideoSizeInfo();
        videoSizeInfo.userGroupId = metVideoSizeInfo.userGroupId;
        videoSizeInfo.streamId = metVideoSizeInfo.streamId;
        videoSizeInfo.width = metVideoSizeInfo.width;
        videoSizeInfo.height = metVideoSizeInfo.height;
        mVideoImp.sendMessage(125, videoSizeInfo);
    }

    /**
     * Builds the viewer message with the same statMap instance the event holds, not a copy. Each
     * streamMap entry is wrapped in a new StreamStatInfo that takes over its dataMap, and the keys
     * are kept. The message is sent as code 123.
     */
    private void onVideoViewerStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
        MediaVideoMsg.VideoViewerStatInfo videoViewerStatInfo = new MediaVideoMsg.VideoViewerStatInfo();

        videoViewerStatInfo.uid = uid;
        videoViewerStatInfo.statMap = statMap;

        // A null streamMap would throw here, because entrySet is called without a check. An empty
        // one leaves the message's stream map without entries and still sends.
        Set<Map.Entry<Long, MediaEvent.StreamStat>> set = streamMap.entrySet();
        for (Map.Entry<Long, MediaEvent.StreamStat> entry : set) {
            MediaVideoMsg.StreamStatInfo streamStatInfo = new MediaVideoMsg.StreamStatInfo();

            streamStatInfo.dataMap = entry.getValue().dataMap;

            videoViewerStatInfo.streamMap.put(entry.getKey(), streamStatInfo);
        }
        mVideoImp.sendMessage(123, videoViewerStatInfo);
    }

    /**
     * Carries the uid and the same statMap instance, and sends code 130.
     */
    private void onVideoViewerLossNotify(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
        MediaVideoMsg.VideoViewLossNotifyInfo videoViewLossNotifyInfo = new MediaVideoMsg.VideoViewLossNotifyInfo();

        videoViewLossNotifyInfo.uid = uid;
        videoViewLossNotifyInfo.statMap = statMap;

        mVideoImp.sendMessage(130, videoViewLossNotifyInfo);
    }

    /**
     * Performs the same conversion as the viewer case, differing only in the message type and code
     * 124.
     */
    private void onVideoPublisherStat(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
        MediaVideoMsg.VideoPublisherStatInfo videoPublisherStatInfo = new MediaVideoMsg.VideoPublisherStatInfo();

        videoPublisherStatInfo.uid = uid;
        videoPublisherStatInfo.statMap = statMap;

        Set<Map.Entry<Long, MediaEvent.StreamStat>> set = streamMap.entrySet();
        for (Map.Entry<Long, MediaEvent.StreamStat> entry : set) {
            MediaVideoMsg.StreamStatInfo streamStatInfo = new MediaVideoMsg.StreamStatInfo();
            streamStatInfo.dataMap = entry.getValue().dataMap;

            videoPublisherStatInfo.streamMap.put(entry.getKey(), streamStatInfo);
        }
        mVideoImp.sendMessage(124, videoPublisherStatInfo);
    }

    /**
     * Like the viewer loss case, forwards the uid and the statMap instance, here as code 131.
     */
    private void onVideoPublisherLossNotify(long uid, Map<Integer, Integer> statMap, Map<Long, MediaEvent.StreamStat> streamMap) {
        MediaVideoMsg.VideoPulisherLossNotifyInfo videoPulisherLossNotifyInfo = new MediaVideoMsg.VideoPulisherLossNotifyInfo();

        videoPulisherLossNotifyInfo.uid = uid;
        videoPulisherLossNotifyInfo.statMap = statMap;
        mVideoImp.sendMessage(131, videoPulisherLossNotifyInfo);
    }

    /**
     * Forwards appId and the stat items as code 117 after logging.
     */
    private void onPreSecVideoP2PStat(byte[] context) {
        MediaEvent.METPerSecVideoP2PStat metPerSecVideoP2PStat = new MediaEvent.METPerSecVideoP2PStat();
        metPerSecVideoP2PStat.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onPreSecVideoP2PStat %s", metPerSecVideoP2PStat.toString());
        MediaVideoMsg.VideoP2PStatInfo videoP2PStatInfo = new MediaVideoMsg.VideoP2PStatInfo();

        videoP2PStatInfo.appId = metPerSecVideoP2PStat.appId;
        videoP2PStatInfo.statItems = metPerSecVideoP2PStat.statItems;

        mVideoImp.sendMessage(117, videoP2PStatInfo);
    }

    /**
     * Copies the uid, the group and stream ids, and both the integer and string data, and sends
     * code 115.
     */
    private void onAnchorBroadcastData(byte[] context) {
        MediaEvent.METAnchorBroadcastData meAnchorBroadcastData = new MediaEvent.METAnchorBroadcastData();
        meAnchorBroadcastData.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onAnchorBroadcastData %s", meAnchorBroadcastData.toString());
        MediaVideoMsg.AnchorBroadcastData anchorBroadcastData = new MediaVideoMsg.AnchorBroadcastData();
        anchorBroadcastData.uid = meAnchorBroadcastData.uid;
        anchorBroadcastData.userGroupId = meAnchorBroadcastData.userGroupId;
        anchorBroadcastData.streamId = meAnchorBroadcastData.streamId;
        anchorBroadcastData.intDatas = meAnchorBroadcastData.intDatas;
        anchorBroadcastData.strDatas = meAnchorBroadcastData.strDatas;

        mVideoImp.sendMessage(115, anchorBroadcastData);
    }

    /**
     * Parses the capture event into uid and error type and sends code 208. The log line for this
     * event is written by the dispatcher before this call.
     */
    private void onAudioCaptureStatus(byte[] context) {
        MediaEvent.METAudioCapture metAudioCaptureStatus = new MediaEvent.METAudioCapture();
        metAudioCaptureStatus.unmarshall(context);
        MediaVideoMsg.AudioCaptureErrorInfo audioCaptureErrorInfo = new MediaVideoMsg.AudioCaptureErrorInfo(
                metAudioCaptureStatus.uid, metAudioCaptureStatus.errorType);
        mVideoImp.sendMessage(208, audioCaptureErrorInfo);
    }

    /**
     * Forwards the appConfigs field as code 135 after logging.
     */
    private void onUninstallSDK(byte[] context) {
        MediaEvent.METUninstallSDK meUninstallSDK = new MediaEvent.METUninstallSDK();
        meUninstallSDK.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onUninstallSDK %s", meUninstallSDK.toString());
        MediaVideoMsg.UninstallSDK uninstallSDK = new MediaVideoMsg.UninstallSDK();
        uninstallSDK.appConfigs = meUninstallSDK.appConfigs;
        mVideoImp.sendMessage(135, uninstallSDK);
    }

    /**
     * Passes uid, publishId, flvId, status and flvIp to the constructor in that order and sends
     * code 116.
     */
    private void onFlvHttpStatus(byte[] context) {
        MediaEvent.METFlvOverHttpLinkStatus metFlvOverHttpLinkStatus = new MediaEvent.METFlvOverHttpLinkStatus();
        metFlvOverHttpLinkStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onFlvHttpStatus %s", metFlvOverHttpLinkStatus.toString());
        MediaVideoMsg.FlvHttpStatusInfo flvHttpStatusInfo = new MediaVideoMsg.FlvHttpStatusInfo(
                metFlvOverHttpLinkStatus.uid, metFlvOverHttpLinkStatus.publishId,
                metFlvOverHttpLinkStatus.flvId, metFlvOverHttpLinkStatus.status, metFlvOverHttpLinkStatus.flvIp);
        mVideoImp.sendMessage(116, flvHttpStatusInfo);
    }

    /**
     * Sends the server port and status as code 306.
     */
    private void onRtmpServerStatus(byte[] context) {
        MediaEvent.METRtmpServerStatus meRtmpServerStatus = new MediaEvent.METRtmpServerStatus();
        meRtmpServerStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpServerStatus %s", meRtmpServerStatus.toString());
        MediaVideoMsg.RtmpServerStatusInfo rtmpServerStatusInfo = new MediaVideoMsg.RtmpServerStatusInfo();
        rtmpServerStatusInfo.port = meRtmpServerStatus.port;
        rtmpServerStatusInfo.status = meRtmpServerStatus.status;
        mVideoImp.sendMessage(306, rtmpServerStatusInfo);
    }

    /**
     * Sends streamId, status and extra info as code 307.
     */
    private void onRtmpClientStatus(byte[] context) {
        MediaEvent.METRtmpClientStatus metRtmpClientStatus = new MediaEvent.METRtmpClientStatus();
        metRtmpClientStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpClientStatus %s", metRtmpClientStatus.toString());
        MediaVideoMsg.RtmpClientStatusInfo rtmpClientStatusInfo = new MediaVideoMsg.RtmpClientStatusInfo();
        rtmpClientStatusInfo.streamId = metRtmpClientStatus.streamId;
        rtmpClientStatusInfo.status = metRtmpClientStatus.status;
        rtmpClientStatusInfo.extraInfo = metRtmpClientStatus.extraInfo;
        mVideoImp.sendMessage(307, rtmpClientStatusInfo);
    }

    /**
     * Sends streamId and metaData as code 308.
     */
    private void onRtmpMetaData(byte[] context) {
        MediaEvent.METRtmpMetaData metRtmpMetaData = new MediaEvent.METRtmpMetaData();
        metRtmpMetaData.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpMetaData %s", metRtmpMetaData.toString());
        MediaVideoMsg.RtmpMetaDataInfo rtmpMetaDataInfo = new MediaVideoMsg.RtmpMetaDataInfo();
        rtmpMetaDataInfo.streamId = metRtmpMetaData.streamId;
        rtmpMetaDataInfo.metaData = metRtmpMetaData.metaData;
        mVideoImp.sendMessage(308, rtmpMetaDataInfo);
    }

    /**
     * Forwards the encoded frame field as code 309 without logging, so these events add no log
     * output.
     */
    private void onVideoEncodedFrame(byte[] context) {
        MediaEvent.METVideoEncodedFrame meVideoEncodedFrame = new MediaEvent.METVideoEncodedFrame();
        meVideoEncodedFrame.unmarshall(context);

        MediaVideoMsg.VideoEncodedFrameInfo videoEncodedFrameInfo = new MediaVideoMsg.VideoEncodedFrameInfo();
        videoEncodedFrameInfo.frame = meVideoEncodedFrame.frame;

        mVideoImp.sendMessage(309, videoEncodedFrameInfo);
    }

    /**
     * Passes bpm and power to the message without logging and sends code 220.
     */
    private void onAudioBeatTrackerValue(byte[] context) {
        MediaEvent.METAudioBeatTrackerValue meAudioBeatTrackerValue =
                new MediaEvent.METAudioBeatTrackerValue();
        meAudioBeatTrackerValue.unmarshall(context);

        MediaVideoMsg.AudioBeatTrackerValueInfo audioBeatTrackerValueInfo =
                new MediaVideoMsg.AudioBeatTrackerValueInfo(meAudioBeatTrackerValue.bpm, meAudioBeatTrackerValue.power);

        mVideoImp.sendMessage(220, audioBeatTrackerValueInfo);
    }

    /**
     * Unmarshalls the event, but the message sent as code 221 is built with no fields copied. Only
     * the arrival of the event reaches the receiver.
     */
    private void onAudioBeatTrackerStartFive(byte[] context) {
        MediaEvent.METAudioBeatTrackerStartFive meAudioBeatTrackerStartFive =
                new MediaEvent.METAudioBeatTrackerStartFive();
        meAudioBeatTrackerStartFive.unmarshall(context);

        MediaVideoMsg.AudioBeatTrackerStartFiveInfo audioBeatTrackerStartFiveInfo =
                new MediaVideoMsg.AudioBeatTrackerStartFiveInfo();

        mVideoImp.sendMessage(221, audioBeatTrackerStartFiveInfo);
    }

    /**
     * Forwards the info field as code 305 after logging.
     */
    private void onRtmpPublishInfo(byte[] context) {
        MediaEvent.METRtmpPublishInfo meRtmpPublishInfo = new MediaEvent.METRtmpPublishInfo();
        meRtmpPublishInfo.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onRtmpPublishInfo %s", meRtmpPublishInfo.toString());

        MediaVideoMsg.RtmpPublishInfoInfo RtmpPublishInfoInfo = new MediaVideoMsg.RtmpPublishInfoInfo();
        RtmpPublishInfoInfo.info = meRtmpPublishInfo.info;
        mVideoImp.sendMessage(305, RtmpPublishInfoInfo);
    }

    /**
     * Sends the capture timestamp as code 226. Unlike the render variant, no uid is carried.
     */
    private void onAudioCapturePTS(byte[] context) {
        MediaEvent.METAudioCapturePTS meAudioCapturePTS = new MediaEvent.METAudioCapturePTS();
        meAudioCapturePTS.unmarshall(context);

        MediaVideoMsg.AudioCapturePTS audioCapturePTS =
                new MediaVideoMsg.AudioCapturePTS(meAudioCapturePTS.pts);

        mVideoImp.sendMessage(226, audioCapturePTS);
    }

    /**
     * Sends the uid and render timestamp as code 225.
     */
    private void onAudioRenderPTS(byte[] context) {
        MediaEvent.METAudioRenderPTS meAudioRenderPTS = new MediaEvent.METAudioRenderPTS();
        meAudioRenderPTS.unmarshall(context);

        MediaVideoMsg.AudioRenderPTS audioRenderPTS =
                new MediaVideoMsg.AudioRenderPTS(meAudioRenderPTS.uid, meAudioRenderPTS.pts);

        mVideoImp.sendMessage(225, audioRenderPTS);
    }

    /**
     * Passes data, its size, sample rate, channel count, bit rate and timestamp positionally to
     * the constructor, and sends code 224 without logging.
     */
    private void onAudioEncodeDataInfo(byte[] context) {
        MediaEvent.METAudioEncodeDataInfo meAudioEncodeDataInfo = new MediaEvent.METAudioEncodeDataInfo();
        meAudioEncodeDataInfo.unmarshall(context);

        MediaVideoMsg.AudioEncodeDataInfo audioEncodeDataInfo =
                new MediaVideoMsg.AudioEncodeDataInfo(meAudioEncodeDataInfo.data, meAudioEncodeDataInfo.dataSize,
                        meAudioEncodeDataInfo.sampleRate, meAudioEncodeDataInfo.channel,
                        meAudioEncodeDataInfo.bitrate, meAudioEncodeDataInfo.timestamp);

        mVideoImp.sendMessage(224, audioEncodeDataInfo);
    }

    /**
     * Follows the same pattern for microphone data: data, size, sample rate and channel, sent as
     * code 223.
     */
    private void onAudioMicCaptureData(byte[] context) {
        MediaEvent.METAudioMicCaptureData meAudioMicCaptureData = new MediaEvent.METAudioMicCaptureData();
        meAudioMicCaptureData.unmarshall(context);

        MediaVideoMsg.AudioMicCaptureDataInfo audioMicCaptureData =
                new MediaVideoMsg.AudioMicCaptureDataInfo(meAudioMicCaptureData.data, meAudioMicCaptureData.dataSize,
                        meAudioMicCaptureData.sampleRate, meAudioMicCaptureData.channel);

        mVideoImp.sendMessage(223, audioMicCaptureData);
    }

    /**
     * The live streaming handlers reuse the native event codes 500 to 506 as their message codes.
     * This one copies stream name and status.
     */
    private void onLivePublishStatus(byte[] context) {
        MediaEvent.METLivePublishStatus meLivePublishStatus =
                new MediaEvent.METLivePublishStatus();
        meLivePublishStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onLivePublishStatus %s", meLivePublishStatus.toString());
        MediaVideoMsg.LivePublishStatusInfo livePublishStatus = new
                MediaVideoMsg.LivePublishStatusInfo();
        livePublishStatus.streamName = meLivePublishStatus.streamName;
        livePublishStatus.status = meLivePublishStatus.status;

        mVideoImp.sendMessage(500, livePublishStatus);
    }

    /**
     * Forwards stream name and status as code 501.
     */
    private void onLiveSubscribeStatus(byte[] context) {
        MediaEvent.METLiveSubscribeStatus meLiveSubscribeStatus =
                new MediaEvent.METLiveSubscribeStatus();
        meLiveSubscribeStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onLiveSubscribeStatus %s", meLiveSubscribeStatus.toString());
        MediaVideoMsg.LiveSubscribeStatusInfo liveSubscribeStatus = new
                MediaVideoMsg.LiveSubscribeStatusInfo();
        liveSubscribeStatus.streamName = meLiveSubscribeStatus.streamName;
        liveSubscribeStatus.status = meLiveSubscribeStatus.status;

        mVideoImp.sendMessage(501, liveSubscribeStatus);
    }

    /**
     * Passes appId, stream name, status, uid and actualUids to the constructor and sends code 502.
     */
    private void onLiveAudioStreamStatus(byte[] context) {
        MediaEvent.METLiveAudioStreamStatus meLiveAudioStreamStatus =
                new MediaEvent.METLiveAudioStreamStatus();
        meLiveAudioStreamStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onLiveAudioStreamStatus %s", meLiveAudioStreamStatus.toString());
        MediaVideoMsg.LiveAudioStreamStatusInfo liveAudioStreamStatus = new
                MediaVideoMsg.LiveAudioStreamStatusInfo(meLiveAudioStreamStatus.appId,
                meLiveAudioStreamStatus.streamName, meLiveAudioStreamStatus.status,
                meLiveAudioStreamStatus.uid, meLiveAudioStreamStatus.actualUids);

        mVideoImp.sendMessage(502, liveAudioStreamStatus);
    }

    /**
     * Sends the status as code 503 first. Only for the start status does it then send the same
     * session state report as onVideoStreamStarted.
     */
    private void onLiveVideoStreamStatus(byte[] context) {
        MediaEvent.METLiveVideoStreamStatus meLiveVideoStreamStatus =
                new MediaEvent.METLiveVideoStreamStatus();
        meLiveVideoStreamStatus.unmarshall(context);

        YYSdkLogger.info(this, "[callBack] onLiveVideoStreamStatus %s", meLiveVideoStreamStatus.toString());
        MediaVideoMsg.LiveVideoStreamStatusInfo liveVideoStreamStatus = new
                MediaVideoMsg.LiveVideoStreamStatusInfo(meLiveVideoStreamStatus.appId,
                meLiveVideoStreamStatus.streamName, meLiveVideoStreamStatus.status,
                meLiveVideoStreamStatus.streamId);

        mVideoImp.sendMessage(503, liveVideoStreamStatus);

        // Compares the start constant of the message-side LiveVideoStreamStatus with the native
        // status value, so both sides must keep the same numbering for the report to fire.
        if (MediaVideoMsg.LiveVideoStreamStatus.LIVE_VIDEOSTREAM_STATUS_START ==
                meLiveVideoStreamStatus.status) {
            // sid and subSid come from the session at this moment. Any status other than start
            // sends no report.
            long sidLong = mVideoImp.getProtoMgrImpl().getSess().getSid();
            long subSidLong = mVideoImp.getProtoMgrImpl().getSess().getSubSid();
            SessRequest.SessStateReport sessStateReport = new SessRequest.SessStateReport(sidLong, subSidLong);
            sessStateReport.state.put(1, 1);
            mVideoImp.getProtoMgrImpl().getSess().sendRequest(sessStateReport);
        }
    }

    /**
     * Copies the current line sequence and its source, then converts the per-app lists of stream
     * lines.
     */
    private void onLiveStreamLineInfo(byte[] context) {
        MediaEvent.METLiveStreamLineInfo meLiveStreamLineInfo =
                new MediaEvent.METLiveStreamLineInfo();
        meLiveStreamLineInfo.unmarshall(context);
        YYSdkLogger.info(this, "[callBack] onLiveStreamLineInfo %s", meLiveStreamLineInfo.toString());

        MediaVideoMsg.LiveStreamLineInfo liveStreamLineInfo =
                new MediaVideoMsg.LiveStreamLineInfo();
        liveStreamLineInfo.curLineSeq = meLiveStreamLineInfo.curLineSeq;
        liveStreamLineInfo.lineFrom = meLiveStreamLineInfo.lineFrom;

        Set<Map.Entry<Integer, List<MediaEvent.StreamLineInfo>>> entryset =
                meLiveStreamLineInfo.appidToStreamLine.entrySet();
        // Each app id keeps its key and its list order. Every native entry becomes a new
        // StreamLineInfo of stream name and lines, so two apps with three lines and one line yield
        // lists of size three and one. An empty outer map still sends code 504 with an empty app
        // map.
        for (Map.Entry<Integer, List<MediaEvent.StreamLineInfo>> entry : entryset) {
            List<MediaVideoMsg.StreamLineInfo> streamLineInfoList =
                    new ArrayList<MediaVideoMsg.StreamLineInfo>();
            List<MediaEvent.StreamLineInfo> mediaLiveStreamLineInfo = entry.getValue();
            for (MediaEvent.StreamLineInfo streamLineInfo : mediaLiveStreamLineInfo) {
                streamLineInfoList.add(
                        new MediaVideoMsg.StreamLineInfo(streamLineInfo.streamName,
                                streamLineInfo.lines));
            }
            liveStreamLineInfo.appIdToLineMap.put(entry.getKey(), streamLineInfoList);
        }

        mVideoImp.sendMessage(504, liveStreamLineInfo);
    }

    /**
     * Copies the stream id, pts, render stamp and data without logging, and sends code 505.
     */
    private void onLiveStreamSeiData(byte[] context) {
        MediaEvent.METLiveStreamSeiData meLiveStreamSeiData =
                new MediaEvent.METLiveStreamSeiData();
        meLiveStreamSeiData.unmarshall(context);
        MediaVideoMsg.LiveStreamSeiData liveStreamSeiData =
                new MediaVideoMsg.LiveStreamSeiData();
        liveStreamSeiData.streamId = meLiveStreamSeiData.streamId;
        liveStreamSeiData.pts = meLiveStreamSeiData.pts;
        liveStreamSeiData.renderStamp = meLiveStreamSeiData.renderStamp;
        liveStreamSeiData.data = meLiveStreamSeiData.data;

        mVideoImp.sendMessage(505, liveStreamSeiData);
    }

    /**
     * Builds the message from uid, appId and the auth result.
     */
    private void onLiveSdkAuthResNotify(byte[] context) {
        MediaEvent.METLiveSdkAuthResNotify meLiveSdkAuthResNotify =
                new MediaEvent.METLiveSdkAuthResNotify();
        meLiveSdkAuthResNotify.unmarshall(context);
        MediaVideoMsg.LiveSdkAuthResNotify metLiveSdkAuthResNotify =
                new MediaVideoMsg.LiveSdkAuthResNotify();
        metLiveSdkAuthResNotify.uid = meLiveSdkAuthResNotify.uid;
        metLiveSdkAuthResNotify.appId = meLiveSdkAuthResNotify.appId;
        metLiveSdkAuthResNotify.sdkAuthResult = meLiveSdkAuthResNotify.sdkAuthResult;

        // Logs the converted message instead of the parsed event, so the log shows exactly what
        // goes out as code 506.
        YYSdkLogger.info(this, "[callBack] onLiveSdkAuthResNotify MediaVideoImp.sendMessage [%s]", metLiveSdkAuthResNotify.toString());
        mVideoImp.sendMessage(506, metLiveSdkAuthResNotify);
    }

    // vod
    private void onVodStateChange(byte[] context) {
        // Each VOD handler reuses its native event code, 1000 to 1007, as the message code and
        // writes no log line. This one copies url and state.
        MediaEvent.METVodStateChange meVodStateChange =
                new MediaEvent.METVodStateChange();
        meVodStateChange.unmarshall(context);
        MediaVideoMsg.VodStateChangeInfo vodStateChangeInfo =
                new MediaVideoMsg.VodStateChangeInfo();
        vodStateChangeInfo.url = meVodStateChange.url;
        vodStateChangeInfo.state = meVodStateChange.state;
        mVideoImp.sendMessage(1000, vodStateChangeInfo);
    }

    /**
     * Forwards the url and the buffering percent as code 1001.
     */
    private void onVodBufferingChange(byte[] context) {
        MediaEvent.METVodBufferingChange meVodBufferingChange =
                new MediaEvent.METVodBufferingChange();
        meVodBufferingChange.unmarshall(context);
        MediaVideoMsg.VodBufferingChangeInfo vodBufferingChangeInfo =
                new MediaVideoMsg.VodBufferingChangeInfo();
        vodBufferingChangeInfo.url = meVodBufferingChange.url;
        vodBufferingChangeInfo.percent = meVodBufferingChange.percent;
        mVideoImp.sendMessage(1001, vodBufferingChangeInfo);
    }

    /**
     * Forwards the url and total time as code 1002.
     */
    private void onVodTotalTime(byte[] context) {
        MediaEvent.METVodTotalTime meVodTotalTime =
                new MediaEvent.METVodTotalTime();
        meVodTotalTime.unmarshall(context);
        MediaVideoMsg.VodTotalTimeInfo vodTotalTimeInfo =
                new MediaVideoMsg.VodTotalTimeInfo();
        vodTotalTimeInfo.url = meVodTotalTime.url;
        vodTotalTimeInfo.totalTime = meVodTotalTime.totalTime;
        mVideoImp.sendMessage(1002, vodTotalTimeInfo);
    }

    /**
     * Forwards the url and played time as code 1003.
     */
    private void onVodPlayedTimeChange(byte[] context) {
        MediaEvent.METVodPlayedTimeChange meVodPlayedTimeChange =
                new MediaEvent.METVodPlayedTimeChange();
        meVodPlayedTimeChange.unmarshall(context);
        MediaVideoMsg.VodPlayedTimeInfo vodPlayedTimeInfo =
                new MediaVideoMsg.VodPlayedTimeInfo();
        vodPlayedTimeInfo.url = meVodPlayedTimeChange.url;
        vodPlayedTimeInfo.playedTime = meVodPlayedTimeChange.playedTime;
        mVideoImp.sendMessage(1003, vodPlayedTimeInfo);
    }

    /**
     * Forwards the url and cache time as code 1004.
     */
    private void onVodCacheTimeChange(byte[] context) {
        MediaEvent.METVodCacheTimeChange meVodCacheTimeChange =
                new MediaEvent.METVodCacheTimeChange();
        meVodCacheTimeChange.unmarshall(context);
        MediaVideoMsg.VodCacheTimeInfo vodCacheTimeInfo =
                new MediaVideoMsg.VodCacheTimeInfo();
        vodCacheTimeInfo.url = meVodCacheTimeChange.url;
        vodCacheTimeInfo.cacheTime = meVodCacheTimeChange.cacheTime;
        mVideoImp.sendMessage(1004, vodCacheTimeInfo);
    }

    /**
     * Forwards the url with width and height as code 1005.
     */
    private void onVodVideoSize(byte[] context) {
        MediaEvent.METVodVideoSize meVodVideoSize =
                new MediaEvent.METVodVideoSize();
        meVodVideoSize.unmarshall(context);
        MediaVideoMsg.VodVideoSizeInfo vodVideoSizeInfo =
                new MediaVideoMsg.VodVideoSizeInfo();
        vodVideoSizeInfo.url = meVodVideoSize.url;
        vodVideoSizeInfo.width = meVodVideoSize.width;
        vodVideoSizeInfo.height = meVodVideoSize.height;
        mVideoImp.sendMessage(1005, vodVideoSizeInfo);
    }

    /**
     * Copies the url, status, uid, group id and stream id, and sends code 1006.
     */
    private void onVodVideoStreamStatus(byte[] context) {
        MediaEvent.METVodVideoStreamStatus meVodVideoStreamStatus = new MediaEvent.METVodVideoStreamStatus();
        meVodVideoStreamStatus.unmarshall(context);
        MediaVideoMsg.VodVideoStreamInfo vodVideoStreamInfo = new MediaVideoMsg.VodVideoStreamInfo();
        vodVideoStreamInfo.url = meVodVideoStreamStatus.url;
        vodVideoStreamInfo.status = meVodVideoStreamStatus.status;
        vodVideoStreamInfo.uid = meVodVideoStreamStatus.uid;
        vodVideoStreamInfo.groupId = meVodVideoStreamStatus.groupId;
        vodVideoStreamInfo.streamId = meVodVideoStreamStatus.streamId;
        mVideoImp.sendMessage(1006, vodVideoStreamInfo);
    }

    /**
     * Carries both errorCode and statusCode unchanged, with the url, as code 1007.
     */
    private void onVodError(byte[] context) {
        MediaEvent.METVodError meVodError = new MediaEvent.METVodError();
        meVodError.unmarshall(context);
        MediaVideoMsg.VodErrorInfo vodErrorInfo = new MediaVideoMsg.VodErrorInfo();
        vodErrorInfo.url = meVodError.url;
        vodErrorInfo.errorCode = meVodError.errorCode;
        vodErrorInfo.statusCode = meVodError.statusCode;
        mVideoImp.sendMessage(1007, vodErrorInfo);
    }

}
