/*
 * Turns line-change messages from the media layer into per-source line quality maps for an
 * AbstractPlayer. When lineFrom is 0, it uses the player's first video, checks with
 * isLineInterrupted whether that stream still has lines, parses the map into lineQualities and
 * reports it through the player's line listener. When lineFrom is 1, it asks the player to fetch
 * the lines again. The player's video sets, video infos and stream lookup feed every step.
 */
package com.yy.yylivekit.audience;

import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.StreamLineInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.model.VideoQuality;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description: handle logic about video line changed info
 */
public class VideoLineHelper {

    AbstractPlayer source;
    /**
     * Last parsed map from video source to line id to the qualities offered on that line. It is
     * replaced whole on each accepted lineFrom 0 message.
     */
    Map<Integer, Map<Integer, List<VideoQuality>>> lineQualities;

    public VideoLineHelper(AbstractPlayer source) {
        this.source = source;
        lineQualities = new HashMap<>();
    }

    public void handleLineInfo(MediaVideoMsg.LiveStreamLineInfo lineInfo) {
        // With no video sets or no video infos there is no current video to attach lines to, so
        // the message is dropped.
        if (FP.empty(source.videoSetsBySource)) return;
        if (FP.empty(source.getVideoInfos())) return;
        // Only the first video, in the collection's iteration order, is treated as the current
        // one.
        VideoInfo currentVideo = source.getVideoInfos().iterator().next();
        switch (lineInfo.lineFrom) {
            case 0:
                // parse the new lines and notify the line listener
                if (currentVideo != null) {
                    // While the player still has video, a missing or empty line list for the
                    // current stream is ignored and lineQualities is left unchanged. Once
                    // isVideoEmpty is true, the message is parsed and reported anyway.
                    if (isLineInterrupted(currentVideo, lineInfo)) {
                        if (!source.isVideoEmpty()) {
                            YYSdkLogger.info("VideoLineHelper", "handle isVideoLineInterrupt ignore");
                            return;
                        }
                    }
                    lineQualities = parseLineInfo(lineInfo);
                    source.getLineListener().onLineChanged(new StreamLineInfo(currentVideo.source, lineInfo.curLineSeq, currentVideo.quality(), lineQualities));
                }
                break;
            case 1:
                // re-fetch the video lines
                source.fetchVideoLines();
                break;
            default:
        }
    }

    protected Map<Integer, Map<Integer, List<VideoQuality>>> parseLineInfo(MediaVideoMsg.LiveStreamLineInfo lineInfo) {
        // Streams with no matching VideoInfo in the player are skipped, and app ids only group the
        // input; they do not appear in the result. For example, stream A (source 0, quality Q1) on
        // lines [0, 2] and stream B (source 0, quality Q2) on line [0] give {0: {0: [Q1, Q2], 2:
        // [Q1]}}. A stream listed twice adds its quality twice.
        Map<Integer, Map<Integer, List<VideoQuality>>> sourceLineQualities = new HashMap<>();
        YYSdkLogger.info("VideoLineHelper", "parseLiveStreamLineInfo appIdToLineMap.size = [" + FP.size(lineInfo.appIdToLineMap) + "]");
        Iterator<Map.Entry<Integer, List<MediaVideoMsg.StreamLineInfo>>> iterator = lineInfo.appIdToLineMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<MediaVideoMsg.StreamLineInfo>> entry = iterator.next();
            List<MediaVideoMsg.StreamLineInfo> infos = entry.getValue();
            for (MediaVideoMsg.StreamLineInfo info : infos) {
                VideoInfo videoInfo = source.findVideoInfoByStream(info.streamName);
                if (videoInfo == null) {
                    continue;
                }
                Map<Integer, List<VideoQuality>> qualityMap = sourceLineQualities.get(videoInfo.source);
                if (qualityMap == null) {
                    qualityMap = new HashMap<>();
                }
                for (int lineId : info.lines) {
                    List<VideoQuality> qualities = qualityMap.get(lineId);
                    if (qualities == null) {
                        qualities = new ArrayList<>();
                    }
                    qualities.add(videoInfo.quality());
                    qualityMap.put(lineId, qualities);
                }
                sourceLineQualities.put(videoInfo.source, qualityMap);
            }
        }
        YYSdkLogger.info("VideoLineHelper", "parseLiveStreamLineInfo sourceLineQuality = [" + sourceLineQualities + "]");
        return sourceLineQualities;
    }

    protected boolean isLineInterrupted(VideoInfo currentVideoInfo, MediaVideoMsg.LiveStreamLineInfo lineInfo) {
        MediaVideoMsg.StreamLineInfo preferLine = null;
        // Scans every app's line list for the first entry whose streamName equals the current
        // video's, and both loops stop at the first hit. The method returns true when no entry is
        // found or the found entry has no lines, and false when it lists at least one line.
        for (Map.Entry<Integer, List<MediaVideoMsg.StreamLineInfo>> entry : lineInfo.appIdToLineMap.entrySet()) {
            List<MediaVideoMsg.StreamLineInfo> lines = entry.getValue();
            if (FP.empty(lines)) continue;
            for (MediaVideoMsg.StreamLineInfo line : lines) {
                if (line.streamName.equals(currentVideoInfo.streamName)) {
                    preferLine = line;
                    break;
                }
            }
            if (preferLine != null) {
                break;
            }
        }

        if (preferLine == null) {
            return true;
        }
        if (preferLine != null && FP.empty(preferLine.lines)) {
            return true;
        }
        return false;
    }
}
