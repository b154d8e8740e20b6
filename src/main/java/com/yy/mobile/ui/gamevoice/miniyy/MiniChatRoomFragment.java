/*
 * Fragment for a group chat shown in the mini floating window. onCreate reads the group and folder
 * ids from the bundle, builds a MiniChatRoomPresenter and hands it to the base chat fragment,
 * closing at once if either id is not positive. onStart resumes the presenter, subscribes to
 * kick-out and group-info streams, and closes the chat when the controller no longer holds the
 * bundle's message id. Group-info updates can reveal a channel row; tapping it either just closes
 * the chat or starts a join, whose result comes back through onRequestJoinChannel.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.AtMemberFilter;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniBaseChatAdapter;
import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniChatRoomAdapter;
import com.yy.mobile.ui.gamevoice.miniyy.base.IMiniChatRoomView;
import com.yy.mobile.ui.gamevoice.miniyy.base.presenter.MiniChatRoomPresenter;
import com.yy.mobile.ui.login.OneTouchLoginHelper;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.member.MemberInfo;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The generic argument ImGroupMsgInfo is the message type that the base chat fragment, the adapter
 * and the presenter all exchange.
 */
public class MiniChatRoomFragment extends MiniImChatFragment<ImGroupMsgInfo> implements IMiniChatRoomView, View.OnClickListener {

    private static final String TAG = "MiniChatRoomFragment";

    private View mTitleBar;
    /**
     * Constructor arguments, read in onCreate for the ids and in onStart for the "id" key; onStart
     * reads it without a null check, so it must be non-null by then.
     */
    private Bundle mBundle;

    public MiniChatRoomFragment(Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
    }

    /**
     * Built in onCreate only after both ids pass the check; onStart, onStop, image sending and
     * resend all call it.
     */
    MiniChatRoomPresenter mGroupChatPresenter;
    public TextWatcher textWatcher = new AbsTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                btnSend.setEnabled(true);
            } else {
                btnSend.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after == 0 means characters are being removed with nothing inserted; position is the
            // end of the removed range, e.g. deleting 1 character at start 5 gives 6.
            if (after == 0) {
                String input = s.toString();
                final int position = start + count;
                if (AtMemberFilter.isAtMessageEnd(input, position)) {
                    // The watcher is detached while setText replaces the text, since setText
                    // notifies attached watchers and would re-enter these callbacks; the cursor is
                    // then put at the end of the new text.
                    editInput.removeTextChangedListener(textWatcher);
                    String newStr = AtMemberFilter.removeLastAt(editInput.getText().toString(), position);
                    editInput.setText(newStr);
                    editInput.setSelection(newStr.length());
                    editInput.addTextChangedListener(textWatcher);
                }
            }
        }
    };

    /**
     * 获取当前所在频道的TopSid
     */
    private String getCurrentTopSid() {
        // Yields null when there is no current channel, which isCurrentChannel treats as "not the
        // current channel".
        MobileChannelInfo chanelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (chanelInfo != null) {
            return chanelInfo.topSid;
        }
        return null;
    }

    /**
     * Stays -1 when the bundle has no MY_MSG_ITEM_ID entry.
     */
    private long myMsgItemId = -1;

    @Override
    public void onCreate() {
        // Missing keys default to 0, which fails the check below and closes the fragment before
        // any presenter exists.
        if (mBundle != null) {
            gid = mBundle.getLong("key_groupid", 0);
            fid = mBundle.getLong("key_folderid", 0);
        }

        if (gid <= 0 || fid <= 0) {
            toast(getContext().getResources().getString(R.string.str_group_not_exist));
            getManager().popBackStack();
            return;
        }

        // The presenter is given the ids and registered with the base class via initChatPresenter,
        // and both steps run before super.onCreate.
        mGroupChatPresenter = new MiniChatRoomPresenter(this, true);
        mGroupChatPresenter.initGroupInfo(gid, fid);

        initChatPresenter(mGroupChatPresenter);
        super.onCreate();

        if (mBundle != null) {
            myMsgItemId = mBundle.getLong("MY_MSG_ITEM_ID", -1);
        }

        // The title is set here only if group info is already loaded; later changes reach
        // updateGroupUI and the group-info subscription.
        if (mGroupChatPresenter.getGroupInfo() != null) {
            updateGroupUI(mGroupChatPresenter.getGroupInfo());
        }

        // Attached last, so from here on typing in editInput drives the send button and @mention
        // removal.
        editInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected View onCreateView() {
        // Title is left-aligned and vertically centred; the layout is inflated without a parent
        // and kept in the base-class root field.
        setTitleGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        root = LayoutInflater.from(getContext()).inflate(R.layout.layout_mini_chat_room, null);
        mTitleBar = root.findViewById(R.id.rl_title_bar);
        return root;
    }

    @Override
    public void openMemberList() {
    }

    @Override
    public void closeMemberList() {
    }

    private MiniChatRoomAdapter getAdapter() {
        return (MiniChatRoomAdapter) getChatAdapter();
    }

    @Override
    protected MiniBaseChatAdapter createChatAdapter() {
        // The @-change callback is a no-op here.
        return new MiniChatRoomAdapter(getContext(), new MiniChatRoomAdapter.OnAtChangedListener() {
            @Override
            public void onChanged(@Nullable ImGroupMsgInfo msgInfo) {

            }
        });
    }

    @Override
    protected void initListView() {
        // Resend handling and sender names are set on the adapter before the base list setup runs;
        // items tagged with the "inviteJoinChannel" method are routed to
        // InviteChannelClickListener.
        chatAdapter.reSendListener = reSendListener;
        chatAdapter.setNameVisible(true);
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new InviteChannelClickListener());
        super.initListView();

    }

    @Override
    public void updateGroupUI(ImGroupInfo groupInfo) {
        setTitle(groupInfo.getFilterMGroupName());
    }

    private void initRxJava() {
        // Kick-out events are handled on the main thread while the lifecycle binding lasts; each
        // shows a toast saying the user has left the group and closes the chat, and stream errors
        // are ignored.
        MemberListStore.INSTANCE.kickMeObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long s) throws Exception {
                toast("你已退出Nova群");
                getManager().popBackStack();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        // Watches the group by the presenter's groupId, so getGroupInfo() must be non-null here;
        // each update replaces the presenter's copy and, if the service knows the group's channel,
        // shows the channel row.
        CoreManager.getCore(ChatRoomGroupService.class).observeGroupInfo(mGroupChatPresenter.getGroupInfo().groupId).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImGroupInfo>() {
            @Override
            public void accept(ImGroupInfo imGroupInfo) throws Exception {
                MLog.info(TAG, "getChatRoomDetails mChannelId :%s  authMode:%s", imGroupInfo.reserve2, imGroupInfo.authMode);
                mGroupChatPresenter.setGroupInfo(imGroupInfo);
                if (CoreManager.getCore(ChatRoomGroupService.class).getChannelInfo(imGroupInfo.getChannelId()) != null) {
                    showUserInChannel(CoreManager.getCore(ChatRoomGroupService.class).getChannelInfo(imGroupInfo.getChannelId()));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter resume and pause are paired with onStart and onStop; the subscriptions are set
        // up on every start and tied to the lifecycle.
        mGroupChatPresenter.onResume();
        initRxJava();
        // The bundle's "id" defaults to 0; if MiniYYViewController no longer contains that
        // message, the chat closes itself.
        long id = mBundle.getLong("id", 0);
        if (!MiniYYViewController.getInstance().containMessage(id)) {
            getManager().popBackStack();
            return;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mGroupChatPresenter.onPause();
    }

    private long gid = 0;
    private long fid = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this fragment's reference only; the adapter was given the same listener in
        // initListView and still holds it.
        reSendListener = null;
    }

    private View.OnClickListener reSendListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onReSendClick(v);
        }
    };

    private void onReSendClick(View v) {
        // The failed message comes from the clicked view's tag and is held only through a
        // WeakReference while the dialog is open; if it has been collected when OK is pressed,
        // nothing is resent.
        Object tag = v.getTag();
        final WeakReference<Object> reference = new WeakReference<>(tag);
        if (reference.get() != null) {
            mDialog.showOkCancelDialog(getContext().getString(R.string.str_send_fail), "重发", "取消", new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    if (reference.get() != null) {
                        mGroupChatPresenter.resendGroupMsg((ImGroupMsgInfo) reference.get());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    @Override
    protected ImGroupMsgInfo createMessage() {
        return null;
    }

    @Override
    protected void onSendImage(String[] pics) {
        // Each path is handled on its own: missing files are skipped, files up to 1 MB go to the
        // presenter and larger ones show a toast. E.g. 1,048,576 bytes gives size 1.0 and is sent,
        // while 1,048,577 bytes is rejected; an exception on one file is logged and the loop goes
        // on.
        if (!FP.empty(pics)) {
            for (int index = 0; index < pics.length; index++) {
                try {
                    String pic = pics[index];
                    File img1 = new File(pic);
                    if (img1 != null && img1.exists()) {
                        float size = img1.length() / (1024f * 1024f);
                        if (size <= 1) {
                            mGroupChatPresenter.handleImageMessage(pic);
                            continue;
                        }
                        toast("图片文件过大");
                    }
                } catch (Exception e1) {
                    MLog.debug(TAG, "onSendImage e: %s", e1);
                }
            }
        }
    }

    @Override
    protected void onSelectImage(String picPath) {
        // The single path is compressed in MiniCompressTask, whose result goes to the base class's
        // sendImgCallBack.
        MiniCompressTask myAsyncTask = new MiniCompressTask(getContext(), sendImgCallBack);
        myAsyncTask.execute(new String[]{picPath});
    }

    @Override
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onRequestJoinChannel(ChannelInfo channelInfo, CoreError e) {
        // Receives the join result raised by joinChannel. Loading is hidden either way; on success
        // while the app is in the background the chat closes and the controller's onDoubleClick
        // runs. Codes 401 and 6 show nothing; any other code is turned into text by
        // ChannelUtils.parseJoinError and toasted.
        MLog.info(TAG, "onRequestJoinChannel");
        hideStatus();
        if (e == null) {
            if (!GarvaToApp.isForeground()) {
                getManager().popBackStack();
                MiniYYViewController.getInstance().onDoubleClick();
            }
        } else {
            int code = e.code;
            if (code != 401 && code != 6) {
                String errorMsg = ChannelUtils.parseJoinError(getContext(), e.code);
                MLog.info(TAG, " onRequestJoinChannel errorMsg = " + errorMsg);
                toast(errorMsg);
            }
        }
    }

    private void joinChannel(long channelId) {
        // If the id already equals the current top sid the chat just closes; otherwise loading is
        // shown and a join is requested with 0 as the second argument.
        if (isCurrentChannel(channelId)) {
            getManager().popBackStack();
        } else {
            showLoading();
            CoreManager.getGameVoiceSupport().joinChannel(channelId, 0);
        }
    }

    @Override
    public void onLeaveGuild(long guildId) {

    }

    private void requestNewMemberInfo(long pinnacleUid) {
        // Looks up one user with a 10-second timeout and, on the main thread, adds them to
        // MemberListStore and posts a local message of type 100002 with their nickname, avatar and
        // bubble index into this group. An empty list or a null first entry does nothing; errors,
        // including the timeout, are only logged.
        Set<Long> userSet = new HashSet<>(1);
        userSet.add(pinnacleUid);

        CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(userSet)
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfo>>() {
                    @Override
                    public void accept(List<UserInfo> userInfoList) throws Exception {
                        if (userInfoList != null && userInfoList.size() > 0) {
                            if (userInfoList.get(0) == null) {
                                return;
                            }
                            UserInfo userInfo = userInfoList.get(0);
                            // Role 2 is used unless the admin map has an entry for this user id.
                            byte roleType = 2;

                            if (MemberListStore.INSTANCE.getAdminMap() != null && MemberListStore.INSTANCE.getAdminMap().containsKey(userInfo.userId)) {
                                roleType = MemberListStore.INSTANCE.getAdminMap().get(userInfo.userId);
                            }

                            MemberListStore.INSTANCE.addNewMember(new MemberInfo(roleType, userInfo));

                            if (mGroupChatPresenter.getGroupInfo() != null) {
                                ImGroupMsgInfo msg = new ImGroupMsgInfo();
                                msg.msgType = 100002;
                                msg.nickName = userInfo.nickName;
                                msg.path = userInfo.iconUrl;
                                msg.bubbleType = userInfo.iconIndex;
                                msg.folderId = mGroupChatPresenter.getGroupInfo().folderId;
                                msg.groupId = mGroupChatPresenter.getGroupInfo().groupId;
                                msg.sendUid = userInfo.userId;
                                mGroupChatPresenter.addLocalMsg(msg);
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestNewMemberInfo throwable:%s", throwable);
                    }
                });
    }

    private boolean isCurrentChannel(long guildId) {
        String currentTopSid = getCurrentTopSid();
        if (currentTopSid != null) {
            // Compares the id's decimal form with the top sid string, so 12345 matches "12345" but
            // not "012345".
            return currentTopSid.equals(String.valueOf(guildId));
        } else {
            return false;
        }
    }

    @Override
    protected void sendMessage() {
        // A true result means a phone number still has to be bound; the prompt is toasted and
        // nothing is sent.
        if (OneTouchLoginHelper.INSTANCE.checkIfNeedBindPhone(getContext(), "绑定手机号后才可以频道公屏发言哟～",
                true, HiidoStaticEnum.CheckBindPhoneFromType.CHAT_SEND_MESSAGE)) {
            Toast.makeText(getContext(), "绑定手机号后才可以频道公屏发言哟～", Toast.LENGTH_SHORT).show();
        } else {
            super.sendMessage();
        }
    }

    private void showUserInChannel(final MobileChannelInfo info) {
        if (info == null) return;
        // Nothing is shown unless the name or the id is non-empty; the text is a prefix, then the
        // id in brackets passed through filterM, then the name.
        if (FP.empty(info.channelName) && FP.empty(info.channelId)) return;

        StringBuilder sb = new StringBuilder();
        sb.append("频道: ");
        if (!FP.empty(info.channelId)) {
            sb.append("[");
            sb.append(ZYChannelUtils.INSTANCE.filterM(info.channelId));
            sb.append("] ");
        }
        if (!FP.empty(info.channelName)) {
            sb.append(info.channelName);
        }
        String text = sb.toString();
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // 前缀灰色，冒号之后为频道颜色
        int channelIdLastIndex = text.indexOf(":") + 1;
        // indexOf finds the colon inside the prefix, so with its two-character label the split
        // falls at index 3; the gray span covers the label and colon and the themed colour covers
        // everything after.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, channelIdLastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(BasicConfig.getInstance().getAppContext().getResources().getColor(R.color.color_text_8086E0)), channelIdLastIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each call replaces the row's click listener, so a tap always joins the most recently
        // shown channel.
        channelView.setVisibility(View.VISIBLE);
        channelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChannelClick(v, info);
            }
        });
        tvChannel.setText(span);
    }

    private void onChannelClick(View v, final MobileChannelInfo info) {
        // Uses the top sid, the same value getCurrentTopSid returns for the comparison in
        // joinChannel.
        joinChannel(info.getTopSid());
    }


}
