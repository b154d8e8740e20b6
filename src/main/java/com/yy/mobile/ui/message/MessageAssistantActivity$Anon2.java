package com.yy.mobile.ui.message;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener of the title bar; the click passes through ClickEventHook, which decides
 * whether onClickBody, and so finish, runs.
 */
class MessageAssistantActivity$Anon2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final MessageAssistantActivity owner;

    MessageAssistantActivity$Anon2(MessageAssistantActivity messageAssistantActivity) {
        this.owner = messageAssistantActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageAssistantActivity.java", MessageAssistantActivity$Anon2.class);
        // Static join point for onClick, built once in the static initializer before any click is
        // dispatched.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.message.MessageAssistantActivity$Anon2", "android.view.View", "v", "", "void"), 118);
    }

    static final void onClickBody(MessageAssistantActivity$Anon2 messageAssistant, View view, JoinPoint joinPoint) {
        // Closes the owning activity; its onDestroy then turns online mode off and marks the entry
        // read.
        messageAssistant.owner.finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint onClickJoinPoint2 = Factory.makeJP(onClickJoinPoint, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        Object[] arrayOfObjects = {this, view, onClickJoinPoint2};
        // The view and the closure go to clickFilterHook; finish is reached only if the hook runs
        // the closure.
        aspectOf.clickFilterHook(view, new MessageAssistantActivity$Anon2$ClickClosure(arrayOfObjects).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }
}
