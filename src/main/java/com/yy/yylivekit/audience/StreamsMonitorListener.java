/*
 * Turns streams-monitor updates into player changes. onUpdateLiveInfo copies each incoming list,
 * treating null as empty, into the manager's caches and drops type-5 groups when no stream
 * remains. It then either seeds the player-facing baselines on the first update or, under the
 * manager lock, diffs the role-selected sets against those baselines and queues the diff on the
 * task queue. Statistics updates are stored and forwarded as copies, and a subscriber list is
 * forwarded only when its diff shows a first- or third-slot change.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.utils.CollectionUtils;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.TransConfig;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.utils.SetDiffer;
import com.yy.yylivekit.utils.ValueTriple;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class StreamsMonitorListener implements StreamsMonitor.StreamsListener {

    final AudienceManager audience;

    StreamsMonitorListener(AudienceManager audience) {
        this.audience = audience;
    }

    /**
     * Audience clients hide type-3 groups, while anchors keep all groups. For example, {type 3,
     * type 5} becomes {type 5} for an audience client and stays whole for an anchor.
     */
    private Set<GroupInfo> filterGroups(Set<GroupInfo> groups) {
        Set<GroupInfo> filtered = new HashSet<>();
        for (GroupInfo groupInfo : groups) {
            if (audience.isAudience && groupInfo.type == 3) {
                continue;
            }

            filtered.add(groupInfo);
        }
        return filtered;
    }

    @Override
    public void onUpdateLiveInfo(boolean firstUpdate, Set<VideoInfo> oVList, Set<AudioInfo> oaList, Set<VideoInfo> mvList, Set<AudioInfo> maList, Set<GroupInfo> gList) {
        YYSdkLogger.info(AudienceManager.TAG, "onUpdateLiveInfo firstUpdate = [" + firstUpdate + "], \n" +
                "ovList = [" + oVList + "], \n" +
                "oaList = [" + oaList + "], \n" +
                "mvList = [" + mvList + "], \n" +
                "maList = [" + maList + "], \n" +
                "gList = [" + gList + "]");

        // orEmptySet turns a null list into an empty set, which is how the all-null call from
        // onLeave empties every cache. Copying keeps the caches separate from the caller's sets.
        Set<VideoInfo> videoProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(com.yy.yylivekit.utils.CollectionUtils.orEmptySet(oVList));
        Set<AudioInfo> audioProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(com.yy.yylivekit.utils.CollectionUtils.orEmptySet(oaList));
        Set<VideoInfo> videoPlayProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(com.yy.yylivekit.utils.CollectionUtils.orEmptySet(mvList));
        Set<AudioInfo> audioPlayProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(com.yy.yylivekit.utils.CollectionUtils.orEmptySet(maList));
        Set<GroupInfo> groupInfoProcessSet = com.yy.yylivekit.utils.CollectionUtils.copyGroupInfos(com.yy.yylivekit.utils.CollectionUtils.orEmptySet(gList));

        // These are second copies, so the later removeAll on groupSet and on groupInfoProcessSet
        // act on separate sets.
        audience.groupSet = com.yy.yylivekit.utils.CollectionUtils.copyGroupInfos(groupInfoProcessSet);

        audience.audioSet = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(audioProcessSet);
        audience.videoSet = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(videoProcessSet);

        audience.audioPlaySet = com.yy.yylivekit.utils.CollectionUtils.copyAudioInfos(audioPlayProcessSet);
        audience.videoPlaySet = com.yy.yylivekit.utils.CollectionUtils.copyVideoInfos(videoPlayProcessSet);


        // Without any video or audio stream, type-5 groups are dropped
        if (CollectionUtils.isEmpty(videoProcessSet)
                && CollectionUtils.isEmpty(audioProcessSet)) {
            // Example: with no streams and groups {A type 5, B type 3}, groupSet becomes {B} and A
            // is also dropped from the set that will be diffed.
            Set<GroupInfo> mixGroupSet = new HashSet<>();
            for (GroupInfo groupInfo : audience.groupSet) {
                if (groupInfo.type == 5) {
                    mixGroupSet.add(groupInfo);
                }
            }
            // Removed from groupInfoProcessSet as well, so the diff sees the dropped groups as
            // removed.
            audience.groupSet.removeAll(mixGroupSet);
            groupInfoProcessSet.removeAll(mixGroupSet);
        }

        // The first update only sets the baselines and queues no player change. Players receive
        // these sets later through SubscribeAllTask when the monitor reports that it has opened.
        if (firstUpdate) {
            audience.audioInfos = audience.isAudience ? audience.audioPlaySet : audience.audioSet;
            audience.videoInfos = audience.isAudience ? audience.videoPlaySet : audience.videoSet;
            audience.groupInfos = filterGroups(audience.groupSet);
            return;
        }

        // The diff, the enqueue and the baseline replacement all happen under this lock, so
        // TeardownMonitorTask snapshots either the old baselines or the new ones and never a mix.
        synchronized (audience.lock) {

            // Audience clients track the playing lists and anchors track the published lists; this
            // matches the choice made on the first update.
            videoProcessSet = audience.isAudience ? videoPlayProcessSet : videoProcessSet;
            audioProcessSet = audience.isAudience ? audioPlayProcessSet : audioProcessSet;
            groupInfoProcessSet = filterGroups(groupInfoProcessSet);

            YYSdkLogger.info(AudienceManager.TAG, "videoProcessSet=" + audience.videoInfos);
            YYSdkLogger.info(AudienceManager.TAG, "compareVideoSet=" + videoProcessSet);

            // Each diff compares the current baseline with the new set, and StreamDiffApplier
            // removes what the first slot holds and adds what the third slot holds.
            ValueTriple videoDiff = SetDiffer.diff(audience.videoInfos, videoProcessSet);
            ValueTriple audioDiff = SetDiffer.diff(audience.audioInfos, audioProcessSet);
            ValueTriple groupDiff = SetDiffer.diff(audience.groupInfos, groupInfoProcessSet);

            audience.taskQueue.attach(new StreamDiffApplier(this, videoDiff, audioDiff, groupDiff));

            // The baselines become fresh copies, so they do not alias the manager's cached sets,
            // which the next update replaces.
            audience.videoInfos = new HashSet<>(videoProcessSet);
            audience.audioInfos = new HashSet<>(audioProcessSet);
            audience.groupInfos = new HashSet<>(groupInfoProcessSet);


        }
    }

    @Override
    public void onUpdateStreamStats(boolean firstUpdate, Map<Long, Map<Short, Long>> streamStats) {
        // The first statistics update is ignored, so streamStats keeps its previous value, which
        // may be null.
        if (firstUpdate)
            return;
        audience.streamStats = streamStats;
        // A null map is reported as an empty map; otherwise the handler gets a copy and cannot
        // change the stored map.
        audience.getEventHandler().onStreamStatsUpdate(audience.streamStats == null ? new HashMap<>() : new HashMap<>(audience.streamStats));
    }

    @Override
    public void onUpdateSubscribers(boolean firstUpdate, Set<TransConfig> subcscriberList) {

        // When the diff has empty first and third slots, the update is treated as no change, and
        // neither the stored set nor the handler is touched.
        ValueTriple pair = SetDiffer.diff(audience.subscriberSet, subcscriberList);
        if (CollectionUtils.isEmpty((Collection) pair.first) &&
                CollectionUtils.isEmpty((Collection) pair.third)) {
            return;
        }

        // The caller's set is kept by reference and replaces the copy-on-write set; the handler
        // gets its own copy.
        audience.subscriberSet = subcscriberList;
        audience.getEventHandler().onSubscriberUpdate(new HashSet<>(audience.subscriberSet));
    }
}
