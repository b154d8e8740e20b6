/*
 * Subscribes to every offered video, audio and group stream instead of choosing one. Streams are
 * grouped by uid in the base maps, and what was actually registered is tracked in videoSet,
 * audioSet and groupSet. handleAdd and handleRemove update the maps, queue registrations or
 * unregistrations on the shared SubscribHandler and execute them. They then report a line info
 * built locally through the line listener. Registrations are skipped while videoEnabled or
 * audioEnabled is false, with groups following audioEnabled.
 */
package com.yy.yylivekit.audience;

import android.util.Log;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.StreamLineInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.model.VideoQuality;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class OriginPlayer extends AbstractPlayer {
    /**
     * Streams this player has registered; getVideoInfos returns videoSet itself, so callers see
     * later changes.
     */
    Set<VideoInfo> videoSet;
    Set<AudioInfo> audioSet;
    Set<GroupInfo> groupSet;

    /**
     * OriginPlayer 构造函数
     *
     * @param defaultLine 默认选用的线路编号
     */
    public OriginPlayer(boolean videoFlag, boolean audioFlag, int defaultLine) {

        super(videoFlag, audioFlag, defaultLine);

        videoSet = new CopyOnWriteArraySet<>();
        audioSet = new CopyOnWriteArraySet<>();
        groupSet = new CopyOnWriteArraySet<>();
    }

    @Override
    protected void handleAdd(Set<VideoInfo> freshVSet, Set<AudioInfo> freshASet, Set<GroupInfo> freshGSet) {
        Log.d("YLKOriginPlayer", "handleAdd freshVSet = [" + freshVSet + "], freshASet = [" + freshASet + "], freshGSet = [" + freshGSet + "]");

        // Proceeds if any one of the three sets has items, so groups arriving alone are still
        // handled.
        if (FP.empty(freshVSet) && FP.empty(freshASet) && FP.empty(freshGSet)) {
            YYSdkLogger.warn("YLKOriginPlayer", "ignore this didAdd");
            return;
        }
        if (!FP.empty(freshVSet)) {
            // putAll replaces the whole set of each uid in the batch.
            Map<Long, Set<VideoInfo>> videoGroupByUid = groupVideosByUid(freshVSet);
            //添加新item
            videoSetsBySource.putAll(videoGroupByUid);
            //添加新的订阅
            updateVideoSubscribe(null, freshVSet);
        }

        if (!FP.empty(freshASet)) {
            Map<Long, Set<AudioInfo>> audioGroupByUid = groupAudiosByUid(freshASet);

            audioSetsBySource.putAll(audioGroupByUid);

            updateAudioSubscribe(null, freshASet);
        }

        if (!FP.empty(freshGSet)) {
            this.groupInfos.addAll(freshGSet);
            updateGroupSubscribe(null, freshGSet);
        }
        // The argument is ignored; the call refreshes the reported line info from the registered
        // streams.
        handleLineInfo(null);
    }

    @Override
    protected void handleRemove(Set<VideoInfo> saleVSet, Set<AudioInfo> saleASet, Set<GroupInfo> saleGSet) {
        Log.d("YLKOriginPlayer", "handleRemove saleVSet = [" + saleVSet + "], saleASet = [" + saleASet + "], saleGSet = [" + saleGSet + "]");
        if (!FP.empty(saleVSet)) {
            for (VideoInfo videoInfo : saleVSet) {
                // Removes the whole entry for the stream's uid, including any other streams stored
                // under it.
                this.videoSetsBySource.remove(videoInfo.uid);
            }
            //停止的视频源记录一下
            stopSet.addAll(saleVSet);
            //取消订阅
            updateVideoSubscribe(saleVSet, null);
        }

        if (!FP.empty(saleASet)) {
            for (AudioInfo audioInfo : saleASet) {
                this.audioSetsBySource.remove(audioInfo.uid);
            }
            updateAudioSubscribe(saleASet, null);
        }

        if (!FP.empty(saleGSet)) {
            this.groupInfos.removeAll(saleGSet);
            // Unsubscribes only the removed groups.
            updateGroupSubscribe(saleGSet, null);
        }
        handleLineInfo(null);
    }

    protected void updateVideoSubscribe(Set<VideoInfo> unregisterSets, Set<VideoInfo> registerSets) {
        // Returns without executing when both sets are empty or null. Otherwise unregistrations
        // are queued before registrations and sent with a single execute.
        if (FP.empty(unregisterSets) && FP.empty(registerSets)) {
            return;
        }
        if (unregisterSets != null) {
            for (VideoInfo videoInfo : unregisterSets) {
                SubscribHandler.instance.unRegisterVideo(videoInfo);
                videoSet.remove(videoInfo);
            }
        }
        if (registerSets != null) {
            for (VideoInfo videoInfo : registerSets) {
                // While video is disabled, the stream is neither registered nor added to videoSet.
                videoInfo = videoEnabled ? videoInfo : null;
                if (videoInfo != null) {
                    SubscribHandler.instance.registerVideo(videoInfo);
                    videoSet.add(videoInfo);
                }
            }
        }
        SubscribHandler.instance.execute();
    }

    @Override
    public Set<VideoInfo> getVideoInfos() {
        return videoSet;
    }

    @Override
    public boolean isEmpty() {
        // Unlike MixPlayer, groups count toward emptiness here.
        return FP.empty(videoSetsBySource) && FP.empty(audioSetsBySource) && FP.empty(groupInfos);
    }

    @Override
    public boolean isVideoEmpty() {
        return FP.empty(videoSetsBySource);
    }

    public List<VideoQuality> getAvailableQualities() {
        // Reports only the quality of one registered video as a one-item list, or an immutable
        // empty list when none is registered.
        if (FP.empty(getVideoInfos())) {
            return Collections.EMPTY_LIST;
        }
        // CopyOnWriteArraySet iterates in insertion order, so this is the earliest stream still
        // registered.
        VideoInfo vi = getVideoInfos().iterator().next();
        return new ArrayList<VideoQuality>() {
            {
                add(vi.quality());
            }
        };
    }

    private Map<Long, Set<VideoInfo>> groupVideosByUid(Set<VideoInfo> videoInfos) {
        Map<Long, Set<VideoInfo>> videos = new HashMap<>();
        for (VideoInfo info : videoInfos) {
            // The uid is boxed to Long for the map key, and streams sharing a uid share one set.
            Set<VideoInfo> group = videos.get(info.uid);
            if (FP.empty(group)) {
                group = new HashSet<>();
            }
            group.add(info);
            videos.put(info.uid, group);
        }
        return videos;
    }

    protected void updateGroupSubscribe(Set<GroupInfo> unregisterSets, Set<GroupInfo> registerSets) {
        if (FP.empty(unregisterSets) && FP.empty(registerSets)) {
            return;
        }
        if (unregisterSets != null) {
            for (GroupInfo group : unregisterSets) {
                SubscribHandler.instance.unRegisterGroup(group);
                groupSet.remove(group);
            }
        }
        if (registerSets != null) {
            for (GroupInfo group : registerSets) {
                // Group registration follows audioEnabled; there is no separate flag for groups.
                group = audioEnabled ? group : null;
                if (group != null) {
                    SubscribHandler.instance.registerGroup(group);
                    groupSet.add(group);
                }
            }
        }
        SubscribHandler.instance.execute();
    }

    @Override
    protected void handleUpdate(Set<VideoInfo> updateSet) {
        Log.d("YLKOriginPlayer", "handleUpdate updateSet = [" + updateSet + "]");

        Map<Long, Set<VideoInfo>> videoGroupByUid = groupVideosByUid(updateSet);
        // Skips putAll for an empty result; each uid present replaces its whole set.
        if (!FP.empty(videoGroupByUid)) {
            videoSetsBySource.putAll(videoGroupByUid);
        }
    }

    @Override
    protected void handleLineInfo(Object lineInfo) {
        // Nothing is reported while no video is registered or no quality is available.
        if (FP.empty(getVideoInfos())) {
            return;
        }

        if (FP.empty(getAvailableQualities())) {
            return;
        }
        // Reports a StreamLineInfo with 0 for its first two arguments, the first available
        // quality, and a nested map whose key 0 under key 0 holds the full quality list.
        getLineListener().onLineChanged(new StreamLineInfo(
                0,
                0, getAvailableQualities().get(0),
                new HashMap<Integer, Map<Integer, List<VideoQuality>>>() {
                    {
                        put(0, new HashMap<Integer, List<VideoQuality>>() {
                            {
                                put(0, getAvailableQualities());
                            }
                        });
                    }
                }));
    }

    /**
     * No line lists are fetched for this player; handleLineInfo builds its own.
     */
    protected void fetchVideoLines() {
    }

    private Map<Long, Set<AudioInfo>> groupAudiosByUid(Set<AudioInfo> audioInfos) {
        Map<Long, Set<AudioInfo>> audios = new HashMap<>();
        for (AudioInfo info : audioInfos) {
            Set<AudioInfo> group = audios.get(info.uid);
            if (FP.empty(group)) {
                group = new HashSet<>();
            }
            group.add(info);
            audios.put(info.uid, group);
        }
        return audios;
    }

    protected void updateAudioSubscribe(Set<AudioInfo> unregisterSets, Set<AudioInfo> registerSets) {
        if (FP.empty(unregisterSets) && FP.empty(registerSets)) {
            return;
        }
        if (unregisterSets != null) {
            for (AudioInfo audio : unregisterSets) {
                // Every removed audio is unsubscribed with true as the second argument.
                SubscribHandler.instance.unRegisterAudio(audio, true);
                audioSet.remove(audio);
            }
        }
        if (registerSets != null) {
            for (AudioInfo audio : registerSets) {
                audio = audioEnabled ? audio : null;
                if (audio != null) {
                    SubscribHandler.instance.registerAudio(audio);
                    audioSet.add(audio);
                }
            }
        }
        SubscribHandler.instance.execute();
    }

    @Override
    public String getLogTag() {
        return "-OriginPlayer";
    }
}
