package com.yy.mobile.ui.im.addfriend;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Back button listener of the title bar; clicks pass through ClickEventHook
class AddFriendGroupActivity$Anon2 implements View.OnClickListener {
    /**
     * Holds the activity so a back click can finish it.
     */
    AddFriendGroupActivity$Anon2(AddFriendGroupActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        // The click is passed to ClickEventHook.clickFilterHook. onClick_aroundBody0, which
        // finishes the activity, runs only through this closure.
        ClickEventHook.aspectOf().clickFilterHook(v, new AddFriendGroupActivity$Anon2$AjcClosure1(new Object[] {
            this, v, joinPoint
        }).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(AddFriendGroupActivity$Anon2 listener, View v, JoinPoint joinPoint) {
        // Back closes the activity. Its onDestroy then clears the presenter data.
        listener.outer.finish();
    }

    static  {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendGroupActivity.java", AddFriendGroupActivity$Anon2.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity$Anon2", "android.view.View", "v", "", "void"), 75);
    }

    final AddFriendGroupActivity outer;
    private static JoinPoint.StaticPart onClickJoinPoint;
}
