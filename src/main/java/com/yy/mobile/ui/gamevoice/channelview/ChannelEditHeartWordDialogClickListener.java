/*
 * Handles the heart word dialog's send button. A click builds a join point and a closure for the
 * click filter aspect. When the closure runs, onClickBody shows a toast if the dialog's heart word
 * is empty; otherwise it passes the word to the dialog's wordListener, leaving the dialog open
 * either way. The toast goes through showToastAdvice, which adds a guard on Android 7.1 and
 * swallows any exception thrown by show.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.os.Build;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChannelEditHeartWordDialogClickListener implements View.OnClickListener {

  final ChannelEditHeartWordDialog dialog;

  ChannelEditHeartWordDialogClickListener(ChannelEditHeartWordDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Runs from the static block. The two join-point fields below have no initializers, so the
   * values set here are not overwritten even though the fields are declared after the block.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("ChannelEditHeartWordDialog.java", ChannelEditHeartWordDialogClickListener.class);
    showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 80);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channelview.ChannelEditHeartWordDialog$2", "android.view.View", "v", "", "void"), 79);
  }

  static {
    initJoinPoints();
  }
  private static JoinPoint.StaticPart showJoinPoint;
  private static JoinPoint.StaticPart onClickJoinPoint;

  // The click body runs through the click filter aspect.
  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
    ClickEventHook aspectOfClickEventHook = ClickEventHook.aspectOf();
    ProceedingJoinPoint proceedingJoinPoint = new ChannelEditHeartWordDialogClickListenerClickClosure(new Object[]{
            this, v, joinPoint
    }).linkClosureAndJoinPoint(69648);
    aspectOfClickEventHook.clickFilterHook(v, proceedingJoinPoint);
  }

  /**
   * Returns right after the toast so an empty word never reaches onSubmit. A null wordListener
   * makes a non-empty submit do nothing.
   */
  static final void onClickBody(ChannelEditHeartWordDialogClickListener clickListener, View view, JoinPoint joinPoint) {
    if(StringUtils.isEmpty(clickListener.dialog.mHeartWord)){
      Toast toast = Toast.makeText(clickListener.dialog.getContext(),"心动寄语不能为空",0);
      JoinPoint joinPoint1 = Factory.makeJP(showJoinPoint, clickListener, toast);
      showToastAdvice(clickListener, toast, joinPoint1, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint1);
      return;
    }
    if(clickListener.dialog.wordListener != null){
      clickListener.dialog.wordListener.onSubmit(clickListener.dialog.mHeartWord);
    }
  }

  private static final void showToastBody(ChannelEditHeartWordDialogClickListener clickListener, Toast target, JoinPoint joinPoint) {
    target.show();
  }


  /**
   * On API level 25 only, the toast is first handed to ToastExceptionHook.hookToast. On every
   * level, any Throwable from show is printed and not rethrown, so a failed toast cannot break the
   * click.
   */
  private static final void showToastAdvice(ChannelEditHeartWordDialogClickListener clickListener, Toast target, JoinPoint joinPoint, ToastExceptionHook hooktoast, ProceedingJoinPoint proceedingJoinPoint) {
    android.widget.Toast proceedingTarget = (android.widget.Toast) proceedingJoinPoint.getTarget();
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
      MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
      hooktoast.hookToast(proceedingTarget);
    }
    MLog.info("ToastExceptionHook", "onToastShow");
    try {
      showToastBody(clickListener, target, proceedingJoinPoint);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
