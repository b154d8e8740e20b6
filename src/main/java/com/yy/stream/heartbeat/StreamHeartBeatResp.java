/*
 * Defines the heartbeat response, a server timestamp plus a result code, serialized through the
 * protobuf nano runtime in the same way as the request: fields still at their default are omitted
 * by writeTo and computeSerializedSize, and readFrom fills fields from tags until end of input.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * <pre>
 * 心跳响应
 * </pre>
 */
public final class StreamHeartBeatResp extends MessageNano {
    /**
     * <pre>
     * 服务端时间戳
     * </pre>
     */
    public long timestamp;
    /**
     * <pre>
     * 结果码
     * </pre>
     */
    public int code;

    public StreamHeartBeatResp() {
        clear();
    }

    /**
     * Setting cachedSize to -1 makes the next size request recompute instead of returning a stale
     * value.
     */
    public StreamHeartBeatResp clear() {
        timestamp = 0L;
        code = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public java.lang.String toString() {
        java.lang.String text = super.toString();
        return text == null || text.isEmpty() ? "StreamHeartBeatResp" : text;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        // code goes out as an enum varint under field 2, and a 0 code is not written at all.
        if (code != 0) {
            output.writeEnum(2, code);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must stay in step with writeTo, as both emit field 1 only when non-zero and field 2 only
        // when non-zero.
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeEnumSize(2, code);
        }
        return size;
    }

    public StreamHeartBeatResp readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        while (true) {
            // Tag 8 is field 1 (timestamp) and tag 16 is field 2 (code), both varints, and 0 marks
            // end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    timestamp = input.readInt64();
                    break;
                }
                case 16: {
                    // Only 0, 400 to 404, 500, 503 and 504 are stored. Other values are read and
                    // dropped, leaving code unchanged.
                    int value = input.readEnum();
                    switch (value) {
                        case 0:
                        case 500:
                        case 503:
                        case 504:
                        case 400:
                        case 401:
                        case 402:
                        case 403:
                        case 404: {
                            this.code = value;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
        // Delegates to readFrom without clearing, so fields absent from the input keep their
        // values.
        return readFrom(input);
    }

}
