package com.yy.sdk.crashreport;

import java.util.LinkedList;

/** The last activities the user went through, attached to reports. */
public final class ActivityHistory {
    public static final ActivityHistory INSTANCE = new ActivityHistory();
    private static final int MAX = 20;

    private final LinkedList<String> entries = new LinkedList<>();

    private ActivityHistory() {
    }

    public synchronized void add(String entry) {
        entries.addLast(entry);
        while (entries.size() > MAX) {
            entries.removeFirst();
        }
    }

    /** The activities, oldest first, one per line. */
    public synchronized String getHistory() {
        StringBuilder sb = new StringBuilder();
        for (String entry : entries) {
            sb.append(entry).append('\n');
        }
        return sb.toString();
    }
}
