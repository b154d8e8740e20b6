/*
 * Listens for server pushes on the stream service and turns them into stream-change or
 * version-change callbacks for the channel the app is currently in. onMessage decodes a
 * StreamManagerNotifyMessage, either a long message (type 801) or a short one (type 800). It
 * rebuilds the sender's Channel and drops the push unless that Channel equals YLKLive's current
 * channel. Both kinds then compare the pushed version with the shared Env.getInstance().reserved
 * value: version 0 means the live stopped, a version not above the stored one is ignored, and a
 * newer one is reported. Only long messages, when visibility rules exist, update reserved and
 * deliver parsed stream sets; every other case reports just the two versions.
 */
package com.yy.yylivekit.audience.services;

import com.google.protobuf.nano.MessageNano;
import com.yy.channel.proto.ChannelStreamInfo;
import com.yy.channel.proto.StreamManagerNotifyMessage;
import com.yy.channel.proto.StreamNotifyLongMessage;
import com.yy.channel.proto.StreamNotifyShortMessage;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.services.Service;
import com.yy.yylivekit.services.core.PackBuffer;
import com.yy.yylivekit.services.core.Uint32;
import com.yy.yylivekit.utils.RuleFormatter;
import com.bratevik.utils.FP;

import java.util.Map;
import java.util.Set;

import junit.framework.Assert;

/**
 * 监听服务器发来的版本号通知，可能有短消息（只有版本号），或长消息（版本号+流信息）。
 */
public class StreamsBroadcastingService implements Service.BroadcastListener {
    /**
     * Used to parse both pushed stream lists and the empty stop-live list. When its
     * visibilityRules are empty, long messages report only a version change.
     */
    private final AcceptanceRules rules;
    private final StreamsChangedCallback listener;

    public StreamsBroadcastingService(AcceptanceRules rules, StreamsChangedCallback listener) {
        // junit's assertNotNull throws AssertionFailedError, so a null listener is rejected at
        // construction, before any message arrives.
        Assert.assertNotNull("Generate OnStreamsChanged callback should not null", listener);
        this.rules = rules;
        this.listener = listener;
    }

    /** 停止直播 */
    private void processStopLive() {
        YYSdkLogger.info(TAG, "OnStreamsBroadcastingV2 processStopLive hash:" + this.hashCode());
        // Repeated stop pushes produce a single empty update: the first one clears reserved, and
        // later ones see 0 and return here.
        if (!justSetVersion()) {
            YYSdkLogger.info(TAG, "OnStreamsBroadcastingV2 processStopLive already stop hash:" + this.hashCode());
            return;
        }

        // An empty ChannelStreamInfo goes through the same parsers as real data, so the listener
        // receives whatever the factory builds for no streams.
        ChannelStreamInfo channelStreamInfo = new ChannelStreamInfo();
        Map<String, Object> pair = LiveInfoFactory.parseStreamMap(rules, channelStreamInfo);
        Map<Long, Map<Short, Long>> metaData = LiveInfoFactory.parseMetaData(channelStreamInfo);

        // The seq argument is the hash code of the freshly created empty object.
        listener.onStreamsChanged(channelStreamInfo.hashCode(),
                (Set<VideoInfo>) pair.get("OriginVideo"),
                (Set<AudioInfo>) pair.get("OriginAudio"),
                (Set<VideoInfo>) pair.get("MixVideo"),
                (Set<AudioInfo>) pair.get("MixAudio"),
                (Set<GroupInfo>) pair.get("GroupInfo"),
                (Set<TransConfig>) pair.get("TransConfig"),
                metaData);
    }

    /**
     * Resets the shared Env.getInstance().reserved to 0 and returns true only if it was
     * non-zero. This makes processStopLive run at most once until a newer version is stored again.
     */
    private boolean justSetVersion() {
        if (Env.getInstance().reserved == 0) {
            return false;
        }
        Env.getInstance().reserved = 0;
        return true;
    }

    /**
     * 收到服务器推送的版本号通知
     * 消息类型：
     * |-// 801 长消息（包含版本号与流信息）
     * |-// 800 短消息（只包含版本号）
     * @param byteBuffer 消息buffer
     */
    @Override
    public void onMessage(PackBuffer byteBuffer) {
        // A decode failure is only logged. If messageType was never read it stays 0, matches
        // neither 800 nor 801, and the push is dropped.
        StreamManagerNotifyMessage notifyMessageObj = new StreamManagerNotifyMessage();
        byte[] bytes = byteBuffer.toByteArray();

        try {
            MessageNano.mergeFrom(notifyMessageObj, bytes);
        } catch (Throwable e) {
            YYSdkLogger.error(TAG, "OnStreamsBroadcastingV2 Throwable:" + e);
        }

        int msgType = notifyMessageObj.messageType;

        // 长消息（包含版本号与流信息）
        if (msgType == EM_MSG_TYPE_UPDATE_LONG_MESSAGE) {
            // A long message without a payload is logged and dropped, since both the version and
            // the stream list live in the payload.
            StreamNotifyLongMessage streamNotifyLongMessage = notifyMessageObj.longMessage;
            if (streamNotifyLongMessage == null
                    || notifyMessageObj.longMessage.payload == null) {
                YYSdkLogger.error(TAG, "OnStreamsBroadcastingV2 streamNotifyLongMessage null");
                return;
            }

            long bcVer = notifyMessageObj.longMessage.payload.streamId;
            // The message's type and sequence fields go through Uint32.toUInt and become, in that
            // order, the two ids of the sender's Channel.
            long part0 = Uint32.toUInt(streamNotifyLongMessage.type).longValue();
            long part1 = Uint32.toUInt(streamNotifyLongMessage.sequence).longValue();
            Channel bcChannel = new Channel(part0, part1);

            YYSdkLogger.info(TAG, "LongMsg seq:" + notifyMessageObj.timestamp
                    + ",bcVer:" + bcVer
                    + ",curVer:" + Env.getInstance().reserved
                    + ",bcChannel:" + bcChannel
                    + ",hash:" + this.hashCode());

            // 如果收到的消息不属于当前频道的则不进行处理
            Channel channel = YLKLive.instance().getChannel();
            // Channel.equals decides the match. By the equals contract, a null current channel
            // never matches, so such pushes are dropped.
            if (!bcChannel.equals(channel)) {
                YYSdkLogger.error(TAG, "LongMsg checkChannel seq:" + notifyMessageObj.timestamp
                        + ",bcChannel:" + bcChannel
                        + ",channel:" + channel);
                return;
            }

            // Zero is checked before the staleness test, so the stop is handled even when reserved
            // already holds a larger value.
            if (bcVer == 0) {
                processStopLive();
                return;
            }
            // 如果之前的版本号更新则不继续通知直播源更新
            if (Env.getInstance().reserved >= bcVer && bcVer != 0) {
                // Example: with reserved at 5, a push of 5 or 4 ends here, while 6 continues.
                return;
            }
            // Without visibility rules the pushed list is not parsed. The listener gets the stored
            // and pushed versions, and reserved stays unchanged, so the same version would pass
            // this check again.
            if (FP.empty(rules.visibilityRules) && bcVer != 0) {
                listener.onVersionChanged(Env.getInstance().reserved, bcVer);
                return;
            }

            String infoStr = RuleFormatter.streamInfosToString(notifyMessageObj.longMessage.payload.streamEntries);
            YYSdkLogger.info(TAG, "OnStreamsBroadcastingV2 LongMsg seq:"
                    + notifyMessageObj.timestamp + ",infoStr:" + infoStr);

            // The version is stored before parsing, so a later push with the same or a lower
            // version is ignored whatever this parse yields.
            Env.getInstance().reserved = bcVer;

            Map<String, Object> pair = LiveInfoFactory.parseStreamMap(rules, notifyMessageObj.longMessage.payload);
            Map<Long, Map<Short, Long>> metaData = LiveInfoFactory.parseMetaData(notifyMessageObj.longMessage.payload);

            // The decoded message's hash code is passed as seq.
            listener.onStreamsChanged(notifyMessageObj.hashCode(),
                    (Set<VideoInfo>) pair.get("OriginVideo"),
                    (Set<AudioInfo>) pair.get("OriginAudio"),
                    (Set<VideoInfo>) pair.get("MixVideo"),
                    (Set<AudioInfo>) pair.get("MixAudio"),
                    (Set<GroupInfo>) pair.get("GroupInfo"),
                    (Set<TransConfig>) pair.get("TransConfig"),
                    metaData);
        }
        // 短消息（只包含版本号）
        else if (msgType == EM_MSG_TYPE_UPDATE_SHORT_MESSAGE) {
            StreamNotifyShortMessage streamNotifyShortMessage = notifyMessageObj.shortMessage;
            if (streamNotifyShortMessage == null) {
                YYSdkLogger.error(TAG, "OnStreamsBroadcastingV2 streamNotifyShortMessage null");
                return;
            }

            // A short message carries its version in the timestamp field.
            long bcVer = streamNotifyShortMessage.timestamp;

            long part0 = Uint32.toUInt(streamNotifyShortMessage.type).longValue();
            // The channel is built the same way as in the long branch, from the short message's
            // type and sequence.
            long part1 = Uint32.toUInt(notifyMessageObj.shortMessage.sequence).longValue();
            Channel bcChannel = new Channel(part0, part1);

            YYSdkLogger.info(TAG, "ShortMsg seq:" + notifyMessageObj.timestamp
                    + ",bcVer:" + bcVer
                    + ",curVer:" + Env.getInstance().reserved
                    + ",bcChannel:" + bcChannel
                    + ",hash:" + this.hashCode());

            // 如果收到的消息不属于当前频道的则不进行处理
            Channel channel = YLKLive.instance().getChannel();
            if (!bcChannel.equals(channel)) {
                YYSdkLogger.error(TAG, "ShortMsg checkChannel seq:"
                        + notifyMessageObj.timestamp
                        + ",bcChannel:" + bcChannel
                        + ",channel:" + channel);
                return;
            }

            if (bcVer == 0) {
                processStopLive();
                return;
            }
            // 如果之前的版本号更新则不继续通知直播源更新
            if (Env.getInstance().reserved >= bcVer && bcVer != 0) {
                return;
            }

            // A short message carries no stream list, so only the version change is reported.
            // Env.getInstance().reserved is not updated here.
            listener.onVersionChanged(Env.getInstance().reserved, bcVer);
        }
    }

    @Override
    public int getServiceType() {
        // The service type and routing id match QueryStreamInfoOperation; the sub-type here is 1,
        // against 3 for the query.
        return 9701;
    }

    @Override
    public int getSubType() {
        return 1;
    }

    @Override
    public int getRoutingId() {
        return 10588;
    }

    @Override
    public int getTerminalType() {
        return Env.getInstance().getModel().appId;
    }

    /**
     * onVersionChanged receives the stored version first and the pushed one second.
     * onStreamsChanged is called only when live stops, or for long messages that pass every check
     * and have visibility rules.
     */
    public interface StreamsChangedCallback {
        void onVersionChanged(long currentVersion, long broadcastVersion);

        /**
         * 视频源发生变化时的回调
         *
         * @param seq 回调序列号
         * @param originVideo 视频集合
         * @param originAudio 音频集合
         * @param mixVideo 混流视频集合
         * @param mixAudio 混流音频集合
         * @param groupInfo 直播源组信息
         * @param transConfig 转码配置集合
         */
        void onStreamsChanged(long seq,
                              Set<VideoInfo> originVideo,
                              Set<AudioInfo> originAudio,
                              Set<VideoInfo> mixVideo,
                              Set<AudioInfo> mixAudio,
                              Set<GroupInfo> groupInfo,
                              Set<TransConfig> transConfig,
                              Map<Long, Map<Short, Long>> streamMap);
    }

    private static final String TAG = "OnStreamsBroadcastingV2";

    private static final int EM_MSG_TYPE_UPDATE_SHORT_MESSAGE = 800;      // 短消息（只包含版本号）
    private static final int EM_MSG_TYPE_UPDATE_LONG_MESSAGE = 801;       // 长消息（包含版本号与流信息）
}
