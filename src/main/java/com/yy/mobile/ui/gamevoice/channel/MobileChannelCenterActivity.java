/*
 * Shows and manages the settings page of the current mobile channel: its title, ID and logo, the
 * signed-user row, the admin row, the favorite switch and the broadcast switch. onCreate runs
 * initParams, which reads the intent and config and fires queries, then initUI, updateUI,
 * setListeners and initRxJava in that order. onResume and several events call
 * initMobileChannelInfo to fire the data requests again. Results come back through the @CoreEvent
 * callbacks: channel info sets leaderUid and asks for the owner's profile and the admin list, and
 * the signed list asks for its users' profiles. The usersMap, vipList, signList and leaderUid
 * fields are shared between those callbacks. The canReq* flags are cleared around code-driven
 * switch changes so the switch listeners send no server request for them.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FixLinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.BaseInnerChannelActivity;
import com.yy.mobile.ui.gamevoice.ChannelMenu;
import com.yy.mobile.ui.gamevoice.ChannelMenuItemListener;
import com.yy.mobile.ui.gamevoice.widget.ChannelCenterUserAdapter;
import com.yy.mobile.ui.gamevoice.widget.ChannelCenterUserAdapter.Divider;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.common.NavigationBar;
import com.yy.mobile.ui.widget.common.NavigationBarIcon;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.outline.SquareTextView;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.pushsvc.util.StringUtil;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.api.SignedListApiResult;
import com.garvato.business.gamevoice.api.SignedListApiResult.SignedListResult;
import com.garvato.business.gamevoice.api.SignedListApiResult.SignedRecord;
import com.garvato.business.gamevoice.channel.MobileChannelAdminInfo;
import com.garvato.business.gamevoice.channel.MobileChannelDetailDataInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.report.IReportClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.model.TopChannelConfig;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * <p>
 * 频道设置界面
 */
public class MobileChannelCenterActivity extends BaseInnerChannelActivity {

    private static final String TAG = "MobileChannelCenterActivityTag";

    /**
     * Intent extra holding the favorite state; when it is absent, initParams asks the server and
     * notifyQueryFavoriteMobileChannel sets the switch.
     */
    public static final String KEY_IS_FAVORITE = "isFavorite";
    private boolean isFavorite;

    public static final int REQUEST_CODE_CHANNEL_NAME = 101;
    public static final int REQUEST_CODE_EDIT_INTRODUCE = 2003;
    public static final int REQUEST_CODE_EDIT_ANNOUNCE = 2002;
    /**
     * Result code that finish always sets, together with the current title and logo extras.
     */
    public static final int RESULT_CODE_MOBILE_CHANNEL_CENTER = 100101;


    private TextView tvTitle, tvChannelId, tvSignNum, tvManagerTitle;
    private SquareTextView tvUnReadCount;
    private TextView noSignUpView;
    private ImageView imgHeadIcon, imgSignMore;
    private ConstraintLayout signLayout, vipLayout;
    private RecyclerView vipListView, signedListView;
    private FrameLayout dispSwitchRel;
    private View applyGuildView, goVipBtn;
    private Switch mFavoriteSwitch, mDispSwitch;

    private ChannelCenterUserAdapter vipUserAdapter;
    private ChannelCenterUserAdapter signUserAdapter;
    private NavigationBar mNavigationBar;


    /**
     * Filled by getChannelIds from the channel detail and passed to CreateMobileChannelActivity as
     * "channelId".
     */
    String channelId = "";
    /**
     * Format template whose %s is replaced by the channel ID in getChannelIds.
     */
    private String simpleChannelId = "频道ID: %s";

    /**
     * Read from the "isBlackChannel" intent extra in updateUI; when true the broadcast row is
     * hidden even for users allowed to see it.
     */
    private boolean isBlackChannel = false;//是否存在于黑名单
    /**
     * Recomputed in onResume as the opposite of isSimpleRoom and forced to true on upgrade; only
     * when true does initMobileChannelInfo query the signed list.
     */
    private boolean isBigChannel = true;//是否是大频道


    /**
     * Owner uid parsed from the channel detail; stays 0 until notifyMobileChannelInfo runs.
     * updateVipListUI puts this user first and gotoVipListPage passes it as "ownerId".
     */
    private long leaderUid;
    /**
     * Page size used for both the signed-list query and the admin-list query.
     */
    private int showItemNum = 20; //首页显示用户的个数

    String channelLogoUrl = "";// 头像地址
    /**
     * Null until notifyMobileChannelInfo runs; while null, the chair branch of onClickSetting does
     * nothing.
     */
    private MobileChannelDetailDataInfo detailInfo;

    //用户列表相关
    private HashMap<Long, UserInfo> usersMap = new HashMap<>();//包含已签约和管理员
    /**
     * The same list object is handed to the admin adapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private List<UserInfo> vipList = new ArrayList<UserInfo>(); // 管理员数据
    /**
     * Null until the first successful onGetSignedList; its order fixes the order of the signed
     * row.
     */
    private List<SignedListApiResult.SignedRecord> signList;//签约数据
    private ChannelConfig channelConfig;

    /**
     * When false, the favorite switch listener ignores changes; it is cleared only around
     * code-driven setChecked or toggle calls.
     */
    private boolean canReqFavorAction = true;
    /**
     * Same guard for the broadcast switch, so code-driven changes do not call dispSwitch again.
     */
    private boolean canReqDisp = true;
    private boolean canReqAnnounceSwitch = true;

    /**
     * Set only by initSetting; onClickSetting uses it to choose between the drop menu and the edit
     * page.
     */
    private boolean isChair;

    private TopChannelConfig mTopChannelConfig;

    /**
     * True only when the speaker count is exactly 230 or 255; updateUI uses it to decide whether
     * the broadcast row is shown.
     */
    private boolean canDisp() {
        return CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 230 ||
                CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 255;
    }

    /**
     * Set before each request this page sends, so the success toast appears once for that request
     * and not again for later successful results.
     */
    private boolean isMeDisp = false;

    /**
     * Sends the broadcast setting, where 0 means on and 1 means off, then settles the switch on
     * the main thread. On success the switch is set to match the sent value; on a false result or
     * an error it is toggled back to undo the user's flip. Each of these changes runs with
     * canReqDisp cleared so the listener sends nothing.
     */
    @SuppressLint("CheckResult")
    private void dispSwitch(int switchStatus) {
        if (!checkNetToast()) {
            return;
        }
        isMeDisp = true;
        // bindToLifecycle ties the subscription to the activity, so results that arrive after it
        // is gone are not delivered.
        CoreManager.getCore(ChannelConfigApi.class).setDispSwitch(switchStatus).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((Consumer<Boolean>) b -> {
                            if (b) {
                                canReqDisp = false;
                                // For example, switchStatus 0 leaves the switch checked and 1
                                // leaves it unchecked.
                                mDispSwitch.setChecked(switchStatus == 0);
                                canReqDisp = true;
                                if (isMeDisp) {
                                    toast("设置成功");
                                    isMeDisp = false;
                                }
                            } else {
                                // The server refused the change, so the switch is flipped back to
                                // the state it had before the user touched it.
                                canReqDisp = false;
                                mDispSwitch.toggle();
                                toast("当前网络不稳定，请重试");
                                canReqDisp = true;
                            }
                        },
                        (Consumer<Throwable>) error -> {
                            // A failed request is handled like a refusal: the switch is flipped
                            // back with the listener suppressed.
                            canReqDisp = false;
                            mDispSwitch.toggle();
                            toast("当前网络不稳定，请重试");
                            canReqDisp = true;
                        });
    }

    /**
     * Also stores the detail's ID in the channelId field as a side effect. With a null detail it
     * returns "" and leaves channelId as it was; ID 123 gives "频道ID: 123".
     */
    private String getChannelIds(MobileChannelDetailDataInfo detailInfo) {
        String str = "";
        if (detailInfo != null) {
            channelId = detailInfo.getChannelId();
            str = String.format(simpleChannelId, channelId);
        }
        return str;
    }

    /**
     * Gives the role code that gotoSignListPage sends with reportSignListClick.
     */
    private String getRole() {
        String role = "5";
        // Maps the current member role to the role code sent with statistics: 255 to "1", 230 to
        // "2", 200 to "3", 100 to "4", any other value to "5".
        switch (CoreManager.getGameVoiceSupport().getCurrentMemberRole()) {
            case 255:
                role = "1";
                break;
            case 230:
                role = "2";
                break;
            case 200:
                role = "3";
                break;
            case 100:
                role = "4";
                break;
        }
        return role;
    }

    /**
     * Runs again each time the page comes back into view, so the unread count, channel info and
     * signed list are refreshed after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A simple room is treated as a non-big channel, which hides the signed section in
        // initMobileChannelInfo.
        isBigChannel = !CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentSubChannelSid()).isSimpleRoom();
        initMobileChannelInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.info(TAG, "-----------------> onNewIntent");
        initMobileChannelInfo();
    }

    /**
     * Sets isBigChannel before reloading so that the reload includes the signed-list query.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onCurrentChannelUpgraded() {
        isBigChannel = true;
        initMobileChannelInfo();
    }


    /**
     * The apply-guild entry is visible only when the user has a role and the speaker count is 255
     * or 230; in every other case it is hidden.
     */
    public void showOrHideApplyGuild() {
        if (CoreManager.getGameVoiceSupport().getCurrentUserRole() == null) {
            applyGuildView.setVisibility(View.GONE);
        } else {
            if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 255 ||
                    CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() == 230) {
                applyGuildView.setVisibility(View.VISIBLE);
            } else {
                applyGuildView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only fires the request; the count arrives in onGetGuildApplyInfoCount, which sets the badge.
     */
    private void getUnReadApplyCount() {
        if (!checkNetToast()) {
            return;
        }
        CoreManager.getCore(GameStrategyApi.class)
                .queryGuildApplyInfoCount(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
    }

    /**
     * 初始化频道信息
     */
    private void initMobileChannelInfo() {
        // Fires the unread-count, channel-info and signed-list requests, whose answers arrive in
        // onGetGuildApplyInfoCount, notifyMobileChannelInfo and onGetSignedList.
        getUnReadApplyCount();
        MobileChannelInfo mobileChannelInfo = CoreManager.getCore(IMobileChannelManager.class).getCurrentMobileChannelInfo();
        if (mobileChannelInfo != null) {
            CoreManager.getCore(GameStrategyApi.class).queryMobileChannelInfo(mobileChannelInfo.topSid);
        }
        //初始化签约信息
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // The signed list is queried only in a big channel for a logged-in user whose role is
        // above member and who has current channel info. In every other case the signed section is
        // hidden and no query is sent.
        if (isBigChannel) {
            if (isLogined() && role != null && role.moreThanMember() && mobileChannelInfo != null) {
                MLog.info(TAG, "need show sign layout");
                // Asks for page 1 with showItemNum entries, with topSid parsed from the string
                // held in the channel info.
                CoreManager.getCore(GameStrategyApi.class).querySignedList(CoreManager.getAuthCore().getUserId(),
                        Long.parseLong(mobileChannelInfo.topSid), 1, showItemNum, "0");
            } else {
                signLayout.setVisibility(View.GONE);
            }

        } else {
            signLayout.setVisibility(View.GONE);
        }
        // Runs after updateUI's showOrHideApplyGuild when the page first opens, so a simple room
        // hides the apply-guild entry even for roles that were allowed to see it.
        if (CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentSubChannelSid()).isSimpleRoom()) {
            applyGuildView.setVisibility(View.GONE);
        }
        MLog.info(TAG, "isBigChannel:%b", isBigChannel);
    }


    /**
     * Touches no views, only fields and requests, which is why onCreate can run it before initUI.
     * It fills isFavorite and channelConfig, which updateUI reads next.
     */
    private void initParams() {
        Intent intent = getIntent();
        long topSid = CoreManager.getCore(IMobileChannelManager.class).getCurrentTopSid();
        if (intent != null) {
            // An explicit extra wins; otherwise checkCollectState asks the server and the switch
            // is set later from the reply.
            if (intent.hasExtra(KEY_IS_FAVORITE)) {
                isFavorite = intent.getBooleanExtra(KEY_IS_FAVORITE, false);
            } else {
                CoreManager.getCore(GameStrategyApi.class).checkCollectState(topSid); // 获取是否收藏该频道
            }
        }

        CoreManager.getCore(GameStrategyApi.class).queryMobileChannelInfo(String.valueOf(topSid));
        channelConfig = CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
        if (channelConfig != null) {
            // A config with topSid 0 means the current channel's config could not be fetched, so
            // the config is requested again.
            if (channelConfig.topSid == 0) {
                MLog.info(TAG, CoreManager.getAuthCore().getUserName() + "拉取不到当前频道配置信息");
                CoreManager.getCore(ChannelConfigApi.class).refreshCurrentChannelConfig();
            }
        }
        mTopChannelConfig = CoreManager.getCore(ChannelConfigApi.class).getTopChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid());
    }

    /**
     * Binds every view the rest of the page uses, so it must run before updateUI, setListeners and
     * any event that touches a view.
     */
    private void initUI() {
        mNavigationBar = findViewById(R.id.navigate_bar);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mNavigationBar.getLayoutParams();
        // initTheme makes the status bar translucent, so content draws under it; the
        // status-bar-height margin keeps the navigation bar below it.
        layoutParams.topMargin = ResolutionUtils.getStatusBarHeight(getContext());
        mNavigationBar.setLayoutParams(layoutParams);

        //NoSignUpView
        noSignUpView = findViewById(R.id.tv_no_sign_up);
        noSignUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSignListPage();
            }
        });

        mNavigationBar.setLeft(NavigationBarIcon.BACK_NEW, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tv_channel_title);
        tvChannelId = findViewById(R.id.tv_channel_id);


        imgHeadIcon = findViewById(R.id.iv_channel_icon);
        imgSignMore = findViewById(R.id.img_sign_more);
        tvSignNum = findViewById(R.id.tv_sign_num);
        signedListView = findViewById(R.id.recycler_view);
        // Both user rows scroll horizontally and use the same divider width from dimens.
        signedListView.setLayoutManager(new FixLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        signedListView.addItemDecoration((new Divider((int) getResources().getDimension(R.dimen.channel_center_useritem_divider))));

        signLayout = findViewById(R.id.rl_sign);

        vipLayout = findViewById(R.id.rl_vip);
        vipListView = findViewById(R.id.vip_recycler_view);
        vipListView.setLayoutManager(new FixLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        vipListView.addItemDecoration(new Divider((int) getResources().getDimension(R.dimen.channel_center_useritem_divider)));

        tvManagerTitle = findViewById(R.id.tv_manager);

        goVipBtn = findViewById(R.id.ll_go_vip);

        applyGuildView = findViewById(R.id.apply_guild);
        tvUnReadCount = findViewById(R.id.tv_unread_apply_count);

        mFavoriteSwitch = findViewById(R.id.favor_channel_switch);

        mDispSwitch = findViewById(R.id.disp_switch);
        dispSwitchRel = findViewById(R.id.disp_switch_rel);
    }

    /**
     * A speaker count of 88 or more counts as a member here; the flag is passed to the drop menu
     * to choose its items.
     */
    private boolean isMember() {
        return CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 88;
    }


    /**
     * Confirm handler for leaving the guild. With a network, it reports the event and asks to
     * leave, then removes the current user from the signed and admin lists locally without waiting
     * for the server.
     */
    private DialogManager.OkCancelDialogListener oneLeaveGuildListener = new DialogManager.OkCancelDialogListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onOk() {
            if (checkNetToast()) {
                //统计 退出公会
                CoreManager.getCore(StatisticReport.class).reportQuitGuild("2");
                CoreManager.getCore(IAuthCore.class).leaveGuild(CoreManager.getGameVoiceSupport().getCurrentTopSid());
                //手动删除用户头像
                long uid = CoreManager.getAuthCore().getUserId();
                if (signList != null) {
                    // Walks the list backwards so that removing an entry does not shift entries
                    // that have not been checked yet; every match for the uid is removed.
                    for (int i = signList.size() - 1; i >= 0; i--) {
                        SignedListApiResult.SignedRecord signed = signList.get(i);
                        if (signed.uid == uid) {
                            signList.remove(signed);
                        }
                    }
                }
                if (vipList != null) {
                    for (int i = vipList.size() - 1; i >= 0; i--) {
                        UserInfo info = vipList.get(i);
                        if (info.userId == uid) {
                            vipList.remove(info);
                        }
                    }
                }
                // Redraws the admin row from the trimmed vipList.
                updateVipListUI();
            }
        }
    };

    /**
     * Only shows the confirm dialog; leaving happens in oneLeaveGuildListener.onOk.
     */
    public void quitGuild() {
        getDialogManager().showOkCancelDialog("退出公会将失去在该频道累积的所有贡献和该频道的马甲", "确定", "取消",
                oneLeaveGuildListener);
    }

    /**
     * Needs the views bound by initUI; onCreate calls it after updateUI has set the initial switch
     * states.
     */
    private void setListeners() {

        // A finger lift on the admin row is turned into a click on its section, which opens the
        // member list; returning false lets the list keep its own touch handling and scrolling.
        vipListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                vipLayout.performClick();
            }
            return false;
        });

        signedListView.setOnTouchListener((v, event) -> {
            // A finger lift here forwards a click to the sign section; returning false keeps
            // scrolling working.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                signLayout.performClick();
            }
            return false;
        });

        signLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSignListPage();

            }
        });

        // The logo opens full screen only once a logo URL has come from the channel detail.
        imgHeadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 展示图片
                if (!FP.empty(channelLogoUrl)) {
                    NavigationUtils.toPhotoDisplay(MobileChannelCenterActivity.this, channelLogoUrl);
                }
            }
        });

        vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoVipListPage();
            }
        });

        applyGuildView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计事件
                CoreManager.getStatisticCore().reportApplyGuildClick(String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
                //入会审核页面
                Intent intent = new Intent(MobileChannelCenterActivity.this, EntranceExamineActivity.class);
                startActivity(intent);
            }
        });


        // A user change is passed to toggleFavorite. If the server reports a failure,
        // onFavorChannel or onRevertFavorChannel flips the switch back.
        mFavoriteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //代码设置状态时，不处理
                if (canReqFavorAction) {
                    toggleFavorite(isChecked);
                }
            }
        });

        //播报
        mDispSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 0 and unchecked sends 1 through dispSwitch; code-driven changes
                // are skipped while canReqDisp is false.
                if (canReqDisp) {
                    if (isChecked) {
                        dispSwitch(0);
                    } else if (!isChecked) {
                        dispSwitch(1);
                    }
                }
            }
        });
    }

    /**
     * The click is reported before any check, so it is counted even when the page is not opened. A
     * null role or topSid 0 stops here, and only roles above member open the signed list.
     */
    final void gotoSignListPage() {
        CoreManager.getStatisticCore().reportSignListClick(getRole(), String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        if (role == null) {
            MLog.info(TAG, "current channel role is null...");
            return;
        }
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if (topSid == 0) {
            MLog.warn(TAG, "尚未进入频道");
            return;
        }
        if (role.moreThanMember()) {
            NavigationUtils.toSignedList(getContext(), topSid, false, "");
        }
    }


    /**
     * Reports the click, then opens the member list with leaderUid as "ownerId"; leaderUid is
     * still 0 if channel info has not arrived yet.
     */
    final void gotoVipListPage() {
        //统计事件
        CoreManager.getStatisticCore().reportVipListClick(String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        if (role == null) {
            return;
        }
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        if (topSid == 0) {
            MLog.warn(TAG, "尚未进入频道");
            return;
        }
        Intent intent = new Intent(this, MobileChannelMemberListActivity.class);
        intent.putExtra("ownerId", leaderUid);
        startActivity(intent);
    }

    private void toggleFavorite(boolean isChecked) {
        // Checked calls favorChannel and unchecked calls revertFavorChannel on the current top channel.
        if (isChecked) {
            long topSid = CoreManager.getCore(IMobileChannelManager.class).getCurrentTopSid();
            CoreManager.getCore(ChannelMemberCore.class).favorChannel(topSid);
        } else {
            long topSid = CoreManager.getCore(IMobileChannelManager.class).getCurrentTopSid();
            CoreManager.getCore(ChannelMemberCore.class).revertFavorChannel(topSid);
        }

    }

    private void showDropMenu(View view) {
        ChannelMenu.getInstance().showMobileCenterMoreMenu(view, this, new ChannelMenuItemListener(this, true), isMember());
    }

    /**
     * Non-chair users get the drop menu. A chair opens the edit page for a result under
     * REQUEST_CODE_CHANNEL_NAME, carrying the current name, ID, logo and bound games, with
     * "update" set to true.
     */
    @SuppressLint("CheckResult")
    final void onClickSetting(View view) {
        CoreManager.getStatisticCore().reportSettingClick(String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()));
        if (!isChair) {
            showDropMenu(view);
        } else {

            if (detailInfo == null) {
                return;
            }
            Intent intent = new Intent(this, CreateMobileChannelActivity.class);
            intent.putExtra("channelName", tvTitle.getText().toString());
            intent.putExtra("channelId", channelId);
            intent.putExtra("channelLogo", channelLogoUrl);
            // The cast requires detailInfo.bindGames to be an ArrayList at run time, otherwise it
            // throws a ClassCastException.
            intent.putParcelableArrayListExtra("bindGames", (ArrayList<? extends Parcelable>)
                    detailInfo.bindGames);
            intent.putExtra("update", true);
            NavigationUtils.slideStartActivityForResult(getContext(), intent, REQUEST_CODE_CHANNEL_NAME);
        }
    }

    /**
     * 用户头像信息
     */
    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestBasicUserInfo(List<Long> uids, List<UserInfo> userInfoList, boolean noNetwork, CoreError coreError,
                                       String tips) {
        // Merges the received profiles into usersMap by userId, and a later entry for the same uid
        // replaces an earlier one. It then rebuilds the signed row if signed records exist, and
        // the admin row once the owner's profile is cached.
        if (userInfoList != null && userInfoList.size() > 0) {
            for (int i = 0; i < userInfoList.size(); i++) {
                usersMap.put(userInfoList.get(i).userId, userInfoList.get(i));
            }
            if (!FP.empty(signList)) {
                updateSignListUI();
            }
            if (usersMap.get(leaderUid) != null) {
                updateVipListUI();
            }
        }
    }


    //======================一下是对请求数据整理结果UI操作显示========================//

    /**
     * 签约列表
     */
    private void reqUserInfoList(List<SignedRecord> signList) {
        // Gathers the uids of the non-null records into a set, so each user is requested once even
        // if listed twice. A null or empty list sends no request; the profiles arrive in
        // onRequestBasicUserInfo.
        int size = FP.size(signList);
        if (size > 0) {
            Set<Long> set = new HashSet<>(size);
            for (SignedRecord signedRecord : signList) {
                if (signedRecord != null) {
                    set.add(signedRecord.uid);
                }
            }
            CoreManager.getUserCore().requestBasicUserInfo(set, true);
        }
    }

    /**
     * Builds the row in signList order with one entry per record. A uid with no cached profile
     * adds a null entry at its position, and a cached profile gets the record's role written onto
     * it. The adapter is created on the first call and given the new list after that.
     */
    private void updateSignListUI() {
        List<UserInfo> userInfoList = new ArrayList<>();
        if (signList != null) {
            for (int i = 0; i < signList.size(); i++) {
                long uid = signList.get(i).uid;
                int role = signList.get(i).role;
                UserInfo info = usersMap.get(uid);
                if (info != null) {
                    info.role = role;
                }
                userInfoList.add(info);
            }
        }
        if (signUserAdapter == null) {
            signUserAdapter = new ChannelCenterUserAdapter(userInfoList, this);
            signedListView.setAdapter(signUserAdapter);
        } else {
            signUserAdapter.setUserInfoList(userInfoList);
        }
    }

    /**
     * 管理员 VIP数据
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelAdminList(List<MobileChannelAdminInfo> data, boolean success, boolean fromCache) {
        // Replaces the whole admin list on each callback, converting each admin's string fields
        // into a new UserInfo before updateVipListUI places the owner.
        MLog.info(TAG, "getchannelAdminList size:%s  data:%s", data.size(), data);
        //先清空
        vipList.clear();
        int len = data.size();
        List<UserInfo> list = new ArrayList<UserInfo>(len);
        UserInfo userInfo = null;
        for (int i = 0; i < len; i++) {
            userInfo = new UserInfo();
            MobileChannelAdminInfo admin = data.get(i);
            userInfo.userId = StringUtils.safeParseLong(admin.uid);
            userInfo.iconUrl_100_100 = admin.iconUrl;
            userInfo.role = StringUtils.safeParseInt(admin.role);
            userInfo.nickName = admin.nick;
            // Sex "0" maps to female and "1" to male; any other value leaves gender at its
            // default.
            if (admin.sex.equals("0")) {
                userInfo.gender = UserInfo.Gender.Female;
            } else if (admin.sex.equals("1")) {
                userInfo.gender = UserInfo.Gender.Male;
            }

            // An empty or null iconIndex becomes -1 before parsing.
            userInfo.iconIndex = StringUtils.safeParseInt(StringUtil.isNullOrEmpty(admin.iconIndex) ? "-1" : admin.iconIndex);
            list.add(userInfo);
        }
        vipList.addAll(list);
        updateVipListUI();
    }

    private void updateVipListUI() {
        // Puts the owner first. The owner is inserted only when the owner's profile is cached and
        // the list is empty or does not already start with the owner. For example, with [A, B] and
        // owner L cached, the list becomes [L, A, B], with role 255 set on L's profile.
        if (vipList.size() == 0 || (vipList.get(0).userId != leaderUid && usersMap.get(leaderUid) != null)) {
            if (usersMap.get(leaderUid) != null) {
                usersMap.get(leaderUid).role = 255;
                vipList.add(0, usersMap.get(leaderUid));
            }
        }

        // With no admins and no cached owner there is nothing to show, and the adapter is left
        // untouched.
        if (vipList.size() == 0) {
            return;
        }

        if (vipUserAdapter == null) {
            vipUserAdapter = new ChannelCenterUserAdapter(vipList, this);
            vipListView.setAdapter(vipUserAdapter);
        } else {
            vipUserAdapter.setUserInfoList(vipList);
        }
    }


    /**
     * Applies a channel config to the page. It can run again for each config update from
     * initRxJava, so every step sets state outright instead of adding to it.
     */
    @SuppressLint("CheckResult")
    private void updateUI(ChannelConfig config) {
        MLog.info(TAG, "updateUI" + config.toString());
        if (config != null && config.isSimpleRoom()) {
            tvManagerTitle.setText("管理员");
            TextView tvCollect = findViewById(R.id.tv_collect);
            tvCollect.setText("收藏频道");
        }

        showOrHideApplyGuild();

        isBlackChannel = getIntent().getBooleanExtra("isBlackChannel", false);
        // The broadcast row is shown only when canDisp is true and the intent does not mark the
        // channel as blacklisted; in every other case it is hidden.
        if (canDisp()) {
            //如果是黑名单频道 强制关闭 不能操作播报
            if (isBlackChannel) {
                dispSwitchRel.setVisibility(View.GONE);
            } else {
                dispSwitchRel.setVisibility(View.VISIBLE);
            }
        } else {
            dispSwitchRel.setVisibility(View.GONE);
        }

        // Resets to non-chair first, so chair mode holds only while the network check, the current
        // user info and a Chair role all pass on this call.
        initSetting(false);
        if (checkNetToast()) {
            UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
            if (userInfo != null) {
                MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
                if (role != null) {
                    if (role == MobileChannelRole.Chair) {
                        initSetting(true);
                    }
                }
            }
        }

        //FavorSwitch
        canReqFavorAction = false;
        // Shows the intent value, which is false by default; the server's reply from
        // checkCollectState may overwrite it later.
        mFavoriteSwitch.setChecked(isFavorite);
        canReqFavorAction = true;


        if (config != null) {
            canReqDisp = false;
            // A config dispSwitch of 0 shows the switch as on, matching the 0-means-on value that
            // dispSwitch sends.
            mDispSwitch.setChecked(config.dispSwitch == 0);
            canReqDisp = true;

            canReqAnnounceSwitch = false;
            canReqAnnounceSwitch = true;
        }
    }


    /**
     * Stores the chair flag and sets the right navigation icon; in both cases the icon calls
     * onClickSetting, which branches on isChair.
     */
    private void initSetting(boolean isChair) {
        this.isChair = isChair;
        if (isChair) {
            mNavigationBar.setRight(NavigationBarIcon.MORE_NEW, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSetting(v);
                }
            });
        } else {
            mNavigationBar.setRight(NavigationBarIcon.MORE_NEW, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSetting(v);
                }
            });
        }

    }

    @Override
    public void initTheme() {
        // Lets the layout draw under the status bar; initUI offsets the navigation bar by the
        // status-bar height to match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Stores the detail and fills in the title, ID and logo. It then parses ownerUid into
     * leaderUid, requests the owner's profile, which arrives in onRequestBasicUserInfo, and the
     * admin list, which arrives in notifyMobileChannelAdminList. Finally it passes the bound games
     * on to other IGameVoiceClient listeners through onBindGamesChanged.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelInfo(MobileChannelDetailDataInfo data) {
        hideStatus();
        detailInfo = data;
        channelLogoUrl = data.channelLogo;
        tvTitle.setText(data.channelName);
        tvChannelId.setText(getChannelIds(data));
        if (!StringUtils.isEmpty(channelLogoUrl)) {
            ImageManager.instance().loadImage(getContext(), channelLogoUrl,
                    imgHeadIcon, R.drawable.icon_loading_logo);
        }
        List<Long> list = new ArrayList<Long>();
        leaderUid = Long.valueOf(data.ownerUid);
        list.add(leaderUid);
        CoreManager.getCore(UserService.class).requestBasicUserInfo(list, true);
        CoreManager.getCore(GameStrategyApi.class).queryAdminList(data.topSid, 0, showItemNum, false);
        CoreManager.notifyClients(IGameVoiceClient.class, "onBindGamesChanged", data.bindGames);
    }

    /**
     * The failure paths only dismiss the loading status and keep whatever the page already shows.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelInfoError() {
        hideStatus();
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyMobileChannelInfoFail(boolean success) {
        hideStatus();
    }

    /**
     * Sets the server's favorite state with the listener suppressed, so no favor or unfavor
     * request is sent.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyQueryFavoriteMobileChannel(boolean favorite) {
        canReqFavorAction = false;
        mFavoriteSwitch.setChecked(favorite);
        canReqFavorAction = true;
    }

    /**
     * Flips the switch with the listener suppressed, so the flip sends no request.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyQueryFavoriteMobileChannelError() {
        canReqFavorAction = false;
        mFavoriteSwitch.toggle();
        canReqFavorAction = true;
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyQueryFavoriteMobileChannelFail() {
        canReqFavorAction = false;
        mFavoriteSwitch.toggle();
        canReqFavorAction = true;
    }

    /**
     * A failed favor request flips the switch back to unchecked without sending a new request;
     * success changes nothing because the switch already shows the new state.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean success, long sid, boolean fromCache) {
        if (!success) {
            canReqFavorAction = false;
            mFavoriteSwitch.toggle();
            canReqFavorAction = true;
        }
    }

    /**
     * Same as onFavorChannel, for removing the favorite.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onRevertFavorChannel(boolean success, long sid) {
        if (!success) {
            canReqFavorAction = false;
            mFavoriteSwitch.toggle();
            canReqFavorAction = true;
        }
    }

    @CoreEvent(coreClientClass = IChannelInfoClient.class)
    public void onGetGuildApplyInfoCount(long count) {
        MLog.info(TAG, "onGetGuildApplyInfoCount[] count = " + count);
        // Shows the count from the request sent by getUnReadApplyCount on the badge.
        tvUnReadCount.setNumber(count);
    }

    /**
     * @param success  是否成功
     * @param pageNum  请求的页数
     * @param response 结构
     */
    @CoreEvent(coreClientClass = SignInClient.class)
    public void onGetSignedList(boolean success, int pageNum, SignedListResult response) {
        // The section appears only when the call succeeded, the response is non-null, its list is
        // not empty and signedSum is above 0; otherwise it is hidden and the empty-state view,
        // which also opens the signed list, is shown.
        if (success && response != null && !FP.empty(response.chanSignList) && response.signedSum > 0) {
            signLayout.setVisibility(View.VISIBLE);
            noSignUpView.setVisibility(View.GONE);
            MLog.info(TAG, "onGetSignedList success %s", response);
            // Locale.CHINA gives Western digits, so 12 signed users shows as "(12人)".
            tvSignNum.setText(String.format(Locale.CHINA, "(%d人)", response.signedSum));
            // Keeps the records, then requests their profiles; the signed row is drawn only after
            // those profiles arrive.
            reqUserInfoList(signList = response.chanSignList);
        } else {
            signLayout.setVisibility(View.GONE);
            noSignUpView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.info(TAG, "======================requestCode=" + requestCode);
        MLog.info(TAG, "======================resultCode=" + resultCode);
        // For the edit page's result, only the returned channel name is logged.
        if (REQUEST_CODE_CHANNEL_NAME == requestCode) {
            MLog.info(TAG, "======================REQUEST_CODE_CHANNEL_NAME");
            if (data != null) {
                MLog.info(TAG, "======================data=" + data.getStringExtra("channelName"));
            } else {
                MLog.info(TAG, "======================data=null");
            }

        }

    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateSaveBindGame() {
        // Saving bound games reloads the channel info, so the page picks up the new detail.
        initMobileChannelInfo();
    }

    @CoreEvent(coreClientClass = IReportClient.class)
    public void reportFailed() {
        MLog.info("ReportCoreImpl", "reportFailed");
        toast("当前网络不稳定，请重试");
    }

    @CoreEvent(coreClientClass = IReportClient.class)
    public void reportSuccess() {
        toast(getContext().getString(R.string.str_report_success));
    }

    /**
     * The order matters: initParams fills channelConfig and isFavorite for updateUI, initUI binds
     * views before updateUI and setListeners use them, and initRxJava subscribes last, once the
     * views are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamevoice_mobilechannel_center_new);
        initParams();
        initUI();
        updateUI(channelConfig);
        setListeners();
        initRxJava();
    }

    @Override
    public void finish() {
        // Any path that ends in finish, including the navigation bar's back icon, returns the
        // current title and logo with RESULT_CODE_MOBILE_CHANNEL_CENTER.
        Intent intent = new Intent();
        intent.putExtra("channelName", tvTitle.getText().toString());
        intent.putExtra("channelLogo", channelLogoUrl);
        setResult(RESULT_CODE_MOBILE_CHANNEL_CENTER, intent);
        super.finish();
    }

    @SuppressLint("CheckResult")
    private void initRxJava() {
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(channelConfig -> {
                    MLog.info(TAG, "onChannelConfigUpdate");
                    this.channelConfig = channelConfig;
                    if (this.channelConfig != null) {
                        updateUI(this.channelConfig);
                    } else {
                        // This setChecked is not wrapped in the canReqDisp guard, so if it changes
                        // the switch, the listener sends dispSwitch(0).
                        mDispSwitch.setChecked(true);
                    }
                });
    }


    /**
     * 当前user是否有权限修改公告
     */
    private boolean hasEditPrivilege() {
        // channelConfig must be non-null here because modifyIntroSwitch is read directly.
        MLog.info(TAG, "channelConfig.modifyIntroSwitch = " + channelConfig.modifyIntroSwitch);
        int speakerCount = CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount();
        // Editing is allowed when the user has a role and either the speaker count is 230 or more,
        // or it is 175 or more with modifyIntroSwitch at 0. For example, 200 with the switch at 0
        // gives true, and 200 with the switch at 1 gives false.
        return (CoreManager.getGameVoiceSupport().getCurrentUserRole() != null && (speakerCount >= 230
                || (speakerCount >= 175 && (channelConfig.modifyIntroSwitch == 0))));
    }

}
