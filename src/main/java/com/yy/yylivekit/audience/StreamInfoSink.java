/*
 * Player-side target that visitors and attach listeners change: it removes or adds video, audio
 * and group sets together, or adds videos alone.
 */
package com.yy.yylivekit.audience;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Set;

interface StreamInfoSink {
    void removeStreams(Set<VideoInfo> videoSet, Set<AudioInfo> audioSet, Set<GroupInfo> groupSet);

    void addStreams(Set<VideoInfo> videoSet, Set<AudioInfo> audioSet, Set<GroupInfo> groupSet);

    void addVideos(Set<VideoInfo> videoSet);

}
