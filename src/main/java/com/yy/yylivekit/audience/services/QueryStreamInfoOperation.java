/*
 * Asks the stream service for the current list of live streams in a channel and hands the parsed
 * result to a callback. encodeRequest packs a ChannelStreamsQueryRequest with the channel, the
 * uid, device and screen attributes, and an optional encoder AvpParameter. onResponse receives the
 * reply for that request and decodes it. It then stores the reply's stream version in the shared
 * Env.getInstance().reserved field, which StreamsBroadcastingService and UpdateStreamInfoOperation
 * compare against. Finally it builds AcceptanceRules from the reply's capacities and passes the
 * parsed video, audio, group and transcoding sets to the callback.
 */
package com.yy.yylivekit.audience.services;

import android.os.Build;
import android.util.DisplayMetrics;

import com.google.protobuf.nano.MessageNano;
import com.yy.channel.proto.AvpParameter;
import com.yy.channel.proto.ChannelStreamInfo;
import com.yy.channel.proto.ChannelStreamsQueryRequest;
import com.yy.channel.proto.ChannelStreamsQueryResponse;
import com.yy.channel.proto.ClientAttribute;
import com.yy.channel.proto.ClientCapacity;
import com.yy.ServiceLocator;
import com.yy.videoplayer.decoder.GLVersionUtils;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.utils.DeviceInfo;
import com.yy.yylivekit.utils.RuleFormatter;
import com.duowan.mobile.utils.CollectionUtils;

import java.util.Map;
import java.util.Set;

/**
 * 查询直播源
 */
public class QueryStreamInfoOperation implements Service.Operation {

    /**
     * Filled from the constructor's offset argument. It is sent as queryLimit and paramFlags, both
     * truncated to int, and it seeds the AcceptanceRules built in onResponse.
     */
    private final long uid;

    private final Channel channel;

    /**
     * Filled from isHalfScreen. It decides whether ClientAttribute.screenHeight is sent as 1 or 0.
     */
    private final boolean clientFlag;

    /**
     * Filled from isLandscape. When true, the request also carries an encoder AvpParameter;
     * otherwise queryParameters is set to null.
     */
    private final boolean needReqAvp;

    /**
     * Invoked once at the end of each onResponse call with the parsed stream sets.
     */
    private final QueryStreamInfoCallback callback;

    /**
     * The argument names differ from the fields they fill: offset becomes uid, isLandscape becomes
     * needReqAvp, and isHalfScreen becomes clientFlag.
     */
    public QueryStreamInfoOperation(long offset, Channel channel, boolean isLandscape, boolean isHalfScreen, QueryStreamInfoCallback callback) {
        this.clientFlag = isHalfScreen;
        this.uid = offset;
        this.channel = channel;
        this.needReqAvp = isLandscape;
        this.callback = callback;
    }

    @Override
    public void encodeRequest(OpRequest opRequest) {
        // The current wall-clock milliseconds become the request's querySince value and are also
        // logged, so a sent request can be matched to its log line.
        long seq = System.currentTimeMillis();
        YYSdkLogger.info("YLK", TAG + " uid:" + uid
                + ",needReqAvp:" + needReqAvp
                + ",seq:" + seq
                + ",channel:" + channel
                + ",hash:" + this.hashCode());

        ChannelStreamsQueryRequest channelStreamsQueryRequest = new ChannelStreamsQueryRequest();
        // The fields hold the values assigned here, whatever their names say: the app id in
        // queryOffset, the uid in queryLimit, the channel's top and sub ids in querySortOrder and
        // queryFilterCode (0 when channel is null), and the client type in queryFlags. Each long
        // is cast to int, which keeps only its low 32 bits.
        channelStreamsQueryRequest.queryOffset = YLKLive.instance().getAppId();
        channelStreamsQueryRequest.queryLimit = (int) uid;
        channelStreamsQueryRequest.querySortOrder = (int) (channel != null ? channel.top : 0);
        channelStreamsQueryRequest.queryFilterCode = (int) (channel != null ? channel.sub : 0);
        channelStreamsQueryRequest.queryFlags = YLKLive.instance().getClientType();
        channelStreamsQueryRequest.querySince = seq;

        ClientAttribute clientAttribute = new ClientAttribute();
        DisplayMetrics dm = Env.getInstance().getContext().getResources().getDisplayMetrics();
        String lang = DeviceInfo.getVersionName(Env.getInstance().getContext());

        // The constant 2 and the 1/0 half-screen flag are what go into ClientAttribute.screenWidth
        // and screenHeight. The real pixel sizes travel as strings in country and network.
        int width = 2;
        int height = this.clientFlag ? 1 : 0;
        // Taking min and max makes the reported sizes independent of orientation. A 2340x1080
        // landscape display and a 1080x2340 portrait one both give "1080" and "2340".
        String screenWidth = Math.min(dm.widthPixels, dm.heightPixels) + "";
        String screenHeight = Math.max(dm.widthPixels, dm.heightPixels) + "";
        String sdkVersionStr = ServiceLocator.getInstance().getMediaVideo().liveGetSdkVersion() + "";

        // As with the request, values fill fields by assignment rather than meaning: the device
        // model goes in version, the OS SDK level in deviceId, the media SDK version in
        // appVersion, the app version in channel, DeviceInfo's version name in language, and the
        // client type in region.
        clientAttribute.name = "mobile";
        clientAttribute.version = Build.MODEL;
        clientAttribute.deviceModel = "android";
        clientAttribute.deviceId = Build.VERSION.SDK;
        clientAttribute.appVersion = sdkVersionStr;
        clientAttribute.channel = YLKLive.instance().getAppVersion();
        clientAttribute.language = lang;
        clientAttribute.region = YLKLive.instance().getClientType() + "";
        clientAttribute.country = screenWidth;
        clientAttribute.network = screenHeight;
        clientAttribute.screenWidth = width;
        clientAttribute.screenHeight = height;
        // The hardware name, OpenGL version, current CPU frequency and total memory (with a "B"
        // suffix) are also sent, all as strings.
        clientAttribute.platform = Build.HARDWARE;
        clientAttribute.osVersion = GLVersionUtils.getGlVersion() + "";
        clientAttribute.userAgent = DeviceInfo.getCurrentCpuFreq() + "";
        clientAttribute.locale = DeviceInfo.getTotalMemory(Env.getInstance().getContext()) + "B";

        if (needReqAvp) {
            AvpParameter param = new AvpParameter();
            // 以秒为单位的查询时间
            int queryTime = (int) (System.currentTimeMillis() / 1000);
            // The AvpParameter carries the uid, the channel sub id (0 without a channel), the app
            // id, the media SDK and transcoding versions, and the fixed constants declared at the
            // end of the class, each cast to int.
            int sdkVersion = (int) ServiceLocator.getInstance().getMediaVideo().liveGetSdkVersion();
            int transVersion = (int) ServiceLocator.getInstance().getMediaVideo().liveGetTransVersion();
            long cid = channel != null ? channel.sub : 0;
            param.paramType = EM_PARAM_TYPE_ENCODER;
            param.paramFlags = (int) uid;
            param.vendorId = (int) cid;
            param.paramLength = AVP_PARAM_LENGTH;
            param.paramStatus = queryTime;
            param.paramPriority = YLKLive.instance().getAppId();
            param.paramCount = sdkVersion;
            param.paramOffset = transVersion;
            param.paramEncoding = EM_PARAM_ENCODE_POLICY;
            param.paramMode = EM_PARAM_INTERLACE;
            channelStreamsQueryRequest.queryParameters = param;
        } else {
            // Set to null so that no AvpParameter is encoded when encoder parameters were not
            // requested.
            channelStreamsQueryRequest.queryParameters = null;
        }
        channelStreamsQueryRequest.queryFilter = clientAttribute;
        // Serialization happens once, here; later changes to the request object do not reach
        // opRequest.
        byte[] bytes = MessageNano.toByteArray(channelStreamsQueryRequest);
        opRequest.setData(bytes);

        YYSdkLogger.info("YLK", TAG + " did pack request hash:" + this.hashCode()
                + "，clientAttribute=" + RuleFormatter.deviceInfoToString(clientAttribute));
    }

    @Override
    public int getServiceType() {
        // The query and the broadcast listener share service type 9701 and routing id 10588. The
        // update operation uses routing id 10599 instead.
        return 9701;
    }

    @Override
    public int getRoutingId() {
        return 10588;
    }

    @Override
    public int getSubType() {
        return EM_OP_QUERY;
    }

    @Override
    public int getTerminalType() {
        // The request body uses YLKLive's app id, but the terminal type comes from Env's model.
        return Env.getInstance().getModel().appId;
    }

    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public Service.Operation.PackType type() {
        return Service.Operation.PackType.Normal;
    }

    @Override
    public void onResponse(int command, PackBuffer pb) {
        YYSdkLogger.info("YLK", TAG + " will process response hash:" + this.hashCode());

        ChannelStreamsQueryResponse queryResponse = new ChannelStreamsQueryResponse();
        byte[] bytes = pb.toByteArray();

        // A decode failure is only logged. Processing continues with whatever fields were merged
        // before the error, and the rest keep their defaults.
        try {
            MessageNano.mergeFrom(queryResponse, bytes);
        } catch (Throwable e) {
            YYSdkLogger.error("YLK", TAG + " Throwable:" + e);
        }

        // Substituting an empty ChannelStreamInfo keeps the version read and the LiveInfoFactory
        // calls below from receiving null. A reply without stream info therefore still reaches the
        // callback, with version 0.
        if (queryResponse.streamInfo == null)
            queryResponse.streamInfo = new ChannelStreamInfo();

        // 更新当前直播源版本号。
        long streamsUpdateVersion = queryResponse.streamInfo.streamId;
        // The version is stored unconditionally, whereas UpdateStreamInfoOperation skips stale
        // versions. If 0 is stored, a later stop push finds nothing to clear in justSetVersion.
        Env.getInstance().reserved = streamsUpdateVersion;

        String infoStr = RuleFormatter.streamInfosToString(queryResponse.streamInfo.streamEntries);
        YYSdkLogger.info("YLK", TAG + " seq:" + queryResponse.updatedAt
                + ",version:" + streamsUpdateVersion
                + ",hash:" + this.hashCode()
                + ",info:" + infoStr);

        AcceptanceRules rules = buildAcceptanceRules(queryResponse.streamStats);

        byte[] avpPayloadData = null;
        // The payload bytes go to the callback as they are, or null when the reply had no
        // responsePayload. The log line prints the array reference, not its contents.
        if (queryResponse.responsePayload != null) {
            avpPayloadData = queryResponse.responsePayload.payloadData;
            YYSdkLogger.info("YLK", TAG + " avpPayload data=" + avpPayloadData);
        } else {
            YYSdkLogger.info("YLK", TAG + " avpPayload is nil");
        }

        // parseStreamMap returns a map keyed by fixed strings, and each get below is an unchecked
        // cast. A key the map lacks reaches the callback as a null set.
        Map<String, Object> pair = LiveInfoFactory.parseStreamMap(rules, queryResponse.streamInfo);
        Map<Long, Map<Short, Long>> metaData = LiveInfoFactory.parseMetaData(queryResponse.streamInfo);
        YYSdkLogger.info("YLK", TAG + " LiveInfoFactory make end hash:" + this.hashCode());

        // The seq argument is the decoded reply object's hash code, not a server sequence number.
        callback.onStreamInfo(avpPayloadData, queryResponse.hashCode(), channel, rules,
                (Set<VideoInfo>) pair.get("OriginVideo"),
                (Set<AudioInfo>) pair.get("OriginAudio"),
                (Set<VideoInfo>) pair.get("MixVideo"),
                (Set<AudioInfo>) pair.get("MixAudio"),
                (Set<GroupInfo>) pair.get("GroupInfo"),
                (Set<TransConfig>) pair.get("TransConfig"),
                metaData);
    }

    /**
     * With no capacities (null or zero entries), the rules fall back to ofSelfUid(uid). Otherwise
     * they are built from the capacity list plus the uid, and then logged.
     */
    private AcceptanceRules buildAcceptanceRules(ClientCapacity clientCapacity) {
        if (clientCapacity == null || CollectionUtils.size(clientCapacity.capacities) == 0) {
            return AcceptanceRules.ofSelfUid(uid);
        }
        AcceptanceRules rules = new AcceptanceRules(clientCapacity.capacities, uid);
        YYSdkLogger.info("YLK", TAG + " AcceptanceRules rulesObj:" + rules);
        return rules;
    }

    /**
     * Implemented by the caller to receive the outcome of one query. streamMap receives the result
     * of LiveInfoFactory.parseMetaData.
     */
    public interface QueryStreamInfoCallback {

        void onStreamInfo(byte[] avpPayloadData, long seq, Channel channel, AcceptanceRules rules,
                          Set<VideoInfo> originVideo,
                          Set<AudioInfo> originAudio,
                          Set<VideoInfo> mixVideo,
                          Set<AudioInfo> mixAudio,
                          Set<GroupInfo> groupInfo,
                          Set<TransConfig> transConfig,
                          Map<Long, Map<Short, Long>> streamMap);
    }

    private static final String TAG = "OpQueryStreamInfoV2";

    /**
     * EM_OP_QUERY is the sub-type returned by getSubType. The other constants fill AvpParameter
     * fields and are sent unchanged.
     */
    private static final int EM_OP_QUERY = 3;
    private static final int EM_PARAM_TYPE_ENCODER = 1;
    private static final int EM_PARAM_INTERLACE = -1;
    private static final int EM_PARAM_ENCODE_POLICY = -1;
    private static final int AVP_PARAM_LENGTH = 2;

}
