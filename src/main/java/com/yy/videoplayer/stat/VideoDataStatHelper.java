/*
 * Static helpers for player statistics, with all state held in static fields. addPtsToList records
 * the gaps between calls into a per-stream list inside a 3-second window, and getFluency turns
 * those gaps into a variation score. putRenderTime collects render durations, and getRenderTime
 * and getMaxRenderTime report then reset them. The remaining helpers build URL-encoded strings for
 * reports.
 */
package com.yy.videoplayer.stat;

import android.os.Build;

import com.yy.videoplayer.utils.YMFLog;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDataStatHelper {

    private static final String TAG = "VideoHiidoStatUtil";

    /**
     * Length of the interval collection window in milliseconds.
     */
    private static final int  DIS_TIME = 3000;

    /**
     * Last call time and window start. These two fields are shared by every stream, not kept per
     * stream.
     */
    private static long mTempPtsTime;
    private static long mTempPtsStatTime;

    /**
     * Maps a stream ID to an ArrayList<Long> of intervals in ms. Access goes under this map's
     * lock.
     */
    private static ConcurrentHashMap<Long, Object> mFluency = new ConcurrentHashMap<>();

    private static long mMaxRenderTime = 0;

    private static ArrayList<Long> mRenderTime = new ArrayList<>();

    /**
     * 记录相邻两次调用的时间间隔
     */
    public static void addPtsToList(long streamId,long pts) {
        // The first call after a reset only records its time. The next call finds the window start
        // still 0, so it clears the list and opens a window. For calls at t=1000, 1040 and 1080,
        // only 40 gets stored. Once 3000 ms pass from the window start, the list is cleared and a
        // new window begins.
        synchronized(mFluency){
            long tempPtsTimes = System.currentTimeMillis();
            ArrayList<Long> ptsList = createPtsList(streamId);
            long dis = tempPtsTimes - mTempPtsTime;

            if(mTempPtsTime != 0){
                if((System.currentTimeMillis() - mTempPtsStatTime) < DIS_TIME){
                    ptsList.add(dis);
                } else {
                    ptsList.clear();
                    mTempPtsStatTime = System.currentTimeMillis();
                }
            }
            mTempPtsTime = tempPtsTimes;
        }
    }

    public static void clearPtsTimes(long streamId){
        synchronized(mFluency){
            mFluency.remove(streamId);
            mTempPtsStatTime = 0;
            mTempPtsTime = 0;
        }
    }

    /**
     * Must be called while holding the mFluency lock. It inserts an empty list when none exists,
     * so querying an unknown stream creates an entry.
     */
    private static ArrayList<Long> createPtsList(long streamId){
        ArrayList<Long> ptsList = (ArrayList<Long>) mFluency.get(streamId);
        if(ptsList == null){
            ptsList = new ArrayList<Long>();
            mFluency.put(streamId, ptsList);
        }
        return ptsList;
    }

    public static String getAndroidInfo() {
        return Build.VERSION.RELEASE;
    }

    public static String getCurrentTime() {
        Date dt = new Date();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder builder = new StringBuilder(fmt.format(dt));
        return toURLEncoded(builder.toString());
    }

    /**
     * 计算间隔的变异系数（标准差/均值 * 100），限制在0到1000之间
     * @param streamId 流id
     * @return 样本不足时返回-1
     */
    public static int getFluency(long streamId) {
        double[] array = null;

        // The intervals are copied under the lock, and the statistics are computed outside it.
        synchronized(mFluency){
            ArrayList<Long> ptsList = createPtsList(streamId);

            if (ptsList == null || ptsList.size() <= 1) {
                return -1;
            }


            array = new double[ptsList.size()];
            for (int i = 0; i < ptsList.size(); i++) {
                array[i] = ptsList.get(i);
            }
        }

        int result = 0;
        double sum = 0.0;
        double deviation = 0.0;
        int len = array.length;

        for (double a : array) {
            sum += a;
        }

        // If every interval is 0 the sum is 0, and the method returns 0 rather than dividing by
        // zero.
        if (sum == 0) {
            return result;
        }

        // Example: intervals 40 and 60 give an average of 50 and a variance of (100+100)/2 = 100.
        // The population deviation 10 divided by 50 is 0.2, which gives a result of 20.
        double avg = sum / len;

        for (double a : array) {
            deviation += (a - avg) * (a - avg);
        }

        result = (int)((Math.sqrt(deviation / len) / avg) * 100);

        if (result < 0) {
            result = 0;
        } else if (result > 1000) {
            result = 1000;
        }

        return result;
    }

    /**
     * Returns the largest render time since the last call, then resets it to 0.
     */
    public static String getMaxRenderTime() {
        String stringBuilder = "" + mMaxRenderTime;
        mMaxRenderTime = 0;
        return stringBuilder;
    }

    /**
     * Keys are sorted and each pair gets a leading "&", so {b=2, a=1} gives "&a=1&b=2". An empty
     * map gives "".
     */
    public static String getParamsOrderByKey(Map<String, Object> params) {
        List<String> keys = new ArrayList<>(params.size());
        String keyString ="";
        keys.addAll(params.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            keyString = keyString + "&" + key + "=" + params.get(key);
        }
        return keyString;
    }

    /**
     * Returns the mean of the collected render times as a float string, "0.0" when none exist, and
     * then clears the list.
     */
    public static String getRenderTime() {
        float result = 0;
        synchronized(mRenderTime){
            if (mRenderTime != null) {
                int len = mRenderTime.size();
                for (int i = 0; i < len; i++) {
                    result += mRenderTime.get(i);
                }
                if (len > 0) {
                    result /= len;
                }
            }
            mRenderTime.clear();
        }
        return "" + result;
    }

    public static void putRenderTime(long time) {
        if (time > mMaxRenderTime) {
            mMaxRenderTime = time;
        }
        synchronized(mRenderTime){
            mRenderTime.add(time);
        }
    }


    /**
     * Null or empty input gives "". Otherwise the string is URL-encoded as UTF-8, which turns
     * spaces into "+" and colons into "%3A". Any exception is logged and yields "".
     */
    public static String toURLEncoded(String paramString) {
        if (paramString == null || paramString.equals("")) {
            return "";
        }

        try {
            String str = new String(paramString.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception localException) {
            YMFLog.error(TAG, "Exception: " + localException.toString());
        }

        return "";
    }

}
