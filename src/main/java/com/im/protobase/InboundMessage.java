package com.im.protobase;

import java.util.Collection;
import java.util.Map;

/**
 * A message of the IM message module read from its body: getSubId is the module, getMainId the
 * message within it.
 */
public abstract class InboundMessage extends Marshallable implements ProtoPacket {

    public abstract int getMainId();

    public abstract int getSubId();

    @Override
    public int getModuleId() {
        return getSubId();
    }

    @Override
    public int getEventId() {
        return getMainId();
    }

    public void decode(byte[] data) {
        wrap(data);
    }

    public int readInt() { return popInt(); }

    public long readLong() { return popLong(); }

    public byte readByte() { return popByte(); }

    public boolean readBoolean() { return popBool(); }

    public String readString() { return popString("utf-8"); }

    public String readString(String charset) { return popString(charset); }

    /** A string with an int length prefix. */
    public String readEncodedString(String charset) { return popString(ELenType.E_INT, charset); }

    public String readLongString(String charset) { return popString(ELenType.E_INT, charset); }

    public String readText() { return popString(ELenType.E_INT, "utf-8"); }

    public String readText(String charset) { return popString(ELenType.E_INT, charset); }

    public <T> T readObject(Class<T> type) {
        return popElement(type, ELenType.E_SHORT, "utf-8");
    }

    @SuppressWarnings("rawtypes")
    public <T, C extends Collection<T>> C readCollection(Class<? extends Collection> collectionClass, Class<T> elemClass) {
        return popCollection(collectionClass, elemClass);
    }

    @SuppressWarnings("rawtypes")
    public <T, C extends Collection<T>> C readList(Class<? extends Collection> collectionClass, Class<T> elemClass) {
        return popCollection(collectionClass, elemClass);
    }

    public <K, V> Map<K, V> readMap(Class<K> keyClass, Class<V> valueClass) {
        return popMap(keyClass, valueClass);
    }

    public <K, V> Map<K, V> readMap(Class<K> keyClass, ELenType keyLen, String keyCharset,
                                    Class<V> valueClass, ELenType valueLen, String valueCharset) {
        return popMap(keyClass, keyLen, keyCharset, valueClass, valueLen, valueCharset);
    }
}
