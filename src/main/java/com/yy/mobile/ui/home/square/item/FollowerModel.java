/*
 * Adapts a MyAttentionInfo record to the IFakeFollower display contract by reading its fields
 * directly. The entry is always treated as a user that cannot be followed and has no tag. The
 * channel subtitle is shown only while the user's topSid is non-zero.
 */
package com.yy.mobile.ui.home.square.item;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.follow.MyAttentionInfo;

public class FollowerModel implements IFakeFollower {

    private final MyAttentionInfo mUser;

    public FollowerModel(MyAttentionInfo info) {
        mUser = info;
    }

    @Override
    public boolean canFollow() {
        return false;
    }

    @Override
    @ColorInt
    public int getTagColor() {
        return 0;
    }

    @Override
    public CharSequence getTagText() {
        return null;
    }

    @Override
    public int getLogoIndex() {
        // logoIndex is stored as a string and is parsed with safeParseInt.
        return StringUtils.safeParseInt(mUser.logoIndex);
    }

    @Override
    public String getLogoUrl() {
        return mUser.logo;
    }

    @Override
    public long getSubSid() {
        return mUser.subSid;
    }

    @Override
    public CharSequence getSubTitle() {
        // The subtitle is the prefix "正在：" followed by the channel id in brackets and the channel
        // name. For example, id 123 and name abc give "正在：[123] abc".
        String review = String.format("正在：[%s] %s", mUser.channelId, mUser.channelName);
        SpannableString span = new SpannableString(review);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                CommonUtils.getColor(R.color.color_text_8086E0)
        );
        // The span starts at index 3, just after the three-character prefix, so the bracketed id
        // and the name are colored and the prefix is not.
        span.setSpan(colorSpan, 3, review.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public CharSequence getTitle() {
        return mUser.nick;
    }

    @Override
    public long getTopSid() {
        return mUser.topSid;
    }

    @Override
    public long getUserId() {
        return mUser.attentionUid;
    }

    @Override
    public boolean isInChannel() {
        // A topSid of 0 means the user is not in any channel. This check also drives showSubInfo.
        return mUser.topSid != 0;
    }

    @Override
    public boolean isLiving() {
        return mUser.living;
    }

    @Override
    public boolean isRegardAsUser() {
        return true;
    }

    @Override
    public boolean showSubInfo() {
        return isInChannel();
    }
}
