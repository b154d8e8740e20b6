/*
 * Builds and encodes a start-stream request from the anchor's uid, live version, channel, stream
 * config and encode settings. Stream attributes and transfer infos are computed once in the
 * constructor and reused by each encodeRequest call. The service layer then hands the reply to
 * onResponse, which only logs it. The request goes to service type 9700 and routing id 10588 with
 * subtype 0x35.
 */
package com.yy.yylivekit.anchor.services;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.google.protobuf.nano.MessageNano;
import com.yy.stream.heartbeat.StartStreamReq;
import com.yy.stream.heartbeat.StartStreamResp;
import com.yy.stream.heartbeat.StreamAttr;
import com.yy.stream.heartbeat.TransferInfoProto;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.anchor.EncodeConfig;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.TransferInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class StartStreamOperation implements Service.Operation {
    private final long uid;
    private final Channel channel;
    private final LiveMeta streamConfig;
    private final EncodeConfig videoParam;
    private final EncodeConfig audioParam;
    private final long liveVersion;
    private final boolean enableVideo;
    private final boolean enableAudio;
    private final boolean enableExtra;
    private final boolean isAnchor;

    private final ConcurrentHashMap<String, Object> busInfo;

    private final StreamAttr[] streamInfos;
    private final TransferInfoProto[] transferInfos;

    private final Map<Long, MediaInvoke.ChannelMetaData> channelMetaDataMap;

    public StartStreamOperation(long uid,
                                long liveVersion,
                                boolean enableVideo, boolean enableAudio, boolean enableExtra,
                                Channel channel, LiveMeta streamConfig,
                                EncodeConfig videoParam, EncodeConfig audioParam,
                                boolean isAnchor,
                                List<TransferInfo> transferInfos, Map<Long, MediaInvoke.ChannelMetaData> channelMetaDataMap,
                                Map<String, Object> busInfo,
                                Map<Byte, Integer> busMask) {
        this.uid = uid;
        this.liveVersion = liveVersion;
        this.channel = channel;
        this.streamConfig = streamConfig;
        this.videoParam = videoParam;
        this.audioParam = audioParam;
        this.enableVideo = enableVideo;
        this.enableAudio = enableAudio;
        this.enableExtra = enableExtra;
        this.isAnchor = isAnchor;
        // The busInfo map is copied into a ConcurrentHashMap, so later edits by the caller do not
        // reach the request. A null map, key or value throws NullPointerException here.
        this.busInfo = new ConcurrentHashMap<>(busInfo);
        this.channelMetaDataMap = channelMetaDataMap;
        // Runs after all flags and configs are assigned, because buildStreamInfos reads them and
        // would otherwise see defaults.
        streamInfos = buildStreamInfos();
        this.transferInfos = StreamAnchorFactory.createTransferInfos(transferInfos, streamConfig, busMask);
    }


    /**
     * Yields the video attribute if video is on, then a single audio attribute if audio or extra
     * is on. Extra overwrites that attribute's value with streamConfig.group, which needs a
     * non-null streamConfig. All flags off gives an empty array.
     */
    private StreamAttr[] buildStreamInfos() {
        List<StreamAttr> infos = new ArrayList<>();
        if (enableVideo) {
            infos.add(StreamAnchorFactory.createVideoStreamAttr(streamConfig, videoParam, audioParam, channelMetaDataMap));
        }
        if (enableAudio || enableExtra) {
            StreamAttr sa = StreamAnchorFactory.createAudioStreamAttr(streamConfig, isAnchor);
            if (enableExtra) {
                sa.value = streamConfig.group;
            }
            infos.add(sa);
        }
        return infos.toArray(new StreamAttr[infos.size()]);
    }


    @Override
    public void encodeRequest(OpRequest request) {
        // Current time in milliseconds, stored as the request timestamp and logged as seq.
        long seq = System.currentTimeMillis();
        StartStreamReq req = new StartStreamReq();
        req.timestamp = seq;
        req.width = YLKLive.instance().getAppId();
        req.height = YLKLive.instance().getSubAppId();
        // Channel top and sub become fps and bitrate, or 0 each when channel is null.
        req.fps = (int) ((null != channel) ? channel.top : 0);
        req.bitrate = (int) ((null != channel) ? channel.sub : 0);
        // uid is narrowed to int, keeping the low 32 bits only; e.g. 2^32+7 becomes 7.
        req.keyFrameInterval = (int) uid;
        req.sessionId = liveVersion;
        req.streamName = DeviceInfo.getUniqueId(Env.getInstance().getContext());
        req.mediaType = 102;
        // busInfo is serialized as a JSON object string into token.
        req.token = new JSONObject(busInfo).toString();
        req.attrs = streamInfos;
        req.extras = transferInfos;
        req.url = DeviceInfo.getVersionName(Env.getInstance().getContext());

        request.setBody(MessageNano.toByteArray(req));

        // hashCode appears in every log line so request and response entries of one instance can
        // be paired.
        YYSdkLogger.debug("OpStartStreamV2", "OpStartStreamV2 hash:" + hashCode() + ",liveVer:" + liveVersion + ",seq:" + seq + ",uid:" + uid + ",channel:" + channel);
        YYSdkLogger.debug("OpStartStreamV2", "OpStartStreamV2 hash:" + hashCode() + ",busInfo:" + req.token);
        YYSdkLogger.debug("OpStartStreamV2", "OpStartStreamV2 hash:" + hashCode() + ",streamAttrs:" + StreamAnchorFactory.streamAttrsToString(req.attrs));
        YYSdkLogger.debug("OpStartStreamV2", "OpStartStreamV2 hash:" + hashCode() + ",tranInfos:" + StreamAnchorFactory.transferInfosToString(req.extras));
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public int getTerminalType() {
        return Env.getInstance().getModel().appId;
    }

    @Override
    public int getServiceType() {
        return 9700;
    }

    @Override
    public int getSubType() {
        return 0x35;
    }

    @Override
    public PackType type() {
        return PackType.Normal;
    }

    @Override
    public int getRoutingId() {
        return 10588;
    }

    @Override
    public void onResponse(int seq, PackBuffer buffer) {
        // Decoding errors are only logged, and the response is logged in whatever state the failed
        // merge left it.
        StartStreamResp resp = new StartStreamResp();
        byte[] data = buffer.toByteArray();
        try {
            MessageNano.mergeFrom(resp, data);
        } catch (Throwable e) {
            YYSdkLogger.info("OpStartStreamV2", "OpStartStreamV2 processResponse Throwable:" + e);
        }
        YYSdkLogger.debug("OpStartStreamV2", "OpStartStreamV2 response seq:" + resp.timestamp + ",ret:" + resp.errorCode + ",hash:" + hashCode());
    }

}
