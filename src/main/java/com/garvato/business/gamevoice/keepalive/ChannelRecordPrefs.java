/*
 * Lazily created singleton wrapping the preferences file that holds the channel record.
 */
package com.garvato.business.gamevoice.keepalive;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.YSharedPref;

public class ChannelRecordPrefs extends YSharedPref {

    private static ChannelRecordPrefs sInstance;

    private ChannelRecordPrefs(SharedPreferences sp) {
        super(sp);
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The file is opened in
     * multi-process mode because the record is written by channel handling and read by the
     * keep-alive loop.
     */
    public static synchronized ChannelRecordPrefs instance() {
        if (sInstance == null) {
            SharedPreferences sp = BasicConfig.getInstance().getAppContext()
                    .getSharedPreferences("ChannelRecordPref", Context.MODE_MULTI_PROCESS);
            sInstance = new ChannelRecordPrefs(sp);
        }
        return sInstance;
    }
}
