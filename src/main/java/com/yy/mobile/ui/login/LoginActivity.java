/*
 * Login screen that reads its launch extras, hosts a single login fragment and routes the user
 * onward when the auth core reports success or failure. Each lifecycle override wraps its real
 * body in a closure and hands it to ActivityLifeHook's advice. Through that closure the static
 * *_aroundBody method runs, and it reaches BaseActivity through the super$ helpers. onCreate
 * stores the intent extras in fields before initNormalLogin picks the fragment. onLoginSucceed
 * later reads those same fields (notifyData, mSid, mSsid) to choose the next screen, and the back
 * key's behaviour depends on isComingChannelLogin and canBack, which also come from the intent.
 */
package com.yy.mobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.almefen.zhuiyin.R;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.helper.TinkerManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.utils.HtmlUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.account.IAccountCenterCore;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = "LoginActivity";
    /**
     * Static join-point descriptors for onCreate, onResume, onPause and onDestroy. They are built
     * once in ajc$preClinit and passed to Factory.makeJP on every lifecycle call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    /**
     * Shared channel ids and number taken from the launching intent, where -1 means absent.
     * onLoginSucceed opens the chat screen only when both mSid and mSsid are at least 0.
     */
    private long mSid = -1, mSsid = -1, mYYid = -1;
    /**
     * Intent extra key whose string value is kept in phoneNumber and handed out by getPhoneNumber.
     */
    public static final String REGISRER_EXIST_PHONE_NUMBER = "registerExistPhoneNumber";

    public static final String KEY_YY_NUMBER = "key_yy_number";

    public static final String KEY_NOTIFY_DATA = "key_notify_data";

    public static final String KEY_SPLASH2LOGIN = "key_splash2Login";

    /**
     * Read from the "back" extra, default true. When false, the back key goes to the double-press
     * exit instead of backToBefore.
     */
    private boolean canBack = true;

    private String phoneNumber;

    /**
     * Time of the last back press handled by backToExit. Starting at 0 means the first press is
     * always more than 2000 ms later and shows the toast.
     */
    private long exitTime = 0;

    /**
     * Created once by initNormalLogin. It supplies the login type for statistics and receives a
     * new number from onNewIntent.
     */
    private LoginFragment loginFragment;

    /**
     * Read from the "to_login_again" extra. When true, onCreate starts auto login before the
     * fragment is shown.
     */
    private boolean loginAgain;

    private boolean isComingChannelLogin = false;

    private String notifyData;

    /**
     * 频道直接登陆时传入
     */
    public static final String KEY_CHANNEL_LOGIN = "key_coming_from_channel_login";
    /**
     * Set after the first fragment commit, so any later initNormalLogin call returns early.
     */
    boolean isShowNormalLogin = false;

    static {
        // Runs in the static initializer, so the descriptors exist before any lifecycle method
        // builds a join point from them.
        ajc$preClinit();
    }

    // 生命周期方法的切入点定义
    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.login.LoginActivity", "android.os.Bundle", "savedInstanceState",
                "", "void"), 56);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.login.LoginActivity", "", "", "", "void"), 134);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.yy.mobile.ui.login.LoginActivity", "", "", "", "void"), 143);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.login.LoginActivity", "", "", "", "void"), 148);
    }

    @Override
    public IAuthCore.LoginState getLoginState() {
        return super.getLoginState();
    }

    // 经由 ActivityLifeHook 切面执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The args order (activity, bundle, join point) must match the indexes that
            // LoginActivity$AjcClosure1.run casts.
            hook.onCreateAspect(this, new LoginActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any throwable from the advice leave this method unwrapped, even a
            // checked one.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Real onCreate body, reached only through the closure. Being static, it cannot use super, so
     * it calls super$onCreate first, before setContentView.
     */
    static final void onCreate_aroundBody0(LoginActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.layout_login_activity);
        // Without an intent every field keeps its initial value: back allowed, ids -1, no notify
        // data and no channel login.
        if (activity.getIntent() != null) {
            activity.phoneNumber = activity.getIntent().getStringExtra(REGISRER_EXIST_PHONE_NUMBER);
            activity.loginAgain = activity.getIntent().getBooleanExtra("to_login_again", false);
            activity.mSid = activity.getIntent().getLongExtra("SHARE_CHANNEL_SID", -1);
            activity.mSsid = activity.getIntent().getLongExtra("SHARE_CHANNEL_SSID", -1);
            activity.mYYid = activity.getIntent().getLongExtra(KEY_YY_NUMBER, -1);
            activity.isComingChannelLogin = activity.getIntent().getBooleanExtra(KEY_CHANNEL_LOGIN, false);
            activity.canBack = activity.getIntent().getBooleanExtra("back", true);
            MLog.debug(TAG, "canBack is " + activity.canBack);
            activity.notifyData = activity.getIntent().getStringExtra(KEY_NOTIFY_DATA);
        }

        if (activity.loginAgain) {
            CoreManager.getAuthCore().autoLogin();
        }

        // Runs last so the fragment is built with the mYYid and canBack values read above.
        activity.initNormalLogin();
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onResumeAspect(this, new LoginActivity$AjcClosure3(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onResume_aroundBody2(LoginActivity activity, JoinPoint joinPoint) {
        activity.super$onResume();
        // Logs the class of whichever activity is currently visible, after BaseActivity's onResume
        // has run.
        MLog.info(TAG,
                "loginAuth [onEvent].onResume:" + GarvaToApp.getCurrentVisibleActivity().getClass().getName());
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onPauseAspect(this, new LoginActivity$AjcClosure5(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onPause_aroundBody4(LoginActivity activity, JoinPoint joinPoint) {
        activity.super$onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            hook.onDestroyAspect(this, new LoginActivity$AjcClosure7(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onDestroy_aroundBody6(LoginActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance pushes the new number into the existing fragment. A missing extra sets
        // mYYid to -1, and that -1 is passed on too.
        if (intent != null) {
            mYYid = intent.getLongExtra(KEY_YY_NUMBER, -1);
            if (loginFragment != null) {
                loginFragment.setYYNumber(mYYid);
            }
        }
    }

    @Override
    public void onKickOff(byte[] content, int length) {
        super.onKickOff(content, length);
    }

    /**
     * For JIGUANG logins, closes the auth screen and dialog first. A new, phone-bound or
     * SMS-verified user is then sent to profile editing; anyone else gets a success report and the
     * next screen in this priority: password-set flag, notification data, shared channel, main
     * tab.
     */
    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        TinkerManager.getInstance().queryPatchAfterLogin(uid);
        String loginType = getReportLoginType();
        MLog.info(TAG, "onLoginSuccess, uid: %s ", uid);
        if (IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
            JVerificationInterface.dismissLoginAuthActivity();
            getDialogManager().dismissDialog();
            MLog.info(TAG, "ji guang login suc");
        }
        CoreManager.getCore(SecurityCore.class).requestBindPhoneStatus();
        boolean lastLoginNewUser = CoreManager.getAuthCore().isLastLoginNewUser();
        if (lastLoginNewUser) {
            HiidoSDK.instance().reportReg(String.valueOf(CoreManager.getAuthCore().getUserId()), "", "", null);
        }
        IAccountCenterCore accountCore = CoreManager.getAccountCenterCore();
        MLog.info(TAG, "onLoginSuccess isNewUser %s ,go %s  ", String.valueOf(lastLoginNewUser), String.valueOf(accountCore.isPhoneBound()));
        // Any one of these three flags routes to profile editing. The SMS flag is cleared so it
        // does not redirect the next login too.
        if (lastLoginNewUser || accountCore.isPhoneBound() || accountCore.isSmsVerified()) {
            NavigationUtils.toEditInfo(LoginActivity.this);
            accountCore.setSmsVerified(false);

            if (IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
                CoreManager.getCore(StatisticReport.class).reportThirdLoginStep("4");
            }
            // This path reports the result with a last argument of "2", the normal path below with
            // "1". Either way the activity finishes.
            CoreManager.getStatisticCore().reportLoginResult(getReportLoginType(), "1", "2");
            finish();
            return;
        }
        CoreManager.getCore(StatisticReport.class).reportLoginSuccess(uid, loginType, "2");
        CoreManager.getStatisticCore().reportLoginResult(loginType, "1", "1");
        if (accountCore.isPasswordSet()) {
            accountCore.setPasswordSet(false); // 设置密码不是首页所以设置下标记，保证正常到首页
            NavigationUtils.fadeToMain(this);
            finish();
        } else {
            // Example: non-empty notifyData wins even when mSid and mSsid are both 5. With no
            // notifyData, mSid 5 and mSsid -1, the user goes to main tab 0.
            if (!FP.empty(notifyData)) {
                NavigationUtils.fadeToMain(this, notifyData);
                finish();
            } else if (mSid >= 0 && mSsid >= 0) {
                NavigationUtils.toMyChatActivity(this, true, mSid, mSsid);
                finish();
            } else {
                NavigationUtils.toMainTab(this,0);
                finish();
            }
        }
    }

    /**
     * JIGUANG logins always report type "5". Otherwise the fragment's type is used, or an empty
     * string while no fragment exists.
     */
    private String getReportLoginType(){
        String loginType;
        if (IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
            loginType = "5";
        }else {
            loginType = loginFragment != null ? loginFragment.getLoginType() : "";
        }
        return loginType;
    }

    @Override
    public void onLoginStateChange(IAuthCore.LoginState loginState) {
        super.onLoginStateChange(loginState);
    }

    @Override
    public void onLoginFail(CoreError coreError, IAuthCore.ThirdType thirdType) {
        super.onLoginFail(coreError, thirdType);
        MLog.info(TAG, "onLoginFailed " + coreError.code);
        // Closes the current top dialog manager, and for JIGUANG logins also this activity's
        // dialog, before deciding whether to report.
        TopActivityDialogManager.INSTANCE.closeCurrentTopDialogManager();
        if (IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
            getDialogManager().dismissDialog();
            MLog.info(TAG, "ji guang login fail");
        }
        // A third-party login that only needs a bound phone is logged, not counted as a failure in
        // statistics.
        if (!isThirdLoginBindPhoneErr(coreError)) {
            CoreManager.getStatisticCore().reportLoginFailure(getReportLoginType(), String.valueOf(coreError.code));
            CoreManager.getStatisticCore().reportLoginResult(getReportLoginType(), "2", "");
        } else {
            MLog.info(TAG, "Auth2_ThirdLogin_Need_BindPhone_Error :" + coreError.code);
        }
    }

    @Override
    public void onLogout() {
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here; every other key goes to
        // BaseActivity. Channel logins just close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isComingChannelLogin) {
                finish();
                return true;
            } else {
                if (canBack) {
                    return backToBefore(keyCode, event);
                } else {
                    return backToExit();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If the password-set flag is raised, the session is logged out and the user is sent to main
     * instead of going back. Otherwise default back handling runs, and an IllegalStateException
     * from either path is logged and the key reported unhandled.
     */
    private boolean backToBefore(int keyCode, KeyEvent event) {
        try {
            IAccountCenterCore accountCore = CoreManager.getAccountCenterCore();
            if (accountCore.isPasswordSet()) {
                CoreManager.getAuthCore().logout(true);//登录成功之后不完善信息直接返回
                NavigationUtils.toMain(this);
                return true;
            }

            return super.onKeyDown(keyCode, event);
        } catch (IllegalStateException e) {
            MLog.error(this, e.toString());
            return false;
        }
    }

    private boolean backToExit() {
        // 双击退出功能
        if (System.currentTimeMillis() - exitTime > 2000) {
            toast(R.string.app_exit);
            exitTime = System.currentTimeMillis();
        } else {
            GarvaToApp.gContext.exit();
        }
        return true;
    }

    @Override
    public void checkIfNeedReLogin() {
        MLog.info(TAG, "checkIfNeedReLogin：%s", CoreManager.getAuthCore().getLastLoginAccount());
    }

    // 是否显示渠道登录
    private boolean isChannelPackage() {
        // Always true, so ChannelLoginFragment is chosen unless the activity was opened for
        // channel login.
        return true;
    }

    /**
     * Synchronized and guarded by isShowNormalLogin, so only the first call creates and commits a
     * fragment. hideStatus still runs on every call.
     */
    private synchronized void initNormalLogin() {
        hideStatus();
        if (isShowNormalLogin) {
            return;
        }
        if (loginFragment == null) {
            if (!isComingChannelLogin && isChannelPackage()) {
                loginFragment = ChannelLoginFragment.instance(mYYid, canBack);
            } else {
                loginFragment = LoginFragment.newInstance(mYYid, canBack);
            }
        }
        // isShowNormalLogin为false表示上次未成功登录，需要重置统计启动session，后续新session之后再加上loginresult
        if (!isShowNormalLogin) {
            CoreManager.getStatisticCore().resetSession();
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved; the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, loginFragment).commitAllowingStateLoss();
        MLog.info(TAG, "initNormalLogin");
        isShowNormalLogin = true;
    }

    /**
     * 判断是否需要绑定手机
     */
    private boolean isThirdLoginBindPhoneErr(CoreError coreError) {
        try {
            // Returns true only when the code is 1000057 and the message yields a non-empty HTML
            // URL. A null error, an empty message or any exception while parsing gives false.
            if (coreError == null || TextUtils.isEmpty(coreError.message)) {
                return false;
            }
            String extend = coreError.message;
            if (1000057 == coreError.code) {
                if (!TextUtils.isEmpty(extend)) {
                    String url = HtmlUtils.INSTANCE.getHtmlUrl(extend, 0);
                    if (!TextUtils.isEmpty(url)) {
                        return true;
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 不经检查地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Bridges that let the static aroundBody methods reach BaseActivity's lifecycle methods, which
     * they cannot do with super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }
}
