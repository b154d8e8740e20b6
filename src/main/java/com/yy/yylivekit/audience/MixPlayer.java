/*
 * Plays one video stream and one audio stream at a time, picked from streams grouped by source.
 * handleAdd merges new streams and, unless that kind is already running, calls innerSwitchVideo.
 * That method picks a source and a quality, swaps the subscription on the shared SubscribHandler
 * and records the choice in currentParams. It then calls innerSwitchAudio for the matching pair
 * and fetchVideoLines to request line info for every source. handleRemove unsubscribes removed
 * current streams and may switch again, and handleLineInfo passes server line data to a
 * VideoLineHelper.
 */
package com.yy.yylivekit.audience;

import android.util.Log;

import com.norletix.video.MediaVideoMsg;
import com.yy.ServiceLocator;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.model.VideoQuality;
import com.yy.yylivekit.utils.DefaultStreamFilter;
import com.yy.yylivekit.utils.VideoQualityCalc;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MixPlayer extends AbstractPlayer {
    /**
     * Media kinds passed to changeState; any other value leaves both states unchanged.
     */
    private static final int TYPE_AUDIO = 1;
    private static final int TYPE_VIDEO = 2;
    /**
     * Per-kind states. handleAdd starts a switch whenever its kind is not RUNNING, so both IDLE
     * and STOPPED allow a new automatic pick.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_STOPPED = 2;
    /**
     * Receives every line info message after handleLineInfo has updated currentParams; assigned
     * only after the base constructor has registered the observer.
     */
    private VideoLineHelper lineInfoHandler;

    /**
     * Streams currently subscribed. Each switch unregisters the old one before registering the new
     * one, and they are null before the first pick or after a subscription is dropped.
     */
    private VideoInfo currentVideo;
    private AudioInfo currentAudio;
    private int videoState = STATE_IDLE;
    private int audioState = STATE_IDLE;

    public MixPlayer(boolean videoFlag, boolean audioFlag, int defaultLine) {
        super(videoFlag, audioFlag, defaultLine);
        this.lineInfoHandler = new VideoLineHelper(this);
    }

    /**
     * 根据source对流进行分组
     *
     * @param videoInfos 视频流信息
     * @return 分组后的流信息
     */
    private Map<Long, Set<VideoInfo>> groupVideosBySource(Set<VideoInfo> videoInfos) {
        // Builds a fresh map. handleUpdate putAlls the result, which replaces a source's whole set
        // rather than merging into it.
        Map<Long, Set<VideoInfo>> videos = new HashMap<>();
        // Keys are boxed sources, and every input stream with the same source lands in one shared
        // set.
        for (VideoInfo info : videoInfos) {
            Set<VideoInfo> group = videos.get(new Long(info.source));
            if (FP.empty(group)) {
                group = new HashSet<>();
            }
            group.add(info);
            videos.put(new Long(info.source), group);
        }
        return videos;
    }

    @Override
    protected void handleRemove(Set<VideoInfo> saleVSet, Set<AudioInfo> saleASet, Set<GroupInfo> saleGSet) {
        Log.d("YLKMixPlayer", "handleRemove saleVSet = [" + saleVSet + "], saleASet = [" + saleASet + "], saleGSet = [" + saleGSet + "]");
        // Removed groups are unsubscribed and executed right away, before audio and video are
        // handled.
        if (!FP.empty(saleGSet)) {
            updateGroups(null, saleGSet).execute();
            groupInfos.removeAll(saleGSet);
        }
        if (!FP.empty(saleASet)) {
            // This class registers only currentAudio, so only its removal leads to an unsubscribe.
            if (saleASet.contains(currentAudio)) {
                changeState(TYPE_AUDIO, STATE_STOPPED);
                SubscribHandler.instance.unRegisterAudio(currentAudio, true).execute();
            }
            // Drops each removed stream from its source's set and deletes the source key once that
            // set is empty, so isEmpty and the fallback in innerSwitchVideo see only sources that
            // still have streams.
            for (AudioInfo info : saleASet) {
                long key = info.source;
                Set<AudioInfo> items = audioSetsBySource.get(new Long(key));
                if (!FP.empty(items)) {
                    items.remove(info);
                }
                if (items != null && FP.empty(items)) {
                    audioSetsBySource.remove(new Long(key));
                }
            }
        }
        if (!FP.empty(saleVSet)) {
            boolean isCurrentVideoStop = saleVSet.contains(currentVideo);
            if (isCurrentVideoStop) {
                changeState(TYPE_VIDEO, STATE_STOPPED);
                SubscribHandler.instance.unRegisterVideo(currentVideo).execute();
            }
            stopSet.add(currentVideo);
            for (VideoInfo info : saleVSet) {
                long key = info.source;
                Set<VideoInfo> items = videoSetsBySource.get(new Long(key));
                if (!FP.empty(items)) {
                    items.remove(info);
                }
                if (items != null && FP.empty(items)) {
                    videoSetsBySource.remove(new Long(key));
                }
            }
            boolean isMixMode = YLKLive.instance().isMixMode();
            // Selects video again only if the current stream was removed, other sources remain,
            // and YLKLive's mix mode still equals the removed stream's isMix. currentParams keeps
            // the old target, so the same source and quality are tried first.
            if (isCurrentVideoStop && !FP.empty(videoSetsBySource) && isMixMode == currentVideo.isMix) {
                innerSwitchVideo(currentParams, false);
            }
        }
    }

    /**
     * 按照清晰度来选取一个VideoInfo
     * @param videoInfos 一组同源的视频源流
     * @return 流清晰度和VideoInfo的映射
     */
    protected Map<VideoQuality, VideoInfo> selectStreamsByQuality(Set<VideoInfo> videoInfos) {
        YYSdkLogger.info("YLKMixPlayer", "streamsForCurrentProperties() called");

        // DefaultStreamFilter.filter2 narrows the set before indexing. The map holds one stream
        // per quality, and when two streams share a quality the one iterated last wins.
        Set<VideoInfo> videoInfoFilter = new DefaultStreamFilter().filter2(videoInfos);

        Map<VideoQuality, VideoInfo> active = new HashMap<>();
        for (VideoInfo info : videoInfoFilter) {
            active.put(info.quality(), info);
        }
        YYSdkLogger.info("YLKMixPlayer", "streamsForCurrentProperties() End " + active);
        return active;

    }


    @Override
    public Set<VideoInfo> getVideoInfos() {
        // A new single-element set holding currentVideo, which is null when no video is
        // subscribed.
        return new HashSet<VideoInfo>() {{
            add(currentVideo);
        }};
    }

    @Override
    public boolean isEmpty() {
        // Groups are not counted here.
        return FP.empty(videoSetsBySource) && FP.empty(audioSetsBySource);
    }

    @Override
    public boolean isVideoEmpty() {
        // Checks only the source in currentParams, which innerSwitchVideo updates to the source it
        // actually chose.
        return FP.empty(videoSetsBySource.get(new Long(currentParams.source)));
    }

    public List<VideoQuality> getAvailableQualities() {
        // Qualities of the current source after filtering, sorted by ascending weight through
        // QualityComparator.
        return sortQualities(selectStreamsByQuality(videoSetsBySource.get(new Long(currentParams.source))).keySet());
    }

    /**
     * 对音频流按source分组
     *
     * @param audioInfos 音频流
     * @return 按source分组的音频流
     */
    private Map<Long, Set<AudioInfo>> groupAudiosBySource(Set<AudioInfo> audioInfos) {
        Map<Long, Set<AudioInfo>> audios = new HashMap<>();
        for (AudioInfo info : audioInfos) {
            Set<AudioInfo> group = audios.get(new Long(info.source));
            if (FP.empty(group)) {
                group = new HashSet<>();
            }
            group.add(info);
            audios.put(new Long(info.source), group);
        }
        return audios;
    }

    @Override
    protected void handleAdd(Set<VideoInfo> freshVSet, Set<AudioInfo> freshASet, Set<GroupInfo> freshGSet) {
        Log.d("YLKMixPlayer", "handleAdd freshVSet = [" + freshVSet + "], \n" +
                "freshASet = [" + freshASet + "], \n" +
                "freshGSet = [" + freshGSet + "]");
        // Returns before touching groups, so groups that arrive without any video or audio are not
        // stored.
        if (FP.empty(freshVSet) && FP.empty(freshASet)) {
            YYSdkLogger.warn("YLKMixPlayer", "ignore this didAdd");
            return;
        }
        groupInfos.addAll(freshGSet);
        if (!FP.empty(freshVSet)) {
            Map<Long, Set<VideoInfo>> videoGroupBySource = groupVideosBySource(freshVSet);
            for (Map.Entry<Long, Set<VideoInfo>> entry : videoGroupBySource.entrySet()) {
                // Video sets are merged per source, whereas the audio branch below replaces a
                // source's whole set through putAll.
                Set<VideoInfo> existing = videoSetsBySource.get(entry.getKey());
                if (existing != null) {
                    existing.addAll(entry.getValue());
                } else {
                    videoSetsBySource.put(entry.getKey(), entry.getValue());
                }
            }
            // An automatic switch uses currentParams as the target and passes isClicked as false.
            if (videoState != STATE_RUNNING) {
                innerSwitchVideo(currentParams, false);
            } else {
                YYSdkLogger.info("YLKMixPlayer", "videoState not idel");
            }
        }
        if (!FP.empty(freshASet)) {
            Map<Long, Set<AudioInfo>> audioGroupBySource = groupAudiosBySource(freshASet);
            audioSetsBySource.putAll(audioGroupBySource);
            if (audioState != STATE_RUNNING) {
                // With no current video, pair -1 makes innerSwitchAudio take any stream of the
                // current source.
                innerSwitchAudio(currentVideo != null ? currentVideo.pair : -1, false);
            } else {
                YYSdkLogger.info("YLKMixPlayer", "audioState not idel");
            }
        }
    }

    @Override
    protected void handleUpdate(Set<VideoInfo> updateSet) {
        Log.d("YLKMixPlayer", "handleUpdate updateSet = [" + updateSet + "]");
        // putAll replaces the set of each source present in updateSet; sources not in it keep
        // their existing sets.
        synchronized (videoSetsBySource) {
            Map<Long, Set<VideoInfo>> videoGroupBySource = groupVideosBySource(updateSet);
            videoSetsBySource.putAll(videoGroupBySource);
        }
    }

    protected int innerSwitchAudio(int audioPair, boolean isClicked) {
        AudioInfo target = null;
        // A given pair is looked up only in the current source. Pair -1 instead takes the first
        // audio of the current source, or of the first source key when the current source has
        // none.
        if (audioPair != -1) {
            target = findAudioInfo(audioPair, currentParams.source);
        } else {
            int audioSource = currentParams.source;
            Set<Long> set = audioSetsBySource.keySet();
            Set<AudioInfo> candidate = audioSetsBySource.get(new Long(audioSource));
            if (FP.empty(candidate) && !FP.empty(set)) {
                YYSdkLogger.info("YLKMixPlayer", "innerSwitchAudio no taget audioSource = " + audioSource);
                // The fallback source comes from the map's key iteration order and is narrowed to
                // int.
                audioSource = FP.first(set).intValue();
                candidate = audioSetsBySource.get(new Long(audioSource));
            }
            target = FP.first(candidate);
        }
        // Returns 0 when a target exists, even if audio is disabled and the call only
        // unsubscribes; returns 1006 when no audio stream was found.
        if (target != null) {
            if (audioEnabled) {
                changeState(TYPE_AUDIO, STATE_RUNNING);
                // A click passes false and an automatic switch passes true as the second argument
                // of unRegisterAudio. Groups are registered together with the audio, and
                // unregistered in the branch where audio is off.
                updateGroups(groupInfos, null).unRegisterAudio(currentAudio, isClicked ? false : true)
                        .registerAudio(target).execute();
                currentAudio = target;
            } else {
                changeState(TYPE_AUDIO, STATE_STOPPED);
                updateGroups(null, groupInfos).unRegisterAudio(currentAudio, isClicked ? false : true)
                        .execute();
                currentAudio = null;
            }
            return 0;
        } else {
            return 1006;
        }
    }

    /**
     * 按清晰度权重对其排序
     */
    protected List<VideoQuality> sortQualities(Set<VideoQuality> qualities) {
        List<VideoQuality> list = new ArrayList<>();
        list.addAll(qualities);
        // QualityComparator returns 1 when the first weight is at least the second, so the list
        // ends up in ascending weight.
        Collections.sort(list, new QualityComparator(this));
        return list;
    }

    /**
     * 切换视频流
     * @param videoParams 切换的目标参数
     * @param isClicked 是否手动操作
     * @return switch结果
     */
    protected int innerSwitchVideo(VideoParams videoParams, boolean isClicked) {
        YYSdkLogger.info("YLKMixPlayer", "innerSwitchVideo videoParams = [" + videoParams + "], isSelfActive = [" + isClicked + "]");
        int videoSource = videoParams.source;
        Set<Long> set = videoSetsBySource.keySet();
        // Returns 1 when no source is known or the chosen source has no quality left after
        // filtering; returns 1005 when the picked quality has no stream.
        if (FP.empty(set)) {
            return 1;
        }
        Set<VideoInfo> candidate = videoSetsBySource.get(new Long(videoSource));
        if (FP.empty(candidate)) {
            YYSdkLogger.info("YLKMixPlayer", "innerSwitchVideo no taget videoSource = " + videoSource);
            // Example: currentParams.source is 0 and the keys are {7, 9}, so the method falls back
            // to whichever key the map yields first, say 7, and newParams then records 7.
            videoSource = FP.first(set).intValue();
            candidate = videoSetsBySource.get(new Long(videoSource));
        }
        // Qualities are worked out from the chosen source, which may be the fallback source, before
        // the target is picked.
        Map<VideoQuality, VideoInfo> videoInfos = selectStreamsByQuality(candidate);
        List<VideoQuality> qualityList = sortQualities(videoInfos.keySet());
        if (FP.empty(qualityList)) {
            return 1;
        }
        // VideoQualityCalc maps the requested quality onto one of the qualities present in the
        // sorted list.
        VideoQuality quality = VideoQualityCalc.selectQualityLevel(qualityList, videoParams.quality);

        //选取符合需求的videoInfo
        VideoInfo target = videoInfos.get(quality);
        YYSdkLogger.info("YLKMixPlayer", "innerSwitchVideo wanner " + videoParams);
        if (target != null) {
            // Applies the requested line to the stream before it is subscribed.
            target.changeStreamLine(videoParams.line);

            VideoParams newParams = new VideoParams(quality, videoParams.line, videoSource);
            YYSdkLogger.info("YLKMixPlayer", "innerSwitchVideo execute " + newParams + ",enable:" + videoEnabled);

            // With video disabled, the previous stream is still unregistered and currentVideo is
            // cleared, but currentParams is updated and 0 is returned.
            if (videoEnabled) {
                changeState(TYPE_VIDEO, STATE_RUNNING);
                //取消已经订阅的，订阅新找到的
                SubscribHandler.instance.unRegisterVideo(currentVideo).registerVideo(target).execute();
                currentVideo = target;
            } else {
                changeState(TYPE_VIDEO, STATE_STOPPED);
                SubscribHandler.instance.unRegisterVideo(currentVideo).execute();
                currentVideo = null;
            }
            currentParams = newParams;

            // Audio follows the target's pair even when video was just disabled.
            innerSwitchAudio(target.pair, isClicked);

            // Line info is requested for all sources, not only the chosen one.
            fetchVideoLines();

            return 0;
        } else {
            YYSdkLogger.info("YLKMixPlayer", "innerSwitchVideo no taget videoqulity!!");
            return 1005;
        }
    }

    @Override
    protected void handleLineInfo(Object data) {
        // The argument must be a LiveStreamLineInfo, or this cast throws ClassCastException.
        MediaVideoMsg.LiveStreamLineInfo result = (MediaVideoMsg.LiveStreamLineInfo) data;
        // currentParams takes curLineSeq only when its line is -1 and lineFrom is not 1; quality
        // and source are kept.
        if (currentParams.line == -1 && result.lineFrom != 1) {
            currentParams = new VideoParams(currentParams.quality, result.curLineSeq, currentParams.source);
        }
        lineInfoHandler.handleLineInfo(result);
    }

    @Override
    protected void fetchVideoLines() {
        Set<VideoInfo> videoInfos = new HashSet<>();
        // Collects the filtered, one-per-quality streams of every source.
        for (Map.Entry<Long, Set<VideoInfo>> videoSet : videoSetsBySource.entrySet()) {
            videoInfos.addAll(selectStreamsByQuality(videoSet.getValue()).values());
        }
        Map lineParams = new HashMap<>();
        // Groups the streams by appId, and each stream's STREAM_LINE_GROUP is its index in that
        // appId's list; for example, two streams with the same appId get 0 and 1.
        for (VideoInfo videoInfo : videoInfos) {
            ArrayList streams = (ArrayList) lineParams.get(videoInfo.appId);
            if (FP.empty(streams)) {
                streams = new ArrayList<>();
            }
            Map<Integer, Integer> firstParams = new HashMap<>();
            firstParams.put(MediaVideoMsg.LiveStreamCfgKey.STREAM_CONFIG_KEY_STREAM_LINE_GROUP, streams.size());
            streams.add(videoInfo.liveStreamInfo(firstParams));
            lineParams.put(videoInfo.appId, streams);
        }
        // Skips the service call when no stream survived filtering.
        if (!FP.empty(lineParams)) {
            YYSdkLogger.info("YLKMixPlayer", "fetchAllVideoLine taget=" + lineParams);
            ServiceLocator.getInstance().getMediaVideo().liveGetStreamLineInfo(lineParams);
        } else {
            YYSdkLogger.info("YLKMixPlayer", "fetchAllVideoLine no videoInfo!!");
        }

    }

    /**
     * Queues group changes on the shared SubscribHandler, unregistrations first, and returns it
     * without executing, so callers can chain stream changes and call execute once.
     */
    protected SubscribHandler updateGroups(Set<GroupInfo> registerSets, Set<GroupInfo> unregisterSets) {
        if (unregisterSets != null) {
            for (GroupInfo group : unregisterSets) {
                SubscribHandler.instance.unRegisterGroup(group);
            }
        }
        if (registerSets != null) {
            for (GroupInfo group : registerSets) {
                SubscribHandler.instance.registerGroup(group);
            }
        }
        return SubscribHandler.instance;
    }

    private void changeState(int type, int state) {
        YYSdkLogger.info("YLKMixPlayer", "changeState mediaType = [" + type + "], mediaState = [" + state + "]");
        if (type == TYPE_AUDIO) {
            audioState = state;

        } else if (type == TYPE_VIDEO) {
            videoState = state;
        }
    }

    @Override
    public String getLogTag() {
        return "-MixPlayer";
    }
}
