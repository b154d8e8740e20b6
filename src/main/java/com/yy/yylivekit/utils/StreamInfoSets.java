package com.yy.yylivekit.utils;

import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Copies of stream info sets that the caller may change; null gives an empty set.
 */
public class StreamInfoSets {

    public static <T> Set<T> safeCopy(Collection<T> items) {
        return items == null ? new HashSet<T>() : new HashSet<T>(items);
    }

    public static Set<VideoInfo> copyVideos(Collection<VideoInfo> items) {
        return safeCopy(items);
    }

    public static Set<AudioInfo> copyAudios(Collection<AudioInfo> items) {
        return safeCopy(items);
    }

    public static Set<GroupInfo> copyGroups(Collection<GroupInfo> items) {
        return safeCopy(items);
    }
}
