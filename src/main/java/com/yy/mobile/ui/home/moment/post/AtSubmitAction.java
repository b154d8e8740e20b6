/*
 * Ends an @-mention picking flow: when submitted with chosen entries it broadcasts them on RxBus
 * as an AtSubmitActionEvent and then calls finishAll(), and with none it only finishes. Parcelable
 * support defers to SubmitAction and adds no fields of its own.
 */
package com.yy.mobile.ui.home.moment.post;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.RxBus;
import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.action.SubmitAction;

import java.util.List;

public class AtSubmitAction extends SubmitAction {

    public AtSubmitAction() {
        super();
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes only what the superclass
     * writes.
     */
    public AtSubmitAction(Parcel in) {
    }

    @Override
    public void submit(Context context, List<IEntryItem> entryItemList) {
        if (entryItemList == null || entryItemList.isEmpty()) {
            // 没有选择@列表 直接finish就好
            finishAll();
            return;
        }
        // The event is posted before finishAll(), so the list is handed off before the flow
        // closes.
        RxBus.getDefault().post(new AtSubmitActionEvent(entryItemList));
        finishAll();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AtSubmitAction> CREATOR = new Parcelable.Creator<AtSubmitAction>() {
        @Override
        public AtSubmitAction createFromParcel(Parcel source) {
            return new AtSubmitAction(source);
        }

        @Override
        public AtSubmitAction[] newArray(int size) {
            return new AtSubmitAction[size];
        }
    };
}
