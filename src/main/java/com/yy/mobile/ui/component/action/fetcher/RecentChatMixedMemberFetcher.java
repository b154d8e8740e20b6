/*
 * Recent-chat fetcher that adds one category row ahead of the chat list, built from 0, a label and
 * a new ContactsMemberFetcher, which moves the recent-chat title to position 1.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.BaseCategory;
import com.yy.mobile.ui.component.Category;

import java.util.ArrayList;
import java.util.List;

public class RecentChatMixedMemberFetcher extends RecentChatFetcher {

	@Override
	protected List<Category> getContactsCategories() {
		// Called once per handled reply, so each delivery gets a new category and a new member
		// fetcher.
		List<Category> ret = new ArrayList<Category>(1);
		ContactsMemberFetcher cmf = new ContactsMemberFetcher();
		Category category = new Category(new BaseCategory(0, "从通讯录中选择", cmf));
		ret.add(category);
		return ret;
	}

	public static final Parcelable.Creator<RecentChatMixedMemberFetcher> CREATOR = new Parcelable.Creator<RecentChatMixedMemberFetcher>() {

		@Override
		public RecentChatMixedMemberFetcher createFromParcel(Parcel source) {
			return new RecentChatMixedMemberFetcher();
		}

		@Override
		public RecentChatMixedMemberFetcher[] newArray(int size) {
			return new RecentChatMixedMemberFetcher[size];
		}
	};

}
