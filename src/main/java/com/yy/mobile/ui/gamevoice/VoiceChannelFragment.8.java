package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GameCenterFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeView;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.widget.ChannelAtTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelRecommendTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ComboButton;
import com.yy.mobile.ui.gamevoice.widget.DisturbTipView;
import com.yy.mobile.ui.gamevoice.widget.TouchableFrameLayout;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.yy.mobile.ui.gift.v2.ComboViewContainer;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.channel.EmojRainView;
import com.yy.mobile.ui.widget.channel.InteractiveGiftContainer;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.ChannelUserService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.ChannelMemberCore;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.heartguard.view.BoardViewContainer;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    private static Annotation ajc$anno$0;
    private static final JoinPoint.StaticPart ajc$tjp_0 = null;

    // header
    private ChannelHeaderView mHeaderView;

    // channel bg
    private ImageView channelBg;

    // toolbar
    private ChannelToolBar mToolBar;

    // chat
    private ViewGroup mChatContainerView;

    // disturb and combo
    private DisturbTipView mDisturbView;
    private View mCloseDisturbBtn;
    private ComboButton mComboButton;

    private ComboViewContainer mComboViewContainer;

    // lottery icon
    private ViewStub lotteryStub;

    // network error
    private View networkError;

    // game center
    GameCenterFragment mGameCenterFragment;

    // banner
    private TouchableFrameLayout mBannerContainer;
    // channel activity
    private TouchableFrameLayout mChannelActivityContainer;

    // recommend tip view
    private ChannelRecommendTipView mRecommendTipView;

    // heart guard
    private BoardViewContainer mHeartBoardContainer;

    // channel biaocheng view container
    private ViewGroup channelBCContainerView;

    // pk invite container
    private ViewGroup pkInviteContainerView;

    // emoj rain view
    private EmojRainView emojRainView;

    // join show container
    private ViewGroup joinShowContainerView;

    // my join show container
    private ViewGroup joinShowMyContainerView;

    // big join show container
    private ViewGroup bigjoinShowContainerView;

    private ViewGroup fullAnimatorContainerView;

    // template
    private TemplateLoader templateLoader;

    private InteractiveGiftContainer interactiveGiftLayout;
    private RedEnvelopeView redEnvelopeView;
    private ViewStub oneKeyMultiGiftViewStub;
    private TextView tvBossTips;
    private ChannelAtTipView mAtTipView;

    private CompositeDisposable mDisposables = new CompositeDisposable();

    private boolean changeChannelModeForHeartGuard = false;

    public static int showInviteDialog = 0;

    public void clearEmojRain() {
        // Null check so this can be called before findViews has run.
        if (emojRainView != null) {
            emojRainView.stop();
        }
    }

    @SuppressLint("CheckResult")
    private void switchDisturb(final boolean action) {
        // The returned flag, not the requested action, decides what the disturb view shows. The
        // result is handled on the main thread and dropped after DESTROY.
        CoreManager.getCore(ChannelConfigApi.class).setAutoJoin(action)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isOpen) throws Exception {
                    showDisturbView(isOpen);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (TextUtils.isEmpty(throwable.getMessage())) {
                        // If the error has no message, a default string is chosen from the
                        // requested action.
                        toast(action ? getString(R.string.disturb_open_fail) : getString(R.string.disturb_closed_fail));
                    } else {
                        toast(throwable.getMessage());
                    }
                    MLog.error("VoiceChannelFragment", "switchDisturb", throwable);
                }
            });

        // Runs right away, before the request completes, and whether or not it succeeds.
        reportDisturb(action);
    }

    private void tryShowAuction() {
        AuctionData auctionData = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
        // Null or empty auction data both end any running auction.
        if (auctionData == null || auctionData.isEmpty()) {
            stopAuction();
        } else {
            startAuction(auctionData);
        }
    }

    private boolean tryShowInviteDialog() {
        // Static, so the count is shared by every instance. It is not reset here. The dialog is
        // posted to the handler instead of being shown at once.
        if (showInviteDialog > 0) {
            getHandler().post(showInviteDialogRunnable);
            return true;
        }
        return false;
    }

    private void upToBossSeatByOw(ChannelUserInfo info) {
        // Takes the user out of the mic list before the admin puts them in the seat. The call is
        // held in mDisposables and is also bound to DESTROY.
        CoreManager.getCore(ChannelUserService.class).removeUserFromChannel("", CoreManager.getGameVoiceSupport().getCurrentSubSid(), info.userId);
        Disposable disposable = CoreManager.getCore(VipSeatApi.class).upOrDownSeat(info.userId, YypSyRoomplay.ChannelVIPSeatOptype.upByAdmin)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();
        mDisposables.add(disposable);
    }

    /**
     * 更新channel title, subtile
     */
    private void updateChannelInfo(MobileChannelInfo mobileChannelInfo) {
        // A null channel info leaves every part of the UI unchanged, including the disturb state.
        if (mobileChannelInfo == null) {
            return;
        }
        mHeaderView.updateChannelInfo(mobileChannelInfo);
        updateMicUi();
        mToolBar.updateAuctionPermission();
        updateEmojiBtn();
        //公麦模式才需要显示mini gift
        MobileChannelInfo.SpeakModal channelMode = mobileChannelInfo.speakModal;
        if (channelMode != null) {
            // A null mode leaves the gift layout in its current mode.
            interactiveGiftLayout.setMode(channelMode == MobileChannelInfo.SpeakModal.MicQueue);
        }

        //设置disturb状态
        ChannelConfig config = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig();
        // The config is used without a null check.
        boolean isDisturbOpen = config.isOpenBoom();
        showDisturbView(isDisturbOpen);

        // && binds tighter than ||, so this reads as (speakModal is non-null and changed) or
        // topSid changed or subSid changed. A null speakModal with the same sids causes no update.
        if (mobileChannelInfo.speakModal != null && mobileChannelInfo.speakModal != mSpeakModal || mTopSid != config.topSid || mSuSid != config.subSid) {
            // The cached values are stored before checkSendAllMicToEnterGroup, so repeated calls
            // with the same mode and sids do not trigger it again.
            mSpeakModal = mobileChannelInfo.speakModal;
            mTopSid = config.topSid;
            mSuSid = config.subSid;
            MLog.info("VoiceChannelFragment", "updateChannelInfo,mSpeakModal:" + mSpeakModal + "，topSid:" + mTopSid + ",subSid:" + mSuSid);
            checkSendAllMicToEnterGroup();
        }
    }

    private void updateEmojiBtn() {
        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (mobileChannelInfo == null) {
            return;
        }
        // Read as (MicQueue mode and joined) or the template allows emoji; either one is enough to
        // show the button.
        boolean show = (mobileChannelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue && CoreManager.getCore(ChannelUserService.class).isJoined() || CoreManager.getCore(TemplateCore.class).canShowEmoji());
        if (mToolBar != null) {
            mToolBar.updateEmojiBtn(show ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMicUi() {
        // Sets the base state from the mic lock first. If connected, the block below overrides it;
        // if not, the state stays 0 or 2.
        if (CoreManager.getCore(TemplateCore.class).isMicLocked(1)) {
            mToolBar.setMicState(2);
        } else {
            mToolBar.setMicState(0);
        }
        if (CoreManager.getCore(GameVoiceStateCore.class).isConnected()) {
            if (CoreManager.getMediaCore().isMicEnabled()) {
                mToolBar.setMicState(1);
                // Play state 1 shows the playing indicator; any other value shows stopped.
                if (ChannelPlayer.getInstance().getPlayState() == 1) {
                    mToolBar.setPlaying();
                } else {
                    mToolBar.setStopPlaying();
                }
            } else {
                mToolBar.setMicState(2);
            }
        }
    }

    @CoreClientListener(coreClientClass = IFansAndAttentionClient.class)
    @SuppressLint("CheckResult")
    public void addAttentionUserSuccess(long uid) {
        // Thread switch comes before the lifecycle binding. Nothing is delivered after DESTROY.
        CoreManager.getUserCore().requestUserInfo(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((Consumer<UserInfo>) userInfo -> {
                    MLog.info("VoiceChannelFragment", "addAttentionUser get user info accept...");
                    if (userInfo != null) {
                        List<ChannelUserInfo> channelUserInfos = CoreManager.getCore(IChannelUserManager.class).getAllOnlineUsers();
                        if (FP.empty(channelUserInfos)) {
                            return;
                        }
                        int count = channelUserInfos.size();
                        // A fetch starts for every matching entry, so a user listed twice is
                        // fetched twice.
                        for (int i = 0; i < count; i++) {
                            ChannelUserInfo info = channelUserInfos.get(i);
                            if (info != null && info.userId == uid) {
                                CoreManager.getGameVoiceSupport().fetchChannelUrl(userInfo.userId, userInfo.nickName)
                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                        .subscribe();
                            }
                        }
                    }
                }, throwable -> MLog.error("VoiceChannelFragment", "addAttentionUser get user info error..."));
    }

    public void addGamePlay(TitleModel.GameType type) {
        MLog.info("VoiceChannelFragment", "addGamePlay %s", type.toString());
        // With no template loader, every game type is allowed through.
        if (templateLoader != null && !templateLoader.isShowGameType(type)) {
            return;
        }
        if (mGameCenterFragment != null) {
            mGameCenterFragment.addGamePlay(type);
            MLog.info("VoiceChannelFragment", "addGamePlay really %s", type.toString());
        }
    }

    public void applyGuild() {
        if (!checkNetToast()) {
            return;
        }
        // The dialog is not dismissed here.
        getDialogManager().showProgressDialog(getContext(), "请求中...", true);
        CoreManager.getCore(GameStrategyApi.class).applyGuild(CoreManager.getGameVoiceSupport().getCurrentSubSid(), CoreManager.getAuthCore().getUserId());
    }

    long mTopSid = 0;
    long mSuSid = 0;
    MobileChannelInfo.SpeakModal mSpeakModal = null;

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void changeChannelModeSuccess() {
        // The flag is cleared on every mode-change success, so the heart board dialog shows at
        // most once per request.
        if (changeChannelModeForHeartGuard) {
            showOpenHeartBoardDialog();
        }
        changeChannelModeForHeartGuard = false;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void changeChannelModeWithoutPermission() {
        MLog.error("VoiceChannelFragment", "changeChannelModeWithoutPermission...");
    }

    // Routed through the permission aspect; the method body runs once RECORD_AUDIO is granted.
    @NeedPermission(permissions = "android.permission.RECORD_AUDIO")
    public void checkBossSeat() {
        try {
            // Join point for this call, with this fragment as both the caller and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionHook hook = PermissionHook.aspectOf();
            Object[] closureArgs = {this, joinPoint};
            // Wraps this call in a closure so the permission hook can resume it later; the body of
            // checkBossSeat runs only when the hook proceeds, after RECORD_AUDIO is granted.
            ProceedingJoinPoint proceedingJoinPoint = new VoiceChannelFragment$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection on the first call only and kept in a
            // static field, so later calls skip the lookup.
            if (annotation == null) {
                annotation = VoiceChannelFragment.class.getDeclaredMethod("checkBossSeat")
                        .getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The hook either proceeds right away or waits for the permission result; it may never
            // proceed if permission is denied.
            hook.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable from building the join point or from the hook is rethrown unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * 发送大礼物图标显示判断
     */
    @Override
    protected void checkSendGiftIcon() {
        // No toolbar means there is nothing to update.
        if (mToolBar == null) {
            return;
        }

        if (isShowSendGiftBtn()) {
            mToolBar.setSendGiftBtnShowState(View.VISIBLE);
        } else {
            //不显示发送大礼物按钮
            mToolBar.setSendGiftBtnShowState(View.GONE);
        }
    }

    public void exit() {
        // Only the user who started heart guard gets the confirm dialog, because leaving ends
        // heart guard for the whole channel.
        if (heartGuardCore().isGuarding() && heartGuardCore().getStarterId() == CoreManager.getAuthCore().getUserId()) {
            new DialogManager(getContext()).showOkCancelWithTitleDialog("确定退出频道吗？",
                    "退出后将直接结束整个频道心动守护玩法",
                    "确定退出", "取消", new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    // Live is stopped and cleared before heart guard stops and before the channel
                    // is left.
                    if (CoreManager.getCore(LiveCore.class).isLiving()) {
                        CoreManager.getCore(LiveCore.class).setLiving(false);
                        CoreManager.getCore(LiveCore.class).stopLive()
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe();
                        CoreManager.getCore(LiveCore.class).clearLiveInfo();
                    }
                    heartGuardCore().stopGuard();
                    leaveChannel();
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (CoreManager.getCore(LiveCore.class).isLiving()) {
            showEndLiveDialog();
        } else {
            leaveChannel();
        }
    }

    public void favorChannel() {
        // Login is checked before network, so a logged-out user sees the login prompt first.
        if (!checkLogin()) {
            return;
        }
        if (!checkNetToast()) {
            return;
        }
        long sid = CoreManager.getCore(IMobileChannelManager.class).getCurrentChannelSid();
        MLog.info("VoiceChannelFragment", "collectChannel sid:%s", sid);
        CoreManager.getCore(ChannelMemberCore.class).collectChannel(sid);
    }
	
    @Override
    protected void findViews(View root) {
        super.findViews(root);
        mChatContainerView = (ViewGroup)root.findViewById(R.id.chat_container);
        mToolBar = (ChannelToolBar)root.findViewById(R.id.channel_toolbar);
        mHeaderView = (ChannelHeaderView)root.findViewById(R.id.channel_header);
        networkError = root.findViewById(R.id.network_err);
        // Looked up in the activity layout, not in this fragment's root.
        channelBg = getActivity().findViewById(R.id.iv_channel_bg);
        lotteryStub = (ViewStub)root.findViewById(R.id.view_stub_lottery_icon);
        mDisturbView = (DisturbTipView)root.findViewById(R.id.disturb_view);
        mCloseDisturbBtn = root.findViewById(R.id.close_disturb_tv);
        mComboButton = (ComboButton)root.findViewById(R.id.combo_btn_container);
        mComboViewContainer = (ComboViewContainer)root.findViewById(R.id.streamer_layout);
        mBannerContainer = (TouchableFrameLayout)root.findViewById(R.id.fl_channel_banner);
        mChannelActivityContainer = (TouchableFrameLayout)root.findViewById(R.id.fl_channel_activity);

        mHeartBoardContainer = (BoardViewContainer)root.findViewById(R.id.board_view_container);
        // Initialised as soon as it is found, before the other views are looked up.
        mHeartBoardContainer.init();

        channelBCContainerView = (ViewGroup)root.findViewById(R.id.channel_bc_container);
        pkInviteContainerView = (ViewGroup)root.findViewById(R.id.pk_invite_container);
        emojRainView = (EmojRainView)root.findViewById(R.id.emoj_rain_view);
        joinShowContainerView = (ViewGroup)root.findViewById(R.id.join_show_container);
        joinShowMyContainerView = (ViewGroup)root.findViewById(R.id.my_join_show_container);
        bigjoinShowContainerView = (ViewGroup)root.findViewById(R.id.big_join_show_container);
        mRecommendTipView = (ChannelRecommendTipView)root.findViewById(R.id.recommend_tip);
        tvBossTips = (TextView)root.findViewById(R.id.tv_boss_tips);
        mAtTipView = (ChannelAtTipView)root.findViewById(R.id.at_tip_view);
        fullAnimatorContainerView = (ViewGroup)root.findViewById(R.id.full_animator_container);

        //好礼
        interactiveGiftLayout = (InteractiveGiftContainer)root.findViewById(R.id.fl_interactive_gift_container);
        redEnvelopeView = (RedEnvelopeView)root.findViewById(R.id.red_envelope);
        oneKeyMultiGiftViewStub = (ViewStub)root.findViewById(R.id.view_stub_one_key_multi_gift);
    }

    @Override
    protected ViewGroup getFullAnimatorContainer() {
        return fullAnimatorContainerView;
    }

    @Override
    @NonNull
    protected List<ButtonItem> getMicItems(final ChannelUserInfo info, final long topSid, final long subSid) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        boolean isMicQueuMode = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
        // 2 is only the starting capacity; the list can hold more items.
        List<ButtonItem> mButtons = new ArrayList<>(2);
        // Outside MicQueue mode the list stays empty, which keeps the @NonNull contract.
        if (isMicQueuMode) {
            if (CoreManager.getCore(ChannelUserService.class).isSubChannelAdmin(info.userId)) {
                mButtons.add(new UserItems.UserDoubleMicItem(info, topSid));
            }
            //解除静音
            if (CoreManager.getCore(ChannelUserService.class).isUserMuted(info.userId)) {
                mButtons.add(new UserItems.UserInviteMicItem(info, topSid, false));
            }
            if (CoreManager.getAuthCore().isMe(info.userId)) {
                // Leaving the seat is offered only when the current user holds the seat.
                if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
                    mButtons.add(new ButtonItem("下麦", () -> {
                        CoreManager.getCore(VipSeatApi.class).upOrDownSeat(CoreManager.getAuthCore().getUserId(), YypSyRoomplay.ChannelVIPSeatOptype.downByOwn)
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe();
                    }));
                }
            } else {
                // 管理员可以解封管理
                if (CoreManager.getCore(ChannelUserService.class).isUserBanned(info.userId)) {
                    mButtons.add(new UserItems.UserInviteMicItem(info, topSid, true));
                }
                //删除麦序
                if (CoreManager.getCore(ChannelUserService.class).addChannelUser(info)) {
                    mButtons.add(new UserItems.UserRemoveMicItem(info, topSid));
                }
                //添加麦序
                if (CoreManager.getCore(ChannelUserService.class).removeChannelUser(info)) {
                    if (info.subSid == CoreManager.getGameVoiceSupport().getCurrentChannelId()) {
                        mButtons.add(new UserItems.UserAddMicItem(info, topSid));
                    }
                }
                //抱麦
                if (CoreManager.getCore(VipSeatApi.class).getSeatStatus() == YypSyRoomplay.ChannelVIPSeatStatus.open && CoreManager.getCore(ChannelUserService.class).updateChannelUser(info)) {
                    mButtons.add(new UserItems.UserAddBossMicItem(() -> {
                        // Checked again at click time because the user may have left after the
                        // menu was built; subSid 0 counts as left.
                        if (CoreManager.getCore(IChannelUserManager.class).getOnlineUser(info.userId) == null || CoreManager.getCore(IChannelUserManager.class).getOnlineUser(info.userId).subSid == 0) {
                            Toast.makeText(getContext(), "当前用户已离开频道", 0).show();
                            return;
                        }
                        // Seat user id 0 means the seat is empty, so the user is seated directly;
                        // otherwise a confirm dialog comes first.
                        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == 0) {
                            upToBossSeatByOw(info);
                        } else {
                            showUpBossSeatConfirmDialog(info);
                        }
                    }));

                }
            }
        }
        return mButtons;
    }

}
