/*
 * Hosts an H5 animation page in a transparent WebView and relays client and page events through a
 * main-looper Handler. The usual order is: send() loads the page and queues JSON; resourceReady()
 * pushes the JSON into the page as a loadData bridge event. The page's h5AnimReady() then queues
 * an H5AnimatorTask with the FullGiftAnimatorManager. The task's start() triggers playAnimation(),
 * which arms a three-second timer that h5StartAnim() cancels. h5FinishAnim(), that timer or the
 * optional auto-dismiss timer ends the task and removes the view, and the dismiss listener
 * receives mType.
 */
package com.yy.mobile.ui.webview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.AccountModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DataModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.DeviceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.MobileVoiceModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.h5.callback.H5Callback;
import com.garvato.business.h5.callback.ValueListener;
import com.garvato.business.location.LocationHelper;
import com.garvato.business.prop.FullAnimatorTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ShowH5TaskWebView extends WebView implements H5Callback {
    /**
     * loadData
     */
    private static final int LOAD_ANIM = 0x1;
    /**
     * animation ready
     */
    private static final int READY_ANIM = 0x2;
    /**
     * playAnim
     */
    private static final int PLAY_ANIM = 0x3;
    /**
     * finishAnim
     */
    private static final int FINISH_ANIM = 0x5;
    /**
     * startAnim
     */
    private static final int START_ANIM = 0x4;
    /**
     * jump
     */
    private static final int CLIENT_JUMP = 0x6;
    /**
     * dismiss
     */
    private static final int H5_DISMISS = 0x7;
    public final static String TAG = "ShowH5TaskWebView";
    /**
     * Handed to OverscrollHelper together with mWebContainer in overScrollBy.
     */
    static final int OVERSCROLL_FUZZY_THRESHOLD = 2;
    static final float OVERSCROLL_SCALE_FACTOR = 1.5f;
    /**
     * client to webView
     */
    private static final String FUNC_LOAD_ANIM = "javascript:try{window.YYApiCore.invokeWebMethod('onBridgeEvent',%s)}catch(e){if(console)console.log(e)}";
    /**
     * Comes from web.getType(), stays null when no web config is given, and is the value reported
     * to mWebDismissListener.
     */
    private String mType;
    private H5AnimatorTask mTask;
    private WeakReference<Context> mContext;
    private Boolean mClickable = true;
    private ValueListener mWebDismissListener;
    private Disposable mTimeOutDisposable;
    /**
     * Holds JSON passed to send() before resourceReady() has run, so the data is not pushed into a
     * page that cannot take it yet.
     */
    private PriorityBlockingQueue<String> mJsonQueue = new PriorityBlockingQueue<>();
    private JavaScriptInterface mYyjsInterfaceV2;
    /**
     * Overridden by web.getTimeOut() and used by startAutoDismissTimer as a delay in milliseconds.
     */
    private int mMaxTimeOutTime = 3;
    private boolean mAutoDismiss = false; //默认动画超时不消失， h5由自己决定何时消失
    /**
     * When false, onTouchEvent refuses ACTION_MOVE events.
     */
    private boolean mScrollable = true;
    private FullGiftAnimatorManager mAnimatorManager;
    /**
     * Auto-dismiss timer from startAutoDismissTimer, separate from mTimeOutDisposable, which is
     * the play-start timer.
     */
    private Disposable mServerTimeOutDisposable;
    private Disposable mGetLocationDisposable;

    /**
     * Every H5Callback entry point posts here, so task, view and WebView work runs on the main
     * looper whatever thread the callback arrives on.
     */
    private Handler mHandler = new SafeDispatchHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_ANIM:
                    String jsonStr = (String) msg.obj;
                    loadAnimation(jsonStr);
                    break;

                case READY_ANIM:
                    // Each READY message creates a new task and replaces the reference, so only
                    // the latest task is finished on FINISH_ANIM.
                    mTask = new H5AnimatorTask();
                    if (mAnimatorManager != null) {
                        mAnimatorManager.addFullAnimator(mTask);
                    }
                    break;

                case PLAY_ANIM:
                    playAnimation();
                    break;

                case FINISH_ANIM:
                    // mTask is still null if the finish arrives before the page reported ready,
                    // but dismiss() runs either way.
                    if (mTask != null) {
                        mTask.finish();
                        mTask = null;
                    }
                    dismiss();
                    break;

                case CLIENT_JUMP:
                    String url = (String) msg.obj;
                    jumpUrl(url);
                    break;

                case START_ANIM:
                    // The page confirming that it started means the play timeout armed in
                    // playAnimation must not fire.
                    cancelTimer();
                    break;

                case H5_DISMISS:
                    dismiss();
                    break;
            }
        }
    };
    /**
     * 向H5提供操作Activity UI的接口
     */
    private UIDelegate mUIDelegate = new UIDelegate() {
        @Override
        public void delegateProgress(JSONObject data) {
        }

        @Override
        public void delegateRefreshEnable(Boolean enable) {
        }

        // A value in (0, 1] is a fraction of the parent's size, and any other value is pixels.
        // With a parent width of 1080, x = 0.5 gives left 540, x = 200 gives 200, and width = 1
        // gives the full 1080.
        @Override
        public void delegateResize(final double x, final double y, final double width, final double height) {
            // Posted so the parent lookup, layout and animation happen on the main looper.
            mHandler.post(() -> {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup root = (ViewGroup) parent;
                    int left = (x > 0 && x <= 1) ? (int) (root.getWidth() * x) : (int) x;
                    int top = (y > 0 && y <= 1) ? (int) (root.getHeight() * y) : (int) y;
                    int w = (width > 0 && width <= 1) ? (int) (root.getWidth() * width) : (int) width;
                    int h = (height > 0 && height <= 1) ? (int) (root.getHeight() * height) : (int) height;
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Width and height are set on the existing layout params, and requestLayout
                    // makes them take effect.
                    getLayoutParams().width = w;
                    getLayoutParams().height = h;
                    requestLayout();
                    List<Animator> animatorList = new ArrayList<>();
                    animatorList.add(ObjectAnimator.ofFloat(ShowH5TaskWebView.this, "X", left));
                    animatorList.add(ObjectAnimator.ofFloat(ShowH5TaskWebView.this, "Y", top));
                    animatorSet.playTogether(animatorList);
                    // A 1 ms duration makes the X/Y move an effectively instant jump while still
                    // going through property animators.
                    animatorSet.setDuration(1);
                    animatorSet.start();
                }
            });
        }
    };

    private boolean mReceiveErr = false;
    private boolean isErrRefreshBtnEnable = false;
    private ShowH5PtrWebView mWebContainer;
    private boolean isWebBeReady;

    public ShowH5TaskWebView(Context context) throws Throwable {
        this(context, null);
    }

    public ShowH5TaskWebView(Context context, AttributeSet attrs) throws Throwable {
        this(context, attrs, 0);
    }

    public ShowH5TaskWebView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        this(context, attrs, defStyleAttr, null, null, null);
    }

    /**
     * With web null the defaults stay: clickable, scrollable, no auto-dismiss, timeout 3 and type
     * null.
     */
    public ShowH5TaskWebView(Context context, AttributeSet attrs, int defStyleAttr, YypView.Web web, FullGiftAnimatorManager animatorManager, ShowH5PtrWebView pullToRefreshWebView) throws Throwable {
        super(context, attrs, defStyleAttr);
        if (web != null) {
            mType = web.getType();
            mClickable = web.getClickable();
            mAutoDismiss = web.getTimeOutClose();
            mMaxTimeOutTime = web.getTimeOut();
            mScrollable = web.getScrollEnabled();
        }
        // These fields are assigned before init() because addJsInterface reads mContext and init
        // reads mAutoDismiss and mMaxTimeOutTime.
        mWebContainer = pullToRefreshWebView;
        mContext = new WeakReference<>(context);
        mAnimatorManager = animatorManager;
        init();
    }

    public ShowH5TaskWebView(Context context, YypView.Web web, FullGiftAnimatorManager animatorManager, ShowH5PtrWebView pullToRefreshWebView) throws Throwable {
        this(context, null, 0, web, animatorManager, pullToRefreshWebView);
    }

    public ShowH5TaskWebView(Context context, YypView.Web web, FullGiftAnimatorManager animatorManager) throws Throwable {
        this(context, null, 0, web, animatorManager, null);
    }

    /**
     * Runs once, because the null check keeps later calls from adding the interface again. Device
     * and UI modules need an Activity, so they are skipped for other contexts. The account, data
     * and mobilevoice modules are always added.
     */
    private void addJsInterface() {
        if (mYyjsInterfaceV2 == null) {
            mYyjsInterfaceV2 = new JavaScriptInterface(this);
            if (mContext.get() instanceof Activity) {
                //device 模块
                mYyjsInterfaceV2.addApiModule(DeviceModule.sharedInstance((Activity) mContext.get()));

                //ui 模块
                mYyjsInterfaceV2.addApiModule(new UiModule((Activity) mContext.get(), mUIDelegate, null));
            }
            // account 模块
            mYyjsInterfaceV2.addApiModule(new AccountModule());

            // data 模块
            mYyjsInterfaceV2.addApiModule(new DataModule());

            //mobilevoice 模块
            mYyjsInterfaceV2.addApiModule(new MobileVoiceModule(this));
            // The page reaches these modules through the global name AndroidJSInterfaceV2.
            addJavascriptInterface(mYyjsInterfaceV2, "AndroidJSInterfaceV2");

            getSettings().setUseWideViewPort(true);
            String originUA = getSettings().getUserAgentString();
            // init has already appended the app tag, so the final agent is the native string, then
            // the app tag, then this version suffix.
            String newUA = originUA + sharedVersionString();
            getSettings().setUserAgentString(newUA);
            getSettings().setDomStorageEnabled(true);
        }
    }

    /**
     * Does nothing when the timer was never started or has already fired and disposed.
     */
    private void cancelAutoDismissTimer() {
        if (mServerTimeOutDisposable != null && !mServerTimeOutDisposable.isDisposed()) {
            mServerTimeOutDisposable.dispose();
        }
    }

    private void cancelGetLocation() {
        if (mGetLocationDisposable != null && !mGetLocationDisposable.isDisposed()) {
            mGetLocationDisposable.dispose();
        }
    }

    private void cancelTimer() {
        if (mTimeOutDisposable != null && !mTimeOutDisposable.isDisposed()) {
            mTimeOutDisposable.dispose();
        }
    }

    /**
     * The auto-dismiss timer is cancelled first so it cannot post FINISH_ANIM after the view has
     * been removed.
     */
    private void dismiss() {
        cancelAutoDismissTimer();
        removeSelfFromParent();
        if (mWebDismissListener != null) {
            mWebDismissListener.onValue(mType);
        }
    }

    @Override
    public void closeHalfWindow() {

    }

    // This web view is itself the pop window, so closing it dismisses the task view.
    @Override
    public void closePopWindow() {
        mHandler.sendEmptyMessage(H5_DISMISS);
    }

    /**
     * data is inserted without quoting, so it must already be JSON text. For example,
     * ("playAnimation", "\"\"") gives {"type":"playAnimation","data":""}.
     */
    private String generateFuncName(String type, String data) {
        return String.format("{\"type\":\"%s\",\"data\":%s}", type, data);
    }

    /**
     * Content height is scaled to pixels and the visible height is subtracted. For content 1000,
     * scale 1.5, height 800 and no padding: floor(1500) - 800 = 700. Short content gives 0, not a
     * negative value.
     */
    private int getScrollRange() {
        int childHeight = (int) Math.floor(getContentHeight() * getScale());
        return Math.max(0, childHeight - (getHeight() - getPaddingBottom() - getPaddingTop()));
    }

    @Override
    public void h5AnimReady() {
        mHandler.sendEmptyMessage(READY_ANIM);
    }

    @Override
    public void h5Dismiss() {
        mHandler.sendEmptyMessage(H5_DISMISS);
    }

    @Override
    @SuppressLint("CheckResult")
    public void h5GetLocation(IApiModule.IJSCallback callback) {
        // Only the latest subscription is kept in the field, and release() cancels it. The result
        // goes back to the page as {"lat":..,"lng":..}.
        mGetLocationDisposable = LocationHelper.getInstance().getLocation().observeOn(AndroidSchedulers.mainThread()).subscribe(location -> {
            String loc = String.format("{\"lat\":%s,\"lng\":%s}", location.getLatitude(), location.getLongitude());
            callback.invokeCallback(loc);
        });
    }

    @Override
    public void h5FinishAnim() {
        mHandler.sendEmptyMessage(FINISH_ANIM);
    }

    @Override
    public void h5StartAnim() {
        mHandler.sendEmptyMessage(START_ANIM);
    }

    @Override
    public void h5UploadImage(IApiModule.IJSCallback callback) {

    }

    // The task popup has no back button to enable or disable.
    @Override
    public void h5SetBackActionStatus(boolean isDenyGoBack) {
    }

    /**
     * Runs from the constructor after the web config fields are set, so the auto-dismiss timer
     * uses the configured timeout.
     */
    private void init() {

        // 透明背景
        setBackgroundColor(Color.TRANSPARENT);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        setWebViewClient(new MyClient());

        // init always passes false, so pages load with LOAD_NO_CACHE.
        setCacheMode(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The per-WebView third-party cookie setting exists only from Lollipop onward.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        // 启用 JS
        getSettings().setJavaScriptEnabled(true);

        getSettings().setBuiltInZoomControls(false);
        String nautiveUserAgent = getSettings().getUserAgentString();
        getSettings().setUserAgentString(nautiveUserAgent + " app:zhuiyin");
        addJsInterface();
        if (mAutoDismiss) {
            MLog.info(TAG, "start server timer...");
            startAutoDismissTimer();
        }
    }

    /**
     * Does nothing unless the view's context is an Activity. Both "http" and "https" URLs open in
     * a JS-capable web page. The "yygamevoice" prefix goes to in-app navigation, and anything else
     * only shows a toast.
     */
    private void jumpUrl(String url) {

        if (Activity.class.isInstance(getContext())) {

            Activity ctx = (Activity) getContext();

            if (url.startsWith("http")) {

                NavigationUtils.toJSSupportedWebView(ctx, url);
            } else if (url.startsWith("yygamevoice")) {

                NavigationUtils.navTo(ctx, url);
            } else {

                SingleToastUtil.showToast("目前版本不支持活动，请更新最新版本");
            }
        }
    }

    public void load(String url) {

        // An empty URL stops here with a toast and a log entry, so nothing is loaded.
        if (FP.empty(url)) {
            SingleToastUtil.showToast(mContext.get().getString(R.string.yy_web_null_error));
            MLog.info(TAG, "setUrl, url is null");
            return;
        }

        MLog.info(TAG, "load url:%s", url);
        loadUrl(url);
    }

    /**
     * load动画json数据
     *
     * @param jsonData json 数据
     */
    public void loadAnimation(String jsonData) {
        try {
            String funcName = generateFuncName("loadData", jsonData);
            // Loading a javascript: URL runs the script in the current page. The script's own
            // try/catch logs to the console if the page lacks the bridge object, so the page does
            // not throw.
            loadUrl(String.format(FUNC_LOAD_ANIM, funcName));
            MLog.info(TAG, "client--->js: loadData()");
        } catch (Exception e) {
            MLog.error(TAG, "load data error : " + e.getMessage());
        }
    }

    @Override
    public void clientJump(String url) {
        // Carries the URL as msg.obj so jumpUrl runs on the main looper.
        Message msg = new Message();
        msg.what = CLIENT_JUMP;
        msg.obj = url;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.info(TAG, "detached webView form window");
        // Releasing here stops loading, disables JS and cancels all three subscriptions whenever
        // the view leaves the window, whether or not dismiss() caused it.
        release();
        if (mWebDismissListener != null) {
            mWebDismissListener.onValue(mType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves are refused only when scrolling is disabled. When mClickable is false, the
        // short-circuit skips super entirely, so the WebView receives no touch at all.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !mScrollable) {
            return false;
        }
        return mClickable && super.onTouchEvent(event);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        // Without a pull-to-refresh container, overscroll only follows the WebView's own
        // behaviour.
        if (mWebContainer != null) {
            OverscrollHelper.overScrollBy(mWebContainer, deltaX, scrollX, deltaY, scrollY, getScrollRange(), OVERSCROLL_FUZZY_THRESHOLD, OVERSCROLL_SCALE_FACTOR, isTouchEvent);
        }

        return returnValue;
    }

    /**
     * play动画
     */
    public void playAnimation() {
        // The timer is armed before the play event is sent. If h5StartAnim does not arrive within
        // three seconds, the task is finished and the view is dismissed.
        startTimer();
        try {
            String str = generateFuncName("playAnimation", "\"\"");
            loadUrl(String.format(FUNC_LOAD_ANIM, str));
            MLog.info(TAG, "client--->js: playAnim()");
        } catch (Exception e) {
            MLog.error(TAG, "play anim error : " + e.getMessage());
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // JS is turned off after the interface is released and loading is stopped, so the page
        // cannot call back in while teardown runs.
        releaseYYJSInterface();
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        cancelTimer();
        cancelAutoDismissTimer();
        cancelGetLocation();
    }

    public void releaseYYJSInterface() {
        if (mYyjsInterfaceV2 != null) {
            mYyjsInterfaceV2.release();
        }
    }

    @Override
    public void resourceReady() {
        // Set first, so any send() after this point posts its JSON directly instead of queueing
        // it.
        isWebBeReady = true;
        // Each queued string is posted as its own LOAD_ANIM message, so loadAnimation runs once
        // per string on the main looper.
        for (String jsonStr : mJsonQueue) {
            Message msg = new Message();
            msg.what = LOAD_ANIM;
            msg.obj = jsonStr;
            mHandler.sendMessage(msg);
        }
    }

    public void send(String url, String json) {
        // Before the page is ready, the URL is loaded and the JSON waits in mJsonQueue. After
        // that, the JSON goes straight to loadAnimation through the handler.
        if (!isWebBeReady) {
            load(url);
            mJsonQueue.add(json);
        } else {
            Message msg = new Message();
            msg.what = LOAD_ANIM;
            msg.obj = json;
            mHandler.sendMessage(msg);
        }

        MLog.info(TAG, "send js" + json);
    }

    public void setWebDismissListener(ValueListener webDismissListener) {
        this.mWebDismissListener = webDismissListener;
    }

    /**
     * The container is removed before the view itself, and the second removal applies only if the
     * view still has a parent after that. Removal failures are logged rather than thrown.
     */
    private void removeSelfFromParent() {
        if (mWebContainer != null && mWebContainer.getParent() != null) {
            if (mWebContainer.getParent() instanceof ViewGroup) {
                try {
                    ((ViewGroup) mWebContainer.getParent()).removeView(mWebContainer);
                } catch (Exception e) {
                    MLog.info(TAG, "failed to remove container");
                }
            }
        }
        if (getParent() != null) {
            if (getParent() instanceof ViewGroup) {
                try {
                    ((ViewGroup) getParent()).removeView(this);
                } catch (Exception e) {
                    MLog.info(TAG, "failed to remove self from parent");
                }
            }
        }
    }

    private void setCacheMode(boolean isDebug) {
        if (isDebug) {
            MLog.verbose(TAG, "applyWebViewFeature: enable cache");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
            }
        } else {
            MLog.verbose(TAG, "applyWebViewFeature: disable cache");
            getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    private void startAutoDismissTimer() {
        // Emits a single 0 that is delayed by mMaxTimeOutTime milliseconds, then finishes through
        // the same FINISH_ANIM path the page would use.
        mServerTimeOutDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> u) throws Exception {
                u.onNext(0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).delay(mMaxTimeOutTime, TimeUnit.MILLISECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ShowH5TaskWebView.this.h5FinishAnim();
                MLog.info(TAG, "server overtime has arrived, cancel the webView ");
                if (mServerTimeOutDisposable != null && !mServerTimeOutDisposable.isDisposed()) {
                    mServerTimeOutDisposable.dispose();
                }
            }
        });
    }

    private void startTimer() {
        // Same one-shot pattern as the auto-dismiss timer, but with a fixed three-second delay.
        // cancelTimer() on START_ANIM or release() stops it.
        mTimeOutDisposable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                e.onNext(0);
            }
        }).observeOn(AndroidSchedulers.mainThread()).delay(3, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                ShowH5TaskWebView.this.h5FinishAnim();
                if (!mTimeOutDisposable.isDisposed()) {
                    mTimeOutDisposable.dispose();
                }
            }
        });
    }

    /**
     * Built from the app context's local version: the name without snapshot followed by the full
     * version string. For example, the result has the form "
     * YY(ClientVersion:<name>,ClientVerCode:<code>)".
     */
    public String sharedVersionString() {
        VersionUtil.Ver ver = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext());
        String versionName = ver.getVersionNameWithoutSnapshot();
        String versionCode = ver.toString();
        return " YY(ClientVersion:" + versionName + ",ClientVerCode:" + versionCode + ")";
    }

    /**
     * Returning false from both overloads lets the WebView load every navigation itself instead of
     * handing it to another app.
     */
    class MyClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return false;
        }
    }

    private class H5AnimatorTask extends FullAnimatorTask {
        @Override
        public void start() {
            // Only posts PLAY_ANIM, so playAnimation runs on the main looper regardless of the
            // thread the animator manager calls start() from.
            mHandler.sendEmptyMessage(PLAY_ANIM);
        }

        @Override
        public int getPriority() {
            return 100;
        }

        @Override
        public long maxOvertime() {
            return 120000L;
        }
    }
}
