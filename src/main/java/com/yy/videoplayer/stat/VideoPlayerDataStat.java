/*
 * Collects playback statistics for each player id in static maps and turns them into one report
 * string on request. Setters store values by player id. putVideoRenderPtsStatistics measures the
 * gaps between rendered frame timestamps in one-second windows and keeps each window's mean and
 * max in lists. updateVideoRenderPtsDiff joins those lists into strings for each player.
 * getAudienceVideoData reads every map, adds device and CPU figures to a shared ordered map and
 * serializes it through VideoDataStatHelper. All players share one timestamp accumulator, and
 * syncLock guards its lists.
 */
package com.yy.videoplayer.stat;

import android.os.Build;

import com.yy.videoplayer.VideoPlayer;
import com.yy.videoplayer.decoder.ViewLiveStatManager;
import com.yy.videoplayer.utils.CPUTool;
import com.yy.videoplayer.utils.YMFLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoPlayerDataStat {
    private static String TAG = "VideoPlayerDataStat";
    private static VideoPlayerDataStat mInstance = null;

    /**
     * Number of one-second windows kept before the lists are flushed: with 20, the flush happens
     * when a list reaches 20 entries (size greater than 19).
     */
    private static final int mStaticsCycle = 20;

    /**
     * Insertion-ordered and reused across reports without clearing, so a key whose source is
     * absent in a later call keeps the value from the earlier report.
     */
    private static LinkedHashMap<String, Object> mAudienceHashMap = new LinkedHashMap<String, Object>();

    /**
     * Per-player maps typed Object; each reader casts back to the type its setter stored.
     */
    private static HashMap<Long, Object> mRenderMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mLostRenderMap = new HashMap<Long, Object>();

    private static HashMap<Long, Object> mIsBlueRayMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mBitRateMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mDecodeDelayFrameCountMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mFirstFramePreparedDeltaTimeMap = new HashMap<Long, Object>();
    private static HashMap<Long, Object> mFirstFrameArrive2RenderDeltaTimeMap = new HashMap<Long, Object>();
    /**
     * Written only by updateVideoRenderPtsDiff, and its values are always non-null strings, which
     * ConcurrentHashMap requires.
     */
    private static ConcurrentHashMap<Long, Object> mVideoRenderPtsMeanDiffMap = new ConcurrentHashMap<Long, Object>();
    private static ConcurrentHashMap<Long, Object> mVideoRenderPtsMaxDiffMap = new ConcurrentHashMap<Long, Object>();
    /**
     * One accumulator shared by every player id, so interleaved calls for two players mix their
     * timestamps.
     */
    private static VideoRenderTimeStamp mVideoRenderTimeStamp = new VideoRenderTimeStamp();
    /**
     * Guards the accumulator lists while they are filled, copied out or cleared.
     */
    private Object syncLock = new Object();

    public enum BluRayType {
        Non_BluRay,
        BluRay,
    }

    /**
     * Returns a label followed by the Android release string; the caller URL-encodes it.
     */
    private static String getAndroidInfo() {
        StringBuilder buff = new StringBuilder();

        buff.append("系统版本:");
        buff.append(android.os.Build.VERSION.RELEASE);

        return buff.toString();
    }

    private void getFluencyToStat(long PlayerId) {
        int fluency = VideoDataStatHelper.getFluency(PlayerId);
        // A -1 result skips the put, so any Fluency value from an earlier report stays in the map.
        if (fluency == -1) {
            return;
        }
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.Fluency, fluency);
    }

    public static VideoPlayerDataStat getInstance() {
        // Created lazily on the first call, and every later call returns the same instance.
        if(mInstance == null)
            mInstance = new VideoPlayerDataStat();
        return mInstance;
    }

    /**
     * 输出当前渲染时间戳统计结果并清空统计数据
     */
    public void clearVideoRenderPtsStatistics(long PlayerId) {
        // Publishes the current window lists to the per-player strings before wiping them, so the
        // collected data can still be reported.
        updateVideoRenderPtsDiff(PlayerId);

        synchronized (syncLock) {
            mVideoRenderTimeStamp.mVideoRenderPtsMaxDiffList.clear();
            mVideoRenderTimeStamp.mVideoRenderPtsMeanDiffList.clear();
            mVideoRenderTimeStamp.mFpsCount = 0;
            mVideoRenderTimeStamp.mLastStamp = 0;
            mVideoRenderTimeStamp.mStartStamp = 0;
            mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond = 0;
            mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond = 0;
        }

    }

    /**
     * Fills mAudienceHashMap from the per-player maps, helpers and CPUTool, serializes it, then
     * clears the live-stat content so the next report starts fresh.
     */
    public String getAudienceVideoData(long PlayerId) {
        Object render = mRenderMap.get(PlayerId);
        if (render != null) {
            mAudienceHashMap.put(AudienceHiidoStatInfoKey.RenderFrameRate, render);
        }

        Object lost_render = mLostRenderMap.get(PlayerId);
        if (lost_render != null) {
            mAudienceHashMap.put(AudienceHiidoStatInfoKey.LostRenderFrame, lost_render);
        }

        // 未设置时为 -1
        Object isBluRay = mIsBlueRayMap.get(PlayerId);
        // The cast matches the Integer boxed by setIsBlueRay; a player never set reports -1.
        int type = isBluRay != null ? (Integer) isBluRay : -1;
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.IsBluRay, type);

        Object bitrate = mBitRateMap.get(PlayerId);
        if (bitrate != null) {
            // The cast matches the String stored by setBitRate.
            String rate = ( String )bitrate;

            mAudienceHashMap.put(AudienceHiidoStatInfoKey.BitRate, rate);
        }

        // 解码器延迟帧数
        Object decodeDelayFrameCount = mDecodeDelayFrameCountMap.get(PlayerId);
        if (decodeDelayFrameCount != null) {
            mAudienceHashMap.put(AudienceHiidoStatInfoKey.DecodeDelayFrameCount, decodeDelayFrameCount);
        }

        mAudienceHashMap.put(AudienceHiidoStatInfoKey.OperationSystemInfo, VideoDataStatHelper.toURLEncoded(getAndroidInfo()));

        mAudienceHashMap.put(AudienceHiidoStatInfoKey.DPI, VideoPlayer.getInstance().getPlayerInfo(PlayerId, VideoPlayer.VideoPlayerInfoEnum.RESOLUTION));

        getFluencyToStat(PlayerId);

        // Merged after the player values, so an entry here with the same key replaces them.
        HashMap hashMap = ViewLiveStatManager.getInstace().getLiveStatContent();
        if (hashMap != null) {
            mAudienceHashMap.putAll(hashMap);
        }

        mAudienceHashMap.put(AudienceHiidoStatInfoKey.RenderAVGTime, VideoDataStatHelper.getRenderTime());
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.RenderMaxTime, VideoDataStatHelper.getMaxRenderTime());
        // Stored even when null, since no first-frame times may have been set for this player.
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.DecodeCreate2Arrive, mFirstFramePreparedDeltaTimeMap.get(PlayerId));
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.Decode2Render, mFirstFrameArrive2RenderDeltaTimeMap.get(PlayerId));

        mAudienceHashMap.put(AudienceHiidoStatInfoKey.CpuName, CPUTool.getCpuInfo());
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.CpuFrequency, CPUTool.getCurCpuFreq());
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.CpuMaxFrequency, CPUTool.getMaxCpuFreq());
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.CpuMinFrequency, CPUTool.getMinCpuFreq());

        Object ptsMaxDiff = mVideoRenderPtsMaxDiffMap.get(PlayerId);
        if (ptsMaxDiff != null) {
            mAudienceHashMap.put(AudienceHiidoStatInfoKey.VideoRenderPtsMaxDiff, ptsMaxDiff);
        }

        mAudienceHashMap.put(AudienceHiidoStatInfoKey.APP_CPU_RATE, CPUTool.getAppCpuRate());
        mAudienceHashMap.put(AudienceHiidoStatInfoKey.DEVICE_CPU_RATE, CPUTool.getDeviceCpuRate());

        // Serialization happens before the live-stat clear below, so those merged values are
        // included.
        String hiidoStatInfo = VideoDataStatHelper.getParamsOrderByKey(mAudienceHashMap);
        ViewLiveStatManager.getInstace().clear();

        YMFLog.info(TAG, "upload hiido data, " + hiidoStatInfo );
        return hiidoStatInfo;
    }

    public void putLostRenderFrameToStat(long PlayerId, float renderfps) {
        if (mLostRenderMap != null) {
            // Stored as a boxed Float and reported unchanged as LostRenderFrame.
            mLostRenderMap.put(PlayerId, renderfps);
        }
    }

    public void putRenderFrameRateToStat(long PlayerId, int renderfps) {
        if (mRenderMap != null) {
            mRenderMap.put(PlayerId, renderfps);
        }
    }

    /**
     * 对渲染输出视频的时间戳间隔进行统计
     *
     * @param PlayerId
     * @param timeStamp
     */
    public void putVideoRenderPtsStatistics(long PlayerId, long timeStamp, boolean isStopRender) {
        if (mVideoRenderTimeStamp != null) {
            synchronized(syncLock) {
                // A zero start or last stamp means a new window: the call only seeds both stamps
                // and returns without counting a gap.
                if (mVideoRenderTimeStamp.mStartStamp == 0 || mVideoRenderTimeStamp.mLastStamp == 0) {
                    mVideoRenderTimeStamp.mFpsCount = 0;
                    mVideoRenderTimeStamp.mLastStamp = timeStamp;
                    mVideoRenderTimeStamp.mStartStamp = timeStamp;
                    mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond = 0;
                    mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond = 0;

                    return;
                } else {
                    // Example: start 5000, then stamps 5400, 5900, 6100 give gaps 400, 500 and
                    // 200; the sum becomes 1100, the max 500 and the count 3.
                    long TimeStampDiff = timeStamp - mVideoRenderTimeStamp.mLastStamp;
                    if (TimeStampDiff >= mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond) {
                        mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond = TimeStampDiff;
                    }
                    mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond += TimeStampDiff;

                    mVideoRenderTimeStamp.mLastStamp = timeStamp;
                    mVideoRenderTimeStamp.mFpsCount++;

                    // The window closes on the first stamp more than 1000 past its start; in the
                    // example 6100 - 5000 = 1100, so the mean 1100 / 3 = 366 (truncated) and the
                    // max 500 are appended, and 6100 starts the next window.
                    if (timeStamp - mVideoRenderTimeStamp.mStartStamp > (1 * 1000)) {
                        // The count was just incremented, so it is at least 1 here and the
                        // division cannot be by zero.
                        if (mVideoRenderTimeStamp.mFpsCount != 0) {
                            mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond /= mVideoRenderTimeStamp.mFpsCount;
                            mVideoRenderTimeStamp.mVideoRenderPtsMeanDiffList.add(mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond);
                            mVideoRenderTimeStamp.mVideoRenderPtsMaxDiffList.add(mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond);
                            mVideoRenderTimeStamp.mStartStamp = timeStamp;
                            mVideoRenderTimeStamp.mLastStamp = timeStamp;
                            mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond = 0;
                            mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond = 0;
                            mVideoRenderTimeStamp.mFpsCount = 0;
                        }
                    }
                }
            }
            // 约每 mStaticsCycle 秒计算一次
            if ((mVideoRenderTimeStamp.mVideoRenderPtsMaxDiffList.size() > (mStaticsCycle - 1)) || isStopRender) {

                // The strings must be built before the lists are cleared, or the windows just
                // collected would be lost.
                updateVideoRenderPtsDiff(PlayerId);

                synchronized(syncLock) {
                    mVideoRenderTimeStamp.mVideoRenderPtsMaxDiffList.clear();
                    mVideoRenderTimeStamp.mVideoRenderPtsMeanDiffList.clear();
                }

                mVideoRenderTimeStamp.mFpsCount = 0;
                mVideoRenderTimeStamp.mLastStamp = 0;
                mVideoRenderTimeStamp.mStartStamp = 0;
                mVideoRenderTimeStamp.mMeanTimeStampDiffPerSecond = 0;
                mVideoRenderTimeStamp.mMaxTimeStampDiffPerSecond = 0;
            }
        }
    }

    public void setBitRate(long PlayerId, String bitrate) {
        // Kept as a String and placed in the report as is.
        if (mBitRateMap != null) {
            mBitRateMap.put(PlayerId, bitrate);
        }
    }

    // 设置解码器延迟帧数
    public void setDecodeDelayFrameCount(long PlayerId, int delayFrameCount) {
        if (mDecodeDelayFrameCountMap != null) {
            // Reported only when present; a player without a value leaves any older entry in the
            // report map.
            mDecodeDelayFrameCountMap.put(PlayerId, delayFrameCount);
        }
    }

    // 创建解码器到播放到第一帧送入解码器时间间隔，送入解码器到渲染第一帧时间间隔
    public void setFirstFrameDeltaTime(long PlayerId, long arriveDeltaTime, long renderDeltaTime) {
        // Both first-frame values are read back without a null check, so an unset player reports
        // null.
        if (mFirstFramePreparedDeltaTimeMap != null) {
            mFirstFramePreparedDeltaTimeMap.put(PlayerId, arriveDeltaTime);
        }

        if (mFirstFrameArrive2RenderDeltaTimeMap != null) {
            mFirstFrameArrive2RenderDeltaTimeMap.put(PlayerId, renderDeltaTime);
        }
    }

    public void setIsBlueRay(long PlayerId, int isBluRay) {
        if (mIsBlueRayMap != null) {
            // Boxed as Integer, which getAudienceVideoData casts back.
            mIsBlueRayMap.put(PlayerId, isBluRay);
        }
    }

    /**
     * Joins the non-zero entries of each list, each followed by a dash: [33, 0, 40] gives
     * "33-40-". Empty lists give "", which replaces the player's previous string.
     */
    public void updateVideoRenderPtsDiff(long PlayerId) {
        if (mVideoRenderTimeStamp != null) {
            StringBuilder meanPtsDiff = new StringBuilder();
            StringBuilder maxPtsDiff = new StringBuilder();

            synchronized(syncLock) {
                for (Long ptsDiff : mVideoRenderTimeStamp.mVideoRenderPtsMeanDiffList) {
                    if (ptsDiff != 0) {
                        meanPtsDiff.append(ptsDiff);
                        meanPtsDiff.append("-");
                    }
                }

                for (Long ptsDiff : mVideoRenderTimeStamp.mVideoRenderPtsMaxDiffList) {
                    if (ptsDiff != 0) {
                        maxPtsDiff.append(ptsDiff);
                        maxPtsDiff.append("-");
                    }
                }
            }

            mVideoRenderPtsMeanDiffMap.put(PlayerId, meanPtsDiff.toString());
            mVideoRenderPtsMaxDiffMap.put(PlayerId, maxPtsDiff.toString());
        }
    }

    /**
     * Field codes under which each metric appears as a key in the report string.
     */
    public interface AudienceHiidoStatInfoKey {
        String RenderFrameRate = "dr2";
        String LostRenderFrame = "dr9";
        String IsBluRay = "dr11";
        String BitRate = "dr10";
        String DecodeCreate2Arrive = "dr42";
        String Decode2Render = "dr41";
        String DecodeDelayFrameCount = "dr18";
        String OperationSystemInfo = "dr6";
        String Fluency = "dr7";
        String DPI = "dr8";

        String IsRoot = "dr12";

        String RenderAVGTime = "dr14";
        String RenderMaxTime = "dr15";
        String DecodeAVGTime = "dr16";
        String DecodeMaxTime = "dr17";

        String VideoRenderPtsMeanDiff = "dr46";
        String VideoRenderPtsMaxDiff = "dr47";

        String CpuName = "dr3";
        String CpuFrequency = "dr4";
        String CpuMaxFrequency = "dr43";
        String CpuMinFrequency = "dr44";

        String DEVICE_CPU_RATE = "dr49";
        String APP_CPU_RATE = "dr48";

        String ViewType = "dr13";
    }

    /**
     * Running state of the current window: start and previous stamp, the number of gaps counted,
     * the gap sum and max, and one list entry per closed window.
     */
    public static class VideoRenderTimeStamp {
        public List<Long> mVideoRenderPtsMaxDiffList = new ArrayList<Long>();
        public List<Long> mVideoRenderPtsMeanDiffList = new ArrayList<Long>();
        public long mStartStamp = 0;
        public long mLastStamp = 0;
        public int mFpsCount = 0;
        /**
         * Holds the running sum of gaps until the window closes, then the truncated mean.
         */
        public long mMeanTimeStampDiffPerSecond = 0;
        public long mMaxTimeStampDiffPerSecond = 0;
    }
}
