/*
 * WebView client for the protocol page. onPageStarted goes through the AppUseTrackHook aspect via
 * a PageStartedClosure, and handlePageStarted then calls the base WebViewClient method through a
 * private helper, because a static method cannot call super. URLs starting with https are handed
 * to the activity instead of being loaded by the WebView, and any SSL certificate error cancels
 * the load. The join point's static part is built once when the class is initialized.
 */
package com.webank.facelight.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.webank.normal.tools.WLogger;
import com.yy.mobile.ui.aop.AppUseTrackHook;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * webview client
 */
class ProtocalWebViewClient extends WebViewClient {

    final FaceProtocalActivity activity;

    ProtocalWebViewClient(FaceProtocalActivity owner) {
        activity = owner;
    }

    /**
     * 页面开始加载，经使用统计切面后执行
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The three page-start arguments go into the join point in declaration order: view, URL,
        // favicon.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, new Object[]{view, url, favicon});
        AppUseTrackHook hook = AppUseTrackHook.aspectOf();
        // Slot order must match PageStartedClosure.run: client, view, URL, favicon, join point.
        Object[] state = {this, view, url, favicon, joinPoint};
        hook.onWebViewUrlLoadedHook(view, url, favicon, new PageStartedClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void handlePageStarted(ProtocalWebViewClient protocalWebViewClient , WebView view , String url , Bitmap favicon , JoinPoint ajc$jp ) {

        // Keeps the base WebViewClient behavior, which a static body cannot reach with super.
        protocalWebViewClient.callSuperOnPageStarted(view , url , favicon);
        WLogger.d("FaceProtocalActivity", "onPageStarted");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WLogger.d("FaceProtocalActivity", "onPageFinished");
    }

    /**
     * 拦截https请求
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        WLogger.d("FaceProtocalActivity", url);
        // 处理https请求
        if (url.startsWith("https://")) {
            activity.handleUrl(url);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关于ssl握手期间安全证书校验异常问题
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WLogger.e("FaceProtocalActivity", "webview访问网址ssl证书无效！取消访问");
        // Cancelling aborts the load; proceed is never called, so pages with an invalid
        // certificate are not shown.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }
    /**
     * Set once by initPointcuts in the static block below; each onPageStarted reads it.
     */
    private static JoinPoint.StaticPart staticPart;



        /**
         * Describes onPageStarted as public, void, taking WebView, String and Bitmap, for the join
         * points onPageStarted builds.
         */
        private static void initPointcuts() {
            Factory factory = new Factory("<Unknown>", ProtocalWebViewClient.class);
            staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPageStarted", "com.webank.facelight.ui.b", "android.webkit.WebView:java.lang.String:android.graphics.Bitmap", "arg0:arg1:arg2", "", "void"), 0);
        }

    static {
            initPointcuts();
    }

    // 织入后的原方法体通过它调用父类实现
    private void callSuperOnPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
