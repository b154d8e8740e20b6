package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.ui.auction.AddAuctionPriceActivity;
import com.yy.mobile.ui.gamevoice.channel.event.ChannelGiftDialogShowEvent;
import com.yy.mobile.ui.gamevoice.channelview.OneKeyMultiGiftView;
import com.yy.mobile.ui.gamevoice.channelview.RedEnvelopeView;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gift.ChannelGiftDialog;
import com.yy.mobile.ui.gift.GiftUserManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion;
import com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.config.ConfigService;
import com.garvato.business.config.model.ChannelRecommendConfig;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.events.GameVoiceEvent;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.common.core.CoreManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 语音频道
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private ChannelToolBar mToolBar;
    private OneKeyMultiGiftView oneKeyMultiGiftView;
    private RedEnvelopeView redEnvelopeView;
    private TemplateLoader templateLoader;
    private View networkError;
    private ChannelHeaderView mHeaderView;
    /**
     * These are the defaults until initRecommendConfig overwrites them.
     */
    private int mRecommendMaxOnlineUser = 5;
    private int mRecommendMaxOverTime = 90;
    @SuppressLint("CheckResult")
    private void initListener() {
        mHeaderView.setListener(new ChannelHeaderView.OnClickItemListener() {
            @Override
            public void onClickZoomIn() {
                hideChannel();
            }

            @Override
            public void onClickCollection(View view) {
                favorChannel();
            }

            @Override
            public void onClickMore(View view) {
                showDropMenu(view, canApplyGuild);
            }

            @Override
            public void onClickShare() {
                CoreManager.getCore(StatisticReport.class).reportShareSource("2");
                CoreManager.getCore(StatisticReport.class).reportChannelShare(2, CoreManager.getChannelCore().getCurrentTopSid(), CoreManager.getChannelCore().getCurrentSubSid(), getChannelType());
                shareChannel();
            }

            @Override
            public void onClickTitle() {
                // Request code 2001 identifies this launch when its result comes back to the
                // activity.
                NavigationUtils.toMobileChannelCenterForResult(getActivity(), 2001, isFavorite(), false);
                ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                if (null != channelInfo) {
                    CoreManager.getCore(StatisticReport.class).reportChannelTitleClick("1", String.valueOf(channelInfo.topSid), String.valueOf(channelInfo.subSid));
                }
            }
        });

        mToolBar.setListener(new ChannelToolBar.OnClickItemListener() {
            @Override
            public void onStopPrice() {
                // The auction is read before the dialog opens, so confirming stops the auction
                // that was current when the button was tapped, even if it has changed since.
                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                // With no auction, or an empty one, no confirmation dialog is shown at all.
                if (auction == null || auction.isEmpty()) return;


                getDialogManager().showOkCancelWithTitleDialog("是否结束拍？", "结束拍后，其他成员将不能继续加价", "结束", "取消", new
                        DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onCancel() {
                                MLog.debug("VoiceChannelFragment", "cancel stop auction");
                            }

                            @Override
                            public void onOk() {
                                CoreManager.getCore(GameVoiceAuctionClient.class).stopAuction(auction.idMain);
                            }
                        });
            }

            @Override
            public void onCloseAuction() {
                getDialogManager().showOkCancelWithTitleDialog("是否结束拍？", "结束拍后，其他成员将不能继续加价", "结束", "取消", new
                        DialogManager.OkCancelDialogListener() {

                            @Override
                            public void onCancel() {
                                MLog.debug("VoiceChannelFragment", "cancel stop auction");
                            }

                            @Override
                            public void onOk() {
                                // The auction is read again at confirmation, so this stops the
                                // auction that is current when the user confirms. If it was
                                // cleared while the dialog was open, nothing is sent.
                                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                                if (auction == null || auction.isEmpty()) return;
                                CoreManager.getCore(GameVoiceAuctionClient.class).stopAuction(auction.idMain);
                            }
                        });
            }

            @Override
            public void onAddPrice() {
                AuctionData auction = CoreManager.getCore(GameVoiceAuctionClient.class).getAuctionData();
                // Only null is rejected here. An empty auction still opens the add-price screen,
                // unlike the two stop paths, which also check isEmpty.
                if (null != auction) {
                    AddAuctionPriceActivity.launch(getContext(), auction.idMain);
                }
            }

            @Override
            public boolean onQuickMsgSend(String content) {
                return sendMessage(content);
            }

            @Override
            public void onShowPic(String pic) {
                // An empty or null picture path opens nothing.
                if (!TextUtils.isEmpty(pic)) {
                    NavigationUtils.toPhotoDisplay(getContext(), pic);
                }
            }
        });

        networkError.setOnClickListener(this);
        // Each subscription below is bound to FragmentEvent.DESTROY, so none of them outlives the
        // fragment's view lifecycle.
        RxUtils.instance().addObserver("KEY_SHOW_USER_DIALOG")
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a(AndroidSchedulers.mainThread())
                .e(1L, TimeUnit.SECONDS)
                .a(object -> {
                    // The bus key carries Object. Payloads that are not ChannelUserInfo are
                    // dropped without any effect.
                    if (object instanceof ChannelUserInfo) {
                        showUserItems((ChannelUserInfo) object);
                    }
                }, RxUtils.errorConsumer("KEY_SHOW_USER_DIALOG"));
        // The payload is filtered to ChannelUserInfo before delivery, so the consumer never sees
        // another type.
        RxUtils.instance().addObserver("key_show_gift_dialog")
                .a(ChannelUserInfo.class)
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<ChannelUserInfo>() {
                    @Override
                    public void accept(ChannelUserInfo channelUserInfo) throws Exception {
                        // The value 0 is passed as the second argument on both paths that open the
                        // dialog for a user.
                        showGiftDialog(channelUserInfo, 0);
                    }
                }, RxUtils.errorConsumer("VoiceChannelFragment", "KEY_SHOW_GIFT_DIALOG"));

        CoreManager.getCore(DiversionApi.class).requestRedPacket()
                .a(RxUtils.applyMaybeSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<MobservDiversion.YypChannelRedPacketResp>) resp -> {
                    MLog.info("VoiceChannelFragment", "getChannelRedPacket suc diversionId:%s,countDown:%s,isShow:%s",
                            resp.getDiversionId(), resp.getCountDown(), redEnvelopeView.isShow());
                    // The countdown starts only when both the id and the countdown are positive
                    // and the envelope view is not already showing. Any other response stops a
                    // running countdown.
                    if (resp.getDiversionId() > 0 && resp.getCountDown() > 0 && !redEnvelopeView.isShow()) {
                        mHeaderView.startRedEnvelopeCountDown(resp.getCountDown(), resp.getDiversionId());
                    } else {
                        mHeaderView.stopRedEnvelopeCountDown();
                    }
                }, (Consumer<Throwable>) e -> {
                    MLog.error("VoiceChannelFragment", "getChannelRedPacket err:", e);
                });

        CoreManager.getCore(DiversionApi.class).observeRedPacketBc()
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<MobservDiversion.YypChannelRedPacketBC>) bc -> {
                    MLog.info("VoiceChannelFragment", "observableChannelRedPacketBC suc diversionId:%s,countDown:%s,isShow:%s",
                            bc.getDiversionId(), bc.getCountDown(), redEnvelopeView.isShow());
                    // Unlike the initial request, a broadcast can only start the countdown. A
                    // broadcast that fails the check leaves the current countdown running.
                    if (bc.getDiversionId() > 0 && bc.getCountDown() > 0 && !redEnvelopeView.isShow()) {
                        mHeaderView.startRedEnvelopeCountDown(bc.getCountDown(), bc.getDiversionId());
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableChannelRedPacketBC err:", e);
                });

        RxUtils.instance().addObserver(ChannelGiftDialogShowEvent.class.getName())
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<Object>) args -> {
                    if (args instanceof ChannelGiftDialogShowEvent) {
                        ChannelGiftDialogShowEvent showEvent = (ChannelGiftDialogShowEvent) args;
                        if (showEvent != null) {
                            // An open dialog is reused only for a positive gift id. A gift id of 0
                            // or less, or no open dialog, falls through to building a new dialog,
                            // which needs a user in the event.
                            if (giftDialog != null && giftDialog.isShow() && showEvent.getGiftId() > 0) {
                                MLog.info("VoiceChannelFragment", "giftDialog is already show");
                                giftDialog.selectGift(showEvent.getGiftId());
                            } else {
                                ChannelUserInfo channelUserInfo = showEvent.getChannelUserInfo();
                                if (channelUserInfo != null) {
                                    giftDialog = ChannelGiftDialog.newInstanceWithGift(channelUserInfo.userId, channelUserInfo.name,
                                            channelUserInfo.logo, channelUserInfo.logoIndex, 1, showEvent.getGiftId());
                                    // This uses the hosting activity's fragment manager. The
                                    // dialog is kept in giftDialog so the next event can select a
                                    // gift in it instead of opening a second one.
                                    giftDialog.show(getActivity().getSupportFragmentManager(), "ChannelGiftDialog");
                                }
                            }
                        }
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "ChannelHalfWebViewLoadEvent err", e);
                });


        CoreManager.getCore(DiversionApi.class).observeSendAllMicBc()
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<MobservDiversion.YypSendAllMicToEnterGroupBC>) bc -> {
                    MLog.info("VoiceChannelFragment", "observableSendAllMicToEnterGroupBC suc propId:%s,status:%s",
                            bc.getPropId(), bc.getStatusValue());
                    // The view is shown only for a positive prop id in the RUNNING status. Every
                    // other broadcast hides the view if it exists.
                    if (bc.getPropId() > 0
                            && bc.getStatus() == MobservDiversion.SendAllMicToEnterGroupStatus.RUNNING) {
                        showOneKeyMultiGiftView(bc.getPropId());
                    } else if (oneKeyMultiGiftView != null) {
                        oneKeyMultiGiftView.show(false);
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableSendAllMicToEnterGroupBC err:", e);
                });


        CoreManager.getCore(DiversionApi.class).observeSendAllMicQrCodeBc()
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<MobservDiversion.YypSendAllMicToEnterGroupQRCodeBC>) bc -> {
                    // The QR code URL is logged and passed on as received. No empty check is done
                    // here.
                    MLog.info("VoiceChannelFragment", "observableSendAllMicToEnterGroupQRCodeBC suc getQRCodeUrl: " + bc.getQRCodeUrl());
                    //显示二维码弹窗
                    showWeChatQrCodeDialog(bc.getQRCodeUrl());
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observableSendAllMicToEnterGroupQRCodeBC err:", e);
                });

        CoreManager.getCore(PbService.class).observe(YypRoomPlayPk.PbYypPkGiftTipBC.class)
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .c(wrapper -> (YypRoomPlayPk.PbYypPkGiftTipBC) wrapper.getMessage())
                .b(bc -> {
                    MLog.info("VoiceChannelFragment", "observable PbYypPkGiftTipBC reloadPropList ");
                    // The prop list reload and the account refresh are requested before the prop
                    // list stream is subscribed below. The mapper then pairs the broadcast with
                    // the list that follows the reload.
                    CoreManager.getCore(IPropCore.class).reloadPropList();
                    CoreManager.getCore(ChargeCore.class).refreshAccounts();
                    return CoreManager.getCore(IPropCore.class)
                            .observePropList()
                            .a(BackpressureStrategy.LATEST)
                            .a(1L, TimeUnit.SECONDS)
                            .b(1L)
                            .a(RxUtils.applyFlowableSchedulers())
                            .a(bindUntilEvent(FragmentEvent.DESTROY))
                            .c(new PkGiftTipMapper(bc));
                })
                .a((Consumer<YypRoomPlayPk.PbYypPkGiftTipBC>) bc -> {
                    // The props model is looked up only for the log. The tips are shown even when
                    // it is null.
                    PropsModel propsModel = CoreManager.getCore(IPropCore.class).getPropsModel(bc.getGiftId());
                    MLog.info("VoiceChannelFragment", "observable PbYypPkGiftTipBC suc propsModel==null: " + (propsModel == null));
                    //显示PK礼物口播提示
                    showPkGiftTips(bc);
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observable PbYypPkGiftTipBC err:", e);
                });

        RxUtils.instance().addObserver(GameVoiceEvent.class.getName())
                .a(RxUtils.applyFlowableSchedulers())
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a((Consumer<Object>) object -> {
                    //刷新模板
                    if (templateLoader != null) {
                        // Every GameVoiceEvent reloads the template, whatever its content. Nothing
                        // happens until templateLoader is set.
                        templateLoader.reloadData();
                        MLog.info("VoiceChannelFragment", "observable ReLoginJoinChannelEvent suc reload");
                    }
                }, e -> {
                    MLog.error("VoiceChannelFragment", "observable ReLoginJoinChannelEvent err:", e);
                });

        /*  自己充值自己送礼物，show ChannelGiftDialog  */
        CoreManager.getCore(IPropCore.class)
                .observeChargeSource()
                .a(bindUntilEvent(FragmentEvent.DESTROY))
                .a(1L, TimeUnit.SECONDS)
                .a((Predicate<String>) key -> "ChannelGiftDialog".equals(key))
                .a(AndroidSchedulers.mainThread())
                .a((Consumer<String>) s -> {
                    // The gift target is whatever GiftUserManager holds now. If it holds none, no
                    // dialog opens, but the log line below is still written.
                    ChannelUserInfo channelUserInfo = GiftUserManager.getSendGiftUserInfo();
                    if (channelUserInfo != null) {
                        showGiftDialog(channelUserInfo, 0);
                    }
                    MLog.info("VoiceChannelFragment", "show ChannelGiftDialog after charge by self ");
                }, (Consumer<Throwable>) e -> MLog.error("VoiceChannelFragment", "show ChannelGiftDialog after charge by self err:", e));
    }

    private void initNetwork() {
        // The network state is checked once, at the time of this call. Later changes must update
        // the error view elsewhere.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            hideNetErrorView();
        } else {
            showNetErrorView();
        }
    }

    private void initQuickReplayData() {
        CoreManager.getCore(ChannelChatService.class).observeBlockedWords()
                .a((Consumer<List<String>>) blist -> {
                    // An empty or missing list never replaces the blocked words already set.
                    if (!FP.empty(blist)) {
                        CoreManager.getCore(ChannelChatService.class).setBlockedWords(blist);
                    }
                }, RxUtils.errorConsumer("initQuickReplyData"));
    }

    private void initRecommendConfig() {
        ChannelRecommendConfig mRecommendConfig = CoreManager.getCore(ConfigService.class).getChannelRecommendConfig();
        // The config values replace the field defaults of 5 and 90. The timer is started with the
        // configured value, not the default.
        mRecommendMaxOnlineUser = mRecommendConfig.getMaxOnlineNum();
        mRecommendMaxOverTime = mRecommendConfig.getMaxOverTime();
        startRecommendOverTimeTimer(mRecommendMaxOverTime);
    }
}
