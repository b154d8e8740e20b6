/*
 * Forwards a tap on an invite bubble to the chat's OnMethodItemClickListener, passing the invite
 * method captured when this listener was made. Like the picture listeners, it builds the join
 * point's static part once, at class load. It creates a new join point per click and hands an
 * InviteClickClosure to ClickEventHook, which decides whether onClickBody runs.
 */
package com.yy.mobile.ui.im.chat.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InviteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart inviteJoinPoint = null;

    static  {
        initJoinPoint();
    }

    final ChatInviteChannelItem.ChatInviteChannelItemHolder holder;
    final OnMethodItemClickListener listener;
    /**
     * Captured at bind time in setInviteClickListener; a later bind creates a new listener rather
     * than changing this one.
     */
    final InviteJoinChannelMethod method;

    InviteClickListener(ChatInviteChannelItem.ChatInviteChannelItemHolder holder, OnMethodItemClickListener listener, InviteJoinChannelMethod method) {
        this.holder = holder;
        this.listener = listener;
        this.method = method;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ChatInviteChannelItem.java", InviteClickListener.class);
        inviteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.channel.ChatInviteChannelItem$ChatInviteChannelItemHolder$1", "android.view.View", "v", "", "void"), 147);
    }

    static final void onClickBody(InviteClickListener o, View view, JoinPoint joinPoint) {
        // A null listener makes the tap do nothing.
        if (o.listener != null) {
            o.listener.onClick(o.method);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(inviteJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new InviteClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
