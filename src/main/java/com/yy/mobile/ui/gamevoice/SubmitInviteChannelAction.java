/*
 * Implements a parcelable submit action that sends channel invites to the selected users and
 * groups. submit puts user ids (type 0) in a list and maps group ids (type 1) to each entry's
 * folder. It passes both to InviteService.sendInviteMessages and then notifies IFinishClient
 * listeners. finishAll always runs at the end. The class has no fields of its own, so the Parcel
 * constructor reads nothing.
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
import java.util.HashMap;
import java.util.List;

public class SubmitInviteChannelAction extends SubmitAction {

    public SubmitInviteChannelAction() {
    }


    @Override
    public void submit(Context context, List<IEntryItem> datas) {
        // A null or empty list skips the send and the notify, but finishAll still runs.
        if(!FP.empty(datas)) {
            List<Long> uids = null;
            // Maps each group id to its folder, and stays null if no group entry appears.
            HashMap<Long, Long> groupId = null;
            for(IEntryItem entity : datas) {
                if(entity.getType() == 0) {
                    if(uids == null) {
                        uids = new ArrayList<Long>();
                    }
                    uids.add(entity.getId());
                } else if(entity.getType() == 1) {
                    if(groupId == null) {
                        groupId = new HashMap<Long, Long>();
                    }
                    // A duplicate group id keeps the folder of the last entry with that id. For
                    // example, (id 9, folder 2) followed by (id 9, folder 4) leaves {9: 4}.
                    groupId.put(entity.getId(), entity.getFolder());
                }
            }

            // Either argument may be null when no entry of that type was selected.
            CoreManager.getCore(InviteService.class).sendInviteMessages(groupId, uids);
            CoreManager.notifyClients(IFinishClient.class, "shareYYCallback");
        }
        finishAll();


    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds nothing to the parcel beyond the superclass data.
        super.writeToParcel(dest, flags);
    }

    protected SubmitInviteChannelAction(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubmitInviteChannelAction> CREATOR = new Parcelable.Creator<SubmitInviteChannelAction>() {

        @Override
        public SubmitInviteChannelAction createFromParcel(Parcel source) {
            return new SubmitInviteChannelAction(source);
        }

        @Override
        public SubmitInviteChannelAction[] newArray(int size) {
            return new SubmitInviteChannelAction[size];
        }
    };

}
