/*
 * Keeps one ItemTeamStatusObserver per invite card holder, in a static list of weak references,
 * and subscribes it to a team's status. subcribeStatus rejects an empty countersign or a null
 * holder. obtainClient then reuses the live observer whose holder equals the given one,
 * retargeting it to the new countersign and timestamp, or creates and records a new one. Either
 * way the observer then subscribes.
 */
package com.yy.mobile.ui.im.chat.team;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TeamStatusObserverFactory {
	private static final String TAG = TeamStatusObserverFactory.class.getSimpleName(); 
	private static List<WeakReference<ItemTeamStatusObserver>> statusClients = 
			Collections.synchronizedList(new LinkedList<WeakReference<ItemTeamStatusObserver>>());

	private static ItemTeamStatusObserver obtainClient(ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder, 
			String countersign, long timestamp) {
		ItemTeamStatusObserver teamStatusClient = null;
		// Cleared weak references are skipped, and the first live observer attached to an equal
		// holder wins.
		for(WeakReference<ItemTeamStatusObserver> weakRef : statusClients) {
			teamStatusClient = weakRef.get();
			if(null != teamStatusClient && teamStatusClient.attachedViewHolder(viewHolder)) {
				break;
			}else {
				teamStatusClient = null;
			}
		}
		if(teamStatusClient == null) {
			teamStatusClient = new ItemTeamStatusObserver(viewHolder, countersign, timestamp);

			statusClients.add(new WeakReference<>(teamStatusClient));
		}else {
			teamStatusClient.update(timestamp, countersign);
		}
		return teamStatusClient;
	}

	public static void subcribeStatus(ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder, String countersign, long timestamp) {
		if(StringUtils.isEmpty(countersign) || viewHolder == null) {
			throw new IllegalArgumentException("countersign or viewHolder is null.");
		}
		MLog.debug(TAG, "subcribeStatusChange countersign:%s ts:%d" , countersign, timestamp);
		ItemTeamStatusObserver teamStatusClient = obtainClient(viewHolder, countersign, timestamp);
		if(null != teamStatusClient) {
			teamStatusClient.subcribeStatusChange();
		}
	}
}
