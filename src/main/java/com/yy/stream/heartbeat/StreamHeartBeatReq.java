/*
 * Defines a heartbeat request message that the protobuf nano runtime serializes to and parses from
 * the wire format. clear() gives every field a default, and writeTo and computeSerializedSize skip
 * any field still holding it, so only set fields reach the wire. The two methods must visit the
 * same fields under the same conditions, because the runtime sizes output buffers from
 * computeSerializedSize before calling writeTo. readFrom walks tags until end of input,
 * overwriting scalars, keeping reason only when it is one of a fixed set of codes, and appending
 * nested StreamAttr and TransferInfoProto messages to the arrays already held.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 * 心跳请求
 * </pre>
 */
public final class StreamHeartBeatReq extends MessageNano {
    /**
     * <pre>
     * 用户id
     * </pre>
     */
    public long userId;
    /**
     * <pre>
     * 请求的类型
     * </pre>
     */
    public int streamType;
    /**
     * <pre>
     * 标识符
     * </pre>
     */
    public int flags;
    /**
     * <pre>
     * 流质量
     * </pre>
     */
    public int quality;
    /**
     * <pre>
     * 流码率
     * </pre>
     */
    public int bitrate;
    /**
     * <pre>
     * 视频编码方式
     * </pre>
     */
    public int codec;
    /**
     * <pre>
     * 时间戳
     * </pre>
     */
    public long timestamp;
    /**
     * <pre>
     * session id
     * </pre>
     */
    public java.lang.String sessionId;
    /**
     * <pre>
     * 直播原因
     * </pre>
     */
    public int reason;
    /**
     * <pre>
     * 客户端ip
     * </pre>
     */
    public java.lang.String clientIp;
    /**
     * <pre>
     * 音视频流属性信息
     * </pre>
     */
    public StreamAttr[] streams;
    /**
     * <pre>
     * 转码相关的数据
     * </pre>
     */
    public TransferInfoProto[] transfers;
    /**
     * <pre>
     * 备注信息
     * </pre>
     */
    public java.lang.String remark;

    /**
     * Clearing first leaves the strings as "" and the arrays non-null, so the equals and length
     * checks in writeTo and computeSerializedSize do not meet null fields on a fresh instance.
     */
    public StreamHeartBeatReq() {
        clear();
    }

    /**
     * Resetting cachedSize to -1 marks any cached serialized size as stale so the next size
     * request recomputes it. Call this before reusing an instance for parsing, because readFrom
     * keeps earlier values and appends to the arrays.
     */
    public StreamHeartBeatReq clear() {
        userId = 0L;
        streamType = 0;
        flags = 0;
        quality = 0;
        bitrate = 0;
        codec = 0;
        timestamp = 0L;
        sessionId = "";
        reason = 0;
        clientIp = "";
        streams = StreamAttr.emptyArray();
        transfers = TransferInfoProto.emptyArray();
        remark = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public java.lang.String toString() {
        // The base class prints the fields, and the class name stands in when that output is null
        // or empty.
        java.lang.String text = super.toString();
        return text == null || text.isEmpty() ? "StreamHeartBeatReq" : text;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        // A field equal to its default (0 or "") is omitted, and a reader gets the same value back
        // from its own clear().
        if (userId != 0L) {
            output.writeInt64(1, userId);
        }
        if (streamType != 0) {
            output.writeInt32(2, streamType);
        }
        if (flags != 0) {
            output.writeInt32(3, flags);
        }
        if (quality != 0) {
            output.writeInt32(4, quality);
        }
        if (bitrate != 0) {
            output.writeInt32(5, bitrate);
        }
        if (codec != 0) {
            output.writeInt32(6, codec);
        }
        if (timestamp != 0L) {
            output.writeInt64(7, timestamp);
        }
        if (!sessionId.equals("")) {
            output.writeString(8, sessionId);
        }
        if (reason != 0) {
            // reason goes out as an enum varint under field 9, matching the readEnum call in
            // readFrom.
            output.writeEnum(9, reason);
        }
        if (!clientIp.equals("")) {
            output.writeString(10, clientIp);
        }
        // Each non-null element becomes its own length-prefixed field 11 entry, and null slots are
        // skipped here and in computeSerializedSize alike, so the computed size matches the bytes
        // written.
        if (streams != null && streams.length > 0) {
            for (int i = 0; i < streams.length; i++) {
                StreamAttr element = streams[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        if (transfers != null && transfers.length > 0) {
            for (int i = 0; i < transfers.length; i++) {
                TransferInfoProto element = transfers[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
        if (!remark.equals("")) {
            output.writeString(13, remark);
        }
        // Lets the base class add its share after the declared fields.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Mirrors writeTo field for field, and any change to one must be made to the other or the
        // runtime's buffer size will not match the output.
        int size = super.computeSerializedSize();
        if (userId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
        }
        if (streamType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, streamType);
        }
        if (flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, flags);
        }
        if (quality != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, quality);
        }
        if (bitrate != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, bitrate);
        }
        if (codec != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, codec);
        }
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, timestamp);
        }
        if (!sessionId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, sessionId);
        }
        if (reason != 0) {
            size += CodedOutputByteBufferNano.computeEnumSize(9, reason);
        }
        if (!clientIp.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, clientIp);
        }
        if (streams != null && streams.length > 0) {
            for (int i = 0; i < streams.length; i++) {
                StreamAttr element = streams[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                }
            }
        }
        if (transfers != null && transfers.length > 0) {
            for (int i = 0; i < transfers.length; i++) {
                TransferInfoProto element = transfers[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
        if (!remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, remark);
        }
        return size;
    }

    public StreamHeartBeatReq readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 8 is field
            // 1 as a varint and 66 is field 8 (8 * 8 + 2) as length-delimited. readTag returns 0
            // at end of input, which ends the parse.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are skipped through the nano helper, and a false result
                    // (an end-group tag) ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    userId = input.readInt64();
                    break;
                }
                case 16: {
                    streamType = input.readInt32();
                    break;
                }
                case 24: {
                    flags = input.readInt32();
                    break;
                }
                case 32: {
                    quality = input.readInt32();
                    break;
                }
                case 40: {
                    bitrate = input.readInt32();
                    break;
                }
                case 48: {
                    codec = input.readInt32();
                    break;
                }
                case 56: {
                    timestamp = input.readInt64();
                    break;
                }
                case 66: {
                    sessionId = input.readString();
                    break;
                }
                case 72: {
                    // Only the listed reason codes are stored. Any other value is read and
                    // dropped, so reason keeps its previous value (0 after clear).
                    int value = input.readEnum();
                    switch (value) {
                        case 0:
                        case 404:
                        case 1000:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                        case 110: {
                            this.reason = value;
                            break;
                        }
                    }
                    break;
                }
                case 82: {
                    this.clientIp = input.readString();
                    break;
                }
                case 90: {
                    // Counts how many field 11 entries (tag 90 = 11 * 8 + 2) follow in a row
                    // without consuming them, and the new array holds the old entries plus that
                    // run. Example: 2 existing streams and a run of 3 give length 5, with slots 2
                    // to 4 filled here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    int i = this.streams == null ? 0 : this.streams.length;
                    StreamAttr[] newArray = new StreamAttr[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.streams, 0, newArray, 0, i);
                    }
                    // Every entry but the last reads its message and then consumes the next tag,
                    // which is the following 90 of the run. The last entry leaves the next tag for
                    // the outer loop's readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new StreamAttr();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new StreamAttr();
                    input.readMessage(newArray[i]);
                    this.streams = newArray;
                    break;
                }
                case 98: {
                    // Same run-and-append scheme as streams, for field 12 (tag 98 = 12 * 8 + 2).
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                    int i = this.transfers == null ? 0 : this.transfers.length;
                    TransferInfoProto[] newArray = new TransferInfoProto[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.transfers, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TransferInfoProto();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TransferInfoProto();
                    input.readMessage(newArray[i]);
                    this.transfers = newArray;
                    break;
                }
                case 106: {
                    remark = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Delegates without clearing, so merging keeps fields absent from the input, overwrites
        // scalars that appear and appends to both arrays.
        return readFrom(input);
    }

}
