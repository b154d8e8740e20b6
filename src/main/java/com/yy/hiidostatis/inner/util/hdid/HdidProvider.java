package com.yy.hiidostatis.inner.util.hdid;

import android.content.Context;

/** The statistics device id of this install (see {@link HdidUtil}). */
public final class HdidProvider {
    private HdidProvider() {
    }

    public static String getHdid(Context context) {
        return HdidUtil.getHdid(context);
    }
}
