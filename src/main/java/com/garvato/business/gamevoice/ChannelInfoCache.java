/*
 * Keeps channel info objects in a static two-level map, keyed first by top sid and then by sub
 * sid, and creates an inner map the first time a top sid is seen.
 */
package com.garvato.business.gamevoice;

import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import java.util.HashMap;

public class ChannelInfoCache {

    private static ChannelInfoCache instance = new ChannelInfoCache();
    private static HashMap<String, HashMap<String, MobileChannelInfo>> cache = new HashMap<>();

    private ChannelInfoCache() {
    }

    public static ChannelInfoCache getInstance() {
        return instance;
    }

    /**
     * 缓存频道信息
     */
    public void cacheChannelInfo(MobileChannelInfo info) {
        // A later info with the same top and sub ids replaces the earlier one in the inner map.
        HashMap<String, MobileChannelInfo> subCache = cache.get(info.topSid);
        if (subCache != null) {
            subCache.put(info.subSid, info);
        } else {
            subCache = new HashMap<>();
            cache.put(info.topSid, subCache);
            subCache.put(info.subSid, info);
        }
    }
}
