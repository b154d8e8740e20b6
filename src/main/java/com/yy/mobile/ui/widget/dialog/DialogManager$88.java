/*
 * OK-button listener of the verification dialog. It forwards the typed code to
 * VerifyDialogListener.onOk. onClick routes the click through ClickEventHook with a
 * DialogManager$88$AjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$88 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;
    final DialogManager.VerifyDialogListener val$verfityListener;
    final EditText val$verifyCodeText;

    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$88.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$88", "android.view.View", "v", "", "void"), 2911);
    }

    DialogManager$88(DialogManager dialogManager, DialogManager.VerifyDialogListener verifyDialogListener, EditText editText) {
        this.this$0 = dialogManager;
        this.val$verfityListener = verifyDialogListener;
        this.val$verifyCodeText = editText;
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$88$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$88 dialogManager$88, View view, JoinPoint joinPoint) {
        // With a null listener the click does nothing. This body never dismisses the dialog in
        // either case; it only passes the text on.
        if (dialogManager$88.val$verfityListener != null) {
            // The text is passed exactly as typed, without trimming, so an empty field gives onOk
            // an empty string.
            dialogManager$88.val$verfityListener.onOk(dialogManager$88.val$verifyCodeText.getText().toString());
        }
    }
}
