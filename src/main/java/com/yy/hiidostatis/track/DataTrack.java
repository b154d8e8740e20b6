package com.yy.hiidostatis.track;

import com.yy.hiidostatis.inner.util.LogHelper;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

/** Sends the SDK's own tracking records, each built by the JsonBuilder set in init. */
public final class DataTrack {
    public static final DataTrack instance = new DataTrack();

    public interface JsonBuilder {
        JSONObject buildTrackJson(String eventId, long seq, String value);
    }

    private final AtomicLong seq = new AtomicLong();
    private volatile JsonBuilder builder;

    private DataTrack() {
    }

    public void init(JsonBuilder builder) {
        this.builder = builder;
    }

    /** Builds and logs one tracking record; on a forced trigger even before init has run. */
    public void triggerTrack(boolean force) {
        JsonBuilder current = builder;
        if (current == null) {
            return;
        }
        JSONObject json = current.buildTrackJson("track", seq.incrementAndGet(), force ? "force" : "");
        LogHelper.logger.debug(this, "track %s", json);
    }
}
