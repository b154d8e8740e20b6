/*
 * Handles the help button on the sign-in screen. A tap first passes through the ClickEventHook
 * aspect, which gets a closure over onClick_aroundBody0. When that closure runs, the body opens
 * the address from ApiUrls.getSignHelpUrl() through NavigationUtils.toJSSupportedWebView, with the
 * activity as context.
 */
package com.yy.mobile.ui.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.gamevoice.endpoint.ApiUrls;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SignInMembersActivity$2 implements View.OnClickListener {
    /**
     * Static part for the onClick join point, set once in the static initialiser before any click
     * can occur.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SignInMembersActivity activity;

    static {
        ajc$preClinit();
    }

    SignInMembersActivity$2(SignInMembersActivity signInMembersActivity) {
        this.activity = signInMembersActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SignInMembersActivity.java", SignInMembersActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.channel.SignInMembersActivity$2", "android.view.View", "v", "", "void"), 66);
    }

    /**
     * The Intent starts empty, so the help URL is passed to NavigationUtils as a separate
     * argument.
     */
    static final void onClick_aroundBody0(SignInMembersActivity$2 listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        NavigationUtils.toJSSupportedWebView(listener.activity, ApiUrls.getSignHelpUrl(), intent);
    }

    @Override
    public void onClick(View view) {
        // 经 ClickEventHook 过滤后执行点击逻辑
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook clickEventHook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The body is not called here directly; it runs only when clickFilterHook calls run on the
        // closure.
        clickEventHook.clickFilterHook(view, new SignInMembersActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
