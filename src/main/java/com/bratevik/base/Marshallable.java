package com.bratevik.base;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Map;

/**
 * Little-endian codec of the signal protocol. Fields are pushed into mBuffer, which grows as
 * needed, and popped from the buffer given to unmarshall. Strings and byte arrays carry a 16-bit
 * (or, for the 32 variants, a 32-bit) length; arrays and maps carry an int count.
 */
public class Marshallable {

    /** The length prefix written before a string or byte array. */
    public enum ELenType { E_NONE, E_SHORT, E_INT }

    protected ByteBuffer mBuffer;

    public Marshallable() {
        mBuffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The bytes pushed so far. */
    public byte[] marshall() {
        byte[] out = new byte[mBuffer.position()];
        ByteBuffer copy = mBuffer.duplicate();
        copy.flip();
        copy.get(out);
        return out;
    }

    /** Pushes go into buf from its position on. */
    public void marshall(ByteBuffer buf) {
        mBuffer = buf.order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unmarshall(byte[] buf) {
        mBuffer = ByteBuffer.wrap(buf == null ? new byte[0] : buf).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void need(int n) {
        if (mBuffer.remaining() < n) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(mBuffer.capacity() * 2, mBuffer.position() + n))
                    .order(ByteOrder.LITTLE_ENDIAN);
            mBuffer.flip();
            bigger.put(mBuffer);
            mBuffer = bigger;
        }
    }

    // ---- push

    public void pushByte(byte v) { need(1); mBuffer.put(v); }

    public void pushBool(Boolean v) { pushByte((byte) (v != null && v ? 1 : 0)); }

    public void pushShort(short v) { need(2); mBuffer.putShort(v); }

    public void pushInt(int v) { need(4); mBuffer.putInt(v); }

    /** The low 32 bits, as an unsigned int. */
    public void pushInt(long v) { pushInt((int) v); }

    public void pushInt64(long v) { need(8); mBuffer.putLong(v); }

    public void pushFloat(float v) { need(4); mBuffer.putFloat(v); }

    public void pushBytes(byte[] v) { pushBytes(v, ELenType.E_SHORT); }

    public void pushBytes32(byte[] v) { pushBytes(v, ELenType.E_INT); }

    protected void pushBytes(byte[] v, ELenType lenType) {
        if (v == null) {
            v = new byte[0];
        }
        if (lenType == ELenType.E_SHORT) {
            pushShort((short) v.length);
        } else if (lenType == ELenType.E_INT) {
            pushInt(v.length);
        }
        need(v.length);
        mBuffer.put(v);
    }

    public void pushString16(String v) { pushBytes(utf8(v)); }

    public void pushString(String v) { pushBytes(utf8(v)); }

    public void pushIntArray(int[] v) {
        pushInt(v == null ? 0 : v.length);
        if (v != null) for (int each : v) pushInt(each);
    }

    public void pushIntArray(long[] v) {
        pushInt(v == null ? 0 : v.length);
        if (v != null) for (long each : v) pushInt(each);
    }

    public void pushInt64Array(long[] v) {
        pushInt(v == null ? 0 : v.length);
        if (v != null) for (long each : v) pushInt64(each);
    }

    public void pushShortArray(short[] v) {
        pushInt(v == null ? 0 : v.length);
        if (v != null) for (short each : v) pushShort(each);
    }

    /** One element of a collection or map: a number, boolean, string or byte array. */
    protected void pushElement(Object v, ELenType lenType) {
        if (v instanceof Integer) pushInt((Integer) v);
        else if (v instanceof Long) pushInt64((Long) v);
        else if (v instanceof Short) pushShort((Short) v);
        else if (v instanceof Byte) pushByte((Byte) v);
        else if (v instanceof Boolean) pushBool((Boolean) v);
        else if (v instanceof Float) pushFloat((Float) v);
        else if (v instanceof String) pushBytes(utf8((String) v), lenType);
        else if (v instanceof byte[]) pushBytes((byte[]) v, lenType);
        else if (v instanceof Marshallable) {
            byte[] nested = ((Marshallable) v).marshall();
            need(nested.length);
            mBuffer.put(nested);
        } else throw new IllegalArgumentException("cannot push " + v);
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass, ELenType lenType) {
        pushInt(data == null ? 0 : data.size());
        if (data != null) for (T each : data) pushElement(each, lenType);
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass) {
        pushCollection(data, elemClass, ELenType.E_SHORT);
    }

    public void pushMap(Map<?, ?> data, Class<?> valueClass) {
        pushInt(data == null ? 0 : data.size());
        if (data != null) {
            for (Map.Entry<?, ?> e : data.entrySet()) {
                pushElement(e.getKey(), ELenType.E_SHORT);
                pushElement(e.getValue(), ELenType.E_SHORT);
            }
        }
    }

    // ---- pop

    public byte popByte() { return mBuffer.get(); }

    public boolean popBool() { return mBuffer.get() != 0; }

    public short popShort() { return mBuffer.getShort(); }

    public int popInt() { return mBuffer.getInt(); }

    /** An int read as unsigned. */
    public long popInt2Long() { return mBuffer.getInt() & 0xffffffffL; }

    public long popInt64() { return mBuffer.getLong(); }

    public byte[] popBytes() {
        byte[] out = new byte[popShort() & 0xffff];
        mBuffer.get(out);
        return out;
    }

    public byte[] popBytes32() {
        byte[] out = new byte[popInt()];
        mBuffer.get(out);
        return out;
    }

    /** A 16-bit length string in the platform charset. */
    public String popString16() { return new String(popBytes()); }

    public String popString16UTF8() {
        try {
            return new String(popBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public long[] popIntArray2Long() {
        long[] out = new long[popInt()];
        for (int i = 0; i < out.length; i++) out[i] = popInt2Long();
        return out;
    }

    protected static byte[] utf8(String v) {
        if (v == null) {
            return new byte[0];
        }
        try {
            return v.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return v.getBytes();
        }
    }
}
