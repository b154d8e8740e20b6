/*
 * Back-button listener for the title bar of the add-friend settings screen. onClick wraps the
 * click in a join point and hands a closure to ClickEventHook, and onClickBody runs through that
 * closure. onClickBody settles the score field before leaving. A zeroed or emptied score is reset
 * to 1 and saved, and a toast keeps the user on the screen. Otherwise a valid score is saved and
 * the activity finishes. Each toast goes through a ToastExceptionHook advice method that guards
 * show().
 */
package com.yy.mobile.ui.setting;

import android.os.Build;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.garvato.business.im.IImFriendCore;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFriendSettingActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart zeroToastJoinPoint;
    private static JoinPoint.StaticPart emptyToastJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;
    final AddFriendSettingActivity activity;

    static {
        initJoinPoints();
    }

    AddFriendSettingActivity$2(AddFriendSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds the static join-point parts once, in the static initializer, before any click can use
     * them; the two show() parts are separate so each toast call site has its own.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddFriendSettingActivity.java", AddFriendSettingActivity$2.class);
        zeroToastJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 93);
        emptyToastJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 101);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.setting.AddFriendSettingActivity$2", "android.view.View", "v", "", "void"), 87);
    }

    static final void onClickBody(AddFriendSettingActivity$2 listener, View v, JoinPoint jp) {
        // The keyboard is hidden first so it does not stay up whichever branch runs, including the
        // ones that return without finishing.
        listener.activity.hideIME(listener.activity.edit_jifen);
        // zeroSend means the field was emptied or set to "0"; the limit is forced back to 1, and
        // the method returns before finish(), so the screen stays open with the toast.
        if (listener.activity.zeroSend) {
            listener.activity.zeroSend = false;
            listener.activity.edit_jifen.setText(String.valueOf(1));
            CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(1);
            Toast toast = Toast.makeText(listener.activity, R.string.jifen_settting_tip, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(zeroToastJoinPoint, listener, toast);
            showZeroToastAdvice(listener, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        } else if (listener.activity.isjifenSend && BlankUtil.isBlank(listener.activity.edit_jifen.getText())) {
            listener.activity.edit_jifen.setText(String.valueOf(1));
            CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(1);
            Toast toast = Toast.makeText(listener.activity, R.string.jifen_settting_tip, Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(emptyToastJoinPoint, listener, toast);
            showEmptyToastAdvice(listener, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
            return;
        } else if (!(BlankUtil.isBlank(listener.activity.edit_jifen.getText()) || StringUtils.isEmpty(listener.activity.edit_jifen.getText().toString()))) {
            if (listener.activity.isjifenSend && (Integer.valueOf(listener.activity.edit_jifen.getText().toString()).intValue() > 0 && Integer.valueOf(listener.activity.edit_jifen.getText().toString()).intValue() <= 99999)) {
                listener.activity.isjifenSend = false;
                CoreManager.getCore(IImFriendCore.class).setAddBuddyScoreLimit(Integer.valueOf(listener.activity.edit_jifen.getText().toString()).intValue());
            }
        }
        listener.activity.finish();
    }

    private static final void showZeroToastBody(AddFriendSettingActivity$2 listener, Toast toast, JoinPoint jp) {
        toast.show();
    }

    /**
     * Around advice for the zero-field toast's show(): on API 25 (Android 7.1) only, it calls
     * hookToast on the toast first, and any Throwable from show() is caught and printed, so a
     * toast failure never aborts the click.
     */
    private static final void showZeroToastAdvice(AddFriendSettingActivity$2 listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is the toast, so this cast requires the app Toast to be an
        // android.widget.Toast.
        android.widget.Toast toastHook = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toastHook);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showZeroToastBody(listener, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showEmptyToastBody(AddFriendSettingActivity$2 listener, Toast toast, JoinPoint jp) {
        toast.show();
    }

    /**
     * Same advice as showZeroToastAdvice, for the blank-field toast.
     */
    private static final void showEmptyToastAdvice(AddFriendSettingActivity$2 listener, Toast toast, JoinPoint joinPoint, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint proceedingJoinPoint) {
        android.widget.Toast toastHook = (android.widget.Toast) proceedingJoinPoint.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(toastHook);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showEmptyToastBody(listener, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = new Object[]{this, v, joinPoint};
        hook.clickFilterHook(v, new AddFriendSettingActivity$2$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
