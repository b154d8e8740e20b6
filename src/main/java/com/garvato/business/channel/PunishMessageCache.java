/*
 * Holds one process-wide LRU store of punish messages keyed by a Long and capped at 200 entries.
 * It sits behind a lazily created singleton, and clearCache empties it.
 */
package com.garvato.business.channel;

import android.util.LruCache;

public class PunishMessageCache {
    private static volatile PunishMessageCache instance = null;
    private MessageLruCache cache = new MessageLruCache(200);
    private class MessageLruCache extends LruCache<Long, PunishMessage> {
        public MessageLruCache(int maxSize) {
            super(maxSize);
        }

        /**
         * Every entry counts as 1, so the 200 given to the constructor is an entry count. Adding a
         * 201st entry evicts the least recently used one.
         */
        @Override
        protected int sizeOf(Long key, PunishMessage value) {
            return 1;
        }
    }

    public static class PunishMessage {
        public long timeStamp;
        public long uid;
        public int punishRatio = 1;

        @Override
        public String toString() {
            return "Message{" +
                    "timeStamp=" + timeStamp +
                    ", uid=" + uid +
                    ", punishRatio=" + punishRatio +
                    '}';
        }
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static PunishMessageCache getInstance() {
        if (instance == null) {
            synchronized (PunishMessageCache.class) {
                if (instance == null) {
                    instance = new PunishMessageCache();
                }
            }
        }
        return instance;
    }


    public void clearCache() {
        cache.evictAll();
    }
}
