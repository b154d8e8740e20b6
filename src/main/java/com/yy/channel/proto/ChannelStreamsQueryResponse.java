/*
 * Carries a query response made of seven scalar status and paging fields, four optional nested
 * messages and a text message. writeTo and computeSerializedSize visit fields 1 to 12 in the same
 * order under the same conditions: non-zero scalars, non-null children and a non-empty message
 * string. mergeFrom reads tags until the input ends and replaces scalars and the string. It merges
 * nested messages into existing instances and creates each instance when its tag first appears.
 * The nested ChannelStreamInfo and AvpPayload are decoded by their own mergeFrom methods through
 * readMessage.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * 频道流查询响应消息
 */
public final class ChannelStreamsQueryResponse extends com.google.protobuf.nano.MessageNano {
    public int resultCode;
    public int totalCount;
    public int pageIndex;
    public int pageSize;
    public int errorCode;
    public int responseFlags;
    public long updatedAt;
    public ChannelStreamInfo streamInfo;
    public ClientCapacity streamStats;
    public AvpPayload responsePayload;
    /**
     * Field 11. clear() resets it to an empty string rather than null, and it must stay non-null
     * because writeTo and computeSerializedSize call equals on it.
     */
    public String message;
    public PendingReceipt streamState;

    /**
     * Starts from clear() so message is non-null before any write or size query.
     */
    public ChannelStreamsQueryResponse() {
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     */
    public ChannelStreamsQueryResponse clear() {
        resultCode = 0;
        totalCount = 0;
        pageIndex = 0;
        pageSize = 0;
        errorCode = 0;
        responseFlags = 0;
        updatedAt = 0L;
        streamInfo = null;
        streamStats = null;
        responsePayload = null;
        message = "";
        streamState = null;
        // Resets the cached size so it is recomputed after the fields are cleared.
        cachedSize = -1;
        return this;
    }

    @Override
    public String toString() {
        String s = super.toString();
        return (s == null || s.isEmpty()) ? "ChannelStreamsQueryResponse" : s;
    }

    /**
     * 将对象序列化到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (resultCode != 0) {
            output.writeInt32(1, resultCode);
        }
        if (totalCount != 0) {
            output.writeInt32(2, totalCount);
        }
        if (pageIndex != 0) {
            output.writeInt32(3, pageIndex);
        }
        if (pageSize != 0) {
            output.writeInt32(4, pageSize);
        }
        if (errorCode != 0) {
            output.writeInt32(5, errorCode);
        }
        if (responseFlags != 0) {
            output.writeInt32(6, responseFlags);
        }
        if (updatedAt != 0L) {
            // updatedAt is the only 64-bit scalar here, written as field 7 with writeInt64.
            output.writeInt64(7, updatedAt);
        }
        if (streamInfo != null) {
            // Each nested child is written with its own size prefix. An absent child costs
            // nothing, and an empty child costs two bytes: the tag and a zero length.
            output.writeMessage(8, streamInfo);
        }
        if (streamStats != null) {
            output.writeMessage(9, streamStats);
        }
        if (responsePayload != null) {
            output.writeMessage(10, responsePayload);
        }
        if (!message.equals("")) {
            // Written as tag 90 (11 << 3 | 2), the UTF-8 byte length as a varint, and then the
            // bytes, so "ok" costs four bytes.
            output.writeString(11, message);
        }
        if (streamState != null) {
            output.writeMessage(12, streamState);
        }
        super.writeTo(output);
    }

    /**
     * 计算对象序列化后的字节大小
     * 
     * @return 字节大小
     */
    @Override
    protected int computeSerializedSize() {
        // Must match writeTo field for field, since an enclosing message uses this figure as the
        // length prefix.
        int size = super.computeSerializedSize();
        if (resultCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
        }
        if (totalCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, totalCount);
        }
        if (pageIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, pageIndex);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, pageSize);
        }
        if (errorCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, errorCode);
        }
        if (responseFlags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, responseFlags);
        }
        if (updatedAt != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, updatedAt);
        }
        if (streamInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, streamInfo);
        }
        if (streamStats != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, streamStats);
        }
        if (responsePayload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, responsePayload);
        }
        if (!message.equals("")) {
            // computeStringSize counts UTF-8 bytes, so non-ASCII text costs more than its
            // character count.
            size += CodedOutputByteBufferNano.computeStringSize(11, message);
        }
        if (streamState != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, streamState);
        }
        return size;
    }

    /**
     * 从输入流合并数据到当前对象
     * 
     * @param input 输入流
     * @return 当前对象
     * @throws IOException IO异常
     */
    @Override
    public ChannelStreamsQueryResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8 to 56 are the varint fields 1 to 7; tags 66 to 98 are the
                // length-delimited fields 8 to 12.
                case 8:
                    resultCode = input.readInt32();
                    break;
                case 16:
                    totalCount = input.readInt32();
                    break;
                case 24:
                    pageIndex = input.readInt32();
                    break;
                case 32:
                    pageSize = input.readInt32();
                    break;
                case 40:
                    errorCode = input.readInt32();
                    break;
                case 48:
                    responseFlags = input.readInt32();
                    break;
                case 56:
                    updatedAt = input.readInt64();
                    break;
                case 66:
                    // Reusing an existing child means a second occurrence of field 8 merges into
                    // the first, and its stream list is appended to rather than replaced.
                    if (streamInfo == null) {
                        streamInfo = new ChannelStreamInfo();
                    }
                    input.readMessage(streamInfo);
                    break;
                case 74:
                    if (streamStats == null) {
                        streamStats = new ClientCapacity();
                    }
                    input.readMessage(streamStats);
                    break;
                case 82:
                    if (responsePayload == null) {
                        responsePayload = new AvpPayload();
                    }
                    input.readMessage(responsePayload);
                    break;
                case 90:
                    // The string is replaced, so the last occurrence in the input wins.
                    message = input.readString();
                    break;
                case 98:
                    if (streamState == null) {
                        streamState = new PendingReceipt();
                    }
                    input.readMessage(streamState);
                    break;
                default:
                    // Skips unrecognised tags, and stops on an end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
