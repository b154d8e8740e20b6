package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The statistics device id of this install: made once and kept in the SDK's preferences. */
public final class HdidUtil {
    private static volatile String hdid;

    private HdidUtil() {
    }

    public static String getHdid(Context context) {
        if (hdid != null) {
            return hdid;
        }
        synchronized (HdidUtil.class) {
            if (hdid == null) {
                SharedPreferences prefs = context.getSharedPreferences("hiido_hdid", Context.MODE_PRIVATE);
                String stored = prefs.getString("hdid", null);
                if (stored == null) {
                    stored = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("hdid", stored).apply();
                }
                hdid = stored;
            }
        }
        return hdid;
    }
}
