package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yy.mobile.RxBus;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gamevoice.widget.ChannelAtTipView;
import com.yy.mobile.ui.gamevoice.widget.ChannelBottomBar;
import com.yy.mobile.ui.gamevoice.widget.ChannelHeaderView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.ComboButton;
import com.yy.mobile.ui.gamevoice.widget.channeinnerchat.ChannelInnerChatDialog;
import com.yy.mobile.ui.gift.GiftUserManager;
import com.yy.mobile.ui.gift.SendGiftEvent;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.emoji.EmojiManger;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.config.AppSwitchConfig;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.info.UserChannelView;
import com.garvato.common.core.CoreManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.List;

/**
 * 语聊房的fragment
 */
public class VoiceChannelFragment extends BaseChannelFragment implements View.OnClickListener {

    private ChannelHeaderView mHeaderView;
    private ChannelToolBar mToolBar;
    private ComboButton mComboButton;
    private ChannelInnerChatDialog channelInnerChatDialog;
    private EmojiManger mEmojiManger;// 输入的emoj
    private ChannelAtTipView mAtTipView;
    private View mCloseDisturbBtn;
    private View networkError;
    private ChannelChatFragment simpleChatFragment;
    private TemplateLoader templateLoader;

    private boolean isLoadBgSuc = false;
    DrawableCrossFadeFactory crossFactory = null;

    // 频道背景图
    private ImageView channelBg;
    private final int mBgBitMapWith = (int) (ResolutionUtils.getScreenWidth(GarvaToApp.getContext()) * 0.35);
    private final int mBgBitMapHeight = (int) (ResolutionUtils.getScreenHeight(GarvaToApp.getContext()) * 0.35);

    @SuppressLint("CheckResult")
    private void initRxEvents() {
        RxBus.getDefault().registerOnFragment(SendGiftEvent.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SendGiftEvent>() {
                    @Override
                    public void accept(SendGiftEvent sendGiftEvent) throws Exception {

                        if (VoiceChannelFragment.this.checkComboEnable(sendGiftEvent)) {
                            // The gift queue is cleared only when the combo button actually starts
                            // showing; the gift dialog is dismissed for every event, combo or not.
                            if (mComboButton.startShowCombo(sendGiftEvent)) {
                                clearGiftQueue();
                            }
                        }
                        dismissGiftDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.warn("VoiceChannelFragment", "SendGiftEvent", throwable);
                    }
                });

        //VIP坐席状态更新监听
        CoreManager.getCore(VipSeatApi.class).observeSeatChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(seat -> {
                    // Runs before the mic refresh so the BOSS game play entry is added or removed
                    // to match the seat status before the bar is redrawn.
                    resetGamePlayBossStatus();
                    // Treats uid 0 as no occupant, so an empty seat never matches the current user
                    // even when the user id is also 0; updateMicUi runs on both branches and
                    // checkBossSeat runs only for the seat holder.
                    if (seat.getUid() != 0 && seat.getUid() == CoreManager.getAuthCore().getUserId()) {
                        //VIP模式下上下麦判断
                        updateMicUi();
                        checkBossSeat();
                    } else {
                        updateMicUi();
                    }
                });

        RxUtils.instance().addObserver("K_SEND_KING_SEAT_GIFT")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    ChannelUserInfo sendGiftUserInfo = GiftUserManager.getSendGiftUserInfo();
                    if (sendGiftUserInfo == null) {
                        // Without a target user from GiftUserManager the dialog is not opened, and
                        // the user only sees a toast.
                        VoiceChannelFragment.this.toast("获取用户失败");
                    } else {
                        // The payload of K_SEND_KING_SEAT_GIFT is cast to Integer, so anything
                        // else posted under that key throws ClassCastException in the handler.
                        showGrabKingSeatGiftDialog(sendGiftUserInfo, (Integer) value);
                    }
                });
        RxUtils.instance().addObserver("K_SEND_AT_MESSAGE")
                .observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    // A null payload is skipped, but a payload of another type fails the cast
                    // before the null check is reached.
                    SendAtMsgEvent sendAtMsgEvent = (SendAtMsgEvent) value;
                    if (sendAtMsgEvent != null) {
                        ChannelUserInfo info = sendAtMsgEvent.getChannelUserInfo();
                        reportAtEvent(sendAtMsgEvent.getFromWhere(), info);
                        showChatInputDialog(sendAtMsgEvent);
                    }
                });

        RxUtils.instance().addObserver("K_RECEIVED_AT_MESSAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) throws Exception {
                        ChannelTextMessage msg = (ChannelTextMessage) value;
                        // Calls toString on the payload, so a null value throws here, before the
                        // null check on mAtTipView.
                        MLog.info("VoiceChannelFragment", "Received at message, msg: %s", value.toString());
                        // The message is marked read before it goes to the tip view, so the tip
                        // list never receives it as unread.
                        msg.hasBeenRead = true;
                        if (mAtTipView != null) {
                            mAtTipView.updateDataList(msg);
                        }
                    }

                });
        // 有新道具
        RxUtils.instance().addObserverStick("K_NEW_PROP_EVENT")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(value -> {
                    if (mToolBar != null) {
                        mToolBar.showGiftRedDot((Boolean) value);
                    }
                });

        // Sets the initial more-button state; the privileges stream below changes it only while
        // isMicBanned(1) holds.
        if (CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
            mToolBar.showMoreBtn(false);
        } else {
            mToolBar.showMoreBtn(true);
        }
        CoreManager.getCore(TemplateCore.class).observeUserPrivileges()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YypTemplateUser.ChannelUserPrivileges>() {
                    @Override
                    public void accept(YypTemplateUser.ChannelUserPrivileges notifyChannelRoomUserInfo) throws Exception {
                        TemplateCore templateCore = CoreManager.getCore(TemplateCore.class);
                        // When isMicBanned(1) is false, a privileges update leaves the more button
                        // as it was.
                        if (templateCore.isMicBanned(1)) {
                            if (templateCore.isMicOwner()) {
                                mToolBar.showMoreBtn(true);
                            } else {
                                mToolBar.showMoreBtn(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        RxUtils.instance().addObserver("KEY_AMUSE_UPDATE_MIC_LIST")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Every branch runs only while isMicBanned(1) holds; otherwise a mic list
                        // update changes nothing here.
                        if (CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
                            updateEmojiBtn();
                            boolean isAllowUp = CoreManager.getCore(TemplateCore.class).isSpeakingAllowed();
                            mToolBar.setMicBtnShow(isAllowUp);
                            if (isAllowUp) {
                                mToolBar.showNormalMsgItem(true);
                                long uId = CoreManager.getAuthCore().getUserId();
                                // Stops at the first mic that holds the current user and is
                                // banned; closeChannelMic is then called once and the loop ends.
                                for (YypTemplateMic.Mic mic : CoreManager.getCore(TemplateCore.class).getMicListSnapshot()) {
                                    if (mic.getUid() == uId && mic.getIsBanned()) {
                                        closeChannelMic();
                                        return;
                                    }
                                }
                            } else {
                                // When speaking is not allowed, the mic is closed and the normal
                                // message item is hidden, whatever the mic list holds.
                                closeChannelMic();
                                mToolBar.showNormalMsgItem(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initToolBar() {
        updateMicUi();

        boolean music = CoreManager.getMediaCore().isVoiceOpen(true);

        // Items are added in the order shown, which sets their order on the bar; the numbers are
        // the ids the click switch below checks.
        mToolBar.addBottomItem(0);
        mToolBar.addBottomItem(9);
        mToolBar.addBottomItem(5);
        mToolBar.addBottomItem(4);
        mToolBar.addBottomItem(7);
        mToolBar.addBottomItem(8);
        mToolBar.addBottomItem(10);
        mToolBar.addBottomItem(1);
        mToolBar.addBottomItem(6);
        mToolBar.addBottomItem(2);

        mToolBar.setOpenVoice(music);
        mToolBar.showMsgRedDot(false);
        mToolBar.showGiftRedDot(CommonPref.instance().getBoolean("K_NEW_PROP_STATUS", false));
        mToolBar.setBottomBarClickListener(new ChannelBottomBar.OnBottomItemClickListener() {

            @Override
            public void onClick(View view, int position) {
                switch (position) {
                    case 0:
                    // Items 0 and 9 share one action: clear the message red dot, scroll the chat
                    // to the bottom and open an empty input dialog.
                    case 9:
                        CommonPref.instance().putBoolean("K_CLICK_EMOJ", true);
                        mToolBar.showMsgRedDot(false);
                        if (simpleChatFragment != null) {
                            simpleChatFragment.scrollToBottom();
                        }
                        showChatInputDialog(null);
                        break;
                    case 10:
                        channelInnerChatDialog = ChannelInnerChatDialog.Companion.newInstance();
                        channelInnerChatDialog.show(getActivity());
                        ImMessageCore imMessageCore = CoreManager.getCore(ImMessageCore.class);
                        // The reported count is unread messages plus getMyMessageCount, taken when
                        // the dialog opens.
                        int unReadImCount = imMessageCore.getUnreadCount() + imMessageCore.getMyMessageCount();
                        CoreManager.getStatisticCore().reportInnerChatClick(String.valueOf(unReadImCount));
                        break;
                    case 6://开关麦
                        if (templateLoader != null) {
                            templateLoader.toggleMicState();
                        }
                        break;
                    case 8://上下麦
                        if (templateLoader != null) {
                            templateLoader.onClickOnMicUpAndDown();
                        }
                        break;
                    case 4://gift
                        ChannelUserInfo sendGiftUserInfo = GiftUserManager.getSendGiftUserInfo();
                        if (sendGiftUserInfo == null) {
                            toast("获取用户失败");
                        } else {
                            showGiftDialog(sendGiftUserInfo, 0);
                        }
                        break;
                    case 1://音效
                        showVoicePanel();
                        break;
                    case 2://更多
                        showBottomMoreMenu();
                        break;
                    case 5://表情
                        // Returns from the click handler without opening emoji when checkNetToast
                        // reports no network.
                        if (!checkNetToast()) {
                            return;
                        }
                        // Reopens the emoji panel on the page stored under key_last_selected_page,
                        // or page 0 if none is stored.
                        mEmojiManger.showEmoji(CommonPref.instance().getInt("key_last_selected_page", 0));
                        //统计上报
                        CoreManager.getCore(StatisticReport.class).reportEmojiClick("1");
                        break;
                    default:
                        break;
                }
            }
        });
        ImMessageCore imMessageCore = CoreManager.getCore(ImMessageCore.class);
        int unReadImCount = imMessageCore.getUnreadCount() + imMessageCore.getMyMessageCount();
        // Reports the inner chat unread count only when it is positive; zero is not reported.
        if (unReadImCount > 0) {
            CoreManager.getStatisticCore().reportInnerChatUnread(String.valueOf(unReadImCount));
        }
    }

    private void initUserData() {
        long subSid = CoreManager.getCore(IMobileChannelManager.class).getCurrentSubSid();
        // A sub channel id of 0 means no current sub channel, so no strategy is loaded.
        if (subSid == 0) {
            return;
        }
        UserInfo currentUserInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        if (currentUserInfo != null) {
            long subSID = subSid;
            CoreManager.getCore(GameStrategyApi.class).loadStrategy(subSID);
            CoreManager.getCore(GameStrategyApi.class).loadUserStrategy(currentUserInfo.userId, subSID);
        }

    }

    private void intEmojiManger() {
        mEmojiManger = new EmojiManger((BaseActivity) getActivity());
        UserInfo currentUserInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        // Falls back to uid 0 when no current user info is present.
        mEmojiManger.setFromUid(currentUserInfo != null ? currentUserInfo.userId : 0);
        mEmojiManger.setEmojiViewQuery(templateLoader);
    }

    private boolean isFreeMode() {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // Reads channelMode with no null check on the channel info, unlike reportBossSeatOpen.
        if (channelInfo.channelMode == ChannelInfo.ChannelMode.Free_Mode) {//自由说
            return true;
        }
        return false;
    }

    private void joinUrl(String url) {
        // Urls are matched by prefix: http goes to the JS web view and yygamevoice to in-app
        // navigation. Anything else is ignored, and a null url throws.
        if (url.startsWith("http")) {
            NavigationUtils.toJSSupportedWebView(getActivity(), url);
        } else if (url.startsWith("yygamevoice")) {
            NavigationUtils.navTo(getActivity(), url);
        }
    }

    @SuppressLint("CheckResult")
    private void listenOnlineNumber() {
        CoreManager.getCore(IChannelUserManager.class).observeOnlineCount()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        mHeaderView.updateTotalOnline(integer);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error("VoiceChannelFragment", "listenOnlineNumber total", throwable);
                    }
                });
    }

    /**
     * Picks one source in this order: a custom background file, then the string from
     * getChannelName, then the default image. All three decode at 35% of screen size in RGB_565.
     */
    private void loadBackground(UserChannelView mChannelInfo, File bgFile) {
        MLog.info("VoiceChannelFragment", "loadBackground: with:" + mBgBitMapWith + ",height:" + mBgBitMapHeight);

        // 加载自定义背景
        if (bgFile != null) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(bgFile)
                    .override(mBgBitMapWith, mBgBitMapHeight)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
                    .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                    .placeholder(ContextCompat.getDrawable(getActivity(),
                            com.almefen.zhuiyin.R.color.channel_fade_bg))
                    .error(com.ixnofen.R.drawable.channel_bg_black)
                    .listener(channelImageLoadListener)
                    .into(channelBg);
            MLog.info("VoiceChannelFragment", "loadBackground1: with:%s,height:%s,channelBgFile:%s", mBgBitMapWith, mBgBitMapHeight, mChannelInfo.getChannelName());
        } else if (!FP.empty(mChannelInfo.getChannelName())) { // 加载官方指定背景
            Glide.with(getContext())
                    .asBitmap()
                    .load(mChannelInfo.getChannelName())
                    .override(mBgBitMapWith, mBgBitMapHeight)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
                    .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                    .placeholder(ContextCompat.getDrawable(getActivity(), com.almefen.zhuiyin.R.color.channel_fade_bg))
                    .error(com.ixnofen.R.drawable.channel_bg_black)
                    .listener(channelImageLoadListener)
                    .into(channelBg);
            MLog.info("VoiceChannelFragment", "loadBackground2: with:%s,height:%s,channelBgFile:%s", mBgBitMapWith, mBgBitMapHeight, mChannelInfo.getChannelName());
        } else { // 加载默认背景
            loadChannelDefaultBg();
        }
    }

    private void loadChannelDefaultBg() {
        // Skips the default image once a background has loaded, so the fallback cannot overwrite
        // it; the flag is set outside this method.
        if (isLoadBgSuc) {
            MLog.info("VoiceChannelFragment", "loadChannelDefaultBg isLoadBgSuc");
            return;
        }
        MLog.info("VoiceChannelFragment", "loadChannelDefaultBg really start");
        Glide.with(getContext()).asBitmap()
                .load(com.almefen.zhuiyin.R.mipmap.channel_default_bg)
                .override(mBgBitMapWith, mBgBitMapHeight)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .transition(BitmapTransitionOptions.withCrossFade(crossFactory))
                .placeholder(ContextCompat.getDrawable(getActivity(), com.almefen.zhuiyin.R.color.channel_fade_bg))
                .error(com.ixnofen.R.drawable.channel_bg_black)
                .listener(channelImageLoadListener)
                .into(channelBg);
    }

    /**
     * 创建实例
     *
     * @param isFirstCome 是否打开崭新房间引导
     */
    public static VoiceChannelFragment newInstance(boolean isFirstCome, long subSid, int user_role, boolean isSimpleStyle) {
        VoiceChannelFragment voiceChannelFragment = new VoiceChannelFragment();
        Bundle bundle = new Bundle();
        // Bundle keys must match the ones read back when the fragment is created; subSid is stored
        // under top_sid.
        bundle.putBoolean("gamevoice_create_channel_guide", isFirstCome);
        bundle.putLong("top_sid", subSid);
        bundle.putBoolean("simple_room", isSimpleStyle);
        bundle.putInt("key_song_role", user_role);
        voiceChannelFragment.setArguments(bundle);

        return voiceChannelFragment;
    }

    /**
     * Point in the click aspect where the click is dispatched by view identity. Any view not
     * listed, including ones with no field here, opens the online user list.
     */
    static final void onClick_aroundBody2(final VoiceChannelFragment voiceChannelFragment, View v, JoinPoint joinPoint) {
        if (v == voiceChannelFragment.networkError) {
            voiceChannelFragment.goNetworkSettings();
        } else if (v == voiceChannelFragment.mCloseDisturbBtn) {
            voiceChannelFragment.switchDisturb(false);
        } else if (v == voiceChannelFragment.mComboButton) {
            voiceChannelFragment.mComboButton.clickCombo();
        } else {
            voiceChannelFragment.goOnlineUserList();
        }
    }

    private void reloadPropsPkg() {
        MLog.info("VoiceChannelFragment", "reloadPropsPkg");
        CoreManager.getCore(ChargeCore.class).refreshAccounts();
    }

    private void reportAtEvent(int fromWhere, ChannelUserInfo channelUserInfo) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        int from = 0;

        // Maps channel mode to a report code: MicQueue_Mode gives 1, ADMIN_Mode gives 3, and every
        // other mode, including free mode, gives 2.
        if (channelInfo.channelMode == ChannelInfo.ChannelMode.MicQueue_Mode) {
            from = 1;
        } else if (channelInfo.channelMode == ChannelInfo.ChannelMode.ADMIN_Mode) {
            from = 3;
        } else {
            from = 2;
        }
        long subSID = CoreManager.getGameVoiceSupport().getCurrentSubSid();
        long channelId = CoreManager.getGameVoiceSupport().getCurrentChannelId();
        // channelUserInfo.userId is read with no null check, so a null user throws before anything
        // is reported.
        CoreManager.getStatisticCore().reportAtUser(String.valueOf(fromWhere),
                String.valueOf(from), String.valueOf(subSID),
                String.valueOf(channelId), String.valueOf(channelUserInfo.userId));
    }

    private void reportBossSeatOpen(String value) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // No report is sent without current channel info.
        if (channelInfo == null) return;
        CoreManager.getCore(StatisticReport.class).reportBossSeatOpen(value, channelInfo.topSid + "", channelInfo.subSid + "");
    }

    /**
     * 统计免打扰
     */
    private void reportDisturb(boolean disturbOn) {
        // Reports 1 when do-not-disturb is on and 0 when it is off.
        CoreManager.getCore(StatisticReport.class).reportDisturb(disturbOn ? 1 : 0);
    }

    /**
     * 统计链接入口
     */
    private void reportLinkEntrance() {
        CoreManager.getCore(StatisticReport.class).reportLinkEntrance();
    }

    private void reportSendSquare() {
        CoreManager.getCore(StatisticReport.class).reportSendSquare(false);
        List<YypNoble.UserMedal> userMedals = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore().getUserId());
        if (userMedals != null) {
            // The loop only searches for girlMedal and stops there; nothing is reported from what
            // it finds.
            for (YypNoble.UserMedal userMedal : userMedals) {
                if (userMedal != null && userMedal.getMedalName().equals("girlMedal")) {
                    break;
                }
            }
        }
    }

    /**
     * 统计分享入口
     */
    private void reportShareEntrance() {
        //当前房间subSid
        long currentSubSid = CoreManager.getGameVoiceSupport().getCurrentSubSid();
        //上报
        CoreManager.getCore(StatisticReport.class).reportShareEntrance(currentSubSid, 1);
    }

    private void reqAuctionSwitcher() {
        // Shows the entrance from the cached switch value first; requestAuctionSwitch then asks
        // for the current value.
        mToolBar.showAuctionEntrance(AppSwitchConfig.auctionSwitch);
        CoreManager.getCore(GameStrategyApi.class).requestAuctionSwitch();
    }

    private void resetBottomToolBarView() {
        getChannelUserPrivileges();
        if (CoreManager.getCore(TemplateCore.class).isMicBanned(1)) {
            boolean isAllowUp = CoreManager.getCore(TemplateCore.class).isSpeakingAllowed();
            // Button status 4 means speaking is allowed and 1 means it is not; the msg item and
            // mic button follow the same flag.
            mToolBar.updateOnMicBtnStatus(isAllowUp ? 4 : 1);
            mToolBar.showNormalMsgItem(isAllowUp);
            mToolBar.setMicBtnShow(isAllowUp);
        } else {
            // Without the ban, the msg item and mic button are always shown.
            mToolBar.showNormalMsgItem(true);
            mToolBar.setMicBtnShow(true);
        }
    }

    // 重置boss位状态
    private void resetGamePlayBossStatus() {
        // A null status changes nothing, and statuses other than open or close leave the BOSS
        // entry as it is.
        Enum seatStatus = CoreManager.getCore(VipSeatApi.class).getSeatStatus();
        if (seatStatus != null) {
            MLog.info("VoiceChannelFragment", "bossSeat status:" + seatStatus.toString());
            if (YypSyRoomplay.ChannelVIPSeatStatus.open.equals(seatStatus)) {
                addGamePlay(TitleModel.GameType.BOSS);
            } else if (YypSyRoomplay.ChannelVIPSeatStatus.close.equals(seatStatus)) {
                removeGamePlay(TitleModel.GameType.BOSS);
            }

        }
    }
}
