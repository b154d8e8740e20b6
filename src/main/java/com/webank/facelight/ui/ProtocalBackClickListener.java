/*
 * Handles the top-left back button on the protocol page. onClick builds an AspectJ join point and
 * a BackClickClosure and hands both to the ClickEventHook aspect; the real logic in
 * handleBackClick runs only if that hook proceeds through the closure. handleBackClick first walks
 * back through the activity's WebView history, and only when there is none left does it end the
 * flow: it marks the SDK's verification finished, reports a failed result to the registered
 * listener and closes the activity. The join point's static part is built once in the class
 * initializer.
 */
package com.webank.facelight.ui;

import android.view.View;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.normal.tools.WLogger;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 左上角返回键点击监听
 */
class ProtocalBackClickListener implements View.OnClickListener {


    /**
     * Owning activity; handleBackClick reaches its webView and verifySdk through this field.
     */
    final FaceProtocalActivity activity;

    ProtocalBackClickListener(FaceProtocalActivity owner) {
        activity = owner;
    }

    /**
     * 返回键点击事件，经点击过滤切面后执行
     */
    @Override
    public void onClick(View v) {
        // staticPart must already be set by the static initializer, or the join point has no
        // signature.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // Slot order must match BackClickClosure.run: listener, view, join point.
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new BackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Runs through the closure, not directly from onClick, so any filtering the click hook applies
     * happens before this body.
     */
    static final void handleBackClick(ProtocalBackClickListener protocalBackClickListener , View v , JoinPoint ajc$jp ) {
            // While the WebView has history, a press only goes back one page and the SDK stays
            // open.
            if (protocalBackClickListener.activity.webView.canGoBack()) {
                WLogger.d("FaceProtocalActivity", "左上角返回键，回到上一页");
                protocalBackClickListener.activity.webView.goBack();
            } else {
                WLogger.d("FaceProtocalActivity", "左上角返回键，无上一页，退出授权sdk");
                // Marked finished before the listener is told, so the SDK already counts as done
                // when onFinish runs.
                protocalBackClickListener.activity.verifySdk.setIsFinishedVerify(true);
                if (protocalBackClickListener.activity.verifySdk.getWbFaceVerifyResultListener() != null) {
                    // Failed result with no sign and a user-cancel error; it is built only when a
                    // listener exists to receive it.
                    WbFaceVerifyResult faceVerifyResult = new WbFaceVerifyResult();
                    faceVerifyResult.setIsSuccess(false);
                    faceVerifyResult.setSign(null);
                    WbFaceError data = new WbFaceError();
                    data.setDomain("WBFaceErrorDomainNativeProcess");
                    data.setCode("41000");
                    data.setDesc("用户取消");
                    data.setReason("左上角返回键：用户授权中取消");
                    faceVerifyResult.setError(data);
                    protocalBackClickListener.activity.verifySdk.getWbFaceVerifyResultListener().onFinish(faceVerifyResult);
                }
                // The activity closes on this path whether or not a result listener was
                // registered.
                protocalBackClickListener.activity.finish();
            }
    }
    /**
     * Set once by initPointcuts in the static block above; each onClick reads it.
     */
    private static JoinPoint.StaticPart staticPart;

    static {
        initPointcuts();
    }

        /**
         * Builds the method-execution signature for onClick (public, one View argument, void) that
         * each join point made in onClick refers to.
         */
        private static void initPointcuts() {
            Factory factory = new Factory("<Unknown>", ProtocalBackClickListener.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.webank.facelight.ui.a", "android.view.View", "arg0", "", "void"), 0);
        }
}
