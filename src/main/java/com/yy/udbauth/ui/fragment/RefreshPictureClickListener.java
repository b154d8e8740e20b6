/*
 * Requests a new captcha picture when the refresh control is clicked. The click passes through
 * ClickEventHook inside a RefreshPictureClickClosure, and only the hook's decision leads to
 * refreshPicture. refreshPicture stamps a new context on the fragment and sends a RefreshPicReq
 * for the fragment's username.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.udbauth.AuthRequest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshPictureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PictureVerifyFragment fragment;

    static {
        initStaticParts();
    }

    RefreshPictureClickListener(PictureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("PictureVerifyFragment.java", RefreshPictureClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.fragment.PictureVerifyFragment$1", "android.view.View", "v", "",
                "void"), 121);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The state order, listener then view then join point, must match the indexes
        // RefreshPictureClickClosure reads.
        hook.clickFilterHook(v, new RefreshPictureClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void refreshPicture(RefreshPictureClickListener listener, View v, JoinPoint joinPoint) {
        // The context is the current clock in milliseconds as a decimal string; for example, a
        // clock of 12345 gives "12345". It is stored on the fragment before the request is sent.
        listener.fragment.picContext = Long.toString(System.currentTimeMillis());
        listener.fragment.sendRequest(new AuthRequest.RefreshPicReq(listener.fragment.username, listener.fragment.picContext));
    }
}
