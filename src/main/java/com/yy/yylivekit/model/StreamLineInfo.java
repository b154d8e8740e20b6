/*
 * Snapshot of the current source, line and video quality. It also holds a nested map from each
 * source id to its line ids, with each line's list of available qualities. The fields are final,
 * but the map is stored as given.
 */
package com.yy.yylivekit.model;

import java.util.List;
import java.util.Map;

public class StreamLineInfo {
    public final int curSource;
    public final int curLine;
    public final VideoQuality curVideoQuality;
    public final Map<Integer, /*source*/Map<Integer, /*line*/List<VideoQuality>>> sourceLineQualitys;

    public StreamLineInfo(int curSource, int curLine, VideoQuality curVideoQuality, Map<Integer, /*source*/Map<Integer, /*line*/List<VideoQuality>>> sourceLineQualitys) {
        this.curSource = curSource;
        this.curLine = curLine;
        this.curVideoQuality = curVideoQuality;
        this.sourceLineQualitys = sourceLineQualitys;

    }

    @Override
    public String toString() {
        return "StreamLineInfo{" +
                "curSource=" + curSource +
                ", curLine=" + curLine +
                ", curVideoQuality=" + curVideoQuality +
                ", sourceLineQualitys=" + sourceLineQualitys +
                '}';
    }

}
