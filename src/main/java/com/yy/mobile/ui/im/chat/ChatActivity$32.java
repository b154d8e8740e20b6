/*
 * Click listener bound to a ChatActivity that opens the voice view. onClick does not run the body
 * itself: it builds a JoinPoint and a closure and hands both to ClickEventHook's clickFilterHook.
 * hostActivity.showVoiceView() runs in onClick_aroundBody0 only if that hook runs the closure. The
 * static JoinPoint.StaticPart is built once at class initialization, so it exists before the first
 * click.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatActivity$32 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final ChatActivity hostActivity;

    static {
        ajc$preClinit();
    }

    ChatActivity$32(ChatActivity chatActivity) {
        this.hostActivity = chatActivity;
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("ChatActivity.java", ChatActivity$32.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$32", "android.view.View", "view", "", "void"), 1294);
    }

    static final void onClick_aroundBody0(ChatActivity$32 chatActivity$32, View view, JoinPoint joinPoint) {
        chatActivity$32.hostActivity.showVoiceView();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The array order (this, view, join point) must match the indexes that
        // ChatActivity$32$AjcClosure1.run reads back.
        aspectOf.clickFilterHook(view, new ChatActivity$32$AjcClosure1(new Object[]{this, view, makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
