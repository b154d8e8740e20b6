/*
 * Shows one group chat room. It reads a group id and a folder id from the intent and finishes at
 * once if either is not positive. Otherwise it builds a ChatRoomPresenter and subscribes, on the
 * main thread, to store and service streams for kicks, group info, member-count tips, new members,
 * channel info and @ messages. Mentions typed into the input are kept in atMap, from mention text
 * to user id, and sendMessage turns them into an id set. The member's role decides whether an @all
 * button takes the send button's place while the input is empty. IS_IN_IM_ACTIVITY is set true in
 * onCreate and false in onDestroy.
 */
package com.yy.mobile.ui.chatroom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.richtext.AtMemberFilter;
import com.yy.mobile.ui.im.ClearMsgConfirmUtil;
import com.yy.mobile.ui.im.chat.BaseChatAdapter;
import com.yy.mobile.ui.im.chat.ChatActivity;
import com.yy.mobile.ui.im.chat.ChatRoomAdapter;
import com.yy.mobile.ui.notify.floatwindow.NotifyFloatViewManager;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.ChatAtMemberBar;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomMsgRcvHelper;
import com.garvato.business.chatroom.member.MemberInfo;
import com.garvato.business.chatroom.member.MemberListStore;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ChatRoomActivity extends ChatActivity<ImGroupMsgInfo> implements IChatRoomView, View.OnClickListener {

    private static final String TAG = "ChatRoomActivity";

    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String AT_ALL = "@所有人\u2005";

    /**
     * -1 means no item was passed in. When set from EXTRA_DATA, clearing all messages deletes that
     * system message instead of only marking the group read.
     */
    private long myMsgItemId = -1;
    private ImageView imgDisturb;
    private TextView tvTitle;
    private DrawerLayout mDrawerLayout;
    private View titleLayout;
    private long gid = 0;
    private long fid = 0;

    /**
     * Written only by the role subscription in initAtAllBtn. It is false for role 2 and true for
     * any other role.
     */
    private boolean isShowAtAll;
    private View atAllBtn;//发at all按钮

    ChatRoomPresenter mGroupChatPresenter;

    ChatAtMemberBar mAtFlagBtn;

    /**
     * Entries are added when a mention is inserted and the whole map is cleared after each send.
     * Entries whose mention was later deleted from the text stay in the map, but getAtIds only
     * looks up titles still present in the text, so they are ignored.
     */
    private ArrayMap<String,Long> atMap = new ArrayMap<>();//[@abc ,123] abc是被at的用户名，123是用户id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        if (getIntent() != null) {
            this.gid = getIntent().getLongExtra("key_groupid", 0);
            this.fid = getIntent().getLongExtra("key_folderid", 0);
        }
        // Zero is both the getLongExtra default and an invalid id, so a missing extra and a bad
        // value take the same path: a toast, then finish.
        if (this.gid <= 0 || this.fid <= 0) {
            Toast.makeText(getApplicationContext(), R.string.str_group_not_exist, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Group info must be initialised before initRxJava, which reads groupId from the
        // presenter's group info when it subscribes to observeGroupInfo.
        mGroupChatPresenter = new ChatRoomPresenter(this, false);
        mGroupChatPresenter.initGroupInfo(gid, fid);
        initChatPresenter(mGroupChatPresenter);
        initRxJava();
        if (getIntent() != null) {
            Bundle data = getIntent().getBundleExtra(EXTRA_DATA);
            if (data != null) {
                // MY_MSG_ITEM_ID defaults to -1, which matches the field's "no item" value.
                this.myMsgItemId = data.getLong("MY_MSG_ITEM_ID", -1);
            }
        }
        // The full intent extras go to the member list fragment created in the drawer.
        initRightDrawer(getIntent().getExtras());
        if (mGroupChatPresenter.getGroupInfo() != null) {
            updateGroupUI(mGroupChatPresenter.getGroupInfo());
        }

        // textWatcher is a field initialiser, so it already exists by the time onCreate runs.
        editInput.addTextChangedListener(textWatcher);
        mAtFlagBtn = findViewById(R.id.at_me_btn);
        mAtFlagBtn.setOnClickListener(this);
        initAtAllBtn();
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = true;
    }

    private void initAtAllBtn() {
        atAllBtn = findViewById(R.id.at_all);
        atAllBtn.setOnClickListener(this);
        // Role values seen here are 0, 1 and 2. Any role other than 2 shows the @all button. Roles
        // 0 and 1 also fetch the remaining @all count, passing the role through. For example, role
        // 1 shows the button and calls getAtAllCount(groupId, 1), which keeps the button disabled
        // until a count above 0 arrives.
        MemberListStore.INSTANCE.getMyRoleObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer i) throws Exception {
                isShowAtAll = i != 2;//仅普通成员不可见
                // Visibility is set here from the role alone. afterTextChanged and showBtnSendView
                // later also take into account whether the input is empty.
                atAllBtn.setVisibility(isShowAtAll?View.VISIBLE:View.GONE);
                btnSend.setVisibility(isShowAtAll?View.GONE:View.VISIBLE);
                MLog.debug("sqr","isShowAtAll " + isShowAtAll);
                if (i == 0) {//只有会长管理可以查看剩余次数
                    getAtAllCount(mGroupChatPresenter.getGroupInfo().groupId, 0);
                } else if(i == 1){
                    getAtAllCount(mGroupChatPresenter.getGroupInfo().groupId, 1);
                }
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG,"getMemberCountTipObservable",throwable);
            }
        });
    }

    private void initRxJava() {
        // Any value from the kick stream closes the activity. Type 1 shows a toast first.
        MemberListStore.INSTANCE.kickMeObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long type) throws Exception {
                if (type == 1) {//被踢出YY群
                    toast("你已被踢出YY群");
                }
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // Only replaces the presenter's group info. The title and the disturb icon are not
        // refreshed on this path.
        ChatRoomStore.INSTANCE.getUpdateGroupInfoObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<ImGroupInfo>() {
            @Override
            public void accept(ImGroupInfo mg) throws Exception {
                mGroupChatPresenter.setGroupInfo(mg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // Tip codes 100000 and 100001 are copied into msgType of a local message, which the
        // presenter adds to the list. Both are ignored while the presenter has no group info. Code
        // 100001 is also ignored while the group's messages are blocked.
        MemberListStore.INSTANCE.getMemberCountTipObservable().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer type) throws Exception {
                if ((type == 100000) && (mGroupChatPresenter.getGroupInfo() != null)) {
                    ImGroupMsgInfo msgInfo = new ImGroupMsgInfo();
                    msgInfo.msgType = 100000;
                    msgInfo.groupId = mGroupChatPresenter.getGroupInfo().groupId;
                    msgInfo.nickName = mGroupChatPresenter.getGroupInfo().groupName;
                    mGroupChatPresenter.addLocalMsg(msgInfo);
                } else if ((type == 100001) && (mGroupChatPresenter.getGroupInfo() != null)) {
                    if (ChatRoomMsgRcvHelper.isGroupMsgBlocked(mGroupChatPresenter.getGroupInfo().groupId)) {
                        return;
                    }
                    ImGroupMsgInfo msgInfo = new ImGroupMsgInfo();
                    msgInfo.msgType = 100001;
                    msgInfo.groupId = mGroupChatPresenter.getGroupInfo().groupId;
                    msgInfo.folderId = mGroupChatPresenter.getGroupInfo().groupId;
                    mGroupChatPresenter.addLocalMsg(msgInfo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // Each new member id is wrapped in a one-element set and queried with a 10 second timeout.
        // A failure or timeout becomes an empty list through onErrorResumeNext, and empty lists
        // are skipped on the main thread. flatMapSingle runs the queries concurrently, so results
        // can arrive in a different order from the ids.
        MemberListStore.INSTANCE.getNewMemberObservable()
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<Long, Set<Long>>() {
                    @Override
                    public Set<Long> apply(Long aLong) throws Exception {
                        Set<Long> ids = new HashSet<>(1);
                        ids.add(aLong);
                        return ids;
                    }
                })
                .flatMapSingle(new Function<Set<Long>, SingleSource<List<UserInfo>>>() {
                    @Override
                    public SingleSource<List<UserInfo>> apply(Set<Long> userIds) throws Exception {
                        return CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(userIds).timeout(10, TimeUnit.SECONDS).onErrorResumeNext(new MaybeSource<List<UserInfo>>() {
                            @Override
                            public void subscribe(MaybeObserver<? super List<UserInfo>> observer) {
                                // fall back to an empty list when the query fails or times out
                                observer.onSuccess(new ArrayList<UserInfo>(0));
                            }
                        }).toSingle();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UserInfo>>() {
            @Override
            public void accept(List<UserInfo> userInfos) throws Exception {
                if (!userInfos.isEmpty()) {
                    onGetNewMemberInfo(userInfos);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.info(TAG, "requestNewMemberInfo throwable:%s", throwable);
            }
        });

        // This subscription dereferences the presenter's group info right away, which is why the
        // presenter must be set up first in onCreate. Each emission replaces the presenter's group
        // info and may fill the channel row.
        CoreManager.getCore(ChatRoomGroupService.class).observeGroupInfo(mGroupChatPresenter.getGroupInfo().groupId)
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImGroupInfo>() {
                    @Override
                    public void accept(ImGroupInfo mg) throws Exception {
                        MLog.info(TAG, "getChatRoomDetails mChannelId :%s  authMode:%s", mg.reserve2, mg
                                .authMode);
                        mGroupChatPresenter.setGroupInfo(mg);
                        // getChannelInfo is called twice. The channel row is shown only when it
                        // returns non-null.
                        if (CoreManager.getCore(ChatRoomGroupService.class).getChannelInfo(mg.getChannelId()) != null) {
                            showUserInChannel(CoreManager.getCore(ChatRoomGroupService.class).getChannelInfo(mg.getChannelId()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // The at list handed to the adapter drives the OnAtChangedListener built in
        // createChatAdapter, which shows or hides mAtFlagBtn.
        mGroupChatPresenter.queryAtMessages().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<List<ImGroupMsgInfo>>() {
            @Override
            public void accept(List<ImGroupMsgInfo> infos) throws Exception {
                getAdapter().setAtList(infos);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG,"getRecentAtMsgs..",throwable);
            }
        });
    }

    /**
     * The member list fragment replaces the END-side drawer container. Its drawer listener is
     * attached here and detached again in onDestroy.
     */
    private void initRightDrawer(Bundle bundle) {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.chat_room_drawer_layout);
        MemberListFragment emojiFragment = MemberListFragment.newInstance(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.member_right_tools, emojiFragment);
        transaction.commit();
        mDrawerLayout.setDrawerListener(emojiFragment.getDrawerListener());
    }

    @Override
    public void initTitleBar() {
        imgDisturb = (ImageView) findViewById(R.id.img_disturb);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        titleLayout = findViewById(R.id.title_layout);
        // Both title listeners are static nested classes that hold an explicit reference to the
        // activity.
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.img_more).setOnClickListener(new MemberListClickListener(this));
        titleLayout.setOnClickListener(this);
    }

    @Override
    protected ImGroupMsgInfo createMessage() {
        return new ImGroupMsgInfo();
    }

    @Override
    protected BaseChatAdapter<ImGroupMsgInfo> createChatAdapter() {
        // A null info hides the @ flag. A non-null info shows the flag and hides the unread
        // navigator, so the two are never visible together. showUnreadNavigatorIfNeed applies the
        // same rule from its side.
        return new ChatRoomAdapter(getContext(), new ChatRoomAdapter.OnAtChangedListener() {
            @Override
            public void onChanged(@Nullable ImGroupMsgInfo info) {
                if (info == null) {
                    mAtFlagBtn.setVisibility(View.GONE);
                } else {
                    mAtFlagBtn.setData(info);
                    mAtFlagBtn.setVisibility(View.VISIBLE);
                    mNavigateUnreadBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens the END-side member drawer through the activity.
     */
    private static final class MemberListClickListener implements View.OnClickListener {
        final ChatRoomActivity activity;

        public MemberListClickListener(ChatRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            activity.openMemberList();
        }
    }

    @Override
    public void closeMemberList() {
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void openMemberList() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Hides the soft keyboard before finishing.
     */
    private static final class BackClickListener implements View.OnClickListener {
        final ChatRoomActivity activity;

        public BackClickListener(ChatRoomActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.hideIME();
            activity.finish();
        }
    }
    @Override
    protected void sendMessage() {
        // When a phone binding is required the method returns early, so the input text and atMap
        // are both kept.
        if (checkNeedBindPhone("绑定手机号后才可以群组发言哟～", HiidoStaticEnum.CheckBindPhoneFromType.ENUM_7)) {
            return;
        }
        // Trimmed text decides the branch. Empty text shows a hint toast. When the network is
        // down, a toast is shown and the method returns, keeping the text and the mentions.
        String txt = editInput.getText().toString().trim();
        if (!TextUtils.isEmpty(txt)) {
            if (!isNetworkAvailable()) {
                checkNetToast();
                return;
            }
            ((ChatRoomPresenter) mChatPresenter).sendMessage(txt,getAtIds());
        } else {
            Toast.makeText(BasicConfig.getInstance().getAppContext(),
                    getString(R.string.str_chat_input_tip), Toast.LENGTH_SHORT).show();
        }
        // Reached after a send and also after the empty-text hint. In both cases the input and all
        // recorded mentions are reset.
        editInput.setText("");
        atMap.clear();
    }

    /**
     * Resolves the mention titles that AtMemberFilter finds in the current text into user ids
     * through atMap. Titles with no map entry, such as text typed by hand, are dropped. If
     * getTitles returns a title equal to AT_ALL, its mapped id 0 goes into the set.
     */
    private Set<Long> getAtIds() {
        Set<String> titles = AtMemberFilter.getTitles(editInput.getText().toString());
        if (FP.empty(titles)) {
            return Collections.emptySet();
        }
        Set<Long> ids = new HashSet<>(titles.size());
        for(String title : titles) {
            Long id = atMap.get(title);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    private boolean shouldShowAt() {
        return isShowAtAll;
    }

    /**
     * Inserts AT_ALL at the selection end, with the index clamped to the text length, and puts the
     * cursor right after it. For example, "abcd" with the cursor at 2 becomes "ab" + AT_ALL +
     * "cd", with the cursor at 2 + 5 = 7.
     */
    private void addAtAll() {
        String text = editInput.getText().toString();
        int index = editInput.getSelectionEnd();
        if (index > text.length()) {
            index = text.length();
        }
        String left = text.substring(0,index);
        String right = text.substring(index,text.length());
        // setText fires textWatcher, and because the text is now non-empty, the send button takes
        // the place of @all.
        editInput.setText(left + AT_ALL +right);
        editInput.setSelection(left.length() + AT_ALL.length());
        atMap.put(AT_ALL,0L);//at所有人用 0作为标志
    }

    /**
     * The button stays disabled until a count arrives, and it is enabled only for a count above 0.
     * On an error it stays disabled and the error is only logged.
     */
    private void getAtAllCount(long groupId,int role) {
        atAllBtn.setEnabled(false);
        CoreManager.getCore(ChatRoomGroupService.class).getAtAllCount(groupId,role).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                atAllBtn.setEnabled(integer>0);
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG,"getAtAllCount",throwable);
            }
        });
    }

    /**
     * The failed message comes from the view's tag and is held only through a WeakReference. onOk
     * checks it again, so nothing is resent if the message has been collected by then.
     */
    private final class ResendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            final WeakReference<Object> info = new WeakReference<>(view.getTag());
            if (info.get() != null) {
                mDialog.showOkCancelDialog(getString(R.string.str_send_fail),
                        "重发", "取消", new DialogManager.OkCancelDialogListener() {
                            @Override
                            public void onOk() {
                                if (info.get() != null) {
                                    mGroupChatPresenter.resendGroupMsg((ImGroupMsgInfo) info.get());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        }
    }

    /**
     * Passed to the adapter in initListView and nulled in onDestroy.
     */
    private View.OnClickListener reSendListener = new ResendClickListener();

    /**
     * The adapter is configured before super.initListView. Each method key string maps to one of
     * ChatActivity's click handlers for that kind of message item.
     */
    @Override
    public void initListView() {
        chatAdapter.reSendListener = reSendListener;
        chatAdapter.setNameVisible(true);
        chatAdapter.setMethodItemClickListener("inviteJoinChannel", new ChatActivity.InviteChannelClickListener());
        chatAdapter.setMethodItemClickListener("gameLink", new ChatActivity.InviteGameClickListener());
        chatAdapter.setMethodItemClickListener("inviteAmuse", new ChatActivity.InviteCallClickListener());
        super.initListView();
    }

    @Override
    public void updateGroupUI(ImGroupInfo mg) {
        tvTitle.setText(mg.getFilterMGroupName());
        updateDisturbIcon();
    }

    @Override
    protected void showBtnSendView(Boolean b) {
        boolean text = TextUtils.isEmpty(editInput.getText().toString());
        if (shouldShowAt()) {
            btnSend.setVisibility(text?View.GONE:View.VISIBLE);
            atAllBtn.setVisibility(text?View.VISIBLE:View.GONE);
        } else {
            btnSend.setVisibility(text?View.GONE:View.VISIBLE);
            atAllBtn.setVisibility(View.GONE);
        }
    }

    @CoreEvent(coreClientClass = IChannelInfoClient.class)
    public void onAtLeftNone() {
        atAllBtn.setEnabled(false);
        toast("今日@所有人次数已用完（会长6次，管理员3次）");
    }

    /**
     * Item 0 copies the message text, item 1 removes that message from the adapter and deletes it,
     * and item 2 asks for confirmation before clearing the whole conversation. After clearing,
     * either the system message passed in is deleted or the group and folder are marked read,
     * depending on myMsgItemId.
     */
    @Override
    protected void onItemSelect(final ImGroupMsgInfo msg, int itemId) {
        switch (itemId) {
            case 0:
                if (ClipboardUtil.setText("content", getMsgText(msg))) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy, Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                chatAdapter.removeData(msg);
                mGroupChatPresenter.deleteGroupMsg(msg);
                break;

            case 2:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this,
                        getDialogManager(),
                        new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                chatAdapter.clearItems();
                                mGroupChatPresenter.deleteGroupAllMsg(msg.groupId, msg.folderId);

                                if (myMsgItemId != -1) {
                                    CoreManager.getCore(ImMessageCore.class).deleteSysMessage(myMsgItemId);
                                } else {
                                    CoreManager.getCore(ImMessageCore.class).setReadState(msg.groupId, msg.folderId);
                                }
                            }
                        });
                break;

            default:
                MLog.error(this, "unknown item id!");
                break;
        }
    }

    /**
     * Same actions as the message-based overload, but the message is looked up from the adapter
     * row. The method returns early when that row has no message, and removal is done by position.
     */
    @Override
    protected void onItemSelect(int position, int itemId) {
        final ImGroupMsgInfo msg = (ImGroupMsgInfo) chatAdapter.getItem(position).getMsg();
        if (msg == null) return;
        switch (itemId) {
            case 0:
                if (ClipboardUtil.setText("content", getMsgText(msg))) {
                    Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_tips_im_message_copy,
                            Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                chatAdapter.removeItem(position);
                mGroupChatPresenter.deleteGroupMsg(msg);
                break;

            case 2:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(this,
                        getDialogManager(),
                        new ButtonItem.OnClickListener() {
                            @Override
                            public void onClick() {
                                chatAdapter.clearItems();
                                mGroupChatPresenter.deleteGroupAllMsg(msg.groupId, msg.folderId);

                                if (myMsgItemId != -1) {
                                    CoreManager.getCore(ImMessageCore.class).deleteSysMessage(myMsgItemId);
                                } else {
                                    CoreManager.getCore(ImMessageCore.class).setReadState(msg.groupId, msg.folderId);
                                }
                            }
                        });
                break;

            default:
                MLog.error(this, "unknown item id!");
                break;
        }
    }

    /**
     * Does nothing while there is no group info. Otherwise it shows the do-not-disturb icon
     * exactly when the group's messages are blocked.
     */
    private void updateDisturbIcon() {
        if (mGroupChatPresenter.getGroupInfo() != null) {
            if (ChatRoomMsgRcvHelper.isGroupMsgBlocked(mGroupChatPresenter.getGroupInfo().groupId))
                imgDisturb.setVisibility(View.VISIBLE);
            else
                imgDisturb.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only while mUnreadCount is below 0, because the first call stores a value of 0 or more
     * and later calls then return early. For example, 450 unread shows the navigator with 450 in
     * its text, unless the @ flag is visible, and stores 300. A count of 5 hides the navigator and
     * stores 5.
     */
    @Override
    public void showUnreadNavigatorIfNeed(int unReadMsgCount) {
        if (mChatPresenter.mUnreadCount > -1) {
            return;
        }
        if (unReadMsgCount < 10) {
            mNavigateUnreadBtn.setVisibility(View.GONE);
        } else {
            if (mAtFlagBtn.getVisibility() == View.GONE) {//无@消息提示 才显示未读消息提示
                mNavigateUnreadBtn.setVisibility(View.VISIBLE);
            }
            mNavigateUnreadBtn.setText(getString(R.string.str_msg_navigate_unread_btn_txt, unReadMsgCount));
        }
        if (unReadMsgCount >= 300) {
            mChatPresenter.mUnreadCount = 300;
        } else {
            mChatPresenter.mUnreadCount = unReadMsgCount;
        }
        // The tag records the adapter's item count at the time the unread count was taken.
        mNavigateUnreadBtn.setTag(chatAdapter.getCount());
    }

    /**
     * An open member drawer takes the back press first. Only a second press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            closeMemberList();
            return;
        }
        super.onBackPressed();
    }

    /**
     * mDrawerLayout can still be null when onCreate finished early, hence the check. The member
     * list store is a singleton, so its data is reset here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.reSendListener = null;
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerListener(null);
        }
        MemberListStore.INSTANCE.resetData();
        NotifyFloatViewManager.IS_IN_IM_ACTIVITY = false;
    }

    /**
     * Pause and resume are forwarded to the presenter.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mGroupChatPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGroupChatPresenter.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v == titleLayout) {
            NavigationUtils.toChatRoomSettingActivity(getContext(), mGroupChatPresenter.getGroupInfo().groupId, mGroupChatPresenter.getGroupInfo().folderId);
        } else if (v == atAllBtn) {
            CoreManager.getCore(StatisticReport.class).reportAtAllClick(String.valueOf(gid));
            addAtAll();
        } else if (v == mAtFlagBtn) {
            mAtFlagBtn.setEnabled(true);
            mGroupChatPresenter.flyToAtAction().compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(new AtFlyScrollConsumer(this),new AtFlyErrorConsumer(this));
        }
    }

    /**
     * The adapter created in createChatAdapter is a ChatRoomAdapter, so this cast matches it.
     */
    private ChatRoomAdapter getAdapter() {
        return (ChatRoomAdapter) getChatAdapter();
    }

    /**
     * Only the first user in the list is used. Its role defaults to 2 unless the admin map has an
     * entry for that user id. For example, an admin map of {42 → 1} with user 42 gives role 1 in
     * the new MemberInfo.
     */
    private void onGetNewMemberInfo(List<UserInfo> userInfos) {
        if (userInfos != null && userInfos.size() > 0 && userInfos.get(0) != null) {
            UserInfo userInfo = userInfos.get(0);
            Byte role = 2;
            if (MemberListStore.INSTANCE.getAdminMap() != null && MemberListStore.INSTANCE.getAdminMap().containsKey(userInfo.userId)) {
                role = MemberListStore.INSTANCE.getAdminMap().get(userInfo.userId);
            }
            MemberListStore.INSTANCE.addNewMember(new MemberInfo(role, userInfo));
        }
    }


    /**
     * Single-id variant of the new-member query with a 10 second timeout. Errors are only logged
     * and there is no empty-list fallback.
     */
    private void requestNewMemberInfo(long uid) {
        Set<Long> userIds = new HashSet<>(1);
        userIds.add(uid);
        CoreManager.getCore(ChatRoomGroupService.class).queryUserInfos(userIds).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfo>>() {
                    @Override
                    public void accept(List<UserInfo> userInfos) throws Exception {
                        onGetNewMemberInfo(userInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.info(TAG, "requestNewMemberInfo throwable:%s", throwable);
                    }
                });
    }
    /**
     * Builds a label made of a prefix, the filtered channel id in brackets when present, and the
     * name when present. Characters 0 to 3 are grey and the rest use the theme colour. The row is
     * shown only if the id or the name is non-empty.
     */
    private void showUserInChannel(MobileChannelInfo mobileChannelInfo) {
        if (mobileChannelInfo == null) {
            return;
        }
        if (!FP.empty(mobileChannelInfo.channelName) || !FP.empty(mobileChannelInfo.channelId)) {
            StringBuilder preFixMedConcatMsg = new StringBuilder();
            preFixMedConcatMsg.append("频道: ");
            if (!FP.empty(mobileChannelInfo.channelId)) {
                preFixMedConcatMsg.append("[").append(ZYChannelUtils.INSTANCE.filterM(mobileChannelInfo.channelId))
                        .append("] ");
            }
            if (!FP.empty(mobileChannelInfo.channelName)) {
                preFixMedConcatMsg.append(mobileChannelInfo.channelName);
            }
            String preFixMedConcatMsgStr = preFixMedConcatMsg.toString();
            SpannableStringBuilder builder = new SpannableStringBuilder(preFixMedConcatMsgStr);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(CommonUtils.getColor(R.color.color_text_8086E0)), 3,
                    preFixMedConcatMsgStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            channelView.setVisibility(View.VISIBLE);
            channelView.setOnClickListener(new ChannelClickListener(this, mobileChannelInfo));
            tvChannel.setText(builder);
        }
    }

    /**
     * Reports a click, then reports a jump type: "1" when the current top sid equals the
     * channel's, "2" when in another non-zero channel, and "3" when the current sid is 0. It then
     * opens the channel by its top sid.
     */
    private static final class ChannelClickListener implements View.OnClickListener {
        final ChatRoomActivity activity;
        final MobileChannelInfo info;

        ChannelClickListener(ChatRoomActivity activity, MobileChannelInfo info) {
            this.activity = activity;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // 统计代码
            CoreManager.getCore(StatisticReport.class).reportChatRoomChannelClick();
            if (CoreManager.getGameVoiceSupport().getCurrentTopSid() == info.getTopSid()) {
                // 为当前频道
                CoreManager.getCore(StatisticReport.class).reportChatRoomChannelJump("1");
            } else if (CoreManager.getGameVoiceSupport().getCurrentTopSid() != 0
                    && CoreManager.getGameVoiceSupport().getCurrentTopSid() != info.getTopSid()) {
                // 不为当前频道
                CoreManager.getCore(StatisticReport.class).reportChatRoomChannelJump("2");
            } else {
                // 在大厅
                CoreManager.getCore(StatisticReport.class).reportChatRoomChannelJump("3");
            }
            NavigationUtils.toGameVoiceChannel(activity, info.getTopSid(), 0);
        }
    }

    /**
     * Re-enables the @ flag, and scrolls only when the presenter returned an index other than -1.
     */
    private static final class AtFlyScrollConsumer implements Consumer<Integer> {
        final ChatRoomActivity activity;

        AtFlyScrollConsumer(ChatRoomActivity activity){
            this.activity = activity;
        }

        @Override
        public void accept(Integer index) throws Exception {
            activity.mAtFlagBtn.setEnabled(true);
            if (index != -1) {
                activity.listView.smoothScrollToPosition(index);
            }
        }
    }

    /**
     * On an error the @ flag is re-enabled, and nothing scrolls.
     */
    private static final class AtFlyErrorConsumer implements Consumer<Throwable> {
        final ChatRoomActivity activity;

        AtFlyErrorConsumer(ChatRoomActivity activity){
            this.activity = activity;
        }
        @Override
        public void accept(Throwable throwable) throws Exception {
            activity.mAtFlagBtn.setEnabled(true);
        }
    }

    /**
     * The same field is removed and added back inside beforeTextChanged, which is why it is
     * declared as a field and not as a local.
     */
    public TextWatcher textWatcher = new AbsTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            boolean text = TextUtils.isEmpty(s);
            if (shouldShowAt()) {
                btnSend.setVisibility(text?View.GONE:View.VISIBLE);
                atAllBtn.setVisibility(text?View.VISIBLE:View.GONE);
            } else {
                btnSend.setVisibility(text?View.GONE:View.VISIBLE);
                atAllBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // after == 0 means characters are being deleted with nothing inserted. start + count
            // is the end of the deleted range, which is checked against the end of a mention.
            if (after == 0) {
                String str = s.toString();
                int cursor = start + count;
                if (AtMemberFilter.isAtMessageEnd(str, cursor)) {
                    // The watcher is detached so the setText below does not call it again while it
                    // is still running.
                    editInput.removeTextChangedListener(textWatcher);
                    // deleting the end of an @ mention removes the whole mention
                    String atStr = AtMemberFilter.removeLastAt(editInput.getText().toString(), cursor);
                    editInput.setText(atStr);
                    // The cursor moves to the end of the rewritten text, not back to where the
                    // deletion happened.
                    editInput.setSelection(atStr.length());
                    editInput.addTextChangedListener(textWatcher);
                    // afterTextChanged missed the rewrite while the watcher was detached, so it is
                    // posted to run once with the new text.
                    editInput.post(new Runnable() {
                        @Override
                        public void run() {
                            Editable editable = editInput.getEditableText();
                            afterTextChanged(editable);
                        }
                    });
                }
            }
        }
    };

}
