/*
 * Models a query with six scalar settings (fields 1 to 6) and three optional nested messages:
 * ClientAttribute, AvpParameter and GetAvAttrRequest (fields 7 to 9). Scalars are written only
 * when non-zero and nested messages only when non-null. writeTo and computeSerializedSize follow
 * the same rules in the same field order. mergeFrom overwrites scalars and merges into the nested
 * messages, creating each one only when its tag first appears.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * 频道流查询请求消息
 */
public final class ChannelStreamsQueryRequest extends com.google.protobuf.nano.MessageNano {
    public int queryOffset;
    public int queryLimit;
    public int querySortOrder;
    public int queryFilterCode;
    public int queryFlags;
    public long querySince;
    /**
     * Null means absent. After clear() all three nested fields are null, and nothing is written
     * for them.
     */
    public ClientAttribute queryFilter;
    public AvpParameter queryParameters;
    public GetAvAttrRequest queryOptions;

    /**
     * Delegates to clear() so a fresh object has every field at its default.
     */
    public ChannelStreamsQueryRequest() {
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     */
    public ChannelStreamsQueryRequest clear() {
        queryOffset = 0;
        queryLimit = 0;
        querySortOrder = 0;
        queryFilterCode = 0;
        queryFlags = 0;
        querySince = 0L;
        queryFilter = null;
        queryParameters = null;
        queryOptions = null;
        // Invalidates any cached size so the next size query recomputes it from the cleared
        // fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public String toString() {
        String s = super.toString();
        return (s == null || s.isEmpty()) ? "ChannelStreamsQueryRequest" : s;
    }

    /**
     * 将对象序列化到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (queryOffset != 0) {
            output.writeInt32(1, queryOffset);
        }
        if (queryLimit != 0) {
            output.writeInt32(2, queryLimit);
        }
        if (querySortOrder != 0) {
            output.writeInt32(3, querySortOrder);
        }
        if (queryFilterCode != 0) {
            output.writeInt32(4, queryFilterCode);
        }
        if (queryFlags != 0) {
            output.writeInt32(5, queryFlags);
        }
        if (querySince != 0L) {
            // querySince is 64-bit and uses writeInt64; the other scalars are 32-bit.
            output.writeInt64(6, querySince);
        }
        if (queryFilter != null) {
            // Nested messages are length-delimited: the tag, then the child's size as a varint,
            // then its bytes. A child that serializes to nothing still costs two bytes here, one
            // for the tag and one for the zero length.
            output.writeMessage(7, queryFilter);
        }
        if (queryParameters != null) {
            output.writeMessage(8, queryParameters);
        }
        if (queryOptions != null) {
            output.writeMessage(9, queryOptions);
        }
        // Unknown fields kept by the base class are written last.
        super.writeTo(output);
    }

    /**
     * 计算对象序列化后的字节大小
     * 
     * @return 字节大小
     */
    @Override
    protected int computeSerializedSize() {
        // Must stay in step with writeTo, because a parent that embeds this request writes the
        // size computed here before the bytes that writeTo produces.
        int size = super.computeSerializedSize();
        if (queryOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, queryOffset);
        }
        if (queryLimit != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, queryLimit);
        }
        if (querySortOrder != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, querySortOrder);
        }
        if (queryFilterCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, queryFilterCode);
        }
        if (queryFlags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, queryFlags);
        }
        if (querySince != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, querySince);
        }
        if (queryFilter != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, queryFilter);
        }
        if (queryParameters != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8,
                    queryParameters);
        }
        if (queryOptions != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9,
                    queryOptions);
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
    public ChannelStreamsQueryRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    queryOffset = input.readInt32();
                    break;
                case 16:
                    queryLimit = input.readInt32();
                    break;
                case 24:
                    querySortOrder = input.readInt32();
                    break;
                case 32:
                    queryFilterCode = input.readInt32();
                    break;
                case 40:
                    queryFlags = input.readInt32();
                    break;
                case 48:
                    querySince = input.readInt64();
                    break;
                // Tag 58 is field 7 with wire type 2 (7 << 3 | 2). Fields 8 and 9 follow as tags
                // 66 and 74.
                case 58:
                    // An existing child is kept and merged into, so two occurrences of field 7
                    // combine rather than replace each other.
                    if (queryFilter == null) {
                        queryFilter = new ClientAttribute();
                    }
                    input.readMessage(queryFilter);
                    break;
                case 66:
                    if (queryParameters == null) {
                        queryParameters = new AvpParameter();
                    }
                    input.readMessage(queryParameters);
                    break;
                case 74:
                    if (queryOptions == null) {
                        queryOptions = new GetAvAttrRequest();
                    }
                    input.readMessage(queryOptions);
                    break;
                default:
                    // Skips unrecognised tags, and stops when parseUnknownField reports an
                    // end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
