/*
 * Holds fourteen numeric fields of one parameter record and converts them to and from the protobuf
 * nano wire format. clear() sets every field to zero. writeTo and computeSerializedSize walk the
 * same fields in field-number order and skip any field that is zero. mergeFrom reads tags until
 * the input ends and overwrites a field each time its tag appears. Because zero values are never
 * written, a field set to 0 reads back the same as a field that was never set. writeTo and
 * computeSerializedSize must keep the same fields and conditions, since an enclosing message
 * writes the computed size as this message's length prefix.
 */
package com.yy.channel.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * AVP参数消息
 */
public final class AvpParameter extends MessageNano {
    /**
     * Field 1 on the wire. Every int field here is a varint, so a negative value takes ten bytes
     * plus its tag byte.
     */
    public int paramType;
    public int paramFlags;
    public int vendorId;
    public int paramLength;
    public int paramIndex;
    /**
     * Field 6 is the only 64-bit value in the message; it is written with writeInt64 and read with
     * readInt64.
     */
    public long timestamp;
    public int paramStatus;
    public int paramPriority;
    public int paramCount;
    public int paramOffset;
    /**
     * Field 11 is written and read as an enum, but on the wire that is the same varint as the int
     * fields, so any int value round-trips unchanged.
     */
    public int paramEncoding;
    public int paramMode;
    public int paramLevel;
    public int paramExtra;

    /**
     * 构造函数，初始化AVP参数对象
     */
    public AvpParameter() {
        // Starting from clear() makes a new instance hold the same values as a decoded empty
        // message.
        clear();
    }

    /**
     * 清空所有字段，重置为默认值
     * 
     * @return 当前对象
     */
    public AvpParameter clear() {
        paramType = 0;
        paramFlags = 0;
        vendorId = 0;
        paramLength = 0;
        paramIndex = 0;
        timestamp = 0L;
        paramStatus = 0;
        paramPriority = 0;
        paramCount = 0;
        paramOffset = 0;
        paramEncoding = 0;
        paramMode = 0;
        paramLevel = 0;
        paramExtra = 0;
        // Marks the cached serialized size as not computed, so the next size query recomputes it
        // from the reset fields.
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
        // Falls back to the class name when the base printer yields null or nothing.
        String result = super.toString();
        return (result == null || result.isEmpty()) ? "AvpParameter" : result;
    }

    /**
     * 将对象序列化到输出流
     * 
     * @param output 输出流
     * @throws IOException IO异常
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is never written. For example, paramType = 5 emits tag byte 8
        // and then value byte 5, two bytes in all.
        if (paramType != 0) {
            output.writeInt32(1, paramType);
        }
        
        if (paramFlags != 0) {
            output.writeInt32(2, paramFlags);
        }
        
        if (vendorId != 0) {
            output.writeInt32(3, vendorId);
        }
        
        if (paramLength != 0) {
            output.writeInt32(4, paramLength);
        }
        
        if (paramIndex != 0) {
            output.writeInt32(5, paramIndex);
        }
        
        // A timestamp of 1,000,000 lies between 2^14 and 2^21, so it needs three varint bytes and
        // four bytes with its tag.
        if (timestamp != 0L) {
            output.writeInt64(6, timestamp);
        }
        
        if (paramStatus != 0) {
            output.writeInt32(7, paramStatus);
        }
        
        if (paramPriority != 0) {
            output.writeInt32(8, paramPriority);
        }
        
        if (paramCount != 0) {
            output.writeInt32(9, paramCount);
        }
        
        if (paramOffset != 0) {
            output.writeInt32(10, paramOffset);
        }
        
        if (paramEncoding != 0) {
            output.writeEnum(11, paramEncoding);
        }
        
        if (paramMode != 0) {
            output.writeInt32(12, paramMode);
        }
        
        if (paramLevel != 0) {
            output.writeInt32(13, paramLevel);
        }
        
        if (paramExtra != 0) {
            output.writeInt32(14, paramExtra);
        }
        
        // Unknown fields kept by the base class are written after the known ones.
        super.writeTo(output);
    }

    /**
     * 计算对象序列化后的字节大小
     * 
     * @return 字节大小
     */
    @Override
    protected int computeSerializedSize() {
        // Each size term below must match the write in writeTo under the same condition, or an
        // enclosing message would write a wrong length prefix before these bytes.
        int size = super.computeSerializedSize();
        
        if (paramType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, paramType);
        }
        
        if (paramFlags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, paramFlags);
        }
        
        if (vendorId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, vendorId);
        }
        
        if (paramLength != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, paramLength);
        }
        
        if (paramIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, paramIndex);
        }
        
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
        }
        
        if (paramStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, paramStatus);
        }
        
        if (paramPriority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, paramPriority);
        }
        
        if (paramCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, paramCount);
        }
        
        if (paramOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, paramOffset);
        }
        
        if (paramEncoding != 0) {
            size += CodedOutputByteBufferNano.computeEnumSize(11, paramEncoding);
        }
        
        if (paramMode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, paramMode);
        }
        
        if (paramLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, paramLevel);
        }
        
        if (paramExtra != 0) {
            // Field 14 still fits a one-byte tag, because 14 << 3 = 112 is below 128. Field
            // numbers from 16 upward would need two tag bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(14, paramExtra);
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
    public AvpParameter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // A tag is the field number shifted left by three, ORed with the wire type. Every field
        // here is a varint (type 0), so field 1 is tag 8, field 2 is 16, and so on up to field 14
        // at 112.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of the input, which ends the merge and keeps the
                // fields read so far.
                case 0:
                    return this;
                case 8:
                    // A repeated tag overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    paramType = input.readInt32();
                    break;
                case 16:
                    paramFlags = input.readInt32();
                    break;
                case 24:
                    vendorId = input.readInt32();
                    break;
                case 32:
                    paramLength = input.readInt32();
                    break;
                case 40:
                    paramIndex = input.readInt32();
                    break;
                case 48:
                    timestamp = input.readInt64();
                    break;
                case 56:
                    paramStatus = input.readInt32();
                    break;
                case 64:
                    paramPriority = input.readInt32();
                    break;
                case 72:
                    paramCount = input.readInt32();
                    break;
                case 80:
                    paramOffset = input.readInt32();
                    break;
                case 88:
                    paramEncoding = input.readEnum();
                    break;
                case 96:
                    paramMode = input.readInt32();
                    break;
                case 104:
                    paramLevel = input.readInt32();
                    break;
                case 112:
                    paramExtra = input.readInt32();
                    break;
                default:
                    // Unknown tags are skipped. parseUnknownField returns false on an end-group
                    // tag, which also stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
