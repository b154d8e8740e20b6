package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

/**
 * Writes collections and maps: a Uint32 count, then each element (each key before its value).
 */
public class MarshalContainer {

    public static void marshalColUint64(Pack pack, Collection<Uint64> values) {
        pack.push(new Uint32(values == null ? 0 : values.size()));
        if (values != null) {
            for (Uint64 v : values) {
                pack.push(v);
            }
        }
    }

    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        pack.push(new Uint32(map == null ? 0 : map.size()));
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                pack.push(e.getKey()).push(e.getValue());
            }
        }
    }

    public static void marshalMapUint16String(Pack pack, Map<Uint16, String> map) {
        pack.push(new Uint32(map == null ? 0 : map.size()));
        if (map != null) {
            for (Map.Entry<Uint16, String> e : map.entrySet()) {
                pack.push(e.getKey()).push(e.getValue());
            }
        }
    }
}
