/*
 * Base fragment for the app's screens: it logs its lifecycle, registers with CoreManager as a
 * client in onCreate and unregisters in onDestroy, and gives subclasses helpers for toasts, login
 * and network checks, dialogs and permission requests, handing these to the host BaseActivity
 * where one exists. It also manages one status child fragment at a time (loading, no data, network
 * error, reload, or no login). That fragment is placed in the view with id status_layout under the
 * tag STATUS_TAG, so each show call replaces the last one and hideStatus removes it. Paging status
 * is handled separately through the StatusLayout around the loading_more view. Listener getters
 * and client callbacks are empty defaults for subclasses to override.
 */
package com.yy.mobile.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.almefen.zhuiyin.R;
import com.yy.mobile.andpermission.Action;
import com.yy.mobile.andpermission.AndPermission;
import com.yy.mobile.andpermission.runtime.PermissionRequest;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.ui.common.IStatusFragment;
import com.yy.mobile.ui.common.LoadingFragment;
import com.yy.mobile.ui.common.NetworkErrorFragment;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.common.ReloadFragment;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.notify.INotifyClient;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.udbauth.AuthEvent;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.sociaty.vo.GroupMsgNotifyInfo;
import com.garvato.business.statistic.HiidoStaticEnum.CheckBindPhoneFromType;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends RxFragment implements IAuthClient, IConnectivityClient, IDataStatus,
    INotifyClient {
    private static final String TAG = "BaseFragment";
    /**
     * Tag under which every status child fragment is added, so each show call replaces the
     * previous one in the same container and both hideStatus and onViewStateRestored can find it
     * again.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * Set from getActivity() in onCreate and returned by getContext(), so it is null before
     * onCreate and is not cleared when the fragment detaches.
     */
    private Context mContext;

    /**
     * Handler offered to subclasses through getHandler(); all of its pending callbacks and
     * messages are dropped in onDestroy.
     */
    private Handler mHandler = new SafeDispatchHandler();

    /**
     * One instance per fragment, created at construction; showNoLogin attaches it to the status
     * fragment so a tap opens the login screen.
     */
    private View.OnClickListener loginListener = new FragmentLoginClickListener(this);

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLog.info(TAG, "onCreate:" + this + "," + savedInstanceState);
        mContext = getActivity();
        CoreManager.registerAnnotatedClient(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MLog.info(TAG, "onViewStateRestored:" + this + "," + savedInstanceState);
        // A status fragment recreated from saved state must get its click listener again, so it is
        // set here from getLoadListener(), which is null unless a subclass overrides it.
        if (savedInstanceState != null) { // data can be used.
            Fragment fragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
            if (fragment != null && fragment instanceof IStatusFragment) {
                MLog.verbose(this, "xuwakao, onViewStateRestored re-set listener");
                ((IStatusFragment)fragment).setListener(getLoadListener());
            }
        }
    }

    /**
     * @return true means can perform operation; false means activity is invalid.
     */
    @TargetApi(17)
    public boolean checkActivityValid() {
        // can perform operation on activity
        if (getActivity() == null) {
            return false;
        } else if (getActivity().isFinishing()) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !getActivity().isDestroyed();
        }
        return true;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        MLog.info(TAG, "onStop:" + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MLog.info(TAG, "onResume:" + this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.info(TAG, "onDestroyView:" + this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy:" + this);
        // Drops every pending callback and message so nothing posted through getHandler() runs
        // after destruction; the client registration from onCreate is undone right after.
        if(mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        CoreManager.unregisterClient(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.verbose(this, "xuwakao, fragment onHiddenChanged hidden = " + hidden);
    }

    @Override
    public void startActivity(final Intent intent) {
        if (intent != null) {
            ComponentName cn = intent.resolveActivity(getActivity().getPackageManager());
            if (cn != null) {
                super.startActivity(intent);
            } else {
                MLog.error(TAG, "activity not found, intent :%s", JsonParser.toJson(intent));
            }
        }
    }

    public void toast(final int resId) {
        toast( resId, 0);
    }

    public void toast(final String strToast) {
        SingleToastUtil.showToast(strToast);
    }

    public void toast(final int resId, final int duration) {
        // Reads the string through the application context from BasicConfig rather than the
        // fragment's, so it does not need the fragment to be attached.
        SingleToastUtil.showToast(BasicConfig.getInstance().getAppContext().getString(resId));
    }

    public void toast(final String strToast, final int duration) {
        // Shows the toast only when the fragment's activity is the top activity of the most recent
        // task; the other overloads show it without this check.
        if (isActivityOnTop(AppHelperUtils.findActivity(mContext))) {
            SingleToastUtil.showToast(strToast);
        }
    }

    /**
     * Returns true when logged in; otherwise asks the host BaseActivity to show its login dialog
     * and returns false, so callers can guard an action with if (!checkLogin()) return.
     */
    public boolean checkLogin() {
        if (!isLogined()) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    public boolean checkNeedBindPhone(String curBindPhone, CheckBindPhoneFromType type) {
        return checkNeedBindPhone(curBindPhone, true, type);
    }

    /**
     * Passes the decision and any prompt to OneTouchLoginHelper with the host activity; the
     * three-argument overload passes needShowTips as true.
     */
    public boolean checkNeedBindPhone(String curBindPhone, boolean needShowTips, CheckBindPhoneFromType type) {
        return OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(getActivity(), curBindPhone, needShowTips, type);
    }

    public boolean isLogined() {
        // Uses the auth core's isDisconnectButHaveLogined check rather than the state returned by
        // getLoginState.
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    public boolean checkNetToast() {
        // Uses the strict availability check and shows the network-not-capable toast when it
        // fails; checkNoNetwork instead uses the non-strict check and shows the network-error
        // status page.
        boolean isNetworkAvailable = isNetworkAvailable();
        if (isNetworkAvailable) {
            return true;
        } else {
            toast(R.string.str_network_not_capable);
            return false;
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getContext());
    }

    public void showLoginDialog() {
        // Requires the host to be a BaseActivity; the cast below throws ClassCastException for a
        // non-null host of any other type.
        if (getActivity() == null || (BaseActivity)getActivity() == null) {
            return;
        }
        ((BaseActivity)getActivity()).showLoginDialog();
    }

    public DialogManager getDialogManager() {
        // With no host, a new DialogManager is built on the stored context; otherwise the host
        // BaseActivity's manager is reused, which again requires the host to be a BaseActivity.
        if (getActivity() == null) {
            return new DialogManager(getContext());
        }
        return ((BaseActivity)getActivity()).getDialogManager();
    }

    public PermissionRequest requestPermission(String... permissions) {
        // A BaseActivity host builds the request with its own handling; otherwise a runtime
        // request is built on this fragment whose denial handler opens the app settings screen
        // when AndPermission reports an always-denied permission among those refused.
        if(getActivity() != null && getActivity() instanceof BaseActivity) {
            return ((BaseActivity)getActivity()).requestPermission(permissions);
        }

        return AndPermission.with(this)
            .runtime()
            .permission(permissions)
            .onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                        NavigationUtils.startAppSettings(getContext());
                    }
                }
            });
    }

    public <T> T getActivity(Class<T> clazz) {
        // Unchecked cast: clazz only fixes T, so a host of another type fails with
        // ClassCastException where the result is assigned.
        return (T) getActivity();
    }

    public IAuthCore.LoginState getLoginState() {
        return CoreManager.getAuthCore().getLoginState();
    }

    /**
     * Compares the class name of the top activity in the most recent task with the given
     * activity's class; a null activity or an empty task list gives false, and another instance of
     * the same class on top also counts as on top.
     */
    protected boolean isActivityOnTop(Activity activity) {
        if (activity == null) {
            return false;
        }
        ActivityManager am = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list.size() > 0) {
            return list.get(0).topActivity.getClassName().equals(activity.getClass().getName());
        }
        return false;
    }

    public boolean isTopAndResume() {
        // Requires both conditions, because a fragment hidden through a transaction stays resumed.
        return isResumed() && !isHidden();
    }

    public <T> T findFragmentByTag(String tag, Class<T> clazz) {
        // Searches the host activity's fragment manager, not this fragment's children; it needs an
        // attached activity and casts to T without a check.
        return (T)getActivity().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * findFragmentById与上面的findFragmentByTag主要区别在于, Fragment标签Tag为空时, 使用findFragmentById, 否则使用findFragmentByTag
     * @param id 目标Fragment被加载时的containerId, 也就是这个fragment被加到哪个布局中
     * @return 如果找到, 取得对应的Fragment
     */
    public <T> T findFragmentById(int id, Class<T> clazz) {
        return (T)getActivity().getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * fragment内部使用, 用于查找它内部的孩子
     */
    public <T> T findChildFragmentById(int id, Class<T> clazz) {
        return (T)getChildFragmentManager().findFragmentById(id);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return null;
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    public View.OnClickListener getLoginListener() {
        return loginListener;
    }

    /**
     * Returns true when the user is not logged in, after putting the login prompt into the status
     * area; this is the opposite sense to checkLogin.
     */
    protected boolean checkNoLogin() {
        boolean isLogined = isLogined();
        if (!isLogined) {
            showNoLogin();
        }
        return !isLogined;
    }

    /**
     * Returns true when there is no network, after showing the network-error page; it uses
     * NetworkUtils.isNetworkAvailable rather than the strict check behind isNetworkAvailable().
     */
    protected boolean checkNoNetwork() {
        boolean isNetworkEnable = NetworkUtils.isNetworkAvailable(getContext());
        if (!isNetworkEnable) {
            showNetworkErr();
        }
        return !isNetworkEnable;
    }

    @Override
    public void showLoading() {
        // Passes 0 for both icon and text resources and uses the fragment's root view as the
        // container.
        showLoading(0, 0);
    }

    @Override
    public void showLoading(View container) {
        showLoading(container, 0, 0);
    }

    @Override
    public void showLoading(int iconRes, int textRes) {
        showLoading(getView(), iconRes, textRes);
    }

    @Override
    public void showLoading(final View container, int iconRes, int textRes) {
        if (!checkActivityValid()) {
            return;
        }
        if (container == null) {
            return;
        }
        View parent = container.findViewById(R.id.status_layout);
        if (parent == null || parent.getId() == 0) {
            return;
        }
        LoadingFragment fragment = LoadingFragment.newInstance(iconRes, textRes);
        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    @Override
    public void hideStatus() {
        // Returns before the child fragment manager is used, because getChildFragmentManager
        // throws once the fragment is no longer attached.
        if (!isAdded()) return;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            // Removes only the status fragment; the status_layout view itself stays in the
            // hierarchy.
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            MLog.verbose(this, "xuwakao, status fragment is NULL or not attach");
        }
    }

    @Override
    public void showNoData() {
        showNoData(0, 0);
    }

    @Override
    public void showNoData(int iconRes, int textRes) {
        showNoData(getView(), iconRes, textRes);
    }

    @Override
    public void showNoData(View container, int iconRes, int textRes) {
        // A textRes of 0 or below counts as no text and becomes an empty string instead of going
        // to getString; showNoData() passes 0 and so ends up here with "".
        if (textRes <= 0) {
            showNoData(container, iconRes, "");
        } else {
            showNoData(container, iconRes, getString(textRes));
        }
    }

    @Override
    public void showNoData(int iconRes, CharSequence text) {
        // 这种情况下至少是show到根视图上的
        showNoData(getView(), iconRes, text);
    }

    @Override
    public void showNoData(View container, int iconRes, CharSequence text) {
        if (!checkActivityValid()) {
            return;
        }
        if (container == null) {
            MLog.error(this, "xuwakao, showNoData view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.status_layout);
        if (parent == null || parent.getId() == 0) {
            MLog.error(this, "xuwakao, had not set layout id ");
            return;
        }
        // Null text stays null; any other text is turned into a String, which drops spans.
        AbsStatusFragment fragment = NoDataFragment.newInstance(iconRes, text == null ? null : text.toString());
        fragment.setListener(getLoadListener());
        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    /**
     * Unlike the other status methods, a null container falls back to the fragment's root view;
     * showNetworkErr() relies on this by passing null.
     */
    protected void showNetworkErr(View container) {
        if (!checkActivityValid()) {
            return;
        }
        if (container == null) {
            container = getView();
        }
        if (container == null) {
            MLog.error(this, "xuwakao, showNetworkErr view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.status_layout);
        if (parent == null || parent.getId() == 0) {
            MLog.error(this, "xuwakao, had not set layout id ");
            return;
        }
        AbsStatusFragment fragment = NetworkErrorFragment.newInstance();
        fragment.setListener(getLoadListener());
        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    @Override
    public void showReload(int iconRes, int textRes) {
        showReload(getView(), iconRes, textRes);
    }

    /**
     * containerResId is passed to ReloadFragment as its first resource argument along with
     * textResId; showReload() passes 0 for both.
     */
    @Override
    public void showReload(View container, int containerResId, int textResId) {
        if (!checkActivityValid()) {
            return;
        }
        if (container == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.status_layout);
        if (parent == null || parent.getId() == 0) {
            MLog.error(this, "xuwakao, had not set layout id ");
            return;
        }
        AbsStatusFragment fragment = ReloadFragment.newInstance(containerResId, textResId);
        fragment.setListener(getLoadListener());
        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    /**
     * Paging status works differently: it finds the loading_more view and asks its direct parent,
     * which must be a StatusLayout or the cast fails, to show the load-more footer, with no child
     * fragment swap.
     */
    @Override
    public void showPageLoading() {
        if (!checkActivityValid()) return;

        View container = getView();
        if (container == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.loading_more);
        if (parent == null) {
            MLog.error(this, "xuwakao, showReload more is NULL");
            return;
        }
        ((StatusLayout)parent.getParent()).showLoadMore();
    }

    @Override
    public void showPageError(int code) {
        showPageError(getView(), code);
    }

    @Override
    public void showPageError(View container, int code) {
        if (!checkActivityValid()) return;

        if (container == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.loading_more);
        if (parent == null) {
            MLog.error(this, "xuwakao, showReload more is NULL");
            return;
        }
        ((StatusLayout)parent.getParent()).showErrorPage(code, getLoadMoreListener());
    }

    public void showNoMobileLiveAttentionData() {
        if (!checkActivityValid()) {
            return;
        }
        if (getView() == null) {
            MLog.error(this, "hongzhou, showNoMobileLiveAttentionData view is NULL");
            return;
        }
        View parent = getView().findViewById(R.id.status_layout);
        if (parent == null || parent.getId() <= 0) {
            MLog.error(this, "hongzhou, had not set layout id");
        }
    }

    @Override
    public void showNetworkErr() {
        showNetworkErr(null);
    }

    @Override
    public void showNoLogin() {
        MLog.info(this, "current Login State = " + isLogined());
        showNoLogin(getView(), com.ixnofen.R.drawable.icon_neirongkong, R.string.click_login);
    }

    public void showNoLogin(View container) {
        showNoLogin(container, com.ixnofen.R.drawable.icon_neirongkong, R.string.click_login);
    }

    /**
     * Builds the same ReloadFragment as showReload but attaches the login listener, so a tap opens
     * the login screen instead of reloading.
     */
    public void showNoLogin(View container, int imgResId, int textResId) {
        if (!checkActivityValid()) {
            return;
        }
        if (container == null) {
            MLog.error(this, "xuwakao, showNoLogin view is NULL");
            return;
        }
        View parent = container.findViewById(R.id.status_layout);
        if (parent == null || parent.getId() == 0) {
            MLog.error(this, "xuwakao, had not set layout id ");
            return;
        }
        AbsStatusFragment fragment = ReloadFragment.newInstance(imgResId, textResId);
        fragment.setListener(getLoginListener());
        getChildFragmentManager().beginTransaction().replace(parent.getId(), fragment, STATUS_TAG).commitAllowingStateLoss();
    }

    @Override
    public void onLoginStateChange(IAuthCore.LoginState state) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onLoginSucceed(long uid) {

    }

    @Override
    public void onLoginFail(CoreError error, IAuthCore.ThirdType type) {

    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState previous, IConnectivityCore.ConnectivityState current) {

    }

    @Override
    public void onLoginAccountChanged(long oldUid, long newUid) {

    }

    @Override
    public void onRequestAllAccounts(List<AccountInfo> info, CoreError error) {

    }

    @Override
    public void onKickOff(byte[] reason, int retrytime) {

    }

    @Override
    public void onNextVerify(String url, String domain, String authStr, ArrayList<AuthEvent.NextVerify> nextVerify) {

    }

    @Override
    public void onNextVerifyByAutoLogin(String url, String domain, String authStr, ArrayList<AuthEvent.NextVerify> nextVerify) {

    }

    @Override
    public void onNotify(NotifyInfo notifyInfo) throws Exception {

    }

    @Override
    public void onGroupMsgNotify(GroupMsgNotifyInfo groupMsgNotifyInfo) {

    }

    @Override
    public void onLeaveGuild(long guildId) {

    }

}
