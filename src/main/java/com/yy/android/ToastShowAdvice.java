package com.yy.android;

import android.app.Activity;
import android.view.View;

import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.toast.Toast;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

/** Test screen button: tells whether the user has authorized Sina Weibo. */
class ToastShowAdvice implements View.OnClickListener {
    private static JoinPoint.StaticPart toastShowPart;

    static {
        Factory factory = new Factory("TestWeiboActivity.java", ToastShowAdvice.class);
        toastShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 0);
    }

    final Activity activity;

    ToastShowAdvice(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Platform platform = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
        Toast toast = Toast.makeText(activity, platform.isValid() ? "已授权" : "未授权", android.widget.Toast.LENGTH_SHORT);
        JoinPoint joinPoint = Factory.makeJP(toastShowPart, this, toast);
        Object[] state = {this, toast, joinPoint};
        ToastExceptionHook.aspectOf().onToastShow(new ToastShowClosure(state).linkClosureAndJoinPoint(4112));
    }

    // The actual Toast display, run by ToastExceptionHook through the closure
    static final void showToast(ToastShowAdvice advice, Toast toast, JoinPoint joinPoint) {
        toast.show();
    }
}
