/*
 * Loads the contacts list, keeps only entries that are ImFriendInfo instances, and delivers them
 * as Results with a title array and the chat-result flag set. requestData sends the contacts core
 * request tagged with a private token object, and onGetContactsData ignores replies with any other
 * token. register must have added this object as a core client for the reply to arrive, and
 * unregister removes it.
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
import com.garvato.business.im.ImFriendInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FriendsFetcher extends ResultFetcher {

	private final Object mContext = new Object();

	@CoreClientListener(coreClientClass = IContactsClient.class)
	public void onGetContactsData(Object reqContext, Collection<ImConstants> friends) {
		if (reqContext == mContext) {
			// Stays null when friends is null, and onGetResult then substitutes an empty list.
			List<Result> resultList = null;
			ParcelableSparseArray titleArray = new ParcelableSparseArray();
			int publicTitleCount = 0;

			if (friends != null) {
				resultList = new ArrayList<Result>(friends.size());
				for (ImConstants im : friends) {
					// The instanceof check also skips null elements.
					if (im instanceof ImFriendInfo) {
						Result entry = new Result(new ImFriendItemFactory(im));
						if (entry.getData() == null) {
							continue;
						}
						resultList.add(entry);
						// fillTitles hands the count back unchanged, so the counter rises by one
						// per added entry.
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

	public static final Parcelable.Creator<FriendsFetcher> CREATOR = new Parcelable.Creator<FriendsFetcher>() {

		@Override
		public FriendsFetcher createFromParcel(Parcel source) {
			return new FriendsFetcher();
		}

		@Override
		public FriendsFetcher[] newArray(int size) {
			return new FriendsFetcher[size];
		}
	};

}
