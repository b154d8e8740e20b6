package com.yy.mobile.ui.cerify;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvato.business.UrlConfig;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.udbauth.AuthSDK;

/**
 * The real-name certification page (the account platform's web form) for the logged-in user. It
 * is started for result; leaving it returns RESULT_OK so the caller refreshes the user's state.
 */
public class CertifyActivity extends BaseActivity {
    private static final String APP_ID = "YOUR_APP_ID";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = UrlConfig.realnameUrl
                + "?appid=" + APP_ID
                + "&ticket=" + AuthSDK.getTicket()
                + "&ticketType=2"
                + "&yyuid=" + CoreManager.getAuthCore().getUserId()
                + "&deviceData=" + AuthSDK.getDeviceData();
        mWebView.loadUrl(url);
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
