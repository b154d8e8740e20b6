/*
 * Click listener for the fourth strategy row: it clears zeroSend, marks row 4 and calls
 * NavigationUtils.toAddFriendQuestionSetting, with onClickBody run through ClickEventHook like the
 * other rows.
 */
package com.yy.mobile.ui.setting;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendSettingActivity$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final AddFriendSettingActivity activity;

    static {
        initJoinPoints();
    }

    AddFriendSettingActivity$8(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity$8.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendSettingActivity$8", "android.view.View", "v", "", "void"), 242);
    }

    static final void onClickBody(AddFriendSettingActivity$8 listener, View v, JoinPoint jp) {
        // Cleared so the reset-to-1 branch in the back handlers does not fire after leaving the
        // score row.
        listener.activity.zeroSend = false;
        listener.activity.setBgVisibile(4);
        // Nothing is sent to the friend core here; when this activity resumes, updateView reads
        // the policy and question text again.
        NavigationUtils.toAddFriendQuestionSetting(listener.activity.getContext());
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new AddFriendSettingActivity$8$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
