/*
 * Holds the state behind one in-app web page and drives its WebView through the IWebView view. The
 * constructor reads launch options from a Bundle. applyWebViewFeature and addJsInterface then
 * configure settings and the JS bridge, and setUrl loads pages while tracking the current URL.
 * Results from picture selection and login or logout events are passed back into the page. Picture
 * results go through the UiModule created in addJsInterface; login and logout events run
 * JavaScript through loadUrl.
 */
package com.yy.mobile.ui.webview.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.interceptor.UrlConvertInterceptor;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.AccountModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileVoiceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.ui.webview.YYWebViewFeature;
import com.yy.mobile.ui.webview.view.IWebView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamevoice.api.ConfigInfo;
import com.garvato.business.h5.callback.H5Callback;
import com.garvato.common.core.CoreManager;

import org.json.JSONObject;

public class WebViewPresenter {

    private static final String TAG = "WebViewPresenter";
    /**
     * Filled by String.format with a method name and a JSON object; for a logout it becomes
     * javascript:try{window.YYApiCore.invokeWebMethod('onBridgeEvent',{"type":"LogoutEvent"})}catch...,
     * so a script error in the page is only logged to the console.
     */
    private static final String INVOKE_WEB_METHOD = "javascript:try{window.YYApiCore.invokeWebMethod('%s',%s)}catch(e){if(console)console.log(e)}";
    /**
     * These defaults stay in force when initData returns early on a null bundle or an empty URL.
     */
    private boolean mCanRefresh = true;
    private boolean isTran = false;
    /**
     * 当前正在加载的页面的地址
     */
    private String mCurUrl = "";
    /**
     * 向该页面传入的地址
     */
    private String mOriginalUrl = "";
    private UiModule mUiModule;
    private Activity mContext;
    private IWebView mIWebView;
    /**
     * Boxed but never null: it is set only from a literal and Bundle.getBoolean, so the unboxing
     * getters cannot throw.
     */
    private Boolean mSizeAutoFit = true;
    private Boolean mShowProgressBar = true;
    private YYWebViewFeature mWebViewFeature = new YYWebViewFeature();
    /**
     * yyjs Interface
     */
    private JavaScriptInterface yyjsInterfaceV2 = null;

    public WebViewPresenter(Bundle bundle, IWebView iWebView, Activity activity) {
        mContext = activity;
        mIWebView = iWebView;
        initData(bundle);
    }

    public boolean autoFitSize() {
        return mSizeAutoFit;
    }

    public String getCurUrl() {
        return mCurUrl;
    }

    public String getOriginalUrl() {
        return mOriginalUrl;
    }

    public boolean isCanRefresh() {
        return mCanRefresh;
    }

    public boolean isTran() {
        return isTran;
    }

    /**
     * True only when the pullRefresh config key is exactly "1". A missing service, a missing
     * entry, an empty key or any other value such as "0" all give false.
     */
    private boolean getWebPullRefreshConfig() {
        ConfigService configCore = CoreManager.getCore(ConfigService.class);
        if (configCore != null) {
            ConfigInfo configInfo = configCore.getConfigInfo("pullRefresh");
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getConfigKey())) {
                return TextUtils.equals(configInfo.getConfigKey(), "1");
            }

        }
        return false;
    }

    private void initData(Bundle bundle) {
        if (bundle == null) {
            MLog.info(TAG, "initData bundle is null");
            return;
        }

        // An absent URL and an empty one both stop parsing here, leaving every later option at its
        // field default.
        mOriginalUrl = bundle.getString("yyweburl", "");
        if (FP.empty(mOriginalUrl)) {
            MLog.info(TAG, "initData url is empty");
            return;
        }

        mSizeAutoFit = bundle.getBoolean("auto_fit_size", true);

        int featureValue = bundle.getInt("webviewFeature", 1);
        mWebViewFeature.setFeatureValue(featureValue);
        if (bundle.containsKey("webviewFeature")) {
            mWebViewFeature.setFeatureValue(bundle.getInt("webviewFeature"));
        }
        // The config lookup runs even when webRefresh is present, since it is evaluated as the
        // default argument; an explicit webRefresh value always wins.
        mCanRefresh = bundle.getBoolean("webRefresh", getWebPullRefreshConfig());

        isTran = bundle.getBoolean("is_tran", false);

        mShowProgressBar = bundle.getBoolean("show_progressbar", true);

    }

    private void loadUrl(String url) {
        MLog.info(TAG, "loadUrl, url = " + url);

        if (mIWebView.getWebView() == null)
            return;

        //一些内置替换
        String realurl = UrlConvertInterceptor.INSTANCE.replaceHost(url);
        // Stores the host-replaced URL, not the argument, so setUrl compares later requests
        // against the converted form.
        mCurUrl = realurl;
        //在进行加载时先把网络图片屏蔽
        mIWebView.getWebView().getSettings()
                         .setBlockNetworkImage(true);

        mIWebView.getWebView().loadUrl(realurl);
        // Clears any error flag left by a previous page once the new load has been started.
        mIWebView.setRecvError(false);
    }

    private void setCacheMode() {
        if (mIWebView.getWebView() == null)
            return;

        // With feature 16 the default cache mode is used; without it every load bypasses the
        // cache.
        if (mWebViewFeature.isSupportFeature(16)) {
            MLog.verbose(TAG, "applyWebViewFeature: enable cache");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mIWebView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                mIWebView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }
        } else {
            MLog.verbose(TAG, "applyWebViewFeature: disable cache");
            mIWebView.getWebView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * Builds the suffix added to the user agent, " YY(ClientVersion:name,ClientVerCode:code)"; the
     * leading space separates it from the WebView's own string.
     */
    public static String sharedVersionString() {
        final Context context = BasicConfig.getInstance().getAppContext();

        String versionCode;
        String versionName;
        VersionUtil.Ver ver = VersionUtil.getLocalVer(context);
        versionCode = ver.toString();
        versionName = ver.getVersionNameWithoutSnapshot();

        return new StringBuilder().append(" YY(ClientVersion:").append(versionName).append(",ClientVerCode:")
                                  .append(versionCode).append(")")
                                  .toString();
    }

    //添加js接口
    public void addJsInterface(H5Callback h5Callback, UIDelegate uiDelegate, IJsSupportWebApi iJsSupportWebApi) {
        if (mIWebView.getWebView() == null)
            return;

        //关闭掉WebView内置缩放功能
        mIWebView.getWebView().getSettings().setBuiltInZoomControls(false);
        // Modules are registered only on the first call; later calls reuse this bridge and keep
        // the first call's callbacks, so mUiModule always comes from that first call.
        if (yyjsInterfaceV2 == null) {
            yyjsInterfaceV2 = new JavaScriptInterface(mIWebView.getWebView());
            yyjsInterfaceV2.addApiModule(DeviceModule.sharedInstance(mContext));
            yyjsInterfaceV2.addApiModule(new AccountModule());
            mUiModule = new UiModule(mContext, uiDelegate, iJsSupportWebApi);
            yyjsInterfaceV2.addApiModule(mUiModule);
            yyjsInterfaceV2.addApiModule(new DataModule());
            yyjsInterfaceV2.addApiModule(new MobileVoiceModule(h5Callback));
        }
        // Each call exposes the bridge to page scripts under the name AndroidJSInterfaceV2.
        mIWebView.getWebView().addJavascriptInterface(yyjsInterfaceV2, "AndroidJSInterfaceV2");
        WebSettings settings = mIWebView.getWebView().getSettings();
        settings.setUseWideViewPort(true);

        // Each call appends the version suffix and " app:zhuiyin" to whatever agent string is
        // current at that moment.
        String ua = mIWebView.getWebView().getSettings().getUserAgentString() + WebViewPresenter.sharedVersionString() + " app:zhuiyin";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mIWebView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mIWebView.getWebView().getSettings().setUserAgentString(ua);
        mIWebView.getWebView().getSettings().setDomStorageEnabled(true);

    }

    /**
     * Settings follow the feature value read in initData, so this must run after construction. The
     * steps are applied in order: JavaScript, cache mode, form data, history, then render
     * priority.
     */
    public void applyWebViewFeature() {
        if (mIWebView.getWebView() == null) {
            MLog.warn(this, "warnning: fail apply webview feature, target webview is null.");
            return;
        }

        if (mWebViewFeature.isSupportFeature(1)) {
            MLog.verbose(this, "applyWebViewFeature: support js true");
            mIWebView.getWebView().getSettings().setJavaScriptEnabled(true);
        } else {
            MLog.verbose(this, "applyWebViewFeature: support false");
            mIWebView.getWebView().getSettings().setJavaScriptEnabled(false);
        }

        if (mWebViewFeature.isSupportFeature(8)) {
            MLog.verbose(this, "applyWebViewFeature: clear cache");
        }

        setCacheMode();

        if (mWebViewFeature.isSupportFeature(32)) {
            MLog.verbose(this, "applyWebViewFeature: clear from data");
            mIWebView.getWebView().clearFormData();
        }

        if (mWebViewFeature.isSupportFeature(64)) {
            MLog.verbose(this, "applyWebViewFeature: clear history");
            mIWebView.getWebView().clearHistory();
        }

        mIWebView.getWebView().getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    /**
     * 处理选图页面的返回结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, reports failure with a null path.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra("portrait_clip_key");
            String[] filePaths = data.getStringArrayExtra("portrait_clip_key");
            String realFilePath = null;
            // A single string extra takes precedence; otherwise the first element of a string
            // array under the same key is used, e.g. {"/a.jpg","/b.jpg"} gives /a.jpg. If neither
            // is present the pick is still reported as successful, with a null path.
            if (!FP.empty(filePath)) {
                realFilePath = filePath;
            } else if (!FP.empty(filePaths) && !FP.empty(filePaths[0])) {
                realFilePath = filePaths[0];
            }

            // mUiModule exists only after addJsInterface, so results that arrive before it are
            // dropped.
            if (mUiModule != null) {
                mUiModule.onSelectPic(true, realFilePath);
            }
        } else {
            if (mUiModule != null) {
                mUiModule.onSelectPic(false, null);
            }
        }
    }

    /**
     * 发送登陆成功事件给前端
     *
     * @param uid 用户ID
     */
    public void onLoginSucceed(long uid) {
        if (mIWebView.getWebView() == null) {
            return;
        }

        // The event reaches the page as a javascript: URL, e.g. payload
        // {"type":"LoginEvent","isSuccess":true,"uid":42}. Any JSON or load exception is logged
        // and swallowed.
        try {
            JSONObject b = new JSONObject();
            b.put("type", "LoginEvent");
            b.put("isSuccess", true);
            b.put("uid", uid);
            String pStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", b);

            mIWebView.getWebView().loadUrl(pStr);
        } catch (Exception e) {
            MLog.error(TAG, "shobal error=" + e.getMessage());
        }
    }

    /**
     * 发送登出事件给前端
     */
    public void onLogout() {
        if (mIWebView.getWebView() == null) {
            return;
        }

        // Uses the same bridge call as the login event, carrying only the type.
        try {
            JSONObject b = new JSONObject();
            b.put("type", "LogoutEvent");
            String pStr = String.format(INVOKE_WEB_METHOD, "onBridgeEvent", b);

            mIWebView.getWebView().loadUrl(pStr);
        } catch (Exception e) {
            MLog.error(TAG, "shobal error=" + e.getMessage());
        }
    }

    /**
     * 释放和Js交互的接口
     */
    public void releaseYYJSInterface() {
        // Releases the bridge if one was created; the field keeps its reference afterwards.
        if (yyjsInterfaceV2 != null) {
            yyjsInterfaceV2.release();
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        this.mCanRefresh = canRefresh;
    }

    public void setCurUrl(String curUrl) {
        mCurUrl = curUrl;
    }

    /**
     * 设置传入的地址并清空当前地址，但是不去load他
     */
    public void setOriginalUrl(String originUrl) {
        mOriginalUrl = originUrl;
        // Clearing mCurUrl means the next setUrl call loads even a URL equal to the previous one.
        mCurUrl = "";
    }

    public void setUrl(String url) {
        // A non-forced load, skipped when the URL matches mCurUrl.
        setUrl(url, false);
    }

    public boolean showProgressBar() {
        return mShowProgressBar;
    }

    /**
     * 设置当前页面的链接，如果与上一次相同而且bForceLoad为false则不加载
     */
    public void setUrl(String url, boolean bForceLoad) {
        if (mIWebView.getWebView() == null) {
            return;
        }

        // An empty URL shows a toast and loads nothing, leaving mCurUrl unchanged.
        if (FP.empty(url)) {
            SingleToastUtil.showToast(mContext.getString(R.string.yy_web_null_error));
            MLog.info(TAG, "setUrl, url is nulll");
            return;
        }

        // mCurUrl holds the host-replaced URL, so a repeat request matches only when replaceHost
        // leaves the URL unchanged.
        if (bForceLoad || !url.equals(mCurUrl)) {
            loadUrl(url);
        }
    }

}
