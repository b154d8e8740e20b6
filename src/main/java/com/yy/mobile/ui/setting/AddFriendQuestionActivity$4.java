/*
 * Handles clicks on the third question row. onClick wraps itself, the View and a JoinPoint in a
 * closure for ClickEventHook.clickFilterHook. When the closure's run() is called,
 * onClick_aroundBody0 marks row 3 and passes my_real_name's text to
 * NavigationUtils.toAddDetailAnswerQuestion. Marking comes first, so the row is highlighted even
 * if navigation fails.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendQuestionActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This is the activity whose package-private my_real_name field and setBgVisibile method the
     * click body uses.
     */
    final AddFriendQuestionActivity questionActivity;

    static {
        ajc$preClinit();
    }

    AddFriendQuestionActivity$4(AddFriendQuestionActivity questionActivity) {
        this.questionActivity = questionActivity;
    }

    @Override
    public void onClick(View v) {
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The slots are ordered listener, view, join point, as the closure's run() expects.
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.clickFilterHook(v, new AddFriendQuestionActivity$4$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(AddFriendQuestionActivity$4 listener, View v, JoinPoint joinPoint) {
        // Index 3 makes setBgVisibile show iv_mark_blue3 and hide the other three markers.
        listener.questionActivity.setBgVisibile(3);
        NavigationUtils.toAddDetailAnswerQuestion(listener.questionActivity.getContext(), listener.questionActivity.my_real_name.getText().toString());
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendQuestionActivity.java", AddFriendQuestionActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendQuestionActivity$4", "android.view.View", "v", "", "void"), 109);
    }
}
