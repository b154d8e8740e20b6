package com.yy.yylivekit.services.core;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The body of a service request, written in the little-endian layout {@link PackBuffer} reads:
 * strings with a 16-bit length prefix. A body or payload set at once replaces what was written.
 */
public class OpRequest {
    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void push(Uint32 value) {
        writeLittleEndian(value.intValue(), 4);
    }

    public void push(Uint16 value) {
        writeLittleEndian(value.intValue(), 2);
    }

    public void push(String value) {
        writeString(value);
    }

    public void writeInt64(Int64 value) {
        writeLittleEndian(value.longValue(), 8);
    }

    public void writeUint16(Uint16 value) {
        push(value);
    }

    /**
     * A 16-bit length, then the bytes.
     */
    public void writeBytes(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        writeLittleEndian(bytes.length, 2);
        out.write(bytes, 0, bytes.length);
    }

    public void writeString(String value) {
        byte[] bytes;
        try {
            bytes = (value == null ? "" : value).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            bytes = new byte[0];
        }
        writeLittleEndian(bytes.length, 2);
        out.write(bytes, 0, bytes.length);
    }

    public void setBody(byte[] body) {
        out = new ByteArrayOutputStream();
        if (body != null) {
            out.write(body, 0, body.length);
        }
    }

    public void setPayload(byte[] payload) {
        setBody(payload);
    }

    public void setData(byte[] data) {
        setBody(data);
    }

    public byte[] toByteArray() {
        return toBytes();
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }

    private void writeLittleEndian(long value, int size) {
        ByteBuffer buf = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        buf.putLong(value);
        out.write(buf.array(), 0, size);
    }
}
