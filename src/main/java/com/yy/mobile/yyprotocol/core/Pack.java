package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes protocol fields, little-endian: integers in their width, a boolean as one byte, a string
 * as its UTF-8 bytes after a Uint16 length, a byte array after a Uint32 length. Unpack reads them
 * back in the same order.
 */
public class Pack {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Pack putLE(long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
        return this;
    }

    public Pack push(Uint8 value) {
        return putLE(value.longValue(), 1);
    }

    public Pack push(Uint16 value) {
        return putLE(value.longValue(), 2);
    }

    public Pack push(Uint32 value) {
        return putLE(value.longValue(), 4);
    }

    public Pack push(Uint64 value) {
        return putLE(value.longValue(), 8);
    }

    public Pack push(Int64 value) {
        return putLE(value.longValue(), 8);
    }

    public Pack push(boolean value) {
        return putLE(value ? 1 : 0, 1);
    }

    public Pack push(String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        putLE(bytes.length, 2);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public Pack push(byte[] value) {
        byte[] bytes = value == null ? new byte[0] : value;
        putLE(bytes.length, 4);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    /** String bytes after a Uint32 length (the same layout as push(byte[])). */
    public Pack pushString32(byte[] value) {
        return push(value);
    }

    /** Overwrites the four bytes at offset with value, little-endian, e.g. a length written first as 0. */
    public Pack replaceUint32(int offset, Uint32 value) {
        byte[] bytes = out.toByteArray();
        long v = value.longValue();
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (v >>> (8 * i));
        }
        out.reset();
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public Pack push(Marshallable value) {
        value.marshall(this);
        return this;
    }

    public int size() {
        return out.size();
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }
}
