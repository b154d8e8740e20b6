package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.follow.ChannelFollowGuideFragment;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channel.pk.PkInviteListFragment;
import com.yy.mobile.ui.gamevoice.channelmsg.ChannelMsgViewModel;
import com.yy.mobile.ui.gamevoice.channelmsg.JoinShowViewModel;
import com.yy.mobile.ui.gamevoice.channelview.OneKeyMultiGiftView;
import com.yy.mobile.ui.gamevoice.subchannel.ChannelOnlineUsersActivity;
import com.yy.mobile.ui.gamevoice.widget.ChannelRecommendTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.TouchableFrameLayout;
import com.yy.mobile.ui.lottery.LotteryDialogFragment;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.heartguard.impl.HeartGuardService;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.heartguard.view.BoardViewContainer;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.template.TemplateQuery;
import com.garvato.common.core.CoreManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Maybe;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * 通道bc控制
     */
    private ChannelMsgViewModel channelBC;
    private ViewGroup channelBCContainerView;
    private TouchableFrameLayout mChannelActivityContainer;
    private TouchableFrameLayout mBannerContainer;

    /**
     * 加入房间bc观察者管理
     */
    private JoinShowViewModel joinShowBC;
    private ViewGroup joinShowContainerView;

    /**
     * 大的加入房间，进场等
     */
    private ViewGroup bigjoinShowContainerView;

    /**
     * 我的加入房间，进场等
     */
    private ViewGroup joinShowMyContainerView;

    /**
     * One key Multi gift View
     */
    private OneKeyMultiGiftView oneKeyMultiGiftView;

    private BoardViewContainer mHeartBoardContainer;

    private View networkError;

    private ChannelRecommendTipView mRecommendTipView;
    /**
     * 在线人数达到该值后不再执行拉取推荐频道逻辑
     */
    private int mRecommendMaxOnlineUser = 5;

    private ChannelFollowGuideFragment mChannelFollowGuideFragment;

    private TextView tvBossTips;

    private PkInviteListFragment pkInviteFragment;

    private ChannelToolBar mToolBar;

    LotteryDialogFragment mLotteryDialog;

    private void initGiftRainConfig() {
        // The first two streams are subscribed only for their side effects inside
        // ChannelConfigApi; their results are ignored here. All three end at DESTROY and are also
        // held in mDisposables.
        Disposable disposable = CoreManager.getCore(ChannelConfigApi.class)
                .getGiftRainConfigList().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();

        Disposable disposable1 = CoreManager.getCore(ChannelConfigApi.class)
                .getGiftRainConfigs()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe();

        Disposable disposable3 = CoreManager.getCore(ChannelConfigApi.class)
                .getSubChannelName()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .flatMap(url -> getBitMapFromUrl(url))
                .subscribe(this::startEmojRain);

        mDisposables.add(disposable);
        mDisposables.add(disposable1);
        mDisposables.add(disposable3);
    }

    private Flowable<Bitmap> getBitMapFromUrl(String url) {
        MLog.info("VoiceChannelFragment", "Receive gift combo, gift url is : %s", url);
        // Bridges the image loader's callbacks into a Flowable of at most one bitmap. A failed
        // load completes without emitting, so the downstream startEmojRain never runs for that url
        // and the outer stream is not terminated by an error.
        return Flowable.<Bitmap>create(emitter -> ImageManager.instance()
                .loadImage(GarvaToApp.gContext, url, new ImageManager.ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                        emitter.onComplete();
                    }

                    @Override
                    public void onLoadFail(Exception e) {
                        emitter.onComplete();
                    }
                }), BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void initChannelInfo() {
        updateChannelInfo(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo());
    }

    private void checkIfLoadBgSuc() {
        MLog.info("VoiceChannelFragment", "checkIfLoadBgSuc");
        // Waits 1600 ms, then loads the default background on both success and error, so the
        // fallback runs unless the fragment is destroyed first.
        Maybe.just(true)
                .delay(1600, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    MLog.info("VoiceChannelFragment", "checkIfLoadBgSuc check");
                    loadChannelDefaultBg();
                }, throwable -> {
                    loadChannelDefaultBg();
                });
    }

    private void initChannelFollowGuide() {
        FragmentTransaction fragmentTransactionFollowGuide =
                getChildFragmentManager().beginTransaction();
        mChannelFollowGuideFragment = new ChannelFollowGuideFragment();
        fragmentTransactionFollowGuide.replace(com.almefen.zhuiyin.R.id.channel_follow_guide,
                mChannelFollowGuideFragment);
        // commitAllowingStateLoss lets this run after onSaveInstanceState without throwing; the
        // replaced guide may be lost if state is restored.
        fragmentTransactionFollowGuide.commitAllowingStateLoss();
    }

    @SuppressLint("CheckResult")
    private void clossBoss() {
        CoreManager.getCore(VipSeatApi.class)
                .setSeatOpen(false)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(integer -> {
                }, throwable -> {
                    // Falls back to the generic network error text when the server message is null
                    // or empty.
                    toast(StringUtils.isEmpty(throwable.getMessage()) ? getString(com.lib_zxing.R.string.network_error) : throwable.getMessage());
                });
    }

    private void checkSendAllMicToEnterGroup() {
        CoreManager
                .getCore(DiversionApi.class)
                .requestSendAllMicToEnterGroup()
                .compose(RxUtils.<MobservDiversion.YypSendAllMicToEnterGroupResp>applyMaybeSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(yypSendAllMicToEnterGroupResp -> {
                    MLog.info("VoiceChannelFragment",
                            "getSendAllMicToEnterGroup suc propId:%s,status:%s",
                            yypSendAllMicToEnterGroupResp.getPropId(),
                            yypSendAllMicToEnterGroupResp.getStatusValue());
                    // The gift view is shown only when a positive prop id comes with RUNNING
                    // status; any other answer hides an existing view, and a view that was never
                    // created is left alone.
                    if (yypSendAllMicToEnterGroupResp.getPropId() > 0 && yypSendAllMicToEnterGroupResp.getStatus() == MobservDiversion.SendAllMicToEnterGroupStatus.RUNNING) {
                        showOneKeyMultiGiftView(yypSendAllMicToEnterGroupResp.getPropId());
                    } else if (oneKeyMultiGiftView != null) {
                        oneKeyMultiGiftView.show(false);
                    }
                }, throwable -> {
                    MLog.error("VoiceChannelFragment", "getSendAllMicToEnterGroup err:", throwable);
                });
    }

    final HeartGuardService heartGuardCore() {
        return CoreManager.getGameVoiceSupport().getHeartGuardCore();
    }

    private void hideKeyboard(View v) {
        ImeUtil.hideIME(getActivity(), v);
    }

    /**
     * Sets up the channel message views and the join-show views.
     */
    private void initChannelBC() {
        channelBC = new ChannelMsgViewModel(getActivity());
        channelBC.setClickCallBack(channelBCClickCallBack);
        // The click callback is set before the containers, so the model already has it when it
        // starts placing views.
        channelBC.setContainerView(channelBCContainerView, mBannerContainer, mChannelActivityContainer);

        joinShowBC = new JoinShowViewModel();
        joinShowBC.setContainerView(joinShowMyContainerView, joinShowContainerView, bigjoinShowContainerView);
        // onShow is called only after the three containers are set, as the model draws into them.
        joinShowBC.onShow();
    }

    @SuppressLint("CheckResult")
    private void initChannelConfigObserver() {
        CoreManager.getCore(ChannelConfigApi.class)
                .getChannelConfigObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(this::onOnCurrentChannelConfigChanged);
    }

    /**
     * The last flag is the inverse of isSimpleRoom.
     */
    private void goOnlineUserList() {
        ChannelOnlineUsersActivity.launch(getContext(), CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                CoreManager.getGameVoiceSupport().getCurrentSubSid(), !isSimpleRoom);
    }

    /**
     * @return 0 when there is no current channel, 2 for a base type channel, else 1
     */
    private int getChannelType() {
        // The current channel info is read twice; the null check guards only the first read.
        if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo() != null) {
            if (CoreManager.getGameVoiceSupport().getCurrentChannelInfo().channelType == ChannelInfo.ChannelType.Base_Type)
            {

                return 2;
            }

            return 1;
        } else {
            return 0;
        }
    }

    private void dismissPkInviteFragment() {
        // The fragment is removed only while this fragment is attached, because the child fragment
        // manager is not usable otherwise. In all other cases, including a null pkInviteFragment,
        // it only logs.
        if (pkInviteFragment != null && isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(pkInviteFragment);
            fragmentTransaction.commitAllowingStateLoss();
            // Cleared so that a second call finds nothing to remove.
            pkInviteFragment = null;
            return;
        }
        MLog.error("VoiceChannelFragment", "isAdded:" + isAdded());
    }

    private void downCurrentBossSeatByOw(ChannelUserInfo talkingUser) {
        // Moving the talking user onto the boss seat takes two steps: first the current occupant
        // is put down by an admin, then upToBossSeatByOw runs only if the returned seat uid is 0,
        // that is, the seat is empty.
        long currentSeatuid = CoreManager.getCore(VipSeatApi.class).getSeatUserId();
        Disposable disposable = CoreManager.getCore(VipSeatApi.class).upOrDownSeat(currentSeatuid, YypSyRoomplay.ChannelVIPSeatOptype.downByAdmin)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(pbYypChannelVIPSeat -> {
                    // the seat is free now, so the given user can be put on it
                    if (pbYypChannelVIPSeat.getUid() == 0) {
                        upToBossSeatByOw(talkingUser);
                    } else {
                        // Shows a short toast (duration 0) when the seat is still held after the
                        // down request.
                        Toast.makeText(getContext(), "抱麦失败", 0).show();
                    }
                }, RxUtils.errorConsumer("downCurrentBossSeatByOw"));
        mDisposables.add(disposable);
    }

    private void fetchRecommend() {
        long onlineUsersNum = CoreManager.getCore(IChannelUserManager.class).getOnlineUserCount();
        // The recommendation is fetched only while the online count is below
        // mRecommendMaxOnlineUser, which is 5 by default. With 5 or more users the request is
        // skipped.
        if (onlineUsersNum >= mRecommendMaxOnlineUser) {
            MLog.info("VoiceChannelFragment", "Try fetch recommend channel, current online user num :%s is larger " +
                    "than the max num:%s", onlineUsersNum, mRecommendMaxOnlineUser);
            return;
        }
        Disposable disposable = CoreManager.getCore(ChannelRecommendCore.class)
                .getRecommendAmuseRooms(YypRecommend.RecommendScene.inChannel)
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // The result is dropped unless the core still allows the tip at the time it
                    // arrives.
                    if (CoreManager.getCore(ChannelRecommendCore.class).shouldShowRecommendTip()) {
                        mRecommendTipView.setRecommend(data);
                    }
                }, RxUtils.errorConsumer("fetchRecommend"));
        mDisposables.add(disposable);
    }

    private void hideNetErrorView() {
        if (networkError != null) {
            networkError.setVisibility(View.GONE);
            MLog.info("VoiceChannelFragment", "hideNetErrorView");
        }
    }

    private void getChannelUserPrivileges() {
        CoreManager.getCore(TemplateCore.class)
                .getUserPrivileges(CoreManager.getAuthCore().getUserId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelUserPrivileges -> {
                    TemplateQuery templateCore = CoreManager.getCore(TemplateCore.class);
                    // The more button is updated only when isMicBanned(1) is true. Its visibility
                    // follows isMicOwner; otherwise the toolbar is left unchanged.
                    if (templateCore.isMicBanned(1)) {
                        mToolBar.showMoreBtn(templateCore.isMicOwner());
                    }
                }, throwable -> {
                    //可不考虑结果做处理
                });

    }


    private View getGameContentDetailView(TitleModel titleModel) {
        // Gives the view that shows details for each game type. Any other type returns null, so
        // callers must handle null.
        switch (titleModel.getGameType()) {
            case PK:
                return mChannelActivityContainer;
            case HEART:
                return mHeartBoardContainer;
            case BOSS:
                return tvBossTips;
            case SELL:
                return mToolBar.getAuctionBar();

        }
        return null;
    }


    @NonNull
    private LotteryDialogFragment getLotteryDialog() {
        // Created lazily and then reused, so every call returns the same dialog instance.
        if (mLotteryDialog == null) {
            mLotteryDialog = LotteryDialogFragment.newInstance();
        }
        return mLotteryDialog;
    }

}
