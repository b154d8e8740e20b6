/*
 * Click listener for the activity's title-bar clear text. Each click is routed through
 * ClickEventHook.clickFilterHook as an AspectJ around-advice. The real body, onClickBody, runs
 * only if the hook proceeds the closure, and it calls the owner's clearAllRecords. The static
 * join-point descriptor is built once by the static initializer, before any click.
 */
package com.yy.mobile.ui.message;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageAssistantActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final MessageAssistantActivity owner;

    MessageAssistantActivity$3(MessageAssistantActivity messageAssistantActivity) {
        this.owner = messageAssistantActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageAssistantActivity.java", MessageAssistantActivity$3.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.message.MessageAssistantActivity$3", "android.view.View", "v", "", "void"), 124);
    }

    /**
     * The closure calls this with its state array in order: listener, view, join point. Only the
     * listener's owner activity is used.
     */
    static final void onClickBody(MessageAssistantActivity$3 messageAssistant, View view, JoinPoint joinPoint) {
        messageAssistant.owner.clearAllRecords();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint onClickJoinPoint2 = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The element order must match the indices that
        // MessageAssistantActivity$3$ClickClosure.run reads back: 0 is the listener, 1 is the
        // view, 2 is the join point.
        Object[] arrayOfObjects = {this, view, onClickJoinPoint2};
        aspectOf.clickFilterHook(view, new MessageAssistantActivity$3$ClickClosure(arrayOfObjects).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }
}
