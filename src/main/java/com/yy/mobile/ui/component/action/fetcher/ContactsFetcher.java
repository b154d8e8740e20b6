/*
 * Fetches the contacts list and turns it into selectable results. requestData asks the contacts
 * core for data and tags the request with a private token object. onGetContactsData runs on this
 * registered client, ignores replies that carry any other token, and converts each non-null
 * contact into a Result, dropping those whose data is null. register must run before requestData,
 * because it both stores the receiver and adds this object as a core client.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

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
public class ContactsFetcher extends ResultFetcher {

	/**
	 * Identity token for this instance's requests; it is compared by reference, so each fetcher
	 * handles only replies to its own request.
	 */
	private final Object mContext = new Object();

	@CoreClientListener(coreClientClass = IContactsClient.class)
	public void onGetContactsData(Object context, Collection<ImConstants> friends) {
		if (context == mContext) {
			List<Result> resultList;
			if (friends != null) {
				resultList = new ArrayList<Result>(friends.size());
				for (ImConstants im : friends) {
					if (im != null) {
						Result result = new Result(new ImFriendItemFactory(im));
						if (result.getData() == null) {
							continue;
						}
						resultList.add(result);
					}
				}
			} else {
				// A null contact collection gives null here, which onGetResult replaces with an
				// empty list.
				resultList = null;
			}
			// return handled data
			onGetResult(true, resultList, null, null);
		}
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

	public static final Parcelable.Creator<ContactsFetcher> CREATOR = new Parcelable.Creator<ContactsFetcher>() {

		@Override
		public ContactsFetcher createFromParcel(Parcel source) {
			return new ContactsFetcher();
		}

		@Override
		public ContactsFetcher[] newArray(int size) {
			return new ContactsFetcher[size];
		}
	};

}
