/*
 * Wraps ARouter behind string paths. go sends /GVJump/Jump paths to activity navigation and
 * /GVJump/Dialog paths to dialog-fragment creation; each path is split into a route plus query
 * parameters that become string extras, and the outcome is reported through a RouterNavCallBack.
 * ensureInit initialises ARouter lazily whenever getInstance or inject runs, and destroy clears
 * the flag so the next call initialises again. The static helpers use the singleton for parsing
 * and for its main-thread handler, so getInstance has to run before go is called.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.trace.TraceHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>  组件router，对ARouter的一层包装 </p>
 */
public class Router {

    private static final String TAG = "router";

    /**
     * Set once initialisation has started. Calling getAndSet under lock lets exactly one caller
     * initialise until destroy resets the flag.
     */
    private static AtomicBoolean init = new AtomicBoolean();

    private static final Object lock = new Object();

    private static Application sApplication;

    private static Router router;

    /**
     * Supplies the activity that hosts dialog fragments; init sets it to return the currently
     * visible activity.
     */
    private static RouterCallBack sCallBack;

    /**
     * Main-looper handler, so dialog fragments are shown on the main thread whatever thread called
     * go.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    // 个人账号界面展示
    public static final String K_SHOW_ACCOUNT = "k_show_user_account";


    private Router() {

    }

    public static Router getInstance() {
        if (router == null) {
            synchronized (Router.class) {
                if (router == null) {
                    router = new Router();
                }
            }
        }
        // Runs on every call, not only when the singleton is created, so getInstance after destroy
        // initialises ARouter again.
        ensureInit();
        return router;
    }

    private static void ensureInit() {
        synchronized (lock) {
            if (init.getAndSet(true)) {
                // do nothing
            } else {
                Router.init((Application) BasicConfig.getInstance().getAppContext(), () -> GarvaToApp.getCurrentVisibleActivity());
                MLog.info(TAG, "init suc ");
            }
        }
    }

    private Map<String, String> getParam(String path) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the text between the first and second ? is read. Pairs without exactly one =, or
        // with an empty key or value, are dropped, and a repeated key keeps its last value:
        // a?x=1&y=&z&x=2 gives {x=2}. Values are not URL-decoded.
        String[] globalParams = path.split("\\?");
        if (globalParams.length > 1) {
            String[] split = globalParams[1].split("&");
            for (String s : split) {
                String[] s_split = s.split("=");
                if (s_split.length == 2 && !StringUtils.isEmpty(s_split[0]) && !StringUtils.isEmpty(s_split[1])) {
                    params.put(s_split[0], s_split[1]);
                }
            }
        }
        return params;
    }

    private String getPath(String path) {
        // Returns the part before the first ?. A path made only of ? characters splits into no
        // elements and yields null, which callers treat as empty.
        String[] splits = path.split("\\?");
        if (splits.length >= 1) {
            return splits[0];
        } else {
            return null;
        }
    }

    public static void go(String path) {
        go(path, null);
    }

    private static void init(Application application, RouterCallBack callBack) {
        sApplication = application;
        sCallBack = callBack;

        boolean debug = BasicConfig.getInstance().isDebuggable();
        // Debug mode is switched on before ARouter.init, so it is in effect during initialisation.
        if (debug) {
            ARouter.openDebug();
        }
        MLog.info(TAG, "init is debug:%s", debug);

        TraceHelper.beginSection("Router_init");
        ARouter.setLogger(new RouterLog());
        ARouter.init(application);
        TraceHelper.endSection();
    }


    private static void showActivity(String path, RouterNavCallBack callBack) {

        // The account route never goes through ARouter. The caller is told it arrived, then the
        // path is rewritten to the real_account route with its query kept and pushed under
        // K_SHOW_ACCOUNT. For example, /GVJump/Jump/user/account?x=1 becomes
        // /GVJump/Jump/user/real_account?x=1.
        if (path.startsWith("/GVJump/Jump/user/account")) {
            if (callBack != null) {
                callBack.onArrival();
            }
            RxUtils.instance().push(K_SHOW_ACCOUNT, path.replace("/GVJump/Jump/user/account",
                "/GVJump/Jump/user/real_account"));
            return;
        }

        MLog.info(TAG, "url->" + path);

        String urlPath = router.getPath(path);

        Map<String, String> params = router.getParam(path);

        // An empty route returns here without calling either callback.
        if (StringUtils.isEmpty(urlPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(urlPath);
        if (!FP.empty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        postcard.navigation((Context) null, new NavCallback() {
            @Override
            public void onArrival(Postcard card) {
                MLog.info(TAG, "arrival->" + card);
                if (callBack != null) {
                    callBack.onArrival();
                }
            }

            @Override
            public void onInterrupt(Postcard card) {
                // An interceptor refusal, such as LinkRouterInterceptor's, ends here with only a
                // log line.
                MLog.info(TAG, "onInterrupt->");
            }

            @Override
            public void onLost(Postcard card) {
                super.onLost(card);
                MLog.info(TAG, "lost->" + card);
                if (callBack != null) {
                    callBack.onLost();
                }
            }
        });
    }

    private static void showDialogFragment(String path, RouterNavCallBack routerNavCallBack) {
        String urlPath = router.getPath(path);

        Map<String, String> params = router.getParam(path);

        if (StringUtils.isEmpty(urlPath)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(urlPath);
        if (!FP.empty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        // For a fragment route, navigation returns a new instance instead of starting anything, so
        // the result's type is checked before showing it.
        Object object = postcard.navigation();
        if (object instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) object;
            if (sCallBack != null) {
                Activity activity = sCallBack.onGetCurrentActivity();
                if (activity instanceof FragmentActivity) {
                    // The show is posted to the main looper while onArrival fires right away, so
                    // the callback runs before the dialog is on screen. The fragment's simple
                    // class name is used as its tag.
                    router.mHandler.post(() -> dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), dialogFragment.getClass().getSimpleName()));
                    if (routerNavCallBack != null) {
                        routerNavCallBack.onArrival();
                    }
                    return;
                }
            }
        }
        // Reached when the route isn't a DialogFragment, when no activity callback is set, or when
        // the visible activity isn't a FragmentActivity.
        if (routerNavCallBack != null) {
            routerNavCallBack.onLost();
        }
    }

    public void destroy() {
        ARouter.getInstance().destroy();
        // ARouter is no longer initialised (debug builds): the next getInstance initialises it again
        init.set(false);
    }


    public void inject(Object thiz) {
        try {
            // Initialises again if destroy ran since getInstance. An InitException is logged, and
            // once an Application has been recorded a sampled feedback report is sent.
            ensureInit();
            ARouter.getInstance().inject(thiz);
        } catch (InitException e) {
            MLog.error(TAG, "arouter init error", e);
            if (sApplication != null) {
                SuggestUtil.instance().randomSampleFeedBack("arouter error", "Dana");
            }
        }
    }

    /**
     * 跳转
     */
    public static void go(String path, RouterNavCallBack callBack) {
        // Null or empty paths, and paths with neither prefix, end in onLost without navigating.
        if (FP.empty(path)) {
            if (callBack != null) {
                callBack.onLost();
            }
            return;
        }
        if (path.startsWith("/GVJump/Jump")) {
            showActivity(path, callBack);
        } else if (path.startsWith("/GVJump/Dialog")) {
            showDialogFragment(path, callBack);
        } else if (callBack != null) {
            callBack.onLost();
        }
    }

    /**
     * Both hooks default to no-ops, so subclasses override only the outcome they care about.
     */
    public static abstract class RouterNavCallBack {

        protected void onArrival() {

        }

        protected void onLost() {

        }

    }

    public interface RouterCallBack {
        public Activity onGetCurrentActivity();
    }


    /**
     * Forwards ARouter's log calls to MLog under its own tag, prefixed with ARouter's tag. Debug
     * output is dropped, monitor messages are logged as errors, and monitor mode is reported as
     * off.
     */
    private static class RouterLog implements ILogger {


        private static final String TAG = "RouterLog";

        @Override
        public void debug(String tag, String message) {

        }

        @Override
        public void info(String tag, String message) {
            MLog.info(TAG, tag + ":" + message);
        }

        @Override
        public void warning(String tag, String message) {
            MLog.warn(TAG, tag + ":" + message);
        }

        @Override
        public void error(String tag, String message) {
            MLog.error(TAG, tag + ":" + message);
        }

        @Override
        public void error(String tag, String message, Throwable throwable) {
            MLog.error(TAG, tag + ":" + message, throwable);
        }

        @Override
        public void monitor(String message) {
            MLog.error(TAG, "monitor:" + message);
        }

        @Override
        public boolean isMonitorMode() {
            return false;
        }

        @Override
        public String getDefaultTag() {
            return TAG;
        }

        @Override
        public void showLog(boolean showLog) {
            MLog.info(TAG, "showLog:" + showLog);
        }

        @Override
        public void showStackTrace(boolean showStackTrace) {
            MLog.info(TAG, "showStackTrace:" + showStackTrace);
        }

    }

}
