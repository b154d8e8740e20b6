/*
 * Runs the app's launch screen: it asks for privacy consent, then sends the user on to a splash
 * ad, the login screen or the main screen. onCreate builds the two policy URLs, preloads tab icons
 * and shows the consent dialogs or goes straight to splashInit. Agreeing, or any outcome of the
 * READ_PHONE_STATE request, leads to realInit, which picks the next screen and finishes this
 * activity 1000 ms later through a shared runnable. Static state (mActivity, isNextVerify,
 * hasShown) lets static runnables and later instances reach the current one. Auth callbacks can
 * open an edit-info page, the login page or a verification fragment, whose result comes back in
 * onActivityResult.
 */
package com.yy.mobile.ui.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.download.DownloadManager;
import com.yy.mobile.helper.TinkerManager;
import com.yy.mobile.lifecycle.CheckChannelConfig;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.privacy.PrivacyQueue;
import com.yy.mobile.ui.login.LoginActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.YYUrlSpan;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.trace.TraceHelper;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.fragment.VerifyFragment;
import com.yy.udbauth.ui.tools.FragmentLauncher;
import com.garvato.business.SplashConfig;
import com.garvato.business.UrlConfig;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.config.ConfigService;
import com.garvato.business.config.TabIconConfig;
import com.garvato.business.gamevoice.model.ChannelTagModel;
import com.garvato.business.gamevoice.show.ShowCacheStore;
import com.garvato.business.splash.SplashCore;
import com.garvato.business.splash.SplashInfo;
import com.garvato.business.statistic.StatisticService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends RxFragmentActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Request code for launching VerifyFragment; onActivityResult acts only on results carrying
     * this code.
     */
    private static final int REQUEST_CODE = 0x457;

    public static final String K_LAST_LOGIN_TIME = "k_last_login_time";
    private boolean autoLoginSuccessReport;

    /**
     * Codes sent with the privacy statistics: REPORT_SUC on agree, REPORT_REJECT on refuse,
     * REPORT_DETAIL when a link in the dialog text is clicked.
     */
    public static final String REPORT_SUC = "1";
    public static final String REPORT_REJECT = "2";
    public static final String REPORT_DETAIL = "3";

    /**
     * Set only by judgeSplashAd, and reset to false at the start of each call.
     */
    private boolean willShowAdSplash = false;
    /**
     * True when the launching intent carries EXTRA_FROM_AD, which makes realInit skip the ad
     * check.
     */
    private boolean fromSplash = false;

    /**
     * Filled together by judgeSplashAd only when a valid ad image file exists, then passed to the
     * ad screen.
     */
    private String adName;
    private String adPath;
    private String adLink;

    /**
     * Static so StartMainTask and later instances see it: set when a verification fragment is
     * launched, it stops StartMainTask from jumping to main, and onActivityResult clears it.
     */
    static boolean isNextVerify = false;
    /**
     * Weak reference lets the static nested runnables reach the activity without keeping it alive;
     * each onCreate overwrites it with the newest instance.
     */
    private static WeakReference<SplashActivity> mActivity;

    private String policyUrl = "";
    private String ruleUrl = "";
    private DialogManager mDialogManager;

    /**
     * Static, so once an ad has been launched no later splash instance in the same process shows
     * one again.
     */
    private static boolean hasShown = false;

    /**
     * Kept in step by onResume and onPause; dismissDialog acts only while it is true.
     */
    private boolean isResume;
    /**
     * Created lazily and reused, so onDestroy can remove exactly the runnable that finishDelay
     * posted.
     */
    private Runnable finishDelayedTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The section is closed at the end of onCreate, so every step below is counted inside it.
        TraceHelper.beginSection("SplashActivity-onCreate");
        // Registered before any auth work starts so the annotated IAuthClient callbacks reach this
        // instance; onDestroy unregisters it.
        CoreManager.registerAnnotatedClient(this);
        autoLoginSuccessReport = false;
        // Must be set before checkGrantPrivacyAgreement, because realInit can run StartMainTask at
        // once and that reads mActivity.
        mActivity = new WeakReference<>(this);
        // The channel ID is added as a fragment, e.g. declareUrl plus "#" plus the channel ID;
        // both URLs fill the placeholders of the dialog texts.
        policyUrl = UrlConfig.declareUrl + "#" + AppMetaDataUtil.getChannelID(this);
        ruleUrl = UrlConfig.privacyPolicyUrl + "#" + AppMetaDataUtil.getChannelID(this);

        preLoadTabConfig();

        FirstDayReport.INSTANCE.report();
        CheckChannelConfig.INSTANCE.loadData();

        // Shows the consent dialog when privacy is not yet allowed; otherwise continues straight
        // to the permission-gated init.
        checkGrantPrivacyAgreement();

        ChannelTagModel.fetchChannelTags();
        TraceHelper.endSection();
    }

    private void checkGrantPrivacyAgreement() {
        if (!CommonUtils.isPrivacyAllowed()) {
            showPrivacyDialog();
        } else {
            splashInit();
        }
    }

    private void showPrivacyDialog() {
        CoreManager.getStatisticCore().reportPrivacyDialogShow();

        // The text resource is formatted with policyUrl then ruleUrl; the colored first button
        // agrees and the second one opens the follow-up description dialog.
        getDialogManager().showOkCancleCancelBigTips(Gravity.START, "用户隐私政策概要", String.format(getString(R.string.privacy_content), policyUrl, ruleUrl),
                "同意", Color.parseColor("#8086E0"), "不同意", 0,
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // Agreement is saved before the queued tasks are drained, so a later
                        // launch skips the dialog and splashInit runs only after the pending
                        // privacy tasks.
                        CommonUtils.updatePrivacyAllowed(true);
                        CoreManager.getStatisticCore().reportPrivacyDialogAction(REPORT_SUC);
                        PrivacyQueue.INSTANCE.drainTask(() -> {
                            splashInit();
                        });
                    }

                    @Override
                    public void onCancel() {
                        showDescriptionDialog();
                        CoreManager.getStatisticCore().reportPrivacyDialogAction(REPORT_REJECT);
                    }
                }, true, onPrivacyDialogMsgLinkClickListener);
        // Outside taps and back are disabled, so the dialog closes only through one of its two
        // buttons.
        getDialogManager().setCanceledOnClickOutside(false);
        getDialogManager().getDialog().setCancelable(false);
    }

    private void showDescriptionDialog() {
        // Closes the first dialog; this only happens while the activity is resumed and not
        // finishing or destroyed.
        dismissDialog();
        CoreManager.getStatisticCore().reportPrivacyDescShow();
        getDialogManager().showOkCancleCancelBigTips(Gravity.START, "温馨提示", String.format(getString(R.string.privacy_desc), policyUrl, ruleUrl),
                "同意", Color.parseColor("#8086E0"), "仍不同意", 0,
                true, new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        CommonUtils.updatePrivacyAllowed(true);
                        CoreManager.getStatisticCore().reportPrivacyDescAction(REPORT_SUC);
                        PrivacyQueue.INSTANCE.drainTask(() -> {
                            splashInit();
                        });
                    }

                    @Override
                    public void onCancel() {
                        CoreManager.getStatisticCore().reportPrivacyDescAction(REPORT_REJECT);
                        // A second refusal ends the process after 100 ms on the main thread;
                        // bindToLifecycle drops the emission if the activity is destroyed first.
                        io.reactivex.Flowable.just(Integer.valueOf(1)).delay(100L, TimeUnit.MILLISECONDS).compose(bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> System.exit(0));
                    }
                }, false, onDescriptionDialogMsgLinkClickListener);
        getDialogManager().setCanceledOnClickOutside(false);
        getDialogManager().getDialog().setCancelable(false);
    }

    /**
     * Collects each non-null pressed and unpressed icon URL, e.g. 3 tabs with both icons give 6
     * URLs, and downloads them under the "homePageConfig" tag; a null list downloads nothing and
     * errors are only logged.
     */
    private void preLoadTabConfig() {
        ConfigService coreService = CoreManager.getCore(ConfigService.class);
        if (coreService == null) return;

        coreService.queryTabIcons().subscribe(tabIconConfigs -> {
            if (tabIconConfigs != null) {
                ArrayList<String> preLoadUrls = new ArrayList<>(8);
                for (TabIconConfig tab : tabIconConfigs) {
                    if (tab.getIcon() != null) {
                        if (tab.getIcon().getUnPressed() != null) {
                            preLoadUrls.add(tab.getIcon().getUnPressed());
                        }
                        if (tab.getIcon().getPressed() != null) {
                            preLoadUrls.add(tab.getIcon().getPressed());
                        }
                    }
                }
                MLog.info(TAG, "PreLoad tab icons : %s", preLoadUrls.toString());
                DownloadManager.getInstance().startDownload(preLoadUrls, null, "homePageConfig");
            }
        }, e -> {
            MLog.error(TAG, "PreLoad tab err :", e);
        });
    }

    /**
     * Once the permission is granted realInit runs directly; a denial goes through
     * permissionCanceled or permissionNeverShow, which also end in realInit.
     */
    @NeedPermission(permissions = {Manifest.permission.READ_PHONE_STATE})
    private void splashInit() {
        realInit();
    }

    @Override
    public void startActivity(Intent intent) {
        NavigationUtils.fadeStartActivity(this, intent);
    }

    /**
     * Denying the phone-state permission still continues startup, after the privacy queue drains.
     */
    @PermissionCancel
    private void permissionCanceled(PermissionCanceledInfo canceledInfo) {
        PrivacyQueue.INSTANCE.drainTask(() -> {
            realInit();
        });
    }

    @PermissionNeverShow
    private void permissionNeverShow(PermissionNeverShowInfo neverShowInfo) {
        PrivacyQueue.INSTANCE.drainTask(() -> {
            realInit();
        });
    }

    /**
     * Chooses the next screen: an ad if one is valid and none has been shown, otherwise login or
     * main depending on auth state.
     */
    private void realInit() {
        TraceHelper.beginSection("SplashActivity-realInit");
        // When this is not the task's root activity the splash just finishes with no navigation,
        // and the show cache is not loaded.
        if (!isTaskRoot()) {
            finish();
            MLog.info(TAG, "finish init");
            return;
        }
        MLog.info(TAG, "real init");
        if (getIntent() != null) {
            fromSplash = getIntent().getBooleanExtra("EXTRA_FROM_AD", false);
        }
        //从广告页进入或已展示过广告时不再展示广告
        if (!fromSplash && !hasShown) {
            // Fills willShowAdSplash and the ad fields that are read just below.
            judgeSplashAd();
            MLog.info(TAG, "willShowAdSplash = " + willShowAdSplash + "adPath = " + adPath);
            // Both the flag and a non-empty path are needed; otherwise it falls through to the
            // login or main choice.
            if (willShowAdSplash && !FP.empty(adPath)) {
                // Set before navigating so a return to the splash screen skips the ad.
                hasShown = true;
                NavigationUtils.toSplashAdActivity(this, adPath, adLink, adName);
                // The splash stays alive for 1000 ms after the next screen starts, then
                // FinishSelfDelayTask finishes it.
                finishDelay();
            } else {
                //只有自动和手动登录处理，其他状态逻辑不处理
                if (!CoreManager.getAuthCore().isLoginOrAutoLogin()) {
                    MLog.info(TAG, "toLogin");
                    // Marks the account center as not holding a new user and as heading to the
                    // login page before LoginActivity starts.
                    CoreManager.getAccountCenterCore().setNewUserFlag(false);
                    CoreManager.getAccountCenterCore().setToLoginPage(true);

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("back", false);
                    startActivity(intent);
                    finishDelay();
                } else {
                    MLog.info(TAG, "toMain");
                    //没有广告，直接进入主页
                    startMainTask();
                }
            }
        } else {
            MLog.info(TAG, "has show");
            //只有自动和手动登录处理，其他状态逻辑不处理
            if (!CoreManager.getAuthCore().isLoginOrAutoLogin()) {
                CoreManager.getAccountCenterCore().setNewUserFlag(false);
                CoreManager.getAccountCenterCore().setToLoginPage(true);

                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("back", false);
                startActivity(intent);
                finishDelay();
            } else {
                startMainTask();
            }
        }

        // Reached on every path except the early non-root return, after navigation has been
        // started.
        CoreManager.getCore(ShowCacheStore.class).loadCache();
        TraceHelper.endSection();
    }

    private void finishDelay() {
        GarvaToApp.gHandler.postDelayed(getFinishDelayedTask(), 1000);
    }

    /**
     * Credits add extra_credit plus extra_login_type 1; with null or empty strategies only a toast
     * is shown and no fragment starts.
     */
    private void showNextVerifyActivity(String username, String passwordSh1, String credit,
                                        ArrayList<AuthEvent.NextVerify> strategies) {
        if (null != strategies && strategies.size() > 0) {
            MLog.info(this, "showNextVerifyActivity");
            Bundle extras = new Bundle();
            if (!FP.empty(credit)) {
                extras.putString("extra_credit", credit);
                extras.putInt("extra_login_type", 1);
            }
            extras.putSerializable("extra_strategies", strategies);
            extras.putString("extra_username", username);
            extras.putString("extra_password_sha1", passwordSh1);
            startFragmentForResult(VerifyFragment.class, REQUEST_CODE, extras);
        } else {
            //用户无验证方式，给Toast提示
            SingleToastUtil.showToast(this, com.ixnofen.R.string.ua_login_failed_with_empty_verify);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Result code 345271 is taken as a passed verification and leads to main through the
            // stored instance.
            if (resultCode == 345271) {
                SplashActivity activity = mActivity.get();
                // The isNextVerify check makes each pending verification lead to navigation only
                // once.
                if (null != activity && isNextVerify) {
                    isNextVerify = false;
                    NavigationUtils.fadeToMain(activity);
                    activity.finishDelay();
                }
            } else {
                //登录取消了 退到登录
                MLog.info(this, "onCancel NextVerify on SplashActivity, go to login activity");
                // Any other result code for this request goes back to the login page, again only
                // if a verification was pending.
                if (isNextVerify) {
                    isNextVerify = false;
                    CoreManager.getAccountCenterCore().setToLoginPage(true);
                    startActivity(new Intent(this, LoginActivity.class));
                    finishDelay();
                }
            }
        }

        // Called for every request code so fragments and the base class still get their results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the pending finish from the shared app handler so it cannot run after destroy.
     */
    private void removeFinishDelayedTask() {
        if (finishDelayedTask != null) {
            GarvaToApp.gHandler.removeCallbacks(finishDelayedTask);
            finishDelayedTask = null;
        }
    }

    private Runnable getFinishDelayedTask() {
        if (finishDelayedTask == null) {
            finishDelayedTask = new FinishSelfDelayTask();
        }
        return finishDelayedTask;
    }

    /**
     * An ad is chosen only when the JSON parses, idMain > 0, startDate <= now <= endDate and the
     * image file exists; e.g. start 1000, end 5000, now 3000 qualifies, while now 6000 does not.
     */
    private void judgeSplashAd() {
        final String splashInfo = CoreManager.getCore(SplashCore.class).getSplashInfo();
        willShowAdSplash = false;
        // When this log tag is loggable at DEBUG level, ads are always skipped.
        if (Log.isLoggable("YTraceCompat", Log.DEBUG)) {
            willShowAdSplash = false;
            return;
        }
        if (!FP.empty(splashInfo)) {
            try {
                SplashInfo info = JsonParser.parseJsonObject(splashInfo, SplashInfo.class);
                if (info != null && info.idMain > 0) {
                    long now = System.currentTimeMillis();
                    long start_time = info.startDate;
                    long end_time = info.endDate;
                    if (start_time <= now && now <= end_time) {
                        File file = CoreManager.getCore(SplashCore.class).getSplashFile(info.img);
                        if (file != null && file.exists()) {
                            MLog.info("SplashCoreImpl", "need show splash info: %s", info);
                            willShowAdSplash = true;
                            adPath = file.getAbsolutePath();
                            adLink = info.jumpUrl;
                            adName = info.gName;
                        }
                    }
                }
            } catch (Throwable t) {
                MLog.info("SplashCoreImpl", "judgeSplashAd throwable: %s", t);
            }
        }
    }

    /**
     * Sends "0" to the login-success sink; new users are also reported as registrations, and new
     * users or accounts needing edits go to the edit-info page.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        boolean isNewUser = CoreManager.getAuthCore().isLastLoginNewUser();
        CoreManager.getCore(StatisticService.class).getSinkByName("android:LoginSuccess")
                .send("0");

        if (isNewUser) {
            HiidoSDK.instance().reportReg(String.valueOf(CoreManager.getAuthCore().getUserId()), "", "", null);
        }

        if (isNewUser || CoreManager.getAccountCenterCore().needEditInfo()) {
            CoreManager.getAccountCenterCore().setNewUserFlag(false);
            NavigationUtils.toEditInfo(this);
            finishDelay();
        } else {
            reportAutoLoginSuccess();
        }
    }

    /**
     * Only logs the last account and, in debuggable builds, queries a patch for its user ID; with
     * no last account nothing happens.
     */
    private void reportAutoLoginSuccess() {
        AccountInfo lastAccount = CoreManager.getAuthCore().getLastLoginAccount();
        if (lastAccount != null) {
            MLog.info(this, "LastLoginAccountInfo:" + JsonParser.toJson(lastAccount));
            if (BasicConfig.getInstance().isDebuggable()) {
                TinkerManager.getInstance().queryPatchAfterLogin(lastAccount.userId);
            }
        }
    }

    /**
     * Acts only while this activity is on top, so a logout while another screen is shown does not
     * open login from here.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        MLog.info(TAG, "onLogout");
        CoreManager.getAuthCore().setIsNewUser(false);

        if (isActivityOnTop(this)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("back", false);
            startActivity(intent);
            finishDelay();
            CoreManager.getAccountCenterCore().setToLoginPage(true);
        }
    }

    /**
     * Compares the top activity class of the most recent task with this class; a null activity or
     * an empty task list gives false.
     */
    protected boolean isActivityOnTop(Activity aty) {
        if (aty == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) aty.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti.size() > 0) {
            return (rti.get(0).topActivity.getClassName()
                    .equals(aty.getClass().getName()));
        }
        return false;
    }

    private void startMainTask() {
        new StartMainTask().run();
    }

    /**
     * Static, so it holds no instance and reaches the activity only through mActivity.
     */
    private static class StartMainTask implements Runnable {

        @Override
        public void run() {
            if (mActivity == null) {
                return;
            }

            SplashActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // While verification is pending the jump is left to onActivityResult.
            if (!isNextVerify) {
                MLog.info(TAG, "StartMainTask start jump");
                NavigationUtils.fadeToMain(activity);
                activity.finishDelay();
            }
        }
    }

    /**
     * Finishes whichever instance mActivity holds when it runs, which can be newer than the one
     * that posted it.
     */
    private static class FinishSelfDelayTask implements Runnable {

        @Override
        public void run() {
            if (mActivity == null) {
                return;
            }

            SplashActivity activity = mActivity.get();
            if (null != activity) {
                MLog.info(TAG, "Finish splashActivity");
                activity.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreManager.unregisterClient(this);
        // Cancels a pending finish so it cannot run after destroy.
        removeFinishDelayedTask();
        RomUtils.fixLeak(this);
        MLog.info(TAG, "logTime onDestroy %d ", System.currentTimeMillis());
    }

    /**
     * Sets isNextVerify before launching the fragment so StartMainTask cannot jump to main
     * meanwhile; nothing happens unless this activity is on top.
     */
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onNextVerifyByAutoLogin(final String username, final String passwordSh1, final String credit,
                                        final ArrayList<AuthEvent.NextVerify> strategies) {
        MLog.info(this, "receive onNextVerify indicate", "");

        if (isActivityOnTop(this)) {
            isNextVerify = true;
            showNextVerifyActivity(username, passwordSh1, credit, strategies);
        }
    }

    /**
     * False once finishing or destroyed; isDestroyed needs API 17.
     */
    @TargetApi(17)
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        }

        if (isDestroyed()) {
            return false;
        }

        return true;
    }

    public void dismissDialog() {
        if (checkActivityValid() && isResume) {
            getDialogManager().dismissDialog();
        }
    }

    /**
     * One DialogManager per activity, shared by both privacy dialogs, so dismissDialog closes
     * whichever is showing.
     */
    public DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(this);
        }
        return mDialogManager;
    }

    public void startFragmentForResult(Class<? extends Fragment> clz, int requestCode, Bundle bundle) {
        FragmentLauncher.startForResult(this, clz, requestCode, bundle);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Written on every stop, not only the first.
        CommonPref.instance().putBoolean(SplashConfig.splashFirstUse, false);
    }

    /**
     * The clicked link string is ignored; each listener only reports REPORT_DETAIL for its own
     * dialog.
     */
    private YYUrlSpan.LinkUrlClick onPrivacyDialogMsgLinkClickListener = s -> {
        CoreManager.getStatisticCore().reportPrivacyDialogAction(REPORT_DETAIL);
    };

    private YYUrlSpan.LinkUrlClick onDescriptionDialogMsgLinkClickListener = s -> {
        CoreManager.getStatisticCore().reportPrivacyDescAction(REPORT_DETAIL);
    };
}
