package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelChatDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelEditHeartWordDialog;
import com.yy.mobile.ui.gamevoice.channelview.OneKeyMultiGiftView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.DisturbTipView;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.lottery.LotteryInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import tv.athena.util.toast.ToastUtils;

public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private ViewStub oneKeyMultiGiftViewStub;
    private OneKeyMultiGiftView oneKeyMultiGiftView;

    private ChannelBottomMenuDialog mBottomMenu;
    private ChannelChatDialog mChatInputDialog;
    private ChannelChatFragment simpleChatFragment;
    private ChannelToolBar mToolBar;
    private DisturbTipView mDisturbView;
    private View networkError;
    private ViewStub lotteryStub = null;
    private View lotteryView = null;
    private ImageView lotteryIcon;
    private TextView mLotteryStateTv;
    private AnimationDrawable animationDrawable;
    private boolean isStartingLottery = false;
    private ChannelEditHeartWordDialog editHeartWordDialog;

    @SuppressLint("CheckResult")
    private void showOpenBossDialog() {
        getDialogManager().showNewStyleDialog("开启老板麦位", "开启后首麦为老板留空",
                "立即开启", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        CoreManager.getCore(VipSeatApi.class)
                                .setSeatOpen(true)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(integer -> {
                                    reportBossSeatOpen("1");
                                }, e -> {
                                    // An empty error message falls back to the generic network
                                    // error string. The report uses "1" for success and "2" for
                                    // failure.
                                    showBossNotice(StringUtils.isEmpty(e.getMessage()) ? getString(com.lib_zxing.R.string.network_error) : e.getMessage());
                                    reportBossSeatOpen("2");
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showOpenHeartBoardDialog() {
        // Template 1 uses text covering all mic users, while other templates mention only the
        // first 8.
        String content = CoreManager.getCore(TemplateCore.class).isCurrentTemplate(1)
                ? "麦上用户收到礼物自动计算心动值，贡献心动值最高用户成为对方本场心动守护" : "麦上前8位用户收到礼物自动计算心动值，贡献心动值最高用户成为对方本场心动守护";
        getDialogManager().showOkCancelWithTitleDialog("开启心动守护玩法",
                content,
                "确定开启",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        startHeartGame();
                    }
                });
    }

    private void showEditHeartWordDialog() {
        // The dialog and its listener are created once and reused. Each submit sends the word for
        // the anchor uid that is current at submit time.
        if (editHeartWordDialog == null) {
            editHeartWordDialog = new ChannelEditHeartWordDialog(getContext(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
            editHeartWordDialog.setWordListener(new ChannelEditHeartWordDialog.OnSubmitHeartWordListener() {
                @Override
                public void onSubmit(String text) {
                    heartGuardCore().updateHeartWord(heartGuardCore().getAnchorUid(), text);
                    editHeartWordDialog.dismiss();
                }
            });
        }
        editHeartWordDialog.show();
    }

    @SuppressLint("CheckResult")
    private void showEndAnchorHeartDialog(final boolean showAnchorEndHeart) {
        // Nothing is shown unless an anchor uid greater than zero is set. The nickname comes from
        // a user-info request, so the dialog appears asynchronously on the main thread.
        if (heartGuardCore().getAnchorUid() > 0) {
            CoreManager.getUserCore().requestUserInfo(heartGuardCore().getAnchorUid())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfo -> {
                        String title;
                        if (!showAnchorEndHeart) {
                            title = "确定将 " + userInfo.nickName + " 的心动值归零吗？";
                        } else {
                            title = "确定结束 " + userInfo.nickName + " 的心动守护吗？";
                        }
                        // The reset variant replaces this content with a fixed line, so the
                        // top-one check only affects the end variant.
                        String content = heartGuardCore().isTopOne(userInfo.userId) ? "当前第1名为其心动守护" : "当前守护榜为空，无心动守护";
                        // When showAnchorEndHeart is false the dialog asks to reset heart value to
                        // zero rather than end the guard. Both variants call stopHeartGame on
                        // confirm.
                        if (!showAnchorEndHeart)  content = "清零心动值则默认不选出心动守护";
                        getDialogManager().showOkCancelWithTitleDialog(title, content,
                                "确定结束",
                                "取消",
                                new DialogManager.OkCancelDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        getDialogManager().dismissDialog();
                                    }

                                    @Override
                                    public void onOk() {
                                        stopHeartGame();
                                    }
                                });
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error("VoiceChannelFragment", "showEndAnchorHeartDialog error", throwable);
                        }
                    });
        }
    }

    private void showEndHeartGameDialog() {
        getDialogManager().showOkCancelWithTitleDialog("确定结束频道心动守护玩法吗？",
                "麦上所有用户心动值归零",
                "确定结束",
                "取消",
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        stopHeartGame();
                    }
                });
    }

    private void showEndLiveDialog() {
        getDialogManager().showOkCancelDialog("是否结束直播并退出当前频道", "是", "否", new DialogManager.OkCancelDialogListener() {

            @Override
            public void onOk() {
                // The channel is left before the living flag is cleared and the heartbeat stopped.
                // The stream URL request that follows ignores both its result and its error.
                leaveChannel();
                CoreManager.getCore(LiveCore.class).setLiving(false);
                CoreManager.getCore(LiveCore.class).stopHeartBeat();
                CoreManager.getCore(LiveCore.class).getLiveStreamUrl()
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showCloseBossDialog(final boolean showEndBossTip) {
        List<ButtonItem> buttonItems = new ArrayList<>(1);
        buttonItems.add(new ButtonItem("关闭老板麦位", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (showEndBossTip) {
                    getDialogManager().showNewStyleDialog("确定结束老板麦位玩法吗？",
                            "目前用户还在老板麦位上哦", "确定", "取消",
                            new DialogManager.OkCancelDialogListener() {
                                @Override
                                public void onOk() {
                                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                                    if (null != channelInfo) {
                                        // The seat user id is read before clossBoss() runs, so the
                                        // report carries the user who was on the seat.
                                        CoreManager.getCore(StatisticReport.class).reportCloseBossSeat("1", "" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "" + CoreManager.getCore(VipSeatApi.class).getSeatUserId() + "" );
                                    }
                                    clossBoss();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // With no user on the seat, the seat is closed first and reported afterwards
                    // with "2" and an empty seat user. The confirm path reports "1" with the seat
                    // user id before closing.
                    clossBoss();
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (null != channelInfo) {
                        CoreManager.getCore(StatisticReport.class).reportCloseBossSeat("2", "" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "");
                    }
                }
            }
        }));
        getDialogManager().showCommonPopupDialog(buttonItems, "取消");
    }

    private void showChatInputDialog(SendAtMsgEvent atUser) {
        if (mChatInputDialog == null) {
            // The dialog needs a live activity to be created. Once it exists, it is reused even if
            // this check would now fail.
            if(getActivity() == null || getActivity().isDestroyed()){
                return;
            }
            mChatInputDialog = new ChannelChatDialog(getActivity(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
        }
        // The listener is set again on every show, so the callbacks always reach this fragment
        // instance.
        mChatInputDialog.setListener(new ChannelChatDialog.OnClickSendListener() {
            @Override
            public boolean onSend(String content, SendAtMsgEvent atMsg) {
                return sendMessage(content, atMsg);
            }

            @Override
            public void onHideKeyboard(View view) {
                hideKeyboard(view);
                if (simpleChatFragment != null) {
                    simpleChatFragment.scrollToBottom();
                }
            }

            @Override
            public void onClickSendPic() {
                if (CoreManager.getCore(GameVoiceStateCore.class).canSendPicture()) {
                    // Request code 2010 is what the result handler has to match for the picked
                    // photo.
                    PhotoUtils.takePhoto(getActivity(), 2010, 2, 1);
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (null != channelInfo) {
                        CoreManager.getCore(StatisticReport.class).reportSendPicClick("" + channelInfo.topSid + "", "" + channelInfo.subSid + "");
                    }
                } else {
                    // When sending pictures is not allowed, the limit tip is both toasted and
                    // added to the channel along with the money threshold.
                    long microMoney = CoreManager.getCore(GameVoiceStateCore.class).getSendPicLimit();
                    String tip = CoreManager.getCore(GameVoiceStateCore.class).getSendPicLimitTip();
                    ToastUtils.show2(tip);
                    CoreManager.getChannelCore().addSendPicLimitTip(tip, microMoney);
                }
            }
        });
        mChatInputDialog.setAtUser(atUser);
        mChatInputDialog.show();
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        // The hyType reported for chat input is "2" for template 1 and "1" for every other
        // template.
        String hyType = CoreManager.getCore(TemplateCore.class).isCurrentTemplate(1) ? "2" : "1";
        if (null != channelInfo) {
            CoreManager.getCore(StatisticReport.class).reportChatInputShow("" + channelInfo.topSid + "", "" + channelInfo.subSid + "", "" + hyType + "");
        }
    }

    /**
     * 显示聊天红点数
     */
    private void showChatRedNum() {
        ImMessageCore messageCore = CoreManager.getCore(ImMessageCore.class);
        // The badge count is unread chats plus unread notices. mToolBar must already be bound when
        // this is called.
        int iUnreadCount = messageCore.getUnreadChatCount() + messageCore.getUnreadNoticeCount();
        MLog.info("VoiceChannelFragment", "showChatRedNum:%s", iUnreadCount);
        mToolBar.showChatRedNum(iUnreadCount);
    }

    private void showDisturbView(boolean isFreeMode) {
        // The tip only shows when both the passed flag and the fragment's own free-mode state are
        // true. The bottom menu switch below follows only the passed flag.
        if (isFreeMode && isFreeMode()) {
            // The disturb flag is read once into hasOpenDisturbMode and once more for the branch.
            // The close button follows that first read.
            boolean hasOpenDisturbMode = CoreManager.getCore(IChannelMemberClient.class).isDisturbModeOpen();
            if (CoreManager.getCore(IChannelMemberClient.class).isDisturbModeOpen()) {
                mDisturbView.setTipText(com.almefen.zhuiyin.R.string.channel_disturb_tip_admin);
                mDisturbView.showCloseBtn(hasOpenDisturbMode);
            } else {
                mDisturbView.setTipText(com.almefen.zhuiyin.R.string.channel_disturb_tip);
                mDisturbView.showCloseBtn(false);
            }
            mDisturbView.setVisibility(View.VISIBLE);
        } else {
            mDisturbView.setVisibility(View.GONE);
        }

        if (mBottomMenu != null) {
            mBottomMenu.updateDisturbSwitch(isFreeMode);
        }

    }

    private void showLotteryBtn(LotteryInfo lotteryInfo) {
        MLog.info("VoiceChannelFragment", "showLotteryBtn");
        if (lotteryInfo != null) {
            MLog.info("VoiceChannelFragment", "addGamePlay(TitleModel.GameType.LOTTERY)");
            addGamePlay(TitleModel.GameType.LOTTERY);
            isStartingLottery = true;
            // The stub can be inflated only once, so the views are looked up and cached on first
            // show. The cached lotteryView being non-null marks that inflation already happened.
            if (lotteryView == null && lotteryStub != null) {
                View view = lotteryStub.inflate();
                lotteryView = view.findViewById(com.almefen.zhuiyin.R.id.ll_channel_lottery_icon);
                lotteryIcon = (ImageView) view.findViewById(com.almefen.zhuiyin.R.id.img_icon);
                mLotteryStateTv = (TextView) view.findViewById(com.almefen.zhuiyin.R.id.progress_tv);
                // The icon's drawable is assumed to be an AnimationDrawable, and it is started
                // each time lottery info arrives.
                animationDrawable = (AnimationDrawable) lotteryIcon.getDrawable();
                lotteryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VoiceChannelFragment.this.onClick(v);
                    }
                });
            }
            // Status 1 splits on sign-up, status 2 shows the waiting text, and every other value
            // falls through to the drawing text.
            int status = lotteryInfo.status;
            if (status == 1) {
                if (lotteryInfo.hasSignedUp()) {
                    mLotteryStateTv.setText("等待抽奖");
                } else {
                    mLotteryStateTv.setText("参加抽奖");
                }
            } else if (status == 2) {
                mLotteryStateTv.setText("等待抽奖");
            } else {
                mLotteryStateTv.setText("正在抽奖");
            }
            // This assumes the stub was inflated on this or an earlier call. With a null stub and
            // no cached view, lotteryView is still null here.
            lotteryView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        } else {
            MLog.info("VoiceChannelFragment", "showLotteryBtn LotteryInfo is null...");
            // Null lottery info tears the button down. Each view step is null-guarded because the
            // stub may never have been inflated.
            isStartingLottery = false;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            if (lotteryView != null) {
                lotteryView.setVisibility(View.GONE);
            }
            removeGamePlay(TitleModel.GameType.LOTTERY);
        }
    }

    private void showNetErrorView() {
        // The error view may not be bound yet, in which case this call does nothing.
        if (networkError != null) {
            networkError.setVisibility(View.VISIBLE);
            MLog.info("VoiceChannelFragment", "showNetErrorView");
        }
    }

    private void showOneKeyMultiGiftView(long targetId) {
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        // 非排麦模式且不是模板1时不显示一键多送
        if (ChannelInfo.ChannelMode.MicQueue_Mode != channelInfo.channelMode
                && !CoreManager.getCore(TemplateCore.class).isCurrentTemplate(1)) {
            // The view is only hidden, not inflated, when the mode check fails, so a stub that was
            // never inflated stays uninflated.
            if (oneKeyMultiGiftView != null) {
                oneKeyMultiGiftView.show(false);
            }
            return;
        }
        if (oneKeyMultiGiftView == null && oneKeyMultiGiftViewStub != null) {
            oneKeyMultiGiftView = (OneKeyMultiGiftView) oneKeyMultiGiftViewStub.inflate()
                    .findViewById(com.almefen.zhuiyin.R.id.oneKeyMultiGiftView);
        }
        // The stub is inflated at most once; later calls reuse the cached view. If the stub was
        // never assigned, the view stays null here.
        oneKeyMultiGiftView.show(true, targetId);
    }

}
