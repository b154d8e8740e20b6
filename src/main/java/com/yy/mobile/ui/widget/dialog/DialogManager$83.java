/*
 * Confirm-button listener for an invite-fans dialog. It checks the remaining invite count and two
 * checkboxes, then shows a toast, calls the OnCheckedClickListener and dismisses the dialog, or
 * does some of these. onClick wraps the body in DialogManager$83$AjcClosure9 and hands it to
 * ClickEventHook. When that closure runs, onClick_aroundBody8 picks exactly one branch. Each toast
 * is shown through its own show_aroundBodyN$advice wrapper, which applies the ToastExceptionHook
 * behaviour inline. The counts are captured once at construction, so every click on the same
 * listener sees the same values.
 */
package com.yy.mobile.ui.widget.dialog;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$83 implements View.OnClickListener {
    /**
     * There is one static part for each toast.show call site (tjp_0 to tjp_3) and tjp_4 for
     * onClick. Each branch builds its join point from the part for its own call site.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    final DialogManager this$0;
    final DialogManager.OnCheckedClickListener val$listener;
    /**
     * This is the remaining invite count. A value of zero or less blocks every other branch.
     */
    final long val$inviteNum;
    final CheckBox val$selectChannel;
    final CheckBox val$selectFans;
    /**
     * Read only when the fans box is ticked. A value of zero or less ends in a toast instead of
     * the listener.
     */
    final long val$fansNum;
    /**
     * Read only when the fans box is unticked. A value of zero or less means the listener is not
     * called.
     */
    final long val$memberFansNum;

    static {
        ajc$preClinit();
    }

    DialogManager$83(DialogManager dialogManager, DialogManager.OnCheckedClickListener onCheckedClickListener, long inviteNum, CheckBox selectChannel, CheckBox selectFans, long fansNum, long memberFansNum) {
        this.this$0 = dialogManager;
        this.val$listener = onCheckedClickListener;
        this.val$inviteNum = inviteNum;
        this.val$selectChannel = selectChannel;
        this.val$selectFans = selectFans;
        this.val$fansNum = fansNum;
        this.val$memberFansNum = memberFansNum;
    }

    // Static join point metadata used by the woven toast and click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$83.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 2761);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 2765);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 2773);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 2778);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$83", "android.view.View", "view", "", "void"), 2759);
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$83$AjcClosure9(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody8(DialogManager$83 dialogManager$83, View view, JoinPoint joinPoint) {
        // With a null listener the click does nothing at all: no toast appears and the dialog
        // stays open.
        if (dialogManager$83.val$listener != null) {
            Toast makeText;
            // The invite quota is checked first. With val$inviteNum at 0, the "invites used up for
            // today" toast shows even if boxes are ticked, and the dialog stays open.
            if (dialogManager$83.val$inviteNum <= 0) {
                makeText = Toast.makeText(dialogManager$83.this$0.mContext, "今日邀请次数已经用完", Toast.LENGTH_SHORT);
                // The toast is shown through the advice wrapper with a join point for this call
                // site, not by calling toast.show directly.
                JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_0, (Object) dialogManager$83, (Object) makeText);
                show_aroundBody1$advice(dialogManager$83, makeText, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            } else if (dialogManager$83.val$selectChannel.isChecked() || dialogManager$83.val$selectFans.isChecked()) {
                // At least one box is ticked here. The fans box decides which count applies.
                boolean isChecked = dialogManager$83.val$selectFans.isChecked();
                // If fans are chosen but val$fansNum is 0 or less, the "invite succeeded" toast is
                // shown and the dialog is closed without calling onConfirm.
                if (isChecked && dialogManager$83.val$fansNum <= 0) {
                    makeText = Toast.makeText(dialogManager$83.this$0.mContext, "邀请粉丝成功", Toast.LENGTH_SHORT);
                    JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_2, (Object) dialogManager$83, (Object) makeText);
                    show_aroundBody5$advice(dialogManager$83, makeText, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
                    dialogManager$83.this$0.dismissDialog();
                } else if (isChecked || dialogManager$83.val$memberFansNum > 0) {
                    dialogManager$83.val$listener.onConfirm(isChecked);
                    // Dismissal comes after onConfirm returns, so an exception thrown by onConfirm
                    // leaves the dialog shown.
                    dialogManager$83.this$0.dismissDialog();
                } else {
                    // Reached when only the channel box is ticked and val$memberFansNum is 0 or
                    // less. It shows the same success toast and dismisses the dialog, without
                    // calling the listener.
                    makeText = Toast.makeText(dialogManager$83.this$0.mContext, "邀请粉丝成功", Toast.LENGTH_SHORT);
                    JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_3, (Object) dialogManager$83, (Object) makeText);
                    show_aroundBody7$advice(dialogManager$83, makeText, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
                    dialogManager$83.this$0.dismissDialog();
                }
            } else {
                // If neither box is ticked, a toast asks the user to tick a target, and the dialog
                // stays open for another try.
                makeText = Toast.makeText(dialogManager$83.this$0.mContext, "请勾选邀请粉丝对象", Toast.LENGTH_SHORT);
                JoinPoint showJoinPoint = Factory.makeJP(ajc$tjp_1, (Object) dialogManager$83, (Object) makeText);
                show_aroundBody3$advice(dialogManager$83, makeText, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
            }
        }
    }

    /**
     * Plain show, called only from show_aroundBody1$advice in this class.
     */
    private static final void show_aroundBody0(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Around-advice body for the quota toast. On Android 7.1 (N_MR1) only, the target toast is
     * first passed to ToastExceptionHook.hookToast. The show itself is then wrapped so any
     * Throwable is printed rather than thrown.
     */
    private static final void show_aroundBody1$advice(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        // The target comes from the join point, which was built with makeText as its target.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            String str = "ToastExceptionHook";
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Catching Throwable means a failed show never stops the click handler that called this
        // wrapper.
        try {
            show_aroundBody0(dialogManager$83, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void show_aroundBody2(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same wrapper as show_aroundBody1$advice, used for the "tick a target" toast. It delegates to
     * show_aroundBody2.
     */
    private static final void show_aroundBody3$advice(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            String str = "ToastExceptionHook";
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            show_aroundBody2(dialogManager$83, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void show_aroundBody4(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same wrapper, used for the fans-count success toast built with tjp_2. It delegates to
     * show_aroundBody4.
     */
    private static final void show_aroundBody5$advice(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            String str = "ToastExceptionHook";
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            // The Throwable is swallowed here, so the dismissDialog call that follows this toast
            // still closes the dialog.
            show_aroundBody4(dialogManager$83, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private static final void show_aroundBody6(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }

    /**
     * Same wrapper, used for the member-fans success toast built with tjp_3. It delegates to
     * show_aroundBody6.
     */
    private static final void show_aroundBody7$advice(DialogManager$83 dialogManager$83, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            String str = "ToastExceptionHook";
            MLog.info(str, "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            // Because any failure is caught here, the caller goes on to dismissDialog even if the
            // toast could not be shown.
            show_aroundBody6(dialogManager$83, toast, proceedingJoinPoint);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
