/*
 * Shows the message list page and turns the presenter's messages into typed rows in mItemList, the
 * list the RVBaseAdapter draws. setData rebuilds the rows: an optional notify tip, the
 * IM-and-follow module, an invite entry, one row per message, a single say-hello row for folded
 * stranger messages, and the diversion and gift-record entries. It then sorts them: types below
 * 100 come first in ascending order, and types of 100 or more follow, newest reserve first. The
 * presenter is created in onCreate and the adapter in onCreateView, so list updates do nothing
 * until the view exists. RxBus and core events refresh rows in place, and one shared click
 * listener handles navigation and statistics.
 */
package com.yy.mobile.ui.im;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.im.item.DiversionItem;
import com.yy.mobile.ui.im.item.GiftRecordItem;
import com.yy.mobile.ui.im.item.ImAndFollowItem;
import com.yy.mobile.ui.im.item.ImFloatWindowTipViewItem;
import com.yy.mobile.ui.im.item.ImInviteItem;
import com.yy.mobile.ui.im.item.ImMsgItem;
import com.yy.mobile.ui.im.item.ImNotifyTipViewItem;
import com.yy.mobile.ui.im.item.SayHelloItem;
import com.yy.mobile.ui.im.model.OnChannelUsersModel;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.broadcast.IBroadCastClient;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.diversion.DiversionApi;
import com.garvato.business.follow.ImAndAttentionInfo;
import com.garvato.business.follow.UserInChannelInfo;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.im.model.ImEntityHolder;
import com.garvato.business.im.model.ImModelHolder;
import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyMessageFragment extends PagerFragment implements IMyMessageView {
    private static final String TAG = "MyMessageFragment";
    public static final String MY_MSG_ITEM_ID = "MY_MSG_ITEM_ID";
    /**
     * Seven days in milliseconds (7*24*60*60*1000 = 604,800,000); a closed notify tip stays hidden
     * this long.
     */
    private static final long NOTIFY_INTERVAL_TIME = 7 * 24 * 60 * 60 * 1000L;
    /**
     * Preference key that holds the time in milliseconds when the user last closed the notify tip;
     * 0 means never closed.
     */
    private static final String KEY_CLOSE_OPEN_NOTIFY = "key_close_open_notify";

    /**
     * Codes of 100 and above are sorted by reserve in sortListView; codes below 100 are placed
     * before them in ascending order.
     */
    private static final int TYPE_CALL_INVITE = 103;
    private static final int TYPE_FLOAT_WINDOW_TIP_ITEM = 104;
    private static final int TYPE_GAME_PARTNER_ITEM = 105;
    /**
     * The lowest code, so after sorting the tip sits at index 0, where showOpenNotifyTip looks for
     * it.
     */
    private static final int TYPE_NOTIFY_TIP_ITEM = 1;
    private static final int TYPE_MSG_BANNER = 2;
    public static final int TYPE_EMPTY = 3;

    public static final int TYPE_DIVERSION_ITEM = 6;
    public static final int TYPE_GIFT_RECORD_ITEM = 7;

    private static final int TYPE_IM_AND_FOLLOW = 4;
    private static final int TYPE_INVITE_ITEM = 5;

    private static final int TYPE_GAME_FRIEND_ITEM = 102;
    public static final int TYPE_SAY_HELLO_ITEM = 101;
    public static final int TYPE_IM_ITEM = 100;


    private StatusLayout2 mStatusLayout;
    private RecyclerView mMessageList;
    private RVBaseAdapter mMessageAdapter;
    /**
     * 从分享场景进入的信息
     */
    private ShareTicket mShareTicket;
    private DialogManager mDialog;
    private ImNotifyTipViewItem mNotifyTipViewItem;
    MyMessagePresenter mPresenter;

    /**
     * This same list instance is given to RVBaseAdapter in onCreateView, so every change to it
     * must be followed by an adapter notify call.
     */
    private List<RVBaseItem> mItemList = new ArrayList<>();

    /**
     * Static, so one flag is shared by every instance of this fragment;
     * reportLoadingImAndAttendUser reports only while it is true.
     */
    private static volatile boolean isImAndAttentionModuleVisible = false;

    /**
     * Joins all item listener interfaces so one object, mOnMessageListClickListener, can be passed
     * to every row type.
     */
    public interface OnMessageListClickListenerI extends ImInviteItem.OnClickInviteItemListener,
            ImMsgItem.OnImMsgListener, ImNotifyTipViewItem.OnNotifyTipListener,
            ImFloatWindowTipViewItem.OnGrantFloatWindowListener,
            SayHelloItem.OnClickSayHelloItemListener, DiversionItem.IDiversionListener,
            GiftRecordItem.IGiftRecordListener{

    }

    @Override
    public void setData(List<MyMessageInfo> myMessageInfos) {
        MLog.info(TAG, "set Data:" + FP.size(myMessageInfos));
        // The adapter is null before onCreateView, so this call is then ignored; onCreateView
        // replays the presenter's cached list instead.
        if (mMessageAdapter != null) {
            // Rows are rebuilt from scratch on each call, so nothing from the previous list
            // survives except the reused tip item.
            mItemList.clear();
            if (mNotifyTipViewItem != null && mNotifyTipViewItem.isShowTip()) {
                mItemList.add(mNotifyTipViewItem);
            }

            // A new module item is made each time; its callback passes its own data state to
            // checkShowEmptyData, so it can clear the empty view even when it is the only row.
            ImAndFollowItem imAndFollowItem = new ImAndFollowItem(getContext(), TYPE_IM_AND_FOLLOW, this
                    , hasData -> checkShowEmptyData(hasData));
            mItemList.add(imAndFollowItem);

            // add mInviteItem if it has something in it.
            List<InviteInfo> invites = CoreManager.getCore(ImMessageCore.class).getInviteList();
            List<LoginSwitchInfo.NewUserRecommend> recommendList = CoreManager.getCore(UserSwitchManager.class).getNewUserRecommends();
            // The invite entry is added when at least one of the two lists has entries, and is
            // left out only when both are empty.
            if (!(FP.empty(invites) && FP.empty(recommendList))) {
                ImInviteItem mInviteItem = new ImInviteItem(getActivity(), TYPE_INVITE_ITEM, mOnMessageListClickListener);
                mItemList.add(mInviteItem);
            }

            // Takes the sendTime of the first folded message in list order and becomes the
            // say-hello row's sort key; e.g. folded messages at positions 3 (sendTime 500) and 7
            // (sendTime 900) give 500.
            long firstSayHelloTime = -1L;
            boolean hasSayHelloMsg = false;
            // myMessageInfos must not be null here, since size() is called on it directly.
            int size = myMessageInfos.size();
            for (int i = 0; i < size; i++) {
                MyMessageInfo messageInfo = myMessageInfos.get(i);
                // Null entries and messages sent by the logged-in user get no row.
                if (messageInfo == null || messageInfo.senderUid == CoreManager.getAuthCore().getUserId()) {
                    continue;
                }

                // Senders with a uid of 0 or less and friends always get their own row; only other
                // senders are checked for folding.
                if (messageInfo.senderUid <= 0L || CoreManager.getCore(IImFriendCore.class).isFriend(messageInfo.senderUid)) {

                } else {
                    if (messageInfo.msgType == MessageType.FriendMsg || messageInfo.msgType == MessageType.SayHello
                            || messageInfo.msgType == MessageType.Stranger) {
                        // reserve3 is read as a count: "0" or "1" folds the message into the
                        // say-hello row, while "-1" or "2" and above keeps it as its own row.
                        long cnt = MathUtils.parseLong(messageInfo.reserve3);
                        if (cnt < 2 && cnt != -1) {
                            if (!hasSayHelloMsg) {
                                firstSayHelloTime = messageInfo.sendTime;
                            }
                            hasSayHelloMsg = true;
                            continue;
                        }
                    }
                }
                // sendTime is stored as the reserve, which sortListView uses to put newer messages
                // first.
                ImMsgItem item = new ImMsgItem(getActivity(), TYPE_IM_ITEM, messageInfo, isShareTicket(), mOnMessageListClickListener);
                item.setReserve(messageInfo.sendTime);
                mItemList.add(item);
            }
            // However many messages were folded, at most one say-hello row is added.
            if (hasSayHelloMsg) {
                SayHelloItem sayHelloItem = new SayHelloItem(getActivity(), TYPE_SAY_HELLO_ITEM, mOnMessageListClickListener);
                sayHelloItem.setReserve(firstSayHelloTime);
                mItemList.add(sayHelloItem);
            }

            // The same two DiversionApi flags decide the show statistics sent in reportDiversion.
            if (CoreManager.getCore(DiversionApi.class).isDiversionRecommend()){
                DiversionItem diversionItem = new DiversionItem(getActivity(), mOnMessageListClickListener);
                mItemList.add(diversionItem);
            }
            if (CoreManager.getCore(DiversionApi.class).isContract()){
                GiftRecordItem giftRecordItem = new GiftRecordItem(getActivity(), mOnMessageListClickListener);
                mItemList.add(giftRecordItem);
            }

            // The list is sorted before the full refresh, because rows were added in build order,
            // not display order.
            sortListView();
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which reads its cached messages; it
        // receives the saved state written in onSaveInstanceState.
        mPresenter = new MyMessagePresenter(this, savedInstanceState);
        mDialog = getDialogManager();
        OnChannelUsersModel.INSTANCE.requestOnChannelList();

        // 更新头像挂件、头衔等信息需要刷新列表
        RxBus.getDefault().registerOnFragment(ImModelHolder.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateAvatarOrnamenEvent -> updateMessageListAvatarOrnamen(), error -> {
                    MLog.error(TAG, "observeOn UpdateAvatarOrnamenEvent failed.", error);
                });

        // 更新邀请Item信息
        RxBus.getDefault().registerOnFragment(ImEntityHolder.class, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateInviteItemEvent -> {
                    updateMessageListInviteItem();
                }, error -> {
                    MLog.error(TAG, "observeOn UpdateInviteItemEvent failed.", error);
                });

        // When an attention request result arrives, statistics are reported, but only if the
        // module is visible and its data is ready.
        CoreManager.getCore(ImAndAttentionInfo.class).observeAttendRequest()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    MLog.info(TAG, "addAttentionAndImRequestObserver result: " + result);
                    reportLoadingImAndAttendUser();
                });
    }

    private void updateMessageListAvatarOrnamen() {
        if (mMessageAdapter != null && !FP.empty(mItemList)) {
            // Notifies the whole range 0..size with a payload string, so RVBaseAdapter items get a
            // partial update instead of a full rebind.
            mMessageAdapter.notifyItemRangeChanged(0, FP.size(mItemList), "UpdateAvatarOrnamenEvent");
        }
    }

    private void updateMessageListInviteItem() {
        if (mMessageAdapter == null || FP.empty(mItemList)) {
            return;
        }
        // Finds the first row with the invite type; -1 means there is none.
        int currentIndex = -1;
        int count = mItemList.size();
        for (int i = 0; i < count; i++) {
            RVBaseItem item = mItemList.get(i);
            if (item != null && item.getItemViewType() == TYPE_INVITE_ITEM) {
                currentIndex = i;
                break;
            }
        }

        if (currentIndex == -1) {
            MLog.info(TAG, "updateMessageListInviteItem current no TYPE_INVITE_ITEM");
            List<InviteInfo> invites = CoreManager.getCore(ImMessageCore.class).getInviteList();
            List<LoginSwitchInfo.NewUserRecommend> recommendList = CoreManager.getCore(UserSwitchManager.class).getNewUserRecommends();
            // Adds the entry only if invites or recommendations now exist, then re-sorts so it
            // moves to its place among the fixed rows.
            if (!(FP.empty(invites) && FP.empty(recommendList))) {
                ImInviteItem mInviteItem = new ImInviteItem(getActivity(), TYPE_INVITE_ITEM, mOnMessageListClickListener);
                mItemList.add(mInviteItem);
                sortListView();
                mMessageAdapter.notifyDataSetChanged();
            }
        } else {
            MLog.info(TAG, "updateMessageListInviteItem invite size",
                    FP.size(CoreManager.getCore(ImMessageCore.class).getInviteList()));
            // An existing entry is rebound in place with a payload, with no re-sort or full
            // refresh.
            mMessageAdapter.notifyItemChanged(currentIndex, "UjspdateInvite");
        }

    }

    private void sortListView() {
        // Collections.sort is stable, so rows the comparator calls equal keep the order they were
        // added in.
        Collections.sort(mItemList, new Comparator<RVBaseItem>() {
            @Override
            public int compare(RVBaseItem o1, RVBaseItem o2) {
                int ty1 = o1.getItemViewType();
                int ty2 = o2.getItemViewType();
                // If either row is a fixed type below 100, the order is by type alone; e.g. an
                // invite row (5) against a message row (100) gives -1, so the invite comes first.
                if (ty1 < 100 || ty2 < 100) {
                    return Integer.compare(ty1, ty2);
                }

                // Between two rows of type 100 or more, the larger positive reserve (later
                // sendTime) sorts first; if either reserve is 0 or less, they compare as equal.
                if (o1.getReserve() > 0 && o2.getReserve() > 0 && o1.getReserve() > o2.getReserve()) {
                    return -1;
                }

                if (o1.getReserve() > 0 && o2.getReserve() > 0 && o1.getReserve() < o2.getReserve()) {
                    return 1;
                }

                return 0;
            }
        });
        // After every sort the empty view is checked again, using only the row count.
        checkShowEmptyData(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_message, container, false);
        MLog.debug(this, "MyMessageFragment onCreateView");
        mStatusLayout = v.findViewById(R.id.status_layout);
        mMessageList = v.findViewById(R.id.message_list);
        LinearLayoutManager layoutManager = new FixLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMessageList.setLayoutManager(layoutManager);
        // The list's own size does not change with its content, so item changes do not trigger a
        // relayout of the RecyclerView.
        mMessageList.setHasFixedSize(true);
        // The adapter wraps mItemList itself, not a copy.
        mMessageAdapter = new RVBaseAdapter(mItemList, getActivity());
        mMessageList.setAdapter(mMessageAdapter);
        // If the presenter holds no messages it fetches them; otherwise, for example when the view
        // is recreated, rows are rebuilt from its cached list.
        if (mPresenter.getMyMessageInfos() == null || mPresenter.getMyMessageInfos().size() == 0 || mMessageAdapter == null) {
            mPresenter.reqMessage();
        } else {
            setData(mPresenter.getMyMessageInfos());
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the fragment's own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that is later passed to its
        // constructor in onCreate.
        mPresenter.onSaveInstanceState(outState);
    }


    @Override
    public void adapterNotify() {
        // Requires onCreateView to have run, because mMessageAdapter is not null-checked here.
        mMessageAdapter.notifyDataSetChanged();
    }





    /**
     * 展示内容 并 查询
     */
    @SuppressLint("CheckResult")
    @Override
    public void onResume() {
        super.onResume();

        // Each resume asks for the pending invite number and passes the result to setInviteNum.
        // Errors are only logged.
        CoreManager.getCore(CallClientApi.class).queryInviteNum()
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    CoreManager.getCore(CallClientApi.class).setInviteNum(code);
                }, throwable -> {
                    MLog.info(TAG, "get invite num error...");
                });

        // The notify tip is checked again on each resume, so it goes away once notifications have
        // been turned on in system settings.
        showOpenNotifyTip(checkShowOpenNotify());
    }

    @Override
    public void onSelected(int position) {
        MLog.debug(TAG, "onSelected[] pos = " + position);
        super.onSelected(position);
        // Each time this page is selected, show statistics are sent for the diversion and
        // gift-record entries.
        reportDiversion();
    }

    public void reportDiversion() {
        MLog.debug(TAG, "reportDiversion[]");
        if (CoreManager.getCore(DiversionApi.class).isDiversionRecommend()) {
            CoreManager.getStatisticCore().reportDiversionShow("1");
        }
        if (CoreManager.getCore(DiversionApi.class).isContract()) {
            CoreManager.getStatisticCore().reportGiftRecordShow("1");
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Returns a new listener on each call; its click goes through ClickEventHook before the
        // presenter reloads messages.
        return new LoadClickListener(this);
    }


    @Override
    public boolean isShareTicket() {
        return mShareTicket != null && mShareTicket.isShareTicket();
    }

    public static PagerFragment getInstance(ShareTicket shareTicket) {
        MyMessageFragment fragment = new MyMessageFragment();
        // A null ticket is allowed; isShareTicket then returns false.
        fragment.mShareTicket = shareTicket;
        return fragment;
    }

    @CoreClientListener(coreClientClass = IBroadCastClient.class)
    public void onMessageFragmentState(int state) {
        MLog.debug(TAG, "onMessageFragmentState state: %s", state);
        // Only state 1 is handled: it re-checks the tip and redraws rows. Other states only get
        // logged.
        if (state == 1) {
            showOpenNotifyTip(checkShowOpenNotify());
            updateMessageListAvatarOrnamen();
        }
    }

    @Override
    public void onLoginSucceed(long userID) {
        super.onLoginSucceed(userID);
    }

    /**
     * One instance is shared by every row type through the combined interface.
     */
    private OnMessageListClickListenerI mOnMessageListClickListener = new OnMessageListClickListenerI() {

        @Override
        public void onClickImMsg(MyMessageInfo messageInfo) {
            if (messageInfo == null) {
                return;
            }
            MLog.info(TAG, "message info %s", messageInfo.toString());
            CoreManager.getCore(StatisticReport.class).reportMessageClick("0");
            // The row's message type picks the target screen and the statistics to send.
            switch (messageInfo.msgType) {
                case SysMsg:
                    NavigationUtils.toSystemMessage(getContext(), messageInfo.id);
                    break;
                case FriendMsg:
                case Stranger:
                case SayHello: {
                    NavigationUtils.toPersonalChat(getActivity(), messageInfo.senderUid);
                    if (messageInfo.msgType == MessageType.Stranger) {
                        CoreManager.getStatisticCore().reportEnterPersonalChat(String.valueOf(messageInfo.senderUid), "1");
                    }
                    if (messageInfo.msgType == MessageType.FriendMsg) {
                        CoreManager.getStatisticCore().reportFriendChat(String.valueOf(messageInfo.senderUid));
                    }
                    // This check runs for every type in this group, so a non-friend Stranger
                    // message sends two enter reports, "1" and "6".
                    if (!CoreManager.getCore(IImFriendCore.class).isFriend(messageInfo.senderUid)) {
                        CoreManager.getStatisticCore().reportEnterPersonalChat(String.valueOf(messageInfo.senderUid), "6");
                    }
                    break;
                }
                case GroupMsg: {
                    Bundle bundle = new Bundle();
                    bundle.putLong(MY_MSG_ITEM_ID, messageInfo.id);
                    // Chat rooms open their own activity with the message id in a bundle; hasMsg
                    // reports "1" when unread is nonzero, else "2".
                    if (ChatRoomStore.INSTANCE.isChatRoom(messageInfo.senderGid)) {
                        boolean hasMsg = messageInfo.unReadCount != 0;
                        CoreManager.getCore(StatisticReport.class).reportEnterChatRoom("1", "0", hasMsg ? "1" : "2");
                        CoreManager.getCore(StatisticReport.class).reportChatRoomClick("1");
                        NavigationUtils.toChatRoomActivity(getActivity(), messageInfo.senderGid, messageInfo.senderFid, bundle);
                    } else {
                        NavigationUtils.toGroupChat(getActivity(), messageInfo.senderGid, messageInfo.senderFid, 0, messageInfo.id);
                    }
                    break;
                }
                case SYSTEM_MSG:
                    // The sender uid is put into the route's query string.
                    Router.go(String.format("/GVJump/Jump/im/system_msg?uid=%s", "" + messageInfo.senderUid));
                    CoreManager.getCore(StatisticReport.class).reportSystemMsgClick();
                    break;
                default:
                    MLog.error(this, "unknow message type!");
            }
        }

        @Override
        public void onLongClickImMsg(MyMessageInfo messageInfo) {
            // Long-press menus are only offered outside share mode.
            if (!isShareTicket() && messageInfo != null) {
                List<ButtonItem> buttons = new ArrayList<>();
                // 删除
                buttons.add(new ButtonItem(MyMessageFragment.this.getString(R.string.str_my_message_delete),
                        () -> onItemSelect(messageInfo, CTX_MENU_DEL)));
                // 清空
                buttons.add(new ButtonItem(MyMessageFragment.this.getString(R.string.str_my_message_clear),
                        () -> onItemSelect(messageInfo, CTX_MENU_CLEAR)));
                // 取消
                ButtonItem cancel = new ButtonItem(MyMessageFragment.this.getString(R.string.str_my_message_cancel),
                        1,
                        () -> onItemSelect(messageInfo, CTX_MENU_CANCEL));
                // Each of the three buttons routes to onItemSelect with its CTX_MENU code.
                mDialog.showCommonPopupDialog(MyMessageFragment.this.getString(R.string.str_my_message_delete_title), buttons, cancel);
            }
        }

        @Override
        public void onClickInviteItem() {
            Intent intent = new Intent(getActivity(), InviteFansActivity.class);
            startActivity(intent);
            // Called right after starting the invite activity.
            CoreManager.getCore(ImMessageCore.class).release();
            CoreManager.getCore(StatisticReport.class).reportInviteItemClick();
        }

        @Override
        public void onGrantFloatWindow() {
            CoreManager.getStatisticCore().reportOpenPermission("1");
            GameVoicePermission.SettingItem item = new GameVoicePermission.SettingItem(1);
            GameVoicePermission.navigateTo(getActivity(), item);
        }

        @Override
        public void onCloseTip() {
            // Stores the close time, which checkShowOpenNotify uses to keep the tip hidden for
            // NOTIFY_INTERVAL_TIME.
            CommonPref.instance().putLong(KEY_CLOSE_OPEN_NOTIFY, System.currentTimeMillis());
            CoreManager.getCore(StatisticReport.class).reportCloseNotifyTip(0);
            showOpenNotifyTip(false);
        }

        @Override
        public void onOpenNotify() {
            GameVoicePermission.SettingItem item = new GameVoicePermission.SettingItem(5);
            GameVoicePermission.navigateTo(getActivity(), item);
            CoreManager.getCore(StatisticReport.class).reportOpenPermission("1");
        }

        @Override
        public void onClickSayHelloItem() {
            Router.go("/GVJump/Jump/im/say_hello_list");
            // Sends "1" when there are unread messages, otherwise "2".
            String open = CoreManager.getCore(ImMessageCore.class).getUnreadCount() > 0 ? "1" : "2";
            CoreManager.getCore(StatisticReport.class).reportSayHelloClick(open);
        }

        @Override
        public void onClickDiversion() {
            MLog.debug(TAG, "goto diversion");
            Router.go(String.format("/GVJump/Jump/im/diversion?from=%s", "1"));
        }

        @Override
        public void onClickGiftRecord() {
            MLog.debug(TAG, "goto onClickGiftRecord");
            Router.go(String.format("/GVJump/Jump/im/gift_record?from=%s", "1"));
        }
    };

    private void onItemSelect(MyMessageInfo messageInfo, int itemId) {
        if (messageInfo == null) return;
        switch (itemId) {
            case CTX_MENU_DEL:
                // Delete acts at once; clear first shows a confirmation dialog.
                mPresenter.deleteMessage(messageInfo.id);
                CoreManager.getStatisticCore().reportMessageMenuAction("1", String.valueOf(messageInfo.senderUid));
                break;
            case CTX_MENU_CLEAR:
                ClearMsgConfirmUtil.showClearMsgConfirmDialog(getActivity(), getDialogManager(), () -> mPresenter.clearMessage(messageInfo));
                // This report is sent when the dialog opens, whether or not the user confirms.
                CoreManager.getStatisticCore().reportMessageMenuAction("2", String.valueOf(messageInfo.senderUid));
                break;
            case CTX_MENU_CANCEL:
                break;
            default:
                MLog.error(this, "unknow item id!");
        }
    }

    public static final int CTX_MENU_DEL = 1;
    public static final int CTX_MENU_CLEAR = 2;
    public static final int CTX_MENU_CANCEL = 3;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The static flag follows this fragment's visibility; a report is sent only when it
        // becomes visible.
        setImAndAttentionModuleVisible(isVisibleToUser);
        if (isVisibleToUser) {
            reportLoadingImAndAttendUser();
        }
    }

    public void setImAndAttentionModuleVisible(boolean imAndAttentionModuleVisible) {
        // Writes under the class lock, since the flag is static and shared by all instances.
        synchronized (MyMessageFragment.class) {
            isImAndAttentionModuleVisible = imAndAttentionModuleVisible;
        }
    }

    public void reportLoadingImAndAttendUser() {
        MLog.info(TAG, "reportLoadingImAndAttendUser: %s isImAndAttentionModuleVisible:%s ", CoreManager.getCore(ImAndAttentionInfo.class).isAttendReady(), isImAndAttentionModuleVisible);
        // Nothing is reported until the attention data is ready and the module is visible.
        if (!CoreManager.getCore(ImAndAttentionInfo.class).isAttendReady() || !isImAndAttentionModuleVisible) {
            return;
        }
        List<UserInChannelInfo> topChannelInfos = CoreManager.getCore(ImAndAttentionInfo.class).getTopChannelInfos();
        int topSize = topChannelInfos != null ? topChannelInfos.size() : 0;
        List<UserInChannelInfo> allChannelInfos = CoreManager.getCore(ImAndAttentionInfo.class).getAllChannelInfos();
        int attendSize = allChannelInfos != null ? allChannelInfos.size() : 0;
        // Status codes: 1 means both lists are empty, 2 top only, 3 attended only, 4 both. E.g.
        // topSize 2 and attendSize 0 give status "2" with sizes "2" and "0".
        int status = 0;
        if (topSize > 0 && attendSize == 0) {
            status = 2;
        } else if (topSize == 0 && attendSize > 0) {
            status = 3;
        } else if (topSize > 0 && attendSize > 0) {
            status = 4;
        } else {
            status = 1;
        }
        CoreManager.getStatisticCore().reportImAndAttendLoaded(String.valueOf(status), String.valueOf(topSize), String.valueOf(attendSize));
    }

    private void checkShowEmptyData(boolean isAddData) {
        // The empty view shows only when the list has at most one row and the caller passes false;
        // e.g. a list holding only the IM-and-follow row is empty unless that row reports data.
        boolean show = mItemList.size() > 1 || isAddData;
        if (show) {
            mStatusLayout.showSuccess();
        } else {
            mStatusLayout.showEmpty(getString(R.string.my_message_no_data_tip));
        }
    }

    private void showOpenNotifyTip(boolean isShow) {
        // The tip item is created even before the view exists, so setData can read isShowTip on
        // it.
        if (mNotifyTipViewItem == null) {
            mNotifyTipViewItem = new ImNotifyTipViewItem(getActivity(), TYPE_NOTIFY_TIP_ITEM, mOnMessageListClickListener);
        }
        // Before onCreateView the show flag is not updated; the next call after the view exists
        // sets it.
        if (mMessageAdapter != null && mMessageList != null) {
            mNotifyTipViewItem.setShowTip(isShow);
            if (mNotifyTipViewItem.isShowTip()) {
                // The tip is inserted at index 0 only if it is not already there, so repeated
                // calls do not duplicate it.
                if (FP.size(mItemList) == 0 || mItemList.get(0) == null || mItemList.get(0).getItemViewType() != TYPE_NOTIFY_TIP_ITEM) {
                    mItemList.add(0, mNotifyTipViewItem);
                    mMessageAdapter.notifyItemInserted(0);
                    // After the insert, the list is scrolled up by 55dp.
                    mMessageList.scrollBy(1, -DimenConverter.dip2px(getActivity(), 55));
                }
            } else {
                // The tip is removed only when index 0 holds it; otherwise nothing changes.
                if (FP.size(mItemList) >= 1 && mItemList.get(0) != null && mItemList.get(0).getItemViewType() == TYPE_NOTIFY_TIP_ITEM) {
                    mItemList.remove(0);
                    mMessageAdapter.notifyItemRemoved(0);
                }
            }
        }
    }

    private boolean checkShowOpenNotify() {
        // With notifications already enabled the tip is never shown.
        boolean isEnable = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (isEnable) {
            return false;
        }

        long closeTime = CommonPref.instance().getLong(KEY_CLOSE_OPEN_NOTIFY, 0);
        long time = System.currentTimeMillis();
        long disTime = time - closeTime;
        MLog.info(TAG, "checkShowOpenNotify time: %s  disTime: %s", closeTime, disTime);
        // Shown if the tip was never closed, or if the last close is at least seven days old; e.g.
        // closed 6 days ago gives false, closed 7 days ago gives true.
        if (closeTime <= 0) {
            return true;
        } else if (disTime >= NOTIFY_INTERVAL_TIME) {
            return true;
        }
        return false;
    }
}
