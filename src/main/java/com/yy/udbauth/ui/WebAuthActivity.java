/*
 * Shows a WebView that runs a JavaScript verification page and returns its result through a
 * ResultReceiver taken from the starting Intent. A function extra loads the bundled asset page
 * with AuthWebViewClient and the WebBridge interface, and a url extra loads that page with
 * AndroidJSInterfaceV2. On success a bridge sends code 0 and finishes; otherwise onDestroyImpl
 * sends -1. The ActivityLifeHook aspect calls onCreateImpl and onDestroyImpl.
 */
package com.yy.udbauth.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauthsdk.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * JS验证 页面
 */
public class WebAuthActivity extends Activity {
    private WebView webView;
    private String url = "file:///android_asset/udb_web_validation.html";   // UDB打包到AAR的静态页面
    /**
     * Read from the result_receiver extra. The bridges and onDestroyImpl call send on it without a
     * null check, so the starter must supply it.
     */
    private ResultReceiver resultReceiver; // 用于发送处理结果
    /**
     * Set before finish so that onDestroyImpl does not also send the -1 cancel.
     */
    private boolean verified = false;
    
    // AspectJ
	 static {
		 initJoinPoints();
	 }

	 private static void initJoinPoints() {
    Factory joinPointFactory = new Factory("WebAuthActivity.java", WebAuthActivity.class);
    onCreateJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onCreate", "com.yy.udbauth.ui.WebAuthActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 54);
    onDestroyJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("4", "onDestroy", "com.yy.udbauth.ui.WebAuthActivity", "", "", "", "void"), 145);
	 }
	 
	 /**
	  * These fields have no initializer on purpose: the static block above has already assigned
	  * them, and an initializer would overwrite those values because static initialization runs in
	  * textual order.
	  */
	 private static JoinPoint.StaticPart onCreateJoinPoint;
	 private static JoinPoint.StaticPart onDestroyJoinPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint pointCut = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, pointCut};
            // 切面通过闭包回调 onCreateImpl
            hook.onCreateAspect(this, new WebAuthBundleClosure(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * Chooses the mode from the Intent. function wins if both extras are present; with neither
     * extra the activity finishes, and its destroy path reports -1.
     */
    final static void onCreateImpl(WebAuthActivity activity, Bundle savedInstanceState, JoinPoint pointCut) {
        activity.superOnCreate(savedInstanceState);
        activity.setFinishOnTouchOutside(true);
        activity.setContentView(R.layout.activity_webauth);
        Intent it = activity.getIntent();
        activity.resultReceiver = (ResultReceiver) it.getParcelableExtra("result_receiver");

        activity.webView = (WebView) activity.findViewById(R.id.webview_verify);
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.setBackgroundColor(Color.TRANSPARENT);
        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //js验证
        String function = it.getStringExtra("function");
        String newUrl = it.getStringExtra("url");
        if (function != null) {
            activity.webView.setWebViewClient(new AuthWebViewClient(activity, function));
            // activity.new binds the bridge to this activity, so its callbacks can reach
            // resultReceiver and verified.
            activity.webView.addJavascriptInterface(activity.new JsBridge(), "WebBridge");
            activity.webView.loadUrl(activity.url);

        } else if (newUrl != null) {//外嵌网页验证
            activity.webView.addJavascriptInterface(activity.new JsBridge(), "AndroidJSInterfaceV2");
            activity.webView.loadUrl(newUrl);
        } else {
            activity.finish();
            AuthSDK.log("WebAuthActivity:invalid");
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void invoke(final String module_name, final String function_name,
                           final String arguments, final String callbackJsFun) {
            // Only the ui module's lgnBindMobileSuccess call is handled; any other call returns
            // silently and leaves the activity open.
            if (!module_name.equals("ui") || !function_name.equals("lgnBindMobileSuccess")) {
                return;
            }
            try {
                AuthSDK.log("WebAuthActivity:invoke:");
                Bundle bundle = new Bundle();
                bundle.putString("URL_KEY_JSON", arguments);
                resultReceiver.send(0, bundle);
                verified = true;
                WebAuthActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
                AuthSDK.log("WebAuthActivity:invoke:" + e.toString());
            }
        }

        @JavascriptInterface
        public void verifyToken(String token, boolean success) {
            AuthSDK.log("WebAuthActivity:verifyToken:" + success);
            // A failed token check does nothing and leaves the page open.
            if (success) {
                Bundle bundle = new Bundle();
                bundle.putString("JS_KEY_TOKEN", token);
                resultReceiver.send(0, bundle);
                verified = true;
                WebAuthActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint pointCut = Factory.makeJP(onDestroyJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, pointCut};
            // 切面通过闭包回调 onDestroyImpl
            hook.onDestroyAspect(this, new WebAuthClosure(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    /**
     * Because the activity finishes on a touch outside, on back or after an unverified finish, all
     * of these end here and send code -1 with an empty Bundle.
     */
    final static void onDestroyImpl(WebAuthActivity activity, JoinPoint pointCut) {
        activity.superOnDestroy();
        if (!activity.verified) {
            activity.resultReceiver.send(-1, new Bundle());
            AuthSDK.log("WebAuthActivity:onDestroy:cancel");
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These private wrappers let the static Impl methods reach super.onCreate and super.onDestroy,
     * which static code cannot call directly.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnDestroy() {
        super.onDestroy();
    }
}
