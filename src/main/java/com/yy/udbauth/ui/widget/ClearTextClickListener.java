package com.yy.udbauth.ui.widget;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** The clear button given as a view: empties the edit text, after the click hook. */
class ClearTextClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final UdbEditText editText;

    static {
        Factory factory = new Factory("UdbEditText.java", ClearTextClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.yy.udbauth.ui.widget.ClearTextClickListener", "android.view.View", "v", "", "void"), 0);
    }

    ClearTextClickListener(UdbEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickEventHook.aspectOf().clickFilterHook(v, new ClearTextClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ClearTextClickListener listener, View v, JoinPoint joinPoint) {
        listener.editText.setText("");
    }
}
