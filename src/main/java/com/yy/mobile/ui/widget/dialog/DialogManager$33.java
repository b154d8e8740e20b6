/*
 * Handles a confirm click in a picture login dialog. onClick builds a JoinPoint from the static
 * signature and hands ClickEventHook.clickFilterHook a closure over this, the View and that
 * JoinPoint. The body, reached only through that closure, calls the listener's onConfirm with
 * mDialog and the captured EditText. No dismissal happens in this handler, and the listener gets
 * the input field itself rather than its text.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$33 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointSignature;
    /**
     * Used without a null check, so it must be set before any click.
     */
    final DialogManager.PicLoginDialogListener val$listener;
    /**
     * The EditText is captured when the listener is created, and the same field is passed on every
     * confirm click.
     */
    final EditText val$input;
    final DialogManager this$0;

    static {
        initJoinPoints();
    }

    DialogManager$33(DialogManager dialogManager, DialogManager.PicLoginDialogListener picLoginDialogListener, EditText editText) {
        this.this$0 = dialogManager;
        this.val$listener = picLoginDialogListener;
        this.val$input = editText;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$33.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$33", "android.view.View", "v", "", "void"), 1483);
    }

    static final void onClick_aroundBody0(DialogManager$33 dialogManager$33, View view, JoinPoint joinPoint) {
        // The clicked View is ignored; only the dialog and the captured input are passed on.
        dialogManager$33.val$listener.onConfirm(dialogManager$33.this$0.mDialog, dialogManager$33.val$input);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        // The array order must match DialogManager$33$AjcClosure1.run, which reads indexes 0 to 2.
        Object[] objArr = {this, view, joinPoint};
        aspectOf.clickFilterHook(view, new DialogManager$33$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    }
}
