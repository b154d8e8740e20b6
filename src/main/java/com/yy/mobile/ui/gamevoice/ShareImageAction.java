/*
 * Implements a parcelable submit action that shares an image, given by its path, with the chosen
 * users and groups. submit splits the entries by type into user ids and group ids and passes them
 * with the path to InviteService.sendGameLinkMessages. It then notifies IFinishClient listeners
 * and pushes a share-success event through RxUtils. finishAll runs at the end whether or not
 * anything was sent.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.action.SubmitAction;
import com.yy.mobile.ui.component.client.IFinishClient;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.garvato.business.channel.InviteService;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 分享图片
 */
public class ShareImageAction extends SubmitAction {

    /**
     * Image path sent with the messages; it is set once, from the constructor or the parcel.
     */
    private final String path;

    public ShareImageAction(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void submit(Context context, List<IEntryItem> datas) {
        // A null or empty list skips sending, notifying and the success push, but finishAll still
        // runs.
        if (!FP.empty(datas)) {
            // Each list stays null until an entry of its type appears, so the service can get null
            // for either one.
            List<Long> uids = null;
            List<Long> groupId = null;
            for (IEntryItem entity : datas) {
                // Type 0 entries are users and type 1 entries are groups; any other type is
                // skipped.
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

            CoreManager.getCore(InviteService.class).sendGameLinkMessages(groupId, uids, path);
            CoreManager.notifyClients(IFinishClient.class, "shareYYCallback");
            // The success event is pushed only when there were entries to send.
            RxUtils.instance().push("PUSH_YY_SHARE_SUCCESS", "");
        }
        finishAll();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data; the Parcel constructor reads it back with readString.
        dest.writeString(this.path);
    }

    protected ShareImageAction(Parcel in) {
        this.path = in.readString();
    }

    public static final Parcelable.Creator<ShareImageAction> CREATOR = new Parcelable.Creator<ShareImageAction>() {

        @Override
        public ShareImageAction createFromParcel(Parcel source) {
            return new ShareImageAction(source);
        }

        @Override
        public ShareImageAction[] newArray(int size) {
            return new ShareImageAction[size];
        }
    };

}
