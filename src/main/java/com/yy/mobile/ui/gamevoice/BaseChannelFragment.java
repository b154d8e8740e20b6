package com.yy.mobile.ui.gamevoice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SessRequest;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.gamevoice.channel.PlayMusicActivity;
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.yy.mobile.ui.gamevoice.widget.ChannelShareView;
import com.yy.mobile.ui.gamevoice.widget.ChannelToolBar;
import com.yy.mobile.ui.gamevoice.widget.UserItems;
import com.yy.mobile.ui.gift.CallRoomGiftManger;
import com.yy.mobile.ui.gift.ChannelGiftDialog;
import com.yy.mobile.ui.gift.anim.ChannelAnimatorCreatorProxy;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.TimeOutProgressDialog;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.follow.IFansAndAttentionClient;
import com.garvato.business.gamevoice.EmojiCore;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.NetworkSettingsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the voice-channel screen. It inflates getLayoutId() and runs the set-up hooks in order:
 * initArgs, findViews (onCreateView), then initView, initChatFragment and initGiftEffectRxJava
 * (onViewCreated). It holds what the channel screen shares with its menu and user callbacks:
 * the gift dialog and gift queue, the user action menu, the favourite state, link sharing and
 * sending text or images to the channel.
 */
public abstract class BaseChannelFragment extends BaseFragment {
    private static final String TAG = "BaseChannelFragment";

    protected long topSid;
    protected boolean isSimpleRoom;
    protected int mBatSongRole;
    protected boolean isSigned;
    /** Whether the current user may apply to join the guild (haveApplyGuildPermission). */
    protected boolean canApplyGuild;
    /** The user whose action menu waits for the chat control reply (set by ChannelUserCallback). */
    ChannelUserInfo mChannelUserInfo;
    Dialog mSendLinkDialog;
    protected ChannelGiftDialog giftDialog;
    protected CallRoomGiftManger mGiftManger;
    protected FullGiftAnimatorManager mFullGiftAnimatorManager;
    private TimeOutProgressDialog mTimeOutProgressDialog;
    private IChannelCollectionChange mChannelCollectionChange;
    private boolean mIsFavorite;
    private Boolean mIsFollowed;
    private String reqDisableContext = "";
    private ChannelShareView mShareView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initArgs();
        View root = inflater.inflate(getLayoutId(), container, false);
        findViews(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the chat fragment and the seat template loader first: initView applies the theme to them
        initChatFragment();
        initView();
        initGiftEffectRxJava();
    }

    protected void initArgs() {
    }

    protected void findViews(View root) {
    }

    /** Asks whether the current channel is a favourite; the answer comes to notifyQueryFavoriteMobileChannel. */
    protected void initView() {
        CoreManager.getCore(GameStrategyApi.class).checkCollectState(topSid);
    }

    protected void initChatFragment() {
    }

    /** Builds the gift queue player and the full-screen gift player on the full animator container. */
    protected void initGiftEffectRxJava() {
        mGiftManger = new CallRoomGiftManger(getActivity(), new ChannelAnimatorCreatorProxy(getContext(), getFullAnimatorContainer()));
        mFullGiftAnimatorManager = new FullGiftAnimatorManager(getActivity(), getFullAnimatorContainer());
    }

    protected ViewGroup getFullAnimatorContainer() {
        return null;
    }

    protected void onFirstGiftPrePlay() {
    }

    protected void checkSendGiftIcon() {
    }

    protected void initTitle() {
    }

    protected void showVoicePanel() {
    }

    protected void onDismissVoicePanel() {
    }

    protected void onGetChatText(String text, String extra) {
    }

    protected void onChatRoomBindTip(String code, String message) {
    }

    protected void setChatRoomActive(boolean active) {
    }

    protected void showChatRoomUnreadCount(long count) {
    }

    public void reportViewUserCard() {
    }

    public void applyGuild() {
    }

    /** Signs the user in to the current channel; the answer comes to onSignIn. */
    public void signIn() {
        CoreManager.getCore(GameStrategyApi.class).channelSignIn(CoreManager.getAuthCore().getUserId(),
                CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getAuthCore().getWebToken());
    }

    @CoreEvent(coreClientClass = SignInClient.class)
    public void onSignIn(boolean success, String message) {
        if (success) {
            isSigned = true;
        }
        toast(message);
    }

    @CoreEvent(coreClientClass = SignInClient.class)
    public void onGetSignedFlag(boolean success, boolean hasSigned) {
        if (success) {
            isSigned = hasSigned;
        }
    }

    /** Opens the room's music screen. */
    protected void clickMusicBtn() {
        PlayMusicActivity.launch(getContext(), CoreManager.getCore(TemplateCore.class).isPlayType(1)
                ? PlayMusicActivity.CHANNEL_TYPE_AMUSE : PlayMusicActivity.CHANNEL_TYPE_GAME);
    }

    public SeatPoint getUserSeatPoint(long uid) {
        return null;
    }

    public List<SeatPoint> getUserSeatPoints(List<Long> uidList) {
        return new ArrayList<>();
    }

    protected List<ButtonItem> getMicItems(ChannelUserInfo info, long topSid, long subSid) {
        return new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        if (mGiftManger != null) {
            mGiftManger.onDestroy();
        }
        super.onDestroy();
    }

    public TimeOutProgressDialog getTimeOutProgressDialog() {
        if (mTimeOutProgressDialog == null) {
            mTimeOutProgressDialog = new TimeOutProgressDialog(getContext());
        }
        return mTimeOutProgressDialog;
    }

    public void goNetworkSettings() {
        startActivity(NetworkSettingsUtil.getSettingsIntent(getContext()));
    }

    // ---- favourite state ----

    public boolean isFavorite() {
        return mIsFavorite;
    }

    protected void setChannelCollectionChange(IChannelCollectionChange change) {
        mChannelCollectionChange = change;
    }

    private void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
        if (mChannelCollectionChange != null) {
            mChannelCollectionChange.changeCollection(favorite);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyQueryFavoriteMobileChannel(boolean favorite) {
        setFavorite(favorite);
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean success, long sid, boolean fromCache) {
        if (success) {
            setFavorite(true);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onRevertFavorChannel(boolean success, long sid) {
        if (success) {
            setFavorite(false);
        }
    }

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void haveApplyGuildPermission(boolean permission, String message) {
        canApplyGuild = permission;
    }

    /** Same rule as the channel center: a channel with 88 or more speakers counts as a member channel. */
    protected boolean isMember() {
        return CoreManager.getCore(IChannelMemberClient.class).getSpeakerCount() >= 88;
    }

    // ---- sending ----

    /** Sends public-screen text; returns true when it was sent. */
    protected boolean sendMessage(String content) {
        return sendMessage(content, null);
    }

    /**
     * Sends text typed in the chat dialog; the dialog has already put the "@name" of atMsg in it,
     * and the mentioned uid goes in ext 14, where the channel's readers take it from.
     */
    protected boolean sendMessage(String content, SendAtMsgEvent atMsg) {
        if (!checkNetToast()) {
            return false;
        }
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return false;
        }
        Map<Integer, String> extras = new HashMap<>(1);
        if (atMsg != null) {
            extras.put(14, String.valueOf(atMsg.getChannelUserInfo().userId));
        }
        return CoreManager.getGameVoiceSupport().sendMessage(content.trim(), extras);
    }

    /** Sends the clipped picture the picker returned (extra "portrait_clip_key"). */
    protected void sendImageMessage(Intent data) {
        String path = data.getStringExtra("portrait_clip_key");
        if (TextUtils.isEmpty(path)) {
            MLog.error(TAG, "no picture info.");
            return;
        }
        if (checkNetToast()) {
            CoreManager.getCore(EmojiCore.class).sendImageMessage(path);
        }
    }

    /** Opens a small dialog where a manager types a link to share on the public screen. */
    protected void showLinkDialog() {
        if (getActivity() == null) {
            return;
        }
        if (mSendLinkDialog == null) {
            mSendLinkDialog = new Dialog(getActivity());
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            EditText input = new EditText(getActivity());
            input.setHint("请输入链接地址");
            Button send = new Button(getActivity());
            send.setText("发送");
            Button cancel = new Button(getActivity());
            cancel.setText("取消");
            layout.addView(input);
            layout.addView(send);
            layout.addView(cancel);
            mSendLinkDialog.setContentView(layout);
            send.setOnClickListener(new SendLinkClickListener(this, input));
            cancel.setOnClickListener(new SendLinkDialogDismissListener(this));
        }
        mSendLinkDialog.show();
    }

    /**
     * Shows the room's share panel (ChannelShareView); type is the channel type the share link carries.
     * Whether the user may invite fans is asked anew; the answer comes to getInviteFansQualification.
     */
    protected void shareChannel(int type, boolean isBlackTemplate) {
        if (getActivity() != null) {
            mShareView = new ChannelShareView(isSimpleRoom, isBlackTemplate);
            mShareView.onCreate((BaseActivity) getActivity());
            mShareView.share(type);
            CoreManager.getCore(IAttentionService.class).checkCanInviteFans();
        }
    }

    /** "true": the share panel's invite-fans entry invites them (1); any other answer: no fans yet (0). */
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualification(String data) {
        if (mShareView != null) {
            mShareView.setInviteFansQualification("true".equals(data) ? 1 : 0);
        }
    }

    /** The request failed: the invite-fans entry says so (a value neither 1 nor 0). */
    @CoreEvent(coreClientClass = IFansAndAttentionClient.class)
    public void getInviteFansQualificationFailed() {
        if (mShareView != null) {
            mShareView.setInviteFansQualification(-1);
        }
    }

    protected void showVoiceBar(ChannelToolBar toolBar) {
        if (toolBar != null) {
            toolBar.setVoiceHighlight(true);
        }
        showVoicePanel();
    }

    // ---- gifts ----

    protected boolean isShowSendGiftBtn() {
        return !isSimpleRoom;
    }

    public void showGiftDialog(ChannelUserInfo user, int position) {
        if (user == null || getActivity() == null) {
            return;
        }
        giftDialog = ChannelGiftDialog.newInstance(user.userId, user.name, user.logo, user.logoIndex, ChannelGiftDialog.NORMAL_CHANNEL_TYPE);
        giftDialog.show(getActivity().getSupportFragmentManager(), ChannelGiftDialog.TAG);
    }

    /** Opens the gift dialog with the king-seat gift giftId chosen. */
    protected void showGrabKingSeatGiftDialog(ChannelUserInfo user, Integer giftId) {
        if (user == null || getActivity() == null) {
            return;
        }
        giftDialog = ChannelGiftDialog.newInstanceWithGift(user.userId, user.name, user.logo, user.logoIndex, ChannelGiftDialog.NORMAL_CHANNEL_TYPE, giftId);
        giftDialog.show(getActivity().getSupportFragmentManager(), ChannelGiftDialog.TAG);
    }

    protected void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isShow()) {
            giftDialog.dismiss();
        }
    }

    protected void clearGiftQueue() {
        if (mGiftManger != null) {
            mGiftManger.clearQueue();
        }
    }

    // ---- user actions ----

    /** Looks up whether the user is followed, then waits for the user's role (ChannelUserCallback). */
    protected void showUserItems(final ChannelUserInfo info) {
        CoreManager.getCore(IAttentionService.class).checkAttention(info.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(followed -> {
                    mIsFollowed = followed;
                    CoreManager.getCore(IChannelUserManager.class).addUserListener(new ChannelUserCallback(this, getView(), info.userId, followed));
                }, e -> MLog.error(TAG, "showUserItems checkAttention", e));
    }

    /** The current user may mute only users of a lower role, and only while on mic. */
    protected boolean canProhibitTyping(ChannelUserInfo user) {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        boolean isOnMic = CoreManager.getCore(IChannelMemberClient.class).isMemberOnMic(topSid, subSid);
        int myRole = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        return isOnMic && myRole > user.getRole(subSid);
    }

    /** Asks whether the user may type; the reply comes to onUserDisableTypingState. */
    protected void reqDisableChannelActions(long uid) {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        SessRequest.SessBaseReq req = new SessRequest.SessUserChatCtrlReq(uid, topSid, subSid);
        reqDisableContext = SessRequest.SessUserChatCtrlReq.class.getSimpleName() + UUID.randomUUID().toString();
        req.setCtx(reqDisableContext);
        IProtoMgr.instance().getSess().sendRequest(req);
    }

    @CoreClientListener(coreClientClass = IChannelInfoClient.class)
    public void onUserDisableTypingState(long uid, boolean isDisableText, String reqContext) {
        if (!reqDisableContext.equals(reqContext) || mChannelUserInfo == null || mChannelUserInfo.userId != uid) {
            return;
        }
        showUserItemsReal(mChannelUserInfo, isDisableText, mIsFollowed);
    }

    /** Shows the user's action menu: mic items, mute toggle, follow, and the user's card. */
    protected void showUserItemsReal(final ChannelUserInfo user, boolean disable, Boolean isFollowed) {
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        long subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        List<ButtonItem> items = new ArrayList<>(getMicItems(user, topSid, subSid));
        if (!CoreManager.getAuthCore().isMe(user.userId) && canProhibitTyping(user)) {
            items.add(new UserItems.UserDisableTypingItem(user, topSid, !disable));
        }
        boolean followed = isFollowed != null && isFollowed;
        if (!followed && !CoreManager.getAuthCore().isMe(user.userId)) {
            items.add(0, new ButtonItem("关注", () -> CoreManager.getCore(IAttentionService.class).followUser(user.userId)));
        }
        ButtonItem userButtonItem = new UserItems.UserButtonItem(user);
        userButtonItem.mClickListener = () -> {
            getDialogManager().showUserInfoDialog(user);
            reportViewUserCard();
        };
        items.add(followed ? 0 : Math.min(1, items.size()), userButtonItem);
        getDialogManager().showCommonPopupDialog(null, items, "取消");
    }

    /** Offers how long the kicked user may not come back. */
    protected void confirmKickOff(final long uid) {
        List<ButtonItem> buttons = new ArrayList<>(3);
        buttons.add(new ButtonItem("1分钟不允许进入", () -> kickOff(uid, 1)));
        buttons.add(new ButtonItem("5分钟不允许进入", () -> kickOff(uid, 5)));
        buttons.add(new ButtonItem("30分钟不允许进入", () -> kickOff(uid, 30)));
        getDialogManager().showCommonPopupDialog(null, buttons, "取消");
    }

    private void kickOff(long uid, int minutes) {
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo == null) {
            return;
        }
        if (channelInfo != null) {
            String content = String.format("您被\"%s\"请离手频,%d分钟不能进入", myUserInfo.nickName, minutes);
            CoreManager.getGameVoiceSupport().kickOff(channelInfo.topSid, channelInfo.subSid, uid, minutes * 60, content.getBytes());
        } else {
            toast("频道尚未初始化完成，请稍候再试..");
        }
    }
}
