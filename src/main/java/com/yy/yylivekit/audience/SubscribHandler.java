/*
 * Keeps a process-wide registry of the video, audio and group streams to play and pushes it to the
 * current AnchorSysSwitch. Register and unregister calls edit three copy-on-write sets; execute
 * turns the stream sets into a per-appId map of LiveStreamInfo, deduplicated by stream name, and
 * the groups into a per-appId map of LiveGroupInfo, then hands both to the switch's transfer
 * callback. Audio removal can be delayed by queuing a PeriodicJob on a trigger driven by a 1000 ms
 * TimerPulse, and registering audio or a type 3 group first drops clashing jobs and entries.
 */
package com.yy.yylivekit.audience;

import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.MediaVideoMsg;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Aliases$GroupInfoMap;
import com.yy.yylivekit.model.Aliases$StreamInfoMap;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.trigger.PeriodicJob;
import com.yy.yylivekit.trigger.PeriodicTrigger;
import com.yy.yylivekit.trigger.TimerPulse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A single-constant enum, so instance is the one shared registry.
 */
enum SubscribHandler {
    instance;

    private static final String TAG = "SubscribHandler";
    /**
     * Copy-on-write sets: the loops in playerStreams, groupStreams and didRemove walk a snapshot,
     * so registrations from another thread do not break a loop in progress.
     */
    private Set<VideoInfo> videoCache = new CopyOnWriteArraySet<>();
    Set<AudioInfo> audioCache = new CopyOnWriteArraySet<>();
    private Set<GroupInfo> groupCache = new CopyOnWriteArraySet<>();
    /**
     * Starts on an AnchorSysOnSwitch; switchTransmitters replaces it.
     */
    private AnchorSysSwitch trans = new AnchorSysSwitch.AnchorSysOnSwitch();
    /**
     * Built on a 1000 ms TimerPulse; carries the delayed audio removals queued by unRegisterAudio.
     */
    private final PeriodicTrigger trigger;
    /**
     * Copied onto every cached stream each time playerStreams runs; VideoMessageHandler sets it
     * back to true when a video stream arrives.
     */
    private boolean enableFastAccess = true;

    SubscribHandler() {
        this.trigger = new PeriodicTrigger(new TimerPulse("SubscribHandler", 1000L));
    }

    /**
     * One LiveGroupInfo per cached group, grouped by appId. Type 5 groups get a config map with
     * the broadcast-audio key set to 1; every other type gets an empty map.
     */
    private Aliases$GroupInfoMap groupStreams() {
        Aliases$GroupInfoMap gmaps = new Aliases$GroupInfoMap();
        for (GroupInfo ginfo : groupCache) {
            ArrayList<MediaInvoke.LiveGroupInfo> gis = gmaps.get(ginfo.appId);
            if (gis == null) {
                gis = new ArrayList<>();
                gmaps.put(ginfo.appId, gis);
            }

            final int type = ginfo.type;
            MediaInvoke.LiveGroupInfo info = new MediaInvoke.LiveGroupInfo(ginfo.name, new HashMap<Integer, Integer>() {
                {
                    if (type == 5) {
                        put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_SID_BROADCAST_AUDIO, 1);
                    }
                }
            });
            gis.add(info);
        }

        YYSdkLogger.info(TAG, "SubscribHandler | groupStreams:" + gmaps);
        return gmaps;
    }

    /**
     * Each cached info first receives the current fast-access flag, then goes into a map keyed by
     * streamName, so two entries with the same name collapse to whichever the set yields last. Per
     * appId, all audio entries are added before the video ones; null entries are skipped.
     */
    private Aliases$StreamInfoMap playerStreams() {
        Map<String, AudioInfo> alisteners = new HashMap<>();
        Map<String, VideoInfo> mlisteners = new HashMap<>();

        for (VideoInfo info : videoCache) {
            if (info != null) {
                info.enableFastAccess(enableFastAccess);
                mlisteners.put(info.streamName, info);
            }
        }

        for (AudioInfo info : audioCache) {
            if (info != null) {
                info.enableFastAccess(enableFastAccess);
                alisteners.put(info.streamName, info);
            }

        }

        Aliases$StreamInfoMap sinfos = new Aliases$StreamInfoMap();

        for (AudioInfo info : alisteners.values()) {
            ArrayList<MediaInvoke.LiveStreamInfo> infos = sinfos.get(info.appId);
            if (infos == null) {
                infos = new ArrayList<>();
                sinfos.put(info.appId, infos);
            }
            infos.add(info.liveStreamInfo());
        }

        for (VideoInfo info : mlisteners.values()) {
            ArrayList<MediaInvoke.LiveStreamInfo> infos = sinfos.get(info.appId);
            if (infos == null) {
                infos = new ArrayList<>();
                sinfos.put(info.appId, infos);
            }
            infos.add(info.liveStreamInfo());
        }

        YYSdkLogger.info(TAG, "SubscribHandler playerStreams: (audio:" + alisteners + ", video:" + mlisteners + ")");
        return sinfos;
    }

    public SubscribHandler cleanGroups() {
        YYSdkLogger.info(TAG, "cleanGroups clean All GroupInfo:");
        groupCache.clear();
        return this;
    }

    /**
     * Removes every entry whose isMix differs from neednMix, leaving only matching ones: with
     * neednMix true, non-mix audio and video are dropped and mix entries stay. Groups are
     * untouched.
     */
    public SubscribHandler cleanStreams(final boolean neednMix) {
        YYSdkLogger.info(TAG, "cleanStreams() called with: neednMix = [" + neednMix + "]");
        didRemove(videoCache, new Filter<VideoInfo>() {
            @Override
            public boolean matches(VideoInfo v) {
                return neednMix != v.isMix;
            }
        });

        didRemove(audioCache, new Filter<AudioInfo>() {
            @Override
            public boolean matches(AudioInfo a) {
                return neednMix != a.isMix;
            }
        });

        return this;
    }

    /**
     * Recomputes both maps from the caches on every call and passes them to the current switch's
     * transfer callback.
     */
    public void execute() {
        if (videoCache == null && audioCache == null
                && groupCache == null) {
            return;
        }
        trans.getTransferCallback().onTransfer(this.playerStreams(), this.groupStreams());
    }

    public SubscribHandler registerAudio(final AudioInfo audioInfo) {
        YYSdkLogger.info(TAG, "registerAudio audioInfo = [" + audioInfo + "]");
        if (audioInfo == null) {
            return this;
        }
        // Clashing jobs are taken off the trigger first, and then clashing audio entries are
        // removed right away before the new one is added.
        trigger.removeWhere(new MixOrSameAudioJobFilter(this, audioInfo));
        didRemove(audioCache, new MixOrSameAudioFilter(this, audioInfo));
        audioCache.add(audioInfo);
        return this;
    }

    public SubscribHandler registerGroup(GroupInfo group) {
        YYSdkLogger.info(TAG, "registerGroup GroupInfo:" + group);
        if (group == null) {
            return this;
        }

        // A type 3 group removes the cached audio and the trigger's jobs that the mix filter
        // matches.
        if (group.type == 3) {
            trigger.removeWhere(new AudioMixJobFilter(this));
            didRemove(audioCache, new AudioMixFilter(this));
        }
        groupCache.add(group);
        YYSdkLogger.info(TAG, "registerGroup groupCache:" + groupCache);
        return this;
    }

    public SubscribHandler registerVideo(VideoInfo videoInfo) {
        YYSdkLogger.info(TAG, "registerVideo videoInfo = [" + videoInfo + "]");
        if (videoInfo == null) {
            return this;
        }

        // A plain set add with no filtering, so adding a VideoInfo equal to a cached one still
        // leaves one entry.
        videoCache.add(videoInfo);
        return this;
    }

    public void setEnableFastAccess(boolean enable) {
        YYSdkLogger.info(TAG, "setEnableFastAccess() called with: enable = [" + enable + "]");
        this.enableFastAccess = enable;
    }

    public void startTrigger() {
        YYSdkLogger.info(TAG, "startTrigger() called");
        trigger.start();
    }

    public void stopTrigger() {
        YYSdkLogger.info(TAG, "stopTrigger() called");
        trigger.stop();
    }

    /**
     * Closes the old switch, opens the new one, then pushes the current streams through it with
     * execute; instance.trans and this.trans are the same field because the enum has one constant.
     */
    public void switchTransmitters(AnchorSysSwitch trans) {
        if (instance.trans != null) {
            instance.trans.close();
        }
        instance.trans = trans;
        if (trans != null) {
            trans.open();
        }
        this.execute();
    }

    public SubscribHandler unRegisterAudio(AudioInfo audioInfo, boolean needDelay) {
        YYSdkLogger.info(TAG, "unRegisterAudio audioInfo = [" + audioInfo + "], needDelay = [" + needDelay + "]");
        if (audioInfo == null) {
            return this;
        }

        // A delay only applies to audio already cached; otherwise the call just logs. Delayed
        // removal leaves the entry cached and queues a job on the trigger with 9000 ms for mix
        // audio and 2000 ms for the rest.
        if (audioCache.contains(audioInfo)) {
            if (!needDelay) {
                audioCache.remove(audioInfo);
            } else {
                int dtime = audioInfo.isMix ? 9000 : 2000;
                trigger.addJob(new PeriodicJob(dtime, audioInfo, new UnRegisterAudioJob(this)));
            }
        } else {
            YYSdkLogger.info(TAG, "unRegisterAudio ignore delay option!!");
        }

        return this;
    }

    public SubscribHandler unRegisterGroup(GroupInfo group) {
        YYSdkLogger.info(TAG, "unRegisterGroup GroupInfo:" + group);
        if (group == null) {
            return this;
        }
        // Group removal is immediate; groups have no delayed path.
        groupCache.remove(group);
        YYSdkLogger.info(TAG, "unRegisterGroup groupCache:" + groupCache);
        return this;
    }

    public SubscribHandler unRegisterVideo(VideoInfo videoInfo) {
        YYSdkLogger.info(TAG, "unRegisterVideo videoInfo = [" + videoInfo + "]");
        if (videoInfo == null) {
            return this;
        }
        videoCache.remove(videoInfo);
        return this;

    }

    /**
     * Matches are collected in a temporary set before removal, so the set is not modified during
     * its own iteration; returns true if anything was removed.
     */
    final <E> boolean didRemove(Set<E> s, Filter<E> filter) {
        Set<E> tmps = new HashSet<>();
        for (E e : s) {
            if (filter.matches(e)) {
                tmps.add(e);
            }
        }
        return s.removeAll(tmps);
    }

    /**
     * Clears both stream caches but leaves groups, which cleanGroups handles.
     */
    public SubscribHandler cleanStreams() {
        YYSdkLogger.info(TAG, "cleanStreams clean All StreamInfo:");
        videoCache.clear();
        audioCache.clear();
        return this;
    }

    /**
     * Predicate for didRemove; true means the element is removed.
     */
    interface Filter<E> {
        boolean matches(E e);
    }


}
