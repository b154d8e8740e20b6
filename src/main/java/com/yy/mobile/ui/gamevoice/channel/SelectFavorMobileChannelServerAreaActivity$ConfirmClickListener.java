/*
 * Handles the title bar's confirm button, routing each click through ClickEventHook into
 * onClickBody by way of ConfirmClickClosure. The body reads the adapter's selected area. If none
 * is selected, it builds a short toast and shows it through the same steps that
 * ToastExceptionHook's around advice takes. If one is selected, it returns the area's name and id
 * to the caller with RESULT_CODE_RETURN_SELECTED_SERVER_AREA and closes the screen.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.GameAreaInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener implements View.OnClickListener {
    /**
     * Join point for the Toast.show() call made when nothing is selected. It is passed to the
     * advice as its ProceedingJoinPoint.
     */
    private static JoinPoint.StaticPart toastShowStaticPart;
    private static JoinPoint.StaticPart onClickStaticPart;
    final SelectFavorMobileChannelServerAreaActivity activity;

    static {
        initStaticParts();
    }

    SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener(SelectFavorMobileChannelServerAreaActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectFavorMobileChannelServerAreaActivity.java", SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener.class);
        toastShowStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 117);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity$3", "android.view.View", "v", "", "void"), 115);
    }

    private static final void showSelectAreaToastBody(final SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener listener, final Toast toast, final JoinPoint joinPoint) {
        toast.show();
    }

    // Toast.show() wrapped by ToastExceptionHook's around advice
    private static final void showSelectAreaToastAdvice(final SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener listener, final Toast toast, final JoinPoint joinPoint, final ToastExceptionHook hook, final ProceedingJoinPoint proceedingJoinPoint) {
        // The target is the toast given to makeJP in onClickBody. The cast requires that toast to
        // be an android.widget.Toast; otherwise a ClassCastException is thrown before show is
        // reached.
        android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
        // Only API level 25 (Android 7.1) gets the extra hookToast step. Every other level goes
        // straight to show.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler\uff0c add try catch to prevent badTokenException");
            hook.hookToast(target);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        // Any throwable from show() is printed and swallowed, so a failing toast never aborts the
        // click.
        try {
            showSelectAreaToastBody(listener, toast, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    static final void onClickBody(final SelectFavorMobileChannelServerAreaActivity$ConfirmClickListener listener, final View view, final JoinPoint joinPoint) {
        // Null means no area is checked in the adapter, which leads to the toast branch instead of
        // returning a result.
        final GameAreaInfo selectedItem = listener.activity.mMyChannelAdapter.getSelectedItem();
        if (null == selectedItem) {
            final Toast makeText = Toast.makeText(listener.activity.getContext(), "\u8bf7\u9009\u62e9\u533a\u670d", Toast.LENGTH_SHORT);
            final JoinPoint toastJoinPoint = Factory.makeJP(toastShowStaticPart, listener, makeText);
            // The same toast join point serves as both the plain JoinPoint and the
            // ProceedingJoinPoint whose target the advice reads.
            showSelectAreaToastAdvice(listener, makeText, toastJoinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) toastJoinPoint);
        }
        else {
            final Intent intent = new Intent();
            // These two keys are the ones the activity's onActivityResult also uses when it
            // forwards a search result, so callers see one format from both paths.
            intent.putExtra("serverArea", selectedItem.areaName);
            intent.putExtra("serverAreaId", selectedItem.gameAreaId);
            // setResult comes before finish so the result is attached when the activity closes.
            listener.activity.setResult(SelectFavorMobileChannelServerAreaActivity.RESULT_CODE_RETURN_SELECTED_SERVER_AREA, intent);
            listener.activity.finish();
        }
    }

    // Runs the body through ClickEventHook's click filter
    @Override
    public void onClick(final View view) {
        // A new join point and closure are built for each click. The array order of listener, view
        // and join point must match what ConfirmClickClosure.run reads.
        ClickEventHook.aspectOf().clickFilterHook(view, new SelectFavorMobileChannelServerAreaActivity$ConfirmClickClosure(new Object[] { this, view, Factory.makeJP(onClickStaticPart, this, this, view) }).linkClosureAndJoinPoint(69648));
    }
}
