/*
 * Pairs a 64-bit stream id (field 1) with a repeated list of nested StreamInfo messages (field 2)
 * in protobuf nano form. Each non-null entry is written as its own length-delimited field-2
 * record. computeSerializedSize sums the same records, so both methods agree on the output length.
 * mergeFrom replaces the id but appends decoded entries after any entries already held.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * 频道流信息消息，包含流ID和流条目列表
 */
public final class ChannelStreamInfo extends com.google.protobuf.nano.MessageNano {
    public long streamId;
    /**
     * Null slots are skipped on write and in the size count, so they are dropped after a round
     * trip.
     */
    public StreamInfo[] streamEntries;

    /**
     * 构造函数，初始化时清空所有字段
     */
    public ChannelStreamInfo() {
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     * 
     * @return 当前对象
     */
    public ChannelStreamInfo clear() {
        streamId = 0L;                                    // 初始化流ID为0
        streamEntries = StreamInfo.emptyArray();    // 初始化为空数组
        cachedSize = -1;                                       // 设置缓存大小为-1
        return this;
    }

    /**
     * 返回对象的字符串表示
     * 
     * @return 字符串表示
     */
    @Override
    public String toString() {
        String result = super.toString();
        return (result == null || result.isEmpty()) ? "ChannelStreamInfo" : result;
    }

    /**
     * 序列化对象到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 序列化流ID（如果不为0）
        if (streamId != 0L) {
            // Written only when non-zero. A zero id reads back unchanged, because clear() also
            // sets zero.
            output.writeInt64(1, streamId);
        }
        
        // 序列化流条目数组
        if (streamEntries != null && streamEntries.length > 0) {
            for (int i = 0; i < streamEntries.length; i++) {
                StreamInfo entry = streamEntries[i];
                if (entry != null) {
                    // Each entry is written as tag 18, its own serialized size, and then its
                    // bytes, so each entry's size computation must match its writer.
                    output.writeMessage(2, entry);
                }
            }
        }
        
        // 调用父类序列化方法
        super.writeTo(output);
    }

    /**
     * 计算对象序列化后的字节大小
     * 
     * @return 字节大小
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        
        // 计算流ID的字节大小
        if (streamId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, streamId);
        }
        
        // 计算流条目数组的字节大小
        if (streamEntries != null && streamEntries.length > 0) {
            for (int i = 0; i < streamEntries.length; i++) {
                StreamInfo entry = streamEntries[i];
                if (entry != null) {
                    // For one entry, computeMessageSize counts the tag, the length varint and the
                    // nested body.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                }
            }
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
    public ChannelStreamInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // 读取流ID字段
                    streamId = input.readInt64();
                    break;
                case 18:
                    // 读取流条目数组字段
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(
                            input, 18);
                    // Three existing entries merged with two new ones give an array of five, with
                    // the new entries in slots 3 and 4.
                    int currentLength = (streamEntries == null) ? 0 : streamEntries.length;
                    StreamInfo[] newArray = 
                            new StreamInfo[currentLength + arrayLength];
                    
                    // 复制现有元素到新数组
                    if (currentLength != 0) {
                        System.arraycopy(streamEntries, 0, newArray, 0, currentLength);
                    }
                    
                    // 读取新的数组元素
                    while (currentLength < newArray.length - 1) {
                        newArray[currentLength] = new StreamInfo();
                        input.readMessage(newArray[currentLength]);
                        input.readTag();
                        currentLength++;
                    }
                    // The last new entry is allocated fresh, never merged into an existing object.
                    newArray[currentLength] = new StreamInfo();
                    input.readMessage(newArray[currentLength]);
                    streamEntries = newArray;
                    break;
                default:
                    // 处理未知标签
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
