/*
 * Lazily created singleton whose getProtoClass reads a static, thread-safe map from uri to
 * IGmProtocol class. GmSvcCore uses it as a fallback when no class named after the uri can be
 * loaded.
 */
package com.garvato.business.ent.gamevoice;

import com.garvato.business.ent.protos.IGmProtocol;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GmProtocolRegistry {

    private static GmProtocolRegistry instance;
    private static Map<String, Class<? extends IGmProtocol>> classRegistry = new ConcurrentHashMap<>();
    private Map<String, Class<? extends IGmProtocol>> instanceRegistry = new ConcurrentHashMap<>();

    private GmProtocolRegistry() {
    }

    public static GmProtocolRegistry getInstance() {
        // Double-checked creation: the lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (GmProtocolRegistry.class) {
                if (instance == null) {
                    instance = new GmProtocolRegistry();
                }
            }
        }
        return instance;
    }

    public Class<? extends IGmProtocol> getProtoClass(String uri) {
        // Returns null for an unregistered uri. The map is static, so every instance shares it.
        return classRegistry.get(uri);
    }

    public void registerProtos(Class<? extends IGmProtocol>... protos) {

    }
}
