/*
 * Builds and encodes a stream heartbeat request for the service layer, which calls encodeRequest
 * to fill the body and onResponse with the reply. The constructor computes the stream attributes
 * and transfer infos once, so every encode reuses the same arrays. The service routing values
 * (service type 9700, routing id 10588) match the start and stop operations; only the subtype
 * differs. onResponse only logs, so no result reaches the caller.
 */
package com.yy.yylivekit.anchor.services;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.google.protobuf.nano.MessageNano;
import com.yy.stream.heartbeat.StreamAttr;
import com.yy.stream.heartbeat.StreamHeartBeatReq;
import com.yy.stream.heartbeat.StreamHeartBeatResp;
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

public class HeartBeatOperation implements Service.Operation {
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

    public HeartBeatOperation(long uid,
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
        // Copying into a ConcurrentHashMap detaches the request from later changes to the caller's
        // map. It throws NullPointerException if the map, or any key or value in it, is null.
        this.busInfo = new ConcurrentHashMap<>(busInfo);
        this.channelMetaDataMap = channelMetaDataMap;
        // Must follow the field assignments above, since buildStreamInfos reads enableVideo,
        // streamConfig and the encode params; earlier, it would see false and null.
        streamInfos = buildStreamInfos();
        this.transferInfos = StreamAnchorFactory.createTransferInfos(transferInfos, streamConfig, busMask);
    }



    /**
     * Produces zero to two entries: a video attribute when video is on, then one audio attribute
     * when audio or extra is on. With extra on, its value is replaced by streamConfig.group, e.g.
     * video off, extra on gives just [audio attr with group]. With extra on, streamConfig must be
     * non-null.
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
        // The millisecond clock serves as a per-request sequence: it is stored in userId and
        // logged so a request can be matched in the logs.
        long seq = System.currentTimeMillis();
        StreamHeartBeatReq req = new StreamHeartBeatReq();
        req.userId = seq;
        req.streamType = YLKLive.instance().getAppId();
        req.flags = YLKLive.instance().getSubAppId();
        // With no channel, quality and bitrate are both sent as 0.
        req.quality = (int) ((null != channel) ? channel.top : 0);
        req.bitrate = (int) ((null != channel) ? channel.sub : 0);
        // Narrowing keeps only the low 32 bits, so a uid of 2^32+7 is sent as 7.
        req.codec = (int) uid;
        req.timestamp = liveVersion;
        req.sessionId = DeviceInfo.getUniqueId(Env.getInstance().getContext());
        req.reason = 0x66;
        // busInfo goes out as a JSON object string, e.g. {"k":1}, in clientIp.
        req.clientIp = new JSONObject(busInfo).toString();
        req.streams = streamInfos;
        req.transfers = transferInfos;
        req.remark = DeviceInfo.getVersionName(Env.getInstance().getContext());
        request.setBody(MessageNano.toByteArray(req));

        // hashCode ties these request logs to the matching response log of the same instance.
        YYSdkLogger.debug("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 hash:" + hashCode() + ",liveVer:" + liveVersion + ",seq:" + seq + ",uid:" + uid + ",channel:" + channel);
        YYSdkLogger.debug("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 hash:" + hashCode() + ",busInfo:" + req.clientIp);
        YYSdkLogger.debug("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 hash:" + hashCode() + ",streamAttrs:" + StreamAnchorFactory.streamAttrsToString(req.streams));
        YYSdkLogger.debug("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 hash:" + hashCode() + ",tranInfos:" + StreamAnchorFactory.transferInfosToString(req.transfers));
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
        return 0x39;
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
        // A parse failure is logged and swallowed, so the response log then shows whatever resp
        // held before the failed merge.
        StreamHeartBeatResp resp = new StreamHeartBeatResp();
        byte[] data = buffer.toByteArray();
        try {
            MessageNano.mergeFrom(resp, data);
        } catch (Throwable e) {
            YYSdkLogger.info("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 processResponse Throwable:" + e);
        }
        YYSdkLogger.debug("OpStreamHeartBeatV2", "OpStreamHeartBeatV2 response seq:" + resp.timestamp + ",ret:" + resp.code + ",hash:" + hashCode());
    }

}
