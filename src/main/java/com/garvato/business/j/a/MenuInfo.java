/*
 * Parcelable tree of menu tabs: each MenuInfo carries ids, data codes, a tab name, an action URL
 * and a live count, with child tabs in subTabs. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and the children are written and read recursively through
 * CREATOR.
 */
package com.garvato.business.j.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MenuInfo implements Parcelable {

    public static final String tag = "key_menu_info";
    public int id;
    public int templateId;
    public String dataCode;
    public String subDataCode;
    public String tabName;
    public String actionUrl;
    public int liveCount;
    /**
     * Created at construction, so the Parcel constructor can fill it through readTypedList and
     * toString never meets null.
     */
    public ArrayList<MenuInfo> subTabs = new ArrayList<>();

    public MenuInfo() {
    }


    @Override
    public boolean equals(Object obj) {
        // Equality uses only tabName and id, and this.tabName must be non-null or the call throws.
        if (obj instanceof MenuInfo) {
            MenuInfo other = (MenuInfo) obj;
            return this.tabName.equals(other.tabName) && this.id == other.id;
        } else {
            return false;
        }

    }


    @Override
    public String toString() {
        return "[id = " + id + ", dataCode = " + dataCode + ", subDataCode = " + subDataCode + ", actionUrl = " + actionUrl + ", moduleName = " + tabName + ", liveCount = " + liveCount + ", subTabs = " + subTabs + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.templateId);
        dest.writeString(this.dataCode);
        dest.writeString(this.subDataCode);
        dest.writeString(this.tabName);
        // liveCount is written before actionUrl, not in declaration order; the Parcel constructor
        // reads in this same order.
        dest.writeInt(this.liveCount);
        dest.writeString(this.actionUrl);
        dest.writeTypedList(this.subTabs);
    }

    public MenuInfo(Parcel in) {
        this();
        this.id = in.readInt();
        this.templateId = in.readInt();
        this.dataCode = in.readString();
        this.subDataCode = in.readString();
        this.tabName = in.readString();
        this.liveCount = in.readInt();
        this.actionUrl = in.readString();
        // Decodes each child through CREATOR and appends it to the list created at construction.
        in.readTypedList(this.subTabs, MenuInfo.CREATOR);
    }

    public static final Parcelable.Creator<MenuInfo> CREATOR = new MenuInfoCreator();
}
