/*
 * Hosts a pull-to-refresh WebView page with a title bar, a bottom action bar and a progress
 * overlay, and answers the JavaScript bridge's requests for sharing, location, image upload,
 * navigation and window control. onCreate builds three presenters from the fragment arguments.
 * onCreateView wires the views to them and calls initWebViewSetting, which installs the page
 * client, the chrome client and the JS interface; later lifecycle callbacks assume these exist.
 * YYWebViewClient keeps the presenter's current URL and the mRecvError flag up to date, and these
 * drive reloads, saved state and the error view. backActionStatus and mForceShowBackBtn together
 * decide what the back and close buttons show and whether back closes the activity.
 */
package com.yy.mobile.ui.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.android.ShareRequest;
import com.yy.android.ShareSDKModel;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.js.bridge.BridgeWebChromeClient;
import com.yy.mobile.ui.utils.js.bridge.IAppearanceCallback;
import com.yy.mobile.ui.utils.js.bridge.ImageFileCallbackIml;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.RightBtnInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UploadImageInfo;
import com.yy.mobile.ui.webview.presenter.WebBottomPresenter;
import com.yy.mobile.ui.webview.presenter.WebTitlePresenter;
import com.yy.mobile.ui.webview.presenter.WebViewPresenter;
import com.yy.mobile.ui.webview.view.IWebBottomView;
import com.yy.mobile.ui.webview.view.IWebTitleView;
import com.yy.mobile.ui.webview.view.IWebView;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.yycloud.bs2.uploader.IUploader;
import com.garvato.business.Env;
import com.garvato.business.h5.callback.H5Callback;
import com.garvato.business.location.LocationHelper;
import com.garvato.common.bs2.Bs2Uploader;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WebViewFragment extends BaseFragment implements IWebBottomView, IWebTitleView, IWebView,
        IJsSupportWebApi, H5Callback {

    /**
     * Bundle key under which onSaveInstanceState stores the current URL and onActivityCreated
     * reads it back.
     */
    private static final String CURRENT_URL = "current_url";
    /**
     * Bundle key for the pull-to-refresh flag; restored state defaults to true when the key is
     * missing.
     */
    public static final String WEB_VIEW_PULL = "WEB_VIEW_PULL";

    private static final String TAG = "WebViewFragment";

    private final String clientLoadUrl = "objc://clientLoadUrl/";

    /**
     * When true, the back button is always visible and enabled, and back with no page history
     * finishes the activity regardless of backActionStatus.
     */
    private boolean mForceShowBackBtn;
    /**
     * Package-private so ReloadClickListener can reach it; created in onCreate, so every later
     * callback assumes the fragment had arguments.
     */
    WebViewPresenter mWebViewPresenter;
    private boolean mIsChannelHalfWindow = false;

    private WebView mWebView;
    private View progressView;
    private PullToRefreshWebView mPtrWebView;
    private WebTitlePresenter mWebTitlePresenter;
    private WebTitleView mWebTitleView;
    private IApiModule.IJSCallback mH5UploadCallBack;
    private ImageFileCallbackIml mImageFileCallbackIml;

    private YYWebViewClient mCusWebViewClient;

    /**
     * True from onCreateView until onDestroyView; getWebView returns null outside that window,
     * even though mWebView lives until onDestroy.
     */
    private boolean mIsWebViewAvailable;

    /**
     * Set by onReceivedError or setRecvError and read in onPageFinished to choose between the
     * error view and marking the load successful.
     */
    private boolean mRecvError = false;

    private BridgeWebChromeClient mBridgeChromeClient;

    private WebBottomOpView mWebBottomOpView;
    private WebBottomPresenter mWebBottomPresenter;
    /**
     * Forwards bottom-bar taps to mWebBottomPresenter, which onCreate creates before onCreateView
     * attaches this listener.
     */
    public WebBottomOpView.IWebOpClick mIWebOpClick = new WebBottomOpView.IWebOpClick() {

        @Override
        public void onClickKeyboard() {
            mWebBottomPresenter.handlerKeyboardClick();
        }

        @Override
        public void onClickSuggest() {
            mWebBottomPresenter.handlerSuggestClick();
        }

        @Override
        public void onClickUpgrade() {
            mWebBottomPresenter.handlerUpgradeClick();
        }
    };


    /**
     * Page-controlled flag set through h5SetBackActionStatus. When false, the close button is
     * GONE, the back button turns INVISIBLE once there is no history, and back without history
     * does nothing.
     */
    private boolean backActionStatus = true;

    /**
     * Callbacks the JS bridge uses to drive native UI; registered with the presenter in
     * initWebViewSetting.
     */
    private UIDelegate uiDelegate = new UIDelegate() {

        @Override
        public void delegateResize(double x, double y, double widht, double height) {

        }

        @Override
        public void delegateProgress(final JSONObject param) {
            // Posted to the main-looper handler so handleProgress touches views on the UI thread;
            // onDestroy clears any post still pending.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleProgress(param);
                }

            });

        }

        @Override
        public void delegateRefreshEnable(final Boolean isRefresh) {
            // Skipped when the view is already gone. Otherwise the mode change runs through the
            // view's post: true allows pulling from the top and false disables pulling.
            if (getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView != null) {
                            if (isRefresh) {
                                mPtrWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            } else {
                                mPtrWebView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Reads show, label, cancelable and timeout, defaulting to false, empty, true and 5000 ms. For
     * example {"show":true,"label":"Saving"} shows the overlay labelled Saving, tap-cancelable and
     * hidden after 5000 ms, while {"show":false} hides it at once.
     */
    private void handleProgress(JSONObject param) {
        if (param.optBoolean("show", false)) {
            showProgressDialog(param.optString("label", ""), param.optBoolean("cancelable", true),
                    param.optInt("timeout", 5000));
        } else {
            hideProgress();
        }
    }


    /**
     * 用于处理跳转活动的 Uri ，目前不支持则给出提示
     */
    private void jumpUrl(String url) {
        // Runs only when the context is an Activity; otherwise the URL is dropped without notice.
        // The http prefix also matches https, and such links open in a JS-supported web view. The
        // custom scheme goes through NavigationUtils.navTo, and anything else shows the update
        // prompt toast.
        if (Activity.class.isInstance(getContext())) {
            Activity activity = (Activity) getContext();
            if (url.startsWith("http")) {
                NavigationUtils.toJSSupportedWebView(activity, url);
            } else if (url.startsWith("yygamevoice")) {
                NavigationUtils.navTo(activity, url);
            } else {

                SingleToastUtil.showToast("目前版本不支持活动，请更新最新版本");
            }
        }
    }

    /**
     * 打开一个选择图片的item List
     */
    private void showSelectImageItems() {
        // Offers two choices, local pictures and camera, each starting PhotoUtils.takePhoto with
        // its own request code. onActivityResult matches 2010 and 2011 to route the picked image
        // into the upload branch and the stored H5 callback.
        List<ButtonItem> buttons = new ArrayList<>(2);
        buttons.add(new ButtonItem(getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                MLog.info(this, "takePhoto ");
                if (checkActivityValid()) {
                    PhotoUtils.takePhoto(getActivity(), 2010, 2, 4);
                } else {
                    MLog.warn(TAG, "showSelectImageItems activity is invalid...");
                }
            }
        }));
        buttons.add(new ButtonItem(getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (checkActivityValid()) {
                    PhotoUtils.takePhoto(getActivity(), 2011, 1, 4);
                } else {
                    MLog.warn(TAG, "showSelectImageItems activity is invalid...");
                }
            }
        }));

        getDialogManager().showCommonPopupDialog(null, buttons, getString(R.string.str_cancel));
    }

    /**
     * The fragment needs a non-null bundle, because onCreate skips presenter setup without
     * arguments and the lifecycle methods then use the presenters.
     */
    public static WebViewFragment getInstance(Bundle bundle) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading state is shown before any restore, so a restored page also starts behind the
        // overlay.
        if (mWebViewPresenter.showProgressBar()) {
            showLoading();
        }
        // On restore, the saved URL becomes the original URL and the clients and JS interface are
        // installed again. The URL is loaded here only below Honeycomb, while onResume's setUrl
        // call runs on every version. The refresh flag defaults to true, and false disables
        // pulling.
        if (savedInstanceState != null) {
            String url = savedInstanceState.getString(CURRENT_URL);
            mWebViewPresenter.setOriginalUrl(url);
            MLog.info(TAG, "jdoe, WebViewFragment savedInstanceState not null, this = " + this + ", url = " + url
                    + ", activity = " + getActivity());
            initWebViewSetting();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                mWebViewPresenter.setUrl(url, true);
            }
            boolean isCanRefresh = savedInstanceState.getBoolean(WEB_VIEW_PULL, true);
            mWebViewPresenter.setCanRefresh(isCanRefresh);
            if (!isCanRefresh) {
                mPtrWebView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }

        // Lets the appearance callback attach to the root view once the activity is ready.
        if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
            mWebTitlePresenter.getAbsAppearanceCallback().onViewCreated(getView());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The presenter sees every result first; the checks below still run afterwards.
        mWebViewPresenter.onActivityResult(requestCode, resultCode, data);

        // A result code of 2000 finishes the hosting activity whatever the request code, and
        // processing continues after it.
        if (resultCode == 2000) {
            try {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } catch (Exception e) {
                //DoNothing.
            }
        }
        // Request codes other than 666 and 667 take the upload branch and always return inside it;
        // 666 and 667 continue to the file chooser branch below.
        if (requestCode != 666 && requestCode != 667) {
            String picKey = "portrait_clip_key";
            if (resultCode != Activity.RESULT_OK) {
                MLog.info(this, "return is not ok,resultCode=%d", resultCode);
                //处理选完图片不上传的情况
                if (requestCode == 2010 || requestCode == 2011) {
                    // A fail result with an empty imageUrl is serialized and sent, in the same
                    // shape MyUploadFileListener.onError sends, so the page gets an answer when
                    // the pick is abandoned.
                    if (mH5UploadCallBack != null) {
                        UploadImageInfo uploadImageInfo = new UploadImageInfo();
                        UploadImageInfo.Data failData = new UploadImageInfo.Data();
                        failData.imageUrl = "";
                        failData.status = "fail";
                        uploadImageInfo.data = failData;
                        mH5UploadCallBack.invokeCallback(JsonParser.toJson(uploadImageInfo));
                    } else {
                        MLog.warn(TAG, "on upload image finish but h5 callback is null...");
                    }
                }
                return;
            } else {
                // Only the picker's two request codes read the picked file path, from the
                // portrait_clip_key extra.
                if (data != null && (requestCode == 2010 || requestCode == 2011)) {
                    String fileUrl = data.getStringExtra(picKey);
                    // Without network, the picked file is removed and a network toast is shown
                    // before any upload starts.
                    if (!isNetworkAvailable()) {
                        YYFileUtils.removeFile(fileUrl);
                        checkNetToast();
                        return;
                    }

                    if (fileUrl != null) {
                        if (!StringUtils.isEmpty(fileUrl)) {
                            getDialogManager().showProgressDialog(getContext(), "上传中...");
                            MyUploadFileListener listener = new MyUploadFileListener();

                            // The upload name is h5image_, then the MD5 string of the user id
                            // joined with the current millisecond time, then .png, so names differ
                            // from one millisecond to the next. MyUploadFileListener dismisses the
                            // progress dialog and reports to the page.
                            CoreManager.getCore(Bs2Uploader.class).uploadFile(TAG, fileUrl,
                                    "h5image_"
                                            + MD5Utils.getMD5String(CoreManager.getAuthCore().getUserId()
                                            + "" + System.currentTimeMillis()) + ".png",
                                    listener);
                        } else {
                            MLog.error(this, "mz no portrait picture info.");
                        }
                    }
                }
            }
            return;
        }
        // The file chooser branch runs only while the chrome client waits on a file callback; any
        // non-OK result cancels that callback.
        if (mImageFileCallbackIml.getFileCallBack() != null) {
            if (resultCode != Activity.RESULT_OK) {
                ImageFileCallbackIml imageFileCallbackIml = mImageFileCallbackIml;
                if (imageFileCallbackIml != null) {
                    imageFileCallbackIml.cancel();
                }

                return;
            }

            // Request 666 delivers a single path string. Other codes here read a string array and
            // take its first entry, keeping the single string when the array is missing or empty.
            String fileUrl = data.getStringExtra("portrait_clip_key");
            if (requestCode != 666) {
                String[] files = data.getStringArrayExtra("portrait_clip_key");
                if (files != null && files.length > 0) {
                    fileUrl = files[0];
                }
            }
            ImageFileCallbackIml imageFileCallbackIml = mImageFileCallbackIml;
            if (imageFileCallbackIml != null) {
                // The chosen file goes back to the chrome client as a one-element file Uri array.
                imageFileCallbackIml.onReceiveValue(new Uri[] {Uri.fromFile(new File(fileUrl))});
            }

        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before creating presenters, so the fragment works only when built with
        // arguments.
        if (getArguments() == null) {
            MLog.info(TAG, "getArguments is null");
            return;
        }
        initParams(getArguments());

        // The presenters are built before onCreateView calls their initView, and each gets this
        // fragment as its view.
        mWebTitlePresenter = new WebTitlePresenter(getArguments(), getActivity(), this);
        mWebBottomPresenter = new WebBottomPresenter(getArguments(), this, getActivity());
        mWebViewPresenter = new WebViewPresenter(getArguments(), this, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView( final LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        // The layout must contain web_title, web_bottom, progress and ptr_webview; the WebView
        // used everywhere is the pull-to-refresh view's inner view.
        View view = inflater.inflate(R.layout.fragment_webview_layout, container, false);


        mWebTitleView = (WebTitleView) view.findViewById(R.id.web_title);

        mWebBottomOpView = (WebBottomOpView) view.findViewById(R.id.web_bottom);
        mWebBottomOpView.setIWebOpClick(mIWebOpClick);

        mWebTitleView.setOnCloseListener(new FinishClickListener(this));
        // goBackListener is a field initialized at construction, so it is ready before this line
        // runs.
        mWebTitleView.setBackListener(goBackListener);
        progressView = view.findViewById(R.id.progress);
        mPtrWebView = (PullToRefreshWebView) view.findViewById(R.id.ptr_webview);
        mWebView = mPtrWebView.getRefreshableView();

        mWebTitlePresenter.initView();
        mWebBottomPresenter.initView();

        if (!mWebViewPresenter.isCanRefresh()) {
            mPtrWebView.setMode(PullToRefreshBase.Mode.DISABLED);
        }

        // Transparent mode clears the background color and, when a background drawable exists,
        // sets its alpha to 0.
        if (mWebViewPresenter.isTran()) {
            mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
            if (mWebView.getBackground() == null) {
                MLog.verbose(this, "tkr getBackground=null", "");
            } else {
                mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
            }
        }

        // Remote debugging is a static switch for all WebViews in the app: on when the Env web
        // setting is Debug, off otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Env.getInstance().getWebSetting() == Env.WebSetting.Debug) {
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                WebView.setWebContentsDebuggingEnabled(false);
            }
        }

        // Third-party cookies are accepted for this WebView on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        // When the page does not auto-fit, the scrollbars are hidden, and wide viewport plus
        // overview mode make the page scale to the WebView width.
        if (!mWebViewPresenter.autoFitSize()) {
            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
        }

        if (!mWebViewPresenter.showProgressBar()) {
            progressView.setVisibility(View.GONE);
        }

        // Marked available before initWebViewSetting so getWebView returns the view during setup.
        mIsWebViewAvailable = true;
        initWebViewSetting();

        return view;
    }

    /**
     * Installs a fresh page client, the JS bridge and a chrome client. It is called from
     * onCreateView and again on restore, each time replacing the earlier client and file callback
     * objects, and it needs mWebView and the presenters to be set.
     */
    private void initWebViewSetting() {
        mCusWebViewClient = new YYWebViewClient();
        mWebView.setWebViewClient(mCusWebViewClient);

        // 开启JSbridge
        mWebViewPresenter.applyWebViewFeature();
        // This fragment is passed both as the web API and as the H5 callback, with uiDelegate for
        // progress and refresh control.
        mWebViewPresenter.addJsInterface(this, uiDelegate, this);

        mBridgeChromeClient = new BridgeWebChromeClient();
        mBridgeChromeClient.setAppearanceCallack(mWebTitlePresenter.getAbsAppearanceCallback());
        mWebView.setWebChromeClient(mBridgeChromeClient);

        // onActivityResult reads this file callback object, so it must exist before any image
        // chooser result arrives.
        mImageFileCallbackIml = new ImageFileCallbackIml(getDialogManager());
        mBridgeChromeClient.setFileCallBack(mImageFileCallbackIml);
    }

    private void initParams(Bundle arguments) {
        if (arguments != null) {
            // The force flag is written only when the key exists, so it stays false when the key
            // is absent.
            if (arguments.containsKey("FORCE_SHOW_BACK_BTN")) {
                mForceShowBackBtn = arguments.getBoolean("FORCE_SHOW_BACK_BTN", false);
            }
            mIsChannelHalfWindow = arguments.getBoolean("is_channel_half_window", false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebBottomPresenter != null) {
            mWebBottomPresenter.release();
        }
        // The WebView is removed from its parent before destroy(), as the platform expects, and
        // nulled so onPause and onResume skip it.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }

        // Clearing both handlers drops any pending hideProgressTask, progress posts and delayed
        // refresh completions.
        getHandler().removeCallbacksAndMessages(null);
        getMainHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // The JS interface is released and the WebView marked unavailable before the view
        // hierarchy goes; the WebView itself is destroyed only in onDestroy.
        mWebViewPresenter.releaseYYJSInterface();
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        mWebViewPresenter.onLoginSucceed(uid);
    }

    @Override
    public void onLogout() {
        super.onLogout();
        mWebViewPresenter.onLogout();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MLog.debug(TAG, "WebViewFragment onPause");
            mWebView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mWebBottomPresenter.onResume();
        if (mWebView == null) {
            return;
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)) {
            mWebView.onResume();
        }


        // Reloads the last recorded page, falling back to the original URL before anything has
        // been recorded; an empty result skips loading. The second argument is false here, unlike
        // the explicit reloads.
        String url = mWebViewPresenter.getCurUrl();
        if (FP.empty(url)) {
            url = mWebViewPresenter.getOriginalUrl();
        }
        MLog.info(TAG, " resume WebViewFragment setUrl : %s", url);
        if (!FP.empty(url)) {
            mWebViewPresenter.setUrl(url, false);
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);

        // 保存当前显示的url，以供恢复使用
        outState.putString(CURRENT_URL, mWebViewPresenter.getCurUrl());
        outState.putBoolean(WEB_VIEW_PULL, mWebViewPresenter.isCanRefresh());
    }

    @Override
    public Handler getMainHandler() {
        return mMainHandler;
    }

    @Override
    public DialogManager getDialogLinkManager() {
        return getDialogManager();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // A new listener is made on every call, each bound to this fragment.
        return new ReloadClickListener(this);
    }

    @Override
    public void setRecvError(boolean error) {
        mRecvError = error;
    }

    @Override
    public void setBackBtnState(int state) {
        // The force flag wins and makes the button visible and enabled. Otherwise, with back
        // action disabled and no history, the button is INVISIBLE, and every other case takes the
        // given state. For example, with backActionStatus false and history present, a VISIBLE
        // request stays VISIBLE.
        if (mForceShowBackBtn) {
            mWebTitleView.setBackBtnState(View.VISIBLE);
            setBackBtnEnableState(true);
            return;
        }
        if (!backActionStatus && getWebView() != null && !getWebView().canGoBack()) {
            mWebTitleView.setBackBtnState(View.INVISIBLE);
        } else {
            mWebTitleView.setBackBtnState(state);
        }
    }

    @Override
    public void setBackBtnEnableState(boolean state) {
        mWebTitleView.setBackBtnEnableState(state);
    }

    @Override
    public void setCloseBtnState(int state) {
        // A disabled back action forces GONE, so h5SetBackActionStatus(false) ends with the close
        // button GONE even though it passes INVISIBLE.
        mWebTitleView.setCloseBtnState(!backActionStatus ? View.GONE : state);
    }

    @Override
    public void setTitleText( String titleText) {
        mWebTitleView.setTitleText(titleText);
    }

    @Override
    public void showBackBtn() {
        mWebTitleView.setBackBtnState(View.VISIBLE);
    }

    @Override
    public void hideWebTitle() {
        mWebTitleView.setVisibility(View.GONE);
    }

    @Override
    public void setNavigationBar( String param,  IApiModule.IJSCallback callback) {
        mWebTitlePresenter.setNavigationBar(param, callback);
    }

    /** The page's share: the app's share panel with the page's title, text, picture and link. */
    @Override
    public void showShareDialog(String title, String detail, String imgUrl, String yyLink, Integer type,
                                List<Integer> shareTypes, Integer curType, String isLandscape, String isShowAnchor,
                                IApiModule.IJSCallback callback) {
        // yyLink is used both as the share URL and as the title URL, and the share starts with no
        // listener.
        ShareRequest request = new ShareRequest();
        request.context = getActivity();
        request.title = title;
        request.text = detail;
        request.imageUrl = imgUrl;
        request.url = yyLink;
        request.titleUrl = yyLink;
        ShareSDKModel.getInstance().share(request, null);
    }

    @Override
    public void h5FinishAnim() {

    }

    @Override
    public void h5SetBackActionStatus(final boolean activate) {
        // The flag takes effect at once for goBack. The button refresh waits 300 ms on the main
        // thread and is dropped if the fragment is destroyed first. Each timer reads the field
        // when it fires, so two quick calls both apply the latest value.
        this.backActionStatus = activate;
        io.reactivex.Flowable.timer(300, TimeUnit.MILLISECONDS).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setBackBtnState(backActionStatus ? View.VISIBLE : View.INVISIBLE);
                        setCloseBtnState(!backActionStatus ? View.INVISIBLE : View.VISIBLE);
                    }
                });


    }

    @Override
    public void h5StartAnim() {

    }

    @Override
    public void h5AnimReady() {

    }

    @Override
    public void h5Dismiss() {
        finishActivity();
    }

    @SuppressLint("CheckResult")
    @Override
    public void h5GetLocation(final IApiModule.IJSCallback callback) {
        LocationHelper.getInstance().getLocation().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BDLocation>() {
                    @Override
                    public void accept(BDLocation location) throws Exception {
                        double lng = location.getLongitude();
                        double lat = location.getLatitude();
                        // The JSON is built with %s, so coordinates print in Java's double form:
                        // latitude 31.2 and longitude 121.5 give {"lat":31.2,"lng":121.5}. The
                        // callback runs on the main thread.
                        String ret = String.format("{\"lat\":%s,\"lng\":%s}", lat, lng);
                        callback.invokeCallback(ret);
                    }

                });

    }

    @Override
    public void addNewRightBtn(RightBtnInfo btnInfo, View.OnClickListener listener) {
        mWebTitleView.addNewRightBtn(btnInfo, listener);
    }

    @Override
    public void h5UploadImage(IApiModule.IJSCallback callback) {
        // The callback is kept until a later upload request replaces it; onActivityResult and
        // MyUploadFileListener answer through it.
        mH5UploadCallBack = callback;
        showSelectImageItems();
    }

    @Override
    public void resourceReady() {

    }

    /**
     * Called from onPageFinished. Pull-to-refresh clears the listener before reloading, and the
     * next finished page sets it again.
     */
    public void setWebViewDownLoadListener() {
        if (mWebView != null) {
            mWebView.setDownloadListener(new WebViewDownLoadListener());
        }
    }

    @Override
    public void setSuggestViewState(int visible) {
        mWebBottomOpView.setSuggestViewState(visible);
    }

    @Override
    public void setUpgradeViewState(final int visible) {
        mWebBottomOpView.setUpgradeViewState(visible);
    }

    @Override
    public void setKeyboardViewState(int visible) {
        mWebBottomOpView.setKeyboardViewState(visible);
    }

    @Override
    public void updateKeyboardText(String text) {
        mWebBottomOpView.setKeyboardText(text);
    }

    @Override
    public void clientJump(String uri) {
        jumpUrl(uri);
    }

    @Override
    public void finishActivity() {

        // Does nothing when detached, so click listeners and bridge calls can invoke it at any
        // time.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public WebView getWebView() {
        // Null outside the onCreateView to onDestroyView window, so callers must check.
        return mIsWebViewAvailable ? mWebView : null;
    }

    @Override
    public PullToRefreshWebView getRefreshWebView() {
        return mPtrWebView;
    }

    /**
     * Main-looper handler returned by getMainHandler; onDestroy removes everything posted to it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by a page finish with no recorded error. Pull-to-refresh without network shows the error
     * view only while this is still false.
     */
    private boolean lastPageLoadSuccess = false;

    @Override
    public void closePopWindow() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Removal goes through runOnUiThread, so it runs on the UI thread whatever thread
            // calls this.
            activity.runOnUiThread(() -> AttachWebDialogUtil.removePopWebView(activity));
        }
    }

    @Override
    public void closeHalfWindow() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> AttachWebDialogUtil.removeWebViewDialog(activity));
        }
    }


    /**
     * Page history comes first. With no history, the force flag finishes the activity, a disabled
     * back action does nothing, and otherwise the activity finishes. For example, with
     * backActionStatus false, no force flag and no history, the tap is ignored.
     */
    final void goBack() {
        // 如果有自己的webview,交由自己的webview来处理
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            MLog.info(TAG, "h5 is can back backActionStatus:%s ,mForceShowBackBtn:%s", backActionStatus, mForceShowBackBtn);
            if (mForceShowBackBtn) {
                finishActivity();
                return;
            }
            if (!backActionStatus) {
                return;
            }
            finishActivity();
        }
    }

    /**
     * Without network, the spinner stops after 500 ms, and the error view appears only if no page
     * has loaded cleanly yet. With network, the download listener is cleared until the next
     * onPageFinished and the current URL is reloaded with the flag true.
     */
    private PullToRefreshBase.OnRefreshListener2<WebView> mRefreshListener = new PullToRefreshBase.OnRefreshListener2<WebView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
            if (!isNetworkAvailable()) {
                if (!lastPageLoadSuccess) {
                    showNetworkErr();
                }
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrWebView.onRefreshComplete();
                    }
                }, 500);

            } else {
                MLog.debug(TAG, "WebViewClient onPullDownToRefresh url = " + mWebViewPresenter.getCurUrl() + ", this = " + this);
                if (mWebView != null) {
                    mWebView.setDownloadListener(null);
                }
                mWebViewPresenter.setUrl(mWebViewPresenter.getCurUrl(), true);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
        }
    };

    /**
     * Tracks the current URL, the error state and refresh completion for each load, and forwards
     * each event to the title presenter's appearance callback when one exists.
     */
    class YYWebViewClient extends WebViewClient {

        private boolean mStartDownloadRes = false;


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            MLog.info(TAG, "WebViewClient onLoadResource url = %s", url);
            mStartDownloadRes = true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH) //设置Target 为14以上以调用下面的方法
        public void onPageFinished(WebView view, String url) {

            MLog.info(TAG, "WebViewClient onPageFinished url = " + url + ", ---WebView=" + view, "");
            // A load that finishes after the fragment is detached is ignored.
            if (!isAdded()) {
                return;
            }

            // Network images are allowed once the page finishes, and the download listener is
            // reattached.
            view.getSettings().setBlockNetworkImage(false);
            setWebViewDownLoadListener();

            super.onPageFinished(view, url);

            hideStatus();

            // An error recorded for the load decides the outcome. The backhome URL finishes
            // through the appearance callback, the custom scheme is opened as an intent with the
            // error view on failure, and any other URL shows the error view.
            if (mRecvError) {
                if ("sdklite://backhome".equals(url)) {
                    if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                        mWebTitlePresenter.getAbsAppearanceCallback().finish();
                    }
                } else if (url.startsWith("yygamevoice://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        MLog.error(TAG, "yygamevoice intent", e);
                        showNetworkErr();
                    }

                } else {
                    showNetworkErr();
                }
            } else {
                lastPageLoadSuccess = true; // 上次加载成功
            }
            // The refresh spinner is stopped on both outcomes.
            if (mPtrWebView != null) {
                mPtrWebView.onRefreshComplete();
            }
            if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                mWebTitlePresenter.getAbsAppearanceCallback().onPageFinished(view, url);
            }
            if (mStartDownloadRes) {
                mStartDownloadRes = false;
            }

            // Requests VISIBLE, which setBackBtnState may turn INVISIBLE when back action is
            // disabled and there is no history.
            setBackBtnState(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favIcon) {
            MLog.info(TAG, "WebViewClient onPageStarted url = " + url + ",----WebView=" + view, "");
            super.onPageStarted(view, url, favIcon);
            // Local file pages are not recorded, so saved state and reloads keep the last non-file
            // URL.
            if (url != null && !url.contains("file://")) {
                mWebViewPresenter.setCurUrl(url);
            }
            if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                mWebTitlePresenter.getAbsAppearanceCallback().onPageStarted(view, url, favIcon,
                        backActionStatus);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MLog.info(TAG, "WebViewClient onReceivedError failingUrl = " + failingUrl + " errorCode = " +
                    errorCode + " description = " + description, "");
            // onPageFinished reads this flag to choose its error branch.
            mRecvError = true;
            // The backhome URL finishes via the callback, the custom scheme is only logged, and
            // any other URL shows the error view and is forwarded to the callback.
            if ("sdklite://backhome".equals(failingUrl)) {
                if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                    mWebTitlePresenter.getAbsAppearanceCallback().finish();
                }
            }
            // 这里判断结果有可能为空
            else if (failingUrl != null && failingUrl.startsWith("yygamevoice://")) {
                MLog.debug(TAG, "yygamevoice failingUrl");
            } else {
                showNetworkErr();
                if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                    mWebTitlePresenter.getAbsAppearanceCallback().onReceivedError(view, errorCode, description,
                            failingUrl);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MLog.info(TAG, "jdoe, WebViewClient shouldOverrideUrlLoading " + "webView =" + view + ",---url = %s", url);
            // URLs containing this platform scheme are handed to the system as a VIEW intent and
            // are not loaded here.
            if (url.contains("alipays://platformapi")) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(mIntent);
                return true;
            } else {
                // The client-load prefix is stripped, so the prefix followed by an http address
                // leaves just that address, which is then recorded as the current URL.
                if (url.startsWith("objc://clientLoadUrl/")) {
                    url = url.substring("objc://clientLoadUrl/".length());
                }
                if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
                    mWebViewPresenter.setCurUrl(url);
                }
                if (mWebTitlePresenter.getAbsAppearanceCallback() != null) {
                    mWebTitlePresenter.getAbsAppearanceCallback().shouldOverrideUrlLoading(view, url);
                }

                // Returns the base client's answer, false, so the WebView goes on with the request
                // as received.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }


    /**
     * Downloads are handed to the system as a VIEW intent for the URL, only while the fragment has
     * an activity.
     */
    private class WebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                     String mimetype, long contentLength) {
            MLog.info(TAG, "url: %s  userAgent: %s  contentDisposition: %s  mimetype: %s  contentLength: %s", url, userAgent, contentDisposition, mimetype, contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (getActivity() != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Any pending auto-hide is cancelled first, so a new call restarts the timer. A show at 0 ms
     * with 5000, followed by another at 2000 ms with 5000, hides the overlay at 7000 ms. A
     * negative timeout leaves it shown until hidden, and nothing is shown while the progress bar
     * is disabled.
     */
    private void showProgressDialog(String lable, boolean cancalable, int timeout) {
        if (progressView != null && mWebViewPresenter.showProgressBar()) {
            getMainHandler().removeCallbacks(hideProgressTask);
            TextView label = (TextView) progressView.findViewById(R.id.progress_label);
            label.setText(lable);
            progressView.setOnClickListener(new HideProgressClickListener(this, cancalable));


            if (timeout >= 0) {
                getMainHandler().postDelayed(hideProgressTask, timeout);
            }
        }


        showProgressDialog();

    }

    private Runnable hideProgressTask = new Runnable() {
        @Override
        public void run() {
            hideProgress();
        }
    };

    /**
     * Package-private for HideProgressClickListener; does nothing when the progress bar is
     * disabled.
     */
    final void hideProgress() {
        if (progressView != null && mWebViewPresenter.showProgressBar()) {
            progressView.setVisibility(View.GONE);
        }

    }

    private void showProgressDialog() {
        if (progressView != null && mWebViewPresenter.showProgressBar()) {
            progressView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reports the upload outcome to the stored H5 callback, as a success with the uploaded URL or
     * a fail with an empty URL, and dismisses the upload dialog in both cases.
     */
    private class MyUploadFileListener implements IUploader.IUploaderEventListener {

        @Override
        public void onStart(IUploader task) {

        }

        @Override
        public void onComplete(IUploader task, String url) {
            getDialogManager().dismissDialog();
            if (mH5UploadCallBack != null) {
                UploadImageInfo uploadImageInfo = new UploadImageInfo();
                UploadImageInfo.Data data = new UploadImageInfo.Data();
                data.imageUrl = url;
                data.status = "success";
                uploadImageInfo.data = data;
                mH5UploadCallBack.invokeCallback(JsonParser.toJson(uploadImageInfo));
            } else {
                MLog.warn(TAG, "on upload image finish but h5 callback is null...");
            }
        }

        @Override
        public void onError(IUploader task, int errorno) {
            getDialogManager().dismissDialog();
            if (mH5UploadCallBack != null) {
                UploadImageInfo uploadImageInfo = new UploadImageInfo();
                UploadImageInfo.Data data = new UploadImageInfo.Data();
                data.imageUrl = "";
                data.status = "fail";
                uploadImageInfo.data = data;
                mH5UploadCallBack.invokeCallback(JsonParser.toJson(uploadImageInfo));
            } else {
                MLog.warn(TAG, "on upload image finish but h5 callback is null...");
            }

            SingleToastUtil.showToast("上传失败");
        }

        @Override
        public void onProcess(IUploader task, float rate, long speed, long remaining) {

        }
    }

    /**
     * Initialized with the instance, so it exists before onCreateView hands it to the title view.
     */
    private View.OnClickListener goBackListener = new GoBackClickListener(this);

    /**
     * Public entry point to goBack.
     */
    public void onClickBack() {
        goBack();
    }

    /**
     * No-op hooks that the title presenter's appearance callback can override; YYWebViewClient and
     * onActivityCreated call them.
     */
    public static abstract class AbsAppearanceCallback implements IAppearanceCallback {
        private Activity mContext;

        public AbsAppearanceCallback(Activity context) {
            this.mContext = context;
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        }

        @Override
        public void onHideCustomView() {
        }

        public void onPageStarted(WebView view, String url, Bitmap favIcon, boolean backActionStatus) {

        }

        public void onPageFinished(WebView view, String url) {

        }

        public void shouldOverrideUrlLoading(WebView webView, String url) {
            // do nothing default.
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        public void onViewCreated(View mRootView) {

        }

        /**
         * Finishes the activity given at construction unless it is null or already finishing.
         */
        public void finish() {
            if (mContext != null && !mContext.isFinishing()) {
                mContext.finish();
            }
        }
    }
}
