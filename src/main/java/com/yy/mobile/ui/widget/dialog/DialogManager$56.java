package com.yy.mobile.ui.widget.dialog;

import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the king-seat dialog that either blocks a price change or confirms with zero.
 * If the captured boss has a nonzero uid, it shows a short toast saying the base price can't be
 * changed while the seat is active, and the listener is not called; otherwise it calls
 * onConfirm(0). Clicks go through ClickEventHook with DialogManager$56$AjcClosure3, and the
 * toast's show call is wrapped by ToastExceptionHook advice in showAdvice.
 */
class DialogManager$56 implements View.OnClickListener {
    /**
     * Join point signatures for the Toast.show call and for onClick; both are filled once in
     * ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart showSignature = null;
    private static JoinPoint.StaticPart clickSignature = null;
    final /* synthetic */ DialogManager this$0;
    final /* synthetic */ YypSyRoomplay.ChannelBoss val$boss;
    final /* synthetic */ DialogManager.OnKingSeatDialogClickedListener val$mListener;

    static {
        // Runs at class load so both signatures are set before any click or toast uses them.
        ajc$preClinit();
    }

    DialogManager$56(DialogManager this$0, YypSyRoomplay.ChannelBoss channelBoss, DialogManager.OnKingSeatDialogClickedListener onKingSeatDialogClickedListener) {
        this.this$0 = this$0;
        this.val$boss = channelBoss;
        this.val$mListener = onKingSeatDialogClickedListener;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$56.class);
        showSignature = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 2090);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$56", "android.view.View", "v", "", "void"), 2089);
    }

    static final void onClickBody(DialogManager$56 this$1, View v, JoinPoint joinPoint) {
        // Branch on uid alone: uid 0 gives onConfirm(0) with no toast, while any other uid, such
        // as 12345, only shows the toast and leaves the listener untouched.
        if (this$1.val$boss.getUid() != 0) {
            Toast toast = Toast.makeText(this$1.this$0.mContext, "在宝座生效期不可以修改底价", Toast.LENGTH_SHORT);
            JoinPoint showJoinPoint = Factory.makeJP(showSignature, this$1, toast);
            // Toast.show() goes through the toast exception advice
            showAdvice(this$1, toast, showJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) showJoinPoint);
        } else {
            this$1.val$mListener.onConfirm(0);
        }
    }

    /**
     * Around advice for the toast: takes the target from the join point, applies hookToast only on
     * one platform version, logs, then calls showBody inside a try.
     */
    private static final void showAdvice(DialogManager$56 ___this, Toast ajc$arg0, JoinPoint ajc$thisJoinPoint, ToastExceptionHook ajc$aspectInstance, ProceedingJoinPoint ajc$aroundClosure) {
        android.widget.Toast target = (android.widget.Toast) ajc$aroundClosure.getTarget();
        // N_MR1 is Android 7.1 (API 25); every other version skips hookToast and shows the toast
        // unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            ajc$aspectInstance.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any Throwable from show is printed and swallowed, so a toast failure does not escape the
        // click handler.
        try {
            showBody(___this, ajc$arg0, ajc$aroundClosure);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The plain show call that the advice wraps; in this class it is reached only through
     * showAdvice.
     */
    private static final void showBody(DialogManager$56 ___this, Toast ajc$arg0, JoinPoint joinPoint) {
        ajc$arg0.show();
    }

    @Override
    public void onClick(View v) {
        ClickEventHook.aspectOf().clickFilterHook(v, new DialogManager$56$AjcClosure3(new Object[]{this, v, Factory.makeJP(clickSignature, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
    }
}
