/*
 * Builds and encodes a stop-stream request and reports success to an optional StopListener. Unlike
 * the start and heartbeat operations, it builds its stop entries at encode time from the stored
 * transferInfos set. onResponse decodes the reply and passes errorCode == 0 to the listener. The
 * request uses service type 9700, routing id 10588 and subtype 0x37.
 */
package com.yy.yylivekit.anchor.services;

import com.google.protobuf.nano.MessageNano;
import com.yy.stream.heartbeat.StopInfo;
import com.yy.stream.heartbeat.StopStreamReq;
import com.yy.stream.heartbeat.StopStreamResp;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.LiveMeta;
import com.yy.yylivekit.model.TransferInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StopStreamOperation implements Service.Operation {

    private final long uid;
    private final LiveMeta streamConfig;
    /**
     * Kept by reference and only read in encodeRequest, so changes to the set before encoding are
     * sent; a null set throws there.
     */
    private final Set<TransferInfo> transferInfos;
    private final long liveVersion;
    private final Channel channel;
    private final StopListener listener;

    public StopStreamOperation(long uid, Channel channel, LiveMeta streamConfig,
                               Set<TransferInfo> transferInfos, long liveVersion,
                               StopListener listener) {
        this.uid = uid;
        this.channel = channel;
        this.streamConfig = streamConfig;
        this.liveVersion = liveVersion;
        this.listener = listener;
        this.transferInfos = transferInfos;
    }

    /**
     * Emits up to two entries per transfer: a Video filter gives only the stopType 1 entry, Audio
     * gives only stopType 2, and any other filter gives both. Each entry carries cid and sid
     * narrowed to int. A null filterType throws.
     */
    private StopInfo[] buildStopInfos() {
        List<StopInfo> infos = new ArrayList<>();
        for (TransferInfo ti : transferInfos) {
            // video & audio
            if (!ti.filterType.equals(TransferInfo.FilterType.Video)) {
                StopInfo si = new StopInfo();
                // The reason falls back to "" when streamConfig or its video part is null.
                si.reason = (null != streamConfig && null != streamConfig.video) ? streamConfig.video.name : "";
                si.stopType = 2;
                si.duration = (int) ti.cid;
                si.statusCode = (int) ti.sid;
                infos.add(si);
            }
            if (!ti.filterType.equals(TransferInfo.FilterType.Audio)) {
                StopInfo si = new StopInfo();
                si.reason = (null != streamConfig && null != streamConfig.audio) ? streamConfig.audio.name : "";
                si.stopType = 1;
                si.duration = (int) ti.cid;
                si.statusCode = (int) ti.sid;
                infos.add(si);
            }
        }
        return infos.toArray(new StopInfo[infos.size()]);
    }

    @Override
    public void encodeRequest(OpRequest request) {
        long seq = System.currentTimeMillis();
        StopStreamReq req = new StopStreamReq();
        req.timestamp = seq;
        req.width = YLKLive.instance().getAppId();
        req.height = YLKLive.instance().getSubAppId();
        req.fps = (int) ((null != channel) ? channel.top : 0);
        req.bitrate = (int) ((null != channel) ? channel.sub : 0);
        req.keyFrameInterval = (int) uid;
        req.sessionId = liveVersion;
        req.streamName = DeviceInfo.getUniqueId(Env.getInstance().getContext());
        req.mediaType = 102;
        // Stop entries are rebuilt on each encode, so every call reflects the current contents of
        // transferInfos.
        req.stopInfos = buildStopInfos();
        req.description = DeviceInfo.getVersionName(Env.getInstance().getContext());

        request.setBody(MessageNano.toByteArray(req));

        // The millisecond seq and hashCode let this request be matched with its response log.
        YYSdkLogger.debug("OpStopStreamV2", "OpStopStreamV2 hash:" + hashCode() + ",liveVer:" + liveVersion + ",seq:" + seq +
                ",uid:" + uid + ",channel:" + channel);
        YYSdkLogger.debug("OpStopStreamV2", "OpStopStreamV2 hash:" + hashCode() + ",stopInfos:" + StreamAnchorFactory.stopInfosToString(req.stopInfos));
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
        return 0x37;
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
    public void onResponse(int seq, PackBuffer buffer)  {
        StopStreamResp resp = new StopStreamResp();
        byte[] data = buffer.toByteArray();
        try {
            MessageNano.mergeFrom(resp, data);
        } catch (Throwable e) {
            YYSdkLogger.info("OpStopStreamV2", "OpStopStreamV2 processResponse Throwable:" + e);
        }
        YYSdkLogger.debug("OpStopStreamV2", "OpStopStreamV2 response seq:" + resp.timestamp + ",ret:" + resp.errorCode + ",hash:" + hashCode());
        // With no listener the result is only logged; otherwise only errorCode 0 reports true, and
        // every other code reports false.
        if (null != listener) {
            listener.onResult(resp.errorCode == 0);
        }
    }

    public interface StopListener {
        void onResult(boolean ok);
    }
}
