/*
 * Handles clicks on the fourth question row. onClick wraps itself, the View and a JoinPoint in a
 * closure for ClickEventHook.clickFilterHook. When the closure's run() is called,
 * onClick_aroundBody0 marks row 4 and passes my_telephone's text to
 * NavigationUtils.toAddDetailAnswerQuestion. Marking comes first, so the row is highlighted even
 * if navigation fails.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendQuestionActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * This is the activity whose package-private my_telephone field and setBgVisibile method the
     * click body uses.
     */
    final AddFriendQuestionActivity questionActivity;

    static {
        ajc$preClinit();
    }

    AddFriendQuestionActivity$5(AddFriendQuestionActivity questionActivity) {
        this.questionActivity = questionActivity;
    }

    @Override
    public void onClick(View v) {
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The slots are ordered listener, view, join point, as the closure's run() expects.
        Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
        aspectOf.clickFilterHook(v, new AddFriendQuestionActivity$5$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(AddFriendQuestionActivity$5 listener, View v, JoinPoint joinPoint) {
        // Index 4 makes setBgVisibile show iv_mark_blue4 and hide the other three markers.
        listener.questionActivity.setBgVisibile(4);
        NavigationUtils.toAddDetailAnswerQuestion(listener.questionActivity.getContext(), listener.questionActivity.my_telephone.getText().toString());
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendQuestionActivity.java", AddFriendQuestionActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendQuestionActivity$5", "android.view.View", "v", "", "void"), 119);
    }
}
