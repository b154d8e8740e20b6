/*
 * Loads the contacts list, always delivers a non-null result list with a title array, and marks
 * the delivery as a chat result. requestData tags the contacts core request with a private token.
 * onGetContactsData handles only replies carrying that token and builds a Result for each non-null
 * contact whose data is non-null. register adds this object as a core client so the reply reaches
 * it, and unregister removes it.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.ParcelableSparseArray;
import com.yy.mobile.ui.component.Result;
import com.yy.mobile.ui.component.factory.ImFriendItemFactory;
import com.garvato.business.contacts.IContactsClient;
import com.garvato.business.contacts.IContactsCore;
import com.garvato.business.im.ImConstants;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * get data from contacts 我的好友
 */
public class ContactsMemberFetcher extends ResultFetcher {

	private final Object mContext = new Object();

	@CoreClientListener(coreClientClass = IContactsClient.class)
	public void onGetContactsData(Object context, Collection<ImConstants> friends) {
		if (context == mContext) {
			// A null collection gives size 0, so an empty list is delivered rather than null.
			final int size = friends != null ? friends.size() : 0;
			List<Result> resultList = new ArrayList<Result>(size);
			ParcelableSparseArray titleArray = new ParcelableSparseArray();
			int publicTitleCount = 0;
			if (friends != null) {
				for (ImConstants im : friends) {
					if (im != null) {
						Result result = new Result(new ImFriendItemFactory(im));
						if (result.getData() == null) {
							continue;
						}
						resultList.add(result);
						// fillTitles returns the count unchanged, so the counter rises by one per
						// added result; for example, three kept contacts give 3.
						publicTitleCount = fillTitles(titleArray, im, publicTitleCount) + 1;
					}
				}
			}
			// return handled data
			onGetResult(true, resultList, null, titleArray, true);
		}
	}

	private int fillTitles(ParcelableSparseArray titleArray, ImConstants im, int publicTitleCount) {
		titleArray.getLastVal();
		return publicTitleCount;
	}

	@Override
	public void requestData() {
		CoreManager.getCore(IContactsCore.class).requestContactsData(mContext);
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

	public static final Parcelable.Creator<ContactsMemberFetcher> CREATOR = new Parcelable.Creator<ContactsMemberFetcher>() {

		@Override
		public ContactsMemberFetcher createFromParcel(Parcel source) {
			return new ContactsMemberFetcher();
		}

		@Override
		public ContactsMemberFetcher[] newArray(int size) {
			return new ContactsMemberFetcher[size];
		}
	};

}
