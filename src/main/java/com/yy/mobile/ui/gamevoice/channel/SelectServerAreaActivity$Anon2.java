package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Back button in the title bar: closes the screen without setting a result.
 */
class SelectServerAreaActivity$Anon2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectServerAreaActivity activity;

    SelectServerAreaActivity$Anon2(SelectServerAreaActivity selectServerAreaActivity) {
        this.activity = selectServerAreaActivity;
    }

    static final void onClickBody(SelectServerAreaActivity$Anon2 selectServerAreaActivity$2, View v, JoinPoint jp) {
        selectServerAreaActivity$2.activity.finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
        // ClickEventHook may filter the click before finish() runs.
        ClickEventHook.aspectOf().clickFilterHook(v, new SelectServerAreaActivity$Anon2$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static {
        Factory Factory = new Factory("SelectServerAreaActivity.java", SelectServerAreaActivity$Anon2.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectServerAreaActivity$2", "android.view.View", "v", "", "void"), 158);
    }
}
