/*
 * Handles clicks on the positive and negative buttons of a dialog made by UdbDialog.Builder.
 * onClick does not act directly: it builds a join point from the static part prepared in the class
 * initializer, wraps the listener, view and join point in a DialogButtonClickClosure and hands
 * that to ClickEventHook. The button logic in handleClick runs only when that closure is run.
 */
package com.yy.udbauth.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the dialog buttons; the click is routed through
 * {@link ClickEventHook} before it reaches the builder's listeners.
 */
class DialogButtonClickListener implements View.OnClickListener {

    final UdbDialog.Builder builder;
    final Dialog dialog;

    DialogButtonClickListener(UdbDialog.Builder builder_, Dialog dialog_) {
        builder = builder_;
        dialog = dialog_;
    }

    @Override
    public void onClick(View v) {
        // clickJoinPoint is set by the static initializer, which runs before any instance can
        // exist, so it is never null here.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook.aspectOf().clickFilterHook(
                v, new DialogButtonClickClosure(new Object[]{
                        this, v, joinPoint
                }).linkClosureAndJoinPoint(69648));
    }

    /**
     * Matches the view by identity against the builder's current buttons. The matching listener,
     * if any, is called first, and the dialog is then dismissed either way; a view that matches
     * neither button does nothing.
     */
    static final void handleClick(DialogButtonClickListener listener, View view, JoinPoint joinPoint) {
        if (view == listener.builder.positiveButton) {
            if (listener.builder.positiveListener != null) {
                listener.builder.positiveListener.onClick(listener.dialog, DialogInterface.BUTTON_POSITIVE);
            }

            listener.dialog.dismiss();
        } else if (view == listener.builder.negativeButton) {
            if (listener.builder.negativeListener != null) {
                listener.builder.negativeListener.onClick(listener.dialog, DialogInterface.BUTTON_NEGATIVE);
            }

            listener.dialog.dismiss();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("UdbDialog.java", DialogButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.udbauth.ui.widget.UdbDialog$Builder$1", "android.view.View", "v", "", "void"), 241);
    }

    static {
        initJoinPoints();
    }
}
