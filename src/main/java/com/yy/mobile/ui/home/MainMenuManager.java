/*
 * Builds and shows the home screen popup menu, routes its item clicks, and tracks how many
 * channels the current user has. A single lazily created instance registers itself with
 * CoreManager, so annotated login, logout and channel-count events reach it and are forwarded to
 * the click listener. The show methods attach the listener and menu to the latest activity. The
 * listener holds that activity only weakly and checks login and network before it opens friend
 * search, a team join dialog or the channel creation screen.
 */
package com.yy.mobile.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.GameVoiceRoomManager;
import com.yy.mobile.ui.gamevoice.channel.CreateMobileChannelActivity;
import com.yy.mobile.ui.sociaty.CustomActionBarMenu;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.InputDialog;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.sociaty.vo.SociatyTeam;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹出菜单（添加好友、创建频道）
 */
public class MainMenuManager {
    /**
     * Shared instance, created and registered with CoreManager by the first getInstance call.
     */
    private static MainMenuManager mInstance;

    /**
     * Ids given to the MenuItems built in show and matched again in MyListener.onClickItem to
     * choose the action.
     */
    private static final int MENU_ADD_FRIENDS_ID = 3;
    private static final int MENU_JOIN_TEAM_ID = 4;
    private static final int MENU_CREATE_CHANNEL = 5;

    /**
     * The three-argument show builds a new menu on every call, while the two-argument show creates
     * one only if none exists and otherwise reuses it.
     */
    private CustomActionBarMenu mMenu;

    /**
     * Built only by the three-argument show: add-friends always, plus create-channel when manager
     * is true; the two-argument show passes whatever list was last built.
     */
    private List<CustomActionBarMenu.MenuItem> mMenuItems;

    /**
     * 当前用户的频道数量
     */
    private int channelTotal;

    /**
     * A single listener is reused across shows; the outer class pushes each new channel count into
     * it.
     */
    private MyListener mListener;

    /**
     * Registration happens only when the instance is created, so the annotated event handlers
     * below are bound once.
     */
    public static MainMenuManager getInstance() {
        if (mInstance == null) {
            mInstance = new MainMenuManager();
            CoreManager.registerAnnotatedClient(mInstance);
        }
        return mInstance;

    }

    private MainMenuManager() {
    }

    public void refreshEnabled() {
    }

    /**
     * Does nothing until a menu has been created by show.
     */
    private void resetItemEnabled(boolean enabled, int menuId) {
        if (mMenu != null) {
            mMenu.setEnable(enabled, menuId);
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long yyUid) {
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // With the count back at zero, createChannel stops showing the limit toast until a new
        // count arrives.
        channelTotal = 0;
        if (mListener != null) {
            mListener.setChannelTotal(channelTotal);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void channelsNumberOfCurrentUser(int channelCount) {
        // The count is kept here as well as in the listener, so a listener created later by show
        // starts from the latest value.
        channelTotal = channelCount;
        if (mListener != null) {
            mListener.setChannelTotal(channelTotal);
        }
    }

    public void dismiss() {
        if (mMenu != null) {
            mMenu.dismiss();
        }
    }

    /**
     * Handles menu clicks and keeps its own copy of the channel count, which the outer class sets.
     */
    static class MyListener implements CustomActionBarMenu.OnClickItemListener {

        private InputDialog.Builder mBuilder;

        /**
         * Weak so the long-lived singleton does not keep a finished activity in memory; once it is
         * collected, clicks only log and return.
         */
        private WeakReference<Activity> mActivityRef;

        private int channelTotal;

        public MyListener(Activity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClickItem(CustomActionBarMenu.MenuItem item) {
            if (mActivityRef == null) {
                MLog.error(this, "mActivityRef is null");
                return;
            }
            final Activity activity = mActivityRef.get();
            if (activity == null) {
                MLog.warn(this, "activity get from ActivityRef is null");
                return;
            }

            // Every action first requires a login, otherwise a login toast is shown; an id with no
            // case here does nothing.
            switch (item.menuItemId) {
                case MENU_JOIN_TEAM_ID:
                    if (isLogin()) {
                        showEnterTeamDialog();
                    } else {
                        toast(R.string.need_login_first);
                    }
                    break;

                case MENU_ADD_FRIENDS_ID:
                    if (isLogin()) {
                        NavigationUtils.toAddFriendGroup(activity, 0, "");
                    } else {
                        toast(R.string.need_login_first);
                    }
                    break;

                case MENU_CREATE_CHANNEL: {
                    if (isLogin()) {
                        createChannel();
                    } else {
                        toast(R.string.need_login_first);
                    }
                    break;
                }
            }
        }

        /**
         * Repeats the checks from onClickItem for the helpers, logging and returning null when no
         * activity is available.
         */
        private Activity getActivity() {
            if (mActivityRef == null) {
                MLog.error(this, "mActivityRef is null");
                return null;
            }
            final Activity activity = mActivityRef.get();
            if (activity == null) {
                MLog.warn(this, "activity get from ActivityRef is null");
                return null;
            }
            return activity;
        }

        /**
         * Cached across clicks and rebuilt only when the activity it was created for changes.
         */
        InputDialog mJoinDialog;

        private void showEnterTeamDialog() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (!isNetworkEnable(activity)) {
                toast(R.string.str_network_not_capable);
                return;
            }
            // The builder and dialog are tied to the activity that created them, so a new activity
            // gets a new builder and dialog, while the same activity reopens the existing dialog.
            if (mJoinDialog == null || mJoinDialog.getOriginalContext() != activity) {
                if (mBuilder == null || mBuilder.getContext() != activity) {
                    mBuilder = new InputDialog.Builder(activity)
                            .setConfirmText(R.string.btn_ok)
                            .setCancelText(R.string.btn_cancel)
                            .setTitle(R.string.join_team)
                            .setHint(R.string.hint_join_team)
                            .setConfirmListener(new InputDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(String input) {
                                    // Empty input returns without closing the dialog.
                                    if (StringUtils.isEmpty(input)) {
                                        return;
                                    }
                                }
                            })
                            .setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Refers to the cached dialog field, which holds the dialog
                                    // built from this builder.
                                    mJoinDialog.dismiss();
                                }
                            });
                }

                mJoinDialog = mBuilder.create();
            }

            mJoinDialog.show();
        }

        /**
         * Error code 1003 or missing team info keeps the dialog open with an inline error; any
         * other error closes it and shows a toast; success just closes it.
         */
        private GameVoiceRoomManager.OnGetRoomListener enterRoomListener = new GameVoiceRoomManager.OnGetRoomListener() {
            @Override
            public void onGetRoomInfo(CoreError coreError, SociatyTeam info, String roomId) {
                if ((coreError != null && coreError.code == 1003) || info == null) {
                    mJoinDialog.showErrorMsg(R.string.error_join_team);
                } else if (coreError != null) {
                    mJoinDialog.dismiss();
                    toast(R.string.error_get_team_info);
                } else {
                    mJoinDialog.dismiss();
                }
            }
        };

        private boolean isLogin() {
            // Read on every click, so the menu follows the current login state without being
            // rebuilt.
            return CoreManager.getAuthCore().isLogined();
        }

        private void createChannel() {
            Activity activity = getActivity();
            if (activity == null) return;
            if (!isNetworkEnable(activity)) {
                toast(R.string.str_network_not_capable);
                return;
            }
            // 每个用户最多创建 3 个频道
            if (channelTotal >= 3) {
                // With a count of 2 the else branch opens the creation screen; with 3 or more this
                // toast is shown instead.
                toast(R.string.create_channel_limit_tip);
            } else {
                Intent intent = new Intent(activity, CreateMobileChannelActivity.class);
                NavigationUtils.slideStartActivity(activity, intent);
            }
        }

        private boolean isNetworkEnable(Context activity) {
            return NetworkUtils.isNetworkStrictlyAvailable(activity);
        }

        /**
         * The activity is needed to resolve the string resource, so the toast is skipped once the
         * activity is gone.
         */
        private void toast(int resId) {
            Activity activity = getActivity();
            if (activity != null) {
                SingleToastUtil.showToast(activity.getString(resId));
            }
        }

        public void setActivity(Activity activity) {
            // Replaces the reference so later clicks act on the newest activity.
            mActivityRef = new WeakReference<Activity>(activity);
        }

        public void setChannelTotal(int channelTotal) {
            this.channelTotal = channelTotal;
        }
    }

    /**
     * Reuses the listener and menu when they exist and only points them at the new activity, so
     * the items stay as last built.
     */
    public void show(View parent, Activity activity) {
        if (mListener == null) {
            mListener = new MyListener(activity);
            mListener.setChannelTotal(channelTotal);
        } else {
            mListener.setActivity(activity);
        }
        if (mMenu == null) {
            mMenu = new CustomActionBarMenu(parent, activity, this.mMenuItems, mListener);
        } else {
            mMenu.setActivity(activity);
        }
        mMenu.show();
    }

    public void show(View parent, Activity activity, boolean manager) {
        if (mListener == null) {
            mListener = new MyListener(activity);
            mListener.setChannelTotal(channelTotal);
        } else {
            mListener.setActivity(activity);
        }
        // Rebuilt on every call: with manager false the menu holds one item, with it true it holds
        // add-friends followed by create-channel.
        this.mMenuItems = new ArrayList<CustomActionBarMenu.MenuItem>(5);
        this.mMenuItems.add(new CustomActionBarMenu.MenuItem(R.drawable.menu_item_add_friend, R.string.add_friends, MENU_ADD_FRIENDS_ID));
        if (manager) {
            this.mMenuItems.add(new CustomActionBarMenu.MenuItem(R.drawable.menu_item_create_channel, R.string.create_channel_item, MENU_CREATE_CHANNEL));
        }
        mMenu = new CustomActionBarMenu(parent, activity, this.mMenuItems, mListener);
        mMenu.show();
    }
}
