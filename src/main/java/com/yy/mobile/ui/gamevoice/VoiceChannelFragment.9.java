package com.yy.mobile.ui.gamevoice;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.follow.ChannelFollowGuideFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GameCenterFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.JoinShowViewModel;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeView;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.template.amuse.TemplateCallback;
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ComboButton;
import com.yy.mobile.ui.gamevoice.widget.channeinnerchat.ChannelInnerChatDialog;
import com.yy.mobile.ui.gift.v2.ComboViewContainer;
import com.yy.mobile.ui.widget.channel.InteractiveGiftContainer;
import com.yy.mobile.ui.widget.emoji.EmojiManger;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.IMicClient;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.client.IGameRoleClient;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifier;
import com.garvato.business.h5.state.H5Switch;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.resp.AddPriceAuctionResp;
import com.garvato.business.theme.bean.ChannelTheme;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.IConnectivityCore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;
    public static final int HALF_SEAT_POINT_HEIGHT_LIMIT;
    private ChannelChatFragment simpleChatFragment;
    private TemplateLoader templateLoader;
    private boolean isStartingAuction = false;
    private RedEnvelopeView redEnvelopeView;
    private ChannelBottomMenuDialog mBottomMenu;
    private ChannelHeaderView mHeaderView;
    private ChannelTheme mTheme;
    private ImageView lotteryIcon;
    private ViewGroup mChatContainerView;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private EmojiManger mEmojiManger;
    private InteractiveGiftContainer interactiveGiftLayout;
    private ChannelMsgViewModel channelBC;
    private JoinShowViewModel joinShowBC;
    private AnimationDrawable animationDrawable; // 中奖的光效
    private ComboViewContainer mComboViewContainer;
    private ChannelFollowGuideFragment mChannelFollowGuideFragment;
    private ChannelInnerChatDialog channelInnerChatDialog;
    Disposable emojRainListener;
    private View mCloseDisturbBtn;
    private ComboButton mComboButton;
    GameCenterFragment mGameCenterFragment;
    PopupWindow mPkGiftTipPopupView;
    private ChannelToolBar mToolBar;
    private final IChannelCollectionChange mChannelCollectionChange = new IChannelCollectionChange() {
        @Override
        public void changeCollection(boolean needCollection) {
            if (mHeaderView != null) {
                mHeaderView.updateCollectionIcon(VoiceChannelFragment.this, needCollection);
            }
        }
    };

    /**
     * 获取用户头像位置
     * @param uid
     * @return
     */
    @Override
    public SeatPoint getUserSeatPoint(long uid) {
        // Returns null until initChatFragment has created the loader, or when the loader has no
        // seat for uid.
        if (templateLoader != null) {
            return templateLoader.getUserSeatPoint(uid);
        }
        return null;
    }

    /**
     *  获取多个用户信息；
     *  只获取上半屏(rect.height > HALF_SEAT_POINT_HEIGHT_LIMIT)
     *
     * @param uidList 用户列表
     * @return 用户位置信息合集
     */
    @Override
    public List<SeatPoint> getUserSeatPoints(List<Long> uidList) {
        // A null or empty input returns null, not an empty list. With a non-empty input, a missing
        // templateLoader gives an empty list instead.
        if (FP.empty(uidList)) {
            return null;
        }
        List<SeatPoint> seatPointList = new ArrayList<>();
        if (templateLoader != null) {
            for (Long uid : uidList) {
                SeatPoint seatPoint = templateLoader.getUserSeatPoint(uid);
                // A seat counts only when its rect is taller than HALF_SEAT_POINT_HEIGHT_LIMIT.
                // Seats without a rect, or at or below the limit, are left out, so the result can
                // be empty even when uids match.
                if (seatPoint != null && seatPoint.getRect() != null && seatPoint.getRect().height() > HALF_SEAT_POINT_HEIGHT_LIMIT) { // 只要上半屏的数据
                    seatPointList.add(seatPoint);
                }
            }
        }
        return seatPointList;
    }

    public void hideChannel() {
        // Back is pressed first and the statistic is reported after it. If there is no current
        // channel, nothing is reported.
        getActivity().onBackPressed();
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportHideChannel(String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
        }
    }

    @Override
    protected void initArgs() {
        super.initArgs();
        if (getArguments() != null) {
            topSid = getArguments().getLong("top_sid");
            isSimpleRoom = getArguments().getBoolean("simple_room", false);
            mBatSongRole = getArguments().getInt("key_song_role");
        }
        // The theme is read from the channel config when the arguments are read, before initView
        // applies it in setTheme.
        mTheme = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme;
    }

    @Override
    protected void initChatFragment() {
        simpleChatFragment = ChannelChatFragment.newInstance();
        simpleChatFragment.setChatCallback(new ChannelChatFragment.IChannelChatCallback() {
            @Override
            public void sendGift(ChannelUserInfo channelInfo, int position) {
                showGiftDialog(channelInfo, position);
            }
        });

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The loader is created before the transaction commits. It fills seat_layout through the
        // same child FragmentManager as the chat and game-center fragments.
        templateLoader = new TemplateLoader(getContext(), fm, com.almefen.zhuiyin.R.id.seat_layout);
        templateLoader.setTemplateCallback(new TemplateCallback() {
            @Override
            public void confirmKick(long uid) {
                confirmKickOff(uid);
            }

            @Override
            public void showGift(ChannelUserInfo user, int position) {
                showGiftDialog(user, position);
            }

            @Override
            public void showLoadingDialog(boolean success) {
                if (success) {
                    // true shows a cancellable progress dialog that times out after 5000 ms. false
                    // hides it.
                    getTimeOutProgressDialog().showProcessProgress("请稍后..", 5000L, true);
                } else {
                    getTimeOutProgressDialog().hideProcessProgress();
                }
            }
        });

        templateLoader.initData();
        ft.replace(com.almefen.zhuiyin.R.id.chat_container, simpleChatFragment);
        mGameCenterFragment = new GameCenterFragment();
        mGameCenterFragment.setGameCenterItemClickListener(mGameCenterItemClickListener);
        ft.replace(com.almefen.zhuiyin.R.id.fl_game_center, mGameCenterFragment);
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        // In that case these child fragments may not be restored later.
        ft.commitAllowingStateLoss();
        // interactiveGiftLayout must already be bound when this method runs, or this line throws.
        interactiveGiftLayout.setTemplateLoader(templateLoader);
    }

    @Override
    protected void initGiftEffectRxJava() {
        super.initGiftEffectRxJava();
        // initChatFragment must run before this, or the gift manager gets a null loader.
        mGiftManger.setTemplateLoader(templateLoader);
    }

    /**
     * 监听页面设置
     */
    @Override
    protected void initView() {
        super.initView();
        initListener();
        initChannelInfo();
        initToolBar();
        canApplyGuild();
        reqAuctionSwitcher();
        tryShowAuction();
        listenOnlineNumber();
        setTheme(mTheme);
        intEmojiManger();
        updateEmojiBtn();
        mCloseDisturbBtn.setOnClickListener(VoiceChannelFragment.this);
        mComboButton.setOnClickListener(VoiceChannelFragment.this);
        initRxEvents();
        initChannelConfigObserver();
        tryShowInviteDialog();
        initChannelBC();
        initChannelFollowGuide();
        if (mComboViewContainer != null) {
            mComboViewContainer.onStart();
        }
        setChannelCollectionChange(mChannelCollectionChange);
        initRecommendConfig();
        initGiftRainConfig();
        reloadPropsPkg();
        showPKWebViewSubscribe();
        // After this point, core events reach the @CoreClientListener methods. onDestroy removes
        // this registration.
        CoreManager.addClient(this);
        resetBottomToolBarView();
        initQuickReplayData();
        showChatRedNum();
        checkIfLoadBgSuc();
    }

    public void leaveChannel() {
        // Ordered teardown: leave the channel, clear game-role data, report mic off, and notify
        // after a 500 ms delay. Only then is back pressed.
        CoreManager.getChannelCore().leaveChannel(); // leave channel
        CoreManager.notifyClients(IGameRoleClient.class, "clearGameNickRelated"); // 清空游戏角色信息
        CoreManager.getCore(StatisticReport.class).reportMicState(false);
        CoreManager.getCore(MiniYYNotifier.class).notifyDelayed(500);
        getActivity().onBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CoreManager.getCore(IPropCore.class).requestProps();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1011 and 1012 are passed on to the inner chat dialog, and only when the
        // result is OK with data. 2002 is ignored here. 2010 and 2011 send an image message.
        if (requestCode == 1011 || requestCode == 1012) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (channelInnerChatDialog != null) {
                    channelInnerChatDialog.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else if (requestCode == 2002) {
        } else if (requestCode == 2010 || requestCode == 2011) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                sendImageMessage(data);
            }
        }

    }

    /**
     * 竞拍更新 加价，显示竞价详情
     *
     * @param success 是否成功
     * @param resp    竞价详情
     */
    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onAddAuctionPrice(boolean success, AddPriceAuctionResp resp) {
        if (success && resp != null) {
            mToolBar.updateAuctionPrice(resp.getPrice(), CoreManager.getCore(GameVoiceAuctionClient.class).getTitle(), resp.getNick());
        }
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onChangeMultiMic() {
        updateMicUi();
        updateEmojiBtn();
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onChangeMyTopMic(boolean myTopMic) {
        updateMicUi();
        updateEmojiBtn();
    }

    @Override
    protected void onChatRoomBindTip(String code, String message){
        toast(message, Toast.LENGTH_LONG);
    }

    @Override
    public void onClick(View v) {
        // The click is wrapped in a join point and sent to ClickEventHook, which decides whether
        // the real handler runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = {this, v, joinPoint};
        // the click is handled through the click filter aspect
        hook.clickFilterHook(v, new VoiceChannelFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648));
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onClickTuhaoItem(long uid) {
        CoreManager.getUserCore().requestUserInfo(uid)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    // Runs on the main thread, because the dialog touches views.
                    // bindUntilEvent(DESTROY) drops the result once the fragment is destroyed, so
                    // a late user-info reply never opens a dialog on a dead fragment.
                    @Override
                    public void accept(UserInfo userinfo) throws Exception {
                        ChannelUserInfo channelUserInfo = new ChannelUserInfo(userinfo, CoreManager.getChannelCore().getUserId(), CoreManager.getChannelCore().getChannelUserCache());
                        getDialogManager().showUserInfoDialog(channelUserInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed user-info lookup is only logged, and no dialog is shown for
                        // that click.
                        MLog.error("VoiceChannelFragment", "onClickTuhaoItem", throwable, new Object[0]);
                    }
                });
    }

    @Override
    public void onConnectivityChange(IConnectivityCore.ConnectivityState oldState, IConnectivityCore.ConnectivityState newState) {
        super.onConnectivityChange(oldState, newState);
        // Only a real change matters: the error view shows when the network is lost and hides when
        // it comes back. Events from one connected state to another, or from unavailable to
        // unavailable, do nothing.
        if (oldState != IConnectivityCore.ConnectivityState.NetworkUnavailable
                && newState == IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            showNetErrorView();
        } else if (oldState == IConnectivityCore.ConnectivityState.NetworkUnavailable
                && newState != IConnectivityCore.ConnectivityState.NetworkUnavailable) {
            hideNetErrorView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending handler callbacks are removed early, so nothing posted can run against views
        // that are being torn down below.
        ChannelMenu.getInstance().dismiss();
        getHandler().removeCallbacksAndMessages(null);
        if (mEmojiManger != null)
            mEmojiManger.onDestroy();
        if (emojRainListener != null && !emojRainListener.isDisposed())
            emojRainListener.dispose();
        // Clears every subscription held in mDisposables. Subscriptions bound with bindUntilEvent
        // are ended by the DESTROY event, not by this call.
        mDisposables.a();
        if (mBottomMenu != null)
            mBottomMenu = null;
        // Unlike the other teardown steps, mComboButton is not null-checked, so initView must have
        // bound it.
        mComboButton.onDestroy();
        if (channelBC != null) {
            channelBC.onDestory();
        }
        if (joinShowBC != null) {
            joinShowBC.onDestroy();
        }
        if (mComboViewContainer != null) {
            mComboViewContainer.onStop();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (lotteryIcon != null) {
            lotteryIcon.clearAnimation();
        }
        // Unregisters the @CoreClientListener methods that initView registered with addClient, so
        // core events stop reaching this fragment.
        CoreManager.removeClient(this);
        CoreManager.getChannelCore().getChannelHelper().onDestroy();
        if (mPkGiftTipPopupView != null && mPkGiftTipPopupView.isShowing()) {
            mPkGiftTipPopupView.dismiss();
        }
    }


    @Override
    protected void onDismissVoicePanel() {
        mToolBar.setVoiceHighlight(false);
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onEndAction(boolean result, String message) {
        // Auction state is cleared only on success. The message is shown toast-style either way,
        // as long as it is not empty.
        if (result) {
            isStartingAuction = false;
            mToolBar.stopAuction();
            removeGamePlay(TitleModel.GameType.SELL);
        }
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }

    }

    @Override
    protected void onFirstGiftPrePlay() {
        super.onFirstGiftPrePlay();
        // The chat container slides down 50 dp from above its place over 200 ms when the first
        // gift is about to play.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -DimenConverter.dip2px(getContext(), 50), 0);
        animation.setDuration(200);
        if (mChatContainerView != null) {
            mChatContainerView.startAnimation(animation);
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetAuctionSwitcher(boolean status) {
        mToolBar.showAuctionEntrance(status);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGetFreeSpeakPermission() {
        updateMicUi();
    }

    @CoreClientListener(coreClientClass = IMicClient.class)
    public void onGetMicList(List<ChannelUserInfo> micQuene, @NonNull LongSparseArray<Long> myQueneSeat, boolean showMicStatusTip) {
        if (!FP.empty(micQuene)) {
            MLog.info("VoiceChannelFragment", "onGetMicList micList size = " + micQuene.size());
        } else {
            MLog.info("VoiceChannelFragment", "onGetMicList micList size = 0");
        }
        updateMicUi();
        updateEmojiBtn();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // Switching channel tears down per-channel visual state (combo button, emoji rain,
        // streamer, top SVGA, full-screen gifts, red envelope) before the seat template reloads.
        // This keeps effects from the old channel off the new one.
        if (isAdded() && mComboButton != null) {
            mComboButton.onDestroy();
        }
        clearEmojRain();
        // getActivity() is dereferenced directly here, so this listener assumes the fragment is
        // still attached to an activity.
        if (!getActivity().isFinishing() && mComboViewContainer != null) {
            mComboViewContainer.clearStreamer();
        }
        if (joinShowBC != null) {
            joinShowBC.onChangeSubChannel(topSid, subSid);
        }
        if (channelBC != null) {
            channelBC.cleanBCTopSvga();
        }
        if (mFullGiftAnimatorManager != null) {
            mFullGiftAnimatorManager.onDestroy();
        }
        if (templateLoader != null) {
            templateLoader.reloadData();
        }
        if (mChannelFollowGuideFragment != null) {
            mChannelFollowGuideFragment.checkIfNeedShow();
        }

        // The gift effect widget is hidden for the new channel and is only shown again when a
        // later gift plays.
        mGiftEffectWidget.setVisibility(View.GONE);
        if (mHeaderView != null) {
            mHeaderView.stopRedEnvelopeCountDown();
        }

        if (redEnvelopeView != null) {
            redEnvelopeView.show(false);
        }

        CoreManager.getCore(DiversionApi.class).requestRedPacket()
                .compose(RxUtils.applyMaybeSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(resp -> {
                    MLog.info("VoiceChannelFragment", "onJoinChannel getChannelRedPacket suc diversionId:%s,countDown:%s,isShow:%s", resp.getDiversionId(), resp.getCountDown(), redEnvelopeView.isShow());

                    // The countdown starts only when both the diversion id and the countdown are
                    // positive. A zero or negative value in either one stops any countdown still
                    // running from the previous channel.
                    if (resp.getDiversionId() > 0 && resp.getCountDown() > 0) {
                        //进频道请求数据后，直接开始倒计时
                        mHeaderView.startRedEnvelopeCountDown(resp.getCountDown(), resp.getDiversionId());

                    } else {
                        mHeaderView.stopRedEnvelopeCountDown();
                    }
                }, e -> MLog.error("VoiceChannelFragment", "onJoinChannel getChannelRedPacket err:", e));

        // Every channel join resets the global H5 switch to off, whatever it was in the previous
        // channel.
        H5Switch.enabled = false;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // This is the same combo and streamer cleanup as onJoinChannel, without reloading the
        // per-channel state.
        if (isAdded() && mComboButton != null) {
            mComboButton.onDestroy();
        }
        if (!getActivity().isFinishing() && mComboViewContainer != null) {
            mComboViewContainer.clearStreamer();
        }
    }

    @Override
    public void onLoginSucceed(long uid) {
        super.onLoginSucceed(uid);
        MLog.debug("VoiceChannelFragment", "onLoginSucceed");
        MLog.debug("VoiceChannelFragment", "onLoginSucceed queryHeartGameData...");
        heartGuardCore().queryHeartGameData();
    }

    /**
     * 转盘抽奖结束回调
     *
     * @param lotteryInfo
     */
    @CoreClientListener(coreClientClass = ILotteryClient.class)
    public void onLotteryEnd(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "showLoonLotteryEnd");
        // Passing null updates the lottery button once the wheel draw ends.
        showLotteryBtn(null);
    }

}
