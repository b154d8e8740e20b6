/*
 * Sends each click on the choose-picture control through the shared ClickEventHook before the
 * fragment's picture chooser opens. The AspectJ join point's static part is built once, when the
 * class loads. Each click then builds a fresh join point and packs it, with this listener and the
 * view, into a ChoosePictureClickClosure. The hook decides whether onClickBody, and so
 * choosePicture, runs.
 */
package com.yy.mobile.ui.im.chat.base;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChoosePictureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart choosePictureJoinPoint = null;

    static  {
        initJoinPoint();
    }

    final BaseChatFragment fragment;

    ChoosePictureClickListener(BaseChatFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BaseChatFragment.java", ChoosePictureClickListener.class);
        choosePictureJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.base.BaseChatFragment$9", "android.view.View", "view", "", "void"), 575);
    }

    static final void onClickBody(ChoosePictureClickListener o, View view, JoinPoint joinPoint) {
        o.fragment.choosePicture();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(choosePictureJoinPoint, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The element order must match the casts in ChoosePictureClickClosure.run.
        Object[] args = {this, view, joinPoint};
        hook.clickFilterHook(view, new ChoosePictureClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
