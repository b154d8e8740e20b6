/*
 * Handles taps on a call-invite chat bubble and forwards the bubble's InviteAmuseMethod to the
 * chat's OnMethodItemClickListener. onClick does not run the body directly: it packs itself, the
 * tapped view and a fresh join point into a CallInviteClickClosure and hands that to
 * ClickEventHook. If the hook proceeds, the closure calls onClick_aroundBody0. The static
 * join-point description that each per-click join point builds on is created once, when the class
 * loads.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallInviteClickListener implements View.OnClickListener {

    final InviteAmuseMethod method;

    final CallInviteItem.CallInviteItemHolder holder;

    final OnMethodItemClickListener listener;

    CallInviteClickListener(CallInviteItem.CallInviteItemHolder holder, OnMethodItemClickListener listener, InviteAmuseMethod method) {
        this.holder = holder;
        this.listener = listener;
        this.method = method;
    }

    /**
     * The real click body. It is reached only through the closure, and it does nothing when no
     * item listener was supplied.
     */
    static final void onClick_aroundBody0(CallInviteClickListener clickListener, View v, JoinPoint clickJoinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(clickListener.method);
        }
    }

    // The click goes through ClickEventHook, which decides whether the body runs.
    @Override
    public void onClick(View v) {
        JoinPoint e = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook clickEvent = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, e};
        clickEvent.clickFilterHook(v, (new CallInviteClickClosure(state)).linkClosureAndJoinPoint(69648));
    }

    static {
        preClinit();
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Describes the intercepted method as a public void onClick taking one View. The static part
     * is then reused for the join point made on every click.
     */
    private static void preClinit() {
        Factory factory = new Factory("CallInviteItem.java", CallInviteClickListener.class);
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.team.CallInviteItem$CallInviteItemHolder$1", "android.view.View", "view", "", "void"), 158);
        joinPoint = jps;
    }
}
