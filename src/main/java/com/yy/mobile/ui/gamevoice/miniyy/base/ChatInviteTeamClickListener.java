/*
 * Handles clicks on the invite-to-team card. onClick builds an AspectJ join point, packs it with
 * the listener and view into a ChatInviteTeamClickClosure, and hands that to ClickEventHook. When
 * the closure runs, handleClick passes the stored MiniInviteJoinTeamMethod to the item's
 * OnMethodItemClickListener. The static join-point description is built once, when the class
 * loads.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinTeamMethod;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatInviteTeamClickListener implements View.OnClickListener {

    /**
     * Set by the static initializer before any instance can exist; makeJP reads it on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder;
    final OnMethodItemClickListener listener;
    final MiniInviteJoinTeamMethod method;

    ChatInviteTeamClickListener(MiniChatInviteTeamItem.ChatInviteTeamItemHolder holder, OnMethodItemClickListener listener, MiniInviteJoinTeamMethod method) {
        this.holder = holder;
        this.listener = listener;
        this.method = method;
    }

    // The click is passed through ClickEventHook, which decides whether handleClick runs.
    @Override
    public void onClick(View v) {
        // This object is passed as both the this and target of the join point, and the view is its
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order this, v, joinPoint must match the indexes that ChatInviteTeamClickClosure.run
        // reads.
        hook.clickFilterHook(v, new ChatInviteTeamClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ChatInviteTeamClickListener chatInviteTeamClickListener, View v, JoinPoint joinPoint) {
        // With a null listener the click does nothing; holder, v and joinPoint are not read here.
        if (chatInviteTeamClickListener.listener != null) {
            chatInviteTeamClickListener.listener.onClick(chatInviteTeamClickListener.method);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MiniChatInviteTeamItem.java", ChatInviteTeamClickListener.class);
        // Gives the static part of the onClick join point its source file name and method
        // signature; makeJP reuses it for every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.base.MiniChatInviteTeamItem$ChatInviteTeamItemHolder$1", "android.view.View", "v", "", "void"), 221);
    }

    static {
        initJoinPoints();
    }
}
