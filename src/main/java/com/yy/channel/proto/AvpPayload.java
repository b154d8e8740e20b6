/*
 * Carries a byte blob, a list of strings and one enum flag as protobuf nano fields 1, 2 and 3. The
 * blob is written only when its content differs from the empty byte array, each non-null string
 * becomes its own field-2 record, and a zero flag is left out. writeTo and computeSerializedSize
 * apply these same rules. mergeFrom replaces the blob and the flag but appends decoded strings
 * after any strings already held.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * AVP载荷消息
 */
public final class AvpPayload extends MessageNano {
    /**
     * Field 1. clear() resets it to the library's empty byte array, and writeTo compares against
     * that array by content.
     */
    public byte[] payloadData;
    /**
     * Field 2, repeated. Null entries are skipped when writing and sizing, so they are gone after
     * a round trip.
     */
    public String[] payloadParts;
    public int payloadFlags;

    /**
     * 构造函数，初始化AvpPayload对象
     */
    public AvpPayload() {
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     * 
     * @return 当前对象
     */
    public AvpPayload clear() {
        payloadData = WireFormatNano.EMPTY_BYTES;
        payloadParts = WireFormatNano.EMPTY_STRING_ARRAY;
        payloadFlags = 0;
        cachedSize = -1;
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
        return (result == null || result.isEmpty()) ? "AvpPayload" : result;
    }

    /**
     * 将对象序列化到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // 序列化载荷数据（字节数组）
        if (!Arrays.equals(payloadData, WireFormatNano.EMPTY_BYTES)) {
            // writeBytes emits the tag, the array length as a varint, and then the bytes.
            output.writeBytes(1, payloadData);
        }
        
        // 序列化载荷分片（字符串数组）
        if (payloadParts != null && payloadParts.length > 0) {
            for (int i = 0; i < payloadParts.length; i++) {
                String part = payloadParts[i];
                if (part != null) {
                    output.writeString(2, part);
                }
            }
        }
        
        // 序列化载荷标志
        if (payloadFlags != 0) {
            output.writeEnum(3, payloadFlags);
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
        int size = super.computeSerializedSize();
        
        // 计算载荷数据大小
        if (!Arrays.equals(payloadData, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(1, payloadData);
        }
        
        // 计算载荷分片大小
        if (payloadParts != null && payloadParts.length > 0) {
            int partSize = 0;
            int nonNullCount = 0;
            for (String part : payloadParts) {
                if (part != null) {
                    nonNullCount++;
                    partSize += CodedOutputByteBufferNano.computeStringSizeNoTag(part);
                }
            }
            // Each string adds its length-prefixed body plus one tag byte, because the field-2 tag
            // (2 << 3 | 2 = 18) fits in one byte. Two parts of 3 and 5 ASCII characters give 4 + 6
            // + 2 = 12 bytes.
            size += partSize + (nonNullCount * 1); // 每个分片1字节标识
        }
        
        // 计算载荷标志大小
        if (payloadFlags != 0) {
            size += CodedOutputByteBufferNano.computeEnumSize(3, payloadFlags);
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
    public AvpPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    payloadData = input.readBytes();
                    break;
                case 18:
                    // Counts how many field-2 records follow back to back from here, so the array
                    // grows only once. The count is taken without consuming the input.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int currentLength = payloadParts == null ? 0 : payloadParts.length;
                    // New strings go after the existing ones, so merging twice concatenates the
                    // two lists.
                    String[] newParts = new String[currentLength + arrayLength];
                    
                    if (currentLength != 0) {
                        System.arraycopy(payloadParts, 0, newParts, 0, currentLength);
                    }
                    
                    // Reads all but the last string, and reads the tag after each one. The final
                    // string is read without its following tag, so the outer loop's readTag sees
                    // that tag. With one part already held and three incoming, the array grows to
                    // four and slots 1, 2 and 3 are filled.
                    int index = currentLength;
                    while (index < newParts.length - 1) {
                        newParts[index] = input.readString();
                        input.readTag();
                        index++;
                    }
                    
                    newParts[index] = input.readString();
                    payloadParts = newParts;
                    break;
                case 24:
                    // The flag is stored exactly as read; no range check is made here.
                    payloadFlags = input.readEnum();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }
}
