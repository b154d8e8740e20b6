/*
 * Keeps per-user preferences in a private SharedPreferences file named after the uid, with one
 * cached instance shared by all callers. It also tracks a comma-separated list of sids for which
 * the channel notice pop has been shown; the check and append methods read and write that list
 * through the cached instance.
 */
package com.yy.mobile.util.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;

public class AccountPref extends YSharedPref {

    private static AccountPref mInstance;
    private final long mUid;

    private static final String CHANNEL_NOTE_SHOW_ONCE_SID = "CHANNEL_NOTE_SHOW_ONCE_SID";

    private AccountPref(SharedPreferences pref, long uid) {
        super(pref);
        mUid = uid;
    }

    /**
     * Returns the cached instance when the uid matches; otherwise it opens the file named by the
     * decimal uid (uid 123 opens "123") and replaces the cache, so only one uid is cached at a
     * time.
     */
    public static synchronized AccountPref instance(long uid) {
        if (mInstance != null && mInstance.mUid == uid) {
            return mInstance;
        } else {
            SharedPreferences pref = BasicConfig.getInstance().getAppContext()
                    .getSharedPreferences(String.valueOf(uid), Context.MODE_PRIVATE);
            mInstance = new AccountPref(pref, uid);
            return mInstance;
        }
    }

    public long getUid() {
        return mUid;
    }


    public boolean isChannelNoticePopShowOnce(String sid) {
        String value = mInstance.getString(CHANNEL_NOTE_SHOW_ONCE_SID);
        if (!TextUtils.isEmpty(value)) {
            // Entries are compared whole, so sid "1" does not match a stored "12".
            String[] values = value.split(",");
            if (values != null && values.length > 0) {
                for (String s : values) {
                    if (!TextUtils.isEmpty(s) && s.equals(sid)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setChannelNoticePopShowOnce(String sid) {
        // A null or empty sid is ignored, so this method never adds an empty entry.
        if(TextUtils.isEmpty(sid)) return;
        String value = mInstance.getString(CHANNEL_NOTE_SHOW_ONCE_SID);
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(value)) {
            sb.append(sid);
        } else {
            // An existing sid returns without writing, so "5,7" plus "7" stays "5,7", while "5,7"
            // plus "9" becomes "5,7,9".
            if (isChannelNoticePopShowOnce(sid)) {
                return;
            }
            sb.append(value);
            sb.append(",");
            sb.append(sid);
        }
        mInstance.put(CHANNEL_NOTE_SHOW_ONCE_SID, sb.toString());
    }
}
