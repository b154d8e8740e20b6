/*
 * Click listener for the tips text that sends each click through ClickEventHook, the same way the
 * close listener does. onClick builds a join point from the static signature and wraps the real
 * body in SystemMessageActivity$4$AjcClosure1. When run, onClick_aroundBody0 queries the friend
 * core's verification policy and opens the add-friend settings screen.
 */
package com.yy.mobile.ui.im;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SystemMessageActivity$4
implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final SystemMessageActivity activity;

    static {
        SystemMessageActivity$4.initSignatures();
    }

    SystemMessageActivity$4(SystemMessageActivity systemMessageActivity) {
        this.activity = systemMessageActivity;
    }

    private static void initSignatures() {
        Factory joinPointFactory = new Factory("SystemMessageActivity.java", SystemMessageActivity$4.class);
        onClickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.SystemMessageActivity$4", "android.view.View", "v", "", "void"), 156);
    }

    static final void onClick_aroundBody0(SystemMessageActivity$4 listener, View view, JoinPoint joinPoint) {
        CoreManager.getCore(IImFriendCore.class).getMyFriendVerificationPolicy();
        // Uses the outer activity's context, held in the final field that the constructor sets.
        NavigationUtils.toAddFriendSetting(listener.activity.getContext());
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        // The state array order (listener, view, join point) must match the casts in the closure's
        // run.
        clickEventHook.clickFilterHook(view, new SystemMessageActivity$4$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
