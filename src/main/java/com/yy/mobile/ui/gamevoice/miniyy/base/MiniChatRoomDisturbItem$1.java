/*
 * Click listener for the disturb item's setting button. onClick does not act directly: it builds a
 * join point for the call, packs itself, the view and that join point into a closure, and hands it
 * to ClickEventHook.clickFilterHook. The hook may run the closure and thus onClickBody.
 * onClickBody opens the chat-room settings screen for the owning item's group message.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.ImGroupMsgInfo;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MiniChatRoomDisturbItem$1
        implements View.OnClickListener {
    /**
     * Set once by the static initializer when the class loads, so it is non-null before any
     * onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart onClickSignature = null;
    final MiniChatRoomDisturbItem owner;

    MiniChatRoomDisturbItem$1(MiniChatRoomDisturbItem item) {
        this.owner = item;
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("MiniChatRoomDisturbItem.java", MiniChatRoomDisturbItem$1.class);
        onClickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatRoomDisturbItem$1", "android.view.View", "v", "", "void"), 51);
    }
    
    static final void onClickBody(MiniChatRoomDisturbItem$1 listener, View view, JoinPoint joinPoint) {
        // Does nothing for a null or non-group message, since the settings screen needs the
        // groupId and folderId that only ImGroupMsgInfo carries here.
        if ((listener.owner.msg != null) && ((listener.owner.msg instanceof ImGroupMsgInfo))) {
            NavigationUtils.toChatRoomSettingActivity(listener.owner.getContext(), ((ImGroupMsgInfo) listener.owner.msg).groupId, ((ImGroupMsgInfo) listener.owner.msg).folderId);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = view;
        args[2] = joinPoint;
        hook.clickFilterHook(view, new MiniChatRoomDisturbItem$1$OnClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static
    {
        initJoinPoints();
    }
}
