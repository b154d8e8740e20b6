/*
 * Handles taps on a welcome row's button. Each click is routed through ClickEventHook with a
 * WelcomeClickClosure. If the hook proceeds, onClickBody reports the welcome statistic and hands
 * the bound message and the current user's display name to the item's callback.
 */
package com.yy.mobile.ui.chatroom.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.FP;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.statistic.StatisticCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WelcomeClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ChatRoomWelcomeItem chatItem;
    /**
     * The message captured when updateHolder created this listener, passed unchanged to
     * onClickWelcome.
     */
    final ImGroupMsgInfo info;

    static {
        initStaticParts();
    }

    WelcomeClickListener(ChatRoomWelcomeItem chatRoomWelcomeItem, ImGroupMsgInfo info) {
        this.chatItem = chatRoomWelcomeItem;
        this.info = info;
    }
    private static void initStaticParts() {
        Factory factory = new Factory("ChatRoomWelcomeItem.java", WelcomeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.item.ChatRoomWelcomeItem$1", "android.view.View", "v", "", "void"), 71);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        // The click is passed through the click filter aspect, which decides whether to run the body.
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new WelcomeClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(WelcomeClickListener welcomeClickListener, View view, JoinPoint joinPoint) {
        String userName;
        // The statistic is reported on every tap that gets through, even when there is no callback
        // to notify.
        CoreManager.getCore(StatisticCore.class).reportChatRoomWelcome();
        if (welcomeClickListener.chatItem.mCallback != null) {
            UserInfo loginUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
            // Prefers the logged-in user's nickname. With no user info or an empty nickname, the
            // auth core's user name is used instead.
            if (loginUserInfo == null || FP.empty(loginUserInfo.nickName)) {
                userName = CoreManager.getAuthCore().getUserName();
            } else {
                userName = loginUserInfo.nickName;
            }
            welcomeClickListener.chatItem.mCallback.onClickWelcome(welcomeClickListener.info, userName);
        }
    }
}
