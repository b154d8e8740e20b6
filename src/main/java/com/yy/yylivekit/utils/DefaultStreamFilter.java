/*
 * Reduces a set of stream descriptions to at most one entry per quality level. Entries are split
 * into two groups by encode value, 100 and 101. Within the 100 group the highest code rate wins
 * for each quality, and a 101 entry is used only for a quality that no 100 entry covers. Entries
 * with any other encode value are dropped.
 */
package com.yy.yylivekit.utils;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.model.VideoQuality;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DefaultStreamFilter implements StreamFilter {

    /**
     * Returns v when nothing is stored yet; on equal code rates the existing entry is kept, so the
     * first one seen stays.
     */
    private VideoInfo pickHigherRate(VideoInfo v, VideoInfo existsInfo) {
        if (existsInfo == null) {
            return v;
        }

        return v.codeRate > existsInfo.codeRate ? v : existsInfo;
    }

    /**
     * Both keys are filled in advance, so callers can iterate get(100) and get(101) without a null
     * check even when a group is empty.
     */
    private Map<Integer, Set<VideoInfo>> groupByEncode(Set<VideoInfo> originals) {
        Map<Integer, Set<VideoInfo>> tmpResult = new HashMap<Integer, Set<VideoInfo>>() {{
            put(100, new HashSet<VideoInfo>());
            put(101, new HashSet<VideoInfo>());
        }};

        for (VideoInfo v: originals) {
            if (v.encode == 100) {
                tmpResult.get(100).add(v);
            }

            if (v.encode == 101) {
                tmpResult.get(101).add(v);
            }
        }
        return tmpResult;
    }

    public Set<VideoInfo> filter2(Set<VideoInfo> originals) {
        YYSdkLogger.i("StreamFilters", "filter() called with: originals = [" + originals + "]");
        Map<Integer, Set<VideoInfo>> enodedGroup = groupByEncode(originals);

        Map<VideoQuality, VideoInfo> mixtures = new HashMap<>();

        for (VideoInfo v: enodedGroup.get(100)) {
            VideoInfo existsInfo = mixtures.get(v.quality());
            VideoInfo pickedInfo = pickHigherRate(v, existsInfo);
            if (pickedInfo.isMix) {
                mixtures.put(v.quality(), pickedInfo);
            } else {
                mixtures.put(v.quality(), pickedInfo);
            }
        }
        YYSdkLogger.i("StreamFilters", "filter() finish 264: mixtures = [" + mixtures + "]");

        // When several 101 entries share a quality, HashSet iteration order decides which one is
        // kept, because only the first one put survives.
        for (VideoInfo v: enodedGroup.get(101)) {
            // 没有更高码率的264编码，取265的
            if (!mixtures.containsKey(v.quality())) {
                mixtures.put(v.quality(), v);
            }
        }

        YYSdkLogger.i("StreamFilters", "filter() finish 265: mixtures = [" + mixtures + "]");

        return new HashSet<>(mixtures.values());
    }

}
