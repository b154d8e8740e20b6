/*
 * Click listener that closes the manager's dialog and reports the checkbox state to an optional
 * callback, with each click first handed to the click filter aspect. The static initializer builds
 * the method signature once per class load. onClick then wraps this listener, the view and a fresh
 * join point in DialogManager$71$ClickClosure, and doClick does the real work only when that
 * closure runs.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$71 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final DialogManager.OnCheckedClickListener val$l;
    final CheckBox val$checkBox;

    static {
        // This must run before any onClick, because makeJP reads clickSignature.
        initJoinPoints();
    }

    DialogManager$71(DialogManager dialogManager, DialogManager.OnCheckedClickListener onCheckedClickListener, CheckBox checkBox) {
        this.this$0 = dialogManager;
        this.val$l = onCheckedClickListener;
        this.val$checkBox = checkBox;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$71.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$71", "android.view.View", "v", "", "void"), 2437);
    }

    static final void doClick(DialogManager$71 _this, View v, JoinPoint thisJoinPoint) {
        // Dismissal comes first, so onConfirm runs after the dialog has closed; with a null
        // listener the click only closes it.
        _this.this$0.mDialog.dismiss();
        if (_this.val$l != null) {
                // The checkbox is read at click time, e.g. a ticked box gives onConfirm(true).
                _this.val$l.onConfirm(_this.val$checkBox.isChecked());
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // The order must match the casts in the closure's run: listener, then view, then join
        // point.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$71$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }

}
