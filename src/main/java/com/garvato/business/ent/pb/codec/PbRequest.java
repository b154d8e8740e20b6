/*
 * Wraps one outgoing protobuf message in a request envelope that the constructor builds once. The
 * envelope carries the message's simple class name and a context made of that name, "-" and
 * System.nanoTime(). It also carries fixed app and os tags, the build channel, the type id
 * ProtoTypeMapper gives the message, and the serialized message. toBytes returns the envelope's
 * encoding. getServerType reports a different number, the message's category id, next to the
 * constant protocol version 1.
 */
package com.garvato.business.ent.pb.codec;

import com.google.protobuf.GeneratedMessageLite;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.garvato.common.core.CoreManager;

/**
 * 封装protobuf传输对象
 */
public class PbRequest<T extends GeneratedMessageLite<?, ?>> {

    private final com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceReq voiceReq;
    private final T reqPb;
    private final boolean oneWay;


    public PbRequest(T reqPb) {
        this(reqPb, false);
    }

    public PbRequest(T reqPb, boolean oneWay) {
        this.oneWay = oneWay;
        this.reqPb = reqPb;

        String clzName = null;
        // A null message still builds an envelope: empty class name, a context of "-" plus the
        // timestamp, no data and type id 0, with category 0 from getServerType.
        if (reqPb == null) {
            clzName = "";
        } else {
            clzName = reqPb.getClass().getSimpleName();
        }
        com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceReq.Builder builder = com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceReq.newBuilder()
                .setApp("zy")
                .setClzName(clzName)
                .setContext(clzName + "-" + System.nanoTime())
                .setOs("android")
                .setChannel(AppMetaDataUtil.getChannelID(CoreManager.getContext()))
                .setServerType(ProtoTypeMapper.toTypeId(reqPb));
        if (reqPb != null) {
            builder.setData(reqPb.toByteString());
        }
        this.voiceReq = builder.build();
    }

    public String getClzName() {
        try {
            return voiceReq.getClzName();
        } catch (Exception e) {
            return "null";
        }
    }

    public String getContext() {
        if (voiceReq != null) {
            return voiceReq.getContext();
        }
        return "";
    }

    public byte[] toBytes() {
        if (voiceReq != null) {
            return voiceReq.toByteArray();
        }
        return null;
    }

    public Uint16 getServerType() {
        // Example: a message nested in YypNoble is sent with type 10002 inside the envelope, while
        // this returns 1902.
        return Uint16.toUInt(ProtoTypeMapper.toCategoryId(reqPb));
    }

    public Uint16 getProtocolVersion() {
        return Uint16.toUInt(1);
    }

    public boolean isOneWay() {
        return oneWay;
    }

    @Override
    public String toString() {
        return "PbRequest{" +
                "reqPb=" + reqPb +
                ", voiceRep=" + voiceReq +
                '}';
    }
}
