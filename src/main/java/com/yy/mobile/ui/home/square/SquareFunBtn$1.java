/*
 * Click listener for a SquareFunBtn that sends each click through ClickEventHook.clickFilterHook
 * instead of handling it inline. onClick builds a join point from the signature made when the
 * class loads, then wraps the join point in a closure. When the hook runs that closure,
 * onClickAroundBody0 reports the click and passes the tag url to the button's listener.
 */
package com.yy.mobile.ui.home.square;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SquareFunBtn$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$signature1;

    final SquareFunBtn squareFunBtn;

    static {
        preClinit();
    }

    SquareFunBtn$1(final SquareFunBtn button) {
        squareFunBtn = button;
    }

    private static void preClinit() {
        Factory factory = new Factory("SquareFunBtn.java", SquareFunBtn$1.class);
        ajc$signature1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.home.square.SquareFunBtn$1", "android.view.View", "v", "", "void"), 89);
    }

    /**
     * The click is reported before the listener is checked, so statistics are sent even when no
     * listener is set.
     */
    static final void onClickAroundBody0(SquareFunBtn$1 squareFunBtn$1, View v, JoinPoint joinPoint) {
        SquareFunBtn squareFunBtn = squareFunBtn$1.squareFunBtn;
        squareFunBtn.reportSquareButtonClicked(squareFunBtn.mTopTagInfo);
        if (squareFunBtn.mListener != null) {
            squareFunBtn.mListener.onClicked(squareFunBtn.mTopTagInfo.url);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$signature1, this, this, v);

        ClickEventHook.aspectOf().clickFilterHook(v, new SquareFunBtn$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
