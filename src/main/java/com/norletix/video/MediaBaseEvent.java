package com.norletix.video;

import com.bratevik.base.HPMarshaller;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the media events in {@link MediaEvent} and {@link MediaVideoMsg}: a marshalled payload
 * tagged with its event type code ({@link MediaEvent.evtType}), which each subclass sets in its
 * constructor.
 */
public class MediaBaseEvent extends HPMarshaller {
    public int mEvtType;

    /**
     * A string with a 32-bit length prefix, UTF-8.
     */
    public String popString32() {
        try {
            return new String(popBytes32(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A map as pushMap writes it: a 32-bit count, then each key and value; strings carry a
     * 16-bit length.
     */
    public <K, V> Map<K, V> popMap(Class<K> keyClass, Class<V> valueClass) {
        int count = popInt();
        Map<K, V> map = new HashMap<K, V>();
        for (int i = 0; i < count; i++) {
            K key = popElement(keyClass);
            map.put(key, popElement(valueClass));
        }
        return map;
    }

    private <T> T popElement(Class<T> type) {
        Object value;
        if (type == Integer.class) {
            value = popInt();
        } else if (type == Long.class) {
            value = popInt64();
        } else if (type == Short.class) {
            value = popShort();
        } else if (type == Byte.class) {
            value = popByte();
        } else if (type == Boolean.class) {
            value = popBool();
        } else if (type == String.class) {
            value = popString16UTF8();
        } else if (type == byte[].class) {
            value = popBytes();
        } else {
            throw new IllegalArgumentException("cannot pop " + type);
        }
        return type.cast(value);
    }
}
