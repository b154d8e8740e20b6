/*
 * Handles taps on a game-link invite bubble by forwarding its InviteGameLinkMethod to the chat's
 * OnMethodItemClickListener. onClick packs itself, the view and a new join point into a
 * ChatInviteGameClickClosure and passes it to ClickEventHook. The body in onClick_aroundBody0 runs
 * only when the hook invokes that closure. The static join-point part is built once at class load
 * and reused on every click.
 */
package com.yy.mobile.ui.im.chat.team;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatInviteGameClickListener implements View.OnClickListener {

    final InviteGameLinkMethod method;

    final ChatInviteGameItem.MyItemHolder holder;

    final OnMethodItemClickListener listener;

    ChatInviteGameClickListener(ChatInviteGameItem.MyItemHolder holder, OnMethodItemClickListener listener, InviteGameLinkMethod method) {
        this.holder = holder;
        this.listener = listener;
        this.method = method;
    }

    /**
     * The real click body, reached only through the closure. It does nothing when no item listener
     * was given.
     */
    static final void onClick_aroundBody0(ChatInviteGameClickListener clickListener, View v, JoinPoint clickJoinPoint) {
        if(clickListener.listener != null) {
            clickListener.listener.onClick(clickListener.method);
        }

    }

    // The click goes through ClickEventHook, which decides whether the body runs.
    @Override
    public void onClick(View v) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickEventHook clickEvent = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, clickJoinPoint};
        clickEvent.clickFilterHook(v, (new ChatInviteGameClickClosure(state)).linkClosureAndJoinPoint(69648));
    }


    static {
        preClinit();
    }

    private static JoinPoint.StaticPart joinPoint;

    /**
     * Describes the intercepted method as a public void onClick taking one View parameter named v.
     * That static part feeds the join point that onClick creates for each tap.
     */
    private static void preClinit() {
        Factory factory = new Factory("ChatInviteGameItem.java", ChatInviteGameClickListener.class);
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.team.ChatInviteGameItem$MyItemHolder$1", "android.view.View", "v", "", "void"), 147);
        joinPoint = jps;
    }
}
