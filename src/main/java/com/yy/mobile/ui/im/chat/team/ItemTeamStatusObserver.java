/*
 * Listens for status changes of one team, identified by countersign, and pushes them into an
 * invite card holder. The holder is held only weakly, so a card can be collected while the
 * observer stays registered. TeamStatusObserverFactory creates or reuses an observer, calls update
 * to retarget it, then calls subcribeStatusChange. That binds the observer to the card view and
 * registers it with TeamStatusSubscriber. onChanged later filters by countersign and calls the
 * holder's updateStatus.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import com.yy.mobile.ui.utils.ViewAsyncRequestBinder;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.sociaty.team.TeamStatusListenerStub;
import com.garvato.business.sociaty.team.TeamStatusSubscriber;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

public class ItemTeamStatusObserver extends TeamStatusListenerStub {

	private static final String TAG = ItemTeamStatusObserver.class.getSimpleName();

	private WeakReference<ChatInviteTeamItem.ChatInviteTeamItemHolder> itemViewHolderRef;
	
	private String countersign;
	private long timestamp;

	ItemTeamStatusObserver(ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder,
			String countersign, long timestamp) {
		MLog.info(TAG, "new ItemTeamStatusObserver ChatInviteTeamItemHolder:%s countersign:%s", viewHolder, countersign);
		this.itemViewHolderRef = new WeakReference<>(viewHolder);
		this.countersign = countersign;
		this.timestamp = timestamp;
	}

	/**
	 * Ties this observer to the card view through ViewAsyncRequestBinder; no removal callback is
	 * passed here.
	 */
	private ViewAsyncRequestBinder<ItemTeamStatusObserver> asyncRequestBinder = new ViewAsyncRequestBinder<>();

	@SuppressWarnings("unchecked")
	private void bindRequest(View anchor) {
		asyncRequestBinder.bindRequest(anchor, this, null);
	}

	/**
	 * True only when the weakly held holder is still alive and equal to the given one, which for
	 * holders means the same card view.
	 */
	public boolean attachedViewHolder(ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder) {
		if(viewHolder == null) {
			return false;
		}
		ChatInviteTeamItem.ChatInviteTeamItemHolder cacheVH = this.itemViewHolderRef.get();
		if(cacheVH != null) {
			return cacheVH.equals(viewHolder);
		}
		return false;
	}

	

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || ItemTeamStatusObserver.class != o.getClass())
			return false;
		ItemTeamStatusObserver that = (ItemTeamStatusObserver) o;
		if (!itemViewHolderRef.equals(that.itemViewHolderRef))
			return false;
		return countersign.equals(that.countersign);
	}

	@Override
	public int hashCode() {
		int result = itemViewHolderRef.hashCode();
		result = 31 * result + countersign.hashCode();
		return result;
	}

	@Override
	public void onChanged(String countersign, int status) {
		MLog.info(this, "onChanged countersign:%s status:%d" , countersign, status);
		// Changes for any countersign other than the current one are ignored, including the
		// countersign used before update retargeted this observer.
		if (this.countersign == null || !this.countersign.equals(countersign)) {
			return;
		}
		ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder = itemViewHolderRef.get();
		if (viewHolder != null) {
			viewHolder.updateStatus(timestamp, status);
		}
	}

	void subcribeStatusChange() {
		ChatInviteTeamItem.ChatInviteTeamItemHolder viewHolder = itemViewHolderRef.get();
		if(viewHolder != null){
			bindRequest(viewHolder.senderContainer);
		}
		CoreManager.getCore(TeamStatusSubscriber.class).subscribeTeamStatus(countersign, this);

	}

	public void update(long timestamp, String countersign) {
		// Only affects later callbacks and subscriptions; existing subscriptions are not altered
		// here.
		this.timestamp = timestamp;
		this.countersign = countersign;
	}
}
