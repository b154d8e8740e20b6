/*
 * Recent-chat fetcher that adds one category row ahead of the chat list, built from 0, a label and
 * a new ContactsFetcher, so the recent-chat title lands at position 1.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.BaseCategory;
import com.yy.mobile.ui.component.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * get data from contacts 我的好友 和最近聊天会话
 */
public class RecentChatUserFetcher extends RecentChatFetcher {

	@Override
	protected List<Category> getContactsCategories() {
		// A new ContactsFetcher is created on every call, so no fetcher is shared between
		// deliveries.
		List<Category> ret = new ArrayList<Category>(1);
		ContactsFetcher cf = new ContactsFetcher();
		Category category = new Category(new BaseCategory(0, "从通讯录中选择", cf));
		ret.add(category);
		return ret;
	}

	public static final Parcelable.Creator<RecentChatUserFetcher> CREATOR = new Parcelable.Creator<RecentChatUserFetcher>() {

		@Override
		public RecentChatUserFetcher createFromParcel(Parcel source) {
			return new RecentChatUserFetcher();
		}

		@Override
		public RecentChatUserFetcher[] newArray(int size) {
			return new RecentChatUserFetcher[size];
		}
	};

}
