/*
 * Lets an invite row's view holder keep one observer across rebinds, using a process-wide static
 * list of weak references to MiniItemTeamStatusObserver. subcribeStatus rejects bad input, then
 * obtainClient finds the observer already attached to the holder or creates and records a new one.
 * The chosen observer is then subscribed for the given countersign.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper for obtaining {@link MiniItemTeamStatusObserver} instances, recycling existing ones.
 */
public class MiniTeamStatusObserverFactory {

    private static final String TAG = "MiniTeamStatusObserverFactory";

    private static List<WeakReference<MiniItemTeamStatusObserver>> statusClients;

    static {
        // Entries whose observer has been collected stay in the list. obtainClient skips them and
        // does not prune them.
        statusClients = Collections.synchronizedList(new LinkedList<WeakReference<MiniItemTeamStatusObserver>>());
    }

    private static MiniItemTeamStatusObserver obtainClient(MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder,
                                                    String countersign, long timestamp) {
        MiniItemTeamStatusObserver result = null;
        WeakReference<MiniItemTeamStatusObserver> ref;
        Iterator<WeakReference<MiniItemTeamStatusObserver>> itr = statusClients.iterator();

        while (itr.hasNext()) {
            ref = itr.next();
            MiniItemTeamStatusObserver client = ref.get();
            if (client != null) {
                // Matches on the holder alone, not the countersign. A holder rebound to a new
                // invite reuses its old observer, which is retargeted in the else branch below.
                if (client.attachedViewHolder(holder)) {
                    result = client;
                    break;
                }
            }
        }
        // create a MiniItemTeamStatusObserver when null.
        if (result == null) {
            // For example, the first bind of holder H for countersign "a" creates and records an
            // observer. A later bind of H for "b" finds that observer and updates it to "b".
            result = new MiniItemTeamStatusObserver(holder, countersign, timestamp);
            statusClients.add(new WeakReference<>(result));
        } else {
            result.update(timestamp, countersign);
        }
        return result;
    }

    public static void subcribeStatus(MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder,
                                             String countersign, long timestamp) {
        // An empty countersign or a null holder throws IllegalArgumentException instead of
        // returning quietly.
        if (StringUtils.isEmpty(countersign) || holder == null) {
            throw new IllegalArgumentException("countersign or viewHolder is null.");
        }
        MLog.debug(TAG, "subcribeStatusChange countersign:%s ts:%d",
                countersign, timestamp);
        MiniItemTeamStatusObserver observer = obtainClient(holder, countersign, timestamp);
        // obtainClient returns either a matched live observer or a new one, so this check always
        // passes.
        if (observer != null) {
            observer.subcribeStatusChange();
        }
    }
}
