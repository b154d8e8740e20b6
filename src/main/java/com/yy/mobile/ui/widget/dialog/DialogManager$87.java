/*
 * Listener for the button that requests a verification code. It starts a sixty-second resend
 * countdown on the button and asks the VerifyDialogListener to send a code. onClick passes a
 * DialogManager$87$AjcClosure1 to ClickEventHook, which runs onClick_aroundBody0. The countdown's
 * later ticks belong to the captured val$timerRunable. This class only sets the starting state and
 * posts the first tick.
 */
package com.yy.mobile.ui.widget.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogManager$87 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final DialogManager this$0;
    final Button val$reqVerifyBtn;
    final DialogManager.VerifyDialogListener val$verfityListener;
    final Runnable val$timerRunable;

    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the woven click advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("DialogManager.java", DialogManager$87.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$87", "android.view.View", "v", "", "void"), 2896);
    }

    DialogManager$87(DialogManager dialogManager, Button button, DialogManager.VerifyDialogListener verifyDialogListener, Runnable runnable) {
        this.this$0 = dialogManager;
        this.val$reqVerifyBtn = button;
        this.val$verfityListener = verifyDialogListener;
        this.val$timerRunable = runnable;
    }

    // The click body is handed to ClickEventHook's around advice
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        aspectOf.clickFilterHook(view, new DialogManager$87$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(DialogManager$87 dialogManager$87, View view, JoinPoint joinPoint) {
        // Both the button and the listener must be non-null; otherwise the click is ignored and no
        // countdown starts.
        if (dialogManager$87.val$reqVerifyBtn != null && dialogManager$87.val$verfityListener != null) {
            // Disabling the button first stops further taps from reaching it while the countdown
            // is active.
            dialogManager$87.val$reqVerifyBtn.setEnabled(false);
            dialogManager$87.val$reqVerifyBtn.setTextColor(Color.parseColor("#BBBBBB"));
            dialogManager$87.val$reqVerifyBtn.setText("60S重新发送");
            // The tag stores 60 as an Integer, matching the "60S" label, so the countdown starts
            // from the same value that is shown.
            dialogManager$87.val$reqVerifyBtn.setTag(Integer.valueOf(60));
            // The first tick is posted 1000 ms later on the button's handler. The code request is
            // sent only after the countdown is scheduled.
            dialogManager$87.val$reqVerifyBtn.postDelayed(dialogManager$87.val$timerRunable, 1000);
            dialogManager$87.val$verfityListener.reqVerfityCode();
        }
    }
}
