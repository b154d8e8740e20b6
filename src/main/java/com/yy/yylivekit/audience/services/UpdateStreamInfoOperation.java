/*
 * Requests a stream-list update for a channel between two versions and passes the parsed result to
 * a callback. encodeRequest packs a ChannelStreamsUpdateRequest holding the channel, the uid, the
 * start and end versions and a reduced set of client attributes. onResponse decodes the reply and
 * acts only when its stream version is 0 or newer than the shared Env.getInstance().reserved
 * value. In that case it stores the version, parses the streams with AcceptanceRules built from
 * the uid alone, and calls the callback once.
 */
package com.yy.yylivekit.audience.services;

import android.os.Build;
import android.util.DisplayMetrics;

import com.google.protobuf.nano.MessageNano;
import com.yy.channel.proto.ChannelStreamsUpdateRequest;
import com.yy.channel.proto.ChannelStreamsUpdateResponse;
import com.yy.channel.proto.ClientAttribute;
import com.yy.ServiceLocator;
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

import java.util.Map;
import java.util.Set;

/**
 * 更新直播源
 */
public class UpdateStreamInfoOperation implements Service.Operation {

    /**
     * Filled from the constructor's offset. It is sent as updateOffset, cast to int, and used to
     * build the self-uid AcceptanceRules.
     */
    private final long uid;
    private final Channel channel;
    /**
     * Chooses whether ClientAttribute.screenHeight is sent as 1 or 0.
     */
    private final boolean useFlag;
    /**
     * Both versions are sent unchanged: startVersion in endTime and endVersion in updatedSince.
     */
    private final long startVersion;
    private final long endVersion;
    private final UpdateStreamInfoCallback callback;

    public UpdateStreamInfoOperation(long offset, Channel channel, boolean useFlag, long startVersion, long endVersion, UpdateStreamInfoCallback callback) {
        this.uid = offset;
        this.channel = channel;
        this.useFlag = useFlag;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.callback = callback;
    }

    @Override
    public void encodeRequest(OpRequest opRequest) {
        // The current milliseconds go into startTime and into the log line.
        long seq = System.currentTimeMillis();
        YYSdkLogger.info("YLK", TAG + " uid:" + uid
                + ",seq:" + seq
                + ",channel:" + channel
                + ",hash:" + this.hashCode());

        ChannelStreamsUpdateRequest request = new ChannelStreamsUpdateRequest();
        // As in the query operation, values fill fields by assignment rather than name: the app
        // id, the uid, the channel's top and sub ids (0 without a channel) and the client type.
        // Each long is cast to int.
        request.channelId = YLKLive.instance().getAppId();
        request.updateOffset = (int) uid;
        request.updateLimit = (int) (channel != null ? channel.top : 0);
        request.updateSortOrder = (int) (channel != null ? channel.sub : 0);
        request.updateMode = YLKLive.instance().getClientType();
        request.startTime = seq;
        request.endTime = startVersion;
        request.updatedSince = endVersion;

        DisplayMetrics dm = Env.getInstance().getContext().getResources().getDisplayMetrics();
        String lang = DeviceInfo.getVersionName(Env.getInstance().getContext());

        // The encoding matches the query: the constant 2 and the flag land in screenWidth and
        // screenHeight, while min and max pixel sizes go in as strings, so a 1080x2340 display
        // reports the same in either orientation.
        int width = 2;
        int height = useFlag ? 1 : 0;
        String screenWidth = Math.min(dm.widthPixels, dm.heightPixels) + "";
        String screenHeight = Math.max(dm.widthPixels, dm.heightPixels) + "";
        String sdkVersionStr = ServiceLocator.getInstance().getMediaVideo().liveGetSdkVersion() + "";

        // Unlike the query's ClientAttribute, platform, osVersion, userAgent and locale are not
        // set here.
        ClientAttribute clientAttribute = new ClientAttribute();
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
        request.updateFilter = clientAttribute;

        byte[] bytes = MessageNano.toByteArray(request);
        opRequest.setData(bytes);

        YYSdkLogger.info("YLK", TAG + " did pack request hash:" + this.hashCode());
    }

    @Override
    public int getServiceType() {
        return 9701;
    }

    @Override
    public int getRoutingId() {
        // The routing id differs from the query's 10588; service type 9701 is shared.
        return 10599;
    }

    @Override
    public int getSubType() {
        // The sub-type is 5, against 3 for a query.
        return EM_OP_UPDATE;
    }

    @Override
    public int getTerminalType() {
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

        ChannelStreamsUpdateResponse response = new ChannelStreamsUpdateResponse();
        byte[] bytes = pb.toByteArray();

        // Decode errors are only logged. A reply that ends up without streamInfo is then caught by
        // the null check and produces no callback.
        try {
            MessageNano.mergeFrom(response, bytes);
        } catch (Throwable e) {
            YYSdkLogger.error("YLK", TAG + " Throwable:" + e);
        }

        if (response.streamInfo == null) {
            YYSdkLogger.error("YLK", TAG + " streamsUpdateResponse null");
            return;
        }

        // Example: with reserved at 7, a reply version of 7 or lower returns without a callback
        // and 8 proceeds. A version of 0 always proceeds and resets reserved to 0.
        long streamsUpdateVersion = response.streamInfo.streamId;
        // 如果之前的版本号不小于服务器下发的非零版本号则不再刷新
        if (Env.getInstance().reserved >= streamsUpdateVersion && streamsUpdateVersion != 0) {
            return;
        }

        // 更新当前直播源版本号。
        Env.getInstance().reserved = streamsUpdateVersion;

        String infoStr = RuleFormatter.streamInfosToString(response.streamInfo.streamEntries);
        YYSdkLogger.info("YLK", TAG + " seq:" + response.timestamp
                + ",version:" + streamsUpdateVersion
                + ",hash:" + this.hashCode()
                + ",info:" + infoStr);

        // No server capacities are used here, unlike in the query; the rules come from the uid
        // alone.
        AcceptanceRules rules = AcceptanceRules.ofSelfUid(uid);
        Map<String, Object> pair = LiveInfoFactory.parseStreamMap(rules, response.streamInfo);
        Map<Long, Map<Short, Long>> metaData = LiveInfoFactory.parseMetaData(response.streamInfo);
        YYSdkLogger.info("YLK", TAG + " LiveInfoFactory make end hash:" + this.hashCode());

        // The decoded response's hash code is passed as seq. Keys missing from the parsed map
        // arrive as null sets.
        callback.onStreamInfoUpdated(response.hashCode(), channel,
                (Set<VideoInfo>) pair.get("OriginVideo"),
                (Set<AudioInfo>) pair.get("OriginAudio"),
                (Set<VideoInfo>) pair.get("MixVideo"),
                (Set<AudioInfo>) pair.get("MixAudio"),
                (Set<GroupInfo>) pair.get("GroupInfo"),
                (Set<TransConfig>) pair.get("TransConfig"),
                metaData);
    }

    /**
     * Implemented by the caller. streamMap receives the result of LiveInfoFactory.parseMetaData.
     */
    public interface UpdateStreamInfoCallback {

        void onStreamInfoUpdated(long seq, Channel channel,
                                 Set<VideoInfo> originVideo,
                                 Set<AudioInfo> originAudio,
                                 Set<VideoInfo> mixVideo,
                                 Set<AudioInfo> mixAudio,
                                 Set<GroupInfo> groupInfo,
                                 Set<TransConfig> transConfig,
                                 Map<Long, Map<Short, Long>> streamMap);

    }

    private static final String TAG = "OpUpdateStreamInfoV2";

    private static final int EM_OP_UPDATE = 5;

}
