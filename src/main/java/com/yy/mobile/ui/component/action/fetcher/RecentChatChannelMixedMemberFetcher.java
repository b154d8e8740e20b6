/*
 * Recent-chat-and-channel fetcher that puts one category row ahead of the results, built from 0, a
 * label and a new ContactsMemberFetcher that loads that category's data. Because the parent
 * offsets title positions by the category count, the titles here start at 1.
 */
package com.yy.mobile.ui.component.action.fetcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.yy.mobile.ui.component.BaseCategory;
import com.yy.mobile.ui.component.Category;

import java.util.ArrayList;
import java.util.List;

public class RecentChatChannelMixedMemberFetcher extends RecentChatChannelFetcher {

    @Override
    protected List<Category> getContactsCategories() {
        // A fresh list and fetcher are built on each call, which happens once per handled reply.
        List<Category> ret = new ArrayList<Category>(1);
        ContactsMemberFetcher cmf = new ContactsMemberFetcher();
        Category category = new Category(new BaseCategory(0, "从通讯录中选择", cmf));
        ret.add(category);
        return ret;
    }

    public static final Parcelable.Creator<RecentChatChannelMixedMemberFetcher> CREATOR = new
            Parcelable.Creator<RecentChatChannelMixedMemberFetcher>() {

                @Override
                public RecentChatChannelMixedMemberFetcher createFromParcel(Parcel source) {
                    return new RecentChatChannelMixedMemberFetcher();
                }

                @Override
                public RecentChatChannelMixedMemberFetcher[] newArray(int size) {
                    return new RecentChatChannelMixedMemberFetcher[size];
                }
            };

}
