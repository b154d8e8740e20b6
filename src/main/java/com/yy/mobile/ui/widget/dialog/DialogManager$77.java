/*
 * Click listener that hands the current text of one input field to a confirm callback once the
 * click filter aspect lets the click through. doClick leaves the dialog open, so closing it rests
 * with the callback or with other code. onClick builds a join point from the static signature and
 * wraps it with this listener and the view in DialogManager$77$ClickClosure.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$77 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature = null;
    final DialogManager this$0;
    final EditText val$inputEdit;
    final DialogManager.OnConfirmInputListener val$listener;

    static {
        initJoinPoints();
    }

    /**
     * Note the argument order: listener first, then the edit field.
     */
    DialogManager$77(DialogManager dialogManager, DialogManager.OnConfirmInputListener onConfirmInputListener, EditText editText) {
        this.this$0 = dialogManager;
        this.val$listener = onConfirmInputListener;
        this.val$inputEdit = editText;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$77.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$77", "android.view.View", "v", "", "void"), 2619);
    }

    static final void doClick(DialogManager$77 _this, View v, JoinPoint thisJoinPoint) {
        // A null listener makes the click a no-op.
        if (_this.val$listener != null) {
            // The text is taken at click time, e.g. typing "hello" gives onConfirm("hello"), and
            // an empty field gives onConfirm("").
            _this.val$listener.onConfirm(_this.val$inputEdit.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click filter aspect, which may proceed into doClick.
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new DialogManager$77$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
