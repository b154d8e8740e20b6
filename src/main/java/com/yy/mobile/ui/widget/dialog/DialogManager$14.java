/*
 * Handles the confirm button of a dynamic-token dialog. A click goes through OnClickClosure14 and
 * the click filter into onClickBody. The body trims the EditText's text; non-empty text goes to
 * listener.onOK and the dialog is dismissed. Empty text instead shows a toast. That toast's show()
 * call is wrapped by showAroundAdvice, which adds an Android 7.1 toast hook and swallows any
 * exception from showing.
 */
package com.yy.mobile.ui.widget.dialog;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$14 implements View.OnClickListener {
    /**
     * This describes the Toast.show() call inside onClickBody. A join point built from it is the
     * ProceedingJoinPoint given to showAroundAdvice.
     */
    private static JoinPoint.StaticPart toastShowStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DialogManager outer;
    final EditText input;
    final DialogManager.DynamicTokenLoginDialogListener listener;

    static {
        initJoinPoints();
    }

    DialogManager$14(DialogManager dialogManager, EditText editText, DialogManager.DynamicTokenLoginDialogListener dynamicTokenLoginDialogListener) {
        outer = dialogManager;
        this.input = editText;
        this.listener = dynamicTokenLoginDialogListener;
    }

    // Describes the Toast.show() call and the onClick execution for the aspects.
    private static void initJoinPoints() {
        Factory factory = new Factory("DialogManager.java", DialogManager$14.class);
        toastShowStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 857);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$14",
                        "android.view.View", "v", "", "void"), 851);
    }

    static final void onClickBody(DialogManager$14 self, View view, JoinPoint joinPoint) {
        // The dismiss listener is cleared on every click, even on the empty-input path where the
        // dialog stays open. So the dismiss() below does not invoke the listener set earlier.
        self.outer.mDialog.setOnDismissListener(null);
        // The text is trimmed first, so input of only spaces, such as "   ", becomes "" and takes
        // the toast branch instead of reaching onOK.
        String code = self.input.getText().toString().trim();
        if (!StringUtils.isEmpty(code)) {
            self.listener.onOK(code);
            self.outer.mDialog.dismiss();
        } else {
            // The toast asks the user to enter the verification code. It is not shown directly;
            // showAroundAdvice wraps its show().
            Toast toast = Toast.makeText(self.outer.mContext, "请输入验证码！", Toast.LENGTH_SHORT);
            JoinPoint showJoinPoint = Factory.makeJP(toastShowStaticPart, self, toast);
            showAroundAdvice(self, toast, showJoinPoint, ToastExceptionHook.aspectOf(),
                    (ProceedingJoinPoint) showJoinPoint);
        }
    }

    private static final void showBody(DialogManager$14 self, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Toast exception advice applied around Toast.show(); failures while showing are swallowed.
    private static final void showAroundAdvice(DialogManager$14 self, Toast toast, JoinPoint joinPoint,
            ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // This is the toast passed as target to makeJP in onClickBody, read back from the join
        // point.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // The hook runs only when the API level equals N_MR1 (Android 7.1) exactly; other levels
        // go straight to showing.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show() is printed and swallowed, so a failed toast never propagates
        // out of the click handler.
        try {
            showBody(self, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        // The click filter decides whether onClickBody runs.
        hook.clickFilterHook(v, new OnClickClosure14(state).linkClosureAndJoinPoint(69648));
    }
}
