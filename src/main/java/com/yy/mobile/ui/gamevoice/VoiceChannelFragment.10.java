package com.yy.mobile.ui.gamevoice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ToastExceptionHook;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GameCenterFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlay;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ChannelVoiceDialog;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.channel.EmojRainView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.emoji.EmojiManger;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.event.ShowPKWebViewEvent;
import com.garvato.business.channel.event.ShowPkResultEvent;
import com.garvato.business.heartguard.impl.HeartGuardService;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IPkMessageClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IPkInviteManager;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.heartguard.view.BoardViewContainer;
import com.garvato.business.im.IMediaClient;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.report.IReportClient;
import com.garvato.business.h5.state.H5Switch;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.info.UserChannelView;
import com.garvato.business.user.UserInfo;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Channel screen for the voice room: routes core-client callbacks (lottery, mic, PK, members,
 * role) to the header, toolbar and game-center views, and owns the Rx subscriptions gathered in
 * mDisposables.
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    private static final JoinPoint.StaticPart toastJoinPoint = null;
    private ChannelMsgViewModel channelBC;
    private EmojRainView emojRainView;
    private EmojiManger mEmojiManger;
    GameCenterFragment mGameCenterFragment;
    private ChannelHeaderView mHeaderView;
    private ChannelToolBar mToolBar;
    private ChannelVoiceDialog mVoiceDiolog;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    private BoardViewContainer mHeartBoardContainer;
    private UserChannelView mTheme;

    /**
     * Holds the fragment through a WeakReference, so a queued run does not keep a destroyed
     * fragment alive; if the fragment is already collected, run does nothing.
     */
    private static class ChangeBossSeatByOw implements Runnable {
        private WeakReference<VoiceChannelFragment> mChannelFragment;
        private ChannelUserInfo mUser;

        public ChangeBossSeatByOw(VoiceChannelFragment fragment, ChannelUserInfo user) {
            this.mChannelFragment = new WeakReference<>(fragment);
            this.mUser = user;
        }

        @Override
        public void run() {
            if (this.mChannelFragment.get() != null) {
                this.mChannelFragment.get().downCurrentBossSeatByOw(this.mUser);
            }
        }
    }

    private class DismissPkInviteFragment implements Consumer<Object> {
        @Override
        public void accept(Object obj) throws Exception {
            VoiceChannelFragment.this.dismissPkInviteFragment();
        }
    }

    private class RequestDirectPk implements Consumer<Object> {
        @Override
        public void accept(Object obj) throws Exception {
            VoiceChannelFragment.this.requestDirectPk();
        }
    }

    /**
     * Adds the PK entry to the game center first, then either opens its content or closes the
     * panel. Closing happens only when PK is the expanded entry, so another expanded game is left
     * alone. A null event is ignored.
     */
    private class ShowPKWebViewEventSub implements Consumer<ShowPKWebViewEvent> {
        @Override
        public void accept(ShowPKWebViewEvent showPKWebViewEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback showPKWebView");
            if (showPKWebViewEvent != null) {
                VoiceChannelFragment.this.addGamePlay(TitleModel.GameType.PK);
                if (showPKWebViewEvent.isShowPkWebView()) {
                    if (VoiceChannelFragment.this.mGameCenterFragment != null) {
                        VoiceChannelFragment.this.mGameCenterFragment.showContentView(TitleModel.GameType.PK, true);
                    }
                } else if (GamePlay.with().isExpand(TitleModel.GameType.PK)) {
                    GamePlay.with().close();
                }
            }
        }
    }

    /**
     * The statistic report reads the event's getters before any null check, so this subscriber
     * expects a non-null event. The SVGA playback is skipped while mEmojiManger is null.
     */
    private class ShowPkResultEventSub implements Consumer<ShowPkResultEvent> {
        @Override
        public void accept(ShowPkResultEvent showPkResultEvent) throws Exception {
            MLog.info("VoiceChannelFragment", "js callback ShowPkResultEvent:" + showPkResultEvent + " " + (VoiceChannelFragment.this.mEmojiManger == null));
            CoreManager.getCore(StatisticReport.class).reportPkResult(showPkResultEvent.getWinner(), showPkResultEvent.getSid(), showPkResultEvent.getSsid(), showPkResultEvent.getTargetSid(), showPkResultEvent.getTargetSsid());
            if (VoiceChannelFragment.this.mEmojiManger != null) {
                VoiceChannelFragment.this.mEmojiManger.batchPlayUrl(showPkResultEvent.getSvgaUrl());
            }
        }
    }

    @Override
    protected void onGetChatText(String str, String str2) {
    }

    @Override
    protected void setChatRoomActive(boolean z) {
    }

    private void tryShowGiftBtnTip() {
    }

    @Override
    protected void showChatRoomUnreadCount(long j) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_voice_channel;
    }

    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onLotteryGiftEnd(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryGiftEnd");
        showLotteryBtn(null);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryStart(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryStart");
        showLotteryBtn(lotteryInfo);
    }

    /**
     * Update type 6 is treated like the lottery ending and hides the button. Every other type
     * redraws it with the given info.
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onLotteryUpdate(int i, LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "onLotteryUpdate");
        if (i == 6) {
            showLotteryBtn(null);
        } else {
            showLotteryBtn(lotteryInfo);
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onMicMuteChanged(boolean z) {
        updateMicUi();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onNewUnreadMsgEntranceCount(int i, int i2) {
        showChatRedNum();
    }

    /**
     * The theme is stored before it is applied, so later refreshes can reuse mTheme. After the
     * theme and disturb view change, the message view model refreshes and the bottom toolbar is
     * rebuilt. A null config changes nothing.
     */
    public void onOnCurrentChannelConfigChanged(ChannelConfig channelConfig) {
        MLog.info("VoiceChannelFragment", "onOnCurrentChannelConfigChanged:" + channelConfig);
        if (channelConfig != null) {
            this.mTheme = channelConfig.channelTheme;
            setTheme(this.mTheme);
            showDisturbView(channelConfig.isOpenBoom());
            ChannelMsgViewModel channelMsgViewModel = this.channelBC;
            if (channelMsgViewModel != null) {
                channelMsgViewModel.refresh();
            }
            resetBottomToolBarView();
        }
    }

    /**
     * Undoes onResume. It updates the member search key, drops any pending invite-dialog runnable
     * so it cannot fire while paused, hides the message view, and detaches the heart-guard board
     * and listener by passing null.
     */
    @Override
    public void onPause() {
        super.onPause();
        CoreManager.getCore(IChannelUserManager.class).updateSearchKey("VoiceChannelFragment");
        getHandler().removeCallbacks(this.showInviteDialogRunnable);
        ChannelMsgViewModel channelMsgViewModel = this.channelBC;
        if (channelMsgViewModel != null) {
            channelMsgViewModel.onHide();
        }
        heartGuardCore().showHeartGuardBoard((ViewGroup) null);
        heartGuardCore().addListener((HeartGuardService.HeartGuardListener) null);
    }

    /**
     * Always clears the loading status and records result code 2. The toast appears only for a
     * non-empty message, because the message can be empty or null when it comes from a throwable.
     */
    public void onQueryPkChannelListFailed(String str) {
        MLog.info("VoiceChannelFragment", "onQueryPkChannelListFailed");
        hideStatus();
        if (!FP.empty(str)) {
            toast(str);
        }
        CoreManager.getCore(StatisticReport.class).reportPkChannelListResult(2);
    }

    /**
     * Records result code 1 before showing the invite list. The list can be empty when the server
     * returns no channels.
     */
    public void onQueryPkChannelListSuccess(MobileChannelInfo mobileChannelInfo, ArrayList<PkChannelInfo> arrayList) {
        MLog.info("VoiceChannelFragment", "onQueryPkChannelListSuccess");
        hideStatus();
        CoreManager.getCore(StatisticReport.class).reportPkChannelListResult(1);
        showPkInviteFragment(mobileChannelInfo, arrayList);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo channelInfo, CoreError coreError) {
        // A null channelInfo means the join did not produce a channel, and the header is left
        // untouched. On success, the header is read from the current mobile channel, not from
        // channelInfo.
        if (channelInfo != null) {
            MobileChannelInfo currentChannel = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
            this.mHeaderView.updateChannelInfo(currentChannel);
            initUserData();
        }
    }

    /**
     * Every resume refreshes the network, user data, lottery button and the user's role for the
     * current top channel. It also sets H5Switch.enabled to false. The view-model and heart-guard
     * steps mirror onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        initNetwork();
        initUserData();
        CoreManager.getCore(IChannelUserManager.class).setSearchKeyword("VoiceChannelFragment");
        showLotteryBtn(CoreManager.getCore(ILotteryCore.class).getLotteryInfo());
        CoreManager.getGameVoiceSupport().requestUserRole(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getUserId());
        H5Switch.enabled = false;
        ChannelMsgViewModel channelMsgViewModel = this.channelBC;
        if (channelMsgViewModel != null) {
            channelMsgViewModel.onShow();
        }
        heartGuardCore().showHeartGuardBoard(this.mHeartBoardContainer);
        heartGuardCore().addListener(this.heartGuardDataCallBack);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onStartAction(AuctionData auctionData) {
        if (auctionData != null && auctionData.isSuccess()) {
            startAuction(auctionData);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean z) {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
    }

    /**
     * Users whose speaker count is below 230 only get a log line, and the report is dropped. Type
     * 6 is recorded as invite result 3 and type 5 as result 1. A toast for non-empty content is
     * shown before either check, so other types still show their message.
     */
    @CoreClientListener(coreClientClass = IPkMessageClient.class)
    public void onUpdatePkInviteListStatus(YypRoomPlayPk.InviteStatusReport inviteStatusReport) {
        if (CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() < 230) {
            MLog.info("VoiceChannelFragment", "不是黄马以上身份");
        } else if (inviteStatusReport != null) {
            String content = inviteStatusReport.getContent();
            if (!FP.empty(content)) {
                toast(content);
            }
            if (inviteStatusReport.getType() == 6) {
                MLog.info("VoiceChannelFragment", "对方拒绝邀请");
                CoreManager.getCore(StatisticReport.class).reportPkInviteResult(3, inviteStatusReport.getTargetSid(), inviteStatusReport.getTargetSsid());
            } else if (inviteStatusReport.getType() == 5) {
                MLog.info("VoiceChannelFragment", "对方接受邀请");
                CoreManager.getCore(StatisticReport.class).reportPkInviteResult(1, inviteStatusReport.getTargetSid(), inviteStatusReport.getTargetSsid());
            }
        }
    }

    /**
     * channelBC must already be set when super.onViewCreated returns; if it is not, this line
     * throws a NullPointerException.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.channelBC.setGifAnimManager(this.mFullGiftAnimatorManager);
    }

    /**
     * z is the mute state, so voice is shown as on when it is false. While the voice panel is
     * open, only the highlight changes; otherwise the toolbar's open-voice state is set.
     */
    @CoreClientListener(coreClientClass = IMediaClient.class)
    public void onVoiceMute(boolean z) {
        if (isVoicePanelShowing()) {
            this.mToolBar.setVoiceHighlight(!z, true);
        } else {
            this.mToolBar.setOpenVoice(!z);
        }
    }

    /**
     * The toast is wrapped in an AspectJ join point and passed through ToastExceptionHook's around
     * advice rather than shown directly.
     */
    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo permissionCanceledInfo) {
        Toast toast = Toast.makeText(getContext(), "需要开启相关权限，才可以使用该功能", 0);
        JoinPoint joinPoint = Factory.makeJP(toastJoinPoint, this, toast);
        showToastAroundAdvice(this, toast, joinPoint, ToastExceptionHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The OK button opens the system app settings using the application context, so it does not
     * depend on this fragment still being attached.
     */
    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo permissionNeverShowInfo) {
        getDialogManager().showOkCancelDialog(getString(R.string.str_record_manager_fail), getString(R.string.str_setting), getString(R.string.str_setting_cancel), new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
                VoiceChannelFragment.this.getDialogManager().dismissDialog();
            }

            @Override
            public void onOk() {
                NavigationUtils.startAppSettings(GarvaToApp.getContext());
            }
        });
    }

    public void removeGamePlay(TitleModel.GameType gameType) {
        GameCenterFragment gameCenterFragment = this.mGameCenterFragment;
        if (gameCenterFragment != null) {
            gameCenterFragment.removeGamePlay(gameType);
        }
    }

    @CoreClientListener(coreClientClass = IReportClient.class)
    public void reportSuccess() {
        MLog.info("VoiceChannelFragment", "reportSuccess");
    }

    @Override
    public void reportViewUserCard() {
        CoreManager.getCore(StatisticReport.class).reportUserCardView(false);
    }

    /**
     * Stops with an error log when there is no current channel. topSid and subSid are parsed with
     * Long.parseLong, which throws if either one is not numeric. The query is bound to DESTROY, so
     * it is cancelled when the fragment is destroyed.
     */
    void requestDirectPk() {
        MobileChannelInfo currentChannel = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (currentChannel == null) {
            MLog.error("VoiceChannelFragment", "channel info is null !!!");
            return;
        }
        showLoading();
        // The work runs on a background scheduler and the result comes back on the main thread.
        // Both success and failure end in a method that calls hideStatus, which clears the loading
        // shown just before.
        this.mDisposables.b(CoreManager.getCore(IPkInviteManager.class).queryPkHistory(Long.parseLong(currentChannel.topSid), Long.parseLong(currentChannel.subSid)).a(bindUntilEvent(FragmentEvent.DESTROY)).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(new PbResponseSub(currentChannel), throwable -> onQueryPkChannelListFailed(throwable.getMessage())));
    }

    @Override
    protected void shareChannel() {
        super.shareChannel();
        reportShareEntrance();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void showChannelShare() {
        shareChannel();
    }

    /**
     * A simple room always gets the simple menu. Otherwise, when mic 1 is banned in the template,
     * the amuse-room menu is shown. Any other case gets the full menu, built from favorite,
     * member, admin, z and signed flags.
     */
    protected void showDropMenu(View view, boolean z) {
        if (this.isSimpleRoom) {
            ChannelMenu.getInstance().showSimpleMenu(view, getActivity(), isFavorite(), new ChannelMenuItemListener(this, this.isSimpleRoom));
        } else if (CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
            ChannelMenu.getInstance().showInAmuseRoom(view, (BaseActivity) getActivity(), new ChannelMenuItemListener(this, this.isSimpleRoom), CoreManager.getCore(IChannelMemberClient.class).isAdmin());
        } else {
            ChannelMenu.getInstance().show(view, getActivity(), new ChannelMenuItemListener(this, this.isSimpleRoom), isFavorite(), isMember(), CoreManager.getCore(IChannelMemberClient.class).isAdmin(), z, this.isSigned);
        }
    }

    /**
     * The dialog is created lazily and reused on later calls. It is shown only while attached to
     * an activity, but the statistic report is still sent whenever channel info exists.
     */
    protected void showVoicePanel() {
        if (this.mVoiceDiolog == null) {
            this.mVoiceDiolog = new ChannelVoiceDialog();
        }
        if (getActivity() != null) {
            this.mVoiceDiolog.show(getActivity().getSupportFragmentManager(), "ChannelBottomMenuDialog");
        }
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportVoicePanelShow(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    public void startEmojRain(Bitmap bitmap) {
        // Emoticons are 100 by 100 pixels, and auto-recycling is off, so the passed bitmap is not
        // recycled by the rain view.
        EmojRainView.Conf build = new EmojRainView.Conf.Builder().bitmap(bitmap).emoticonHeightPixel(100).setAutoRecycled(false).emoticonWidthPixel(100).build();
        MLog.info("VoiceChannelFragment", "Start emoj rain");
        CoreManager.getStatisticCore().reportEmojiRain(String.valueOf(this.uid), String.valueOf(CoreManager.getGameVoiceSupport().getCurrentTopSid()), String.valueOf(CoreManager.getGameVoiceSupport().getCurrentSubSid()));
        this.emojRainView.start(build);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void switchVoiceUI(boolean z) {
        this.mToolBar.setOpenVoice(z);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateCurLoginUserRole(MobileChannelRole mobileChannelRole) {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
        showDisturbView(CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().isOpenBoom());
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMicStatus(boolean z) {
        updateMicUi();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo mobileChannelInfo) {
        updateChannelInfo(mobileChannelInfo);
    }

    // Returns the gift tip unchanged and ignores the list.
    static YypRoomPlayPk.PbYypPkGiftTipBC keepGiftTip(YypRoomPlayPk.PbYypPkGiftTipBC bc, List list) throws Exception {
        return bc;
    }

    /**
     * Maps a channel role value to a smaller code: 255→1, 230→2, 200→3, 100→5, 175→6, 150→7, 88→8,
     * 25→9. Any other value gives 0.
     */
    private int getRole(int i) {
        if (i == 25) {
            return 9;
        }
        if (i == 88) {
            return 8;
        }
        if (i != 100) {
            if (i != 150) {
                if (i != 175) {
                    if (i != 200) {
                        if (i != 230) {
                            return i != 255 ? 0 : 1;
                        }
                        return 2;
                    }
                    return 3;
                }
                return 6;
            }
            return 7;
        }
        return 5;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class PbResponseSub implements Consumer<PbResponse> {
        private MobileChannelInfo myChannel;

        public PbResponseSub(MobileChannelInfo mobileChannelInfo) {
            this.myChannel = mobileChannelInfo;
        }

        @Override
        public void accept(PbResponse pbResponse) throws Exception {
            // Code 0 means success, and data is then cast to PbDirectPkListResp. Each
            // DirectPkChannel is copied into a PkChannelInfo in server order. Any other code
            // reports failure with the response message.
            if (pbResponse.getCode() == 0) {
                YypRoomPlayPk.PbDirectPkListResp pbDirectPkListResp = (YypRoomPlayPk.PbDirectPkListResp) pbResponse.getData();
                MLog.info("VoiceChannelFragment", pbDirectPkListResp.toString());
                ArrayList<PkChannelInfo> arrayList = new ArrayList<>();
                Iterator<YypRoomPlayPk.DirectPkChannel> it = pbDirectPkListResp.getDirectPkChannelsList().iterator();
                while (it.hasNext()) {
                    YypRoomPlayPk.DirectPkChannel next = it.next();
                    arrayList.add(new PkChannelInfo(next.getSid(), next.getSsid(), next.getStatus(), next.getCountDown(), next.getChannelId(), next.getChannelName(), next.getChannelLogo(), next.getLevelIcon()));
                }
                VoiceChannelFragment.this.onQueryPkChannelListSuccess(this.myChannel, arrayList);
                return;
            }
            VoiceChannelFragment.this.onQueryPkChannelListFailed(pbResponse.getMsg());
        }
    }
}
