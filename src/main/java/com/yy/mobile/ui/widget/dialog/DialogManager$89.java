/*
 * Cancel listener for the verification dialog. It hides the keyboard, dismisses the dialog, stops
 * the resend countdown and notifies the VerifyDialogListener. onClick hands a
 * DialogManager$89$AjcClosure1 to ClickEventHook, which runs onClick_aroundBody0 with the captured
 * window, code field, button, runnable and listener.
 */
package com.yy.mobile.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$89 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;
    final Window val$window;
    final EditText val$verifyCodeText;
    final Button val$reqVerifyBtn;
    final Runnable val$timerRunable;
    final DialogManager.VerifyDialogListener val$verfityListener;

    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$89.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$89", "android.view.View", "v", "", "void"), 2924);
    }

    DialogManager$89(DialogManager dialogManager, Window window, EditText editText, Button button, Runnable runnable, DialogManager.VerifyDialogListener verifyDialogListener) {
        this.this$0 = dialogManager;
        this.val$window = window;
        this.val$verifyCodeText = editText;
        this.val$reqVerifyBtn = button;
        this.val$timerRunable = runnable;
        this.val$verfityListener = verifyDialogListener;
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$89$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$89 dialogManager$89, View view, JoinPoint joinPoint) {
        // The keyboard is hidden using the code field's window token, and only when both the
        // window and the field are present.
        if (!(dialogManager$89.val$window == null || dialogManager$89.val$verifyCodeText == null)) {
            ((InputMethodManager) dialogManager$89.val$window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dialogManager$89.val$verifyCodeText.getWindowToken(), 0);
        }
        // mDialog is dismissed unconditionally, so it must be non-null when cancel is clicked.
        dialogManager$89.this$0.mDialog.dismiss();
        // Pending countdown callbacks are removed from the button, so no posted tick runs after
        // the dialog closes. This is skipped when checkActivityValid is false or when the button
        // or runnable is null.
        if (dialogManager$89.this$0.checkActivityValid() && dialogManager$89.val$reqVerifyBtn != null && dialogManager$89.val$timerRunable != null) {
            dialogManager$89.val$reqVerifyBtn.removeCallbacks(dialogManager$89.val$timerRunable);
        }
        if (dialogManager$89.val$verfityListener != null) {
            // The listener is told last: clearIUpdates runs before onCancel, and both come after
            // the dismiss.
            dialogManager$89.val$verfityListener.clearIUpdates();
            dialogManager$89.val$verfityListener.onCancel();
        }
    }
}
