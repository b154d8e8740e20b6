/*
 * Drives the mini window's base view. It inflates BaseMiniYYView, feeds it the message list from
 * MiniYYViewController, and uses showOrHideNoData to decide which content fragment
 * MiniYYViewManager shows. That choice depends on login state, channel presence, an active private
 * voice call and whether any messages exist. The fragment registers as a CoreManager client in
 * onCreate for message, channel and logout callbacks, and unregisters in onDestroy. onStart
 * subscribes to call-state changes, and each change refreshes the stranger-call banner. setManager
 * must be called before any path that reaches getManager.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.call.CallService;
import com.garvato.business.call.CallState;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.IMineMessageClient;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BaseMiniFragment extends RxMiniFragment {
    private static final String TAG = "BaseMiniFragment";

    /**
     * Null until setManager is called; changeContent, onClickMessage and the channel icon click
     * all use it without a check.
     */
    private MiniYYViewManager mManager;
    private BaseMiniYYView mMiniView;
    /**
     * -1 means no message is selected. showOrHideNoData opens the first message only while this is
     * -1, and updateMobileChannelInfo pops the back stack only when it is not.
     */
    private long mCurrentSelectedId = -1; //当前选中的消息id
    private Context mContext;

    public BaseMiniFragment(Context context) {
        mContext = context;
        // The view is inflated with no parent, so it stays detached until a caller adds getView()
        // to a window.
        mMiniView = (BaseMiniYYView) View.inflate(context, R.layout.layout_mini_yy_base, null);
        mMiniView.setOnVisibilityChangeListener(new BaseMiniYYView.OnVisibilityChangeListener() {
            @Override public void onVisibilityChange(int visibility) {
                MLog.debug(TAG, "onVisibilityChange");
                // Only a change to VISIBLE triggers a refresh; hiding the view does nothing.
                if (visibility == View.VISIBLE) {
                    showOrHideNoData();
                }
            }
        });
    }

    private void showChannelIcon() {
        mMiniView.showChannelIcon();
    }

    private void hideChannelIcon() {
        mMiniView.hideChannelIcon();
    }

    private void loadChannelIcon() {
        // Takes the thumbnail URL from the current mobile channel info and passes the default
        // channel logo resource along with it.
        mMiniView.loadChannelIcon(CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().getThumbnailUrl(),
                R.drawable.icon_mobile_channel_logo_default);
    }

    private void initListener() {
        mMiniView.setOnMessageClickListener(new BaseMiniYYView.OnMessageClickListener() {
            @Override public void onMessageClick(MyMessageInfo info) {
                MLog.debug(TAG, "onMessageClick[] info = " +info.toString());
                onClickMessage(info);
            }
        });

        mMiniView.setBaseViewClickListener(new BaseMiniYYView.OnBaseViewClickListener() {
            @Override public void onClickSetting() {
                MLog.debug(TAG, "onClickSetting");
                changeContent(new VoiceBallSettingFragment(getContext()));
            }

            @Override public void onClickTitleDismissPart() {
            }

            @Override
            public void onClickChannelIcon() {
                MLog.debug(TAG, "onClickChannelIcon");
                // Clearing the selection before showing the chat screen means a later
                // showOrHideNoData may open the first message again.
                setSelectedItem(-1);
                getManager().showChatScreen();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initStrangerCall() {
        // Outside a mic room the banner is simply hidden. Inside one, the opposite user is
        // delivered on the main thread, and bindToLifecycle ends the subscription with the
        // fragment's lifecycle.
        if (CoreManager.getCore(CallService.class).isInMicRoom()) {
            CoreManager.getCore(CallService.class).getOppositeUser()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new Consumer<UserInfo>() {
                        @Override public void accept(UserInfo userInfo) throws Exception {
                            if (userInfo != null) {
                                // An empty nickname shows a placeholder label instead; a null user
                                // or a stream error hides the banner.
                                if (!StringUtils.isEmpty(userInfo.nickName)) {
                                    mMiniView.showStrangerCall(userInfo.nickName);
                                } else {
                                    mMiniView.showStrangerCall("未知用户");
                                    MLog.info(TAG,"unknow call stranger nick...or is not my friend");
                                }
                            } else {
                                mMiniView.hideStrangerCall();
                                MLog.info(TAG,"stranger userinfo is null...");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                            mMiniView.hideStrangerCall();
                            MLog.info(TAG,"get stranger userinfo error...");
                        }
                    });
        } else {
            mMiniView.hideStrangerCall();
        }

    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onRefreshImMsg() {
        MLog.debug(TAG, "onRefreshImMsg");
        showOrHideNoData();
    }

    private void initView() {
        loadChannelIcon();
        // Shows the list already held by MiniYYViewController; later updates come through
        // onUpdateMiniMessageList.
        mMiniView.setDataList(MiniYYViewController.getInstance().getMessageList());
    }

    private void onClickMessage(MyMessageInfo info) {
        // Marks the selection and the read state first, then pushes the matching chat fragment.
        setSelectedItem(info.id);
        CoreManager.getCore(ImMessageCore.class).markRead(info.id);

        handleClickMessage(info);
    }

    private void handleClickMessage(MyMessageInfo info ) {
        // Both "id" and "MY_MSG_ITEM_ID" carry the message id. A group id known to ChatRoomStore
        // opens MiniChatRoomFragment, and any other group opens MiniImGroupChatFragment with
        // surface option 0. Other message types push nothing, but removeLastImChatFragment still
        // runs.
        switch (info.msgType) {
            case FriendMsg:
                Bundle personBundle = new Bundle();
                personBundle.putLong("id", info.id);
                personBundle.putLong("target_uid", info.senderUid);
                personBundle.putLong("MY_MSG_ITEM_ID", info.id);
                changeContent(new MiniImPersonalChatFragment(getContext(), personBundle));
                break;
            case GroupMsg:
                Bundle groupBundle = new Bundle();
                groupBundle.putLong("id", info.id);
                if (ChatRoomStore.INSTANCE.isChatRoom(info.senderGid)) {
                    groupBundle.putLong("key_groupid", info.senderGid);
                    groupBundle.putLong("key_folderid", info.senderFid);
                    groupBundle.putLong("MY_MSG_ITEM_ID", info.id);
                    changeContent(new MiniChatRoomFragment(getContext(), groupBundle));
                } else {
                    groupBundle.putLong("key_groupid", info.senderGid);
                    groupBundle.putLong("key_folderid", info.senderFid);
                    groupBundle.putInt("key_group_option_surface", 0);
                    groupBundle.putLong("MY_MSG_ITEM_ID", info.id);
                    changeContent(new MiniImGroupChatFragment(getContext(), groupBundle));
                }
                break;
        }

        getManager().removeLastImChatFragment();
    }

    public void addContentFragment(View contentView) {
        mMiniView.addCustomView(contentView);
    }

    public void changeContent(MiniYYFragment fragment) {
        getManager().putView(fragment);
    }

    public Context getContext() {
        return mContext;
    }

    @Override public void onCreate() {
        super.onCreate();
        CoreManager.registerAnnotatedClient(this);

        // Runs after registration, so client callbacks can reach this object from here on.
        initView();
        initListener();
    }

    @CoreClientListener(coreClientClass = IMineMessageClient.class)
    public void onUpdateMiniMessageList(int type, List<MyMessageInfo> data) {
        MLog.debug(TAG, "onUpdateMiniMessageList");

        // An empty or null list clears the selection, so showOrHideNoData does not treat an id
        // from an old list as still open.
        if ( FP.empty(data) ) {
            setSelectedItem(-1);
        }

        mMiniView.setDataList(data);

        showOrHideNoData();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        CoreManager.unregisterClient(this);
    }

    @Override public void onStart() {
        super.onStart();
        MLog.debug(TAG,"onStart...");
        registerCallState();
        initStrangerCall();
    }

    @Override public void onStop() {
        super.onStop();
        mMiniView.hideStrangerCall();
    }

    @SuppressLint("CheckResult") private void registerCallState() {
        // Each emitted CallState re-runs initStrangerCall, which may start a new getOppositeUser
        // subscription; errors are only logged.
        CoreManager.getCore(CallService.class)
                .getPhoneStateFlow()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CallState>() {
                    @Override public void accept(CallState callState) throws Exception {
                        initStrangerCall();
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "registerCallState", throwable, new Object[0]);
                    }
                });
    }

    public void setSelectedItem(long id) {
        mCurrentSelectedId = id;
        mMiniView.setSelectedItem(id);
    }

    // 检查是否在频道中, 在频道中返回true
    private boolean isInChannel() {
        // Counts as in a channel only when the channel info is non-null and both the sub-channel
        // and top sids are non-zero; if any of these is missing, the user is treated as outside a
        // channel.
        return (!(CoreManager.getGameVoiceSupport().getCurrentChannelInfo() == null
                || CoreManager.getGameVoiceSupport().getCurrentSubChannelSid() == 0
                || CoreManager.getGameVoiceSupport().getCurrentTopSid() == 0));
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        MLog.debug(TAG, "updateMobileChannelInfo");

        showOrHideNoData();

        // On entering a channel, an open chat fragment is popped if a message was selected, and
        // then the selection is cleared.
        if ( isInChannel() ) {
            if ( mCurrentSelectedId != -1 ) {
                getManager().popBackStack();
            }
            setSelectedItem(-1L);
        }
    }

    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        setSelectedItem(-1L);
    }

    /**
     * 判断未登录+语音房+消息列表 三种状态下,显示暂无消息
     */
    protected void showOrHideNoData() {
        MLog.info(TAG, "mCurrentSelectedId = " + mCurrentSelectedId  +"isInChannel = "+ isInChannel() +"isMsgEmpty = " + FP.empty(MiniYYViewController.getInstance().getMessageList()));

        // The branches are tested in order: not logged in, out of channel with no messages, out of
        // channel with messages, and in channel. For example, when logged in, out of a channel,
        // with two messages and mCurrentSelectedId at -1, onClickMessage(list.get(0)) runs and
        // sets the id to that message's id, so the next call opens nothing.
        if ( !CoreManager.getAuthCore().isDisconnectButHaveLogined() ) { // 是否未登录
            changeContent(new MiniBlankFragment(getContext()));

            hideChannelIcon();
            mMiniView.setDataList(null);
        } else if ( !isInChannel() && FP.empty(MiniYYViewController.getInstance().getMessageList()) ) { //是否不在房间中,且消息列表为空
            changeContent(new MiniBlankFragment(getContext()));

            hideChannelIcon();
        } else if ( !isInChannel() && !FP.empty(MiniYYViewController.getInstance().getMessageList()) ) { // 不在房间中，且消息列表不为空
            MLog.debug(TAG, "mCurrentSelectedId = "+mCurrentSelectedId);

            if ( mCurrentSelectedId == -1 ) {
                onClickMessage(MiniYYViewController.getInstance().getMessageList().get(0));
            }

            hideChannelIcon();
        } else if ( isInChannel() ) { // 在房间中
            if ( !CoreManager.getCore(CallService.class).isInMicRoom() ) { // 不在私聊语音中

                // The chat screen replaces only a blank fragment on top, so a chat the user
                // already has open is left in place.
                if ( getManager().getTop() instanceof MiniBlankFragment ) {
                    changeContent(new ChatScreenMiniFragment(getContext()));
                }

                showChannelIcon();
                loadChannelIcon();
            } else { // 在私聊语音中
                if ( !FP.empty(MiniYYViewController.getInstance().getMessageList()) ) {
                    if ( mCurrentSelectedId == -1 ) {
                        onClickMessage(MiniYYViewController.getInstance().getMessageList().get(0));
                    }
                } else {
                    changeContent(new MiniBlankFragment(getContext()));
                }

                hideChannelIcon();
            }
        }

        // After whichever branch ran, the first-install flag pushes the settings fragment on top
        // once and is then cleared, so later calls skip it.
        if ( MiniYYViewController.getInstance().getFirstInstallApp() ){
            changeContent(new VoiceBallSettingFragment(getContext()));
            MiniYYViewController.getInstance().setFirstInstallApp(false);
        }
    }

    public MiniYYViewManager getManager() {
        return mManager;
    }

    public void setManager(MiniYYViewManager manager) {
        this.mManager = manager;
    }

    protected void showEdge() {
        mMiniView.showEdge();
    }

    protected void hideEdge() {
        mMiniView.hideEdge();
    }

    public BaseMiniYYView getView() {
        return mMiniView;
    }

    public void toast(String text) {
        // Guards the call with a null check on mMiniView.
        if ( mMiniView != null ) mMiniView.toast(text);
    }
}
