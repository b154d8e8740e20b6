/*
 * Click listener that asks ChatActivity's presenter to connect to the internet. onClick sends the
 * click through ClickEventHook.clickFilterHook, wrapping the listener, the view and a join point
 * in a closure. onClick_aroundBody0 calls connectInternet when that closure runs.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$2 implements View.OnClickListener {
    /**
     * Assigned by the static block that follows, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    ChatActivity$2(ChatActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$2", "android.view.View", "v", "", "void"), 159);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(v, new ChatActivity$2$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$2 chatActivity$2, View v, JoinPoint joinPoint) {
        chatActivity$2.activity.mChatPresenter.connectInternet();
    }
}
