package com.yy.udbauth.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.AuthUiManager;

/**
 * Second verification on a web page (the strategy data is its address). The page calls
 * window.udbauth.onVerified(result) when done, and the result is given to the parent as the token.
 */
public class WebVerifyFragment extends UdbAuthBaseFragment implements VerifyFragment.VerifyCallback {
    AuthEvent.NextVerify nextVerify;
    View rootView;
    WebView webView;

    public void setNextVerify(AuthEvent.NextVerify nextVerify) {
        Bundle args = new Bundle();
        args.putSerializable("nextVerify", nextVerify);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            nextVerify = (AuthEvent.NextVerify) args.getSerializable("nextVerify");
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_webview, container, false);
        webView = (WebView) rootView.findViewById(R.id.ua_fragment_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new WebBridge(this), "udbauth");
        setTitle(R.string.ua_title_second_verify);
        if (nextVerify != null && nextVerify.data != null) {
            webView.loadUrl(nextVerify.data);
        }
        return rootView;
    }

    @Override
    public void onVerifyFailed() {
        showToast(R.string.ua_login_failed);
        if (webView != null) {
            webView.reload();
        }
    }

    /** What the page calls; the result is handed over on the main thread. */
    static class WebBridge {
        final WebVerifyFragment fragment;
        private final Handler handler = new Handler(Looper.getMainLooper());

        WebBridge(WebVerifyFragment fragment) {
            this.fragment = fragment;
        }

        @JavascriptInterface
        public void onVerified(String result) {
            handler.post(new WebBridgeCallbackRunnable(this, result));
        }
    }
}
