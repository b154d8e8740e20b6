/*
 * Cancel-button listener that closes the manager's dialog and then tells an optional
 * OkCancelDialogListener, with each click first handed to the click filter aspect. The static
 * initializer builds the signature once. onClick creates a join point and wraps it, this listener
 * and the view in DialogManager$8$ClickClosure, and doClick runs only if the hook proceeds.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final DialogManager.OkCancelDialogListener val$l;

    static {
        initJoinPoints();
    }

    DialogManager$8(DialogManager dialogManager, DialogManager.OkCancelDialogListener okCancelDialogListener) {
        this.this$0 = dialogManager;
        this.val$l = okCancelDialogListener;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$8.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$8", "android.view.View", "v", "", "void"), 451);
    }

    static final void doClick(DialogManager$8 _this, View v, JoinPoint thisJoinPoint) {
        // Dismissal happens before onCancel, so the callback sees the dialog already closed; a
        // null listener still closes it.
        _this.this$0.mDialog.dismiss();
        if (_this.val$l != null) {
            _this.val$l.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$8$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
