/*
 * Relays team status changes for one invite countersign to an invite row's view holder. The holder
 * is held only through a WeakReference, so a collected holder turns each callback into a no-op
 * instead of keeping the row alive. subcribeStatusChange binds this observer to the holder's
 * sender view through ViewAsyncRequestBinder and then registers it with TeamStatusSubscriber.
 * update lets MiniTeamStatusObserverFactory retarget a reused observer to a new countersign and
 * timestamp before it subscribes again.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.utils.ViewAsyncRequestBinder;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.sociaty.team.TeamStatusListenerStub;
import com.garvato.business.sociaty.team.TeamStatusSubscriber;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

/**
 * A observer for {@link TeamStatusSubscriber}
 */
public class MiniItemTeamStatusObserver extends TeamStatusListenerStub {

    private static final String TAG = "MiniItemTeamStatusObserver";

    private WeakReference<MiniChatInviteTeamItem.ChatInviteTeamItemHolder> itemViewHolderRef;

    private String countersign;

    private long timestamp;

    private ViewAsyncRequestBinder<MiniItemTeamStatusObserver> asyncRequestBinder = new
            ViewAsyncRequestBinder<>();

    MiniItemTeamStatusObserver(MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder, String countersign,
                                      long timestamp) {
        MLog.info(TAG, "new ItemTeamStatusObserver ChatInviteTeamItemHolder:%s countersign:%s", holder, countersign);
        itemViewHolderRef = new WeakReference<>(holder);
        this.countersign = countersign;
        this.timestamp = timestamp;
    }

    private void bindRequest(View view) {
        asyncRequestBinder.bindRequest(view, this, null);
    }

    /**
     * Returns true only while the weakly held holder is still alive and equals the given one. A
     * null argument or a cleared reference gives false.
     */
    public boolean attachedViewHolder(MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder) {
        if (holder == null) return false;
        MiniChatInviteTeamItem.ChatInviteTeamItemHolder h = itemViewHolderRef.get();
        if (h != null) {
            return h.equals(holder);
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || MiniItemTeamStatusObserver.class != o.getClass()) return false;

        MiniItemTeamStatusObserver client = (MiniItemTeamStatusObserver) o;

        // WeakReference keeps Object's equals and hashCode, so this compares the reference objects
        // by identity rather than the holders they point to.
        if (!itemViewHolderRef.equals(client.itemViewHolderRef)) return false;
        return countersign.equals(client.countersign);
    }

    @Override
    public int hashCode() {
        int result = itemViewHolderRef.hashCode();
        // Uses the same two fields as equals, so equal observers get equal hash codes. A null
        // countersign would throw here and in equals.
        result = 31 * result + countersign.hashCode();
        return result;
    }

    @Override
    public void onChanged(String countersign, int status) {
        MLog.info(MiniItemTeamStatusObserver.this, "onChanged countersign:%s status:%d", countersign, status);
        // Ignores changes for any other countersign. The countersign compared here is the latest
        // one set by update, not necessarily the one given to the constructor.
        if (this.countersign != null && this.countersign.equals(countersign)) {
            MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder = itemViewHolderRef.get();
            if (holder != null) {
                // Passes the timestamp stored at construction or by the last update, not the time
                // of the change.
                holder.updateStatus(this.timestamp, status);
            }
        }
    }

    void subcribeStatusChange() {
        MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder = itemViewHolderRef.get();
        if (holder != null) {
            // The view binding is skipped when the holder has already been collected, but the
            // subscription below still runs.
            bindRequest(holder.senderContainer);
        }
        CoreManager.getCore(TeamStatusSubscriber.class).subscribeTeamStatus(countersign, this);
    }

    /**
     * Only replaces the fields and does not subscribe again. The caller must call
     * subcribeStatusChange afterwards for the new countersign to be observed, as the factory does.
     */
    public void update(long ts, String c) {
        this.timestamp = ts;
        this.countersign = c;
    }
}
