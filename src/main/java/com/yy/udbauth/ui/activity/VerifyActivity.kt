/*
 * Shows a verification page in a WebView and returns its outcome through setResult. onCreate reads
 * AuthInfo from the intent and builds the title bar and page only when it is present. The page is
 * made from a raw HTML template and caJs and calls back through the WebBridge object: a success
 * goes to VerifyResultRunnable, and the back button goes to CancelClickListener.
 */
package com.yy.udbauth.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.widget.common.NavigationBarIcon
import com.yy.mobile.util.log.MLog
import com.yy.udbauth.ui.tools.ResourceUtil
import kotlinx.android.synthetic.main.activity_dynamic_verify.*

/**
 * 在WebView中展示验证码的activity
 */
class VerifyActivity : BaseActivity() {

    var authInfo: AuthInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_verify)
        authInfo = intent.getParcelableExtra("authInfo")
        // Without the extra, no listener that dereferences authInfo is attached.
        authInfo?.let {
            MLog.info("VerifyActivity", "Received authInfo :$it")
            titleBar.setLeft(NavigationBarIcon.BACK,
                    CancelClickListener(this@VerifyActivity)
            )
            initWebView()
        }

    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE // this means webview render ignores all cache,and always get resource form internet.
        webview.visibility = View.VISIBLE
        MLog.info("VerifyActivity", "Need do auth challenge...")
        webview.addJavascriptInterface(JsBridge(), "WebBridge")

        // WebView loadDataWithBaseURL with string data.
        var originUA = ""
        val html = ResourceUtil.readRawString(context, R.raw.ua_template)
        originUA += html
        // The template is a format string whose placeholder receives caJs.
        val ua = String.format(originUA, authInfo!!.caJs)
        val finalUA = webview.settings.userAgentString
        webview.settings.userAgentString = "$finalUA app:zhuiyin"
        webview.loadDataWithBaseURL(null, ua, "text/html", "UTF-8", null)
    }


    inner class JsBridge {
        @JavascriptInterface
        fun onDrawVerifyResult(token: String?, success: Boolean) {
            MLog.info("VerifyActivity",
                "JS -> Client: onDrawVerifyResult() token = $token success = $success")
            // JavascriptInterface methods run off the UI thread, so the result is posted to the
            // WebView. A failed result is ignored and the page stays open.
            if (success)
                webview.post(VerifyResultRunnable(this@VerifyActivity, token))

        }
    }
}
