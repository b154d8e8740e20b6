/*
 * Runs the app's home screen: four tab fragments share one content container and are switched by
 * hiding and showing them, with a side drawer on the end edge and two status bars (call and
 * channel) added on demand. In onCreate the activity subscribes to bus keys for team-up actions,
 * selects an initial tab, checks parent mode before it acts on the launch intent, and starts
 * watching call state. A tab tap flows from TabContainer into
 * TabFragmentsController.selectedIndex, then into the status-bar margin, the shared home-state
 * index, the bar refresh and reporting. Core events marked @CoreEvent feed channel lists, incoming
 * calls and auto-join requests. Red-dot tips on the moment and message tabs are recomputed from
 * core counters whenever the matching bus keys fire.
 */
package com.yy.mobile.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.lifecycle.CheckChannelConfig;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.router.Router;
import com.yy.mobile.task.stragety.TaskEngine;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.accounts.UserCenterFragment;
import com.yy.mobile.ui.call.CallInviteActivity;
import com.yy.mobile.ui.call.FloatCallManager;
import com.yy.mobile.ui.channel.join.JoinChannelManager;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.gamevoice.miniyy.MiniYYViewController;
import com.yy.mobile.ui.home.drawer.DrawerEvent;
import com.yy.mobile.ui.home.drawer.Event;
import com.yy.mobile.ui.home.me.MeFragment;
import com.yy.mobile.ui.home.moment.IndexMomentFragment;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.home.square.IndexFragment;
import com.yy.mobile.ui.im.MyChatFragment;
import com.yy.mobile.ui.live.StartLiveDialog;
import com.yy.mobile.ui.notify.BaseReceiver;
import com.yy.mobile.ui.notify.INotifyClient;
import com.yy.mobile.ui.notify.NotifyCenter;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.ui.notify.YYPushReceiver;
import com.yy.mobile.ui.splash.FirstDayReport;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.update.AppUpdateProxy;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.widget.channel.CallRoomBar;
import com.yy.mobile.ui.widget.channel.ChannelRoomBar;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.outline.TabContainer;
import com.yy.mobile.util.BadgeUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.os.RomUtils;
import com.yy.mobile.util.permission.PermissionUtils;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.yy.trace.TraceHelper;
import com.garvato.business.call.bean.CallInviteInfo;
import com.garvato.business.call.bean.CallInvitation;
import com.garvato.business.call.bean.CallTimeTracker;
import com.garvato.business.call.callserver.CallCoreImpl;
import com.garvato.business.call.CallState;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.ConnectingState;
import com.garvato.business.call.CallService;
import com.garvato.business.call.IdleState;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.live.bean.IsInLivingInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamevoice.AutoJoinChannelClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.homestate.HomePagerStateInstance;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.im.invite.NotifyTypeChecks;
import com.garvato.business.message2.ViewMessage;
import com.garvato.business.moment.MomentCoreApi;
import com.garvato.business.report.ReportCore;
import com.garvato.business.security.SecurityCore;
import com.garvato.business.splash.SplashCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.userswitch.ChannelSwitchInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.IAppClient;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页
 */
@Route(path = "/GVJump/Jump/home/main")
public class MainActivity extends SchemeJumpActivity {

    /**
     * Also serves as the request tag passed to queryMyChannels. updateAllMyChannelList compares
     * the reply tag against it, so it only acts on answers to this activity's own query.
     */
    private static final String TAG = "MainActivity";

    /**
     * Tab positions in the TabContainer. The same values are the switch cases in tryInitTab,
     * selectedIndex, doubleSelected and reportTabClick, so all of these must change together.
     * Index 0 is also the fallback that initFirstTab selects.
     */
    public static final int TAB_INDEX_SQUARE_LIST = 0;
    public static final int TAB_INDEX_AMUSE_ROOM = 1;
    public static final int TAB_INDEX_MSG = 2;
    public static final int TAB_INDEX_MY = 3;

    /**
     * 开黑界面
     */
    public static final String K_TEAM_UP_ACTION = "k_team_up_action";

    /**
     * Bus key whose payload is ignored. Any post to it runs showMatchTeamAction on the main
     * thread.
     */
    public static final String K_SHOW_MATCH_TEAM_ACTION = "k_show_match_team_action";

    /**
     * 开始寻找队友
     */
    public static final String K_MATCH_TEAM_ACTION = "k_match_team_action";

    /**
     * 取消寻找队友
     */
    public static final String K_CANCEL_MATCH_TEAM_ACTION = "k_cancel_match_team_action";
    public static final String K_FAIL_MATCH_TEAM_ACTION = "k_fail_match_team_action";


    /**
     * Int extras read by tryInitTab. When an extra is absent, both fall back to the stored
     * "android_defaultTabIndex_new" preference, or -1 if that is unset. The child tab is handed to
     * the moment fragment as an argument.
     */
    public static final String TARGET_TAB_KEY = "TARGET_TAB_KEY";
    public static final String TARGET_CHILD_TAB_KEY = "TARGET_CHILD_TAB_KEY";

    /**
     * Becomes true after the first living-info query in onResume finishes, whether it succeeds or
     * fails. This limits the retry-live dialog to at most one showing for each activity instance.
     */
    private boolean showLiveDialog = false;
    /**
     * Container whose top margin updateStatusBarTopMargin adjusts each time the tab changes.
     */
    private FrameLayout mActivityContainer;
    private TabContainer tabContainer;
    /**
     * Both bars are created lazily by updateChannelBar and added to fl_bar. They stay null until
     * that first call.
     */
    private ChannelRoomBar mChannelRoomBar;
    private CallRoomBar mCallRoomBar;

    /**
     * Created on the first team-up, match or show-match action. onDestroy releases it and sets it
     * back to null.
     */
    private StartTeamManager mStartTeamManager;
    /**
     * Kept locked closed except while the MY tab is selected; selectedIndex toggles the lock
     * through MainDrawerHelper.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * 往来页面要打开的子标签，选中该页面后清空
     */
    private Integer momentChildTab;
    /**
     * Held so the unread-dynamic subscription can be disposed on logout and replaced on re-login.
     * dynamicMsgNumSub disposes any previous one before it subscribes again.
     */
    private Disposable mDynamicRedMsgSub = null;


    /**
     * Handed to MainDrawerHelper so that code elsewhere can lock, open or close this activity's
     * drawer. Every method dereferences mDrawerLayout, which initDrawer assigns just before it
     * registers this object.
     */
    private final MainDrawerHelper.MainDrawerInterface mDrawerInterface = new MainDrawerHelper.MainDrawerInterface() {
        @Override
        public void openDrag() {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        @Override
        public void closeDrag() {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        @Override
        public void toggleEnd() {
            // Toggles the end drawer, then always posts a TOGGLE DrawerEvent, in either direction.
            // openEnd and closeEnd post nothing.
            if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.openDrawer(Gravity.END);
            } else {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
            RxBus.getDefault().post(new DrawerEvent(Event.TOGGLE));
        }

        @Override
        public void openEnd() {
            // Acts only when the drawer is closed, so repeated calls do nothing.
            if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.openDrawer(Gravity.END);
            }
        }

        @Override
        public void closeEnd() {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
            }
        }
    };

    /**
     * Handles taps on the call bar: the bar body opens the connected call room, and the entry
     * sends the user to the moment tab.
     */
    private CallRoomBar.CallRoomBarClickListener callRoomBarClickListener = new CallRoomBar.CallRoomBarClickListener() {
        @Override
        public void clickChannel() {
            // A null state is ignored, and only ConnectedState opens the call room. A
            // ConnectingState is handled by registerCallState, which opens the room on its own.
            CallState callState = CoreManager.getCore(CallService.class).getPhoneState();
            if (callState == null) {
                return;
            }
            if (callState instanceof ConnectedState) {
                // Passes false as the last flag, where the connecting-state path in
                // registerCallState passes true for the same destination.
                NavigationUtils.toCallRoomActivity(MainActivity.this,
                        CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(), callState.getOppositeUserId(), false);
            }
        }

        @Override
        public void clickEntry() {
            // Routes back to this same activity with tab_index=1. onNewIntent reads a string extra
            // named tab_index and selects that tab.
            Router.go(String.format("/GVJump/Jump/home/main?tab_index=%s", TAB_INDEX_AMUSE_ROOM));
        }
    };


    /**
     * Created in onCreate after the tab listener is set but before the first selectTab call. The
     * listener dereferences it, so no tab may be selected before it exists.
     */
    TabFragmentsController mController;

    @Override
    protected boolean shouldConfigStatusBar() {
        // Returns false so the base class leaves the status bar alone. initTheme makes it
        // translucent, and updateStatusBarTopMargin sets the margin for each tab.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The trace section opens on every focus change, but the startup notifications fire only
        // when focus is gained. They fire again on every later gain, not just the first.
        TraceHelper.beginSection("onWindowFocusChanged:true");
        if (hasFocus) {
            CallCoreImpl.requestLocationReport();
            NormalHandler.INSTANCE.notifyStartupFinish();
            TaskEngine.INSTANCE.notifyStartup();
            FirstDayReport.INSTANCE.startupCnt();
        }
        TraceHelper.endSection();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups return null.
        setContentView(R.layout.layout_main_activity);

        TraceHelper.beginSection("MainActivity_onCreate");
        MLog.info(TAG, "onCreate");
        // Observes through LiveData tied to this activity, so channel commands are delivered only
        // while it is started.
        observeChannel();
        mActivityContainer = findViewById(R.id.fl_activity_container);

        AppUpdateProxy.INSTANCE.checkForUpdate(this, false);

        CoreManager.getCore(SecurityCore.class).requestBindPhoneStatus();

        tabContainer = findViewById(R.id.tab_container);
        // Lays out the tab children before the listener is attached and before any selectTab call.
        tabContainer.initLayoutChild();
        tabContainer.setListener(new TabContainer.OnSelectedListener() {

            @Override
            public void onSelected(int index, int lastIndex) {
                // The order matters. selectedIndex sets curIndex and commits the fragments first.
                // updateStatusBarTopMargin then reads the me fragment, and updateChannelBar reads
                // getCurIndex, which must already hold the new index.
                mController.selectedIndex(index);
                updateStatusBarTopMargin(index);
                HomePagerStateInstance.getInstance().setMainTabIndex(index);
                updateChannelBar();
                reportTabClick(index);
            }

            @Override
            public void onDoubleClick(int index) {
                // Only the moment and message tabs react to a double tap; the other tabs do
                // nothing.
                mController.doubleSelected(index);
            }
        });

        mController = new TabFragmentsController();
        // Registers the tab-tip listener for unread message counts. It is paired with
        // unregisterClient in onDestroy.
        mController.registerClient();

        // ================= observers =================
        RxUtils.instance().addObserver(K_TEAM_UP_ACTION)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startTeamAction((String) o));

        // Like the other three subscriptions here, this is bound to the lifecycle and delivered on
        // the main thread. The team-up subscription above casts its payload to String, so any
        // other payload type fails the cast.
        RxUtils.instance().addObserver(K_SHOW_MATCH_TEAM_ACTION)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showMatchTeamAction());

        // Starts matching only after the network check passes. The manager is created on demand.
        RxUtils.instance().addObserver(K_MATCH_TEAM_ACTION)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> matchTeamAction());

        // The cancel handler only logs.
        RxUtils.instance().addObserver(K_CANCEL_MATCH_TEAM_ACTION)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> cancelMatchTeamAction());


        // ================== init =================
        tryHandleIntent(getIntent(), true);
        // Selects the square tab at once and synchronously, so a fragment is visible before any
        // intent decides otherwise. tryHandleIntent above completes asynchronously, so its
        // message-tab switch can land later.
        toTabSquare();

        // With isPostDelay true, an intent without a valid target tab also schedules initFirstTab.
        // That reselects index 0 after 100 ms.
        tryInitTab(getIntent(), true);

        StartupManager.getInstance().onCreate();

        initRxJava();

        //监听语音状态
        registerCallState();

        // Both calls only trigger fetches inside the cores; this class does not use their results.
        initDynamicConfig();
        initYypResource();

        // Locks the drawer closed and registers mDrawerInterface with MainDrawerHelper.
        // selectedIndex asks for drag-lock changes through that interface.
        initDrawer();

        // Computes the moment-tab tip once at startup, before any bus event has arrived.
        updateDynamicRedMsgNumUi();

        // At-member spans in rich text post a ViewMessage carrying the tapped view and data onto
        // RxBus.
        setAtFriendClickListener();
        TraceHelper.endSection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the tab-tip listener and the channel bar. Each was registered with
        // CoreManager during this activity's life.
        if (mController != null) {
            mController.unregisterClient();
        }
        if (mChannelRoomBar != null) {
            CoreManager.unregisterClient(mChannelRoomBar);
        }
        StartupManager.getInstance().onDestroy();
        // Releases and clears the team manager, if one was ever created.
        if (mStartTeamManager != null) {
            mStartTeamManager.release();
            mStartTeamManager = null;
        }
        MLog.info(TAG, "logtime onDestroy end %d", System.currentTimeMillis());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void matchTeamAction() {
        MLog.info(TAG, " matchTeamAction");
        // The manager is created lazily here, in the same way as in showMatchTeamAction and
        // continueStartTeam. Whichever runs first creates the single instance.
        if (mStartTeamManager == null) {
            mStartTeamManager = new StartTeamManager(this);
        }
        // Matching runs only when checkNetToast returns true.
        if (checkNetToast()) {
            mStartTeamManager.matchTeamAction();
        }
    }

    private void matchTeamSuccess() {
    }

    private void cancelMatchTeamAction() {
        MLog.info(TAG, "cancelMatchTeamAction: ");
    }

    private void showMatchTeamAction() {
        // The show event is reported before the network check, so it is sent even when the action
        // goes no further.
        CoreManager.getCore(StatisticReport.class).reportShowMatchTeam("1");

        if (mStartTeamManager == null) {
            mStartTeamManager = new StartTeamManager(this);
        }
        if (checkNetToast()) {
            mStartTeamManager.showMatchTeamAction("1");
        }
    }

    @SuppressLint("CheckResult")
    public void startTeamAction(String messageReply) {
        MLog.info(TAG, "startTeamAction: reply=" + messageReply);

        if (CoreManager.getCore(ConfigService.class).isCreateChannelNeedRealname()) {
            MLog.info(TAG, "startTeamAction: 一键组队需要实名，查询实名状态");
            CoreManager.getAuthCore().reqRealNameStatus()
                    .compose(this.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Boolean present) -> {
                        if (present) {
                            continueStartTeam(messageReply);
                        } else {
                            MLog.info(TAG, "startTeamAction: 未实名,查询个人频道");
                            // Nothing happens here after the query; the answer arrives later in
                            // updateAllMyChannelList, matched by TAG.
                            CoreManager.getCore(GameStrategyApi.class)
                                    .queryMyChannels(CoreManager.getAuthCore().getUserId(), TAG);
                        }
                    }, throwable -> {
                        continueStartTeam(messageReply);
                    });
        } else {
            MLog.info(TAG, "startTeamAction: 一键组队,不需要实名");
            continueStartTeam(messageReply);
        }
    }

    /**
     * The common end point of every team-up path. It makes sure the manager exists and starts the
     * team only after the network check passes.
     */
    private void continueStartTeam(String messageReply) {
        MLog.info(TAG, "continueStartTeam: mStartTeamManager=" + mStartTeamManager
                + ",reply=" + messageReply);

        if (mStartTeamManager == null) {
            mStartTeamManager = new StartTeamManager(this);
        }
        if (checkNetToast()) {
            mStartTeamManager.startTeamAction(messageReply);
        }
    }

    private void observeChannel() {

        // When the user is in no channel and the command is non-empty, the command is parsed as a
        // URI. For example, a URI with topSid=10&subSid=20 opens channel 10/20 and reports
        // SUC_JUMP. A missing or non-numeric sid throws and is reported as FAILED_JUMP.
        CheckChannelConfig.INSTANCE.getChannelCmdData().observe(this, new androidx.lifecycle.Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                ChannelState state = CoreManager.getGameVoiceSupport().getChannelState();
                MLog.info(TAG, String.format("channelState:%s cmd:%s", state, s));
                if (state == ChannelState.No_Channel && !TextUtils.isEmpty(s)) {
                    try {
                        Uri uri = Uri.parse(s);
                        String topSid = uri.getQueryParameter("topSid");
                        String subSid = uri.getQueryParameter("subSid");
                        NavigationUtils.toGameVoiceChannel(getContext(), Long.parseLong(topSid), Long.parseLong(subSid));
                        CheckChannelConfig.INSTANCE.report(CheckChannelConfig.STATE.SUC_JUMP);
                    } catch (Exception e) {
                        CheckChannelConfig.INSTANCE.report(CheckChannelConfig.STATE.FAILED_JUMP);
                        MLog.error(TAG, "err", e);
                    }
                } else {
                    // Any other case, including an empty command while the user is out of a
                    // channel, is reported as FAILED_IN_CHANNEL.
                    CheckChannelConfig.INSTANCE.report(CheckChannelConfig.STATE.FAILED_IN_CHANNEL);
                }

            }
        });

    }


    private void initFirstTab() {
        // Posted 100 ms later on the activity handler, so it runs after the current startup work.
        // It reselects the first tab even if something else was selected in between.
        getHandler().postDelayed(() -> {
            tabContainer.selectTab(0);
        }, 100);
    }

    private void initDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Starts locked closed. Only selectedIndex unlocks it, and only for the MY tab.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Puts the user-center fragment into the drawer_end container on every onCreate.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.drawer_end, UserCenterFragment.newInstance())
                .commit();
        MainDrawerHelper.getInstance().setDrawer(mDrawerInterface);
    }

    private void initDynamicConfig() {
        CoreManager.getCore(ConfigService.class).getDynamicCalibrationSwitch();

    }

    private void reportHighValueUserTabClick() {
        // Each call subscribes again, bound to the lifecycle. Every tag emission reports the tag's
        // numeric type value as a string.
        CoreManager.getCore(ValuedUserCore.class)
                .observeCurrentUserTag()
                .compose(bindToLifecycle())
                .subscribe(tag -> {
                    CoreManager.getStatisticCore().reportValuableUserTab(String.valueOf(tag.getValuableTypeValue()));
                }, RxUtils.errorConsumer("reportHighValueUserTabClick"));
    }

    @SuppressLint("CheckResult")
    private void initRxJava() {
        // When a member exits a group, its last system message is deleted. A folderId of 0 or less
        // falls back to the groupId, so groupId 500 with folderId 0 looks up (500, 500). A
        // negative sequence means nothing is deleted. Errors are swallowed.
        MemberListStore.INSTANCE.getExitDeleteMsgListObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imGroupInfo -> {
                    if (imGroupInfo.folderId <= 0) {
                        imGroupInfo.folderId = imGroupInfo.groupId;
                    }
                    long lastMsgSeq = CoreManager.getCore(ImMessageCore.class).getLastMsgSeq(imGroupInfo.groupId,
                            imGroupInfo.folderId);
                    if (lastMsgSeq >= 0) {
                        CoreManager.getCore(ImMessageCore.class).deleteSysMessage(lastMsgSeq);
                    }
                }, throwable -> {
                });

        // Fetches the splash ad and caches it on an io thread for a later launch. Failures are
        // only logged.
        CoreManager.getCore(SplashCore.class).querySplashAd()
                .compose(bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(splashInfo -> {
                    CoreManager.getCore(SplashCore.class).cacheSplashInfo(splashInfo);
                }, throwable -> {
                    MLog.info("SplashCoreImpl", "querySplashAd throwable: %s", throwable);
                });

        // Any post to this key recomputes the moment-tab tip on the main thread.
        RxUtils.instance().addObserver("K_UNREAD_DYNAMIC_MSG_COUNT")
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    updateDynamicRedMsgNumUi();
                });
        // Subscribes to the unread-count key supplied by MomentCoreApi. onLoginSucceed repeats
        // this to replace the subscription.
        dynamicMsgNumSub();

        // Whenever parent mode turns on, the user is routed to the teenager lock page. States that
        // are off are ignored.
        CoreManager.getCore(SecurityCore.class).observeParentMode()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(parentModeModel -> {
                    if (parentModeModel.getState()) {
                        Router.go("/GVJump/Jump/user/teenager_lock");
                    }
                });
    }

    private void initYypResource() {
        CoreManager.getCore(ChannelConfigApi.class).getYypResource();
    }

    /**
     * Example: with no extras and no stored preference, targetTab is -1, so the default branch
     * runs and only isPostDelay decides whether initFirstTab is scheduled. With the preference set
     * to 2 and no extra, the message tab opens. The child tab uses the same default as the top
     * tab.
     */
    private void tryInitTab(Intent intent, boolean isPostDelay) {
        if (intent == null) {
            // A null intent still falls back to the first tab during startup.
            if (isPostDelay) {
                initFirstTab();
            }
            return;
        }

        int defaultIndex = CommonPref.instance().getInt("android_defaultTabIndex_new", -1);
        int targetTab = intent.getIntExtra(TARGET_TAB_KEY, defaultIndex);
        int targetChildTab = intent.getIntExtra(TARGET_CHILD_TAB_KEY, defaultIndex);
        switch (targetTab) {
            case TAB_INDEX_SQUARE_LIST:
                toTabSquare();
                break;
            case TAB_INDEX_AMUSE_ROOM:
                toTabHotChannel(targetChildTab);
                break;
            case TAB_INDEX_MSG:
                toTabFriend();
                break;
            case TAB_INDEX_MY:
                toTabAccount();
                break;
            default:
                if (isPostDelay) {
                    initFirstTab();
                }
                break;
        }
    }

    private void toTabHotChannel(int targetChildTab) {
        // Stored before selectTab so that selectedIndex can pass it to the moment fragment and
        // then clear it.
        momentChildTab = targetChildTab;
        tabContainer.selectTab(TAB_INDEX_AMUSE_ROOM);
    }

    private void toTabFriend() {
        tabContainer.selectTab(TAB_INDEX_MSG);
    }

    private void toTabAccount() {
        tabContainer.selectTab(TAB_INDEX_MY);
    }

    private void toTabSquare() {
        tabContainer.selectTab(TAB_INDEX_SQUARE_LIST);
    }

    public void login(View view) {
        // Opens the login screen with both flags set to true.
        NavigationUtils.toLogin(this, true, true);
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);

        // Replaces the unread subscription and refreshes the moment tip for the newly logged-in
        // user.
        dynamicMsgNumSub();
        updateDynamicRedMsgNumUi();
        MLog.debug(TAG, "onLoginSucceed...");
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Hides all four tab tips and stops the moment timers. The moment tip is then recomputed,
        // so it can reappear from cached dynamics. The unread subscription is disposed but not set
        // to null, and dynamicMsgNumSub disposes it again later.
        tabContainer.hideTip(TAB_INDEX_AMUSE_ROOM);
        tabContainer.hideTip(TAB_INDEX_SQUARE_LIST);
        tabContainer.hideTip(TAB_INDEX_MSG);
        tabContainer.hideTip(TAB_INDEX_MY);
        CoreManager.getCore(MomentCoreApi.class).stopTimers();
        updateDynamicRedMsgNumUi();
        if (mDynamicRedMsgSub != null) {
            mDynamicRedMsgSub.dispose();
        }

        sendRevertImCountBroadcast();
    }

    private void sendRevertImCountBroadcast() {
        // Sends an explicit ordered broadcast to YYPushReceiver. It asks the receiver to revert
        // the IM count and says whether the app is in the foreground.
        Intent intent = new Intent("com.almefen.zhuiyin.push.receiver.msg");
        intent.setClass(this, YYPushReceiver.class);
        intent.putExtra("com.almefen.zhuiyin.REVERT_IM_COUNT", true);
        intent.putExtra("com.almefen.zhuiyin.IS_FOREGROUND", BaseActivity.isForeground());
        sendOrderedBroadcast(intent, null);
    }

    private void setAtFriendClickListener() {
        RichTextManager.getInstance().setSpanClickListener(RichTextManager.Feature.ATMEMBER, (selectView, selectData) -> {
            RxBus.getDefault().post(new ViewMessage(selectView, selectData));
        });
    }

    private void updateDynamicRedMsgNumUi() {
        // A positive unread count shows a numbered tip. Otherwise, a plain dot appears when the
        // follow fragment is not showing, the notice preference is on (it defaults to true) and
        // the cache is non-empty. For example, unread 0, cache 3, preference true and follow
        // fragment hidden gives a dot. All other cases hide the tip.
        int dynamicCache = CoreManager.getCore(MomentCoreApi.class).getChannelCacheSize();
        int followUnreadMsgCount = CoreManager.getCore(MomentCoreApi.class).getUnreadMsgCount();
        boolean appDynamicStatus = CommonPref.instance().getBoolean("K_APP_DYNAMIC_FOLLOW_NOTICE_STATUS", true);
        boolean isShowFollowFragment = mController != null
                && mController.mIndexMomentFragment != null
                && mController.mIndexMomentFragment.isShowFollowFragment();
        if (followUnreadMsgCount > 0) {
            tabContainer.showTip(TAB_INDEX_AMUSE_ROOM, followUnreadMsgCount);
        } else if (!isShowFollowFragment && appDynamicStatus && dynamicCache > 0) {
            tabContainer.showTip(TAB_INDEX_AMUSE_ROOM);
        } else {
            tabContainer.hideTip(TAB_INDEX_AMUSE_ROOM);
        }
    }

    @SuppressLint("CheckResult")
    private void tryHandleIntent(Intent intent, boolean isPostDelay) {
        // The intent is handled only after the parent-mode state arrives. If parent mode is on,
        // the lock page opens and the intent is dropped. If it is off, notifyIntent runs. Errors
        // are only logged, and the intent is then never handled.
        CoreManager.getCore(SecurityCore.class).getParentModeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(parentModeModel -> {
                    MLog.info(TAG, "getParentMode:" + parentModeModel);
                    if (parentModeModel.getState()) {
                        Router.go("/GVJump/Jump/user/teenager_lock");
                    } else {
                        notifyIntent(intent, isPostDelay);
                    }
                }, RxUtils.errorConsumer("getParentMode"));
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A back press is handled in this order: close the drawer, pop the fragment back stack,
        // let the message fragment hide its search, then apply the two-second exit window.
        // popBackStackImmediate can throw IllegalStateException; that is logged and the key is
        // left unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(Gravity.END);
                return false;
            }

            boolean isPop = false;
            try {
                isPop = getSupportFragmentManager().popBackStackImmediate();
            } catch (IllegalStateException e) {
                MLog.error(this, e.toString());
                return false;
            }
            if (isPop) {
                // 如果有返回栈，出栈
                return false;
            }

            // 消息页面返回隐藏搜索栏
            if (tabContainer.getLastIndex() == TAB_INDEX_MSG && mController.msgFragment != null && mController
                    .msgFragment.onBackClick()) {
                MLog.info(TAG, "hide msgFragment searchFragment");
                return true;
            }

            // Example: with exitTime 0, a press at t=10000 gives a gap of 10000, so it is recorded
            // and consumed. A second press at t=11500 gives a gap of 1500, so it falls through to
            // super.onKeyDown.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used only by onKeyDown. onBackPressed keeps its own lastBackTime.
     */
    private long exitTime = 0;

    private void notifyIntent(Intent intent, boolean isInIt) {
        // Runs before the extras are examined, so any pending call invitation is reported or
        // opened even when the intent carries no payload.
        checkMicUnionState();
        String from = intent.getStringExtra("from");
        MLog.info(this, "action:%s;Scheme:%s;dataString:%s;from:%s", intent.getAction(), intent.getScheme(), intent.getDataString(), from);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Only the "info" parcelable is handled. An IM-type NotifyInfo opens the message tab, and
        // an InviteInfo goes to handlerNotifyInvite. Any other type is ignored.
        Parcelable parcel = bundle.getParcelable("info");
        if (parcel == null) {
            return;
        }
        if (parcel instanceof NotifyInfo) {
            NotifyInfo info = (NotifyInfo) parcel;
            if (info == null || !info.isImType()) {
                return;
            }
            toTabFriend();
            // The INotifyClient broadcast fires only from onCreate; intents from onNewIntent pass
            // false.
            if (isInIt) {
                CoreManager.notifyClients(INotifyClient.class, "onNotify", info);
            }
        } else if (parcel instanceof InviteInfo) {
            handlerNotifyInvite((InviteInfo) parcel);
        }
    }

    private void checkMicUnionState() {
        // Status 1 and status 3 show only a toast. Any other status opens the friend_match link
        // with the call's uid and id. The sid comes from tmpTopSid for a CallInviteInfo, otherwise
        // it is 0. For example, uid 42 and id 7 on a plain invitation gives sid=0.
        CallInvitation myCallInfo = CoreManager.getCore(CallService.class).getCurrentInCall();
        if (myCallInfo != null) {
            // 1: 对方已取消, 3: 超时
            if (myCallInfo.status == 1) {
                Toast.makeText(
                        BasicConfig.getInstance().getAppContext(),
                        "对方已取消连麦",
                        Toast.LENGTH_SHORT
                ).show();

            } else if (myCallInfo.status == 3) {
                Toast.makeText(
                        BasicConfig.getInstance().getAppContext(),
                        "连麦超时",
                        Toast.LENGTH_SHORT
                ).show();

            } else {

                long tmpTopSid = 0;
                if (myCallInfo instanceof CallInviteInfo) {
                    tmpTopSid = ((CallInviteInfo) myCallInfo).tmpTopSid;
                }
                NavigationUtils.navTo(this,
                        String.format("yygamevoice://GVJump/Jump/link/friend_match?uid=%s&callId=%s&sid=%s",
                                myCallInfo.uid, myCallInfo.id, tmpTopSid));
            }
        }
    }

    private void handlerNotifyInvite(final InviteInfo inviteInfo) {
        MLog.info(TAG, "handlerNotifyInvite :%s ", inviteInfo);

        // The first matching check wins. The call-invite, channel-invite and skiplink paths each
        // act after a 2000 ms delay, while the call-record path acts at once. The last three
        // branches all navigate to the skiplink; the customer-service branch first sets
        // "k_notify_had_cs_push" to false.
        if (NotifyTypeChecks.isCallInvite(inviteInfo)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallInviteActivity.launch(MainActivity.this);
                }
            }, 2000);
        } else if (NotifyTypeChecks.isNotifyInvite(inviteInfo)) {
            CoreManager.getCore(StatisticReport.class).reportChannelInviteSource("push");
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NavigationUtils.toGameVoiceChannel(MainActivity.this,
                            inviteInfo.topSid, inviteInfo.subSid);
                }
            }, 2000);
        } else if (NotifyTypeChecks.isJumpCallRecord(inviteInfo)) {
            MLog.info(TAG, "接受到来电:%d", inviteInfo);
            StartupManager.getInstance().checkNewCallIncoming();
        } else if (NotifyTypeChecks.isNotifyOther(inviteInfo)) {
            handlerPushGameVoiceProtocol(inviteInfo.skiplink);
        } else if (NotifyTypeChecks.isCsPush(inviteInfo)) {
            CommonPref.instance().putBoolean("k_notify_had_cs_push", false);
            handlerPushGameVoiceProtocol(inviteInfo.skiplink);
        } else {
            handlerPushGameVoiceProtocol(inviteInfo.skiplink);
        }
    }

    private void handlerPushGameVoiceProtocol(final String protocol) {
        // An empty protocol does nothing. Otherwise, navigation is posted 2000 ms later on the
        // activity handler.
        if (!FP.empty(protocol)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NavigationUtils.navTo(MainActivity.this, protocol);
                }
            }, 2000);
        }
    }

    final void updateStatusBarTopMargin(int index) {
        if (mActivityContainer != null) {
            // Tabs other than MY get the virtual status-bar margin and text flag false. MY gets a
            // zero margin and flag true, which is then replaced by the me fragment's expanded
            // state when one exists. For example, a collapsed app bar ends with flag false.
            if (index != TAB_INDEX_MY) {
                ViewUtils.setVirtualStatusBarMargin(mActivityContainer);
                ViewUtils.setStatusTextColor(this, false);
            } else {
                ViewUtils.setViewTopMargin(mActivityContainer, 0);
                ViewUtils.setStatusTextColor(this, true);
                if (mController != null && mController.mMeFragment != null) {
                    ViewUtils.setStatusTextColor(this, mController.mMeFragment.isAppbarExpand());
                }
            }
        }
    }

    /**
     * Owns the four tab fragments and the current index. Fragments are looked up by tag first, so
     * those the FragmentManager restores are reused rather than duplicated. The tags passed to
     * show() must match these constants.
     */
    class TabFragmentsController {
        static final String TAG_INDEX = "mIndexFragment";
        static final String TAG_MSG = "msgFragment";
        static final String TAG_MY = "myFragment";
        static final String TAG_INDEX_MOMENT = "mIndexMomentFragment";
        private TabTipManager tabTipManager;

        final IndexFragment mIndexFragment;
        final MyChatFragment msgFragment;
        final MeFragment mMeFragment;
        final IndexMomentFragment mIndexMomentFragment;

        /**
         * Starts at 0 and is written only by selectedIndex. updateChannelBar reads it to decide
         * whether the call bar is visible.
         */
        private int curIndex;

        class TabTipManager {
            @CoreEvent(coreClientClass = IMineMessageClient.class)
            public void onNewUnreadMsgEntranceCount(int intStrongCount, int intWeakCount) {
                MLog.verbose(TAG, "[onNewUnreadMsgEntranceCount] intStrongCount=" + intStrongCount + ", intWeakCount=" + intWeakCount);
                setMsgCountTip();
            }
        }

        TabFragmentsController() {
            // Each fragment is either the instance restored under its tag or a new one. The fields
            // are final, so this choice is made once for each controller.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_INDEX_MOMENT);
            if (fragment != null) {
                mIndexMomentFragment = (IndexMomentFragment) fragment;
            } else {
                mIndexMomentFragment = new IndexMomentFragment();
            }
            fragment = getSupportFragmentManager().findFragmentByTag(TAG_INDEX);
            if (fragment != null) {
                mIndexFragment = (IndexFragment) fragment;
            } else {
                mIndexFragment = IndexFragment.Companion.newInstance();
            }
            fragment = getSupportFragmentManager().findFragmentByTag(TAG_MSG);
            if (fragment != null) {
                msgFragment = (MyChatFragment) fragment;
            } else {
                msgFragment = MyChatFragment.newInstance();
            }
            fragment = getSupportFragmentManager().findFragmentByTag(TAG_MY);
            if (fragment != null) {
                mMeFragment = (MeFragment) fragment;
            } else {
                mMeFragment = MeFragment.Companion.homeInstance();
            }
            tabTipManager = new TabTipManager();
        }

        private void hide(FragmentTransaction ft, Fragment fragment) {
            // Hides the fragment only if it is added; a fragment never shown is left out of the
            // transaction.
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }

        private void show(FragmentTransaction ft, Fragment fragment, String tag) {
            // A detached fragment is reattached, one never added is added to the content container
            // under its tag, and a hidden one is shown. An already visible fragment needs no
            // operation.
            if (fragment.isDetached()) {
                ft.attach(fragment);
            } else if (!fragment.isAdded()) {
                ft.add(R.id.container_fragment_content, fragment, tag);
            } else if (fragment.isHidden()) {
                ft.show(fragment);
            }

        }

        public void doubleSelected(int index) {
            switch (index) {
                case TAB_INDEX_SQUARE_LIST:
                    break;
                case TAB_INDEX_AMUSE_ROOM:
                    // Only the moment and message fragments react to a double tap.
                    mIndexMomentFragment.onDoubleSelected();
                    break;
                case TAB_INDEX_MSG:
                    msgFragment.onDoubleSelected();
                    break;
                case TAB_INDEX_MY:
                    break;
                default:
                    break;

            }
        }

        void registerClient() {
            CoreManager.registerAnnotatedClient(tabTipManager);
        }

        void selectedIndex(int index) {
            // One transaction shows the target and hides the other three. An unknown index adds
            // nothing, but the transaction is still committed and the index is still reported.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            this.curIndex = index;
            switch (curIndex) {
                case TAB_INDEX_SQUARE_LIST:
                    show(ft, mIndexFragment, TAG_INDEX);
                    hide(ft, mIndexMomentFragment);
                    hide(ft, msgFragment);
                    hide(ft, mMeFragment);
                    break;

                case TAB_INDEX_AMUSE_ROOM:
                    // The pending child tab becomes the moment fragment's arguments just once and
                    // is then cleared, so a later plain tap does not reapply it.
                    if (momentChildTab != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(MainActivity.TARGET_CHILD_TAB_KEY, momentChildTab);
                        mIndexMomentFragment.setArguments(bundle);
                        momentChildTab = null;
                    }
                    show(ft, mIndexMomentFragment, TAG_INDEX_MOMENT);
                    hide(ft, mIndexFragment);
                    hide(ft, msgFragment);
                    hide(ft, mMeFragment);
                    break;

                case TAB_INDEX_MSG:
                    show(ft, msgFragment, TAG_MSG);
                    hide(ft, mIndexMomentFragment);
                    hide(ft, mIndexFragment);
                    hide(ft, mMeFragment);
                    break;

                case TAB_INDEX_MY:
                    show(ft, mMeFragment, TAG_MY);
                    hide(ft, mIndexMomentFragment);
                    hide(ft, mIndexFragment);
                    hide(ft, msgFragment);
                    break;

                default:
                    break;
            }

            CoreManager.getCore(StatisticReport.class)
                    .reportTabSelected(String.valueOf(curIndex));
            // Commits synchronously and allows state loss, so the fragment visibility is final
            // before the drawer and status-bar code that follows.
            ft.commitNowAllowingStateLoss();

            // The drawer can be dragged only on the MY tab.
            if (curIndex == TAB_INDEX_MY) {
                MainDrawerHelper.getInstance().openDrag();
            } else {
                MainDrawerHelper.getInstance().closeDrag();
            }
            if (curIndex == TAB_INDEX_MSG) {
                // Selecting the message tab may prompt once for notification permission.
                tryShowNotifyPermission();
            }
        }

        void unregisterClient() {
            CoreManager.unregisterClient(tabTipManager);
        }

        public int getCurIndex() {
            return curIndex;
        }
    }

    /**
     * Sends one tap event for each known tab. The message tab also starts the valued-user tag
     * report.
     */
    final void reportTabClick(int index) {
        switch (index) {
            case TAB_INDEX_SQUARE_LIST:
                CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.TAB_TEAM_CLICK);
                break;
            case TAB_INDEX_AMUSE_ROOM:
                CoreManager.getCore(StatisticReport.class).reportMomentTabClick();
                break;
            case TAB_INDEX_MSG:
                reportHighValueUserTabClick();
                CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.TAB_MESSAGE_CLICK);
                break;
            case TAB_INDEX_MY:
                CoreManager.getCore(ReportCore.class).reportEvent(YypReport.EventType.TAB_MY_CLICK);
                break;
        }
    }

    private void setMsgCountTip() {
        // Pending requests take priority and show a numbered tip. Otherwise, friend messages show
        // a plain dot, and if both are zero the tip is hidden. For example, pending 0 and friend 5
        // gives a dot.
        int otherMsg = CoreManager.getCore(ImMessageCore.class).getFriendMsgCount();
        int fansMsg = CoreManager.getCore(ImMessageCore.class).getPendingCount();
        if (fansMsg > 0) {
            tabContainer.showTip(TAB_INDEX_MSG, fansMsg);
        } else if (otherMsg > 0) {
            tabContainer.showTip(TAB_INDEX_MSG);
        } else {
            tabContainer.hideTip(TAB_INDEX_MSG);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.info(TAG, "onNewIntent");
        // With false, the INotifyClient broadcast is skipped, and an intent without a valid target
        // tab leaves the current tab as it is.
        tryHandleIntent(intent, false);
        tryInitTab(intent, false);
        // A string tab_index extra is parsed and its selection is posted, so it runs after the
        // code above. A non-numeric value is only logged.
        String tabIndexStr = intent.getStringExtra("tab_index");
        if (tabIndexStr != null) {
            try {
                final int tab_index = Integer.parseInt(tabIndexStr);
                getHandler().post(() -> tabContainer.selectTab(tab_index));
            } catch (Exception e) {
                MLog.error(TAG, "set tab index", e);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On Samsung devices, the launcher badge is set to the IM count plus the sociaty count
        // whenever the activity pauses.
        if (RomUtils.isSamsung()) {
            BadgeUtil.setBadgeCount(this, NotifyCenter.getInstance
                    ().getImMsgCount() + NotifyCenter.getInstance
                    ().getSociatyMsgCount(), null, 0);
        }
        if (mCallRoomBar != null) {
            mCallRoomBar.onPause();
        }
        if (mChannelRoomBar != null) {
            mChannelRoomBar.onPause();
        }
        // Shared home state records that the page is no longer resumed. onResume sets it back.
        HomePagerStateInstance.getInstance().setResumed(false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onResume() {
        super.onResume();
        MLog.debug(TAG, "onResume..." + showLiveDialog);
        // Clears notifications and resets the message counts while the home screen is visible,
        // then refreshes both bars.
        BaseReceiver.cancelAllNotify(this);
        NotifyCenter.getInstance().revertTotalMsgCount();
        NotifyCenter.getInstance().revertMsgCount();
        MiniYYViewController.getInstance().init(getApplicationContext());
        updateChannelBar();
        CoreManager.getCore(LiveCore.class).queryLivingInfoAsync().subscribe(
                livingInfo -> {
                    // Example: on the first resume, with the flag false and the user still living,
                    // the retry dialog opens. The flag then becomes true, so later resumes never
                    // show it again.
                    if (!showLiveDialog && livingInfo != null && livingInfo.isInLiving()) {
                        showRetryLiveDialog();
                    }
                    showLiveDialog = true;
                },
                throwable -> {
                    MLog.warn(TAG, "requestIsInLivingInfo", throwable);
                    showLiveDialog = true;
                });
        HomePagerStateInstance.getInstance().setResumed(true);

        // mChannelRoomBar was created by updateChannelBar above, so here it is non-null. The
        // float-window prompt needs the user to be in a channel.
        if (mChannelRoomBar != null && mChannelRoomBar.isInChannel()) {
            tryShowFloatWindowPermission();
        }
    }


    final void updateChannelBar() {
        // Both bars are created on first use. In a mic room, the call bar shows the other user's
        // avatar, or a default when no call info exists. Otherwise it shows the entry, visible
        // only on the square tab.
        initCallRoomBar();
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            CallInvitation callInfo = CoreManager.getCore(CallService.class).getCallInfo();
            if (callInfo != null) {
                loadCallRoomBarUserInfo(callInfo.getOppositeUid());
            } else {
                mCallRoomBar.setDefaultChannel();
            }
        } else {
            mCallRoomBar.setShowEntry();
            if (mController.getCurIndex() == TAB_INDEX_SQUARE_LIST) {
                mCallRoomBar.setVisibility(View.VISIBLE);
            } else {
                mCallRoomBar.setVisibility(View.GONE);
            }
        }
        initChannelRoomBar();
        // In a mic room the channel bar is told there is no channel; otherwise it refreshes
        // itself.
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            if (mChannelRoomBar != null) {
                mChannelRoomBar.setNotChannel();
            }
        } else {
            if (mChannelRoomBar != null) {
                mChannelRoomBar.onResumed();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadCallRoomBarUserInfo(long oppositeUid) {
        // Cached user info is used at once. Otherwise, the info is fetched and bound until PAUSE,
        // so a result arriving after pause is dropped. A null result or an error leaves the bar
        // unchanged.
        UserInfo userInfo = CoreManager.getUserCore().getUserInfo(oppositeUid);
        if (userInfo == null) {
            CoreManager.getCore(UserService.class).fetchUserInfo(oppositeUid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.PAUSE))
                    .subscribe(
                            userInfo1 -> {
                                if (userInfo1 != null) {
                                    mCallRoomBar.setInChannel(userInfo1.iconUrl, userInfo1.iconIndex);
                                }
                            },
                            throwable -> {

                            }
                    );
        } else {
            mCallRoomBar.setInChannel(userInfo.iconUrl, userInfo.iconIndex);
        }
    }

    private void initCallRoomBar() {
        // Created and added to fl_bar once. In updateChannelBar it is added before the channel
        // bar.
        if (mCallRoomBar == null) {
            mCallRoomBar = new CallRoomBar(this);
            mCallRoomBar.setListener(callRoomBarClickListener);
            ((ViewGroup) findViewById(R.id.fl_bar)).addView(mCallRoomBar);
        }
    }

    private void initChannelRoomBar() {
        if (mChannelRoomBar == null) {
            // Created once, with an exit listener that asks to end the live session. It is
            // registered with CoreManager here and unregistered in onDestroy.
            mChannelRoomBar = new ChannelRoomBar(this);
            mChannelRoomBar.setOnExitListener(() -> showEndLiveDialog());
            ((ViewGroup) findViewById(R.id.fl_bar)).addView(mChannelRoomBar);
            CoreManager.registerAnnotatedClient(mChannelRoomBar);
        }
    }

    private void tryShowFloatWindowPermission() {
        // Shown at most until the user answers: either button stores the flag. If the permission
        // is already granted, nothing is shown and the flag stays unset.
        boolean isTip = CommonPref.instance()
                .getBoolean("has_float_window_permission_been_shown", false);
        if (!isTip && !PermissionUtils.isFloatWindowOpAllowed(GarvaToApp.getContext())) {
            getDialogManager().showFloatWindowPermissionDialog(new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    CommonPref.instance().putBoolean("has_float_window_permission_been_shown", true);
                }

                @Override
                public void onOk() {
                    CommonPref.instance().putBoolean("has_float_window_permission_been_shown", true);
                    // Opens settings item 1 through GameVoicePermission.
                    GameVoicePermission.navigateTo(MainActivity.this,
                            new GameVoicePermission.SettingItem(1));
                }
            });
        }
    }

    private void tryShowNotifyPermission() {
        // Follows the same one-time pattern as the float-window prompt, but for notification
        // permission, and opens settings item 5.
        boolean isTip = CommonPref.instance()
                .getBoolean("has_notify_permission_been_shown", false);
        if (!isTip && !PermissionUtils.hasNotifyPermission()) {
            getDialogManager().showNotifyPermissionDialog(new DialogManager.OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    CommonPref.instance().putBoolean("has_notify_permission_been_shown", true);
                }

                @Override
                public void onOk() {
                    CommonPref.instance().putBoolean("has_notify_permission_been_shown", true);
                    GameVoicePermission.navigateTo(MainActivity.this,
                            new GameVoicePermission.SettingItem(5));
                }
            });
        }
    }

    private void showEndLiveDialog() {
        // Opened from the channel bar's exit listener. Cancel does nothing.
        getDialogManager().showOkCancelDialog(
                "是否结束直播并退出当前频道",
                "是",
                "否",
                new DialogManager.OkCancelDialogListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onOk() {
                        // Ends the live state locally after leaving the channel; the stop-live
                        // result is ignored.
                        CoreManager.getGameVoiceSupport().leaveChannel();
                        // The local living flag and heartbeat are stopped before the stopLive
                        // request is sent.
                        CoreManager.getCore(LiveCore.class).setLiving(false);
                        CoreManager.getCore(LiveCore.class).stopHeartBeat();
                        CoreManager.getCore(LiveCore.class).stopLive()
                                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        pushUrl -> {

                                        },
                                        throwable -> {
                                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    private void showRetryLiveDialog() {
        // Continuing first shows loading and closes the dialog, then queries the living info
        // again. If the user is still living, the session is restored: channel join and heartbeat.
        // Otherwise the start-live dialog opens. A null answer clears the living state to EMPTY.
        getDialogManager().showOkCancelDialog(
                "上次直播意外退出是否回到频道继续直播",
                "继续直播",
                "取消直播",
                false,
                new DialogManager.OkCancelDialogListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onOk() {
                        showLoading();
                        dismissDialog();
                        CoreManager.getCore(LiveCore.class).queryLivingInfoAsync()
                                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(livingInfo -> {
                                            // Loading is hidden on both the success path and the
                                            // error path.
                                            hideStatus();
                                            CoreManager.getCore(LiveCore.class).setLivingInfo(livingInfo);
                                            if (livingInfo != null) {
                                                if (livingInfo.isInLiving()) {
                                                    CoreManager.getCore(LiveCore.class).setLiving(livingInfo.isInLiving());
                                                    CoreManager.getCore(LiveCore.class).setLivingInfo(livingInfo);
                                                    JoinChannelManager.getInstance().joinChannel(getContext(), livingInfo.getTopSid(), livingInfo.getSubSid());
                                                    // The heartbeat is restarted with the current detail
                                                    // id of the restored session.
                                                    CoreManager.getCore(LiveCore.class).startHeartBeat(livingInfo.getCurDetailId());
                                                } else {
                                                    StartLiveDialog.newInstance(false).show(getSupportFragmentManager(), "StartLiveDialog");
                                                }
                                            } else {
                                                CoreManager.getCore(LiveCore.class).setLiving(false);
                                                CoreManager.getCore(LiveCore.class).setLivingInfo(IsInLivingInfo.EMPTY);
                                                MLog.info(TAG, "livingInfo is null...");
                                            }
                                        },
                                        throwable -> {
                                            hideStatus();
                                            MLog.warn(TAG, "requestIsInLivingInfo", throwable);
                                        });

                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onCancel() {
                        // Cancelling ends the session locally, sends stopLive with its result
                        // ignored, and closes the dialog.
                        CoreManager.getCore(LiveCore.class).setLiving(false);
                        CoreManager.getCore(LiveCore.class).stopHeartBeat();
                        CoreManager.getCore(LiveCore.class).stopLive()
                                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        pushUrl -> {

                                        },
                                        throwable -> {
                                        });
                        dismissDialog();
                    }
                });
    }

    /**
     * Time of the last back press that showed the exit toast. A value of 0 means no press has been
     * recorded yet.
     */
    long lastBackTime = 0;

    /**
     * 双击退出
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        long span = now - lastBackTime;
        MLog.info(TAG, "onBackPressed curTime:" + now + ",span:" + span);
        // Example: a first press always toasts. Presses at 5000 and then 6200 are 1200 ms apart,
        // so the app exits. A press at 7500 after 5000 is 2500 ms apart, so it toasts again and
        // records 7500.
        if (lastBackTime != 0 && span <= 2000) {
            super.onBackPressed();
            // Exits through the application object right after the default back handling.
            GarvaToApp.gContext.exit();
        } else {
            SingleToastUtil.showToast("再按一次返回退出程序");
            lastBackTime = now;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops any audio that moment views are playing whenever the activity is no longer
        // visible.
        MomentAudioView.Companion.stopPlayAudio();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2012 and 2013 are forwarded to the "my" fragment.
        if (requestCode == 2013
                || requestCode == 2012) {
            // Forwarded only when the controller and me fragment exist.
            if (mController != null && mController.mMeFragment != null) {
                mController.mMeFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @SuppressLint("CheckResult")
    private void registerCallState() {
        CoreManager.getCore(CallService.class)
                .getPhoneStateFlow()
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CallState callState) -> {
                    // ConnectingState opens the call room with flag true, and IdleState clears the
                    // call time tracker. Every state then refreshes the bars, but only while the
                    // activity is resumed; onResume refreshes them anyway.
                    if (callState instanceof ConnectingState) {
                        NavigationUtils.toCallRoomActivity(this,
                                CoreManager.getGameVoiceSupport().getCurrentSubChannelSid(), callState.getOppositeUserId(), true);
                    }
                    if (callState instanceof IdleState) {
                        CallTimeTracker.getInstance().clearOwner();
                        CallTimeTracker.getInstance().resetStopTime();
                    }
                    if (isResume()) {
                        updateChannelBar();
                    }
                }, throwable -> {
                    MLog.error(TAG, "registerCallState", throwable);
                });
    }

    private void dynamicMsgNumSub() {
        // Any previous subscription is disposed first, so login and startup never leave two
        // listeners. The new one is bound until DESTROY.
        if (mDynamicRedMsgSub != null) {
            mDynamicRedMsgSub.dispose();
        }
        mDynamicRedMsgSub = RxUtils.instance().addObserver(CoreManager
                .getCore(MomentCoreApi.class).getUnreadCacheKey())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    updateDynamicRedMsgNumUi();
                });
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateAllMyChannelList(long userId, List<MobileGameInfo> mobileGameInfos,
                                       CoreError coreError, String tag) {
        MLog.info(TAG, "updateAllMyChannelList: ");
        // Acts only on replies for the current user that carry this activity's TAG. Owning any
        // channel continues the team-up with a null reply. An empty list, or one with no owned
        // channel, shows the real-name dialog.
        if (CoreManager.getAuthCore().isMe(userId) && TAG.equals(tag)) {
            if (!FP.empty(mobileGameInfos)) {
                for (MobileGameInfo info : mobileGameInfos) {
                    if (info.isOwner()) {

                        continueStartTeam(null);
                        return;
                    }
                }
            }

            showRealNameDialog();
            return;
        }
        MLog.info(TAG, "updateAllMyChannelList: 查询到的uid不是当前账号的 ,uid=" + userId
                + ",TAG=" + TAG + ",tag=" + tag);
    }

    private void showRealNameDialog() {

        // OK opens the real-name certificate web view for the current user; cancel does nothing.
        getDialogManager().showNewStyleDialog("发送组队广播实名提示",
                "发送组队广播之前，要先完成实名认证才可以创建自己的频道哦~",
                "现在去实名", "下次再说",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        NavigationUtils.toRealNameCertificateWebView(MainActivity.this,
                                CoreManager.getAuthCore().getUserId());
                    }
                });
    }


    @CoreEvent(coreClientClass = AutoJoinChannelClient.class)
    public void autoJoinChannel(long topSid, long subSid) {
        // Opens the channel with the given top and sub ids whenever the core asks for an automatic
        // join.
        NavigationUtils.toGameVoiceChannel(this, topSid, subSid);
    }

    @Override
    public void initTheme() {
        super.initTheme();
        // Makes the status bar translucent. The base class was told not to configure it.
        setTranslucentStatus();
    }

    @CoreEvent(coreClientClass = IAppClient.class)
    public void onClickPiazzaChannel() {
        CoreManager.getCore(StatisticReport.class).reportPiazzaChannelClick();
    }

    @Override
    public boolean isLogined() {
        // Also counts as logged in when the session is disconnected but had logged in and there is
        // no network. For example, a disconnected session that has logged in returns true while
        // offline.
        return super.isLogined() || (CoreManager.getAuthCore().isDisconnectButHaveLogined() && !isNetworkAvailable());
    }

    /**
     * 新来电
     */
    @CoreEvent(coreClientClass = IAppClient.class)
    public void onNewCallIncoming(CallInviteInfo inviteInfo) {
        // Passes incoming call invitations to the float call manager.
        FloatCallManager.getInstance(getContext()).notify(inviteInfo);
    }

    @CoreEvent(coreClientClass = IAppClient.class)
    public void onNewCallEnd(CallInvitation inviteInfo) {
        // Cancels the matching floating invitation when that call ends.
        FloatCallManager.getInstance(getContext()).cancelInviteCall(inviteInfo);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void toCallInvitePage() {
        // Opens the call invite page on request from the core.
        CallInviteActivity.launch(getContext());
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void toPersonalChat(long uid) {
        // Opens a personal chat with the given uid.
        NavigationUtils.toPersonalChat(getContext(), uid);
    }


    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateChannelSwitchInfo(ChannelSwitchInfo info) {
        MLog.info(TAG, "updateChannelSwitchInfo info:%s", info);
        // Any change to channel switch info refreshes both bars.
        updateChannelBar();
    }
}
