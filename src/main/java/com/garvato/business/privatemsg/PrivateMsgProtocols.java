/*
 * Defines the private-message wire messages for the yyprotocol stack: fifteen ProtoSeqPair classes
 * that each carry the shared service id and their own command id, plus PrivateMsgItem, a
 * Marshallable record nested inside the list and sync responses. Each request class builds its
 * payload in toString(ByteString) by pushing fields into a fresh Pack and storing the bytes in the
 * caller's ByteString. Each response class parses its payload in unString(ByteString) by popping
 * fields from an Unpack in a fixed order. Each class implements exactly one of these two
 * directions and leaves the other method empty. registerProtocols hands all fifteen message
 * classes to ProtosMapper in one call, and every message includes a string-to-string extendInfo
 * map.
 */
package com.garvato.business.privatemsg;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.garvato.business.ent.ProtosMapper;
import com.garvato.business.ent.protos.ProtoSeqPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the service id, the command ids and the nested message classes, and has no instance state
 * of its own.
 */
public class PrivateMsgProtocols {

    /**
     * 注册私信相关协议
     */
    public static void registerProtocols() {
        // Passes the fifteen ProtoSeqPair classes to ProtosMapper in a single varargs call, so a
        // new message class left out of this list is never given to the mapper. PrivateMsgItem is
        // not listed because it travels only inside other messages' payloads.
        ProtosMapper.registerProtos(PrivateMsgBroadcastRsp.class, SynchronousPrivateMsgReq.class,
                SynchronousPrivateMsgRsp.class, PrivateMsgBroadcastReq.class, PrivateMsgListRsp.class,
                PrivateMsgSendReq.class, PrivateMsgSendRsp.class, PrivateMsgDeleteReq.class,
                PrivateMsgDeleteRsp.class, PrivateMsgCountReq.class, PrivateMsgCountRsp.class,
                PrivateMsgStatusReq.class, PrivateMsgStatusRsp.class, PrivateMsgAckReq.class,
                PrivateMsgAckRsp.class);
    }

    /**
     * Holds the one service id used by every message class here; each class copies it into
     * serviceId and returns it from getSecondUint32.
     */
    public static final class PrivateMsgServiceIds {
        public static final Uint32 privateMsgServiceId = new Uint32(3201);
    }

    /**
     * Holds one command id per message class, 611 through 625 with no gaps. Each class copies
     * exactly one into commandId and returns it from getFirstUint32, so two classes given the same
     * value would report the same command and service pair.
     */
    public static final class PrivateMsgCommands {
        public static final Uint32 synchronousReqCmd = new Uint32(611);// 私信消息同步requset
        public static final Uint32 synchronousRspCmd = new Uint32(612);// 私信消息同步response
        public static final Uint32 broadcastRspCmd = new Uint32(613);// 广播私信response
        public static final Uint32 broadcastReqCmd = new Uint32(614);// 广播私信requset
        public static final Uint32 listRspCmd = new Uint32(615);// 获取私信列表response
        public static final Uint32 sendReqCmd = new Uint32(616);// 发送私信request
        public static final Uint32 sendRspCmd = new Uint32(617);// 发送私信response
        public static final Uint32 countReqCmd = new Uint32(618);// 获取未读私信数量request
        public static final Uint32 countRspCmd = new Uint32(619);// 获取未读私信数量response
        public static final Uint32 deleteReqCmd = new Uint32(620);// 删除私信request
        public static final Uint32 deleteRspCmd = new Uint32(621);// 删除私信response
        public static final Uint32 statusReqCmd = new Uint32(622);// 设置私信状态为已读request
        public static final Uint32 statusRspCmd = new Uint32(623);// 设置私信状态为已读response
        public static final Uint32 ackReqCmd = new Uint32(624);// 确认收到服务器回调
        public static final Uint32 ackRspCmd = new Uint32(625);// 收到推送请求
    }

    // ------------------------------------------PrivateMsgServiceIds.privateMsgServiceId-------------------------------------------
    /**
     * 私信相关协议
     */
    public static class PrivateMsgBroadcastRsp implements ProtoSeqPair {
        /**
         * Refers to the shared constant object rather than creating a new Uint32, so every message
         * reports the identical service id instance.
         */
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.broadcastRspCmd;
        /**
         * Stays 0 until unString overwrites it with the first Uint64 of the payload.
         */
        public Uint64 fromUid = new Uint64(0);
        public Map<String, String> extendInfo = new HashMap<String, String>();

        /**
         * Gives debug text only; it does not touch the wire payload, which the overloaded
         * toString(ByteString) handles.
         */
        @Override
        public String toString() {
            return new StringBuilder().append("PrivateMsgBroadcastRsp[")
                    .append("fromUid = ").append(fromUid).append(", ")
                    .append("extendInfo = ").append(extendInfo).append("]").toString();
        }

        /**
         * For this class it returns command 613 as the first half of the pair, and getSecondUint32
         * returns service 3201 as the second; every class below repeats this layout with its own
         * command.
         */
        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        /**
         * Left empty because this message is only decoded; calling it leaves the given ByteString
         * unchanged.
         */
        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            // Reads from the start of the received bytes. Fields must be popped in wire order, so
            // fromUid has to come before the map.
            Unpack unpack = new Unpack(byteString.getBytes());

            fromUid = unpack.popUint64();
            // Decodes the trailing map into the extendInfo instance that already exists; the field
            // itself is never reassigned.
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * 获取私信消息
     */
    public static class PrivateMsgListRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.listRspCmd;
        /**
         * 返回码,为0
         */
        public Uint32 resultCode = new Uint32(0);
        /**
         * 总页数
         */
        public Uint32 pageCount = new Uint32(0);
        /**
         * 消息列表
         */
        public List<PrivateMsgProtocols.PrivateMsgItem> msgs = new ArrayList<PrivateMsgProtocols.PrivateMsgItem>();
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        /**
         * After unString this holds the string that follows the map, which is the last field of
         * this payload.
         */
        public String errorInfo = "";

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());

            // The wire order is resultCode, pageCount, the item list, extendInfo, then errorInfo.
            // Moving any pop shifts every later field.
            resultCode = unpack.popUint32();
            pageCount = unpack.popUint32();
            // Decodes the item list into msgs, with PrivateMsgItem.class as the element type, so
            // each element has the layout PrivateMsgItem.unmarshall reads.
            UnmarshalContainer.unmarshalColMarshallable(unpack, msgs, PrivateMsgProtocols.PrivateMsgItem.class);
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
            // errorInfo follows the map here, unlike PrivateMsgSendRsp, where it comes before the
            // map.
            errorInfo = unpack.popString();
        }
    }

    /**
     * 广播私信请求
     */
    public static class PrivateMsgBroadcastReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.broadcastReqCmd;

        /**
         * 广播人的UID
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            // Starts a new Pack on each call, so nothing from an earlier encode is carried into
            // this payload.
            Pack pack = new Pack();

            pack.push(fromUid);
            // The map is packed after fromUid, and the receiver must pop the two in that order.
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            // Stores the packed bytes in the caller's ByteString; because the method returns void,
            // this is the only way the payload is handed back.
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString byteString) {

        }
    }

    /**
     * Decoded answer tied to the ack flow; like every response class here, its encoder is empty.
     */
    public static class PrivateMsgAckRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.ackRspCmd;
        /**
         * 1：接收成功
         * 0: 接收失败
         */
        public boolean accepted;
        /**
         * 消息序列号
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 返回码,为0
         */
        public Uint32 resultCode = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            // Wraps the whole received byte array, with reading starting at the first byte.
            Unpack unpack = new Unpack(byteString.getBytes());
            // accepted is read first and stays false until unString runs; seqId, resultCode and
            // extendInfo follow in that order.
            accepted = unpack.popBoolean();
            seqId = unpack.popUint64();
            resultCode = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * 发送私信
     */
    public static class PrivateMsgSendReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.sendReqCmd;
        /**
         * 私信消息类型
         */
        public Uint32 msgType = new Uint32(0);
        /**
         * 目的id
         */
        public Uint64 toUid = new Uint64(0);
        /**
         * 私信消息文字
         */
        public String msgText;

        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        /**
         * Encodes msgType, toUid, msgText and extendInfo in that order. For example, msgType 1,
         * toUid 42 and the text hi go out as a Uint32, a Uint64 and a string, followed by the map.
         */
        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            pack.push(msgType);
            pack.push(toUid);
            pack.push(msgText);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            byteString.setBytes(pack.toBytes());
        }

        /**
         * Left empty because the send request is only encoded, never parsed.
         */
        @Override
        public void unString(ByteString Bytestring) {

        }
    }

    /**
     * 发送私信
     */
    public static class PrivateMsgSendRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.sendRspCmd;
        /**
         * 返回码,为0
         */
        public Uint32 resultCode = new Uint32(0);
        /**
         * 消息序列号
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 接收者的uid
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 私信消息类型
         */
        public Uint32 msgType = new Uint32(0);
        /**
         * 错误信息或者提示信息
         */
        public String errorInfo = "";
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());

            // The wire order is resultCode, seqId, fromUid, msgType, errorInfo, then the map; the
            // response must be decoded in exactly this sequence.
            resultCode = unpack.popUint32();
            seqId = unpack.popUint64();
            fromUid = unpack.popUint64();
            msgType = unpack.popUint32();
            errorInfo = unpack.popString();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * Request that the caller fills and encodes; the payload is fromUid, then pageCount, then the
     * map.
     */
    public static class PrivateMsgDeleteReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.deleteReqCmd;
        /**
         * 别人uid
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 数量，一页的
         */
        public Uint32 pageCount = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            pack.push(fromUid);
            pack.push(pageCount);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            // Hands the packed bytes back through the caller's ByteString, as every encoder here
            // does.
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString Bytestring) {

        }
    }

    /**
     * Decoded delete result; its layout opens with a Uint64 rather than a Uint32 code.
     */
    public static class PrivateMsgDeleteRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.deleteRspCmd;
        /**
         * 消息序列号
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 返回码,为0
         */
        public Uint32 resultCode = new Uint32(0);
        /**
         * 删除的消息条数
         */
        public Uint32 deletedCount = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());

            // seqId comes before resultCode here, so the first popped value is a Uint64. Decoding
            // with the layout of a response that starts with a Uint32 code would shift every later
            // field.
            seqId = unpack.popUint64();
            resultCode = unpack.popUint32();
            deletedCount = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * Request whose only scalar field is pageIndex.
     */
    public static class PrivateMsgCountReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.countReqCmd;
        /**
         * 数量
         */
        public Uint32 pageIndex = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            // The payload is this single Uint32 followed by the map.
            pack.push(pageIndex);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString Bytestring) {

        }
    }

    /**
     * Decoded counters for the private-message totals.
     */
    public static class PrivateMsgCountRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.countRspCmd;
        /**
         * 私信总数
         */
        public Uint32 totalCount = new Uint32(0);
        /**
         * 私信未读消息数
         */
        public Uint32 unreadCount = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());

            // Pops two Uint32 counters and then the map. Both counters start at 0, so an instance
            // that has not been decoded reports zero messages.
            totalCount = unpack.popUint32();
            unreadCount = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * Request whose payload is fromUid pushed as a Uint64, followed by the map, with no other
     * fields.
     */
    public static class PrivateMsgStatusReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.statusReqCmd;

        /**
         * 要设置的私信seqId最小值
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            pack.push(fromUid);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            // Writes the finished bytes into the caller's ByteString, replacing whatever the
            // encoder stores there.
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString Bytestring) {

        }
    }

    /**
     * Decoded status result; its declared field order differs from its wire order.
     */
    public static class PrivateMsgStatusRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.statusRspCmd;
        /**
         * 状态变为已阅读，call其他端使用
         */
        public boolean readFlag;
        /**
         * 消息序列号
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 返回码,为0
         */
        public Uint32 resultCode = new Uint32(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {

        }

        @Override
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());

            // seqId is popped before readFlag even though readFlag is declared first; the pop
            // order, not the declaration order, must match the sender.
            seqId = unpack.popUint64();
            readFlag = unpack.popBoolean();
            resultCode = unpack.popUint32();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
        }
    }

    /**
     * Request that carries fromUid as a Uint64 followed by the map.
     */
    public static class PrivateMsgAckReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.ackReqCmd;
        /**
         * 向谁回去，which
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            pack.push(fromUid);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            // Hands the encoded ack back through the caller's ByteString.
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public void unString(ByteString Bytestring) {

        }
    }

    /**
     * 文本消息SSendFlwBcEvent
     */
    public static class PrivateMsgItem implements Marshallable {
        /**
         * 消息序列号 -- 用于客户端判断重复消息
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 消息具体的时间戳
         */
        public Uint64 mtime = new Uint64(0);
        /**
         * From id
         */
        public Uint64 fromId = new Uint64(0);
        /**
         * 消息接收者
         */
        public Uint64 toUid = new Uint64(0);
        /**
         * 消息内容
         */
        public String msgText = "";
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();

        /**
         * Writes seqId, mtime, fromId, toUid, msgText and the map. unmarshall pops the same six
         * values in the same order, so the two methods must change together or every item in the
         * list and sync responses will decode shifted.
         */
        @Override
        public void marshall(Pack pack) {
            pack.push(seqId);
            pack.push(mtime);
            pack.push(fromId);
            pack.push(toUid);
            pack.push(msgText);

            MarshalContainer.marshalMapStringString(pack, extendInfo);
        }

        /**
         * Debug text labelled SSendFlwBcEvent; it prints the five scalar fields but not
         * extendInfo.
         */
        @Override
        public String toString() {
            return new StringBuilder().append(" SSendFlwBcEvent { ")
                    .append(" fromId = ").append(fromId).append(" toUid = ")
                    .append(toUid).append(" mtime = ").append(mtime)
                    .append(" msgText= ").append(msgText)
                    .append(" seqId = ").append(seqId).append(" }").toString();
        }

        /**
         * Reads back exactly the layout marshall writes; this is the element layout both
         * list-carrying responses depend on.
         */
        @Override
        public void unmarshall(Unpack unpack) {
            seqId = unpack.popUint64();
            mtime = unpack.popUint64();
            fromId = unpack.popUint64();
            toUid = unpack.popUint64();
            msgText = unpack.popString();
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);

        }
    }

    /**
     * 私信同步响应
     */
    public static class SynchronousPrivateMsgRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.synchronousRspCmd;
        /**
         * 返回码 0，成功； 清除消息; 其他value，失败;
         */
        public Uint32 result = new Uint32(0);
        /**
         * FOR CLEAR msg
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 错误信息或者提示信息
         */
        public String errorInfo = "";
        /**
         * 消息内容
         */
        public List<PrivateMsgItem> privateMsgs = new ArrayList<PrivateMsgItem>();
        /**
         * 附加数据
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();
        /**
         * These two fields are read after extendInfo, at the very end of the payload, so they
         * arrive last on the wire.
         */
        public Uint32 pageCount = new Uint32(0);
        public Uint64 fromUid = new Uint64(0);


        public SynchronousPrivateMsgRsp() {
            super();
        }

        /**
         * Prints every decoded field except pageCount.
         */
        @Override
        public String toString() {
            return new StringBuilder().append("SynchronousPrivateMsgRsp[")
                    .append("result = ").append(result).append(", ")
                    .append("seqid = ").append(seqId).append(", ")
                    .append("fromUid = ").append(fromUid).append(", ")
                    .append("errorInfo = ").append(errorInfo).append(", ")
                    .append("privateMsgs = ").append(privateMsgs).append(", ")
                    .append("extendInfo = ").append(extendInfo).append("]").toString();
        }

        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString Bytestring) {

        }

        @Override
        public void unString(ByteString byteString) {
            // The wire order is result, seqId, errorInfo, the item list, extendInfo, pageCount,
            // then fromUid. For example, a payload that carries two items fills privateMsgs with
            // two PrivateMsgItem elements before the map is read.
            Unpack unpack = new Unpack(byteString.getBytes());

            result = unpack.popUint32();
            seqId = unpack.popUint64();
            errorInfo = unpack.popString();
            // Items are appended to the list instance already held in privateMsgs; the field is
            // not reassigned.
            UnmarshalContainer.unmarshalColMarshallable(unpack, privateMsgs,
                    PrivateMsgProtocols.PrivateMsgItem.class);
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
            // pageCount and fromUid follow the map, so they come out right only if the list and
            // the map were consumed exactly.
            pageCount = unpack.popUint32();
            fromUid = unpack.popUint64();
        }
    }

    /**
     * Sync request that the caller fills and encodes; its field order differs from the matching
     * response.
     */
    public static class SynchronousPrivateMsgReq implements ProtoSeqPair {
        public static final Uint32 serviceId = PrivateMsgProtocols.PrivateMsgServiceIds.privateMsgServiceId;
        public static final Uint32 commandId = PrivateMsgProtocols.PrivateMsgCommands.synchronousReqCmd;
        /**
         * 消息来源映射密钥
         */
        public Uint64 fromUid = new Uint64(0);
        /**
         * 页数
         */
        public Uint32 pageCount = new Uint32(0);
        /**
         * seqid
         */
        public Uint64 seqId = new Uint64(0);
        /**
         * 应用信息上传字段
         */
        public Map<String, String> extendInfo = new HashMap<String, String>();


        @Override
        public Uint32 getFirstUint32() {
            return commandId;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            Pack pack = new Pack();

            // The wire order is fromUid, pageCount, seqId, then the map, whereas the response
            // reads seqId second and pageCount and fromUid last.
            pack.push(fromUid);
            pack.push(pageCount);
            pack.push(seqId);
            MarshalContainer.marshalMapStringString(pack, extendInfo);

            byteString.setBytes(pack.toBytes());
        }

        /**
         * Debug text that lists all four encoded fields in their wire order.
         */
        @Override
        public String toString() {
            return new StringBuilder().append("SynchronousPrivateMsgReq[")
                    .append("fromUid = ").append(fromUid).append(", ")
                    .append("pageCount = ").append(pageCount).append(", ")
                    .append("seqid = ").append(seqId).append(", ")
                    .append("extendInfo = ").append(extendInfo).append("]").toString();
        }

        /**
         * Left empty because the sync request is only encoded.
         */
        @Override
        public void unString(ByteString Bytestring) {

        }
    }

}
