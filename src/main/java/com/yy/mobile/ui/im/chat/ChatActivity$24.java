/*
 * Click listener that closes ChatActivity's input panels when the dismiss view is tapped. onClick
 * wraps the listener, the view and a join point in a closure for ClickEventHook.clickFilterHook.
 * onClick_aroundBody0, run through that closure, hides the dismiss view, any open emoticon or
 * voice panel, and the soft keyboard, and resets related flags.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChatActivity$24 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChatActivity activity;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity$24.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.ChatActivity$24", "android.view.View", "v", "", "void"), 902);
    }

    static {
        ajc$preClinit();
    }

    ChatActivity$24(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(v, new ChatActivity$24$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(ChatActivity$24 chatActivity$24, View v, JoinPoint joinPoint) {
        chatActivity$24.activity.dismissView.setVisibility(View.GONE);
        // 1 is AbsListView's normal transcript mode: the list follows new items only when the last
        // item is already visible.
        chatActivity$24.activity.listView.setTranscriptMode(1);
        if (chatActivity$24.activity.emoticonsView.getVisibility() == View.VISIBLE) {
            chatActivity$24.activity.emoticonsView.setVisibility(View.GONE);
        }
        // Closing the voice panel also brings back the send button and clears isVoiceKeyBoard, so
        // the flag and the visible panel stay in step; none of this happens if the panel was
        // already hidden.
        if (chatActivity$24.activity.mVoiceChatLinearlayout.getVisibility() == View.VISIBLE) {
            chatActivity$24.activity.mVoiceChatLinearlayout.setVisibility(View.GONE);
            chatActivity$24.activity.showBtnSendView(true);
            chatActivity$24.activity.isVoiceKeyBoard = false;
        }
        // Runs on every path, after the panels are handled, so the keyboard is closed even when no
        // panel was open.
        chatActivity$24.activity.hideIME();
    }
}
