/*
 * Sends each click on the take-picture control through ClickEventHook, which decides whether the
 * fragment's takePicture runs. The join point's static part is made once, at class load. Every
 * click creates a new join point and wraps it, with this listener and the view, in a
 * TakePictureClickClosure whose run calls onClickBody.
 */
package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakePictureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static  {
        initJoinPoint();
    }

    final BaseChatFragment fragment;

    TakePictureClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BaseChatFragment.java", TakePictureClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.base.BaseChatFragment$8", "android.view.View", "view", "", "void"), 566);
    }

    static final void onClickBody(TakePictureClickListener o, View view, JoinPoint joinPoint) {
        o.fragment.takePicture();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order here must match the indexes cast in TakePictureClickClosure.run.
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new TakePictureClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
