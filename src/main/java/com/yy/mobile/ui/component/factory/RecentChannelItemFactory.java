/*
 * Converts a recent channel's ChannelInfo and an id string into a CHANNEL MemberEntryItem built
 * from the channel's topSid, name and thumbnail URL. getMId parses the id string into the entry's
 * final argument.
 */
package com.yy.mobile.ui.component.factory;

import android.text.TextUtils;

import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.MemberEntryItem;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.channel.ChannelInfo;

public class RecentChannelItemFactory implements IEntryItemFactory {
    private final ChannelInfo mChannelInfo;
    private final String mId;

    public RecentChannelItemFactory(ChannelInfo channelInfo, String sId) {
        mChannelInfo = channelInfo;
        mId = sId;
    }

    @Override
    public IEntryItem getEntryItem() {
        return new MemberEntryItem(mChannelInfo.topSid, mChannelInfo.channelName,
                mChannelInfo.getThumbnailUrl(), EntryType.CHANNEL, getMId(mId));
    }

    /**
     * Accepts ids that start with m in either case. For example, "m123" and "M123" both give 123,
     * while "123", an empty string or null give 0. The digits are taken from the original string
     * after dropping its first character.
     */
    private long getMId(String inIdata) {
        if (TextUtils.isEmpty(inIdata)) {
            return 0;
        }
        String str = inIdata.toLowerCase();
        if (str.indexOf("m") == 0) {
            return StringUtils.safeParseLong(inIdata.substring(1, inIdata.length()));
        }
        return 0;
    }
}
