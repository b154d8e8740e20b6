/*
 * Hosts a voice channel screen, with a channel fragment in the main container and a sub-channel
 * list in a drawer on the end side. During creation it applies a theme from the current channel
 * config, then builds the fragment from the config found for the current top sid. Later config
 * updates, channel upgrades and failed config fetches either re-theme the screen or rebuild the
 * fragment. The last applied config is cached in mLastConfig so that theme work runs only when the
 * channel theme changes, and isCreated decides whether the theme goes to the activity style or to
 * ThemeManager. The screen finishes itself when a phone call is connecting or connected, or when
 * onChangeChannelInVoiceBall fires.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.ui.gamevoice.channel.MobileChannelCenterActivity;
import com.yy.mobile.ui.gamevoice.subchannel.SubChannelListFragment;
import com.yy.mobile.ui.gamevoice.subchannel.events.AfterHideSubChannelsEvent;
import com.yy.mobile.ui.gamevoice.widget.ThemeManager;
import com.yy.mobile.ui.webview.AttachWebDialogUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MemoryLeakUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallState;
import com.garvato.business.call.ConnectedState;
import com.garvato.business.call.ConnectingState;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.IStatisticReport;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.ornament.AvatarOrnamentCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class GameVoiceChannelActivity extends BaseGameVoiceChannelActivity implements OnToggleDrawerCallback {

    public static final String TAG = GameVoiceChannelActivity.class.getSimpleName();

    public static final String KEY_FLAG_ANIMATION = "flag_animation";

    public static final String KEY_GUIDE_CHANNEL = "guide_channel2";

    public static final String GAMEVOICE_FRAGMENT_TAG = "gamevoice_fragment_tag";

    /**
     * Read from the intent in onCreateFragment and forced to true by onCurrentChannelUpgraded. It
     * is passed to a new non-simple-room fragment, while simple rooms always get false.
     */
    private boolean isFirstCreate = false;
    private DrawerLayout mDrawerLayout;
    /**
     * True from the end of onCreate until onDestroy. It decides which branch setTheme takes and
     * whether onFetchCurrentConfigFailed acts at all.
     */
    private boolean isCreated;
    /**
     * Built once and reused by createFragment. onCurrentChannelUpgraded clears it so that the next
     * createFragment call builds a fresh one.
     */
    private BaseChannelFragment mChannelFragment;
    /**
     * Holds a copy of the config that setTheme last handled. Its channelTheme is compared against
     * each new config, and a null value tells onFetchCurrentConfigFailed that no channel has been
     * shown yet.
     */
    private ChannelConfig mLastConfig;
    private RelativeLayout mContainer;

    /**
     * Set to 0 by open() and set back to 1 after every drawer open, whether the drawer was opened
     * by open() or by a gesture.
     */
    private int openDrawerAction = 1; //区分打开侧边栏的入口
    /**
     * Comes from the saved state when there is one and from the intent otherwise, and it is
     * written back in onSaveInstanceState.
     */
    private boolean hasStartAnim;

    /**
     * The fragment is built only when none exists, so the drawer lock mode is chosen only on a new
     * build. Later calls just re-attach the same instance under GAMEVOICE_FRAGMENT_TAG and report the
     * config.
     */
    private void createFragment(@NonNull ChannelConfig config) {
        // The theme is applied before the transaction, so mLastConfig already reflects this config
        // when the fragment is committed.
        setTheme(config);
        if (mChannelFragment == null) {
            if (config.isSimpleRoom()) {
                mChannelFragment = VoiceChannelFragment.newInstance(false, channelTopSid, config.batSongRole, config.isSimpleRoom());
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mChannelFragment = VoiceChannelFragment.newInstance(isFirstCreate, channelTopSid, config.batSongRole, config.isSimpleRoom());
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
        // commitAllowingStateLoss lets this run even after the state has been saved, for example
        // from a late core callback, without throwing. The cost is that the transaction may be
        // missing after a restore.
        getSupportFragmentManager().beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.gamevoice_channel_container, mChannelFragment, GAMEVOICE_FRAGMENT_TAG)
            .commitAllowingStateLoss();
        reportChannelConfig(config);
    }

    @Override
    protected boolean ignoreStatusBar() {
        return true;
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    /**
     * Kept so that onDestroy can dispose the subscription directly, in addition to the DESTROY
     * binding.
     */
    private Disposable observeThemeChanged;

    @SuppressLint("CheckResult")
    private void initChannelConfigObserver() {
        // Every config update is delivered on the main thread and only re-themes the screen. The
        // fragment is not rebuilt here.
        observeThemeChanged = CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(this::onOnCurrentChannelConfigChanged);
    }

    private void initRightDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The sub-channel list is created once per setup and captured by the listener below, so
        // initTitle runs on that same instance each time the drawer opens.
        final SubChannelListFragment fragment = SubChannelListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.right_drawer, fragment);
        transaction.commitAllowingStateLoss();
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The report is sent before openDrawerAction is reset, which means open() leaves
                // the value at 0 only until the open animation completes.
                reportOpenDrawer();
                openDrawerAction = 1;
                if (fragment != null) {
                    fragment.initTitle();//由于手势等行为能打开抽屉，这里是无法确保在调用open的时候设置好这个事件。
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Other components learn through RxBus that the sub-channel drawer has closed.
                RxBus.getDefault().post(new AfterHideSubChannelsEvent());
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    // a subSid of 0 is treated as the top channel itself
    private boolean isAlreadyInChannel(long topSid, long subSid) {
        if (subSid == 0) {
            subSid = topSid;
        }
        return topSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()
            && subSid == CoreManager.getGameVoiceSupport().getCurrentTopSid();
    }

    /**
     * Returns true only when both config.topSid and config.subSid equal the current top sid.
     * Configs for any other channel are therefore not reported.
     */
    private boolean isCurrentChannel(@NonNull ChannelConfig config) {
        return config.topSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()
            && config.subSid == CoreManager.getGameVoiceSupport().getCurrentTopSid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChannelConfigApi channelConfigCore = CoreManager.getCore(ChannelConfigApi.class);
        ChannelConfig channelConfig = channelConfigCore.getChannelConfig();
        // isCreated is still false at this point, so the first setTheme call caches the config and
        // sets the dark activity style before super.onCreate runs.
        setTheme(channelConfig);
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate returns, so any setTheme call made during it still takes
        // the activity-style branch.
        isCreated = true;
        registerCallState();
        // make sure the ornament manager is initialized
        CoreManager.getCore(AvatarOrnamentCore.class);
        queryChannelMedal();
        initChannelConfigObserver();
    }

    @SuppressLint("CheckResult")
    private void queryChannelMedal() {
        // The medal list is only fetched and logged here. The result and any error go to the log.
        CoreManager.getCore(ChannelMedalCore.class).getUserChannelMedals()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new Consumer<List<ChannelMedal>>() {
                @Override
                public void accept(List<ChannelMedal> medals) throws Exception {
                    MLog.info(TAG, "queryChannelMedal size: %s", FP.size(medals));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.info(TAG, "queryChannelMedal error: %s", throwable);
                }
            });
    }

    @SuppressLint("CheckResult")
    private void registerCallState() {
        CoreManager.getCore(CallService.class).getPhoneStateFlow()
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<CallState>() {
                @Override
                public void accept(CallState callState) throws Exception {
                    // Both a connecting call and a connected call close the channel screen, and
                    // other call states are ignored.
                    if (callState instanceof ConnectedState || callState instanceof ConnectingState) {
                        GameVoiceChannelActivity.this.finish();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.error(TAG, "registerCallState", throwable);
                }
            });
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState, long topSID, long subSID) {
        MLog.debug(this, "onCreate savedInstanceState %s", savedInstanceState);

        setContentView(R.layout.activity_gamevoice_channel);
        setTranslucentStatus();

        // When the channel was opened from the creation guide, the flag is passed on to the first
        // non-simple-room fragment.
        isFirstCreate = getIntent().getBooleanExtra("gamevoice_create_channel_guide", false);

        // A saved state takes priority, so the flag survives recreation even if the intent still
        // carries its original value.
        if (savedInstanceState == null) {
            hasStartAnim = getIntent().getBooleanExtra(KEY_FLAG_ANIMATION, false);
        } else {
            hasStartAnim = savedInstanceState.getBoolean(KEY_FLAG_ANIMATION);
        }
        mContainer = findViewById(R.id.gamevoice_content_container);

        initRightDrawer();
        final ChannelConfigApi channelConfigCore = CoreManager.getCore(ChannelConfigApi.class);
        // The current top sid is passed as both ids, which means the config of the top channel
        // itself is requested.
        createFragment(channelConfigCore.findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
            CoreManager.getGameVoiceSupport().getCurrentTopSid()));
    }

    @Override
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long channelSsid, long topSid) {
        // The keyboard is hidden one second after a join. This uses the activity handler, so the
        // delay does not block the callback.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideIME();
            }
        }, 1000);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onFetchCurrentConfigFailed(@NonNull ChannelConfig config) {
        // Ignored after onDestroy and before onCreate finishes.
        if (!isCreated) {
            return;
        }
        // A null config falls back to ChannelConfig.DEFAULT, so createFragment always gets a
        // non-null value.
        if (config == null) {
            config = ChannelConfig.DEFAULT;
        }
        // 如果已经展示频道，那么就忽略频道信息的获取
        if (mLastConfig == null) {
            createFragment(config);
        }
    }

    public void onOnCurrentChannelConfigChanged(ChannelConfig config) {
        if (config != null) {
            setTheme(config);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onCurrentChannelUpgraded() {
        // Template 0 is saved for the current top channel. The fragment is then dropped so that
        // createFragment builds a new one with isFirstCreate set to true.
        CoreManager.getCore(ChannelConfigApi.class).saveChannelTemplate(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
            CoreManager.getGameVoiceSupport().getCurrentTopSid(), 0);
        isFirstCreate = true;
        mChannelFragment = null;
        // createFragment sets the lock mode again from isSimpleRoom when it builds the new
        // fragment, so for a simple room this ends up locked closed.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        createFragment(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any failure while saving is logged instead of being thrown, and in that case the rest of
        // the base state may not be saved.
        try {
            outState.putBoolean(KEY_FLAG_ANIMATION, hasStartAnim);
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            MLog.error(this, e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 自定义的resultCode
        if (resultCode == MobileChannelCenterActivity.RESULT_CODE_MOBILE_CHANNEL_CENTER) {
            mChannelFragment.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && (requestCode == 2010
            || requestCode == 2011
            || requestCode == 1011
            || requestCode == 1012)) {
            mChannelFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2002 && data != null) {
            mChannelFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in this order: an attached web dialog is closed first, then an
        // open end drawer, and only then is the activity closed.
        if (AttachWebDialogUtil.removeWebViewDialog(this)) {
            MLog.debug(TAG, "close WebViewDialog");
            return;
        }

        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            close();
            return;
        }

        super.onBackPressed();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChangeChannelInVoiceBall() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the activity is still whole.
        MemoryLeakUtil.fixInputMethodMemoryLeak(this);
        super.onDestroy();
        isCreated = false;
        if (observeThemeChanged != null && !observeThemeChanged.isDisposed()) {
            observeThemeChanged.dispose();
        }
    }

    @Override
    public void open() {
        openDrawerAction = 0; //用户点击打开侧边栏
        // The drawer listener's onDrawerOpened then sends the report and sets openDrawerAction
        // back to 1.
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void close() {
        mDrawerLayout.closeDrawer(GravityCompat.END);
        // The keyboard is hidden together with the close, so it does not stay up over the channel
        // view.
        hideIME();
    }

    private void reportOpenDrawer() {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // The report type is "2" when isPlayType(1) is true and "1" otherwise. Nothing is
        // reported without channel info.
        String type = CoreManager.getCore(TemplateCore.class).isPlayType(1) ? "2" : "1";
        if (channelInfo != null) {
            CoreManager.getCore(IStatisticReport.class)
                .reportDrawerOpen(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid), type);
        }
    }

    /**
     * Sends isBigChannel to the statistics core.
     */
    private void reportSimpleRoom(@NonNull ChannelConfig config) {
        CoreManager.getCore(IStatisticReport.class).reportSimpleRoom(config.isBigChannel);
    }

    private void reportChannelTemplate(int template) {
        CoreManager.getCore(IStatisticReport.class).reportChannelTemplate(template);
    }

    /**
     * Both reports are sent only for the current channel, as decided by isCurrentChannel.
     */
    private void reportChannelConfig(@NonNull ChannelConfig config) {
        if (isCurrentChannel(config)) {
            reportSimpleRoom(config);
            reportChannelTemplate(config.channelTemplate);
        }
    }

    /**
     * If the cached config has the same channelTheme, the method returns without touching
     * mLastConfig, channelSsid or the intent. Otherwise it caches a copy and applies the theme:
     * once created, a living theme gives ThemeManager the value 1 and any other theme gives 0, and
     * before creation it sets the dark activity style.
     */
    private void setTheme(@NonNull ChannelConfig config) {
        if (isFinishing()) {
            return;
        }
        if (mLastConfig != null && config.channelTheme == mLastConfig.channelTheme) {
            //No need update any more
            return;
        }
        // A copy is stored only when the config differs from the cache by equals. With a null
        // cache, which happens on the first call, it is always stored.
        if (!config.equals(mLastConfig)) {
            mLastConfig = config.copy();
        }
        if (isCreated) {
            final int theme;
            if (config.channelTheme.isLiving()) {
                theme = 1;
            } else {
                theme = 0;
            }
            if (getIntent() != null) {
                // The current sub sid follows the last re-themed config and is also written back
                // into the intent, so code that reads the extra later sees the same value.
                channelSsid = config.subSid;
                getIntent().putExtra("gamevoice_channel_ssid", channelSsid);
            }
            ThemeManager.getInstance().setTheme(theme);
        } else {
            setTheme(R.style.Theme_Channel_Dark);
        }
    }
}
