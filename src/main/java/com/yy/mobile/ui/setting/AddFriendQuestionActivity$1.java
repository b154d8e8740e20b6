/*
 * Handles the title bar's back button. onClick does not finish the activity itself. It packs
 * itself, the clicked View and a JoinPoint into an array, wraps that array in
 * AddFriendQuestionActivity$1$AjcClosure1 and hands it to ClickEventHook.clickFilterHook. The
 * activity is finished in onClick_aroundBody0, which only the closure's run() calls.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendQuestionActivity$1 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit from the static initializer, so it is non-null before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AddFriendQuestionActivity questionActivity;

    static {
        ajc$preClinit();
    }

    AddFriendQuestionActivity$1(AddFriendQuestionActivity questionActivity) {
        this.questionActivity = questionActivity;
    }

    @Override
    public void onClick(View v) {
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The element order must match the casts in the closure's run().
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.clickFilterHook(v, new AddFriendQuestionActivity$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(AddFriendQuestionActivity$1 listener, View v, JoinPoint joinPoint) {
        // This ends the owning activity, so the back button leaves the question screen.
        listener.questionActivity.finish();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendQuestionActivity.java", AddFriendQuestionActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendQuestionActivity$1", "android.view.View", "v", "", "void"), 53);
    }
}
