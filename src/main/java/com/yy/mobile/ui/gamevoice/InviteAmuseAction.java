/*
 * Implements a parcelable submit action that sends an invite call for the entries picked in a
 * selection screen. submit splits the entries by type into user ids and group ids, passes both
 * lists and the stored owner uid to InviteService.sendInviteCall, and then notifies IFinishClient
 * listeners. finishAll runs at the end whether or not anything was sent. The owner uid is the only
 * state this class adds to the parcel.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.action.SubmitAction;
import com.yy.mobile.ui.component.client.IFinishClient;
import com.yy.mobile.util.FP;
import com.garvato.business.channel.InviteService;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class InviteAmuseAction extends SubmitAction {
    /**
     * Owner uid given to sendInviteCall; it is written to and read back from the parcel.
     */
    private long mOwUid;

    public InviteAmuseAction(long mOwUid) {
        this.mOwUid = mOwUid;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void submit(Context context, List<IEntryItem> datas) {
        // A null or empty list skips the send and the notify, but finishAll below still runs.
        if (!FP.empty(datas)) {
            // Each list stays null until an entry of its type appears, so sendInviteCall can get
            // null for either one. For example, entries (type 0, id 5) and (type 1, id 9) give
            // uids [5] and groupId [9].
            List<Long> uids = null;
            List<Long> groupId = null;
            for (IEntryItem entity : datas) {
                // Entries of any type other than 0 or 1 are skipped.
                if (entity.getType() == 0) {
                    if (uids == null) {
                        uids = new ArrayList<>();
                    }
                    uids.add(entity.getId());
                } else if (entity.getType() == 1) {
                    if (groupId == null) {
                        groupId = new ArrayList<>();
                    }
                    groupId.add(entity.getId());
                }
            }

            CoreManager.getCore(InviteService.class).sendInviteCall(groupId, uids, mOwUid);
            CoreManager.notifyClients(IFinishClient.class, "shareYYCallback");
        }
        finishAll();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the superclass data; the Parcel constructor reads it back with readLong.
        dest.writeLong(this.mOwUid);
    }

    public InviteAmuseAction(Parcel in) {
        this.mOwUid = in.readLong();
    }

    public static final Parcelable.Creator<InviteAmuseAction> CREATOR = new Parcelable.Creator<InviteAmuseAction>() {

        @Override
        public InviteAmuseAction createFromParcel(Parcel source) {
            return new InviteAmuseAction(source);
        }

        @Override
        public InviteAmuseAction[] newArray(int size) {
            return new InviteAmuseAction[size];
        }
    };

}
