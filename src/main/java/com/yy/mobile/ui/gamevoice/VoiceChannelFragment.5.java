package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.download.DiskCacheManager;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBottomMenuDialog;
import com.yy.mobile.ui.gamevoice.channelview.ChannelBroadCastInputDialog;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBarMoreAdapter;
import com.yy.mobile.ui.lottery.LotteryActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.square.matchteam.MatchTeamRequire;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.bitmap.SaveBitmapUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.channel.theme.defaults.DefaultChannelConfig;
import com.garvato.business.user.info.UserChannelView;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.GameVoiceStateCore;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.ActionResult;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.piazzacore.BroadcastStatusHelper;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.business.broadcast.BroadCastClientService;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;
import tv.athena.util.toast.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Channel screen fragment. It applies the channel theme to the header, tool bar, template loader
 * and chat fragment, and routes bottom "more" menu clicks to the matching plugin flows.
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private ChannelHeaderView mHeaderView;
    private ChannelToolBar mToolBar;
    private ChannelBottomMenuDialog mBottomMenu;


    /**
     * isStartingLottery and isStartingAuction keep the two plugins exclusive. The auction click
     * refuses while a lottery is starting, and the lottery click refuses while an auction is
     * starting.
     */
    private boolean isStartingLottery = false;
    private boolean isStartingAuction = false;
    private TemplateLoader templateLoader;
    private ChannelBroadCastInputDialog mBroadCastDialog;
    private ChannelChatFragment simpleChatFragment;

    DrawableCrossFadeFactory crossFactory = null;

    /**
     * Static, so the team requirement is held outside any single fragment instance. sendTeamInvite
     * does nothing while it is null.
     */
    public static MatchTeamRequire sMatchTeamRequire;

    /**
     * Set only when the user agrees to switch to mic order so heart guard can open. It records why
     * change2MicOrder was called.
     */
    private boolean changeChannelModeForHeartGuard = false;

    /**
     * 保存二维码图片到sd卡
     */
    final void saveQrCodeImageToSdCard(final String codeUrl) {
        MLog.info("VoiceChannelFragment", "saveQrCodeImageToSdCard codeUrl:" + codeUrl);
        // The directory is created before loading because the save callback writes the bitmap file
        // into it.
        File dirFile = YYFileUtils.getDefaultExternalDir();
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Loading is asynchronous. Every outcome ends in the same QR code dialog with a success
        // flag, so the user always sees a result. The outcomes are load failure, a null or
        // recycled bitmap, an exception while saving, and a save success or error.
        ImageManager.instance().loadImage(getContext(), codeUrl,
                new ImageManager.IImageCallBack<Bitmap>() {
                    @Override
                    public void onLoadSucceeded(Bitmap bitmap) {
                        MLog.info("VoiceChannelFragment", "saveQrCodeImageToSdCard load suc ...");
                        try {
                            File bitmapFile = new File(dirFile,
                                    ImageManager.getFileName(codeUrl));

                            // A null or recycled bitmap cannot be written, so it is reported the
                            // same way as a failed save.
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                new SaveBitmapUtil().saveBitmap(GarvaToApp.getContext(), bitmapFile, bitmap, new SaveBitmapUtil.SaveBitmapCallBack() {
                                    @Override
                                    public void onSaveSuccess() {
                                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, true); //保存成功提示
                                    }

                                    @Override
                                    public void onSaveError() {
                                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                                    }
                                });
                            } else {
                                MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard can not operate a recycled bitmap!");
                                getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                            }
                        } catch (Exception e) {
                            MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard save pic error:", e);
                            getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        MLog.error("VoiceChannelFragment", "saveQrCodeImageToSdCard onLoadFailed...");
                        getDialogManager().showSendAllMicToEnterGroupQRCode(codeUrl, false);//保存失败提示
                    }

                });
    }


    /**
     * Sends a team invite broadcast to the hall. A source of 3 or 4 picks the team type and the
     * toast. Any other source sends with an empty team type and shows no toast.
     */
    private void sendTeamInvite(int source) {
        if (sMatchTeamRequire == null) {
            MLog.info("VoiceChannelFragment", "sendTeamInvite: sMatchTeamRequire =null");
            return;
        }
        // The checks run in order: the requirement is present, the network is available, and the
        // broadcast status is 0. Each failing check stops the send, and the last two show a toast.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            SingleToastUtil.showToast(getString(com.lib_zxing.R.string.network_error));
            return;
        }
        int resultCode = BroadcastStatusHelper.getBroadcastStatus();
        // A nonzero status means broadcasting is not allowed right now. The helper turns the code
        // into a tip for the user.
        if (resultCode != 0) {
            SingleToastUtil.showToast(BroadcastStatusHelper.getStatusTip(resultCode));
            return;
        }

        TeamGameInfo gameInfo = sMatchTeamRequire.getGameInfo();
        String gameZone = sMatchTeamRequire.getGameZone();
        String gameLevelName = sMatchTeamRequire.getGameLevelName();
        final boolean isEmptyGameRegion = FP.empty(gameZone);
        final boolean isEmptyLvl = FP.empty(gameLevelName);
        String teamName = "";
        // The team name is built from the zone and level when either is present. For zone "A" and
        // level "B" it is "AB求组队". With only level "B" it is "B求组队". With both empty, the game
        // name is used instead.
        if (isEmptyGameRegion && isEmptyLvl) {
            teamName = gameInfo.gameName + "求组队";
        } else {
            StringBuilder builder = new StringBuilder();
            if (!isEmptyGameRegion) {
                builder.append(gameZone);
            }
            if (!isEmptyLvl) {
                builder.append(gameLevelName);
            }
            builder.append("求组队");
            teamName = builder.toString();
        }

        String teamType = "";
        if (source == 3) {
            teamType = "3";
            SingleToastUtil.showToast("已为您发送广播到大厅，请等一等");
        } else if (source == 4) {
            teamType = "4";
            SingleToastUtil.showToast("没找到合适到人，已为您发送广播到大厅，请等一等");
        }
        CoreManager.getCore(StatisticReport.class).reportTeamInvite(teamType, gameInfo.gameName, teamName,
                String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                String.valueOf(CoreManager.getChannelCore().getCurrentSubSid()));

        // The online users are passed along with the broadcast below.
        List<ChannelUserInfo> channelUserInfos = CoreManager.getCore(IChannelUserManager.class).getOnlineUsersPage(5);

        CoreManager.getCore(TeamGameService.class).broadcastPiazza(teamName, gameInfo.gameName, "5", channelUserInfos, String.valueOf(999999L), gameInfo.bgImgUrlNew, gameInfo.gameId,
                sMatchTeamRequire.getGameZone(), sMatchTeamRequire.getGameLevelId());
        reportSendSquare();
    }

    /**
     * Applies a channel theme. A null config falls back to DefaultChannelConfig, so the bundle
     * lookups below always have a config to read.
     */
    private void setTheme(UserChannelView config) {
        // The cross-fade factory is built once, on the first call, and reused after that.
        if (crossFactory == null)
            crossFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // load background
        if (config == null)
            config = new DefaultChannelConfig();
        // Heart guard is notified before the new handlers are installed on the views.
        heartGuardCore().onThemeChanged();

        String fileName = config.getChannelName();
        // The background is looked up in the "channelConfig" disk cache, keyed by the config's
        // channel name.
        File cachedFile = DiskCacheManager.getInstance().getFileFromCache("channelConfig", fileName);
        loadBackground(config, cachedFile);

        ChannelComponents bundle = config.getChannelBundle();
        mHeaderView.setTheme(bundle.getChannelHandler());
        templateLoader.setTheme(bundle.getUserHandler());
        mToolBar.setTheme(bundle.getEventHandler());
        // The chat fragment may not exist yet, so it is themed only when present.
        if (simpleChatFragment != null) {
            simpleChatFragment.setTheme(bundle.getStateHandler());
        }
        // The send gift icon is rechecked after the tool bar gets its new handler.
        checkSendGiftIcon();
    }


    private void showBossNotice(String content) {
        getDialogManager().showNewStyleDialog("温馨提示", content, "我知道了", null, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
            }
        });
    }

    private void showBossRule() {
        // The rule text comes from the "boss_introduce" config value, with an empty string as the
        // default.
        String content = CoreManager.getCore(ConfigService.class).getConfigValue2("boss_introduce", "");
        getDialogManager().showNewStyleDialog("老板麦位玩法说明", content, 2, "我知道了", null, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
            }
        });
        // The rule view is reported only when current channel info is available.
        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
        if (channelInfo != null) {
            CoreManager.getCore(StatisticReport.class).reportBossRule(channelInfo.topSid + "", channelInfo.subSid + "");
        }
    }

    private void showBottomMoreMenu() {
        int playType = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().playType;
        // The menu is rebuilt only when it is missing or the channel play type has changed.
        // Otherwise the same dialog and listener are shown again.
        if (mBottomMenu == null || mBottomMenu.isChangePlayType(playType)) {
            mBottomMenu = ChannelBottomMenuDialog.newInstance(playType);
            mBottomMenu.setGameChannelAttr(new ChannelToolBarMoreAdapter.OnMoreItemClickListener() {
                @Override
                public void onClickLink() {
                    CoreManager.getCore(StatisticReport.class).reportLinkClick(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()));
                    if (simpleChatFragment != null) {
                        simpleChatFragment.scrollToBottom();
                    }
                    showLinkDialog();
                    reportLinkEntrance();
                }

                @Override
                public void onClickChangeVoice(View view) {
                    showVoiceBar(mToolBar);
                }

                @Override
                public void onClickMusic() {
                    CoreManager.getCore(StatisticReport.class).reportMusicClick();
                    clickMusicBtn();
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    if (channelInfo != null) {
                        CoreManager.getCore(StatisticReport.class).reportMusicChannel(channelInfo.topSid + "", channelInfo.subSid + "");
                    }
                }

                @Override
                public void onClickAuction() {
                    // This check pairs with the one in onClickLottery so that only one plugin is
                    // started at a time.
                    if (isStartingLottery) {
                        toast("不能同时开启多个插件，请关闭其它插件");
                        return;
                    }
                    // The owner check decides whether the auction can start. Its message is shown
                    // on failure, and the click is reported either way.
                    ActionResult actionResult = CoreManager.getCore(GameVoiceAuctionClient.class).getOwnerInfo();
                    if (actionResult.success) {
                        NavigationUtils.toStartAuction(getContext());
                    } else {
                        toast(actionResult.message);
                    }
                    CoreManager.getCore(StatisticReport.class).reportAuctionClick();
                }

                @Override
                public void onClickLottery() {
                    if (isStartingAuction) {
                        toast("不能同时开启多个插件，请关闭其它插件");
                        return;
                    }
                    // Lottery opens for any member. The permission result only controls the type
                    // tip inside LotteryActivity.
                    boolean hasPower = CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled();
                    MLog.info("VoiceChannelFragment", "onClickLottery power: %s", hasPower);

                    Intent intent = new Intent(getActivity(), LotteryActivity.class);
                    intent.putExtra("show_type_tip", hasPower);
                    intent.putExtra("show_member_switch", true);
                    startActivity(intent);
                    CoreManager.getCore(StatisticReport.class).reportLotteryClick(CoreManager.getChannelCore().getCurrentTopSid());
                }

                @Override
                public void onClickHeart() {
                    CoreManager.getCore(StatisticReport.class).reportHeartClick();
                    boolean power = CoreManager.getCore(IChannelMemberClient.class).isGameVoiceEnabled();
                    // Heart guard needs member permission first. The current mode is checked after
                    // that.
                    if (!power) {
                        toast("仅黄马及以上成员有权限开启");
                        return;
                    }
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    // Heart guard opens directly only in mic queue mode or when isMicBanned(1)
                    // holds. Otherwise the user is asked to switch to mic order first.
                    boolean isMicMode = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
                    if (isMicMode || CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
                        // A running heart guard session must end before a new one can be opened.
                        if (heartGuardCore().isHeartGuardPlaying()) {
                            toast("正在进行心动守护玩法，结束才可重新开启");
                        } else {
                            showOpenHeartBoardDialog();
                        }
                    } else {
                        showChangeMicOrderModeDialog();
                    }
                }

                @Override
                public void onClickPicture() {
                    // Sending a picture is blocked until the voice state is ready. The state key
                    // is shown as a toast and also sent as a channel state tip with the state's
                    // delay.
                    if(!CoreManager.getCore(GameVoiceStateCore.class).isReady()){
                        long delayTime = CoreManager.getCore(GameVoiceStateCore.class).getStateTime();
                        String tipMsg = CoreManager.getCore(GameVoiceStateCore.class).getStateKey();
                        ToastUtils.show2(tipMsg);
                        CoreManager.getChannelCore().sendStateTip(tipMsg,delayTime);
                        return;
                    }
                    PhotoUtils.takePhoto(getActivity(), 2010, 2, 1);
                    ImeUtil.hideIME(getActivity());

                }

                @Override
                public void onClickBossSeat() {
                    ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                    // The boss seat works only in mic queue mode. Outside it, the rules are shown
                    // and "2" is reported. Lacking mic permission reports "3".
                    boolean boss = channelInfo != null && channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode;
                    if (!boss) {
                        showBossRule();
                        reportBossSeatOpen("2");
                        return;
                    }
                    boolean power = CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen();
                    if (!power) {
                        getDialogManager().showNewStyleDialog("温馨提示", "橙马及以上的用户才有权限操作哦", "我知道了", null, new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onOk() {
                            }
                        });
                        reportBossSeatOpen("3");
                        return;
                    }
                    CoreManager.getCore(VipSeatApi.class).requestSeat(false, new VipSeatApi.SeatCallback() {
                        @Override
                        @SuppressLint("CheckResult")
                        public void onSuccess(YypSyRoomplay.PbYypChannelVIPSeat result) {
                            // Any status other than open offers to open the seat. An open seat
                            // offers to close it, and a uid above 0 means someone is sitting in
                            // it.
                            if (result.getStatus() != YypSyRoomplay.ChannelVIPSeatStatus.open) {
                                showOpenBossDialog();
                            } else {
                                boolean hasUser = result.getUid() > 0L;
                                showCloseBossDialog(hasUser);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            toast(msg);
                        }
                    });
                }

                @Override
                public void onClickBroadCast() {
                    // Every click on the broadcast item is reported with the user's role, whether
                    // or not the user is an admin.
                    boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();

                    MLog.info("VoiceChannelFragment", "BroadCastCoreImpl onClickBroadcast hasAdminPower:%s", hasAdminPower);

                    if (hasAdminPower) {
                        if (simpleChatFragment != null) {
                            simpleChatFragment.scrollToBottom();
                        }
                        showBroadCastInputDialog();
                    } else {
                        toast("没有广播权限");
                    }
                    CoreManager.getCore(StatisticReport.class).reportBroadcastClick(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                            String.valueOf(getRole(CoreManager.getChannelCore().getCurrentUserRole())));
                }

                @Override
                public void onClickBgSetting() {
                    boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
                    if (hasAdminPower) {
                        long themeId = CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.getThemeId();
                        ChannelTemplateActivity.launch(getContext(), 0, themeId);
                        ChannelInfo channelInfo = CoreManager.getChannelCore().getCurrentChannelInfo();
                        if (channelInfo != null) {
                            CoreManager.getCore(StatisticReport.class).reportBgSettingClick(channelInfo.topSid + "", channelInfo.subSid + "");
                        }
                    } else {
                        toast("只有管理员和会长能修改频道背景");
                    }
                }
            });

        }
        mBottomMenu.show(getActivity().getSupportFragmentManager(), "ChannelBottomMenuDialog");
    }

    private void showBroadCastInputDialog() {
        // The input dialog is created once and reused. Its listener is set again on every show.
        if (mBroadCastDialog == null) {
            mBroadCastDialog = new ChannelBroadCastInputDialog(getActivity(), com.almefen.zhuiyin.R.style.MyAlertDialogStyle);
        }
        mBroadCastDialog.setListener(new ChannelBroadCastInputDialog.OnClickSendListener() {
            @Override
            public void onShowKeyboard(View view) {
                if (checkActivityValid()) {
                    ImeUtil.showIME(getActivity(), view);
                }
            }

            @Override
            public void onHideKeyboard(View view) {
                hideKeyboard(view);
                if (simpleChatFragment != null) {
                    simpleChatFragment.scrollToBottom();
                }
            }

            @Override
            public void onSend(String broadcastContent) {
                // Each send attempt is reported before the content is checked, so empty attempts
                // are reported too.
                CoreManager.getCore(StatisticReport.class).reportBroadcastSend(String.valueOf(CoreManager.getChannelCore().getCurrentTopSid()),
                        String.valueOf(CoreManager.getChannelCore().getCurrentSubSid()), broadcastContent);
                if (FP.empty(broadcastContent)) {
                    toast("广播内容不能为空");
                    return;
                }
                // Admin power is checked again at send time because the role can change while the
                // dialog is open. The content is cleared and editing stops only after a send.
                boolean hasAdminPower = CoreManager.getCore(IChannelMemberClient.class).isAdmin();
                if (checkNetToast() && hasAdminPower) {
                    CoreManager.getCore(BroadCastClientService.class).sendChannelBroadcast(broadcastContent, 1L);
                    mBroadCastDialog.clearContent();
                    mBroadCastDialog.stopEdit();
                }
            }
        });
        mBroadCastDialog.show();
    }

    private void showChangeMicOrderModeDialog() {
        getDialogManager().showOkCancelWithTitleDialog("麦序模式才能开启心动守护",
                "确定切换模式，开启玩法？", "确定开启", "取消", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        // Login is required before the channel mode is changed. Without it, the
                        // flag stays unset and no switch happens.
                        if (!checkLogin())
                            return;
                        changeChannelModeForHeartGuard = true;
                        change2MicOrder();
                    }
                });
    }
}
