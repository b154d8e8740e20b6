/*
 * Click listener for the unread-message navigation button. onClick routes the click through
 * ClickEventHook.clickFilterHook using a closure. onClick_aroundBody0 reads the item count stored
 * in the button's tag and subtracts the presenter's unread count to find where the first unread
 * message lies. It then scrolls the list there, or to the top when that position is above the
 * loaded items, and hides the button.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$25 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$25.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$25", "android.view.View", "v", "", "void"), 919);
    }

    static {
        ajc$preClinit();
    }

    ChatActivity$25(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(v, new ChatActivity$25$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$25 chatActivity$25, View v, JoinPoint joinPoint) {
        // Stays 0 when the tag is missing or not an Integer, so position becomes minus the unread
        // count and the else branch runs.
        int mLastDataCount = 0;
        Object tag = chatActivity$25.activity.mNavigateUnreadBtn.getTag();
        if (tag != null && (tag instanceof Integer)) {
            mLastDataCount = ((Integer) tag).intValue();
        }
        // For example, a tag of 30 and 10 unread messages give 20; a tag of 5 and 8 unread
        // messages give -3.
        int position = mLastDataCount - chatActivity$25.activity.mChatPresenter.mUnreadCount;
        MLog.debug("UnreadMsgNavi", "mNavigateUnreadBtn onclick.. originChatCount, UnreadCount, position : %d, %d, %d", Integer.valueOf(mLastDataCount), Integer.valueOf(chatActivity$25.activity.mChatPresenter.mUnreadCount), Integer.valueOf(position));
        // With position 20, mNavigatingPos becomes 21 and the list scrolls there, keeping
        // mScrollOffsetFromTop from the top; mScrollingUnreadContinuous is set to 2 before the
        // scroll starts.
        if (position >= 0) {
            MLog.debug("UnreadMsgNavi", "start scroll unread. continuous");
            chatActivity$25.activity.mScrollingUnreadContinuous = 2;
            ChatActivity chatActivity = chatActivity$25.activity;
            chatActivity.mNavigatingPos = position + 1;
            chatActivity.listView.smoothScrollToPositionFromTop(chatActivity.mNavigatingPos, chatActivity$25.activity.mScrollOffsetFromTop);
        } else {
            chatActivity$25.activity.mNavigatingPos = 0;
            MLog.debug("UnreadMsgNavi", "start scroll unread. wait");
            chatActivity$25.activity.mScrollingUnreadContinuous = 1;
            chatActivity$25.activity.listView.setTag(Integer.valueOf(Math.abs(position) + 5));
            chatActivity$25.activity.listView.smoothScrollToPosition(0);
        }
        // The button is hidden on both paths, whichever scroll was started.
        v.setVisibility(View.GONE);
    }
}
