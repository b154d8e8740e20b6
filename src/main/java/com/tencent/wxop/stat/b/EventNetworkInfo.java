package com.tencent.wxop.stat.b;

import android.content.Context;
import android.telephony.TelephonyManager;

/** What an event tells of the network: user id, mobile country code and network type. */
public class EventNetworkInfo {
    private final String uid;
    private final String mcc;
    private final int networkType;

    public EventNetworkInfo(String uid, String mcc, int networkType) {
        this.uid = uid;
        this.mcc = mcc;
        this.networkType = networkType;
    }

    public static EventNetworkInfo from(Context context) {
        String mcc = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String op = tm != null ? tm.getNetworkOperator() : null;
            if (op != null && op.length() >= 3) {
                mcc = op.substring(0, 3);
            }
        } catch (Throwable ignored) {
        }
        return new EventNetworkInfo(null, mcc, CommonUtil.getNetworkType(context));
    }

    public String getUid() {
        return uid;
    }

    public String getMcc() {
        return mcc;
    }

    public int getNetworkType() {
        return networkType;
    }
}
