package com.im.outlet.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last channel info received for each user, by uid, for the whole process.
 */
public class ChannelInfoCache {
    private static final Map<Long, Object> sMap = new ConcurrentHashMap<Long, Object>();

    public static Map<Long, Object> getMap() {
        return sMap;
    }
}
