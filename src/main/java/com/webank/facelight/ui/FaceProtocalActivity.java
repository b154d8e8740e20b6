package com.webank.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.webank.facelight.R;
import com.webank.facelight.Request.AuthUploadRequest;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.yy.mobile.ui.aop.ActivityLifeHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The face check's user agreement: a web page under a title bar whose back button steps back
 * through the pages, then cancels. Opening it records the consent with the verification server.
 * Its lifecycle runs through the activity aspect (the closures call the bodies below).
 */
public class FaceProtocalActivity extends Activity {
    WbCloudFaceVerifySdk verifySdk;
    WebView webView;

    private static JoinPoint.StaticPart onCreatePoint;
    private static JoinPoint.StaticPart onStartPoint;
    private static JoinPoint.StaticPart onResumePoint;
    private static JoinPoint.StaticPart onPausePoint;
    private static JoinPoint.StaticPart onStopPoint;
    private static JoinPoint.StaticPart onDestroyPoint;

    @Override
    protected void onCreate(Bundle bundle) {
        JoinPoint joinPoint = Factory.makeJP(onCreatePoint, this, this, bundle);
        try {
            ActivityLifeHook.aspectOf().onCreateAspect(this, new ProtocalActivityBundleClosure(new Object[]{this, bundle, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onStart() {
        JoinPoint joinPoint = Factory.makeJP(onStartPoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onStartAspect(this, new ProtocalStartClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onResume() {
        JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onResumeAspect(this, new ProtocalResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onPause() {
        JoinPoint joinPoint = Factory.makeJP(onPausePoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onPauseAspect(this, new ProtocalPauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onStop() {
        JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onStopAspect(this, new ProtocalStopClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    @Override
    protected void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
        try {
            ActivityLifeHook.aspectOf().onDestroyAspect(this, new ProtocalDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void onCreateBody(FaceProtocalActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.callSuperOnCreate(bundle);
        activity.setContentView(R.layout.wbcf_face_protocol_layout);
        activity.verifySdk = WbCloudFaceVerifySdk.getInstance();
        activity.findViewById(R.id.wbcf_left_button).setOnClickListener(new ProtocalBackClickListener(activity));
        activity.webView = (WebView) activity.findViewById(R.id.wbcf_protocol_webview);
        activity.webView.setWebViewClient(new ProtocalWebViewClient(activity));
        activity.webView.setOnLongClickListener(new ProtocalLongClickBlocker(activity));
        if (activity.getIntent().getData() != null) {
            activity.webView.loadUrl(activity.getIntent().getDataString());
        }
        AuthUploadRequest.requestExec(new ProtocalUploadCallback(activity));
    }

    static final void onStartBody(FaceProtocalActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnStart();
    }

    static final void onResumeBody(FaceProtocalActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnResume();
    }

    static final void onPauseBody(FaceProtocalActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnPause();
    }

    static final void onStopBody(FaceProtocalActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnStop();
    }

    static final void onDestroyBody(FaceProtocalActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnDestroy();
        if (activity.webView != null) {
            activity.webView.destroy();
        }
    }

    /** An https link of the agreement opens in the same web view. */
    void handleUrl(String url) {
        webView.loadUrl(url);
    }

    static {
        Factory factory = new Factory("<Unknown>", FaceProtocalActivity.class);
        onCreatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.webank.facelight.ui.FaceProtocalActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        onStartPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.webank.facelight.ui.FaceProtocalActivity", "", "", "", "void"), 0);
        onResumePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.webank.facelight.ui.FaceProtocalActivity", "", "", "", "void"), 0);
        onPausePoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.webank.facelight.ui.FaceProtocalActivity", "", "", "", "void"), 0);
        onStopPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.webank.facelight.ui.FaceProtocalActivity", "", "", "", "void"), 0);
        onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.webank.facelight.ui.FaceProtocalActivity", "", "", "", "void"), 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
    private void callSuperOnStart() {
        super.onStart();
    }
    private void callSuperOnResume() {
        super.onResume();
    }
    private void callSuperOnPause() {
        super.onPause();
    }
    private void callSuperOnStop() {
        super.onStop();
    }
    private void callSuperOnDestroy() {
        super.onDestroy();
    }
}
