package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

/**
 * Reads what MarshalContainer wrote into the given collection or map.
 */
public class UnmarshalContainer {

    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> map) {
        long count = unpack.popUint32().longValue();
        for (long i = 0; i < count; i++) {
            String key = unpack.popString();
            map.put(key, unpack.popString());
        }
    }

    public static void unmarshalMapUint16String(Unpack unpack, Map<Uint16, String> map) {
        long count = unpack.popUint32().longValue();
        for (long i = 0; i < count; i++) {
            Uint16 key = unpack.popUint16();
            map.put(key, unpack.popString());
        }
    }

    /** Reads count elements, each made with the class's no-argument constructor. */
    public static <T extends Marshallable> void unmarshalColMarshallable(Unpack unpack, Collection<T> values,
                                                                         Class<T> clazz) {
        long count = unpack.popUint32().longValue();
        for (long i = 0; i < count; i++) {
            try {
                T value = clazz.getDeclaredConstructor().newInstance();
                value.unmarshall(unpack);
                values.add(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
        }
    }
}
