/*
 * Base activity that screens extend to share login handling, status views, dialogs, toasts and
 * permission prompts. onCreate registers the instance with CoreManager so its @CoreClientListener
 * methods and client interface callbacks receive auth, follow, friend, voice-channel and seat
 * events, and onDestroy unregisters it. onResume sets the resumed flags, resumes the shared
 * lifecycle clients, checks pending kick-offs, decides between auto-login, logout and the kick-off
 * prompt, and subscribes to follow-with-unblock requests; onPause clears the flags and disposes
 * that subscription. Event handlers usually act only when isActive is true or this activity's
 * class is on top of the task, so background instances stay quiet. Loading, no-data, reload,
 * no-login and network-error states are shown by swapping a fragment tagged STATUS_TAG into the
 * R.id.fragment_status container.
 */
package com.yy.mobile.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.almefen.zhuiyin.R;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.andpermission.Action;
import com.yy.mobile.andpermission.AndPermission;
import com.yy.mobile.andpermission.Rationale;
import com.yy.mobile.andpermission.RequestExecutor;
import com.yy.mobile.andpermission.runtime.PermissionRequest;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.app.LifecycleClientsManager;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.common.IStatusFragment;
import com.yy.mobile.ui.common.LoadingFragment;
import com.yy.mobile.ui.common.NetworkErrorFragment;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.common.ReloadFragment;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.gamevoice.miniyy.StartRoomAnimHelper;
import com.yy.mobile.ui.home.MainActivity;
import com.yy.mobile.ui.login.LoginActivity;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.login.TopActivityDialogManager;
import com.yy.mobile.ui.notify.INotifyClient;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.ui.splash.SplashActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.ActivitySecurityLifeUtils;
import com.yy.mobile.ui.utils.HtmlUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.webview.WebViewKeyBuilder;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.dialog.PermissionHintInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.ui.fragment.VerifyFragment;
import com.yy.udbauth.ui.tools.FragmentLauncher;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.amuse.bean.SeatBcInfo;
import com.garvato.business.auth.AccountApi;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.auth.AuthErrorCodes;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.blackList.IImBlackListClient;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.miniyy.IMiniYYClient;
import com.garvato.business.im.IImFriendClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.UniqueIdGenerator;
import com.garvato.business.im.chat.ImStore;
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction;
import com.garvato.business.im.sdkwrapper.ImProtocol;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.sociaty.vo.GroupMsgNotifyInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;
import com.garvato.common.core.IAppClient;
import com.garvato.common.db.DbManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import tv.athena.util.toast.ToastUtils;

public class BaseActivity extends RxFragmentActivity implements IAuthClient, IConnectivityClient, IDataStatus, INotifyClient {

    /**
     * Dialog id given to showCommonPopupDialog for the kick-off prompt; onLoginSucceed compares
     * the showing dialog id against it so that only a dialog with this id is closed after a
     * successful login.
     */
    public static final int KICK_OFF_DIALOG_ID = 11;
    public static final String TO_LOGIN_AGAIN = "to_login_again";

    public static final String TAG_LOG = "BaseActivity";
    /**
     * Request code for VerifyFragment started from showNextVerifyActivity; onActivityResult
     * matches it to turn a cancelled verification into a login failure.
     */
    private static final int REQUEST_CODE = 1110;
    /**
     * Tag shared by all status fragments in the fragment_status container; each show method
     * replaces the previous one under this tag, and hideStatus and onRestoreInstanceState look it
     * up by the same tag.
     */
    private static final String STATUS_TAG = "STATUS_TAG";
    /**
     * Static, so it holds whatever the last onResume or onPause of any BaseActivity instance
     * wrote, not the state of this instance.
     */
    private static boolean isForeground = false;
    /**
     * Weak references let the listed activities be garbage-collected while still in the list.
     */
    public static final LinkedList<WeakReference<Activity>> stack = new LinkedList();
    protected String autoFinish = "";
    /**
     * Set to this at the start of onCreate; until then getContext returns null and a DialogManager
     * built here would get no context.
     */
    private Context mContext;
    private DialogManager mDialogManager;
    /**
     * Bound to the thread that constructs the activity; onDestroy removes all of its callbacks, so
     * delayed work posted through getHandler, such as restartApp's exit, is dropped once the
     * activity is destroyed.
     */
    private Handler mHandler = new Handler();
    /**
     * True only between onResume and onPause; read by isActive, dismissDialog and isResume().
     */
    private boolean isResume;
    private boolean isForceUpdate = false;
    private Intent mSplashIntent = null;
    /**
     * Handed to LifecycleClientsManager.onResume so lifecycle clients read the context, dialog
     * manager and active state through this activity's live getters rather than through captured
     * values.
     */
    private LifecycleClientsManager.StateContext stateContext = new LifecycleClientsManager.StateContext() {
        @Override
        public Context getContext() {
            return BaseActivity.this.getContext();
        }

        @Override
        public DialogManager getDialogManager() {
            return BaseActivity.this.getDialogManager();
        }

        @Override
        public boolean isActive() {
            return BaseActivity.this.isActive();
        }
    };

    /**
     * Shared OK handler for the code 2002 login-failure dialog and the ban dialog: confirming
     * calls logout(true) on the auth core.
     */
    private DialogManager.OkDialogListener mLoginFailListener = new DialogManager.OkDialogListener() {

        @Override
        public void onOk() {
            CoreManager.getAuthCore().logout(true);
        }

    };
    /**
     * Kick-off reasons compared against uReason in doKickOff; UREASON_MOBILE_KICKOFF has no branch
     * there and falls into the default handling.
     */
    public final static int UREASON_COM_KICKOFF = 10;
    public final static int UREASON_MOBILE_KICKOFF = 11;
    public final static int UREASON_CPW_KICKOFF = 12;
    public final static int UREASON_FJ_KICKOFF = 13;
    /**
     * Click listener handed to the no-login status fragment; a click runs through the click-filter
     * hook and then calls showLoginDialog on this activity.
     */
    private View.OnClickListener loginListener = new LoginClickListener(this);
    /**
     * Set true in onStart and false in onStop, so it tracks whether the activity is between those
     * two calls.
     */
    private boolean mHomeKeyEventRegisterReceiver = false;

    /**
     * Rationale used by requestPermission: it shows one tip dialog built from getHint, and the
     * user's choice resumes the pending request with execute or abandons it with cancel.
     */
    public final class RuntimeRationale implements Rationale<List<String>> {

        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
            List<PermissionHintInfo> permissionHint = getHint(permissions);
            getDialogManager().showPermissionTipDialog(permissionHint, false, new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    executor.cancel();
                }

                @Override
                public void onOk() {
                    executor.execute();
                }
            });
        }
    }

    /**
     * 获取权限对应的提示信息
     */
    private List<PermissionHintInfo> getHint(List<String> permissions) {
        // Hints come out in a fixed order (storage, phone, camera) whatever the order of
        // permissions, and READ plus WRITE external storage yield a single storage hint; for
        // example [CAMERA, WRITE_EXTERNAL_STORAGE] gives storage then camera, and a list with none
        // of these gives an empty list.
        List<PermissionHintInfo> hints = new ArrayList<>();
        if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE") || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            hints.add(new PermissionHintInfo(R.drawable.ic_permission_storage, "储存权限", "当应用发生异常或崩溃情况时，我们将收集并使用排障信息进行实时优化，同时对出现过的图片和音频进行缓存，减少您的流量消耗。"));
        }
        if (permissions.contains("android.permission.READ_PHONE_STATE")) {
            hints.add(new PermissionHintInfo(R.drawable.ic_permission_phone, "手机/电话权限", "我们将收集您的IMEI码用于保障网络安全和运营安全。"));
        }
        if (permissions.contains("android.permission.CAMERA")) {
            hints.add(new PermissionHintInfo(R.drawable.ic_permission_phone, "拍照权限", "需要开启相机权限，才可以使用该功能。"));
        }
        return hints;
    }

    /**
     * Finds this app's process by package name in the running-process list and reports background
     * when its importance is neither FOREGROUND nor VISIBLE or when the keyguard restricts input;
     * returns false when there is no ActivityManager or no process matches.
     */
    private boolean isBackgroundRunning() {
        String processName = getPackageName();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean isBackground = false;
        if (activityManager == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (!appProcess.processName.equalsIgnoreCase(processName)) {
                continue;
            }
            int importance = appProcess.importance;
            boolean notVisible = importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            // A locked screen counts as background even when the process itself is foreground or
            // visible.
            boolean isLocked = keyguardManager.inKeyguardRestrictedInputMode();
            if (notVisible || isLocked) {
                isBackground = true;
            }
            // Only the first process whose name matches the package is examined.
            break;
        }
        return isBackground;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    /**
     * Runs in onCreate before super.onCreate so the theme is in place before the window is built;
     * on API 23 and up it sets the decor view's system UI flags to exactly LIGHT_STATUS_BAR,
     * replacing any other flags set earlier.
     */
    public void initTheme() {
        setTheme(R.style.BaseAppTheme);
        // 浅色状态栏模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Default listeners for the status views return null; subclasses override them to supply click
     * handling, and the values are handed unchanged to status fragments and StatusLayout.
     */
    @Override
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    /**
     * The toast appears only when showToast is set, using the server message or a generic
     * follow-failed text when it is empty; toastOfficial also drops it unless this instance is
     * active.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserFailed(String msg, boolean showToast) {
        if (showToast) {
            toastOfficial(TextUtils.isEmpty(msg) ? "关注失败" : msg);
        }
    }

    /**
     * The uid goes out on the KEY_MOMENT_USER_ATTENTION channel, as it does from the unfollow,
     * friend add/delete and blacklist callbacks here, so observers of that key can refresh follow
     * state.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(Long uid) {
        toastOfficial("关注成功");
        RxUtils.instance().push("KEY_MOMENT_USER_ATTENTION", uid);
    }

    /**
     * False once finishing or, on API 17 and up, once destroyed; isDestroyed exists only from API
     * 17, hence the version check. dismissDialog and the status-view helpers call this first so no
     * fragment transaction or dialog is started on a dead activity.
     */
    @TargetApi(17)
    public boolean checkActivityValid() {
        if (isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called from onResume; chooses between in-memory auto-login, logout, the kick-off prompt or
     * stored-account auto-login from the auth core state and two CommonPref flags.
     */
    public void checkIfNeedReLogin() {
        boolean disconnectButHaveLogined = CoreManager.getAuthCore().isDisconnectButHaveLogined();
        boolean isLogined = CoreManager.getAuthCore().isLogined();
        boolean isStartAutoLogin = CoreManager.getAuthCore().isStartAutoLogin();
        long userId = CoreManager.getAuthCore().getUserId();
        MLog.info(TAG_LOG, "checkIfNeedReLogin isDisconnectButHaveLogined =%s,isLogined:%s,isStartAutoLogin:%s , userId:%s", disconnectButHaveLogined, isLogined, isStartAutoLogin, userId);
        // Session still held by the auth core: auto-login starts only when not logged in and no
        // auto-login is already running, so repeated resumes do not start overlapping attempts.
        if (disconnectButHaveLogined) {
            if (!isLogined && !isStartAutoLogin) {
                CoreManager.getAuthCore().autoLogin();
                MLog.info(TAG_LOG, "checkIfNeedReLogin start autoLogin memory");
            }
        } else {
            long localLastLoginUserId = DbManager.getDb(AccountApi.class).getLastLoginUserId();
            MLog.info(TAG_LOG, "checkIfNeedReLogin lastLoginUserId %s", localLastLoginUserId);
            // No stored last-login uid (0 or negative): only MainActivity logs out; other screens
            // just log their class.
            if (localLastLoginUserId <= 0) {
                if (this instanceof MainActivity) {
                    MLog.info(TAG_LOG, "checkIfNeedReLogin to login");
                    CoreManager.getAuthCore().logout();
                } else {
                    MLog.info(TAG_LOG, "checkIfNeedReLogin currentActivity class:%s", getClass());
                }
            } else {
                MLog.info(TAG_LOG, "checkIfNeedReLogin start autoLogin sp");
                boolean hasbeenkickoff = CommonPref.instance().getBoolean("has_been_kickoff", false);
                boolean logOutBySelf = CommonPref.instance().getBoolean("LAST_LOGOUT_BY_SELF", false);
                MLog.info(TAG_LOG, "autoLogin hasbeenkickoff %s logOutBySelf %s", hasbeenkickoff, logOutBySelf);
                // has_been_kickoff true with LAST_LOGOUT_BY_SELF false shows the kick-off prompt;
                // a self logout suppresses both the prompt and auto-login; with both flags false
                // the stored account is auto-logged in.
                if (hasbeenkickoff || logOutBySelf) {
                    if (hasbeenkickoff) {
                        if (!logOutBySelf) {
                            popupKickoff();
                        } else {
                            MLog.info(TAG_LOG, "checkIfNeedReLogin already logout by self");
                        }
                    }
                } else {
                    CoreManager.getAuthCore().autoLogin();
                }
            }
        }
    }

    /**
     * Returns true when logged in, otherwise opens the login screen and returns false; isLogined
     * delegates to isDisconnectButHaveLogined, the same flag checkIfNeedReLogin treats as a held
     * session.
     */
    public boolean checkLogin() {
        boolean isLogined = isLogined();
        if (!isLogined) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    /**
     * Overload that passes showBind as true to the three-argument form.
     */
    public boolean checkNeedBindPhone(String autoFinish, HiidoStaticEnum.CheckBindPhoneFromType fromType) {
        return checkNeedBindPhone(autoFinish, true, fromType);
    }

    public boolean checkNeedBindPhone(String autoFinish, boolean showBind, HiidoStaticEnum.CheckBindPhoneFromType fromType) {
        return OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(this, autoFinish, showBind, fromType);
    }

    /**
     * Returns the strict network check and toasts str_network_not_capable when it fails.
     */
    public boolean checkNetToast() {
        boolean netWorkValid = isNetworkAvailable();
        if (!netWorkValid) {
            toast(R.string.str_network_not_capable);
        }
        return netWorkValid;
    }

    /**
     * Opposite sense to checkLogin: returns true when not logged in, after putting the no-login
     * status fragment in place instead of opening the login screen.
     */
    protected boolean checkNoLogin() {
        boolean isLogined = isLogined();
        if (!isLogined) {
            showNoLogin();
            return true;
        } else {
            return false;
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void deleteAttentionUserSuccess(Long uid, boolean showToast) {
        if (showToast) {
            toastOfficial("取消关注成功");
        }
        RxUtils.instance().push("KEY_MOMENT_USER_ATTENTION", uid);
    }

    /**
     * Does nothing when the activity is invalid or paused, so a paused activity keeps its dialog.
     */
    public void dismissDialog() {
        if (!checkActivityValid()) {
            return;
        }
        if (isResume) {
            getDialogManager().dismissDialog();
        }

    }

    // 侵入式埋点
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to the statistics SDK before normal dispatch, and the dispatch result is
        // returned unchanged.
        HiidoSDK.instance().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps uReason to a prompt: 0 uses popupFreeze, UREASON_CPW_KICKOFF and any unlisted reason
     * use popupKickoff2, UREASON_FJ_KICKOFF parses JSON in popupKickoff3, and all of these log out
     * at once; UREASON_COM_KICKOFF only shows popupKickoff. The unlisted case also toasts msg.
     * strReason is decoded with the platform default charset.
     */
    public void doKickOff(byte[] strReason, int uReason) {
        // 封号弹窗，并登出
        String msg = new String(strReason);
        if (uReason == 0) {
            popupFreeze(msg);
            CoreManager.getAuthCore().logout();
            // 被踢,弹窗
        } else if (uReason == UREASON_CPW_KICKOFF) {
            popupKickoff2(msg);
            CoreManager.getAuthCore().logout();
        } else if (uReason == UREASON_COM_KICKOFF) {
            // 收到这个通知，拉起弹窗，用户操作选择登入登出
            popupKickoff();
        } else if (uReason == UREASON_FJ_KICKOFF) {
            popupKickoff3(msg);
            CoreManager.getAuthCore().logout();
        } else {  // 其它任何状态下，均展示后踢出登出操作。
            popupKickoff2(msg);
            CoreManager.getAuthCore().logout();
            ToastUtils.show2(msg);
        }
    }

    /**
     * 格式化10频道链接
     */
    private String formatChannelTen(String notemessage) {
        // Wraps each match of the str_10_channel text in an anchor with the channel:10 scheme so
        // an HTML dialog shows it as a link; replaceAll treats the resource text as a regular
        // expression pattern.
        String channelTenStr = getString(R.string.str_10_channel);
        String channelTenStrLink = "<a href=\"channel:10\">" + channelTenStr + "</a>";
        return notemessage.replaceAll(channelTenStr, channelTenStrLink);
    }

    /**
     * 格式化安全中心
     */
    private String formatSafeCenter(String notemessage) {
        // Same pattern as formatChannelTen for the str_safe_center text, with the anchor pointing
        // to the account security page.
        String safeCenterStr = getString(R.string.str_safe_center);
        String safeCenterStrLink = "<a href=\"https://account.example/security/index.do\">" + safeCenterStr + "</a>";
        return notemessage.replaceAll(safeCenterStr, safeCenterStrLink);
    }


    /**
     * The class argument only fixes T for the caller; the result is an unchecked cast, so a
     * fragment of another type fails with ClassCastException where the caller uses it, and null
     * comes back when nothing matches. findFragmentByTag works the same way.
     */
    public <T> T findFragmentById(int resId, Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentById(resId);
    }

    public <T> T findFragmentByTag(final String tag, Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Creates a manager on first use when none exists; onCreate assigns a new one unconditionally,
     * so a manager created here before onCreate is replaced.
     */
    public DialogManager getDialogManager() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager(mContext);
        }
        return mDialogManager;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public View.OnClickListener getLoginListener() {
        return loginListener;
    }

    public IAuthCore.LoginState getLoginState() {
        return CoreManager.getAuthCore().getLoginState();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    /**
     * A null varargs array is ignored, but a null element inside it throws NullPointerException;
     * invisibleView, visibleView and setViewOnClickListeners behave the same way.
     */
    public void goneView(View... views) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideIME() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            this.hideIME(currentFocus);
        }
    }

    /**
     * commitAllowingStateLoss lets the removal run after onSaveInstanceState without throwing, at
     * the cost that it may be lost if the state is restored.
     */
    @Override
    public void hideStatus() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void invisibleView(View... views) {
        if (views != null) {
            for (View view : views) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Gate for UI reactions to core events: true only between onResume and onPause and while not
     * finishing.
     */
    protected boolean isActive() {
        return isResume && !isFinishing();
    }

    /**
     * Compares the top activity of the most recent task with the given activity by class name, so
     * any instance of the same class on top counts; null gives false.
     */
    public boolean isActivityOnTop(Activity activity) {
        if (activity == null) {
            return false;
        }
        boolean isOnTop = false;
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(1);
        if (rti.size() > 0
                && rti.get(0).topActivity.getClassName().equals(
                activity.getClass().getName())) {
            isOnTop = true;
        }
        return isOnTop;
    }

    /**
     * Delegates to isDisconnectButHaveLogined rather than isLogined on the auth core.
     */
    public boolean isLogined() {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(this);
    }

    public boolean isResume() {
        return isResume;
    }

    /**
     * Same top-task check as isActivityOnTop but against a class name string; onLoginFail uses it
     * to detect SplashActivity.
     */
    protected boolean isTargetActivity(String targetActivityName) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        return rti.size() > 0
                && rti.get(0).topActivity.getClassName().equals(
                targetActivityName);
    }

    /**
     * Asks whether to unblock and follow uid. OK removes uid from the blacklist and, on the main
     * thread after success, updates ImStore and follows the user; binding to DESTROY drops the
     * request if the activity dies first. The dialog closes as soon as the request is sent, not
     * when it completes.
     */
    public void needRemoveBlackListAndAttention(long uid) {
        getDialogManager().setCanceledOnClickOutside(false);
        getDialogManager().showOkCancelDialog("你已拉黑了ta，是否解除拉黑并关注ta", "确定", "取消", new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @SuppressLint("CheckResult")
            @Override
            public void onOk() {
                //解除拉黑
                int seq = (int) UniqueIdGenerator.getInstance().nextId();
                List<Long> list = new ArrayList<>();
                list.add(Long.valueOf(uid));
                ImProtocol.ProcessorHolder.getInstance().removeFromBlacklist(seq, list)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            ImStore.instance.dispatch(new RemoveUsersFromBlackListAction(result));
                            CoreManager.getCore(IAttentionService.class).followUser(uid);
                        }, e -> MLog.warn(this, "removeOutBlackList onError " + e));

                getDialogManager().dismissDialog();
            }
        });
    }

    /**
     * For the verification request, any result code other than 345271 is sent to IAuthClient
     * listeners as a login failure with code 1006; super still runs for every request so fragments
     * receive their results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode != 345271) {
                CoreManager.notifyClients(IAuthClient.class, "onLoginFail", new CoreError(CoreError.Domain.Auth, 1006, "取消验证"), null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onAddFriendNotify(long uid, int errCode, ImFriendInfo myFriendInfo) {
        RxUtils.instance().push("KEY_MOMENT_USER_ATTENTION", uid);
    }

    /**
     * Exceptions (not Errors) from the default back handling are logged and swallowed instead of
     * crashing the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            MLog.error(this, e);
        }
    }

    /**
     * Only when GarvaToApp.getLastResumeActivity() equals this instance's class does it navigate
     * to the call page, passing uid, call id and temporary top sid in the deep link; other
     * instances ignore the event.
     */
    @CoreClientListener(coreClientClass = IAppClient.class)
    public void onCallIncoming(final CallInviteInfo callInviteInfo) {
        if (getClass().equals(GarvaToApp.getLastResumeActivity())) {
            String target = String.format("yygamevoice://GVJump/Jump/link/friend_match?uid=%s&callId=%s&sid=%s", callInviteInfo.uid, callInviteInfo.id, callInviteInfo.tmpTopSid);
            NavigationUtils.navTo(this, target);
            MLog.info(TAG_LOG, "onCallIncoming %s nav to CallIncomingActivity", getClass().getName());
        }
    }

    /**
     * Prompts for the sub-channel password only on the top activity, and only when the current
     * top channel id equals topSid. Cancel clears the password-submitted flag, OK sets it.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeSubWithoutPwd(final long topSid, final long subSid) {
        if (!isActivityOnTop(this)) {
            return;
        }
        MLog.info(TAG_LOG, "onChangeSubWithoutPwd %d, %d", topSid, subSid);
        long currentTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if (currentTopSid == topSid) {
            getDialogManager().showInputPasswordDialog(new DialogManager.OnInputPasswordClickListener() {
                @Override
                public void onCancel() {
                    CoreManager.getGameVoiceSupport().setPasswordSubmitted(false);
                }

                @Override
                public void onOk(String pwd) {
                    // The flag is set before changeSubChannel; onJoinChannel reads it to dismiss
                    // the dialog and reset it.
                    CoreManager.getGameVoiceSupport().setPasswordSubmitted(true);
                    CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, true, pwd);
                }
            }, CoreManager.getGameVoiceSupport().isPasswordSubmitted());
        }
    }

    /**
     * mContext and the theme are set before super.onCreate so the window is built with
     * BaseAppTheme; registerAnnotatedClient makes this instance a receiver of core client
     * callbacks until onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        initTheme();
        super.onCreate(savedInstanceState);
        mDialogManager = new DialogManager(mContext);
        CoreManager.registerAnnotatedClient(this);
        Router.getInstance().inject(this);
        MLog.verbose(this, "activity oncreate");
    }

    @CoreClientListener(coreClientClass = IImFriendClient.class)
    public void onDeleteFriendNotify(boolean success, long uid, CoreError coreError) {
        RxUtils.instance().push("KEY_MOMENT_USER_ATTENTION", uid);
    }

    /**
     * After super.onDestroy it drops pending Handler messages, dismisses the shared manager's
     * dialog and unregisters from CoreManager so the destroyed instance is no longer held as a
     * client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RomUtils.fixLeak(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mDialogManager != null) {
            mDialogManager.dismissDialog();
        }
        CoreManager.unregisterClient(this);
        MLog.verbose(this, "haoyu, activity onDestroy");
    }

    /**
     * Ignored when info is null, when the activity is not active, or when the logged-in user (uid
     * above 0) sent the message; the team and channel types produce at most a log line.
     */
    @Override
    public void onGroupMsgNotify(GroupMsgNotifyInfo info) {
        if (info == null || !isActive()) {
            return;
        }
        MLog.info(this, "onGroupMsgNotify info: %s", info);
        long auid = CoreManager.getAuthCore().getUserId();
        if (auid > 0 && info.uid == auid) {
            MLog.info(this, "onGroupMsgNotify info is send by me, don't show dialog.");
            return;
        }
        if ("team".equals(info.gmType)) {

        } else if ("channel".equals(info.gmType)) {
            MLog.info(this, "onGroupMsgNotify TYPE_CHANNEL");
        }
    }

    /**
     * Joining after a password was submitted closes the password dialog and resets the flag, so
     * the next prompt starts from false.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        if (CoreManager.getGameVoiceSupport().isPasswordSubmitted()) {
            getDialogManager().dismissDialog();
            CoreManager.getGameVoiceSupport().setPasswordSubmitted(false);
        }
    }

    /**
     * The KICKOFF broadcast is sent by every instance that receives this call; only an active
     * instance acknowledges the kick-off to the auth core, hides the keyboard and runs doKickOff,
     * so paused screens only broadcast.
     */
    @Override
    public void onKickOff(byte[] strReason, final int uReason) {
        MLog.info(TAG_LOG, "onKickOff strReason=" + new String(strReason) + ", uReason=" + uReason);
        sendBroadcast(new Intent("com.duowan.mobile.momo.action.KICKOFF_FROM_WAKUANG"));
        if (isActive()) {
            CoreManager.getAuthCore().responseKickoff();
            // 被踢时先收起键盘
            ImeUtil.hideIME(this);
            doKickOff(strReason, uReason);
        }

    }

    /**
     * Handled only on the top activity unless the third-party login type is JIGUANG; in that case
     * the dialog manager comes from TopActivityDialogManager, so the current top screen shows it
     * whichever instance runs this. The final text becomes an OK dialog when
     * DialogManager.isHtmlAlertDialog accepts it, otherwise a toast.
     */
    @Override
    public void onLoginFail(CoreError coreError, IAuthCore.ThirdType type) {
        if (!isActivityOnTop(this) && !IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
            MLog.info(TAG_LOG, "not on top");
            return;
        }
        DialogManager dialogManager;
        if (IAuthCore.ThirdType.JIGUANG.equals(CoreManager.getAuthCore().getThirdPartyLoginType())) {
            dialogManager = TopActivityDialogManager.INSTANCE.getCurrentTopDialogManager();
        } else {
            dialogManager = getDialogManager();
        }
        MLog.info(TAG_LOG, "onLoginFail");
        String errorTipsStr = "";
        if (coreError.code == 1000) {
            errorTipsStr = "";
        } else {
            int reason = coreError.code;
            switch (reason) {
                case 1002:
                    errorTipsStr = getString(R.string.login_fail_toast2);
                    break;
                case 1005:
                    errorTipsStr = coreError.message;
                    // On the splash screen, setJumpToLogin(true) is set and a LoginActivity intent
                    // is stored; code 2001 does the same.
                    if (isTargetActivity(SplashActivity.class.getName())) {
                        MLog.info(TAG_LOG, "onLoginFail on SplashActivity, go to login activity");
                        CoreManager.getAccountCenterCore().setJumpToLogin(true);
                        mSplashIntent = new Intent(this, LoginActivity.class);
                    }
                    // Code 1005 with extCode 1000057: when HtmlUtils returns a non-empty URL from
                    // the message, that URL opens in the /GVJump/Jump/jsweb page with a forced
                    // back button and the method returns early, so no toast or dialog follows.
                    if (1000057 == coreError.extCode && !TextUtils.isEmpty(errorTipsStr)) {
                        String htmlUrl = HtmlUtils.INSTANCE.getHtmlUrl(errorTipsStr, 0);
                        if (!TextUtils.isEmpty(htmlUrl)) {
                            ARouter.getInstance().build("/GVJump/Jump/jsweb")
                                    .with(WebViewKeyBuilder.with().setWebUrl(htmlUrl).setForceShowBackBtn(true).build())
                                    .navigation();
                            return;
                        }
                    }
                    break;
                case 2000:
                    errorTipsStr = getString(R.string.login_fail_toast4);
                    break;
                // For 2001 the text depends on the third-party type: SINA, QQ, or any other type.
                case 2001:
                    if (IAuthCore.ThirdType.SINA.equals(type)) {
                        errorTipsStr = getString(R.string.login_fail_toast6);
                    } else if (IAuthCore.ThirdType.QQ.equals(type)) {
                        errorTipsStr = getString(R.string.login_fail_toast7);
                    } else {
                        errorTipsStr = getString(R.string.login_fail_toast8);
                    }
                    if (isTargetActivity(SplashActivity.class.getName())) {
                        MLog.info(TAG_LOG, "onLoginFail on SplashActivity, go to login activity");
                        CoreManager.getAccountCenterCore().setJumpToLogin(true);
                        mSplashIntent = new Intent(this, LoginActivity.class);
                    }
                    break;
                // 2002 shows its own OK dialog with the channel-10 link, whose OK logs out through
                // mLoginFailListener, then clears the text before the shared display step.
                case 2002:
                    errorTipsStr = formatChannelTen(getString(R.string.login_fail_toast5));
                    dialogManager.showOkDialog(errorTipsStr, true, mLoginFailListener, true, "");
                    errorTipsStr = "";
                    break;
                case 2102:
                    errorTipsStr = getString(R.string.login_fail_toast9);
                    break;
                case 2103:
                case 2104:
                    errorTipsStr = getString(R.string.login_fail_toast10);
                    break;
                case 2105:
                    errorTipsStr = getString(R.string.login_fail_toast11);
                    break;
                case 2106:
                    errorTipsStr = getString(R.string.login_fail_toast12);
                    break;
                case 2107:
                    errorTipsStr = getString(R.string.login_fail_toast13);
                    break;
                // 2123 hands the raw message to popupBan, which parses it and shows its own
                // dialog.
                case 2123:
                    popupBan(coreError.message);
                    errorTipsStr = "";
                    break;
                case 2112:
                    errorTipsStr = getString(R.string.login_fail_toast14);
                    break;
                // Unlisted codes use AuthErrorCodes' message when it has one, otherwise
                // login_fail_toast1, and both append the numeric code; for example code 9999 with
                // no mapped message gives login_fail_toast1 followed by ，错误码：9999.
                default:
                    String errorMsg = AuthErrorCodes.getErrorMessage(coreError.code);
                    if (StringUtils.isNullOrEmpty(errorMsg)) {
                        errorTipsStr = getString(R.string.login_fail_toast1) + "，错误码：" + coreError.code;
                    } else {
                        errorTipsStr = "登录失败：" + errorMsg + "，错误码：" + coreError.code;
                    }
                    break;
            }
        }
        if (DialogManager.isHtmlAlertDialog(errorTipsStr)) {
            dialogManager.showOkDialog(errorTipsStr, true, null, true, "");
        } else {
            toast(errorTipsStr);
        }
        MLog.info(this, "onLoginFail code=" + coreError.code + ",msg = " + errorTipsStr);
    }

    /**
     * Dismisses the shared manager's dialog only when it is showing with id KICK_OFF_DIALOG_ID,
     * leaving any other dialog open.
     */
    @Override
    public void onLoginSucceed(long uid) {
        DialogManager dialogManager = getDialogManager();
        if (dialogManager.isDialogShowing() && dialogManager.getShowingDialogId() == KICK_OFF_DIALOG_ID) {
            dialogManager.dismissDialog();
        }
    }

    /**
     * Clears the new-user mark, then opens the login screen unless LoginActivity is already the
     * visible activity, so no second login screen is stacked on top.
     */
    @Override
    public void onLogout() {
        CoreManager.getAuthCore().setIsNewUser(false);
        if (GarvaToApp.getCurrentVisibleActivity() instanceof LoginActivity) {
            return;
        }
        NavigationUtils.toLogin(this, false, false);
    }

    @CoreClientListener(coreClientClass = IImBlackListClient.class)
    public void onMoveBuddyToBackListNotify(long uid, int errorCode) {
        RxUtils.instance().push("KEY_MOMENT_USER_ATTENTION", uid);
    }

    /**
     * Only the top activity shows the prompt; OK opens the floating-window permission settings
     * through GameVoicePermission.navigateTo, and declining does nothing.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onNewCallShow(@NonNull CallInviteInfo callInfo) {
        if (isActivityOnTop(this)) {
            getDialogManager().showHighLightOkWithTitle("来电提醒"
                    , "您刚刚有新的来电提醒，需要打开悬浮窗权限才能正常接听。是否打开?"
                    , "去打开", "不打开", false, new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    //到手机设置悬浮窗权限处
                                    GameVoicePermission.navigateTo(getContext(),
                                            new GameVoicePermission.SettingItem(1));
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
        }
    }

    /**
     * With a non-empty strategy list it starts VerifyFragment for REQUEST_CODE with username,
     * password hash and strategies, adding the credit and login type 1 when FP.empty(credit) is
     * false; a null or empty list only toasts ua_login_failed_with_empty_verify. The outcome
     * returns through onActivityResult.
     */
    private void showNextVerifyActivity(String username, String password,
                                        String credit, ArrayList<AuthEvent.NextVerify> nextVerify) {
        if (nextVerify != null && nextVerify.size() > 0) {
            MLog.info(this, "showNextVerifyActivity");
            Bundle args = new Bundle();
            if (!FP.empty(credit)) {
                args.putString("extra_credit", credit);
                args.putInt("extra_login_type", 1);
            }
            args.putSerializable("extra_strategies", nextVerify);
            args.putString("extra_username", username);
            args.putString("extra_password_sha1", password);
            startFragmentForResult(VerifyFragment.class, REQUEST_CODE, args);
            return;
        }
        toast(com.ixnofen.R.string.ua_login_failed_with_empty_verify);
    }

    /**
     * Only the top activity opens verification; validCode is passed on as the credit.
     */
    @Override
    public void onNextVerify(String username, String password,
                             String validCode, ArrayList<AuthEvent.NextVerify> nextVerify) {
        MLog.info(this, "receive onNextVerify indicate", "");
        if (isActivityOnTop(this)) {
            showNextVerifyActivity(username, password, validCode, nextVerify);
        }
    }

    /**
     * Verification requests raised by auto-login are only logged here.
     */
    @Override
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onNextVerifyByAutoLogin(String username, String password, String validCode, ArrayList<AuthEvent.NextVerify> nextVerify) {
        MLog.info(this, "receive onNextVerifyByAutoLogin indicate", "");
    }

    @Override
    public void onNotify(NotifyInfo obj) throws Exception {
        if (obj.type == 1 && obj.skiptype == 8) {
            boolean result = isResume;
        }
    }

    /**
     * Mirror of onResume: clears isForeground and isResume, reports the pause, notifies lifecycle
     * clients and disposes the follow-with-unblock subscription so a paused screen shows no
     * unblock dialog; onResume subscribes again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        isResume = false;
        StatisticReport statisticReport = CoreFactory.getCore(StatisticReport.class);
        statisticReport.reportPause(this);
        LifecycleClientsManager.getInstance().onPause();
        MLog.debug(this, "onPause");
        if (mFollowDispose != null) {
            mFollowDispose.dispose();
        }
    }

    @CoreClientListener(coreClientClass = IMiniYYClient.class)
    public void onRemovePreTransitionView() {
        MLog.debug(this, "onRemovePreTransitionView");
        StartRoomAnimHelper.removeTransitionView(this);
    }

    /**
     * When restoring from saved state, a status fragment found under STATUS_TAG gets
     * getLoadListener attached again if it implements IStatusFragment.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MLog.debug("onSave", TAG_LOG + " -- onRestoreInstanceState", "");
        if (savedInstanceState != null) { // 恢复子fragment状态
            // 恢复通知组件
            Fragment statusFragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
            if (statusFragment != null) { // 说明非首次
                if (statusFragment instanceof IStatusFragment) {
                    ((IStatusFragment) statusFragment).setListener(getLoadListener());
                }
            }
        }

    }

    /**
     * A Throwable from super.onResume is logged and handed to ActivitySecurityLifeUtils instead of
     * crashing. Then, in order: lifecycle clients resume, the resumed flags are set so isActive is
     * already true for what follows, pending kick-offs are checked, the resume is reported with
     * the user id, re-login is decided, and the follow-with-unblock stream is subscribed.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Throwable e) {
            MLog.error(this, "super.onResume()", e);
            ActivitySecurityLifeUtils.INSTANCE.fixResumeSuperNotCalledException(this);
        }
        LifecycleClientsManager.getInstance().onResume(stateContext);
        isForeground = true;
        isResume = true;
        IAuthCore core = CoreManager.getAuthCore();
        if (core != null) {
            core.checkNotifyKickoff();
        } else {
            MLog.error(TAG_LOG, "core is null");
        }
        try {
            StatisticReport statisticReport = CoreFactory.getCore(StatisticReport.class);
            IAuthCore authCore = CoreFactory.getCore(IAuthCore.class);
            statisticReport.reportResume(authCore.getUserId(), this);
        } catch (Throwable th) {
            MLog.error(this, "[ayumi] onResume", th);
        }

        checkIfNeedReLogin();
        // Each uid emitted opens the unblock-and-follow dialog; errors go to RxUtils.errorConsumer
        // with the given label.
        mFollowDispose = CoreManager.getCore(IAttentionService.class).observeAddAttentionWithCancelBlack()
                .subscribe(uid -> {
                    needRemoveBlackListAndAttention(uid);
                }, RxUtils.errorConsumer("addAttentionUserWithCancelBlackList error"));
    }

    /**
     * Any Throwable from super.onStart is logged rather than thrown.
     */
    @Override
    protected void onStart() {
        try {
            super.onStart();
            if (!mHomeKeyEventRegisterReceiver) {
                mHomeKeyEventRegisterReceiver = true;
            }

        } catch (Throwable e) {
            MLog.error(this, "mHomeKeyEventReceiver is registerReceiver e = " + e);
        }
    }

    /**
     * Any Throwable from super.onStop is logged rather than thrown.
     */
    @Override
    protected void onStop() {
        try {
            super.onStop();
            if (mHomeKeyEventRegisterReceiver) {
                mHomeKeyEventRegisterReceiver = false;
            }
        } catch (Throwable e) {
            MLog.error(this, "mHomeKeyEventReceiver is unregisterReceiver e = " + e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isForceUpdate) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Takes erromsg.content from the JSON message; on bad JSON or a missing field it falls back to
     * the raw message, and to a fixed ban text when that is empty. For example
     * {"erromsg":{"content":"X"}} shows X.
     */
    private void popupBan(String msg) {
        MLog.info(this, "popupBan content=" + msg);
        String realMsg;
        try {
            JSONObject jo = new JSONObject(msg);
            JSONObject jErrMsgObj = jo.getJSONObject("erromsg");
            realMsg = jErrMsgObj.getString("content");
        } catch (Exception e) {
            MLog.error(this, e);
            realMsg = msg;
        }
        if (StringUtils.isEmpty(realMsg)) {
            realMsg = "你的账号已被封禁,请联系客服或登录安全中心了解被封禁的原因";
        }
        // A separate DialogManager keeps this dialog apart from the shared one, so dismissDialog
        // calls on the shared manager do not close it; OK logs out through mLoginFailListener.
        new DialogManager(mContext, false, false).showOkDialog(realMsg, false, mLoginFailListener, true, "");
    }

    /**
     * OK opens the login screen with toLogin(context, true, true); doKickOff logs out right after
     * showing this.
     */
    private void popupKickoff2(String msg) {
        getDialogManager().showOkDialog(msg, false, new DialogManager.OkDialogListener() {
            @Override
            public void onOk() {
                NavigationUtils.toLogin(getContext(), true, true);
            }
        }, true, "");
    }

    /**
     * 解析被封禁信息json
     */
    private void popupKickoff3(String msg) {
        // All four keys ban, unban, reason and comment must be present, and ban is read but not
        // shown; reason and unban fill the two brackets of the fixed sentence and comment follows
        // a <p/>. Bad JSON or a missing key falls back to the raw text, and an empty result to a
        // fixed ban text.
        MLog.info(this, "xiaoming jinfeng uReason=13 popupKickoff3 content=" + msg);
        String realMsg;
        try {
            JSONObject jo = new JSONObject(msg);
            String ban = jo.getString("ban");
            String unban = jo.getString("unban");
            String reason = jo.getString("reason");
            String comment = jo.getString("comment");

            realMsg = "您因[ " + reason + " ]" + "被系统暂时禁封，请于[ " + unban + " ]之后再尝试登陆YY。<p/>" + comment;
        } catch (Exception e) {
            MLog.error(this, e);
            realMsg = msg;
        }
        if (StringUtils.isEmpty(realMsg)) {
            realMsg = "你的账号已被封禁,请联系客服或登录安全中心了解被封禁的原因";
        }
        new DialogManager(mContext, false, false).showOkDialog(realMsg, false, null, true, "");
    }

    /**
     * An empty msg is replaced by a fixed text; the dialog has no OK listener, and doKickOff logs
     * out right after.
     */
    public void popupFreeze(String msg) {
        if (StringUtils.isEmpty(msg)) {
            msg = "你的账号由于多次输错验证码，已被封禁";
        }
        getDialogManager().showOkDialog(msg, false, null, true, "");
    }

    /**
     * 被踢出后的弹窗
     */
    @SuppressLint("CheckResult")
    public void popupKickoff() {
        // With no user id the prompt shows at once; otherwise the parent-mode state is read on the
        // main thread and the prompt shows only when getState() is false.
        if (CoreManager.getAuthCore().getUserId() <= 0) {
            MLog.info(TAG_LOG, "popKickOffDialog uid = 0");
            showPopKickOffDialog();
        } else {
            CoreManager.getCore(SecurityCore.class).getParentModeObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(parentModeModel -> {
                        if (!parentModeModel.getState()) {
                            showPopKickOffDialog();
                        }
                    }, RxUtils.errorConsumer("getParentMode"));
        }
    }

    /**
     * Kept in a field so showPopKickOffDialog can refuse a second prompt while this one is still
     * showing.
     */
    DialogManager popKickOffDialog = null;

    /**
     * 被踢出后的提示框
     */
    private void showPopKickOffDialog() {
        // Returns early while a previous kick-off prompt is still on screen, so repeated kick-off
        // events show one dialog.
        if (popKickOffDialog != null && popKickOffDialog.isDialogShowing()) {
            MLog.info(TAG_LOG, "popKickOffDialog is already show");
            return;
        }
        //重新登录
        ButtonItem reloginBtn = new ButtonItem(getString(R.string.str_relogin), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // has_been_kickoff is cleared before reLogin so checkIfNeedReLogin on later
                // resumes auto-logs in instead of prompting again.
                CommonPref.instance().putBoolean("has_been_kickoff", false);
                CoreManager.getAuthCore().reLogin(CoreManager.getAuthCore().getLastLoginAccount());
            }
        });
        //退出app
        ButtonItem quitAppBtn = new ButtonItem(getString(R.string.str_quit_yy), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                CoreManager.getAuthCore().logout(true);
            }
        });
        List<ButtonItem> itemList = new ArrayList<>();
        itemList.add(reloginBtn);
        itemList.add(quitAppBtn);
        MLog.debug(this, "zs--MLog.debug--onTerminate()");
        String content = getString(R.string.str_kickoff_tip);
        popKickOffDialog = new DialogManager(this);
        // Neither the back key nor an outside touch closes the prompt, so the user has to pick one
        // of the two buttons.
        popKickOffDialog.setCanceledOnClickBackKey(false);
        popKickOffDialog.setCanceledOnClickOutside(false);
        popKickOffDialog.showCommonPopupDialog(KICK_OFF_DIALOG_ID, content, itemList, null);
    }

    /**
     * Hiding calls dismissDialog on the shared manager, which acts on whatever dialog it is
     * showing.
     */
    public void progressDialogVisibility(boolean visibility, String msg, boolean cancelable) {
        if (visibility) {
            getDialogManager().showProgressDialog(this, msg, cancelable);
        } else {
            getDialogManager().dismissDialog();
        }
    }

    /**
     * 发起 权限的申请
     */
    public PermissionRequest requestPermission(String... permissions) {
        // Sets the rationale dialog and a denial handler on the PermissionRequest that is returned
        // to the caller.
        return AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onDenied(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> permissions) {
                        // Only permissions denied for good, where the system will no longer
                        // prompt, lead to the settings dialog; other denials show nothing here.
                        if (AndPermission.hasAlwaysDeniedPermission(BaseActivity.this, permissions)) {
                            String message = getString(R.string.str_unknow_permission_fail);

                            // Any storage permission in the denied list switches the text to
                            // str_sd_manager_fail.
                            if (permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE") || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                                message = getString(R.string.str_sd_manager_fail);
                            }
                            // The dialog is made non-cancelable before showing, so the user must
                            // pick settings or cancel.
                            getDialogManager().getDialog().setCanceledOnTouchOutside(false);
                            getDialogManager().getDialog().setCancelable(false);
                            getDialogManager().showOkCancelDialog(message, getString(R.string.str_setting), getString(R.string.btn_cancel), new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onCancel() {
                                    getDialogManager().dismissDialog();
                                }

                                @Override
                                public void onOk() {
                                    // 跳转到应用详情，方便用户设置权限
                                    NavigationUtils.startAppSettings(getContext());
                                }
                            });
                        }

                    }
                });
    }

    /**
     * Toasts message when non-empty plus an exiting notice, then after 300 ms calls exit on the
     * app object and ends the process with status 0; the delay runs on mHandler, so destroying
     * this activity within those 300 ms drops the exit.
     */
    public void restartApp(String message) {
        if (!TextUtils.isEmpty(message)) {
            toastOfficial(message);
        }
        SingleToastUtil.showToast("正在退出App");
        getHandler().postDelayed(() -> {
            GarvaToApp.gContext.exit();
            MLog.info(TAG_LOG, "write in log: going to clean up restart process");
            Runtime.getRuntime().exit(0);
        }, 300);
    }

    protected boolean shouldConfigStatusBar() {
        return false;
    }

    /**
     * After the layout is set, a subclass whose ignoreStatusBar returns true gets
     * FLAG_TRANSLUCENT_STATUS on its window.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        shouldConfigStatusBar();
        if (ignoreStatusBar()) {
            setTranslucentStatus();
        }
    }

    protected boolean ignoreStatusBar() {
        return false;
    }

    protected void setTranslucentStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected boolean isBackToMainAfterChangeAccount() {
        return true;
    }

    public void setViewOnClickListeners(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * A null target falls back to the focused view, and with neither nothing happens; SHOW_FORCED
     * keeps the keyboard shown until it is hidden explicitly.
     */
    public void showIME(View target) {
        if (target == null) {
            target = getCurrentFocus();
            if (target == null) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void showLoading() {
        showLoading(0, 0);
    }

    /**
     * Opens the login screen through NavigationUtils.toLogin(context, false, false), the same call
     * onLogout makes.
     */
    public void showLoginDialog() {
        showLoginDialogWithText("语音、文字、收藏，登录更精彩");
    }

    public void showLoginDialogWithText(String text) {
        NavigationUtils.toLogin(getContext(), false, false);
    }


    /**
     * Needs a view with id fragment_status in the current layout; without it the call only logs.
     * The network-error fragment replaces any earlier status fragment and gets getLoadListener as
     * its listener.
     */
    @Override
    public void showNetworkErr() {
        if (!checkActivityValid()) {
            return;
        }
        View lay = findViewById(R.id.fragment_status);
        if (lay == null || lay.getId() == 0) {
            MLog.error(this, "haoyu, had not set layout id ");
            return;
        }
        AbsStatusFragment statusFragment = NetworkErrorFragment.newInstance();
        statusFragment.setListener(getLoadListener());
        getSupportFragmentManager().beginTransaction().replace(lay.getId(), statusFragment, STATUS_TAG).commitAllowingStateLoss();
    }

    @Override
    public void showNoData() {
        showNoData(0, 0);
    }

    @Override
    public void showNoLogin() {
        MLog.info(this, "current Login State = " + isLogined());
        showNoLogin(com.ixnofen.R.drawable.icon_neirongkong, R.string.click_login);
    }

    /**
     * Needs a loading_more view whose parent is a StatusLayout; the error shows there instead of
     * in the fragment container, with getLoadMoreListener as its handler. A parent of any other
     * type throws ClassCastException.
     */
    @Override
    public void showPageError(int errRes) {
        if (!checkActivityValid()) {
            return;
        }
        View loadMore = findViewById(R.id.loading_more);
        if (loadMore == null) {
            MLog.error(this, "haoyu, showReload more is NULL");
            return;
        }
        ((StatusLayout) loadMore.getParent()).showErrorPage(errRes, getLoadMoreListener());
    }

    /**
     * Same lookup and parent cast as showPageError, switching the StatusLayout to its load-more
     * state.
     */
    @Override
    public void showPageLoading() {
        if (!checkActivityValid()) {
            return;
        }
        View loadMore = findViewById(R.id.loading_more);
        if (loadMore == null) {
            MLog.error(this, "haoyu, showReload more is NULL");
            return;
        }
        ((StatusLayout) loadMore.getParent()).showLoadMore();
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    /**
     * showNextVerifyActivity calls this with REQUEST_CODE, which onActivityResult matches.
     */
    public void startFragmentForResult(Class<? extends Fragment> fragmentCls, int requestCode, Bundle args) {
        FragmentLauncher.startForResult(this, fragmentCls, requestCode, args);
    }

    /**
     * Static description of a Toast.show call, built once when the class loads in the static
     * block; toastOfficial pairs it with each toast to build the join point passed to
     * showToastAdvice.
     */
    private static final JoinPoint.StaticPart showJoinPoint;

    static {
        Factory joinPointInit = new Factory("BaseActivity.java", BaseActivity.class);
        showJoinPoint = joinPointInit.makeSJP("method-call",
                joinPointInit.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"),
                1372);
    }

    /**
     * The join point's target is cast to android.widget.Toast; only on Android 7.1 (N_MR1) is it
     * passed to ToastExceptionHook.hookToast before showing, and any Throwable from show is
     * printed and swallowed so a failed toast does not crash the caller.
     */
    private static final void showToastAdvice(final BaseActivity activity, final Toast toast, JoinPoint jp, ToastExceptionHook toastExceptionHook, ProceedingJoinPoint pjp) {
        android.widget.Toast hookToast = (android.widget.Toast) pjp.getTarget();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            MLog.info("ToastExceptionHook", "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
            toastExceptionHook.hookToast(hookToast);
        }
        MLog.info("ToastExceptionHook", "onToastShow");
        try {
            showToastBody(activity, toast, pjp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final void showToastBody(BaseActivity activity, Toast toast, JoinPoint jp) {
        toast.show();
    }

    /**
     * Created in onResume and disposed in onPause, so only the resumed activity reacts to
     * follow-with-unblock requests.
     */
    Disposable mFollowDispose;

    /**
     * Only the top activity reacts. If the current user made the change, the target's nickname is
     * fetched and a channel notice sent (opType 0 gives 抱上, any other value 抱下), then success is
     * toasted, or failure on error. Otherwise opType 1 takes the user off the seat with a toast,
     * and opType 0 asks whether to stay: OK enables speaking, the second button leaves the seat.
     */
    @SuppressLint("CheckResult")
    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void updateUserAtSeat(SeatBcInfo info) {
        if (info == null || !isActivityOnTop(this)) {
            return;
        }
        MLog.info(this, "updateUserAtSeat=" + info);
        if (info.opUid == CoreManager.getAuthCore().getUserId()) {
            CoreManager.getCore(UserService.class).fetchUserInfo(info.toUid).observeOn(AndroidSchedulers.mainThread()).subscribe(userInfo ->
            {
                if (userInfo != null) {
                    CoreManager.getCore(IMobileChannelManager.class).sendNotice(
                            String.format("已将%s抱%s坐席", userInfo.nickName, info.opType == 0 ? "上" : "下"));
                }
                toast("操作成功");
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.info(this, "loagToUserInfo eror...");
                    toast("操作失败");
                }
            });
        } else {
            if (info.opType == 1) {
                SingleToastUtil.showToast("您已被抱下坐席");
                CoreManager.getCore(AmuseCore.class).getOffSeat();
            } else if (info.opType == 0) {
                getDialogManager().showOkCancelDialog("您已被抱上坐席",
                        "确定", "下坐席", new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onCancel() {
                                CoreManager.getCore(AmuseCore.class).getOffSeat();
                            }

                            @Override
                            public void onOk() {
                                CoreManager.getCore(AmuseCore.class).enableSpeaking();
                            }
                        });
            }
        }
    }

    public void visibleView(View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    @Override
    public void showNoData(int errRes, int srtRes) {
        if (!checkActivityValid()) {
            return;
        }
        View lay = findViewById(R.id.fragment_status);
        if (lay == null || lay.getId() == 0) {
            MLog.error(this, "haoyu, had not set layout id ");
            return;
        }
        // srtRes of 0 or less picks the default no-data fragment; a positive string resource
        // builds one with errRes and that string. showNoData() passes 0, 0 and so gets the
        // default.
        AbsStatusFragment statusFragment = srtRes <= 0 ? NoDataFragment.newInstance() : NoDataFragment.newInstance(errRes, getString(srtRes));
        statusFragment.setListener(getLoadListener());
        getSupportFragmentManager().beginTransaction().replace(lay.getId(), statusFragment, STATUS_TAG).commitAllowingStateLoss();
    }

    @Override
    public void showReload(int errRes, int srtRes) {
        if (!checkActivityValid()) {
            return;
        }
        View lay = findViewById(R.id.fragment_status);
        if (lay == null || lay.getId() == 0) {
            MLog.error(this, "haoyu, had not set layout id ");
            return;
        }
        // errRes and srtRes pass through unchanged; showReload() sends 0, 0.
        AbsStatusFragment statusFragment = ReloadFragment.newInstance(errRes, srtRes);
        statusFragment.setListener(getLoadListener());
        getSupportFragmentManager().beginTransaction().replace(lay.getId(), statusFragment, STATUS_TAG).commitAllowingStateLoss();
    }

    /**
     * The one-argument overloads pass duration 0, and all four show through SingleToastUtil.
     */
    public void toast(int resid) {
        toast(resid, 0);
    }

    public void toast(int resid, int duration) {
        SingleToastUtil.showToast(getString(resid), duration);
    }


    public void toast(String msg) {
        toast(msg, 0);
    }

    public void toast(String msg, int duration) {
        SingleToastUtil.showToast(msg, duration);
    }

    /**
     * Unlike toast, builds a fresh Toast on the application context only while the activity is
     * active and routes it through showToastAdvice, so the Android 7.1 hook and the exception
     * guard apply.
     */
    public void toastOfficial(String msg) {
        if (isActive()) {
            Toast mToast = Toast.makeText(BasicConfig.getInstance().getAppContext(), msg, android.widget.Toast.LENGTH_SHORT);
            JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, mToast);
            showToastAdvice(this, mToast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }
    }

    /**
     * Hides the keyboard using the view's window token, so the view has to be attached to a
     * window.
     */
    public void hideIME(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * These overloads are empty here; only the versions that use the fragment_status container or
     * StatusLayout do anything, and subclasses override the rest.
     */
    @Override
    public void showNoData(View nested_scroll_view, int resid, int title) {

    }

    @Override
    public void showReload(View nested_scroll_view, int resid, int title) {

    }

    @Override
    public void showNoData(View nested_scroll_view, int resid, CharSequence title) {

    }

    @Override
    public void showNoData(int resid, CharSequence title) {

    }

    @Override
    public void showPageError(View view, int errRes) {

    }

    @Override
    public void showLoading(View view, int errRes, int srtRes) {

    }

    /**
     * Unlike the other status fragments, the loading fragment gets no listener.
     */
    @Override
    public void showLoading(int errRes, int srtRes) {
        if (!checkActivityValid()) {
            return;
        }
        View lay = findViewById(R.id.fragment_status);
        if (lay == null || lay.getId() == 0) {
            MLog.error(this, "haoyu, had not set layout id ");
            return;
        }
        LoadingFragment statusFragment = LoadingFragment.newInstance(errRes, srtRes);
        getSupportFragmentManager().beginTransaction().replace(lay.getId(), statusFragment, STATUS_TAG).commitAllowingStateLoss();
    }

    public void showNoLogin(int errRes, int srtRes) {
        if (!checkActivityValid()) {
            return;
        }
        View lay = findViewById(R.id.fragment_status);
        if (lay == null || lay.getId() == 0) {
            MLog.error(this, "haoyu, had not set layout id ");
            return;
        }
        AbsStatusFragment statusFragment = ReloadFragment.newInstance(errRes, srtRes);
        // Takes loginListener instead of getLoadListener, so tapping this reload fragment opens
        // the login screen.
        statusFragment.setListener(getLoginListener());
        getSupportFragmentManager().beginTransaction().replace(lay.getId(), statusFragment, STATUS_TAG).commitAllowingStateLoss();
    }

    /**
     * Empty client callbacks required by the implemented interfaces; subclasses override the ones
     * they need.
     */
    @Override
    public void onLoginStateChange(IAuthCore.LoginState loginState) {

    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState,
                                     IConnectivityCore.ConnectivityState newState) {

    }

    @Override
    public void onLoginAccountChanged(long oldUid, long newUid) {
    }

    @Override
    public void onRequestAllAccounts(List<AccountInfo> list, CoreError e) {

    }

    @Override
    public void onLeaveGuild(long guildId) {
    }

}
