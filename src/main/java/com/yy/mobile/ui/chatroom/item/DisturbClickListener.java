/*
 * Handles taps on the do-not-disturb row's settings button. Each click is routed through
 * ClickEventHook with a DisturbClickClosure, and the hook may proceed to onClickBody. The body
 * opens the chat room settings screen using the group message's groupId and folderId.
 */
package com.yy.mobile.ui.chatroom.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.ImGroupMsgInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DisturbClickListener implements View.OnClickListener{
    /**
     * Built once in the static initializer, before any click, and reused as the static part of
     * every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ChatRoomDisturbItem chatItem;

    static {
        initStaticParts();
    }

    DisturbClickListener(ChatRoomDisturbItem chatRoomDisturbItem) {
        this.chatItem = chatRoomDisturbItem;
    }
    private static void initStaticParts() {
        Factory factory = new Factory("ChatRoomDisturbItem.java", DisturbClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.item.ChatRoomDisturbItem$1", "android.view.View", "v", "", "void"), 52);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        // The click is passed through the click filter aspect, which decides whether to run the body.
        JoinPoint makeJP = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // If the hook does not proceed, onClickBody never runs and the tap has no effect.
        aspectOf.clickFilterHook(view, new DisturbClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(DisturbClickListener disturbClickListener, View view, JoinPoint joinPoint) {
        // The item's message is read at click time, so a non-group message makes the tap do
        // nothing.
        if (disturbClickListener.chatItem.msg != null && (disturbClickListener.chatItem.msg instanceof ImGroupMsgInfo)) {
            NavigationUtils.toChatRoomSettingActivity(disturbClickListener.chatItem.getContext(), ((ImGroupMsgInfo) disturbClickListener.chatItem.msg).groupId, ((ImGroupMsgInfo) disturbClickListener.chatItem.msg).folderId);
        }
    }
}
