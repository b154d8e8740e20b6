package com.yy.pushsvc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the push wire messages. Fields are written and read in sequence, little-endian, with no
 * tags: int 4 bytes, int64 8, short 2, bool 1; bytes and string16 carry a 2-byte length, string32 a
 * 4-byte length; a collection or map carries a 4-byte count. The type is the server's message type,
 * used by the tcp layer, and is not part of the body.
 */
public class Marshallable {
    private static final int INIT_SIZE = 256;

    protected ByteBuffer mBuffer;
    private int mType;

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void marshallInit() {
        mBuffer = ByteBuffer.allocate(INIT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
    }

    public byte[] marshall() {
        if (mBuffer == null) {
            marshallInit();
        }
        byte[] out = new byte[mBuffer.position()];
        System.arraycopy(mBuffer.array(), 0, out, 0, out.length);
        return out;
    }

    /** Writes into the buffer of an enclosing message; subclasses push their fields after this. */
    public void marshall(ByteBuffer bb) {
        mBuffer = bb;
    }

    public void unmarshall(byte[] data) {
        mBuffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unmarshall(ByteBuffer bb) {
        mBuffer = bb;
    }

    public boolean hasRemainingBuffer() {
        return mBuffer != null && mBuffer.hasRemaining();
    }

    private void ensure(int more) {
        if (mBuffer == null) {
            marshallInit();
        }
        if (mBuffer.remaining() >= more) {
            return;
        }
        int size = Math.max(mBuffer.capacity() * 2, mBuffer.position() + more);
        ByteBuffer bigger = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        mBuffer.flip();
        bigger.put(mBuffer);
        mBuffer = bigger;
    }

    public void pushBool(boolean val) {
        ensure(1);
        mBuffer.put((byte) (val ? 1 : 0));
    }

    public void pushShort(short val) {
        ensure(2);
        mBuffer.putShort(val);
    }

    public void pushInt(int val) {
        ensure(4);
        mBuffer.putInt(val);
    }

    public void pushInt64(long val) {
        ensure(8);
        mBuffer.putLong(val);
    }

    public void pushBytes(byte[] val) {
        if (val == null) {
            val = new byte[0];
        }
        ensure(2 + val.length);
        mBuffer.putShort((short) val.length);
        mBuffer.put(val);
    }

    public void pushBytes32(byte[] val) {
        if (val == null) {
            val = new byte[0];
        }
        ensure(4 + val.length);
        mBuffer.putInt(val.length);
        mBuffer.put(val);
    }

    public void pushString16(String val) {
        pushBytes(val == null ? null : val.getBytes(Charset.forName("utf-8")));
    }

    public void pushString32(String val) {
        pushBytes32(val == null ? null : val.getBytes(Charset.forName("utf-8")));
    }

    public void pushMarshallable(Marshallable val) {
        ensure(0);
        val.marshall(mBuffer);
        mBuffer = val.mBuffer;
    }

    private void pushElem(Object elem, Class<?> clazz) {
        if (clazz == Integer.class) {
            pushInt((Integer) elem);
        } else if (clazz == Long.class) {
            pushInt64((Long) elem);
        } else if (clazz == Short.class) {
            pushShort((Short) elem);
        } else if (clazz == Boolean.class) {
            pushBool((Boolean) elem);
        } else if (clazz == String.class) {
            pushString16((String) elem);
        } else if (clazz == byte[].class) {
            pushBytes((byte[]) elem);
        } else if (Marshallable.class.isAssignableFrom(clazz)) {
            pushMarshallable((Marshallable) elem);
        } else {
            throw new IllegalArgumentException("unsupported type " + clazz);
        }
    }

    public <T> void pushCollection(Collection<T> data, Class<T> elemClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (T elem : data) {
            pushElem(elem, elemClass);
        }
    }

    public <K, V> void pushMap(Map<K, V> data, Class<V> valueClass) {
        if (data == null) {
            pushInt(0);
            return;
        }
        pushInt(data.size());
        for (Map.Entry<K, V> e : data.entrySet()) {
            pushElem(e.getKey(), e.getKey().getClass());
            pushElem(e.getValue(), valueClass);
        }
    }

    public boolean popBool() {
        return mBuffer.get() == 1;
    }

    public short popShort() {
        return mBuffer.getShort();
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popInt64() {
        return mBuffer.getLong();
    }

    public byte[] popBytes() {
        int len = mBuffer.getShort() & 0xFFFF;
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public byte[] popBytes32() {
        int len = mBuffer.getInt();
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public String popString16() {
        return popString16("utf-8");
    }

    public String popString16(String charset) {
        return new String(popBytes(), Charset.forName(charset));
    }

    public String popString32(String charset) {
        return new String(popBytes32(), Charset.forName(charset));
    }

    @SuppressWarnings("unchecked")
    private <T> T popElem(Class<T> clazz) {
        Object val;
        if (clazz == Integer.class) {
            val = popInt();
        } else if (clazz == Long.class) {
            val = popInt64();
        } else if (clazz == Short.class) {
            val = popShort();
        } else if (clazz == Boolean.class) {
            val = popBool();
        } else if (clazz == String.class) {
            val = popString16("utf-8");
        } else if (clazz == byte[].class) {
            val = popBytes();
        } else if (Marshallable.class.isAssignableFrom(clazz)) {
            try {
                Marshallable m = (Marshallable) clazz.newInstance();
                m.unmarshall(mBuffer);
                val = m;
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot create " + clazz, e);
            }
        } else {
            throw new IllegalArgumentException("unsupported type " + clazz);
        }
        return (T) val;
    }

    public <T, C extends Collection<T>> C popCollection(C out, Class<T> elemClass) {
        int n = popInt();
        for (int i = 0; i < n; i++) {
            out.add(popElem(elemClass));
        }
        return out;
    }

    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        Map<K, V> out = new TreeMap<K, V>();
        int n = popInt();
        for (int i = 0; i < n; i++) {
            K k = popElem(keyClass);
            out.put(k, popElem(valueClass));
        }
        return out;
    }
}
