package com.yy.udbauth.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yy.android.udbauth_ui.R;
import com.yy.udbauth.ui.AuthUiManager;

/** Shows a web page ("extra_url") under a title ("extra_title"), such as the licence. */
public class WebViewFragment extends UdbAuthBaseFragment {
    String url;
    String title;
    View rootView;
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("extra_url");
            title = args.getString("extra_title");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AuthUiManager.getInstance().getLayoutRes().ua_fragment_webview, container, false);
        webView = (WebView) rootView.findViewById(R.id.ua_fragment_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewFragmentClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));
        if (title != null && getActivity() != null) {
            getActivity().setTitle(title);
        }
        if (url != null) {
            webView.loadUrl(url);
        }
        return rootView;
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
