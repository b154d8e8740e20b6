/*
 * Turns the user's recent messages from the IM message core into recent-chat results. requestData
 * arms canGotData and starts the query. onQueryAllMineMessageList arrives on this registered core
 * client and accepts only the first reply after arming. It keeps friend and group messages whose
 * factory yields an entry item and delivers them with the categories from getContactsCategories
 * and a single title placed after those categories. Subclasses override getContactsCategories to
 * add category rows before the chat list.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.Category;
import com.yy.mobile.ui.component.ParcelableSparseArray;
import com.yy.mobile.ui.component.Result;
import com.yy.mobile.ui.component.factory.RecentChatItemFactory;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * get recent friend and group chat sessions 最近聊天会话 群信息
 */
public class RecentChatFetcher extends ResultFetcher {
	private boolean canGotData;

	private static final String TAG = "RecentChatFetcher";

	private static final String TITLE = "最近聊天";

	private final Object mContext = new Object();

	protected List<Category> getContactsCategories() {
		return new ArrayList<Category>(0);
	}

	@CoreClientListener(coreClientClass = IMineMessageClient.class)
	public void onQueryAllMineMessageList(int errorCode, List<MyMessageInfo> myMessages) {
		if (!canGotData) {
			MLog.info(TAG, "onQueryAllMineMessageList invoke already");
			return;
		}
		// The flag is cleared before the error check, so a failed reply also uses up the request
		// and later replies are ignored until requestData runs again.
		canGotData = false;
		// On an error or a null list nothing is delivered, so the receiver gets no callback.
		if (errorCode == 0 && myMessages != null) {
			List<Category> categories = getContactsCategories();
			List<Result> resultList = null;
			if (myMessages.size() > 0) {
				resultList = new ArrayList<Result>(myMessages.size());
				for (MyMessageInfo im : myMessages) {
					if (im != null && (im.msgType == MessageType.FriendMsg || im.msgType == MessageType.GroupMsg)) {
						RecentChatItemFactory item = new RecentChatItemFactory(im, 0);
						if (item.getEntryItem() != null) {
							Result result = new Result(item);
							resultList.add(result);
						}
					}
				}
			}

			ParcelableSparseArray titleArray = new ParcelableSparseArray();

			if (resultList != null && resultList.size() > 0) {
				// With no categories the title sits at position 0; with one category it sits at 1.
				int pos = categories != null ? categories.size() : 0;
				titleArray.put(pos, TITLE);
			}

			onGetResult(true, resultList, categories, titleArray);
		}
	}

	@Override
	public void requestData() {
        canGotData = true;
        CoreManager.getCore(ImMessageCore.class).queryAllMineMessages();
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

	public static final Parcelable.Creator<RecentChatFetcher> CREATOR = new Parcelable.Creator<RecentChatFetcher>() {

		@Override
		public RecentChatFetcher createFromParcel(Parcel source) {
			return new RecentChatFetcher();
		}

		@Override
		public RecentChatFetcher[] newArray(int size) {
			return new RecentChatFetcher[size];
		}
	};

}
