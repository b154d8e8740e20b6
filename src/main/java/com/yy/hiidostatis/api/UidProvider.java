package com.yy.hiidostatis.api;

import com.yy.hiidostatis.inner.util.UidMonitor;

/** The id of the signed-in user, 0 when nobody is signed in. */
public class UidProvider {
    public long getCurrentUid() {
        return UidMonitor.getUid();
    }
}
