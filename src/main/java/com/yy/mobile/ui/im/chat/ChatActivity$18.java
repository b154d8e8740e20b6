/*
 * Click listener for the send action. onClick only wraps the listener, the view and a join point
 * in a closure and gives it to ClickEventHook.clickFilterHook. When the closure runs,
 * onClick_aroundBody0 logs the event and then calls the activity's sendMessage.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$18 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit in the static block that follows this declaration, and read by
     * every onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$18.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$18", "android.view.View", "view", "", "void"), 779);
    }

    static {
        ajc$preClinit();
    }

    ChatActivity$18(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new ChatActivity$18$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$18 chatActivity$18, View view, JoinPoint joinPoint) {
        // The log is written first, so it is recorded even if sendMessage throws.
        MLog.info(chatActivity$18, "sendMessage");
        chatActivity$18.activity.sendMessage();
    }
}
