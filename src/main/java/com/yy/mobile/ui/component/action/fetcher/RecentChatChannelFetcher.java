/*
 * Builds a recent-chat list from the IM message core's query of the user's messages, headed by the
 * current channel when there is one. requestData arms canGotData and starts the query.
 * onQueryAllMineMessageList arrives on this registered core client and handles one successful
 * reply per arming. It keeps friend and group messages whose factory yields an entry item and
 * prepends a channel entry. Title positions are offset by the number of rows from
 * getContactsCategories, which subclasses override.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.Category;
import com.yy.mobile.ui.component.ParcelableSparseArray;
import com.yy.mobile.ui.component.Result;
import com.yy.mobile.ui.component.factory.RecentChannelItemFactory;
import com.yy.mobile.ui.component.factory.RecentChatItemFactory;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * get current channel data and recent sessions
 *
 */
public class RecentChatChannelFetcher extends ResultFetcher {
	/**
	 * Cleared only after a successful reply, so an error or a null list leaves it set and a later
	 * reply is still handled.
	 */
	private boolean canGotData;

	private static final String TAG = "RecentChatChannelFetcher";

	private static final String TITLE = "最近聊天";
	private static final String TITLE2 = "当前频道";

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
		// On an error or a null list nothing is delivered, so the receiver gets no callback for
		// this reply.
		if (errorCode == 0 && myMessages != null) {
			canGotData = false;
			List<Category> categories = getContactsCategories();
			List<Result> resultList = null;
			Result result;
			if (myMessages.size() > 0) {
				resultList = new ArrayList<Result>(myMessages.size());
				for (MyMessageInfo im : myMessages) {
					if (im != null && (im.msgType == MessageType.FriendMsg || im.msgType == MessageType.GroupMsg)) {
						RecentChatItemFactory item = new RecentChatItemFactory(im, 0);
						if (item.getEntryItem() != null) {
							result = new Result(item);
							resultList.add(result);
						}
					}
				}
			}

			ParcelableSparseArray titleArray = new ParcelableSparseArray();

			// Titles and the channel entry are added only when at least one chat entry survived.
			if (resultList != null && resultList.size() > 0) {
				int pos = categories != null ? categories.size() : 0;
				final ChannelInfo channelInfo = getChannelInfo();
				if (channelInfo != null) {
					titleArray.put(pos, TITLE2);
					// Skips past the channel title and the channel entry itself; with one
					// category, the channel title sits at 1 and the recent-chat title at 3.
					pos += 2;

					RecentChannelItemFactory recentChannelItemFactory = new RecentChannelItemFactory(channelInfo, getMId());
					result = new Result(recentChannelItemFactory);
					resultList.add(0, result);

					titleArray.put(pos, TITLE);
				} else {
					titleArray.put(pos, TITLE);
				}
			}

			onGetResult(true, resultList, categories, titleArray);
		}
	}

	private ChannelInfo getChannelInfo() {

		ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
		// A topSid of zero is treated as having no current channel, so no channel row is added.
		if (info.topSid == 0) {
			return null;
		} else {
			return info;
		}
	}

	private String getMId() {
		MobileChannelInfo info = CoreManager.getChannelCore().getCurrentMobileChannelInfo();
		if (null != info) {
			return info.channelId;
		}
		// Without mobile channel info, the channel entry gets an empty id.
		return "";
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

	public static final Parcelable.Creator<RecentChatChannelFetcher> CREATOR = new Parcelable.Creator<RecentChatChannelFetcher>() {

		@Override
		public RecentChatChannelFetcher createFromParcel(Parcel source) {
			return new RecentChatChannelFetcher();
		}

		@Override
		public RecentChatChannelFetcher[] newArray(int size) {
			return new RecentChatChannelFetcher[size];
		}
	};

}
