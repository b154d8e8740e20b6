package com.tencent.wxop.stat;

import android.content.Context;

import com.tencent.wxop.stat.b.EventNetworkInfo;

/** Holds the network facts the events carry. */
public class StatManager {
    private static volatile StatManager instance;

    private StatManager() {
    }

    public static StatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager();
                }
            }
        }
        return instance;
    }

    public EventNetworkInfo getNetworkInfo(Context context) {
        return EventNetworkInfo.from(context);
    }
}
