/*
 * Click listener that closes ChatActivity. onClick does not finish the activity itself: it packs
 * the listener, the view and a join point into a closure for ClickEventHook.clickFilterHook.
 * onClick_aroundBody0, reached through that closure, hides the keyboard and then finishes the
 * activity.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$26 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$26.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$26", "android.view.View", "v", "", "void"), 1022);
    }

    static {
        ajc$preClinit();
    }

    ChatActivity$26(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(v, new ChatActivity$26$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$26 chatActivity$26, View v, JoinPoint joinPoint) {
        // The keyboard is hidden while the activity is still running, before finish closes it.
        chatActivity$26.activity.hideIME();
        chatActivity$26.activity.finish();
    }
}
