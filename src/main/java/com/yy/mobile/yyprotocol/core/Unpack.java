package com.yy.mobile.yyprotocol.core;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the fields a Pack wrote, in the same order. Reading past the end throws
 * UnpackException.
 */
public class Unpack {

    private final byte[] data;
    private int pos;

    public Unpack(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public Unpack(byte[] data, int offset, int length) {
        this.data = Arrays.copyOfRange(data, offset, offset + length);
    }

    private long getLE(int bytes) {
        if (pos + bytes > data.length) {
            throw new UnpackException("need " + bytes + " bytes at " + pos + " of " + data.length);
        }
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value |= (long) (data[pos + i] & 0xFF) << (8 * i);
        }
        pos += bytes;
        return value;
    }

    public Uint8 popUint8() {
        return new Uint8(getLE(1));
    }

    public Uint16 popUint16() {
        return new Uint16(getLE(2));
    }

    public Uint32 popUint32() {
        return new Uint32(getLE(4));
    }

    public Uint64 popUint64() {
        return new Uint64(getLE(8));
    }

    public Int64 popInt64() {
        return new Int64(getLE(8));
    }

    public boolean popBoolean() {
        return getLE(1) != 0;
    }

    public String popString() {
        int length = (int) getLE(2);
        return new String(take(length), StandardCharsets.UTF_8);
    }

    public byte[] popBytes() {
        int length = (int) getLE(4);
        return take(length);
    }

    /** A UTF-8 string after a Uint32 length, as Pack.pushString32 writes it. */
    public String popString32() {
        return new String(popBytes(), StandardCharsets.UTF_8);
    }

    public <T extends Marshallable> T popMarshallable(T value) {
        value.unmarshall(this);
        return value;
    }

    private byte[] take(int length) {
        if (length < 0 || pos + length > data.length) {
            throw new UnpackException("need " + length + " bytes at " + pos + " of " + data.length);
        }
        byte[] out = Arrays.copyOfRange(data, pos, pos + length);
        pos += length;
        return out;
    }

    /** The bytes not read yet. */
    public int size() {
        return data.length - pos;
    }

    @Override
    public String toString() {
        return "Unpack{pos=" + pos + ", size=" + data.length + "}";
    }
}
