/*
 * Base record for a monitoring alert. Each instance carries a category (protocol or function), a
 * specific error kind, a free-text description and optional string extras. It also holds enabled
 * and reported flags, a timeout, and a start time taken from SystemClock.uptimeMillis() when the
 * object is built. The subclasses shown fix the category in their constructors, and callers then
 * attach a description and extras and mark the event reported.
 */
package com.garvato.business.shenqu.alertmonitor;

import android.os.SystemClock;

import com.yy.mobile.util.valid.BlankUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class AlertEvent {

    public static enum AlertEventType {
        PROTOCOL,                   //协议类
        FUNCTION                    //功能类
    }

    public static enum AlertEventErrorType {
        //协议类
        PROTOCOL_NOT_ACK,           //协议未收到 ack
        PROTOCOL_RESULT_ABNORMAL,   //协议返回结果异常

        //功能类
        UPLOAD_VIDEO_FAIL,          //视频上传失败
        TRANS_CODE_FAIL,            //视频转码失败
        RECORD_VIDEO_FAIL,          //视频录制失败
        PLAY_VIDEO_FAIL,            //视频播放失败
        EDIT_VIDEO_FAIL,            //编辑视频失败
        RECORD_AUDIO_FAIL,          //音频录制失败
        DOWNLOAD_MUSIC_FAIL,        //音乐下载失败
        TRANSCODE_VIDEO_STATISTIC,  //视频转码统计
        SEND_PM_FAIL,               //发送私信失败
        SYNC_PM_FAIL,               //同步私信失败
        PM_BLOCK_SOMEONE_FAIL,      //拉黑某用户失败
        PM_UPDATE_SWITCH_FAIL,       //私信开关设置失败
        PM_QUERY_BLOCK_FAIL,        //查询用户黑名单失败
        PM_QUERY_MASTER_BLOCK_FAIL  //查询 master 是否拉黑了用户失败
    }

    protected boolean enabled = true;
    protected boolean reported = false;
    /**
     * 30 * 1000L gives 30 000 ms; the L suffix keeps the product a long.
     */
    protected long timeoutMillis = 30 * 1000L;    //默认超时时间是 30s
    /**
     * The uptime clock is not affected by wall-clock changes, so intervals measured against this
     * value do not jump when the user changes the time.
     */
    protected long startTime = SystemClock.uptimeMillis();
    protected final AlertEventType eventType;
    protected final AlertEventErrorType errorType;
    protected String description;
    protected Map<String, String> extras;

    public AlertEvent(AlertEventType eventType, AlertEventErrorType errorType) {
        this.eventType = eventType;
        this.errorType = errorType;
    }

    public void setReported(boolean isReported) {
        reported = isReported;
    }

    @Override
    public String toString() {
        // Enum ordinals, not names, go into the text, so PROTOCOL prints as 0 and FUNCTION as 1;
        // reordering either enum changes the output.
        return "mAlertEventType:" + eventType.ordinal() + ", mAlertEventErrorType:" + errorType.ordinal()
                + ", mAlertEventDesc:" + description;
    }

    public void putExtra(String name, String value) {
        // A blank name or value is dropped without notice, so extras never holds one.
        if (BlankUtil.isBlank(name) || BlankUtil.isBlank(value)){
            return;
        }
        // The map is created on the first accepted pair and stays null until then.
        if (extras == null){
            extras = new HashMap<>();
        }

        // A repeated name overwrites the earlier value.
        extras.put(name, value);
    }

    public void setDescription(String reason) {
        description = reason;
    }
}
