/*
 * Base class for audience players that track which video, audio and group streams a live room
 * offers, and that subscribe to some of them. The constructor gets the media service, creates
 * empty concurrent stores and registers a VideoMessageHandler with YLKLive. That handler feeds the
 * abstract handleAdd, handleRemove, handleUpdate and handleLineInfo hooks that subclasses
 * implement, and terminate removes it again. Lookup helpers search the per-key video and audio
 * maps, plus the static stopSet and videoUidMap shared by every player instance, to resolve
 * streams by pair, uid or stream name.
 */
package com.yy.yylivekit.audience;

import android.util.Log;

import com.yy.MediaService;
import com.yy.ServiceLocator;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.AudioInfo;
import com.yy.yylivekit.model.GroupInfo;
import com.yy.yylivekit.model.VideoInfo;
import com.yy.yylivekit.model.VideoQuality;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * <p>
 * Strategy pattern for video subscribing.
 * </p>
 */
public abstract class AbstractPlayer {
    /**
     * Lets package code act on stateListener through accept without the field being exposed.
     */
    interface Visitor {
        void visit(StreamInfoSink sink);
    }

    /**
     * Creation time in milliseconds, logged at create and at terminate to tell player instances
     * apart.
     */
    protected final long createTime;
    /**
     * Created in the constructor as a GuardedSetListener for this player and reached only through
     * accept.
     */
    protected StreamInfoSink stateListener;
    /**
     * Optional listeners set by the package setters; when one is null, getLineListener and
     * getStreamListener return the matching default below.
     */
    protected PlayEventListener lineListener;
    protected VideoStatsListener streamListener;
    /**
     * Fallbacks built in the constructor around this player, so the two listener getters never
     * return null.
     */
    protected final VideoStatsListener defaultStreamListener;
    protected final PlayEventListener defaultLineListener;

    protected MediaService liveService;
    /**
     * Video and audio streams grouped under a long key: MixPlayer keys them by source and
     * OriginPlayer by uid. The outer maps are concurrent, but the inner sets are created by the
     * subclasses.
     */
    protected Map<Long, Set<VideoInfo>> videoSetsBySource;
    protected Map<Long, Set<AudioInfo>> audioSetsBySource;
    protected Set<GroupInfo> groupInfos;
    /**
     * 是否要订音频
     */
    protected boolean audioEnabled;
    /**
     * Both enabled flags start true; subclasses read them when subscribing and skip or drop
     * streams while a flag is false.
     */
    protected boolean videoEnabled;
    /**
     * Target quality, line and source for video selection; it starts as HD on the constructor's
     * line with source 0.
     */
    protected VideoParams currentParams;
    protected final boolean videoFlag;
    protected final boolean audioFlag;
    /**
     * Set by registerObserver and read by terminate, so terminate removes exactly the observer
     * that was added.
     */
    protected YLKLive.Observer liveObserver;
    /**
     * Set true by terminate and never reset in this class.
     */
    protected boolean terminated;

    /**
     * 播放过的视频流
     */
    protected static Set<VideoInfo> stopSet = new CopyOnWriteArraySet<>();
    //VideoInfo.uid对应的VideoInfo表
    protected static Map<VideoInfo, Long> videoUidMap = new ConcurrentHashMap<>();

    public AbstractPlayer(boolean videoFlag, boolean audioFlag, int line) {
        this.createTime = System.currentTimeMillis();
        this.stateListener = new GuardedSetListener(this);
        this.defaultStreamListener = new NoOpVideoEventListener(this);
        this.defaultLineListener = new NoOpVideoStatListener(this);
        this.liveService = ServiceLocator.getInstance().getMediaVideo();
        this.videoSetsBySource = new ConcurrentHashMap<>();
        this.audioSetsBySource = new ConcurrentHashMap<>();
        this.groupInfos = new CopyOnWriteArraySet<>();
        this.videoEnabled = true;
        this.audioEnabled = true;
        this.terminated = false;
        this.videoFlag = videoFlag;
        this.audioFlag = audioFlag;
        // Source 0 is only a starting target; MixPlayer falls back to another known source when 0
        // has no streams.
        this.currentParams = new VideoParams(VideoQuality.HD, line, 0);
        YYSdkLogger.info("YLKAbsPlayer", "YLKPlayer create ver:" + createTime + getLogTag());
        // Runs while the base constructor is still executing, so it happens before any subclass
        // constructor body or field assignment.
        registerObserver();
    }

    /**
     * Hands the internal stateListener to the visitor; final, so subclasses cannot redirect it.
     */
    final void accept(Visitor v) {
        v.visit(stateListener);
    }

    /**
     * 处理服务推过来的直播间流信息（下架的流）
     *
     * @param saleVSet 下架的视频源set
     * @param saleASet 下架的音频源set
     * @param saleGSet 下架的分组源set
     */
    protected abstract void handleRemove(Set<VideoInfo> saleVSet, Set<AudioInfo> saleASet, Set<GroupInfo> saleGSet);

    /**
     * 获取所有 VideoInfo 列表
     *
     * @return 所有 VideoInfo 列表
     */
    public abstract Set<VideoInfo> getVideoInfos();

    public abstract String getLogTag();

    /**
     * 所有流源列表是否为空（音，视频，组的流源为空）
     *
     * @return 所有流源列表是否为空（音，视频，组的流源为空）
     */
    public abstract boolean isEmpty();

    /**
     * 视频流源列表是否为空
     *
     * @return 视频流源列表是否为空
     */
    public abstract boolean isVideoEmpty();

    /**
     * Returns the listener set through setLineListener, or defaultLineListener when none was set.
     */
    protected final PlayEventListener getLineListener() {
        return this.lineListener == null ? this.defaultLineListener : this.lineListener;
    }

    /**
     * Same fallback rule as getLineListener, applied to stream events.
     */
    protected final VideoStatsListener getStreamListener() {
        return this.streamListener == null ? this.defaultStreamListener : this.streamListener;
    }

    /**
     * 处理服务推过来的直播间流信息
     *
     * @param freshVSet 新上架的视频源set
     * @param freshASet 新上架的音频源set
     * @param freshGSet 新上架的分组源set
     */
    protected abstract void handleAdd(Set<VideoInfo> freshVSet, Set<AudioInfo> freshASet, Set<GroupInfo> freshGSet);

    /**
     * 处理线路状态
     *
     * @param lineInfo 线路信息
     */
    protected abstract void handleLineInfo(Object lineInfo);

    /**
     * 处理更新的视频流信息
     *
     * @param updateSet 更新的视频流
     */
    protected abstract void handleUpdate(Set<VideoInfo> updateSet);

    /**
     * 终止播放器，取消对直播间流信息的监听
     */
    protected void terminate() {
        YYSdkLogger.info("YLKAbsPlayer", "YLKPlayer terminate ver:" + createTime + getLogTag());
        // The flag is set before the observer is removed; removal uses the stored liveObserver.
        terminated = true;
        //取消监听服务推过来的直播间流信息
        YLKLive.instance().removeObserver(liveObserver);
    }

    protected void registerObserver() {
        // 监听直播间收到的流信息
        // 服务推过来的直播间流信息
        liveObserver = new VideoMessageHandler(this);
        // Registers with the YLKLive singleton; terminate is the only shown code that removes it
        // again.
        YLKLive.instance().addObserver(liveObserver);
    }

    /**
     * 依据audio pair和source的到对应的流AudioInfo
     *
     * @param pair   流的pair
     * @param source 流的source id
     */
    protected AudioInfo findAudioInfo(int pair, long source) {
        // Looks only in the set for the given source, and returns null when that source has no set
        // or no entry has a matching pair.
        Set<AudioInfo> audioInfos = audioSetsBySource.get(source);
        if (audioInfos != null) {
            for (AudioInfo audio : audioInfos) {
                if (pair == audio.pair) {
                    return audio;
                }
            }
        }
        return null;
    }

    /**
     * 依据uid的到对应的流VideoInfo
     *
     * @param uid 流的 uid
     */
    protected VideoInfo findVideoInfoByUid(long uid) {
        // Linear scan over the static map shared by all players; if several infos map to the same
        // uid, the one returned depends on the map's iteration order.
        for (Map.Entry<VideoInfo, Long> videoInfoStringEntry : videoUidMap.entrySet()) {
            // uid is boxed to Long, so equals compares values rather than references.
            if (videoInfoStringEntry.getValue().equals(uid)) {
                return videoInfoStringEntry.getKey();
            }
        }
        return null;
    }

    /**
     * 依据stream name找到对应的stream info
     *
     * @param streamName stream name
     * @return StreamInfo
     */
    protected VideoInfo findVideoInfoByStream(String streamName) {
        Log.d("YLKAbsPlayer", "findVideoInfo streamName = [" + streamName + "]" + videoSetsBySource);
        //从videoSetsBySource中查找
        for (Map.Entry<Long, Set<VideoInfo>> videoInfoSet : videoSetsBySource.entrySet()) {
            // Searches the currently offered streams under every key first and returns the first
            // one whose name matches.
            for (VideoInfo videoInfo : videoInfoSet.getValue()) {
                if (videoInfo.streamName.equals(streamName)) {
                    return videoInfo;
                }
            }
        }
        Log.d("YLKAbsPlayer", "findVideoInfo streamName = [" + streamName + "], stopSet:" + stopSet);
        //videoSetsBySource中找不到就从stopSet中去找stream info
        for (VideoInfo videoInfo : stopSet) {
            if (videoInfo.streamName.equals(streamName)) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * 设置视频流相关事件的监听
     *
     * @param streamListener 流监听
     */
    final void setStreamListener(VideoStatsListener streamListener) {
        this.streamListener = streamListener;
    }

    /**
     * 设置线路信息监听
     *
     * @param lineListener 线路信息监听
     */
    final void setLineListener(PlayEventListener lineListener) {
        this.lineListener = lineListener;
    }

    /**
     * 获取视频线路信息
     */
    protected abstract void fetchVideoLines();

}
