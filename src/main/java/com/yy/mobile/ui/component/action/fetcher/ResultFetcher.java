/*
 * Base for the data sources of a selection list. A subclass's requestData starts loading and later
 * hands the results to onGetResult, which forwards them to a receiver held through a weak
 * reference. The receiver is reached only if register was called and it has not been collected;
 * otherwise the data is dropped without notice. Before forwarding, null results, categories and
 * title arrays are replaced with empty ones, so receivers never see null.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.Category;
import com.yy.mobile.ui.component.ParcelableSparseArray;
import com.yy.mobile.ui.component.Result;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ResultFetcher implements Parcelable {

    /**
     * Weak, so holding a fetcher does not keep its receiver alive.
     */
    private WeakReference<ResultReceiver> mReceiverRef;

    /**
     * call this function to deliver data
     */
    protected final void onGetResult(boolean success, List<Result> result, List<Category> categories, ParcelableSparseArray categoryIdx) {
        // The four-argument form always reports chatResult as false.
        onGetResult(success, result, categories, categoryIdx, false);
    }

    /**
     * request the data; it is delivered through onGetResult
     */
    public abstract void requestData();

    public interface ResultReceiver {

        void onGetResult(boolean success, List<Result> result, List<Category> categories, ParcelableSparseArray categoryIdx, boolean chatResult);
    }

    public void register(ResultReceiver cb) {
        // A null receiver leaves the previous one registered.
        if (cb != null) {
            mReceiverRef = new WeakReference<ResultReceiver>(cb);
        }
    }

    /**
     * when fetcher no longer needed, implement this method to unregister necessary events
     */
    abstract public void unregister();

    /**
     * call this function to deliver data
     */
    protected final void onGetResult(boolean success, List<Result> result, List<Category> categories, ParcelableSparseArray categoryIdx, boolean chatResult) {
        if (mReceiverRef != null) {
            ResultReceiver cb = mReceiverRef.get();
            if (cb != null) {
                if (result == null) {
                    result = new ArrayList<Result>(0);
                }
                if (categories == null) {
                    categories = new ArrayList<Category>(0);
                }
                if (categoryIdx == null) {
                    categoryIdx = new ParcelableSparseArray();
                }
                cb.onGetResult(success, result, categories, categoryIdx, chatResult);
            }
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

}
