/*
 * Confirms a password-entry dialog. It reads the password from an EasyClearEditText, rejects an
 * empty value with a toast, and otherwise closes the dialog and passes the password to an
 * OnInputPasswordClickListener. onClick passes the click through ClickEventHook with a
 * DialogManager$41$AjcClosure1, which runs onClick_aroundBody0.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.util.FP;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$41 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EasyClearEditText val$mEasyClearEditTextPassword;
    final DialogManager.OnInputPasswordClickListener val$l;
    final DialogManager this$0;

    static {
        ajc$preClinit();
    }

    DialogManager$41(DialogManager dialogManager, EasyClearEditText easyClearEditText, DialogManager.OnInputPasswordClickListener onInputPasswordClickListener) {
        this.this$0 = dialogManager;
        this.val$mEasyClearEditTextPassword = easyClearEditText;
        this.val$l = onInputPasswordClickListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$41.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$41", "android.view.View", "v", "", "void"), 1745);
    }

    static final void onClick_aroundBody0(DialogManager$41 clickListener, View view, JoinPoint joinPoint) {
        String password = clickListener.val$mEasyClearEditTextPassword.getText().toString();
        // FP.empty decides whether the input is empty. On empty input the method returns early, so
        // the dialog stays open and the listener is never called, and the user can retry.
        if (FP.empty(password)) {
            SingleToastUtil.showToast("密码不能为空");
            return;
        }
        // The dialog is closed through the manager's dismissDialog, not mDialog.dismiss, and
        // before onOk, so the listener runs after the dialog has closed.
        clickListener.this$0.dismissDialog();
        if (clickListener.val$l != null) {
            // The listener receives the raw field text; nothing in this handler trims it.
            clickListener.val$l.onOk(password);
        }
    }

    // The click is passed through ClickEventHook, which decides whether the handler body runs.
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook.aspectOf().clickFilterHook(view, new DialogManager$41$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
