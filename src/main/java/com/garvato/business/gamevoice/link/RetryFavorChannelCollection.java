/*
 * Keeps the failed-favorite list for one user at a time, stored as JSON under STORE_KEY in that
 * user's AccountPref. Every public method first runs checkUserData. A uid of 0 empties the list
 * and refuses save and remove, while a new uid reloads that user's stored list. save adds an
 * unknown sid, or bumps the counter of a known one and drops it past MAX_FAIL_COUNT, then writes
 * the whole object back. remove changes only the in-memory list.
 */
package com.garvato.business.gamevoice.link;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;

import java.util.ArrayList;
import java.util.List;

/**
 * 录入收藏失败的频道
 */
@DontProguardClass
public class RetryFavorChannelCollection {
    private static final String STORE_KEY = "retry_collect_channels";
    private long uid;


    private List<RetryFavorChannel> channels;

    public RetryFavorChannelCollection() {
        reloadData();
    }

    /**
     * The uid field is assigned before reloadData because reloadData reads AccountPref through
     * this.uid; swapping the two lines would load the previous user's list.
     */
    private boolean checkUserData(long uid) {
        if (uid == 0) {
            channels = new ArrayList<>(0);
            return false;
        }
        if (this.uid != uid) {
            this.uid = uid;
            reloadData();
        }
        return true;
    }

    private boolean exists(RetryFavorChannel channel) {
        for (RetryFavorChannel c : channels) {
            if (c.topSid == channel.topSid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only after exists found a match; the list is modified inside the for-each, and the
     * immediate break keeps the iterator from being advanced afterwards.
     */
    private void handleOld(RetryFavorChannel channel) {
        for (RetryFavorChannel c : channels) {
            if (c.topSid == channel.topSid) {
                if (!c.addFailedCount()) {
                    channels.remove(c);
                }
                break;
            }
        }
    }

    /**
     * Removes at most the first entry with this sid, breaking right after the removal so the loop
     * iterator is not used again.
     */
    private void remove(long topSid) {
        for (RetryFavorChannel c : channels) {
            if (c.topSid == topSid) {
                channels.remove(c);
                break;
            }
        }
    }

    private void reloadData() {
        // A missing or unparsable value yields null and clears the current list. The empty-list
        // check below then supplies an empty one.
        RetryFavorChannelCollection collection = JsonParser.parseJsonObject(AccountPref.instance(uid).get(STORE_KEY), RetryFavorChannelCollection.class);
        channels = collection != null ? collection.channels : null;
        if (channels == null) {
            channels = new ArrayList<>(0);
        }
    }

    /**
     * Sids come out in list order, which is insertion order; for uid 0 the list is emptied first,
     * so the array is empty.
     */
    public long[] getAllSids(long uid) {
        checkUserData(uid);
        int count = this.channels.size();
        long[] sids = new long[count];
        for (int i = 0; i < count; i++) {
            sids[i] = this.channels.get(i).topSid;
        }
        return sids;
    }

    public void remove(long topSid, long uid) {
        if (!checkUserData(uid)) {
            MLog.error(this, "收藏频道时候未登录，或传错uid");
            return;
        }
        remove(topSid);
    }

    public void save(RetryFavorChannel channel, long uid) {
        if (!checkUserData(uid)) {
            MLog.error(this, "收藏频道时候未登录，或传错uid");
            return;
        }
        // Entries are matched by topSid alone, so saving the same sid twice counts a failure
        // instead of adding a duplicate.
        if (exists(channel)) {
            handleOld(channel);
        } else {
            channels.add(channel);
        }
        // The serialized form comes from toString, and reloadData parses it back into this class
        // to read its channels field.
        AccountPref.instance(uid).put(STORE_KEY, this.toString());
    }

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }
}
