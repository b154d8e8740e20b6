/*
 * Handles clicks on the entry MyProfitFragment shows only when signUrl is set. onClick routes each
 * click through ClickEventHook with an AspectJ join point and a SignClickClosure. performClick
 * picks the target from the URL's prefix: a web view, in-app navigation, or a toast asking the
 * user to update.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SignClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final MyProfitFragment fragment;
    /**
     * Non-empty when built by MyProfitFragment, which creates this listener only after
     * TextUtils.isEmpty rejects an empty signUrl.
     */
    final String jumpUrl;

    static {
        initJoinPoints();
    }

    SignClickListener(MyProfitFragment fragment, String jumpUrl) {
        this.fragment = fragment;
        this.jumpUrl = jumpUrl;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyProfitFragment.java", SignClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.MyProfitFragment$6", "android.view.View", "view", "", "void"), 115);
    }

    static final void performClick(SignClickListener listener, View view, JoinPoint joinPoint) {
        // The prefix check is case-sensitive, and values starting with "https" also match "http".
        // A value starting with "yygamevoice" goes to navTo, while "HTTP" or any other prefix
        // reaches the toast.
        if (listener.jumpUrl.startsWith("http")) {
            NavigationUtils.toJSSupportedWebView(listener.fragment.getActivity(), listener.jumpUrl);
        } else if (listener.jumpUrl.startsWith("yygamevoice")) {
            NavigationUtils.navTo(listener.fragment.getActivity(), listener.jumpUrl);
        } else {
            // Uses the fragment's own toast helper; the message asks the user to update to the
            // latest version.
            listener.fragment.toast("目前版本不支持活动，请更新最新版本");
        }
    }

    @Override
    public void onClick(View view) {
        // the click goes through ClickEventHook, which runs performClick when it lets the click pass
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, (new SignClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }
}
