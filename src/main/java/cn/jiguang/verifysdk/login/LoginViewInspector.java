/*
 * Watches activity lifecycles for LoginAuthActivity. On its first start, it flattens the view tree
 * to capture the original login view, phone number text, return button and checkbox, then opens a
 * PendingReceipt page over that activity. Clicks on the page's login and back views pass through
 * ClickEventHook to onClickBody, which performs clicks on the captured originals; checkbox changes
 * are copied across. Static fields hold the captured views, the page reference, a state code
 * replayed after rotation, and per-activity flags. Closing runs on a finishing pause or destroy,
 * or from finishLoginActivity, and swapActivityFlag lets only the first of these release
 * everything.
 */
package cn.jiguang.verifysdk.login;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.LoginUiConfig;
import cn.jiguang.verifysdk.api.ResultCallback;
import cn.jiguang.verifysdk.api.ViewClickHandler;
import cn.jiguang.verifysdk.config.ConfigManager;
import cn.jiguang.verifysdk.core.LoginManager;
import cn.jiguang.verifysdk.event.CustomViewEvent;
import cn.jiguang.verifysdk.event.ViewInspectorListener;
import cn.jiguang.verifysdk.util.LogUtil;

import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LoginViewInspector implements
        Application.ActivityLifecycleCallbacks, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ViewInspectorListener, LoginListener {

    private static final String TAG = "ViewInspector";
    private int orientation;

    /**
     * Held softly, so the page can be collected; readers call get() and check the result for null
     * before using it.
     */
    private static SoftReference<PendingReceipt> loginPageRef;
    @SuppressLint("StaticFieldLeak")
    private static OriginViews originViews = null;
    /**
     * True from the start of a LoginAuthActivity or CtLoginActivity until closeLoginActivity
     * releases the page.
     */
    public static AtomicBoolean loginActive = new AtomicBoolean(false);
    /**
     * Copied from the page config in openLoginPage, and true when there is no config.
     * closeLoginActivity uses it when no explicit animated value is passed.
     */
    private static boolean animationEnabled = true;
    /**
     * Keyed by activity hashCode. An entry means the activity already has a login page, so later
     * starts only reattach it.
     */
    private static final SparseArray<AtomicBoolean> activityFlags = new SparseArray<>();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 0 after capture, 1 after a forwarded login click, 2 after showLoginPage resets the page.
     * applyState replays it onto the page reopened after rotation.
     */
    private static int state = 0;

    public LoginViewInspector(int orientation){
        this.orientation = orientation;
    }

    /**
     * Views and values taken from the original activity; any of them stays null when no matching
     * view was found.
     */
    static class OriginViews {

        Activity activity;
        CheckBox checkBox;
        ImageButton navReturnButton;
        String mobileNumber;
        View loginView;
        /**
         * Counts forwarded login clicks. Once it reaches 3, new pages and resets mark the page as
         * not retryable.
         */
        AtomicInteger clickCount = new AtomicInteger(0);

        private void setCheckedState(boolean isChecked){
            if(checkBox != null)
                checkBox.setChecked(isChecked);
        }

        private void clickNavReturn(){
            if(navReturnButton != null)
                navReturnButton.performClick();
        }

        private boolean clickLoginView(){
            // Clicks only when there is a login view, the checkbox is checked or absent, and the
            // count is still at most 3 after incrementing. Attempts 1 to 3 click; the fourth
            // returns false. The count rises only when the first two conditions hold, and an
            // unchecked box shows the page's tip instead.
            if(loginView != null && isCheckBoxChecked() && clickCount.addAndGet(1) <= 3 ) {
                loginView.performClick();
                return true;
            }else if(! isCheckBoxChecked() && loginPageRef != null && loginPageRef.get() != null ){
                loginPageRef.get().showTip(activity);
            }
            return false;
        }

        private boolean isCheckBoxChecked(){
            // A missing checkbox counts as checked, so login is not blocked when none was found.
            if (checkBox != null) {
                return checkBox.isChecked();
            }
            return true;
        }

        public AtomicInteger getClickCount() {
            return clickCount;
        }

        @Override
        public String toString() {
            // Prints only whether each field is set, so the phone number text never reaches the
            // log.
            return "OriginContentViews{" +
                    "activity=" + (activity != null) +
                    ", navReturnBtn=" + (navReturnButton != null )+
                    ", loginView=" + (loginView != null )+
                    ", originCheckBox=" + (checkBox != null ) +
                    ", mobileNumber='" + (mobileNumber != null )+ '\'' +
                    '}';
        }
    }

    /**
     *
     * @param root root view to start searching
     * @return A List of flattened views.
     */
    private List<View> flattenViews(View root){
        // Depth-first preorder without the root itself. For a decor holding A (with A1, A2) and B,
        // the result is A, A1, A2, B. A root that is not a ViewGroup gives an empty list.
        List<View> result = new ArrayList<>();
        if(root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;

            for(int i=0;i<g.getChildCount();i++){
                View v = g.getChildAt(i);
                result.add(v);
                List<View> found = flattenViews(v);
                if(found != null && found.size() > 0) {
                    result.addAll(found);
                }
            }
        }
        return result;
    }

    /**
     * A LoginAuthActivity restored from saved state is flagged at once, so onActivityStarted
     * reattaches the existing page instead of capturing views again. The instanceof check throws
     * NoClassDefFoundError when that class is absent, which makes this a no-op.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.info(TAG,"[onActivityCreated] . activity = " + activity + " savedInstanceState = " + savedInstanceState);
        try {
            if (activity instanceof LoginAuthActivity) {
                if(savedInstanceState != null){
                    swapActivityFlag(activity.hashCode(),true);
                }
            }
        } catch (NoClassDefFoundError ignore) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.info(TAG,"[onActivityStarted] . activity = " + activity);
        try {
            if (activity instanceof LoginAuthActivity) {

                try {
                    // False only on the first start of this activity instance. That path captures
                    // views, resets state to 0 and opens a new page; the widget's onOpen runs only
                    // if the page showed.
                    boolean existed = swapActivityFlag(activity.hashCode(), true);

                    if (!existed) {

                        captureOriginViews(activity);
                        state = 0;
                        if(openLoginPage(activity, ConfigManager.getInstance().getConfig(orientation).isRemembered())) {
                            LoginWidget loginWidget = LoginWidgetFactory.create(activity.getApplicationContext(),"");
                            if(loginWidget != null)
                                loginWidget.onOpen();
                        }
                    } else if (loginPageRef != null) {
                        PendingReceipt loginPage = loginPageRef.get();
                        if (loginPage != null) {
                            loginPage.attach(activity);
                        }
                    }
                } catch (Throwable t) {
                    // Dropping the flag lets the next start retry capture and page creation after
                    // any failure.
                    activityFlags.remove(activity.hashCode());
                }
            }
        } catch (NoClassDefFoundError ignore) {
            // Returning here also skips the loginActive update below when LoginAuthActivity cannot
            // be loaded.
            return;
        }
        try {
            if (activity instanceof LoginAuthActivity || activity instanceof CtLoginActivity) {
                LoginViewInspector.loginActive.set(true);
                LoginTracker.start();
                LoginTracker.log(2, "login activity started.");
            }
        } catch (NoClassDefFoundError ignore) {
        }
    }

    /**
     * Needs originViews captured first. The page gets the operator type, the captured number, the
     * checkbox state, the orientation and whether three forwarded clicks are used up, with this
     * inspector as both listeners.
     */
    private boolean openLoginPage(Activity activity, boolean origCheckBoxChecked) {
        PendingReceipt loginPage = new PendingReceipt(PendingReceipt.OperatorType.OPERATOR_CM,
                originViews.mobileNumber, origCheckBoxChecked,orientation, originViews.clickCount.get() >= 3, this, this);
        loginPageRef = new SoftReference<>(loginPage);
        // get() cannot return null here, because the local variable still holds the page strongly.
        loginPage = loginPageRef.get();
        loginPage.setListener(this);

        animationEnabled = (loginPage.getConfig() == null || loginPage.getConfig().isAnimationEnabled());
        boolean performAnim = (loginPage.getConfig() != null)?loginPage.getConfig().isAnimated():true;
        // With no config the page animates. Otherwise, when the config says not animated, the
        // activity's pending transition is cleared.
        if(! performAnim){
            activity.overridePendingTransition(0,0);
        }
        return loginPage.show(activity);
    }


    private void captureOriginViews(Activity activity) {

        final Window w = activity.getWindow();
        final View decorView = w.getDecorView();
        final List<View> flattenViews = flattenViews(decorView);
        originViews = new OriginViews();
        originViews.activity = activity;

        // Views are matched by fixed ids. Any other CheckBox is taken, so the last one found wins,
        // and it is reset to the config's remembered state. A view with a matched id but another
        // type throws ClassCastException, which onActivityStarted handles by dropping the flag.
        for(View v: flattenViews){

            switch (v.getId()){
                case 17476:
                    originViews.loginView = v;
                    break;
                case 30583:
                    originViews.mobileNumber = ((TextView)v).getText().toString();
                    // The captured number is also stored in LoginInfoCache.
                    LoginInfoCache.from(activity).setPhoneNumber(originViews.mobileNumber);
                    break;
                case 26214:
                    originViews.navReturnButton = (ImageButton)v;
                    break;
                default:
                    if(v instanceof CheckBox) {
                        originViews.checkBox = (CheckBox) v;
                        LoginUiConfig config = ConfigManager.getInstance().getConfig(this.orientation);
                        originViews.checkBox.setChecked(config.isRemembered());
                    }
            }
        }
        LogUtil.info(TAG,"[originViewFetcher] fetch finished . " + originViews);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.info(TAG,"[onActivityResumed] . activity = " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.info(TAG,"[onActivityDestroyed] . activity = " + activity + " isfinishing = " + activity.isFinishing());
        try {
            // Pause and destroy both close a finishing activity; the flag swap makes only the
            // first call do the work.
            if (activity.isFinishing() && activity instanceof LoginAuthActivity) {
                closeLoginActivity(activity, animationEnabled,null);
            }
        } catch (NoClassDefFoundError ignored) {
        } catch (Throwable t) {
            LogUtil.warn(TAG, "onActivityDestroyed. warning = " + t.getMessage());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.info(TAG,"[onActivitySaveInstanceState] . activity = " + activity + " Bundle outState" + outState);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.info(TAG,"[onActivityStopped] . activity = " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.info(TAG,"[onActivityPaused] . activity = " + activity + " isfinishing = " + activity.isFinishing());
        try {
            if (activity.isFinishing() && activity instanceof LoginAuthActivity) {
                closeLoginActivity(activity, animationEnabled,null);
            }
        } catch (NoClassDefFoundError ignored) {
        } catch (Throwable t) {
            LogUtil.warn(TAG, "onActivityPaused. warning = " + t.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the page checkbox onto the original one, so the original login view sees the
        // same checked state.
        if(originViews != null){
            originViews.setCheckedState(isChecked);
        }
    }

    /**
     * Wraps the click in a join point and hands ClickEventHook a closure; onClickBody runs only if
     * the hook invokes that closure.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] closureState = {this, v, joinPoint};
        hook.clickFilterHook(v, new InspectorClickClosure(closureState).linkClosureAndJoinPoint(69648));
    }
    @SuppressWarnings("unused")
    static final void onClickBody(LoginViewInspector assistant, View v, JoinPoint jp) {

        // 1007: login button, 1001: back button of the login page
        switch (v.getId()) {
            case 1007:
                if (originViews != null){
                    // After a forwarded click, the page is refreshed and state 1 recorded, then
                    // the widget and tracker are told. A blocked click does none of this.
                    if(originViews.clickLoginView()){
                        resumeLoginPage();
                        LoginWidget loginWidget = LoginWidgetFactory.create(v.getContext(),"");
                        if (loginWidget != null)
                            loginWidget.onSubmit();
                        LoginTracker.log(8, "login button clicked.");
                    }
                }
                break;
            case 1001:
                if(originViews != null) {
                    originViews.clickNavReturn();
                }
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }

    /**
     * Runs once in the static initializer, so clickJoinPoint is set before any onClick builds a
     * join point from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", LoginViewInspector.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.jiguang.verifysdk.q.s",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Posted to the main thread because it changes page views. It resets the page, allows retries
     * while fewer than 3 clicks were forwarded, and records state 2. After the third click the
     * page is reset but not retryable.
     */
    public static void showLoginPage() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loginPageRef != null && loginPageRef.get() != null) {
                    loginPageRef.get().reset();
                    loginPageRef.get().setRetryable(originViews.clickCount.get() < 3);
                    setState(2);
                }
            }
        });
    }

    private static void releaseLoginPage() {
        if (loginPageRef != null && loginPageRef.get() != null) {
            // Passes the page's timeout to LoginManager, or 0 without a config, before the views
            // and the page reference are dropped.
            LoginUiConfig config = loginPageRef.get().getConfig();
            LoginManager.getInstance().setTimeout(config == null ? 0 : config.getTimeout());
        }
        originViews = null;
        if(loginPageRef != null) {
            loginPageRef.clear();
        }
    }

    private static void resumeLoginPage(){
        if(loginPageRef.get() != null ) {
            loginPageRef.get().refresh();
            setState(1);
        }
    }

    /**
     * Reapplies the recorded state to the page that was just reopened: 1 refreshes it, 2 posts a
     * reset to the main thread, and 0 does nothing. It shares the class lock with storeState.
     */
    private static synchronized void applyState() {
        if (1 == state) {
            if (loginPageRef.get() != null) {
                loginPageRef.get().refresh();
            }
        } else if (2 == state) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loginPageRef != null && loginPageRef.get() != null) {
                        loginPageRef.get().reset();
                        loginPageRef.get().setRetryable(originViews.clickCount.get() < 3);
                    }
                }
            });
        }
    }

    static void setState(int code) {
        storeState(code);
    }
    private static synchronized void storeState(int code) {
        state = code;
    }

    @Override
    public void onOrientationChange(int orientation) {
        LogUtil.info(TAG, "[onOrientationChange] orientation = " + orientation);
        try {
            // The new orientation is kept even when no login activity is open, so the next
            // openLoginPage reads that orientation's config.
            this.orientation = orientation;
            if (originViews == null || !(originViews.activity instanceof LoginAuthActivity)) {
                return;
            }
        } catch (NoClassDefFoundError ignored) {
            return;
        }
        try {
            // Rebuilds the page for the new orientation with the original checkbox state, then
            // replays the recorded state onto it.
            openLoginPage(originViews.activity, originViews.isCheckBoxChecked());
            applyState();
        } catch (Throwable t) {
            LogUtil.warn(TAG, "onOrientationChange. warning = " + t.getMessage());
        }
    }

    @Override
    public void onCustomViewClick(CustomViewEvent event) {
        try{
            ViewClickHandler  handler = event.handler;
            boolean dismiss = event.dismiss;
            if(handler != null){
                handler.onViewClick(event.view.getContext(),event.view);
            }
            // With dismiss set, the original return button is clicked, which leaves closing to the
            // original activity's own handling.
            if(dismiss && originViews != null)
                originViews.clickNavReturn();
        }catch (Throwable t) {
            LogUtil.warn(TAG, "onCustomViewClick. warning = " + t.getMessage());
        }
    }

    public static void finishLoginActivity(Boolean animated, ResultCallback<String> callback) {
        // close the login activity
        if(originViews != null && originViews.activity != null ){
            // finish() comes first. closeLoginActivity then clears the flag, so the later
            // finishing pause and destroy callbacks find no flag and skip the close.
            originViews.activity.finish();
            closeLoginActivity(originViews.activity, animated, callback);
        }
    }

    private static void closeLoginActivity(Activity activity, Boolean animated, ResultCallback<String> callback) {

        // Only the call that finds the flag set releases the page, notifies the widget, resets the
        // login flags and runs the callback. A repeated close does nothing, and its callback is
        // not called.
        if(swapActivityFlag(activity.hashCode(),false)) {

            if (loginPageRef != null) {
                PendingReceipt loginPage = loginPageRef.get();
                if (loginPage != null) {
                    loginPage.detach(activity);
                    loginPage.release();
                }
            }

            // A null animated falls back to the value taken from the page config.
            boolean performAnim = (animated == null? animationEnabled : animated);
            if (!performAnim) {
                activity.overridePendingTransition(0, 0);
            }

            LoginWidget loginWidget = LoginWidgetFactory.create(activity.getApplicationContext(), "");
            if (loginWidget != null) {
                loginWidget.onClose();
            }
            LoginViewInspector.releaseLoginPage();
            LoginTracker.log(1, "login activity closed.");
            LoginTracker.setActive(true);
            loginActive.set(false);
            LoginManager.getInstance().loginInProgress.set(false);
            if (callback != null) {
                callback.onResult(0, "dismiss finished.");
            }
        }
    }

    /***
     * @return The previous flag for a activity.
     */
    private static boolean swapActivityFlag(int activityHash, boolean nextFlag) {
        // SparseArray has no locking of its own, so access is held on the array. Example: a first
        // start with true finds no entry, stores true and returns false. A second start returns
        // true. A close with false returns true and removes the entry. A repeated close finds
        // nothing and returns false.
        synchronized (activityFlags) {
            AtomicBoolean before = activityFlags.get(activityHash);
            boolean existed;
            if (before == null) {
                existed = false;
                if (nextFlag) {
                    activityFlags.put(activityHash, new AtomicBoolean(true));
                }
            } else {
                existed = before.getAndSet(nextFlag);
                if (!nextFlag) {
                    activityFlags.remove(activityHash);
                }
            }
            return existed;
        }
    }
}
