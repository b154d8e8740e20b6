/*
 * Keeps a static map from each protocol's uri to its class, filled by registerProtocols.
 */
package com.garvato.business.jsonp;

import com.yy.mobile.util.log.MLog;

import java.util.HashMap;

public class JsonpProtocolRegistry {

    private static HashMap<String, Class<? extends JsonpProtocol>> registry = new HashMap<>();

    /**
     * Each class is instantiated through its no-argument constructor only to read getUri. A later
     * class with the same uri replaces the earlier entry, and classes that fail to instantiate are
     * logged and skipped without stopping the rest.
     */
    public static void registerProtocols(Class<? extends JsonpProtocol>... cls) {
        if (cls != null) {
            JsonpProtocol object;
            for (Class<? extends JsonpProtocol> cl : cls) {
                try {
                    object = cl.newInstance();
                    if (object != null) {
                        String key = object.getUri();
                        MLog.debug("EntJSONPProtocolsMapper", "add " + cl.getName() + ", uri = " + key);
                        registry.put(key, cl);
                    }
                } catch (Exception e) {
                    MLog.debug("EntJSONPProtocolsMapper", e.toString());
                }
            }
        }
    }

}
