/*
 * Shows a voice channel's text chat in a ListView and handles taps on chat items. Messages come
 * from ChannelChatService, through its history stream and through its cached list on resume or
 * theme change. Every load rebuilds the whole adapter list in loadChannelChatMsg, which then uses
 * the shared mScroll flag, kept by the scroll listener, to decide whether to jump to the bottom.
 * General broadcasts are turned into chat messages and added back to the service, not to the
 * adapter. A team-up success event starts a countdown that fetches recommendations when too few
 * users are online at its end. MyChatActionCallBack is handed to every created item and routes
 * item clicks to dialogs, navigation and statistics.
 */
package com.yy.mobile.ui.gamevoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.callback.JsonCallback;
import com.yy.mobile.list.ArrayListAdapter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.auction.AuctionDetailsActivity;
import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticePopwindow;
import com.yy.mobile.ui.im.addfriend.AddFriendStrategyManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.SuggestUtil;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.channel.chat.item.channelrecitem.ChannelRecResp;
import com.garvato.business.channel.chat.item.ChannelSimpleChatItem;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.ChannelAttentionTipMessage;
import com.garvato.business.channel.chat.message.ChannelGameLinkMessage;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.chat.miniitem.NoOpChatItemCallback;
import com.garvato.business.channel.event.SendAtMsgEvent;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.gamelink.GameLinkIntentFactory;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IChannelMemberClient;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.bean.GeneralBCInfo;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.lottery.ILotteryCore;
import com.garvato.business.piazza.bean.GameLevel;
import com.garvato.business.piazza.bean.TeamGameInfo;
import com.garvato.business.piazzacore.TeamGameService;
import com.garvato.business.statistic.HiidoStaticEnum;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.lottery.LotteryStatusInfo;
import com.garvato.business.task.ViewUserCallback;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

/**
 * 频道文字聊天室
 */
public class ChannelChatFragment extends BaseFragment {
    private static final String TAG = "ChannelChatFragment";
    private ListView mChatListView;
    /**
     * Holds already-built list items, not raw messages; its contents are replaced as a whole on
     * every load.
     */
    private ChannelChatAdapter mChatAdapter;
    /**
     * Current user's id, read in onCreateView; a message whose atTargetUid equals it raises an
     * unread @ event during loading.
     */
    private long mUid;

    /**
     * Collects the event-bus observers and each countdown so that onDestroy can dispose them in
     * one step.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Handle to the running countdown; it is replaced on each start, so only the latest countdown
     * can be stopped through it.
     */
    private Disposable mOverTimeCountDownDisposable;
    /**
     * Countdown length in seconds, used when a team-up succeeds.
     */
    private int mOverTime = 60;
    /**
     * Threshold checked when the countdown completes: fewer online users than this triggers a
     * recommendation fetch; 3 or more does nothing.
     */
    private int mMinOnlineUser = 3;
    /**
     * Set to true when the countdown is stopped, so the filter drops any tick that still arrives;
     * reset to false before a new countdown starts.
     */
    private AtomicBoolean mOverTimeStopper = new AtomicBoolean(false);

    /**
     * Receives the gift request from the system-user dialog; while it is null, that action does
     * nothing.
     */
    private IChannelChatCallback chatCallback;

    /**
     * 刷新停顿
     */
    private static final int SCROLL_REFRESH_DELAY = 10 * 1000;
    /**
     * 是否正在浏览聊天
     */
    private boolean mScroll = false;
    /**
     * Posted with a delay by the scroll listener to clear the browsing flag. SCROLL_REFRESH_DELAY
     * is 10 * 1000 ms, so after 10 seconds without reaching the bottom, the next load snaps to the
     * bottom again.
     */
    private Runnable mChatListScrollTask = new Runnable() {
        @Override
        public void run() {
            mScroll = false;
        }
    };

    /**
     * Maintains mScroll. A touch scroll or fling marks the user as browsing. On idle, being on the
     * last row clears the flag at once and cancels the pending reset; otherwise the flag stays set
     * and a single reset is rescheduled, so each stop restarts the 10 second wait instead of
     * stacking resets.
     */
    AbsListView.OnScrollListener mChatListScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    // getCount() - 1 is the index of the last row, so this is true only when the
                    // newest message is visible.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        mScroll = false;
                        getHandler().removeCallbacks(mChatListScrollTask);
                    } else {
                        mScroll = true;
                        // Removing before posting keeps at most one pending reset.
                        getHandler().removeCallbacks(mChatListScrollTask);
                        getHandler().postDelayed(mChatListScrollTask, SCROLL_REFRESH_DELAY);
                    }
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    mScroll = true;
                    break;
                case SCROLL_STATE_FLING:
                    mScroll = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Theme passed to each message when it builds its item; a change only takes effect after a
     * rebuild, which setTheme performs.
     */
    private ChannelChatTheme chatTheme;
    /**
     * One callback instance shared by every item built in this fragment.
     */
    private MyChatActionCallBack mChatActionCallBack;

    public ChannelChatFragment() {
        // Created in the constructor so it already exists when the first load builds items.
        mChatActionCallBack = new MyChatActionCallBack();
    }

    public static ChannelChatFragment newInstance() {
        return new ChannelChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View potraitLayout = inflater.inflate(R.layout.fragment_gamevoice_chat, container, false);
        // Read once per view creation and used for the @-message check in loadChannelChatMsg.
        mUid = CoreManager.getAuthCore().getUserId();

        // The adapter must exist before the receivers start, because the first history emission is
        // loaded straight into it.
        initView(potraitLayout);
        initChannelMessageReceiver();
        return potraitLayout;
    }

    /**
     * Attaching the scroll listener here is what lets loadChannelChatMsg know whether the user is
     * reading older messages.
     */
    private void initView(View view) {
        mChatListView = (ListView) view.findViewById(R.id.chat_listView);
        mChatAdapter = new ChannelChatAdapter();
        mChatListView.setAdapter(mChatAdapter);
        mChatListView.setOnScrollListener(mChatListScrollListener);
    }

    private void initChannelMessageReceiver() {
        // Each emission of the history stream is treated as the full list to show; it is delivered
        // on the main thread and stops on destroy.
        CoreManager.getCore(ChannelChatService.class)
                .observeHistoryMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<List<BaseChannelMessage>>() {
                    @Override
                    public void accept(List<BaseChannelMessage> recMsgList) throws Exception {
                        loadChannelChatMsg(recMsgList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; after an error this stream delivers nothing
                        // more.
                        MLog.error(TAG, "registerChannelMsgReceiver receive message error...%s", throwable.toString());
                    }
                });

        //广播
        CoreManager.getGameVoiceSupport()
                .queryGeneralBcInfo()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralBCInfo>() {
                    @Override
                    public void accept(GeneralBCInfo generalBCInfo) throws Exception {
                        MLog.info(TAG, "registerGeneralBC accept data..." + "->" + generalBCInfo.toString());
                        // Tips broadcasts: with ignore set to "1" nothing is shown. When both
                        // content and uid are present, a system text message is added to the chat
                        // service and handling ends. Otherwise handling falls through to the
                        // extend-based branch below.
                        if ("ChannelChatTipsBCMessage".equals(generalBCInfo.uri)) {
                            String content = generalBCInfo.extend.get("content");
                            String uid = generalBCInfo.extend.get("uid");
                            boolean ignore = "1".equals(generalBCInfo.extend.get("ignore"));
                            if (ignore) {
                                MLog.info(TAG, "新版本 屏蔽贵宾卡欢迎语");
                                return;
                            }
                            if (!FP.empty(content) && !FP.empty(uid)) {
                                ChannelSystemTextMessage systemTextMessage = new ChannelSystemTextMessage();
                                systemTextMessage.viewType = 6;
                                systemTextMessage.text = content;
                                // A non-numeric uid makes Long.valueOf throw; that goes to this
                                // subscription's error consumer, which ignores it.
                                systemTextMessage.messageUid = Long.valueOf(uid);
                                // The timestamp is the local receipt time.
                                systemTextMessage.timeStamp = System.currentTimeMillis();
                                systemTextMessage.terminal = 51;
                                CoreManager.getCore(ChannelChatService.class).addMessage(systemTextMessage);
                                return;
                            }
                        }

                        // When extend is null, nothing further is done for this broadcast.
                        Map<String, String> extendInfo = generalBCInfo.extend;
                        if (extendInfo != null) {
                            // Type "1" becomes a regular text message from fromUid and fromNick,
                            // added only when uid, nick and content are all non-empty; any other
                            // type becomes an attention tip.
                            if ("1".equals(extendInfo.get("type"))) {
                                String uid = generalBCInfo.extend.get("fromUid");
                                String nick = generalBCInfo.extend.get("fromNick");
                                String textMsg = generalBCInfo.extend.get("content");
                                if (!StringUtils.isEmpty(nick) && !StringUtils.isEmpty(uid) && !StringUtils.isEmpty(textMsg)) {
                                    ChannelTextMessage textMessage = new ChannelTextMessage();
                                    textMessage.viewType = 1;
                                    textMessage.uid = Long.valueOf(uid);
                                    textMessage.nickname = nick;
                                    // Content is HTML-escaped before it is wrapped in a font tag,
                                    // so a character such as < in user text stays literal instead
                                    // of forming markup.
                                    textMessage.text = String.format("<font color='#FFDD00'>%s</font>", htmlEncode(textMsg));
                                    CoreManager.getCore(ChannelChatService.class).addMessage(textMessage);
                                }
                            } else {
                                ChannelAttentionTipMessage channelAttentionTipMessage = new ChannelAttentionTipMessage();

                                String nick = generalBCInfo.extend.get("nick");
                                String msg = generalBCInfo.extend.get("content");

                                channelAttentionTipMessage.timeStamp = System.currentTimeMillis();
                                // Message text comes first and the nickname second, each escaped;
                                // htmlEncode returns null for a missing value, and String.format
                                // renders that as "null".
                                channelAttentionTipMessage.text = String.format("<font color='#FFFFFF'>%s</font><font color='#FFDD00'>%s</font>", htmlEncode(msg), htmlEncode(nick));

                                // The broadcast's target uid is stored in title.
                                channelAttentionTipMessage.title = generalBCInfo.toUid;
                                CoreManager.getCore(ChannelChatService.class).addMessage(channelAttentionTipMessage);
                            }

                        }

                    }
                }, throwable -> {
                });

        // Starts a fresh countdown of mOverTime seconds only when the team-up event carries true;
        // the cast expects a Boolean payload.
        Disposable teamUpObserver = RxUtils.instance().addObserver("K_SEND_TEAM_UP_SUCCESS")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    if ((Boolean) o) {
                        startOverTimeTimer(mOverTime);
                    }
                });

        // The payload is cast to ChannelTextMessage and looked up in the current list by scrollTo.
        Disposable scrollObserver = RxUtils.instance().addObserver("K_SCROLL_TO_MESSAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> {
                    scrollTo((ChannelTextMessage) o);
                });
        // Both observers are also bound to the lifecycle; adding them here lets onDestroy dispose
        // them explicitly.
        mDisposables.add(scrollObserver);
        mDisposables.add(teamUpObserver);
    }

    /**
     * 根据历史或者新的消息来刷新聊天界面
     *
     * @param recMsgList 消息列表
     */
    private void loadChannelChatMsg(List<BaseChannelMessage> recMsgList) {
        // Without an adapter the list is not rebuilt, but the scroll step below still runs.
        if (mChatAdapter != null) {
            MLog.info(TAG, "loadChannelChatMsg...new count=>" + recMsgList.size() + "total=>" + mChatAdapter.getCount());

            // A fresh list replaces the adapter's contents, so every call redraws all messages,
            // not just the new ones.
            List itemList = new ArrayList<>();
            try {
                if (!FP.empty(recMsgList)) {
                    for (BaseChannelMessage baseMsg : recMsgList) {
                        if (baseMsg instanceof ChannelTextMessage) {
                            // An unread message aimed at the current user fires
                            // K_RECEIVED_AT_MESSAGE on every load until its hasBeenRead flag
                            // becomes true.
                            if (((ChannelTextMessage) baseMsg).atTargetUid == mUid && !((ChannelTextMessage) baseMsg).hasBeenRead) {
                                RxUtils.instance().push("K_RECEIVED_AT_MESSAGE", baseMsg);
                            }
                        }
                        // A null element fails the instanceof test above without error and is
                        // skipped here before createListItem is called.
                        if (baseMsg == null) {
                            MLog.info(TAG, " null msg?");
                            continue;
                        }
                        // Each item captures chatTheme and the shared callback when it is created,
                        // which is why setTheme reloads everything.
                        itemList.add(baseMsg.createListItem(getContext(), chatTheme, mChatActionCallBack, false));
                    }
                }
                mChatAdapter.setList(itemList);
            } catch (Exception e) {
                SuggestUtil.instance().randomSampleFeedBack("channelChat exception upload", e.toString(), 0.05);
            }
        }

        // When the user is not browsing, jump to the last row. While browsing, NORMAL transcript
        // mode follows new rows only if the list already shows the bottom, so the reading position
        // is kept.
        if (!mScroll) {
            scrollToBottom();
        } else {
            mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        }
    }

    /**
     * 翻页跳转
     *
     * @param message msg
     */
    private void scrollTo(ChannelTextMessage message) {
        // Compares each ChannelSimpleChatItem's message using equals. Every match calls
        // setSelection, so the last matching row wins; with no match the list stays where it is.
        List items = mChatAdapter.getItems();
        if (!FP.empty(items)) {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof ChannelSimpleChatItem && ((ChannelSimpleChatItem) item).getMessage().equals(message)) {
                    MLog.info(TAG, "On click at msg, scroll to index: %s", i);
                    mChatListView.setSelection(i);
                }
            }
        }
    }

    /**
     * 开始计时
     *
     * @param time 秒
     */
    private void startOverTimeTimer(int time) {
        // Stopping first ensures only one countdown runs; the stopper is then reset so the new
        // countdown's ticks pass the filter.
        stopOverTimeTimer();
        mOverTimeStopper.set(false);
        // With time 60, take(61) lets ticks 0 to 60 through and map turns them into 60 down to 0.
        // After the 0 tick, about 60 seconds in, the sequence completes and the completion action
        // runs. A countdown disposed by stopOverTimeTimer never reaches completion, so it fetches
        // nothing.
        mOverTimeCountDownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .filter(l -> !mOverTimeStopper.get())
                .take(time + 1)
                .map(aLong -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        MLog.info(TAG, "OverTime countDown... current time is :" + aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "OverTime went wrong, error info :" + throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Checked once at completion: with mMinOnlineUser at 3, a count of 0, 1 or
                        // 2 triggers fetchRecommend.
                        int userCount = CoreManager.getCore(IChannelUserManager.class).getOnlineUserCount();
                        MLog.info(TAG, "OverTime up, current online users count : %s", userCount);
                        if (userCount < mMinOnlineUser) {
                            fetchRecommend();
                        }
                    }
                });

        // Added so that onDestroy also cancels a countdown that is still running.
        mDisposables.add(mOverTimeCountDownDisposable);
    }

    /**
     * 停止计时
     */
    private void stopOverTimeTimer() {
        // Acts only on a live countdown; calling it with none running, or twice, does nothing.
        if (mOverTimeCountDownDisposable != null && !mOverTimeCountDownDisposable.isDisposed()) {
            mOverTimeStopper.set(true);
            MLog.info(TAG, "OverTime canceled!");
            mOverTimeCountDownDisposable.dispose();
        }
    }

    /**
     * 超时后拿推荐
     */
    private void fetchRecommend() {
        //拿推荐
        String queryUrl = ApiUrls.getPiazzaQueryUrl();
        // Query parameters come from the current team game: uid, game name, game id, the first
        // partition's name when that partition and its name are non-null, and the level ids.
        TeamGameInfo gameInfo = CoreManager.getCore(TeamGameService.class).getCurrentGame();
        Map<String, String> map = new HashMap<>(4);
        map.put("uid", String.valueOf(CoreManager.getAuthCore().getUserId()));
        map.put("gameName", gameInfo.gameName);
        map.put("gameId", gameInfo.gameId);
        if (gameInfo.gamePartitions.size() > 0) {
            if (gameInfo.gamePartitions.get(0) != null && gameInfo.gamePartitions.get(0).partitionName != null) {
                map.put("gamePartition", gameInfo.gamePartitions.get(0).partitionName);
            }
        }
        // Ids are joined with a trailing comma that is cut below: levels 3 and 12 give "3,12," and
        // then "3,12". With no levels the builder stays empty and gameLevelIds is not sent.
        StringBuilder levels = new StringBuilder();
        if (gameInfo.getLevels().size() > 0) {
            for (GameLevel level : gameInfo.getLevels()) {
                levels.append(level.id);
                levels.append(",");
            }
        }
        //去掉后面一个","
        if (levels.length() > 1) {
            String gameLevels = levels.substring(0, levels.length() - 1);
            map.put("gameLevelIds", gameLevels);
        }

        // Asynchronous GET. A response with null or empty data is dropped; otherwise the list is
        // passed to addRecommendMessage. Errors are only logged.
        HttpManager.getInstance().get()
                .url(queryUrl).param(map)
                .build()
                .execute(new JsonCallback<ChannelRecResp>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MLog.info(TAG, "onError, error is : %s", e.getCause());
                    }

                    @Override
                    public void onResponse(ChannelRecResp resp) {
                        MLog.info(TAG, "onResp, resp is : %s", JsonParser.toJson(resp));
                        if (resp.getData() == null || resp.getData().size() == 0) {
                            return;
                        }
                        CoreManager.getGameVoiceSupport().addRecommendMessage(resp.getData());
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every observer and countdown that was added to mDisposables.
        mDisposables.clear();
    }

    //频道成员更新时刷新列表
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateChanelMember(UserInfo userInfo, boolean micChange) {
        // Only redraws the existing items; the list itself is not rebuilt.
        MLog.debug(TAG, "onUpdateChanelMember[]," + userInfo.role);
        if (mChatAdapter != null) {
            mChatAdapter.notifyDataSetChanged();
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onWarning(String channelId, String code, String msg) {
        // The keyboard is hidden before the dialog opens; OK leads to the bind-phone screen and
        // cancel does nothing.
        ImeUtil.hideIME(getActivity());

        getDialogManager().showOkCancelDialog(channelId, code, msg,
                new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        // 绑定手机界面
                        NavigationUtils.toBindPhoneNumberActivity(getActivity());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onGoBindPhone() {
        NavigationUtils.toBindPhoneNumberActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the service's cached messages, so the list matches that cache each time the
        // fragment comes back to the foreground.
        List<BaseChannelMessage> chatList = CoreManager.getCore(ChannelChatService.class).getCachedMessages();
        loadChannelChatMsg(chatList);
    }

    /**
     * 拉到最下方
     */
    public void scrollToBottom() {
        // ALWAYS_SCROLL keeps the list pinned to the bottom as rows are added, until
        // loadChannelChatMsg switches to NORMAL while the user is browsing; an empty list is left
        // alone.
        if (mChatAdapter != null && mChatAdapter.getCount() > 0) {
            mChatListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            mChatListView.setSelection(mChatAdapter.getCount() - 1);
        }
    }

    /**
     * 设置聊天回调
     */
    public void setChatCallback(IChannelChatCallback callback) {
        // Set from outside; until it is set, the gift action in the system-user dialog is ignored.
        this.chatCallback = callback;
    }

    /**
     * Click handler shared by all chat items; actions it does not override fall back to
     * NoOpChatItemCallback.
     */
    class MyChatActionCallBack extends NoOpChatItemCallback {

        private MyChatActionCallBack() {
        }

        @Override
        public void onClickText(String text) {
            // Shows a one-entry menu that copies the tapped text; the toast appears only when the
            // copy succeeds and the activity is still valid.
            List<ListMenuItem> items2 = new ArrayList<>(1);
            items2.add(new ListMenuItem("复制文本", new ListMenuItem.MenuClickListener() {
                @Override
                public void onClick() {
                    if (ClipboardUtil.setText("content", text)) {
                        if (checkActivityValid()) {
                            toast(R.string.str_tips_im_message_copy);
                        }
                    }
                }
            }));
            if (checkActivityValid()) {
                getDialogManager().showListViewMenu(items2);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onClickLotteryItemUser(long userId) {
            // A zero id is ignored. An online channel user is shown directly; otherwise the
            // profile is fetched and wrapped in a ChannelUserInfo. The click is reported in both
            // cases, before any fetch finishes.
            if (userId != 0) {
                ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(userId);

                if (userInfo == null) {
                    CoreManager
                            .getUserCore()
                            .fetchUserInfo(userId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<UserInfo>() {
                                @Override
                                public void accept(UserInfo userInfo) throws Exception {
                                    getDialogManager().showUserInfoDialog((new ChannelUserInfo(userInfo)));
                                }
                            }, RxUtils.errorConsumer("onClickLotteryItemUser"));
                } else {
                    getDialogManager().showUserInfoDialog(userInfo);
                }
                CoreManager.getCore(StatisticReport.class).reportUserInfoClick(false);
            }
        }

        @Override
        @SuppressLint("CheckResult")
        public void onClickSystemItemUser(long userId) {
            // Always fetches the profile. A found user is shown with the current top sid in both
            // channel arguments and a gift action that forwards to chatCallback with tab 1; a null
            // result shows a dialog holding only the id.
            if (userId != 0) {
                CoreManager.getCore(UserService.class)
                        .fetchUserInfo(userId)
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                if (userInfo != null) {
                                    getDialogManager().showUserInfoDialog(new ChannelUserInfo(userInfo, CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid()),
                                            0,
                                            () -> {
                                                if (chatCallback != null) {
                                                    chatCallback.sendGift(new ChannelUserInfo(userInfo), 1);
                                                }
                                            });
                                } else {
                                    ChannelUserInfo channelUserInfo = new ChannelUserInfo();
                                    channelUserInfo.userId = userId;
                                    getDialogManager().showUserInfoDialog(channelUserInfo);
                                    MLog.warn(TAG, "onClickSystemItemUser get user is null...");
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, "onClickSystemItemUser get user error...%s", throwable.getCause());
                            }
                        });
                CoreManager.getCore(StatisticReport.class).reportUserInfoClick(false);
            }
        }

        @Override
        public void onClickSendGiftItemUser(long userId) {
            if (userId != 0) {
                // No fetch here: a user who is not online is shown with just the id.
                ChannelUserInfo userInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(userId);
                if (userInfo == null) {
                    userInfo = new ChannelUserInfo();
                    userInfo.userId = userId;

                }
                getDialogManager().showUserInfoDialog(userInfo);
                CoreManager.getCore(StatisticReport.class).reportUserInfoClick(false);
            }
        }

        @Override
        public void onClickAuctionDetail(long sessionId) {
            AuctionDetailsActivity.launch(getContext(), sessionId);
            CoreManager.getCore(StatisticReport.class).reportAuctionDetailClick();
        }

        @Override
        @SuppressLint("CheckResult")
        public void onClickJoinPlatformLottery(long topSid, long subSid, long sessionId) {
            final long finalSid = topSid;
            final long finalSubSid = subSid;
            // Both reports are sent before the lottery status is known.
            CoreManager.getCore(StatisticReport.class).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_19, finalSid);
            CoreManager.getCore(StatisticReport.class).reportJoinLottery(CoreManager.getGameVoiceSupport().getCurrentTopSid(), sessionId, finalSid);
            // The status request is bound to the lifecycle and handled on the main thread; errors
            // are only logged.
            CoreManager.getCore(ILotteryCore.class).getLotteryStatus(finalSid, finalSubSid)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LotteryStatusInfo>() {
                        @Override
                        public void accept(LotteryStatusInfo lotteryStatusInfo) throws Exception {
                            // A null status does nothing. Status 1 goes straight to the channel;
                            // any other status first asks for confirmation. In both cases, a
                            // target in the current top channel only switches the sub channel, and
                            // another top channel is opened through navigation.
                            if (lotteryStatusInfo != null) {
                                if (lotteryStatusInfo.status != 1) {
                                    getDialogManager().showOkCancelDialog("哎呀，慢了一步，抽奖结束了呢，确定还要飞过去么？", "确定", "取消", new DialogManager.OkCancelDialogListener() {
                                        @Override
                                        public void onOk() {
                                            if (finalSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                                                CoreManager.getGameVoiceSupport().changeSubChannel(finalSid, finalSubSid, false, "");
                                            } else {
                                                NavigationUtils.toChannelOrRoom(getContext(), finalSid, finalSubSid);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else {
                                    if (finalSid == CoreManager.getGameVoiceSupport().getCurrentTopSid()) {
                                        //如果是当前主频道
                                        CoreManager.getGameVoiceSupport().changeSubChannel(finalSid, finalSubSid, false, "");
                                    } else {
                                        //跳非本人当前频道
                                        NavigationUtils.toChannelOrRoom(getContext(), finalSid, finalSubSid);
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MLog.error(TAG, "reqLotteryStatus error...%s", throwable.getCause());
                        }
                    });


        }

        @Override
        public void onClickLotteryItemRecord(long channelId) {
            CoreManager.getCore(StatisticReport.class).reportLotteryRecordClick();
            // The record screen opens only while the activity is valid; the click is reported in
            // either case.
            if (checkActivityValid()) {
                NavigationUtils.toLotteryRecordActivity(getActivity(), channelId);
            }
        }

        @Override
        public void onClickJump(String url) {
            // Routing by URL prefix is done in joinUrl.
            joinUrl(url);
        }

        @Override
        public void onClickGameLinkItem(ChannelGameLinkMessage message) {
            // gameType 1 opens an intent built from gameLinkInfo, skipped when none can be built;
            // other types navigate with gameText. The click is reported even when nothing opens.
            if (message.gameType == 1) {
                Intent intent = GameLinkIntentFactory.createIntent(message.gameLinkInfo);
                if (intent != null && checkActivityValid()) {
                    getActivity().startActivity(intent);
                }
            } else {
                if (checkActivityValid()) {
                    NavigationUtils.navToGameLink(getActivity(), message.gameText);
                }
            }
            CoreManager.getCore(StatisticReport.class).reportGameLinkClick(false);
        }

        @Override
        @SuppressLint("CheckResult")
        public void onClickChatSenderNick(ChannelUserInfo userInfo) {
            // Fetches the profile, then waits for the channel user through a ViewUserCallback tied
            // to this fragment's view and the user's id. The merged info takes its profile data
            // from the fetch and its roles from the channel user.
            if (userInfo != null) {
                CoreManager.getCore(UserService.class)
                        .fetchUserInfo(userInfo.userId)
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            if (user != null) {
                                CoreManager.getCore(IChannelUserManager.class).
                                        addUserListener(new ViewUserCallback(getView(), user.userId) {
                                            @Override
                                            public void onGetUser(ChannelUserInfo userInfo2) {
                                                ChannelUserInfo mergerUserInfo = new ChannelUserInfo(user, CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid());
                                                mergerUserInfo.roles = userInfo2.roles;

                                                // Template play type 1 shows the user as an action
                                                // sheet through the event bus; other templates
                                                // notify IChannelInfoClient listeners through
                                                // onShowUserItems.
                                                if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                                                    RxUtils.instance().push("SHOW_ACTION_SHEET", mergerUserInfo);
                                                } else {
                                                    CoreManager.notifyClients(IChannelInfoClient.class, "onShowUserItems", mergerUserInfo);
                                                }
                                            }
                                        });
                            } else {
                                MLog.warn(TAG, "onClickChatSenderNick user info is null...");
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                MLog.error(TAG, "onClickChatSenderNick get user error...%s", throwable.getCause());
                            }
                        });
            } else {
                MLog.warn(TAG, "onClickChatSenderNick user info is null...");
            }
        }

        @Override
        public void onLongClickChatSenderNick(ChannelUserInfo userInfo) {
            super.onLongClickChatSenderNick(userInfo);
            // Long-pressing your own name does nothing; for anyone else an @ message event is
            // pushed carrying the user and 2.
            if (userInfo.userId != CoreManager.getAuthCore().getUserId()) {
                RxUtils.instance().push("K_SEND_AT_MESSAGE", new SendAtMsgEvent(userInfo, 2));
            }
        }

        @Override
        public void onClickImageMsg(String link) {
            // The photo view opens only when the activity is valid and checkNetToast passes.
            if (checkActivityValid()) {
                if (checkNetToast()) {
                    NavigationUtils.toPhotoDisplay(getContext(), link);
                }
            }
        }

        @Override
        public void onClickInviteTipItem() {
            CoreManager.notifyClients(IGameVoiceClient.class, "showChannelShare");
        }

        @Override
        public void onClickChannelInstructionItem() {
            if (checkActivityValid()) {
                NavigationUtils.toJSSupportedWebView(getActivity(), ApiUrls.getChannelInstructionUrl());
            }
        }

        @Override
        public void onClickBroadCast(long topSid, long subSid) {
            // Switches the sub channel within topSid, then reports the click for that top channel.
            CoreManager.getGameVoiceSupport().changeSubChannel(topSid, subSid, false, "");
            CoreManager.getCore(StatisticReport.class).reportBroadcastClick(topSid);
        }

        @Override
        public void onClickChannelNotice(View view, String channelName, String notice) {
            String enterChannelType;
            // enterChannelType is "2" under template play type 1 and "1" otherwise. The report is
            // skipped when there is no current channel info, but the popup still opens.
            if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                enterChannelType = "2";
            } else {
                enterChannelType = "1";
            }
            ChannelInfo info = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
            if (info != null) {
                CoreManager.getCore(StatisticReport.class).reportChannelNoticeClick("2", String.valueOf(info.topSid),
                        String.valueOf(info.subSid), enterChannelType);
            }

            ChannelNoticePopwindow popWindow = new ChannelNoticePopwindow(view, (BaseActivity) getActivity(), channelName, notice, false);
            // The popup is centered on the fragment's view without the pointer triangle; editing
            // is offered according to isChannelMicOpen.
            popWindow.setShowTriangle(false).setShowEdit(CoreManager.getCore(IChannelMemberClient.class).isChannelMicOpen()).showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }

        @Override
        public void onClickAddRecommondFriend(long uid) {
            if (uid != 0) {
                // Existing friends open a private chat. For others, the add-friend strategy is
                // started first and the request is made only when the activity is valid and is a
                // BaseActivity. An Error thrown here is caught and logged instead of propagating.
                if (CoreManager.getCore(IImFriendCore.class).isFriend(uid)) {
                    NavigationUtils.toPersonalChat(getActivity(), uid);
                } else {
                    try {
                        AddFriendStrategyManager.getInstance().start();
                        if (checkActivityValid() && getActivity() instanceof BaseActivity) {
                            AddFriendStrategyManager.getInstance().requestAddFriendStrategy((BaseActivity) getActivity(), uid);
                        }
                    } catch (Error error) {
                        MLog.error("ChannelFriendRecommendItem", "addFriend error %s", error);
                    }
                }
            }
        }

        @Override
        public void onClickMedal(String jumpUrl) {
            NavigationUtils.navTo(getActivity(), jumpUrl);
        }

        @Override
        public void onClickUserValuedTag(int type) {
            super.onClickUserValuedTag(type);
            // Calls the base handler first, then shows the value-user dialog for type.
            getDialogManager().showValueUserDialog(type);
        }
    }

    private static String htmlEncode(String text) {
        // Escapes HTML special characters and passes null through unchanged.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    private void joinUrl(String jumpUrl) {
        // Prefix checks are case-sensitive. "http" also matches https links, the yygamevoice
        // scheme goes through in-app navigation, and anything else only shows an update prompt.
        if (jumpUrl.startsWith("http")) {
            NavigationUtils.toJSSupportedWebView(getActivity(), jumpUrl);
        } else if (jumpUrl.startsWith("yygamevoice")) {
            NavigationUtils.navTo(getActivity(), jumpUrl);
        } else {
            SingleToastUtil.showToast("目前版本不支持活动，请更新最新版本");
        }
    }

    /**
     * Adapter over prebuilt items. The view type count is fixed at 27, so every item's view type
     * must be below 27 for ListView to recycle rows correctly.
     */
    private static class ChannelChatAdapter extends ArrayListAdapter {

        @Override
        public int getViewTypeCount() {
            return 27;
        }
    }

    /**
     * 送礼回调
     */
    interface IChannelChatCallback {
        /**
         * tab is passed through to the implementer as given; this fragment passes 1.
         */
        void sendGift(ChannelUserInfo channelUserInfo, int tab);
    }

    /**
     * Rebuilds all items from the cached messages because each item captures the theme when it is
     * created, then asks the adapter to redraw.
     */
    public void setTheme(ChannelChatTheme theme) {
        this.chatTheme = theme;
        //重新加载
        List<BaseChannelMessage> chatList = CoreManager.getCore(ChannelChatService.class).getCachedMessages();
        loadChannelChatMsg(chatList);
        if (mChatAdapter != null) {
            mChatAdapter.notifyDataSetChanged();
        }
    }
}
