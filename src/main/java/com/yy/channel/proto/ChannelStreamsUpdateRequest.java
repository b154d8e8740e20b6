/*
 * Models an update request with five 32-bit settings (fields 1 to 5), three 64-bit times (fields 6
 * to 8) and an optional nested ClientAttribute filter (field 9). Zero scalars and a null filter
 * are left out of both writeTo and computeSerializedSize. Both methods walk the fields in the same
 * order and must stay in step. mergeFrom overwrites scalars on each occurrence and merges repeated
 * filter occurrences into one object.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * 频道流更新请求消息
 */
public final class ChannelStreamsUpdateRequest extends com.google.protobuf.nano.MessageNano {
    public int channelId;
    public int updateOffset;
    public int updateLimit;
    public int updateSortOrder;
    public int updateMode;
    public long startTime;
    public long endTime;
    public long updatedSince;
    /**
     * Null means no filter. After clear() it is null and is not written.
     */
    public ClientAttribute updateFilter;

    /**
     * Delegates to clear() so every field starts at its default.
     */
    public ChannelStreamsUpdateRequest() {
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     */
    public ChannelStreamsUpdateRequest clear() {
        channelId = 0;
        updateOffset = 0;
        updateLimit = 0;
        updateSortOrder = 0;
        updateMode = 0;
        startTime = 0L;
        endTime = 0L;
        updatedSince = 0L;
        updateFilter = null;
        // Resets the cached size so the next size query recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public String toString() {
        String s = super.toString();
        return (s == null || s.isEmpty()) ? "ChannelStreamsUpdateRequest" : s;
    }

    /**
     * 将对象序列化到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (channelId != 0) {
            output.writeInt32(1, channelId);
        }
        if (updateOffset != 0) {
            output.writeInt32(2, updateOffset);
        }
        if (updateLimit != 0) {
            output.writeInt32(3, updateLimit);
        }
        if (updateSortOrder != 0) {
            output.writeInt32(4, updateSortOrder);
        }
        if (updateMode != 0) {
            output.writeInt32(5, updateMode);
        }
        if (startTime != 0L) {
            // The three time fields use 64-bit varints. A value below 128 takes one byte plus one
            // tag byte, while a negative value takes ten bytes plus the tag.
            output.writeInt64(6, startTime);
        }
        if (endTime != 0L) {
            output.writeInt64(7, endTime);
        }
        if (updatedSince != 0L) {
            output.writeInt64(8, updatedSince);
        }
        if (updateFilter != null) {
            // Written as tag 74 (9 << 3 | 2), then the filter's size, then its bytes.
            output.writeMessage(9, updateFilter);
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
        // Must count exactly what writeTo emits, because a parent message writes this size as the
        // length prefix.
        int size = super.computeSerializedSize();
        if (channelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, channelId);
        }
        if (updateOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, updateOffset);
        }
        if (updateLimit != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, updateLimit);
        }
        if (updateSortOrder != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, updateSortOrder);
        }
        if (updateMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, updateMode);
        }
        if (startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, startTime);
        }
        if (endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, endTime);
        }
        if (updatedSince != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, updatedSince);
        }
        if (updateFilter != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, updateFilter);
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
    public ChannelStreamsUpdateRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // The varint tags run 8, 16, up to 64 for fields 1 to 8, and a later occurrence
                // overwrites an earlier one.
                case 8:
                    channelId = input.readInt32();
                    break;
                case 16:
                    updateOffset = input.readInt32();
                    break;
                case 24:
                    updateLimit = input.readInt32();
                    break;
                case 32:
                    updateSortOrder = input.readInt32();
                    break;
                case 40:
                    updateMode = input.readInt32();
                    break;
                case 48:
                    startTime = input.readInt64();
                    break;
                case 56:
                    endTime = input.readInt64();
                    break;
                case 64:
                    updatedSince = input.readInt64();
                    break;
                case 74:
                    // An existing filter is kept and merged into, so several field-9 records
                    // combine into one object.
                    if (updateFilter == null) {
                        updateFilter = new ClientAttribute();
                    }
                    input.readMessage(updateFilter);
                    break;
                default:
                    // Skips unrecognised tags, and ends the merge on an end-group tag.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
