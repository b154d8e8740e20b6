/*
 * Caches each user's medal list by uid in the single enum instance; writes take a private lock,
 * but reads do not.
 */
package com.garvato.business.medals;

import android.util.LongSparseArray;

import com.yy.mobilevoice.common.proto.noble.YypNoble;

import java.util.List;

public enum MedalStore {
    INSTANCE;

    private static final String TAG = "MedalStore";

    private LongSparseArray<List<YypNoble.UserMedal>> userMedals = new LongSparseArray<>();

    private Object mWriteMedalsLock = new Object();

    public List<YypNoble.UserMedal> getMedals(long uid) {
        return userMedals.get(uid);
    }

    /**
     * A null list is refused with false and any stored list is kept; otherwise the new list
     * replaces the uid's old entry.
     */
    public boolean setMedals(long uid, List<YypNoble.UserMedal> medals) {
        if (medals == null) {
            return false;
        }
        synchronized (mWriteMedalsLock) {
            if (userMedals.get(uid) != null) {
                userMedals.remove(uid);
            }
            userMedals.put(uid, medals);
        }
        return true;
    }
}
