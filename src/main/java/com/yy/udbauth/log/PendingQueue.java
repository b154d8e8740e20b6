package com.yy.udbauth.log;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Log uploads that failed, kept (in shared preferences, so they survive a restart) until an upload
 * of them succeeds.
 */
class PendingQueue {
    private static final String PREFS = "udbauth_pending_logs";

    static class PendingEntry {
        final String payload;
        final String encoded;

        PendingEntry(String payload, String encoded) {
            this.payload = payload;
            this.encoded = encoded;
        }
    }

    private final SharedPreferences prefs;

    PendingQueue(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps an encoded log whose upload failed. */
    synchronized void add(String encoded) {
        prefs.edit().putString(System.currentTimeMillis() + "_" + encoded.hashCode(), encoded).apply();
    }

    synchronized List<PendingEntry> getPending() {
        List<PendingEntry> out = new ArrayList<PendingEntry>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            out.add(new PendingEntry(e.getKey(), String.valueOf(e.getValue())));
        }
        return out;
    }

    /** The entry was uploaded: it is no longer kept. */
    synchronized void writeEntry(String payload) {
        prefs.edit().remove(payload).apply();
    }

    /** The upload failed again: the entry stays for the next try. */
    synchronized void uploadEntry(String payload) {
    }
}
