/*
 * Makes independent copies of audio, group and video info sets by cloning each element into a new
 * CopyOnWriteArraySet, and replaces a null set with a new empty one. The three copy methods differ
 * only in element type and log text.
 */
package com.yy.yylivekit.utils;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CollectionUtils {
    public static Set<AudioInfo> copyAudioInfos(Set<AudioInfo> set) {
        Set<AudioInfo> newSet = new CopyOnWriteArraySet<>();
        // A null input set is not handled and throws NullPointerException when the loop starts.
        for (AudioInfo info : set) {
            try {
                // Any Throwable from clone, including a NullPointerException for a null element,
                // is logged at info level and that element is left out. The copy can therefore be
                // smaller than the input.
                newSet.add(info.clone());
            } catch (Throwable e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("copyAudioInfoSet failed: ");
                stringBuilder.append(e);
                YYSdkLogger.info("CollectionUtils", stringBuilder.toString());
            }
        }
        return newSet;
    }

    public static Set<GroupInfo> copyGroupInfos(Set<GroupInfo> set) {
        Set<GroupInfo> newSet = new CopyOnWriteArraySet<>();
        for (GroupInfo info : set) {
            try {
                newSet.add(info.clone());
            } catch (Throwable e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("copyGroupInfoSet failed: ");
                stringBuilder.append(e);
                YYSdkLogger.info("CollectionUtils", stringBuilder.toString());
            }
        }
        return newSet;
    }

    public static Set<VideoInfo> copyVideoInfos(Set<VideoInfo> set) {
        Set<VideoInfo> newSet = new CopyOnWriteArraySet<>();
        for (VideoInfo info : set) {
            try {
                newSet.add(info.clone());
            } catch (Throwable e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("copyVideoInfoSet failed: ");
                stringBuilder.append(e);
                YYSdkLogger.info("CollectionUtils", stringBuilder.toString());
            }
        }
        return newSet;
    }

    public static <T> Set<T> orEmptySet(Set<T> set) {
        // Each null call returns a fresh set, so a caller can add to it without affecting anyone
        // else. A non-null set is returned as is.
        return set == null ? new CopyOnWriteArraySet<>() : set;
    }
}
