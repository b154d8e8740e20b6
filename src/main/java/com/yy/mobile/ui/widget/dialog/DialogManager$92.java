/*
 * Close button for a text-input dialog. It hides the keyboard for the input field, dismisses the
 * dialog and tells the OnConfirmTextListener through onDismiss. onClick sends the click through
 * ClickEventHook with a DialogManager$92$AjcClosure1, which runs onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.ImeUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$92 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;
    final EditText val$mInputEdit;
    final DialogManager.OnConfirmTextListener val$listener;

    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$92.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$92", "android.view.View", "v", "", "void"), 3020);
    }

    DialogManager$92(DialogManager dialogManager, EditText editText, DialogManager.OnConfirmTextListener onConfirmTextListener) {
        this.this$0 = dialogManager;
        this.val$mInputEdit = editText;
        this.val$listener = onConfirmTextListener;
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$92$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$92 dialogManager$92, View view, JoinPoint joinPoint) {
        // The keyboard is hidden before dismissal, while the input field still belongs to a
        // showing window.
        ImeUtil.hideIME(dialogManager$92.this$0.getContext(), dialogManager$92.val$mInputEdit, 0);
        // The typed text is never read here; the listener only learns that the dialog closed.
        dialogManager$92.this$0.dismissDialog();
        // onDismiss is called after dismissDialog and is skipped for a null listener. The dialog
        // closes either way.
        if (dialogManager$92.val$listener != null) {
            dialogManager$92.val$listener.onDismiss();
        }
    }
}
