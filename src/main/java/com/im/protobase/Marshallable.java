package com.im.protobase;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Little-endian wire codec shared by the IM protocol messages. Fields are pushed into a growing
 * buffer and popped from the buffer being read; strings and byte arrays carry a length prefix,
 * collections and maps an int count. A nested Marshallable reads and writes in the same buffer.
 */
public class Marshallable {

    /** The length prefix written before a string or byte array. */
    public enum ELenType { E_NONE, E_BYTE, E_SHORT, E_INT }

    protected ByteBuffer buffer;

    public Marshallable() {
        buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Pushes go into out from here on; fields pushed before are copied into it first, so a
     * message may push its fields before or after calling this.
     */
    public void marshall(ByteBuffer out) {
        if (out != null && out != buffer) {
            ByteBuffer pushed = buffer.duplicate();
            pushed.flip();
            out.order(ByteOrder.LITTLE_ENDIAN);
            buffer = out;
            need(pushed.remaining());
            buffer.put(pushed);
        }
    }

    /** Reads the fields from data at its position, which moves past them. */
    public void unmarshall(ByteBuffer data) {
        buffer = data.order(ByteOrder.LITTLE_ENDIAN);
    }

    /** The bytes pushed so far. */
    protected byte[] toBytes() {
        byte[] out = new byte[buffer.position()];
        ByteBuffer copy = buffer.duplicate();
        copy.flip();
        copy.get(out);
        return out;
    }

    protected void wrap(byte[] data) {
        buffer = ByteBuffer.wrap(data == null ? new byte[0] : data).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void need(int n) {
        if (buffer.remaining() < n) {
            int size = Math.max(buffer.capacity() * 2, buffer.position() + n);
            ByteBuffer bigger = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    // ---- push

    public void pushByte(byte v) { need(1); buffer.put(v); }

    public void pushBool(Boolean v) { pushByte((byte) (v != null && v ? 1 : 0)); }

    public void pushShort(short v) { need(2); buffer.putShort(v); }

    public void pushInt(int v) { need(4); buffer.putInt(v); }

    public void pushInt(long v) { pushInt((int) v); }

    public void pushLong(long v) { need(8); buffer.putLong(v); }

    public void pushDouble(double v) { need(8); buffer.putDouble(v); }

    public void pushBytes(byte[] v) { pushBytes(v, ELenType.E_SHORT); }

    public void pushBytes32(byte[] v) { pushBytes(v, ELenType.E_INT); }

    protected void pushBytes(byte[] v, ELenType lenType) {
        if (v == null) {
            v = new byte[0];
        }
        switch (lenType) {
            case E_BYTE: pushByte((byte) v.length); break;
            case E_SHORT: pushShort((short) v.length); break;
            case E_INT: pushInt(v.length); break;
            default: break;
        }
        need(v.length);
        buffer.put(v);
    }

    public void pushString(String v) { pushString(v, ELenType.E_SHORT, "utf-8"); }

    protected void pushString(String v, ELenType lenType, String charset) {
        pushBytes(encodeString(v, charset), lenType);
    }

    public void pushMarshallable(Marshallable m) {
        m.buffer = buffer;
        m.marshall(buffer);
        buffer = m.buffer;
    }

    /** Pushes one element of a collection or map: a number, boolean, string, byte array or message. */
    protected void pushElement(Object v, ELenType lenType, String charset) {
        if (v instanceof Integer) pushInt((Integer) v);
        else if (v instanceof Long) pushLong((Long) v);
        else if (v instanceof Short) pushShort((Short) v);
        else if (v instanceof Byte) pushByte((Byte) v);
        else if (v instanceof Boolean) pushBool((Boolean) v);
        else if (v instanceof Double) pushDouble((Double) v);
        else if (v instanceof String) pushString((String) v, lenType, charset);
        else if (v instanceof byte[]) pushBytes((byte[]) v, lenType);
        else if (v instanceof Marshallable) pushMarshallable((Marshallable) v);
        else throw new IllegalArgumentException("cannot push " + v);
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (T each : data) {
            pushElement(each, ELenType.E_SHORT, "utf-8");
        }
    }

    /** Keys are ints on the wire. */
    public <V> void pushMap(Map<Integer, V> data, Class<V> valueClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (Map.Entry<Integer, V> e : data.entrySet()) {
            pushInt(e.getKey());
            pushElement(e.getValue(), ELenType.E_SHORT, "utf-8");
        }
    }

    // ---- pop

    public byte popByte() { return buffer.get(); }

    public boolean popBool() { return buffer.get() != 0; }

    public short popShort() { return buffer.getShort(); }

    public int popInt() { return buffer.getInt(); }

    public long popLong() { return buffer.getLong(); }

    public double popDouble() { return buffer.getDouble(); }

    public byte[] popBytes() { return popBytes(ELenType.E_SHORT); }

    protected byte[] popBytes(ELenType lenType) {
        int len;
        switch (lenType) {
            case E_BYTE: len = popByte() & 0xff; break;
            case E_SHORT: len = popShort() & 0xffff; break;
            case E_INT: len = popInt(); break;
            default: len = buffer.remaining(); break;
        }
        byte[] out = new byte[len];
        buffer.get(out);
        return out;
    }

    public String popString(String charset) { return popString(ELenType.E_SHORT, charset); }

    protected String popString(ELenType lenType, String charset) {
        return decodeString(popBytes(lenType), charset);
    }

    public <T extends Marshallable> T popMarshallable(Class<T> type) {
        T m = newInstance(type);
        m.unmarshall(buffer);
        return m;
    }

    /** Pops one element of the given class; see pushElement. */
    @SuppressWarnings("unchecked")
    protected <T> T popElement(Class<T> type, ELenType lenType, String charset) {
        Object v;
        if (type == Integer.class) v = popInt();
        else if (type == Long.class) v = popLong();
        else if (type == Short.class) v = popShort();
        else if (type == Byte.class) v = popByte();
        else if (type == Boolean.class) v = popBool();
        else if (type == Double.class) v = popDouble();
        else if (type == String.class) v = popString(lenType, charset);
        else if (type == byte[].class) v = popBytes(lenType);
        else if (Marshallable.class.isAssignableFrom(type)) v = popMarshallable((Class<? extends Marshallable>) type);
        else throw new IllegalArgumentException("cannot pop " + type);
        return (T) v;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, C extends Collection<T>> C popCollection(Class<? extends Collection> collectionClass, Class<T> elemClass) {
        Collection<T> out;
        if (collectionClass.isInterface()) {
            out = Set.class.isAssignableFrom(collectionClass) ? new HashSet<T>() : new ArrayList<T>();
        } else {
            out = (Collection<T>) newInstance(collectionClass);
        }
        int count = popInt();
        for (int i = 0; i < count; i++) {
            out.add(popElement(elemClass, ELenType.E_SHORT, "utf-8"));
        }
        return (C) out;
    }

    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        return popMap(keyClass, ELenType.E_SHORT, "utf-8", valueClass, ELenType.E_SHORT, "utf-8");
    }

    protected <K, V> Map<K, V> popMap(Class<K> keyClass, ELenType keyLen, String keyCharset,
                                      Class<V> valueClass, ELenType valueLen, String valueCharset) {
        Map<K, V> out = new TreeMap<K, V>();
        int count = popInt();
        for (int i = 0; i < count; i++) {
            K key = popElement(keyClass, keyLen, keyCharset);
            out.put(key, popElement(valueClass, valueLen, valueCharset));
        }
        return out;
    }

    public <T> T popObject(Class<T> type) {
        return popElement(type, ELenType.E_SHORT, "utf-8");
    }

    public <T extends Marshallable> T popMessage(Class<T> type) {
        return popMarshallable(type);
    }

    /** A string with an int length prefix. */
    public String popText(String charset) {
        return popString(ELenType.E_INT, charset);
    }

    public String popDefaultText() {
        return popText("utf-8");
    }

    public String popDefaultString() {
        return popString("utf-8");
    }

    // ---- helpers

    protected static byte[] encodeString(String v, String charset) {
        if (v == null) {
            return new byte[0];
        }
        try {
            return v.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            return v.getBytes();
        }
    }

    protected static String decodeString(byte[] v, String charset) {
        try {
            return new String(v, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(v);
        }
    }

    protected static <T> T newInstance(Class<T> type) {
        try {
            return type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
