/*
 * Reads three notification switches (ringing, vibration and in-app vibration) as raw strings from
 * a disk cache under a notice_settings directory, opening the cache again on every call. Each
 * switch defaults to enabled and turns off only when a stored value parses to false. A cache that
 * cannot be opened, an absent key or a read error all leave the switch on.
 */
package com.garvato.common.utils;

import android.content.Context;

import com.yy.mobile.cache.StringDiskCache;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.IOException;

/**
 * 通知帮助类
 */
public class NoticeHelper {
    private static final String TAG = "NoticeHelper";

    //响铃通知
    public static boolean isVoiceEnabled(Context context) {
        String voiceSwitch = null;
        StringDiskCache cache = StringDiskCache.openCache(DiskCache.getCacheDir(
                context.getApplicationContext(), "zhuiyin" + File.separator + "notice_settings"),
                1000L
        );
        if (cache != null) {
            try {
                voiceSwitch = cache.getRaw("voice_switch");
                MLog.verbose(TAG, "notice voice raw = " + voiceSwitch);
            } catch (IOException e) {
                MLog.verbose(TAG, "notice error = " + e);
            }
        }

        // parseBoolean accepts only "true", ignoring case, so a stored "yes" or "1" parses as
        // false and disables ringing; only an absent value keeps the default.
        if (voiceSwitch != null) {
            boolean showVoice = Boolean.parseBoolean(voiceSwitch);
            if (!showVoice) {
                return false;
            }
        }
        return true;
    }

    //震动通知
    public static boolean isVibrateEnabled(Context context) {
        String vibrateSwitch = null;
        StringDiskCache mStringCache = StringDiskCache.openCache(DiskCache.getCacheDir(
                context.getApplicationContext(), "zhuiyin" + File.separator + "notice_settings"),
                1000L
        );
        // Unlike the other two checks, this one returns early when the cache cannot be opened,
        // with the same enabled result.
        if (mStringCache == null) {
            return true;
        }

        try {
            vibrateSwitch = mStringCache.getRaw("vibrate_switch");
            MLog.verbose(TAG, "notice vibrate raw = " + vibrateSwitch);
        } catch (Exception e) {
            MLog.verbose(TAG, "notice error = " + e);
        }

        if (vibrateSwitch != null) {
            boolean showVibrate = Boolean.parseBoolean(vibrateSwitch);
            if (!showVibrate) {
                return false;
            }
        }
        return true;
    }


    //应用内震动通知
    public static boolean isInnerVibrateEnabled(Context context) {
        String vibrateInnerSwitch = null;
        StringDiskCache innerStringCache = StringDiskCache.openCache(DiskCache.getCacheDir(
                context.getApplicationContext(), "zhuiyin" + File.separator + "notice_settings"),
                1000L
        );

        if (innerStringCache != null) {
            try {
                // Uses its own key in the same cache directory as the other two switches.
                vibrateInnerSwitch = innerStringCache.getRaw("inner_vibrate_switch");
                MLog.verbose(TAG, "notice vibrate raw = " + vibrateInnerSwitch);
            } catch (IOException e) {
                MLog.verbose(TAG, "notice error = " + e);
            }
        }
        //默认开启震动
        if (vibrateInnerSwitch != null) {
            boolean showInnerVibrate = Boolean.parseBoolean(vibrateInnerSwitch);
            if (!showInnerVibrate) {
                return false;
            }
        }
        return true;
    }
}
