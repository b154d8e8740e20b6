/*
 * Stand-in for the video player SDK's decoder side (com.yy.videoplayer.decoder), which ships with
 * its native libraries and is served by no registry. Only the members the tree calls.
 */
package com.yy.videoplayer.decoder;

import java.util.HashMap;

/**
 * Collects the times of the events on the way from a stream's first packet to its first shown
 * frame, and the decode and frame errors, for the live view statistics.
 */
public class ViewLiveStatManager {
    private static final ViewLiveStatManager instance = new ViewLiveStatManager();
    private final HashMap<String, Object> events = new HashMap<String, Object>();
    private ISetThreadToPool threadPool;

    /**
     * Size of the first frame of a stream.
     */
    public static class StatVideoHeaderInfo {
        public final int width;
        public final int height;

        public StatVideoHeaderInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public static ViewLiveStatManager getInstace() {
        return instance;
    }

    public void setISetThreadToPool(ISetThreadToPool pool) {
        threadPool = pool;
    }

    public synchronized void notifyEventTime(int stage, int event) {
        events.put("event_" + stage + "_" + event, System.currentTimeMillis());
    }

    public synchronized void notifyEventTime(int stage, int event, StatVideoHeaderInfo header) {
        events.put("event_" + stage + "_" + event, System.currentTimeMillis());
        events.put("video_header", header.toString());
    }

    public synchronized void reportDecError(int error) {
        events.put("dec_error", error);
    }

    public synchronized void reportFrameEvent(int event) {
        events.put("frame_event", event);
    }

    /**
     * The figures collected so far, by name.
     */
    public synchronized HashMap<String, Object> getLiveStatContent() {
        return new HashMap<String, Object>(events);
    }

    public synchronized void clear() {
        events.clear();
    }
}
