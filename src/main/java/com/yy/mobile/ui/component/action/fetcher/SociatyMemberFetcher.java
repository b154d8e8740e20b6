/*
 * Fetcher keyed by a sociaty id, which is the only state it carries across a parcel. register
 * stores the receiver and adds this object as a core client, and unregister removes it.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvato.common.core.CoreManager;

public class SociatyMemberFetcher extends ResultFetcher {

    private long sociatyId;

    public SociatyMemberFetcher(long sociatyId) {
        this.sociatyId = sociatyId;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void register(ResultReceiver cb) {
        super.register(cb);
        CoreManager.addClient(this);
    }

    @Override
    public void unregister() {
        CoreManager.removeClient(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is written after the base class's empty write, and the Parcel constructor reads
        // it back in the same order.
        dest.writeLong(sociatyId);
    }

    public SociatyMemberFetcher(Parcel source) {
        // Must read exactly what writeToParcel wrote, in the same order, or the id comes back
        // wrong.
        sociatyId = source.readLong();
    }

    public static final Parcelable.Creator<SociatyMemberFetcher> CREATOR = new Parcelable.Creator<SociatyMemberFetcher>() {

        @Override
        public SociatyMemberFetcher createFromParcel(Parcel source) {
            return new SociatyMemberFetcher(source);
        }

        @Override
        public SociatyMemberFetcher[] newArray(int size) {
            return new SociatyMemberFetcher[size];
        }
    };

}
