package com.duowan.mobile.mediaproxy;

import com.norletix.video.YYPowerService;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-process figures added to the video statistics: the decoder used for each stream and the
 * power state of the device.
 */
public class VideoHiidoStatInfo {
    private static final VideoHiidoStatInfo instance = new VideoHiidoStatInfo();
    private final Map<Long, Integer> decoderIds = new HashMap<Long, Integer>();
    private volatile YYPowerService powerService;

    public static VideoHiidoStatInfo getInstance() {
        return instance;
    }

    public void setYYPowerService(YYPowerService service) {
        powerService = service;
    }

    public synchronized void putVideoDecodeIdToStat(long streamId, int decoderId) {
        decoderIds.put(streamId, decoderId);
    }
}
