/*
 * Runs a compact chat screen for the current voice channel. It shows a list of chat messages, a
 * toolbar that opens chat or broadcast input, music and volume controls, an online-user strip, and
 * a title with the channel name and head count. onCreateView finds and wires the views, onStart
 * loads cached messages and online users, and methods marked CoreClientListener refresh the list,
 * title, mic state and broadcast button when core events arrive. The field showType, set to 1 for
 * chat or 2 for broadcast by toolbar clicks, decides how startInput, stopInput and hideKeyboard
 * restore the layout. A closed soft keyboard is inferred by a global layout listener attached 600
 * ms after the keyboard is shown. Clicks are handed to the ClickEventHook aspect, which may
 * proceed into onClick_aroundBody0.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.miniyy.widget.MiniChannelBroadcastBar;
import com.yy.mobile.ui.gamevoice.miniyy.widget.MiniChannelChatBar;
import com.yy.mobile.ui.gamevoice.miniyy.widget.MiniChannelOnlineUsers;
import com.yy.mobile.ui.gamevoice.miniyy.widget.MiniUserActionWindow;
import com.yy.mobile.ui.gamevoice.miniyy.widget.MiniVolumeSettingWindow;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.permission.PermissionUtils;
import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.BaseChannelMessageWithHeadInfo;
import com.garvato.business.channel.chat.miniitem.NoOpChatItemCallback;
import com.garvato.business.channel.chat.miniitem.SenderInfoItem;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.chat.ChannelChatLightTheme;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.ActionResult;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.IConnectivityClient;
import com.garvato.common.utils.IConnectivityCore;
import com.garvato.common.utils.NetworkSettingsUtil;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class ChatScreenMiniFragment extends MiniYYFragment implements View.OnClickListener {

    /**
     * Log tag, also passed as the search keyword to IChannelUserManager in onStart and onStop.
     */
    private static final String TAG = "ChatScreenMiniFragment";
    /**
     * Title used by getChannelName when no current channel info is available.
     */
    private static final String DEFAULT_TITLE = "公屏聊天";
    /**
     * Network warning banner, visible while the network is unavailable; clicking it opens the
     * system network settings through onClick_aroundBody0.
     */
    private View warningView;
    private ListView mList;
    private MiniVolumeSettingWindow mVolumeSettingWindow;
    private MiniUserActionWindow mUserActionWindow;

    private MiniChannelToolBar mToolBar;
    protected MiniChannelBroadcastBar mBroadcastBar;
    protected MiniChannelChatBar mChatBar;
    private MiniChannelOnlineUsers mOnlineUsersView;
    /**
     * Which input is active: 1 after the chat input button, 2 after the broadcast button, 0 before
     * either is pressed. startInput, stopInput and hideKeyboard branch on it, so it must be set
     * before those run.
     */
    public int showType = 0;
    /**
     * Rebuilt in full on every updateMsgList call; one chat message may add two rows.
     */
    private ArrayListAdapter mAdapter;
    /**
     * True while the user scrolls or has left the list away from its last row; updateMsgList then
     * does not jump to the newest message.
     */
    private boolean mDragging;
    AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // When scrolling stops, dragging stays true only if the last row is not
                    // visible. For example, with 50 rows and last visible position 49 it becomes
                    // false, so new messages scroll into view again; at position 40 it stays true.
                    mDragging = view.getLastVisiblePosition() != view.getCount() - 1;
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    mDragging = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };
    /**
     * Theme handed to every message item's createListItem when the list is rebuilt.
     */
    private ChannelChatTheme chatTheme = new ChannelChatLightTheme();

    /**
     * Receives taps inside chat rows; passed to createListItem for each message.
     */
    private MyChatActionCallback mChatActionCallBack = new MyChatActionCallback();

    /**
     * Posted 600 ms after a keyboard is shown, it reattaches the layout listener to whichever
     * input bar is visible, the chat bar taking priority. Removing before adding keeps the
     * listener from being registered twice on the same bar.
     */
    private Runnable mCheckSoftKeyboardTask = new Runnable() {
        @Override
        public void run() {
            //意外情况，当软键盘还没展现出来就已经收回，会导致遮挡在底部的View无法显示。
            if (mChatBar != null && mChatBar.getVisibility() == View.VISIBLE) {
                stopSoftKeyboardStateListener(mChatBar);
                mChatBar.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            } else if (mBroadcastBar != null && mBroadcastBar.getVisibility() == View.VISIBLE) {
                stopSoftKeyboardStateListener(mBroadcastBar);
                mBroadcastBar.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
    };

    /**
     * Treats the keyboard as closed when the visible bar's bottom edge reaches 90% of the usable
     * height (screen minus status bar). For example, a 1920 px screen with a 60 px status bar
     * gives needHeight 1860 and a threshold of 1674. A chat bar bottom at 1700 ends chat input,
     * while one at 1000, pushed up by the keyboard, does not. The chat test uses >= and the
     * broadcast test uses >.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onGlobalLayout() {
            int needHeight = ResolutionUtils.getScreenHeight(getContext()) - ResolutionUtils.getStatusBarHeight(getContext());
            //推测软键盘已关闭
            if (mChatBar != null && mChatBar.getVisibility() == View.VISIBLE
                    && mChatBar.getBottom() >= needHeight * 0.9) {
                stopChatInput();
            } else if (mBroadcastBar != null && mBroadcastBar.getVisibility() == View.VISIBLE
                    && mBroadcastBar.getBottom() > needHeight * 0.9) {
                stopBroadcastInput();
            }
        }
    };
    /**
     * Static join-point part for onClick, filled in by ajc$preClinit in the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    public ChatScreenMiniFragment(Context context) {
        super(context);
    }

    /**
     * Does nothing when isLogined is false; otherwise it follows the user and reports the
     * attention statistic. The success toast comes separately through addAttentionUserSuccess.
     */
    final void addAttention(ChannelUserInfo item) {
        if (!isLogined()) {
            return;
        }
        CoreManager.getCore(IAttentionService.class).followUser(item.userId);
        CoreManager.getCore(StatisticReport.class).reportAttention("0", "" + item.userId);
    }

    /**
     * Builds the join-point descriptor for onClick that onClick passes to Factory.makeJP on every
     * click.
     */
    private static void ajc$preClinit() {
        Factory joinPointFactory =
                new Factory("ChatScreenMiniFragment.java", ChatScreenMiniFragment.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.yy.mobile.ui.gamevoice.miniyy.ChatScreenMiniFragment",
                        "android.view.View", "v", "", "void"), 634);
    }

    /**
     * Allowed when the caller is on mic in the current sub-channel and has a strictly higher role
     * than the target, or when the target is the caller. For example, myRole 3 against userRole 2
     * with isOnMic true passes, while equal roles fail unless it is the caller's own entry.
     */
    private boolean canRemoveMic(@NonNull ChannelUserInfo user) {
        long topSid = CoreManager.getChannelCore().getCurrentTopSid();
        long subSid = CoreManager.getChannelCore().getCurrentSubChannelSid();
        boolean isOnMic = CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, subSid);
        int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        int userRole = user.getRole(subSid);
        return (isOnMic && myRole > userRole) || CoreManager.getAuthCore().isMe(user.userId);
    }

    /**
     * Checks the channel's music-playing role setting. Type 0 requires isAdmin, type 1 requires
     * isChannelLocked, and any other value, including 2, passes. Each failure shows a toast and
     * returns false.
     */
    private boolean checkRoleLimit(int type) {
        if (type == 0) {
            //>=podunan
            if (!CoreManager.getCore(IChannelMemberClient.class).isAdmin()) {
                toast("当前频道子频道管理员及以上才可播放音乐");
                return false;
            }
        } else if (type == 1) {
            //>=member
            if (!CoreManager.getCore(IChannelMemberClient.class).isChannelLocked()) {
                toast("当前频道会员及以上才可播放音乐");
                return false;
            }
        } else if (type == 2) {
            //支持所有人播放
            MLog.info(TAG, "所有人可播放音乐");
        }
        return true;
    }

    /**
     * This only runs if checkCloseAllMicPermission succeeds; otherwise its message is shown. A
     * sub-sid of 0 means the user is in the top channel, so the top sid is used as the target.
     */
    final void closeAllMic() {
        ActionResult ret = CoreManager.getCore(GameVoiceStateCore.class).checkCloseAllMicPermission();
        if (ret.success) {
            final long topSid = CoreManager.getChannelCore().getCurrentTopSid();
            final long subSid = CoreManager.getChannelCore().getCurrentSubChannelSid();
            String sid = subSid == 0 ? String.valueOf(topSid)
                    : String.valueOf(subSid);
            // The top sid always goes first, and the caller's own user id is sent as the operator.
            CoreManager.getCore(GameStrategyApi.class).batchCloseMic(String.valueOf(topSid), sid, String.valueOf(CoreManager.getAuthCore().getUserId()));
        } else {
            toast(ret.message);
        }
    }

    /**
     * A null item does nothing. Permission is checked before the network, so a user without rights
     * sees the permission toast even when offline. The request is sent only while a current mobile
     * channel is cached.
     */
    final void closeMic(ChannelUserInfo item) {
        if (item == null) {
            return;
        }
        if (!canRemoveMic(item)) {
            toast("您没有权限对该用户进行闭麦");
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        MobileChannelInfo cache = CoreManager.getGameVoiceCore().getCurrentMobileChannelInfo();

        if (cache != null) {
            CoreManager.getCore(GameStrategyApi.class).personCloseMic(String.valueOf(item.userId), item.name);
        }
    }

    private MobileChannelInfo getChannel() {
        return CoreManager.getChannelCore().getCurrentMobileChannelInfo();
    }

    /**
     * Prefers the sub-channel name and falls back to the top channel name when that is null or
     * empty. It returns DEFAULT_TITLE when there is no channel info.
     */
    private String getChannelName() {
        MobileChannelInfo info = getChannel();
        if (info != null) {
            String subName = info.subChannelName;
            if (StringUtils.isNullOrEmpty(subName)) {
                return info.channelName;
            }
            return subName;
        }
        return DEFAULT_TITLE;
    }

    private String getDeviceBrand() {
        MLog.debug(TAG, Build.BRAND);
        return Build.BRAND;
    }

    /**
     * Called after the keyboard is shown or hidden; the selection runs 200 ms later on the main
     * handler, so it applies to the list after the layout change.
     */
    private void gotoListBottom() {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mList.setSelection(mAdapter.getCount() - 1);
            }
        }, 200);
    }

    /**
     * Checks network, then login, then admin power. Only admins get the dismiss overlay, the
     * broadcast bar in edit mode and the toolbar hidden through startInput; others get a toast.
     */
    private void handleBroadcast() {
        if (!checkNetToast()) {
            return;
        }
        if (!checkLoginToast(R.string.mini_no_login)) {
            return;
        }
        boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
        MLog.info(TAG, "BroadCastCoreImpl onSendBroadcast hasAdminPower:%s", hasAdminPower);
        if (hasAdminPower) {
            dissView.setVisibility(View.VISIBLE);
            mBroadcastBar.startEdit();
            startInput();
        } else {
            toast("没有发送广播权限");
        }
    }

    /**
     * Checks network, login, the channel's batSongRole through checkRoleLimit, and finally mic
     * permission, before pushing the music screen onto the view manager. Each failed check stops
     * with a toast.
     */
    private void handleClickMusic() {
        if (!checkNetToast()) {
            return;
        }
        if (!checkLoginToast(R.string.mini_no_login)) {
            return;
        }
        int type = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().batSongRole;
        if (!checkRoleLimit(type)) {
            return;
        }
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            // ChannelPlayer makes its player on first use.
            ChannelPlayer.getInstance();
            getManager().putView(new MiniPlayMusicFragment(getContext()));
        } else {
            toast("没有播放音乐权限");
        }
    }

    /**
     * Refreshes mic status, the network banner and the message list from the chat service cache.
     * It is used by onStart and after a matching sub-channel deletion, so it needs the views from
     * onCreateView.
     */
    private void init() {
        if (mToolBar != null) {
            mToolBar.resetMicStatus();
        }
        initNetworkState();

        updateMsgList(CoreManager.getCore(ChannelChatService.class).getCachedMessages());
    }

    /**
     * Wires callbacks into the toolbar, both input bars and the online-user strip. It must run
     * after onCreateView has looked those views up, since mOnlineUsersView is used without a null
     * check.
     */
    private void initListener() {
        if (mToolBar != null) {
            mToolBar.setListener(new MiniChannelToolBar.MiniToolBarListener() {
                @Override
                public void clickInput() {
                    // The float-window permission check and the device-brand check only warn; chat
                    // input still starts after them.
                    if (!PermissionUtils.isFloatWindowOpAllowed(getContext())) {
                        toast("您还没有设置悬浮窗权限");
                    }
                    if (getDeviceBrand().contains("OnePlus")) {
                        toast("一加手机请下载百度输入法");
                    }
                    // showType is set before startChatInput, because startInput reads it to place
                    // the content above the chat bar.
                    showType = 1;
                    startChatInput();
                }

                @Override
                public void clickBroadcast() {
                    // Set even if handleBroadcast later refuses, so hideKeyboard and stopInput
                    // treat the next input as broadcast.
                    showType = 2;
                    handleBroadcast();
                }

                @Override
                public void clickMusic() {
                    handleClickMusic();
                }

                @Override
                public void onClickVolume(View view) {
                    showVolumeSetting(view);
                }

                @Override
                public void selectedImage(String path) {
                    sendImgMessage(path);
                }
            });
        }
        if (mChatBar != null) {
            mChatBar.setListener(new MiniChannelChatBar.OnClickSendListener() {
                @Override
                public void onClickPic() {
                }

                @Override
                public void onHideKeyboard(View view) {
                    // Keyboard detection is stopped first because the keyboard is being hidden on
                    // purpose.
                    stopSoftKeyboardStateListener(mChatBar);
                    hideKeyboard(view);
                }

                @Override
                public void onShowKeyboard(View view) {
                    // Clears any pending check and listener, then schedules a fresh check 600 ms
                    // later through startSoftKeyboardStateListener.
                    stopSoftKeyboardStateListener(mChatBar);
                    showKeyboard(view);
                    startSoftKeyboardStateListener();
                }

                @Override
                public boolean onSend(String text) {
                    return onSendText(text);
                }
            });
        }
        if (mBroadcastBar != null) {
            mBroadcastBar.setListener(new MiniChannelBroadcastBar.OnClickSendListener() {
                @Override
                public void onSend(String text) {
                    // The statistic is reported before the empty-text check, so empty attempts are
                    // reported too.
                    CoreManager.getCore(StatisticReport.class).reportSendBroadcast(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                            String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()), text);
                    if (FP.empty(text)) {
                        toast("广播内容不能为空");
                        return;
                    } else {
                        // Admin power is read again at send time. A non-admin's text is neither
                        // sent nor cleared, and no toast is shown.
                        boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
                        if (!checkNetToast()) {
                            return;
                        }
                        if (hasAdminPower) {
                            CoreManager.getCore(BroadCastClientService.class).sendChannelBroadcast(text, 1L);
                            mBroadcastBar.clearContent();
                            mBroadcastBar.stopEdit();
                        }
                    }
                }

                @Override
                public void onHideKeyboard(View view) {
                    stopSoftKeyboardStateListener(mBroadcastBar);
                    // Unlike the chat bar, hiding the broadcast keyboard also hides the overlay
                    // and the broadcast bar itself.
                    dissView.setVisibility(View.GONE);
                    mBroadcastBar.setVisibility(View.GONE);
                    hideKeyboard(view);
                }

                @Override
                public void onShowKeyboard(View view) {
                    stopSoftKeyboardStateListener(mBroadcastBar);
                    showKeyboard(view);
                    startSoftKeyboardStateListener();
                }
            });

        }
        // Tapping a user first closes any open input, then opens the action window for that user.
        mOnlineUsersView.setMyListener(new MiniChannelOnlineUsers.OnUserClickListener() {
            @Override
            public void onClickUser(ChannelUserInfo user) {
                onDissViewClick();
                showUserActionItems(mOnlineUsersView, user);
            }
        });
    }

    /**
     * Sets the banner's initial state; later changes come from onConnectivityChange.
     */
    private void initNetworkState() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            warningView.setVisibility(View.GONE);
        } else {
            warningView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLogined() {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined();
    }

    /**
     * Body of onClick, run by ChatScreenMiniFragment$AjcClosure1 when ClickEventHook proceeds.
     * Only the warning banner is handled, by opening the network settings screen.
     */
    static final void onClick_aroundBody0(ChatScreenMiniFragment fragment, View v, JoinPoint joinPoint) {
        if (v == fragment.warningView) {
            fragment.getContext().startActivity(NetworkSettingsUtil.getSettingsIntent(fragment.getContext()));
        }
    }

    /**
     * An empty path or a missing file is ignored silently, and files up to 1 MiB are sent. For
     * example, 1,048,576 bytes gives exactly 1 and is sent, while 1,572,864 bytes gives 1.5 and
     * shows the too-large toast. Exceptions are only logged.
     */
    private void sendImgMessage(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {

            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            float fileSize = (float) file.length() / (1024 * 1024);

            if (fileSize <= 1) {
                CoreManager.getCore(EmojiCore.class).sendImageMessage(path);
            } else {
                toast("图片文件过大");
            }
        } catch (Exception e) {
            MLog.debug(TAG, "onActivityResult e: %s", e);
        }
    }

    /**
     * Asks IAttentionService on an io thread whether the caller already follows the user, then
     * builds the action window on the main thread. The window is built only on success, and the
     * chain is composed with bindToLifecycle.
     */
    private void showUserActionItems(final View view, final ChannelUserInfo item) {
        CoreManager.getCore(IAttentionService.class).checkAttention(item.userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSuccess(isAttention -> {
                    // A new window replaces any earlier one on each call.
                    mUserActionWindow = new MiniUserActionWindow(view, item);
                    boolean isMe = CoreManager.getAuthCore().getUserId() == item.userId;
                    // The follow option is removed for the caller's own entry and for users
                    // already followed.
                    if (isMe || isAttention) {
                        mUserActionWindow.dismissAddAttention();
                    }
                    mUserActionWindow.setListener(new MiniUserActionWindow.OnUserActionClickListener() {

                        @Override
                        public void onClickCloseMic(ChannelUserInfo item) {
                            closeMic(item);
                        }

                        @Override
                        public void onClickAllMic() {
                            closeAllMic();
                        }

                        @Override
                        public void onClickAttention(ChannelUserInfo item) {
                            addAttention(item);
                        }
                    });
                    mUserActionWindow.show(null);
                }).subscribe();
    }

    /**
     * Builds a fresh window on each call, anchored to the clicked view.
     */
    private void showVolumeSetting(View view) {
        mVolumeSettingWindow = new MiniVolumeSettingWindow(view);
        mVolumeSettingWindow.show(null);
    }

    /**
     * Network and login checks come first. The picture button is hidden before editing starts, and
     * startInput then lifts the content above the chat bar.
     */
    private void startChatInput() {
        if (!checkNetToast()) {
            return;
        }
        if (!checkLoginToast(R.string.mini_no_login)) {
            return;
        }
        mChatBar.setPicBtnVisible(false);
        mChatBar.startEdit();
        dissView.setVisibility(View.VISIBLE);
        startInput();
    }

    /**
     * For chat (showType 1) the content is placed above the chat bar. In either case the toolbar
     * is hidden while an input bar is in use.
     */
    private void startInput() {
        if (showType == 1) {
            mContentView.setContentAbove(mChatBar);
        }
        if (mToolBar != null) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels any pending check before posting a new one, so only the latest show request leads to
     * a listener being attached.
     */
    private void startSoftKeyboardStateListener() {
        mMainHandler.removeCallbacks(mCheckSoftKeyboardTask);
        mMainHandler.postDelayed(mCheckSoftKeyboardTask, 600);
    }

    /**
     * Ends chat editing, hides the overlay, detaches keyboard detection and restores the layout.
     * It is called both by the layout listener and by onDissViewClick.
     */
    private void stopChatInput() {
        mChatBar.stopEdit();
        dissView.setVisibility(View.GONE);
        stopSoftKeyboardStateListener(mChatBar);
        stopInput();
    }

    /**
     * Reverses startInput: the content is restored only for chat, and the toolbar is shown again.
     */
    private void stopInput() {
        if (showType == 1) {
            mContentView.recoveryView();
        }
        if (mToolBar != null) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always cancels the pending check first, even for a null view. The listener is then removed
     * with the API that matches the platform version, since removeOnGlobalLayoutListener exists
     * only from Jelly Bean on.
     */
    private void stopSoftKeyboardStateListener(View view) {
        mMainHandler.removeCallbacks(mCheckSoftKeyboardTask);
        //注意可见性的情况，就是按2次发广播，可见性都是true。
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * The broadcast button is shown only for logged-in admins. It is called from onCreateView and
     * from role and channel updates, and needs mToolBar to be set.
     */
    private void updateBroadcast() {
        boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
        if (CoreManager.getAuthCore().isLogined() && hasAdminPower) {
            MLog.info(TAG, "BroadCastCoreImpl mBroadcastBar Visible");
            mToolBar.setBroadcastBtnVisible(true);
        } else {
            MLog.info(TAG, "BroadCastCoreImpl mBroadcastBar Gone");
            mToolBar.setBroadcastBtnVisible(false);
        }
    }

    /**
     * Rebuilds the whole adapter on the core dispatcher from a snapshot of the list, pausing
     * change notifications and sending one at the end. Messages with head info get a
     * SenderInfoItem row before their own item, and null messages are skipped. An empty or null
     * list clears the adapter without notifying it, and any exception is logged.
     */
    private void updateMsgList(List<BaseChannelMessage> list) {
        CoreManager.getCore(ICoreDispatcher.class).post(() -> {
            try {
                final List<BaseChannelMessage> copy = FP.getSnapshot(list);
                mAdapter.setNotifyOnChange(false);
                mAdapter.clear();
                if (copy != null && copy != null && copy.size() > 0) {
                    for (BaseChannelMessage msg : copy) {
                        if (msg != null) {
                            if (msg instanceof BaseChannelMessageWithHeadInfo) {
                                SenderInfoItem infoItem = new SenderInfoItem(getContext(),
                                        (BaseChannelMessageWithHeadInfo) msg);
                                mAdapter.addItem(infoItem);
                            }
                            mAdapter.addItem(msg.createListItem(getContext(), chatTheme, mChatActionCallBack, true));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // Unless the user has scrolled away, the list moves to the newest message.
                    if (!this.mDragging && mAdapter.getCount() > 0) {
                        mList.setSelection(mAdapter.getCount() - 1);
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, "updateMsgList err", e);
            }
        });
    }

    /**
     * Shows the follow-success toast when the attention client reports it.
     */
    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    public void addAttentionUserSuccess(long userId) {
        toast("关注成功");
    }

    /**
     * After hiding, jumps to the last message. For broadcast (showType 2) the toolbar is shown
     * again here, because the broadcast bar's hide path does not call stopInput.
     */
    @Override
    protected void hideKeyboard(View keyboardView) {
        super.hideKeyboard(keyboardView);
        gotoListBottom();
        if (showType == 2) {
            if (mToolBar != null) {
                mToolBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wraps the click in a join point and a closure and hands both to
     * ClickEventHook.clickFilterHook; the actual handling is in onClick_aroundBody0.
     */
    @Override
    public void onClick(android.view.View v) {
        // 控件的单击事件
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        ProceedingJoinPoint thisJoinPoint = new ChatScreenMiniFragment$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
        aspectOf.clickFilterHook(v, thisJoinPoint);
    }

    /**
     * The banner is visible only for NetworkUnavailable; any other state hides it.
     */
    @CoreClientListener(coreClientClass = IConnectivityClient.class)
    public void onConnectivityChange(IConnectivityCore.ConnectivityState previous, IConnectivityCore.ConnectivityState current) {
        if (current == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            warningView.setVisibility(View.VISIBLE);
        } else {
            warningView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.debug(TAG, "onCreate..");
    }

    /**
     * Sets the title, inflates the layout and finds the views. updateBroadcast runs before the
     * bars are looked up but only needs mToolBar. Touching the list closes any open input and
     * returns false, so scrolling still works. initListener runs last, once every view is found.
     */
    @Override
    protected View onCreateView() {
        MLog.debug(TAG, "create..");
        setTitleGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        setTitle(getChannelName());
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_yy_chat, null);
        warningView = root.findViewById(R.id.mini_warning_text);
        mList = root.findViewById(R.id.mini_list);
        mToolBar = root.findViewById(R.id.mini_tool_bar);
        warningView.setOnClickListener(this);
        mList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onDissViewClick();
                return false;
            }
        });
        mList.setOnScrollListener(mScrollListener);
        mAdapter = new ArrayListAdapter() {
            @Override
            public int getViewTypeCount() {
                // Reports six row types, so ListView keeps separate recycled views for each kind
                // of chat row.
                return 6;
            }
        };
        mOnlineUsersView = root.findViewById(R.id.mini_online_view);
        mList.setAdapter(mAdapter);
        updateBroadcast();
        mBroadcastBar = root.findViewById(R.id.channel_broadcast_bar);
        mChatBar = root.findViewById(R.id.channel_chat_bar);
        dissView = root.findViewById(R.id.view_dismiss);
        initListener();
        return root;
    }

    /**
     * Clears the span click listeners held by RichTextManager for the voice, image, channel-ticket
     * and group-ticket features. It also closes any displayed photo and calls the toolbar's own
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.VOICE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.IMAGE);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.CHANNELAIRTICKET);
        RichTextManager.getInstance().clearSpanClickListener(RichTextManager.Feature.GROUPTICKET);
        MLog.debug(TAG, "onDestroy..");
        dismissDisplayPhoto();
        if (mToolBar != null) {
            mToolBar.onDestroy();
        }
    }

    /**
     * Closes whichever input bar is visible, then shows the toolbar and closes its gallery.
     */
    @Override
    protected void onDissViewClick() {
        super.onDissViewClick();
        if (mChatBar.getVisibility() == View.VISIBLE) {
            stopChatInput();
        }
        if (mBroadcastBar.getVisibility() == View.VISIBLE) {
            stopBroadcastInput();
        }
        mToolBar.setVisibility(View.VISIBLE);
        if (mToolBar != null) {
            mToolBar.closeGallery();
        }
    }

    /**
     * Passes the previous user ids and current users straight to the online strip.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetChangedOnlineUsers(@NonNull Set<Long> olds, List<ChannelUserInfo> currents) {
        mOnlineUsersView.updateOnlineUsers(olds, currents);
    }

    /**
     * When the deleted sub-channel is the current one or its parent, init is rerun on the core
     * dispatcher to refresh mic status, the banner and the messages. retCode is not checked.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onReqDelSubChannel(long topSid, long subSid, long retCode) {
        ChannelInfo info = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (info != null) {
            if (subSid == info.subSid || subSid == info.parentSid) {
                CoreManager.getCore(ICoreDispatcher.class).post(
                        () -> init());
            }
        }
    }

    /**
     * A non-empty channel config switches the toolbar out of amuse-room mode and shows the
     * change-channel icon in the title. The online strip gets a page of 5 users, and the title
     * count uses the full online list size, or 0 when that list is null.
     */
    @Override
    public void onStart() {
        super.onStart();
        MLog.debug(TAG, "onStart..");
        if (!CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().isEmpty()) {
            mToolBar.setAmuseRoom(false);
            setRightIcon(R.drawable.ico_change_chanel);
        }
        init();

        if (mToolBar != null) {
            mToolBar.onStart();
        }

        mOnlineUsersView.updateOnlineUsers(CoreManager.getCore(IChannelUserManager.class).getOnlineUsersPage(5));
        onUpdateOnlineUserNum(CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers() != null ? CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers().size() : 0);
        // onStop later passes the same TAG to updateSearchKey.
        CoreManager.getCore(IChannelUserManager.class).setSearchKeyword(TAG);
    }

    /**
     * Detaches keyboard detection from both bars and ends broadcast editing; chat editing is left
     * as is.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopSoftKeyboardStateListener(mChatBar);
        stopSoftKeyboardStateListener(mBroadcastBar);
        MLog.debug(TAG, "onStop..");
        if (mBroadcastBar != null) {
            mBroadcastBar.stopEdit();
        }
        CoreManager.getCore(IChannelUserManager.class).updateSearchKey(TAG);
    }

    /**
     * Opens the sub-channel list as a new view on the manager.
     */
    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        getManager().putView(new SubChannelListMiniFragment(getContext()));
    }

    /**
     * Caps the count in the title: 999 shows as (999), while 1000 or more shows as (999+).
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateOnlineUserNum(int num) {
        MLog.info(TAG, "miniOnlineNum=" + num);
        if (num >= 1000) {
            setTitle(getChannelName() + "(999+)");
        } else {
            setTitle(getChannelName() + "(" + num + ")");
        }
    }

    /**
     * Shows the keyboard, then scrolls to the newest message after the delay in gotoListBottom.
     */
    @Override
    protected void showKeyboard(View keyboardView) {
        super.showKeyboard(keyboardView);
        gotoListBottom();
    }

    /**
     * Unlike stopChatInput, this leaves the overlay's visibility unchanged.
     */
    protected void stopBroadcastInput() {
        mBroadcastBar.stopEdit();
        stopSoftKeyboardStateListener(mBroadcastBar);
        stopInput();
    }

    /**
     * Posts to the core dispatcher, and updateMsgList posts again, so the rebuild runs on a later
     * turn of the dispatcher.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateChannelChatMessage(List<BaseChannelMessage> msgs) {
        CoreManager.getCore(ICoreDispatcher.class).post(() -> {
            updateMsgList(msgs);
        });
    }

    /**
     * A role change can alter mic rights and broadcast rights, so both the mic status and the
     * broadcast button are refreshed.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole role) {
        MLog.debug(TAG, "updateCurLoginUserRole ");
        if (mToolBar != null) {
            mToolBar.resetMicStatus();
        }
        updateBroadcast();
    }

    /**
     * The openMic value is not used; the toolbar re-reads the mic status itself.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMicStatus(boolean openMic) {
        MLog.debug(TAG, "updateMicStatus");
        if (mToolBar != null) {
            mToolBar.resetMicStatus();
        }
    }

    /**
     * Refreshes mic status, the title from the new channel names and the broadcast button.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        MLog.debug(TAG, "updateMobileChannelInfo");
        if (mToolBar != null) {
            mToolBar.resetMicStatus();
        }
        setTitle(getChannelName());
        updateBroadcast();
    }

    /**
     * Handles taps inside chat rows. Broadcast rows switch sub-channel and image rows show the
     * photo. Text rows are copied to the clipboard, except one fixed notice that shows a toast
     * instead.
     */
    private class MyChatActionCallback extends NoOpChatItemCallback {
        /**
         * Join-point part for the Toast.show call in onClickText, set by this class's static
         * initializer.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory joinPointFactory =
                    new Factory("ChatScreenMiniFragment.java", MyChatActionCallback.class);
            ajc$tjp_0 = joinPointFactory.makeSJP("method-call",
                    joinPointFactory.makeMethodSig("1", "show", "com.yy.mobile.ui.toast.Toast", "", "", "", "void"), 840);
        }

        /**
         * Runs the plain show call that the advice wraps.
         */
        private static final void show_aroundBody0(MyChatActionCallback callback, Toast toast, JoinPoint joinPoint) {
            toast.show();
        }

        // Toast.show() wrapped by ToastExceptionHook: hooks the toast on Android 7.1 and swallows errors
        private static final void show_aroundBody1$advice(MyChatActionCallback callback, Toast toast, JoinPoint joinPoint,
                ToastExceptionHook hook, ProceedingJoinPoint proceedingJoinPoint) {
            android.widget.Toast target = (android.widget.Toast) proceedingJoinPoint.getTarget();
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                MLog.info("ToastExceptionHook",
                        "showToast() on android 7.1, hooktoast.TN.mHandler， add try catch to prevent badTokenException");
                hook.hookToast(target);
            }
            MLog.info("ToastExceptionHook", "onToastShow");
            try {
                show_aroundBody0(callback, toast, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClickBroadCast(long sid, long ssid) {
            // Moves the user to the sub-channel carried by the tapped broadcast, passing false
            // through unchanged.
            CoreManager.getCore(IMobileChannelManager.class).changeSubChannel(sid, ssid, false);
        }

        @Override
        public void onClickImageMsg(String url) {
            super.onClickImageMsg(url);
            // Opens the image in the photo viewer after the base callback has run.
            displayPhoto(url);
        }

        @Override
        public void onClickText(String text) {
            // Empty text is ignored.
            if (StringUtils.isEmpty(text)) {
                return;
            }
            if (text.equals("您已被管理调度到当前子频道，点击查看管理员详情")) {
                toast("该消息不支持语音球打开，请返回追音公屏查看");
            } else {
                // The copied toast appears only if setText reports success. Its show call goes
                // through show_aroundBody1$advice with the aspect instance and a fresh join point.
                if (ClipboardUtil.setText("content", text)) {
                    Toast toast = Toast.makeText(BasicConfig.getInstance().getAppContext(), "已复制到剪贴板", Toast.LENGTH_SHORT);
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, toast);
                    show_aroundBody1$advice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
                }
            }
        }
    }
}
