/*
 * Handles clicks on the back button, which finish the activity. That work runs only through
 * BackClickClosure, after ClickEventHook.clickFilterHook receives the click. onClick builds a join
 * point from the static signature prepared once in the class initializer. It packs the listener,
 * view and join point into a three-slot state array and hands the linked closure to the aspect.
 */
package com.yy.mobile.ui.chatroom;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    final ChatRoomNameActivity activity;

    static {
        initJoinPoints();
    }

    BackClickListener(ChatRoomNameActivity activity){
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory joinFactory = new Factory("ChatRoomNameActivity.java", BackClickListener.class);
        onClickSignature = joinFactory.makeSJP("method-execution", joinFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.chatroom.ChatRoomNameActivity$4", "android.view.View", "v", "", "void"), 150);
    }

    static final void onClickBody(BackClickListener backClickListener, View v, JoinPoint jp) {
        backClickListener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickEventHook clickAspect = ClickEventHook.aspectOf();
        Object[] state = new Object[3];
        state[0] = this;
        state[1] = v;
        state[2] = jp;
        BackClickClosure voidClosure = new BackClickClosure(state);
        // onClickBody is reached only if the aspect proceeds through this closure, and the slot
        // order must match the casts in BackClickClosure.run.
        clickAspect.clickFilterHook(v, voidClosure.linkClosureAndJoinPoint(69648));
    }
}
