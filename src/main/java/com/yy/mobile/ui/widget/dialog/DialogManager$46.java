/*
 * Confirm handler for the king-seat price dialog. It checks the text in the price EditText and
 * either shows a toast and returns, or hides input and passes the parsed price to
 * OnKingSeatDialogClickedListener.onConfirm. The click goes through ClickEventHook.clickFilterHook
 * via DialogManager$46$AjcClosure7. Each toast is shown through its own ToastExceptionHook advice
 * method, which logs, hooks the toast on Android 7.1 only, and swallows any Throwable from show.
 * The static parts built in ajc$preClinit are shared by every instance.
 */
package com.yy.mobile.ui.widget.dialog;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class DialogManager$46 implements View.OnClickListener {
    /**
     * ajc$tjp_0 goes with the parse-failure toast, ajc$tjp_1 with the zero-value toast, ajc$tjp_2
     * with the empty-text toast, and ajc$tjp_3 with onClick itself.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    final DialogManager this$0;

    DialogManager$46(DialogManager dialogManager, EditText editText, DialogManager.OnKingSeatDialogClickedListener onKingSeatDialogClickedListener) {
        this.this$0 = dialogManager;
        this.val$setPrice = editText;
        this.val$listener = onKingSeatDialogClickedListener;
    }

    final DialogManager.OnKingSeatDialogClickedListener val$listener;
    final EditText val$setPrice;

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$46.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 1867);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 1872);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 1878);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$46", "android.view.View", "v", "", "void"), 1861);
    }

    static {
        // This populates all four static parts before any click; a null static part here would
        // reach Factory.makeJP.
        ajc$preClinit();
    }

    static final void onClick_aroundBody6(DialogManager$46 instance, View view, JoinPoint joinPoint) {
        // The text is read fresh on each click, so edits made after the dialog opened are what
        // gets validated.
        String price = instance.val$setPrice.getText().toString();
        // Empty text gets the required-and-not-zero message and returns before parsing, so
        // Integer.parseInt never sees it on this path.
        if (FP.empty(price)) {
            Toast toast = Toast.makeText(instance.this$0.mContext, "底价为必填项且不可以为0，请填写完后再发起", Toast.LENGTH_SHORT);
            JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_2, instance, toast);
            show_aroundBody5$advice(instance, toast, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            return;
        }
        int parseInt;
        try {
            // Integer.parseInt throws for non-digit text or for values past 2147483647. For
            // example, "12345678901" fails here and shows the nine-digit limit message instead of
            // overflowing.
            parseInt = Integer.parseInt(price);
        } catch (Exception e) {
            Toast toast = Toast.makeText(instance.this$0.mContext, "最高可输入9位数，请重新输入", Toast.LENGTH_SHORT);
            JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_0, instance, toast);
            show_aroundBody1$advice(instance, toast, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            return;
        }
        // Text such as "0" or "000" parses to 0. It gets the same message as empty text, so only a
        // nonzero int goes past this check.
        if (parseInt == 0) {
            Toast toast = Toast.makeText(instance.this$0.mContext, "底价为必填项且不可以为0，请填写完后再发起", Toast.LENGTH_SHORT);
            JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_1, instance, toast);
            show_aroundBody3$advice(instance, toast, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            return;
        }
        // Input is hidden before the listener runs, so onConfirm sees the value already accepted.
        // The listener is not null-checked and must be supplied by the caller.
        instance.this$0.hideImei(instance.val$setPrice);
        instance.val$listener.onConfirm(parseInt);
    }

    /**
     * This is the plain call wrapped by show_aroundBody1$advice. The advice invokes it inside a
     * try, so any Throwable from show stops there.
     */
    private static final void show_aroundBody0(DialogManager$46 instance, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    // Shows the toast inside ToastExceptionHook's around advice
    private static final void show_aroundBody1$advice(DialogManager$46 instance, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook,
            ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is the toast being shown, cast to the platform Toast type that
        // hookToast takes.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only API level 25 (Android 7.1) gets hookToast; on every other level the advice just
        // logs and shows.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Throwables from show are printed and not rethrown, so a failed toast never escapes
        // onClick_aroundBody6, which then returns as usual.
        try {
            show_aroundBody0(instance, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This show call is the proceed target for the zero-value toast advice just below.
     */
    private static final void show_aroundBody2(DialogManager$46 instance, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void show_aroundBody3$advice(DialogManager$46 instance, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook,
            ProceedingJoinPoint proceedingJoinPoint) {
        // The advice mirrors show_aroundBody1$advice: target cast, hook on Android 7.1 only, a log
        // line, then show inside a catch-all.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody2(instance, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This show call is the proceed target for the empty-text toast advice below.
     */
    private static final void show_aroundBody4(DialogManager$46 instance, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    private static final void show_aroundBody5$advice(DialogManager$46 instance, Toast toast, JoinPoint joinPoint, ToastExceptionHook hook,
            ProceedingJoinPoint proceedingJoinPoint) {
        // The same advice steps apply here, for the empty-text toast built with ajc$tjp_2.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook",
                    "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody4(instance, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The state array order this, view, joinPoint must match the casts in
        // DialogManager$46$AjcClosure7.run.
        hook.clickFilterHook(view, new DialogManager$46$AjcClosure7(args).linkClosureAndJoinPoint(69648));
    }
}
