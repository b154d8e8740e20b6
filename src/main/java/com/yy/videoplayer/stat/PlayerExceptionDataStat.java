/*
 * Builds player exception reports and passes them to a registered callback. A static LinkedHashMap
 * holds the fields shared by every report. Device fields are filled once at construction, and the
 * setDecoder* setters update decoder fields. Each push writes stream, module and time into that
 * map, copies it, adds its own entries and hands the copy to the callback. The exception-ID
 * overload drops a repeat of the same stream and ID within 5 seconds, and both overloads only log
 * when no callback is set.
 */
package com.yy.videoplayer.stat;

import android.os.Build;

import androidx.annotation.NonNull;

import com.yy.videoplayer.utils.InfoUtil;
import com.yy.videoplayer.utils.YMFLog;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 视频播放器异常。
 */
public class PlayerExceptionDataStat {

    private static final String TAG = "PlayerExceptionDataStat";
    private static final String TABLE_NAME = "mobilevideoexceptionstatist";
    /**
     * Created lazily by getInstance with a check, a lock on the class and a second check.
     */
    private static PlayerExceptionDataStat mInstance;

    private String mStringId;


    /**
     * The field is static, so one callback serves every caller. While it is null, pushes are
     * logged and discarded.
     */
    private static PlayerDataStatCallback mPlayerDataStatCallback;

    /**
     * This map is static and holds the fields shared by every push (device, stream and decoder
     * state). Each push reports a copy of it with that push's own exception or custom entries.
     */
    private static LinkedHashMap<String, Object> mPlayerExceptionHashMap = new LinkedHashMap<>();
    /**
     * The key is the decimal stream ID followed by the exception ID, so stream 12 with ID "1"
     * gives "121". The value is the time of the last accepted push in ms, and the shown code never
     * removes entries.
     */
    private HashMap<String, Long> mHashMap = new HashMap<>();
    /**
     * The throttle window in milliseconds.
     */
    private static final int  UPLOAD_TIME = 5000;

    private static final String AUDIENCE= "1";

    public static final String DECODE = "1";
    public static final String REDERN = "2";

    private static final int OS = 1;

    /**
     * Runs initInfo, so the device fields go into the static map once for the singleton.
     */
    private PlayerExceptionDataStat() {
        initInfo();
    }

    public static PlayerExceptionDataStat getInstance() {
        if (mInstance == null) {
            synchronized (PlayerExceptionDataStat.class) {
                if (mInstance == null) {
                    mInstance = new PlayerExceptionDataStat();
                }
            }
        }
        return mInstance;
    }

    /**
     * These fields are written once and then appear in every later report.
     */
    private void initInfo() {

        //操作系统版本
        String systemInfo = VideoDataStatHelper.getAndroidInfo();
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.SYSTEM_INFO, VideoDataStatHelper.toURLEncoded(systemInfo));
        //观众端
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.VIDEO_TYPE, AUDIENCE);
        //操作系统平台 1：Android
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.OS, OS);
        //手机型号
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.MODEL, VideoDataStatHelper.toURLEncoded(android.os.Build.MODEL));
    }

    public PlayerDataStatCallback getPlayerDataStatCallback() {
        return mPlayerDataStatCallback;
    }

    public String getStringId() {
        return mStringId;
    }

    /**
     * 简化push异常数据，同一流的同一异常5秒内只上报一次
     * @param moduleType 异常来源，见DECODE、REDERN
     * @param exceptionID 异常ID，见DecodeExceptionID、RenderExceptionID
     * @param exceptionReason 异常原因
     * @param streamID 流ID
     */
    @NonNull
    public synchronized void pushPlayerExceptionDataStat(long streamID, String moduleType,
                                                         String exceptionID, String exceptionReason) {

        // Throttle example: if the same key was accepted at t=1000 ms, a push at 4000 is dropped
        // (3000 < 5000). A push at 6500 passes and becomes the new timestamp.
        long lastTime = 0;
        if (mHashMap != null && mHashMap.get(streamID + exceptionID) != null) {
            lastTime = mHashMap.get(streamID + exceptionID);
            //小于5秒直接返回
            if ((System.currentTimeMillis() - lastTime) < UPLOAD_TIME) {
                return;
            }
        }
        // The timestamp is recorded before the callback is checked, so repeats are throttled even
        // when no callback is set.
        mHashMap.put(streamID + exceptionID, System.currentTimeMillis());

        if (mPlayerDataStatCallback != null) {
            HashMap<String, Object> tempHashmap = new HashMap<>();
            //异常id
            String id = exceptionID;
            tempHashmap.put(PlayerExceptionInfoKey.EXCEPTION_ID, id);
            //异常原因
            String reason = exceptionReason;
            // The reason is URL-encoded, and a null or empty reason becomes "".
            tempHashmap.put(PlayerExceptionInfoKey.EXCEPTION_REASON, VideoDataStatHelper.toURLEncoded(reason));
            //流ID
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.STREAM_ID, streamID);
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.MODULE_TYPE, moduleType);
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.UPLOAD_TIME, VideoDataStatHelper.getCurrentTime());
            // Exception fields go into this push's copy only, not into later pushes.
            LinkedHashMap<String, Object> report = new LinkedHashMap<>(mPlayerExceptionHashMap);
            report.putAll(tempHashmap);

            mPlayerDataStatCallback.onPushExceptionForHiido(streamID, TABLE_NAME, report);
            YMFLog.error(TAG, "exception data, " + report.toString());
        } else {
            YMFLog.error(TAG, "PlayerDataStatCallback is null");
        }
    }

    /**
     * 报送播放过程中的一些非字符串异常信息和字符串异常
     * @param streamID 流ID
     * @param customHashMap push自定义异常
     */
    @NonNull
    public synchronized void pushPlayerExceptionDataStat(long streamID, HashMap<String, Object> customHashMap) {

        if (mPlayerDataStatCallback != null) {
            //app版本号
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.APP_VERSION, InfoUtil.getVersionName());
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.STREAM_ID, streamID);
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.MODULE_TYPE, AUDIENCE);
            mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.UPLOAD_TIME, VideoDataStatHelper.getCurrentTime());

            // Custom entries are applied last to this push's copy, so they override standard keys
            // of the same name and do not persist into later pushes.
            LinkedHashMap<String, Object> report = new LinkedHashMap<>(mPlayerExceptionHashMap);
            report.putAll(customHashMap);

            mPlayerDataStatCallback.onPushExceptionForHiido(streamID, TABLE_NAME, report);
            YMFLog.error(TAG, "exception data, " + report.toString());
        } else {
            YMFLog.error(TAG, "PlayerDataStatCallback is null");
        }
    }

    /**
     * The instance setter assigns the static field, which replaces the callback for all callers.
     */
    public void setPlayerDataStatCallback(PlayerDataStatCallback mPlayerDataStatCallback) {
        PlayerExceptionDataStat.mPlayerDataStatCallback = mPlayerDataStatCallback;
    }

    public void setStringId(String mStringId) {
        this.mStringId = mStringId;
    }

    /**
     * Each decoder setter writes into the shared map, so its value appears in every report pushed
     * afterwards.
     */
    public void setDecoderDTS(String dts) {
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.DTS, dts);
    }

    public void setDecoderID(String mediaCodecId) {
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.VIDEO_DECODE_ID, mediaCodecId);
    }

    public void setDecoderInputPTS(String LastInputPts) {
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.LastInputPts, LastInputPts);
    }

    public void setDecoderPTS(String LastOutputPts) {
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.LastOutputPts, LastOutputPts);
    }

    public void setDecoderResolution(long videoResolution) {
        // The resolution is stored as its decimal string.
        mPlayerExceptionHashMap.put(PlayerExceptionInfoKey.RESOLUTION, videoResolution+"");
    }

    /**
     * Keys of the report map. The comments beside them describe each column's content.
     */
    public interface PlayerExceptionInfoKey {
        // 系统信息
        public static final String SYSTEM_INFO = "dr1";
        // 视频类型
        public static final String VIDEO_TYPE = "dr2";
        // 模块信息
        public static final String MODULE_TYPE = "dr3";
        // 视频解码id
        public static final String VIDEO_DECODE_ID = "dr4";
        // 异常ID
        public static final String EXCEPTION_ID = "dr5";
        // 异常原因
        public static final String EXCEPTION_REASON = "dr6";
        // 流id
        public static final String STREAM_ID = "dr7";
        //手机型号
        public static final String MODEL = "dr8";
        //最后一次输出pts
        public static final String LastOutputPts = "dr9";
        //最后一次码流dts
        public static final String DTS = "dr10";
        //上报时间
        public static final String UPLOAD_TIME = "dr11";
        //视频分辨率
        public static final String RESOLUTION = "dr12";
        //操作系统平台 1：Android
        public static final String OS = "dr13";
        //app版本号
        public static final String APP_VERSION = "dr14";
        //解码器输入pts
        public static final String LastInputPts = "dr15";
        //解码器状态
        public static final String DECODER_STATE="dr0";
    }

    /**
     * Render exception IDs, passed as exceptionID together with module type REDERN.
     */
    public interface RenderExceptionID {
        public static final String INIT_ERROR = "101";
        public static final String RENDER_ERROR = "102";
        public static final String DEINIT_ERROR = "103";
    }

    /**
     * Decode exception IDs, passed as exceptionID together with module type DECODE.
     */
    public interface DecodeExceptionID {
        public static final String DECODER_BLOCK = "0";
        public static final String DECODER_EXCEPTION = "1";
        public static final String RESET_EXCEPTION = "2";
        public static final String DECODE_HARD_CHANGE_SOFT = "3";
        public static final String DECODE_INIT_CODEC_ERROR = "4";
        public static final String DECODE_DEQUEUE_BUFFER_ERROR = "5";
    }
    
}
