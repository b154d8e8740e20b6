/*
 * Base for submitting selected entry items. A subclass's submit does the work and then reports
 * through onSubmitResult to a callback that is held only weakly, so a collected or unregistered
 * callback silently gets nothing. finishAll sends "finishMe" to IFinishClient listeners through
 * CoreManager.
 */
package com.yy.mobile.ui.component.action;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.client.IFinishClient;
import com.garvato.common.core.CoreManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public abstract class SubmitAction implements Parcelable {

	private WeakReference<Callback> mCallbackRef;

	public abstract void submit(Context context, List<IEntryItem> items);

	/** notify the submission is done */
	protected final void onSubmitResult(boolean success) {
		if (mCallbackRef != null) {
			Callback cb = mCallbackRef.get();
			if (cb != null) {
				cb.onSubmitResult(success);
			}
		}
	}

	protected final void finishAll() {
		CoreManager.notifyClients(IFinishClient.class, "finishMe");
	}

	public void register(Callback cb) {
		if (cb != null) {
			// A null callback leaves any earlier one in place, and a non-null one replaces it.
			mCallbackRef = new WeakReference<Callback>(cb);
		}
	}

	public void unregister() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public interface Callback extends Serializable {

		void onSubmitResult(boolean success);
	}

}
