/*
 * Click listener that asks ChatActivity to show its emoticons view. The call is not made directly:
 * onClick packs the listener, the view and a join point into a closure for
 * ClickEventHook.clickFilterHook. onClick_aroundBody0 does the work when that closure runs.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$16 implements View.OnClickListener {
    /**
     * Set by ajc$preClinit from the static block. That block follows this declaration, so the null
     * initializer cannot undo it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$16.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$16", "android.view.View", "view", "", "void"), 767);
    }

    static {
        ajc$preClinit();
    }

    ChatActivity$16(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new ChatActivity$16$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$16 chatActivity$16, View view, JoinPoint joinPoint) {
        chatActivity$16.activity.showEmoticonsView();
    }
}
