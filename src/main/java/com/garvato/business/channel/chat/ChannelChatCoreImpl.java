/*
 * Collects channel chat messages from several push sources, queues them, and delivers the growing
 * list to subscribers in batches. Server chat notices, SDK text events handled by the inner
 * handler, and speak-mode tips each build a message object and pass it to addMessage. addMessage
 * drops any message an interceptor matches and queues the rest in pendingMessages under lock. A
 * 500 ms interval on the main thread calls flushPendingMessages, which sorts the queue, appends it
 * to messages, trims the oldest entries past the cap and pushes the list to both emitters. The
 * class also sends enter-room and valued-user broadcasts, fetches the quick chat list, caches VIP
 * card pushes and runs the reply countdown started by startOverTime.
 */
package com.garvato.business.channel.chat;

import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.mobile.RxBus;
import com.yy.mobile.YYHandler;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.VipEmoticonFilter;
import com.yy.mobile.richtext.XmlFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.channel.ChannelChatConfig;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.chat.message.ChannelActivityMessage;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.chat.message.ChannelTextMessage;
import com.garvato.business.channel.chat.message.ValuedUserInOutMessage;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.event.ChannelIdEvent;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.model.VipCardMsgExt;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamelink.GameLinkCore;
import com.garvato.business.gamelink.GameLinkMessage;
import com.garvato.business.gamevoice.ChannelConfigChatInterceptor;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.bean.GeneralReq;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.medals.GmMedal;
import com.garvato.business.medals.MedalConverter;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.YypRequestCenter;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.user.valueuser.UserTagExt;
import com.garvato.business.user.valueuser.ValuedUserChatMsg;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.SvcUtils;
import com.ixnofen.R;
import com.bratevik.outlet.SessEvent;

import app.sdk.SdkInitializer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle message operation for channel
 */
public class ChannelChatCoreImpl extends CoreClientBase implements ChannelChatService {
    private static final String LOG_TAG = "ChannelChatCoreImpl";
    /**
     * Number of oldest messages removed in one trim once the list grows past
     * MAX_ALL_MESSAGE_COUNT.
     */
    private static final int MAX_ONCE_MESSAGE_COUNT = 150;
    /**
     * Size above which flushPendingMessages trims; for example 520 messages lose the first 150,
     * leaving 370.
     */
    private static final int MAX_ALL_MESSAGE_COUNT = 500;
    /**
     * Minimum gap, in uptime milliseconds, between two emits of the list.
     */
    private static final long UPDATE_TIME_RANGE = 200;//200 ms

    /**
     * Cache pending messages and refresh the list in every interval
     */
    private LinkedList<BaseChannelMessage> pendingMessages = new LinkedList<>();

    /**
     * Delivered messages in flush order; this same instance is handed to every emitter and to
     * getCachedMessages, and copy-on-write lets readers iterate while later flushes append or trim
     * it.
     */
    private CopyOnWriteArrayList<BaseChannelMessage> messages;
    /**
     * Guards pendingMessages; both the append and the flush that sorts, copies and clears that
     * queue hold this lock.
     */
    private final Object lock = new Object();

    /**
     * Uptime of the last emit; it stays unchanged when a flush finds nothing queued.
     */
    private long lastNotifyTime = 0;


    /**
     * Receives SDK events on the ScheduledTask looper; the constructor adds it to the SDK handler
     * manager.
     */
    private ChannelChatHandler handler = new ChannelChatHandler(ScheduledTask.getInstance().getLooper());

    @Override
    public Flowable<List<BaseChannelMessage>> observeMessages() {
        // BUFFER keeps every emitted list until the subscriber takes it; the doFinally action runs
        // once the stream completes, fails or is cancelled.
        return Flowable.create(new PendingListSubscriber(this),
                BackpressureStrategy.BUFFER)
                .doFinally(new ClearPendingAction(this));
    }

    @Override
    public void resetSpeakModal() {

        // Clearing the last mode lets the next notifyModeChanged post a tip even when the mode has
        // not changed.
        currentSpeakModal = null;
    }

    @Override
    public io.reactivex.Maybe<List<String>> queryQuickChatList() {
        // The request carries no fields; the whole query is built here and returned for the caller
        // to subscribe.
        YypRoomPlay.PbQuickChatReq req = YypRoomPlay.PbQuickChatReq.newBuilder()
                .build();

        // Runs on the io scheduler and delivers on the main thread; the result is not stored in
        // quickChatList here.
        return CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(req))
                .map(response -> {
                    List<String> list = new ArrayList<>(6);

                    // An empty contents list leaves the result empty rather than failing.
                    YypRoomPlay.PbQuickChatResp resp = (YypRoomPlay.PbQuickChatResp) response.getData();
                    if (!FP.empty(resp.getContentsList())) {
                        for (YypRoomPlay.QuickChatContent item : resp.getContentsList()) {
                            list.add(item.getMsg());
                        }
                    }
                    return list;
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public List<String> getQuickChatList() {
        // Returns the stored reference itself, not a copy.
        return quickChatList;
    }

    @Override
    public void setQuickChatList(List<String> list) {
        quickChatList = list;
    }

    @Override
    public void setChannelSid(String sid) {
        channelSid = sid;
    }

    @Override
    public List<BaseChannelMessage> getCachedMessages() {
        // Returns the live delivered list, so callers see later flushes and clearMessages.
        return messages;
    }

    /**
     * Latest mode from updateMobileChannelInfo; separate from currentSpeakModal, which is what
     * notifyModeChanged compares against.
     */
    MobileChannelInfo.SpeakModal speakModal;


    /**
     * Posted by updateMobileChannelInfo with a 1.5 s delay; each repost first removes any pending
     * run.
     */
    private Runnable speakModalUpdater = new PeriodicRefreshTask(this);

    /**
     * 倒计时订阅
     */
    private io.reactivex.disposables.Disposable overTimeDisposable;

    /**
     * 取消倒计时任务
     */
    private AtomicBoolean overTimeCancelled = new AtomicBoolean(false);

    /**
     * 倒计时时间
     */
    private long countdownSeconds = 0;

    /**
     * 速聊列表
     */
    private List<String> quickChatList = new ArrayList<>(6);

    /**
     * Emitters of the message list
     */
    FlowableEmitter<List<BaseChannelMessage>> primaryEmitter;
    /**
     * flushPendingMessages pushes to each emitter that is non-null, so either may be unset.
     */
    FlowableEmitter<List<BaseChannelMessage>> secondaryEmitter;

    /**
     * Holds the VIP card, chat notice and flush-tick subscriptions started by initSubscriptions.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private String channelSid;

    //频道模式
    private MobileChannelInfo.SpeakModal currentSpeakModal = null;
    /**
     * Message interceptors
     */
    private List<MessageFilter> interceptors = new ArrayList<>();

    /**
     * messages is assigned before the subscriptions start, because addMessage drops every message
     * while it is still null.
     */
    public ChannelChatCoreImpl() {
        // Registers this instance with CoreManager, the counterpart of the CoreClientListener
        // annotation on updateMobileChannelInfo.
        CoreManager.registerAnnotatedClient(this);

        // Adds the handler so its MessageHandler methods can receive SDK session events.
        SdkInitializer.getHandlerMgr().add(handler);

        messages = new CopyOnWriteArrayList<>();
        initSubscriptions();
        initInterceptors();
    }

    private void initInterceptors() {
        // addMessage checks each interceptor added here; a match drops the message before it is
        // queued.
        interceptors.add(new ChannelConfigChatInterceptor());
    }

    private void initSubscriptions() {
        MLog.info(LOG_TAG, "initDisposable");
        // Chat notices are not moved to the main thread, so this callback runs on the thread
        // PbService emits on; addMessage's lock guards the queue against the main-thread flush.
        io.reactivex.disposables.Disposable chatMsgNoticeDispo = CoreManager.getCore(PbService.class)
                .observe(YypView.ChatMsgNotice.class)
                .subscribe(event -> {
                    YypView.ChatMsgNotice notice = event.getPushObject();
                    MLog.info(LOG_TAG, "YypView.ChatMsgNotice observer[],data = " + notice);
                    try {
                        String msg;
                        // speakMsg is parsed as JSON for every notice type; a malformed body
                        // throws JSONException, which the catch below logs, and the notice is
                        // dropped.
                        JSONObject json = new JSONObject(notice.getSpeakMsg());
                        msg = json.optString("text");
                        // The notice type picks the message kind; any type outside 0 to 3 is
                        // ignored.
                        int type = notice.getNoticeTypeValue();
                        switch (type) {
                            case 1:
                                // A missing type field reads as -1, so only sub-type 1 is skipped
                                // and every other value becomes a system line.
                                int subType = json.optInt("type", -1);
                                MLog.info(LOG_TAG, "receive ChatMsgNotice type %s", subType);
                                if (1 != subType) {
                                    ChannelSystemTextMessage message = new ChannelSystemTextMessage();
                                    message.viewType = 4;
                                    message.text = msg;
                                    message.timeStamp = notice.getMsgTime();
                                    addMessage(message);
                                }
                                break;

                            case 0:
                                // A plain user line carrying the sender's uid, nickname and server
                                // message time.
                                ChannelTextMessage textMsg = new ChannelTextMessage();
                                textMsg.viewType = 1;
                                textMsg.text = msg;
                                textMsg.uid = notice.getUid();
                                textMsg.nickname = notice.getNickname();
                                textMsg.timeStamp = notice.getMsgTime();
                                addMessage(textMsg);
                                break;

                            case 2:
                                // Valued-user entries are shown only when the current user is
                                // valued; getString throws JSONException when tagInfo is absent,
                                // so such a notice is dropped.
                                if (CoreManager.getCore(ValuedUserCore.class).isValuedUser()) {
                                    UserTagExt tag = JsonParser.parseJsonObject(json.getString("tagInfo"), UserTagExt.class);
                                    ValuedUserInOutMessage in = new ValuedUserInOutMessage();
                                    in.msg = msg;
                                    in.tag = tag;
                                    addMessage(in);
                                }
                                break;

                            case 3:
                                // Activity notices reparse the body for their display fields,
                                // where optString yields an empty string for a missing key;
                                // isInvalid decides whether the card is added and its show
                                // reported with the current top and sub sid.
                                if (!TextUtils.isEmpty(notice.getSpeakMsg())) {
                                    ChannelActivityMessage activityMessage = new ChannelActivityMessage();
                                    String actType = notice.getNoticeSourceType() + "";
                                    JSONObject content = new JSONObject(notice.getSpeakMsg());
                                    activityMessage.setActivityType(actType);
                                    activityMessage.setActivityTitle(content.optString("text"));
                                    activityMessage.setClickDes(content.optString("clickText"));
                                    activityMessage.setUserName(content.optString("nickname"));
                                    activityMessage.setGiftName(content.optString("giftName"));
                                    activityMessage.setActivityDesc(content.optString("activityName"));
                                    activityMessage.setJumpUrl(content.optString("actionUrlAndroid"));
                                    activityMessage.setHighColor(content.optString("highlightTextColor"));
                                    activityMessage.setCommonColor(content.optString("commonTextColor"));
                                    activityMessage.setTagColor(content.optString("clickTextColor"));
                                    if (!activityMessage.isInvalid()) {
                                        addMessage(activityMessage);
                                        String topSid = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().topSid;
                                        String subSid = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo().subSid;
                                        CoreManager.getCore(StatisticReport.class).reportActivityMessageShow(actType, topSid, subSid);
                                    }
                                }
                                break;

                            default:
                                // Do nothing
                                break;
                        }
                    } catch (JSONException e) {
                        MLog.error(LOG_TAG, "", e);
                    }
                });

        /**
         * 贵宾卡相关监听
         */
        disposables.add(CoreManager.getCore(PbService.class)
                .observe(YypNoble.PbMicUserVipCardsNotice.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Handled on the main thread; a card id of zero or less removes the cached
                    // card for that room and uid, any other id stores the card.
                    if (event.getPushObject() != null && event.getPushObject() instanceof YypNoble.PbMicUserVipCardsNotice) {
                        YypNoble.UserVipCard userVipCard =
                                ((YypNoble.PbMicUserVipCardsNotice) event.getPushObject()).getUserVipCard();
                        if (userVipCard.getCardId() <= 0) {//无效，删除缓存
                            UserVipCardClient coreClient = CoreManager.getCore(UserVipCardClient.class);
                            coreClient.removeVipCard(userVipCard.getRoomId(),
                                    userVipCard.getUid());
                        } else {
                            UserVipCardClient coreClient = CoreManager.getCore(UserVipCardClient.class);
                            coreClient.putVipCard(userVipCard.getRoomId(),
                                    userVipCard);
                        }
                        // Posted after both the remove and the store, so listeners hear of every
                        // change for the room.
                        RxBus.getDefault().post(new ChannelIdEvent(userVipCard.getRoomId()));
                    }
                }));

        disposables.add(chatMsgNoticeDispo);
        // Every 500 ms on the main thread the tick consumer calls flushPendingMessages, so with
        // the 200 ms gap each tick normally passes the time check; errors go to the error
        // consumer, which only logs.
        disposables.add(io.reactivex.Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ChannelChatTickConsumer(this), new ChannelChatErrorConsumer(this)));

    }

    /**
     * Moves queued messages into the delivered list and emits it, at most once per
     * UPDATE_TIME_RANGE; with lastNotifyTime at 1000, a call at 1150 does nothing and one at 1200
     * proceeds.
     */
    final void flushPendingMessages() {
        long now = SystemClock.uptimeMillis();
        if (now - lastNotifyTime >= UPDATE_TIME_RANGE) {
            // Sorting, copying and clearing share one lock so addMessage cannot slip a message in
            // between the copy and the clear, where it would be lost.
            synchronized (lock) {
            try {
                if (!FP.empty(pendingMessages)) {
                    // Uses BaseChannelMessage's natural order; a NullPointerException from the
                    // sort is logged and the batch is still merged.
                    Collections.sort(pendingMessages);
                } else {
                    // Returning here skips the emit and leaves lastNotifyTime unchanged, so the
                    // next tick tries again.
                    return;
                }
            } catch (NullPointerException e) {
                MLog.warn(this, "chatAdapter notifyDataSetChange", e);
            }

            messages.addAll(pendingMessages);
            pendingMessages.clear();
            }
            // Runs outside the lock and removes the 150 oldest in one step per flush; 500 messages
            // plus a batch of 300 give 800, trimmed to 650.
            if (messages.size() > MAX_ALL_MESSAGE_COUNT) {
                List<BaseChannelMessage> subList = messages.subList(0, MAX_ONCE_MESSAGE_COUNT);
                subList.clear();
            }

            // Both emitters receive the live list, not a snapshot.
            CopyOnWriteArrayList<BaseChannelMessage> subscribedMessages = this.messages;
            if (primaryEmitter != null) {
                primaryEmitter.onNext(subscribedMessages);
            }
            if (secondaryEmitter != null) {
                secondaryEmitter.onNext(subscribedMessages);
            }
            lastNotifyTime = now;
        }
    }

    @Override
    public void addMessage(BaseChannelMessage message) {
        MLog.info(LOG_TAG, "addChannelMessage msg = " + message);
        for (MessageFilter filter : interceptors) if (filter.matches(message)) return;

        synchronized (lock) {
            // Messages arriving before the constructor assigns messages are dropped.
            if (messages != null && pendingMessages != null) {
                pendingMessages.addLast(message);
            }
        }
    }

    /**
     * Posts a system tip when the speak mode changes; play type 1 channels skip this entirely, and
     * a null or repeated mode does nothing.
     */
    void notifyModeChanged(MobileChannelInfo.SpeakModal mode) {
        MLog.debug(LOG_TAG, "last=%s new=%s", currentSpeakModal, mode);

        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            MLog.info(LOG_TAG, "notifyModeChanged current channel is PLAY_TYPE_NEW 1+8");
            return;
        }

        if (mode == null || mode == currentSpeakModal)
            return;
        // The mode is recorded before the tip is built, so even a mode without a tip blocks a
        // repeat.
        currentSpeakModal = mode;

        ChannelSystemTextMessage tip = null;
        if (mode == MobileChannelInfo.SpeakModal.Free) {
            tip = new ChannelSystemTextMessage();
            tip.viewType = 5;
            tip.text = getContext().getString(R.string.speak_mode_free_tip);
        } else if (mode == MobileChannelInfo.SpeakModal.Chair) {
            if (!CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
                tip = new ChannelSystemTextMessage();
                tip.viewType = 5;
                tip.text = getContext().getString(R.string.speak_mode_chair_tip);
            }
        } else if (mode == MobileChannelInfo.SpeakModal.MicQueue) {
            tip = new ChannelSystemTextMessage();
            tip.viewType = 5;
            tip.text = getContext().getString(R.string.speak_mode_mic_queue_tip);
        }

        if (tip != null) {
            tip.timeStamp = System.currentTimeMillis();

            //当前为简单房，改变话说Hi的提示文字
            boolean isSimpleRoom = CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(
                    CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                    CoreManager.getGameVoiceSupport().getCurrentTopSid()).isSimpleRoom();
            // In a simple room the say-hi text replaces whichever tip text was chosen above.
            if (isSimpleRoom) {
                tip.text = getContext().getString(R.string.say_hi_tip);
            }

            // The tip goes through addMessage, so an interceptor can still drop it.
            addMessage(tip);
        }
    }

    /**
     * Sets the cancel flag before disposing so a tick already in flight is filtered out; does
     * nothing when no countdown is live.
     */
    private void cancelOverTime() {
        if (overTimeDisposable != null && !overTimeDisposable.isDisposed()) {
            overTimeCancelled.set(true);
            MLog.info(LOG_TAG, "OverTime canceled!");
            overTimeDisposable.dispose();
        }
    }

    @Override
    public void sendEnterChannelFrom(String str, boolean z) {
        // When the channel config hides all enter-room notices, nothing is sent.
        if (CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().enterRoomChatMsgNoticeType
                == YypConfig.ChatMsgNoticeType.allNotShow) {
            MLog.info(LOG_TAG, "interceptor msg : %s", str);
            return;
        }

        MLog.info(LOG_TAG, "sendEnterChannelFrom : %s", str);

        // Builds a generic broadcast request; the extend map always carries content and the
        // caller's uid, and ignore is set to 1 only when z is true.
        GeneralReq req = new GeneralReq();
        GeneralReq.Data data = new GeneralReq.Data();
        data.uri = "ChannelChatTipsBCMessage";
        data.needSBC = true;
        data.needTBC = false;
        Map<String, String> extend = new HashMap<>(1);
        extend.put("content", str);
        extend.put("uid", CoreManager.getAuthCore().getUserId() + "");
        if (z) {
            extend.put("ignore", "1");
        }
        data.extend = extend;
        req.setData(data);

        // Subscribed with no handlers, so the reply is not used here.
        YypRequestCenter.getInstance().sendPbRequest(req).subscribe();
    }

    @Override
    public void sendValuedUserInChannelMsg(String msg, YypRecommend.ValuableTag tags) {
        // Nothing is sent without a current user; tags must be non-null because its icon and type
        // are read.
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (userInfo != null) {
            String json = JsonParser.toJson(new ValuedUserChatMsg(msg, new UserTagExt(tags.getValuableIcon(), tags.getValuableTypeValue())));
            // Wraps a valued-user notice whose speakMsg is the JSON built above; sid and ssid are
            // both the current top sid, with notice range 2.
            YypView.PassChatMsgReq req = YypView.PassChatMsgReq.newBuilder()
                    .setNotice(YypView.ChatMsgNotice.newBuilder()
                            .setHeadIndex(String.valueOf(userInfo.iconIndex))
                            .setHeadUrl(userInfo.getMediumUrl())
                            .setNickname(userInfo.nickName)
                            .setNoticeType(YypView.NoticeType.VALUABLE_USER)
                            .setUid(userInfo.userId)
                            .setSpeakMsg(json)
                            .build())
                    .setNoticeRange(2)
                    .setSid(CoreManager.getGameVoiceSupport().getCurrentTopSid())
                    .setSsid(CoreManager.getGameVoiceSupport().getCurrentTopSid())
                    .build();
            CoreManager.getCore(PbService.class).sendRequest3(new PbRequest(req));
            MLog.info(LOG_TAG, "sendValuedUserInChannelMsg : %s", json);
        }

    }

    @Override
    public void startOverTime() {
        // A running countdown is cancelled first, then the flag is reset so the new run's ticks
        // pass the filter.
        int timeInSeconds = CoreManager.getCore(ConfigService.class).getQuickReplyInterval();

        countdownSeconds = timeInSeconds;
        cancelOverTime();
        overTimeCancelled.set(false);

        // The frozen flag is pushed true now and back to false when the countdown completes or
        // fails.
        RxUtils.instance().push("k_frozen_event", true);
        // take(n + 1) with map(n - tick) counts from n down to 0; for n = 3 the values are 3, 2,
        // 1, 0, then completion sets countdownSeconds to 0.
        overTimeDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(tick -> !overTimeCancelled.get())
                .take(timeInSeconds + 1)
                .map(tick -> (timeInSeconds - tick))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(elapsed -> {
                    countdownSeconds = elapsed;
                    MLog.info(LOG_TAG, "OverTime countDown... current time is :" + elapsed);
                }, throwable -> {
                    countdownSeconds = 0;
                    RxUtils.instance().push("k_frozen_event", false);
                    MLog.error(LOG_TAG, "OverTime went wrong, error info :" + throwable.getMessage());
                }, () -> {
                    countdownSeconds = 0;
                    RxUtils.instance().push("k_frozen_event", false);
                });
    }

    @Override
    public void clearMessages() {
        // Clears only the delivered list; queued messages stay and appear on the next flush.
        CopyOnWriteArrayList<BaseChannelMessage> current = this.messages;
        if (current != null) {
            current.clear();
        }
    }

    @Override
    public long getCountdownSeconds() {
        return countdownSeconds;
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void updateMobileChannelInfo(MobileChannelInfo info) {
        // Debounces mode updates: each call drops the pending updater and reposts it 1.5 s later,
        // so a burst of updates leads to one run after the last, by which time speakModal holds
        // the latest mode.
        if (info == null || info.speakModal == null) {
            return;
        }
        MLog.info(LOG_TAG, "topSid:%s, subSid:%s model:%s", info.topSid, info.subSid, info.speakModal);
        speakModal = info.speakModal;
        handler.removeCallbacks(speakModalUpdater);
        handler.postDelayed(speakModalUpdater, 1500);

    }

    @Override
    public Flowable<List<BaseChannelMessage>> observeHistoryMessages() {
        // Built the same way as observeMessages, with the same subscriber type and finally action.
        return Flowable.create(new PendingListSubscriber(this),
                BackpressureStrategy.BUFFER)
                .doFinally(new ClearPendingAction(this));
    }

    /**
     * Turns SDK session text events, delivered on the handler's looper, into chat messages.
     */
    private class ChannelChatHandler extends YYHandler {
        ChannelChatHandler(Looper loop) {
            super(loop);
        }

        @MessageHandler(message = 20003)
        public void onChatText(SessEvent.ETSessOnText text) {
            MLog.info(LOG_TAG, "onChatText");
            if (text != null) {
                int channelBcPort;
                String bcPort = new String(text.getStrVal(15));
                try {
                    channelBcPort = Integer.parseInt(bcPort);
                    if (channelBcPort != SvcUtils.broadcastPort) {
                        return;
                    }
                } catch (Exception e) {
                    MLog.info(LOG_TAG, "Parse env code error");
                }
            }

            // Only events whose sid equals the current top sid are shown; others are logged and
            // dropped.
            final long sid = text.sid;
            long currentMobileSubSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
            if (sid == currentMobileSubSid) {
                ChannelTextMessage textMsg = new ChannelTextMessage();
                textMsg.uid = text.uid;
                textMsg.topSid = text.getTopSid();
                textMsg.sid = sid;
                textMsg.nickname = text.nickname;
                textMsg.timeStamp = System.currentTimeMillis();
                // Each extension slot has its own parser; empty or unparsable medal JSON yields an
                // empty list.
                textMsg.userMedals = parseUserMedals(new String(text.getStrVal(9)));
                String familyMedalJson = new String(text.getStrVal(11));
                textMsg.familyMedal = JsonParser.parseJsonObject(familyMedalJson, FamilyMedal.class);
                textMsg.channelMedals = parseChannelMedals(new String(text.getStrVal(10)));
                textMsg.text = text.text;
                textMsg.viewType = 1;
                // The presence of slot 12 alone switches the view type to 19, even when its JSON
                // is empty and no emoji info is set.
                if (text.extInfo.get(12) != null) {
                    String emjiBigImgJson = new String(text.getStrVal(12));
                    if (!TextUtils.isEmpty(emjiBigImgJson)) {
                        textMsg.emojiInfo = JsonParser.parseJsonObject(emjiBigImgJson, EmojiBcInfo.class);
                    }
                    textMsg.viewType = 19;
                }
                String vipCardMsgJson = new String(text.getStrVal(13));
                if (!TextUtils.isEmpty(vipCardMsgJson)) {
                    VipCardMsgExt vipCardMsgExt = JsonParser.parseJsonObject(vipCardMsgJson, VipCardMsgExt.class);
                    textMsg.vipCardMsgExt = vipCardMsgExt;
                }
                String valueTagJson = new String(text.getStrVal(16));
                if (!TextUtils.isEmpty(valueTagJson)) {
                    UserTagExt userTagExt = JsonParser.parseJsonObject(valueTagJson, UserTagExt.class);
                    textMsg.valueTag = userTagExt;
                }
                // A bubble that fails protobuf parsing is logged and left unset.
                byte[] chatBubbleExtInfo = text.getStrVal(17);
                if (chatBubbleExtInfo != null) {
                    try {
                        YypCard.ChatBubble chatBubble = YypCard.ChatBubble.parseFrom(chatBubbleExtInfo);
                        textMsg.chatBubble = chatBubble;
                    } catch (InvalidProtocolBufferException e) {
                        MLog.error(LOG_TAG, "chatBubble parse error " + e.getMessage());
                    }
                }
                // A non-numeric at-target uid is logged and left unset.
                String atTargetUid = new String(text.getStrVal(14));
                if (!FP.empty(atTargetUid)) {
                    try {
                        textMsg.atTargetUid = Long.parseLong(atTargetUid);
                    } catch (Exception e) {
                        MLog.info(LOG_TAG, "Parse at uid error");
                    }
                }
                appendChannelMessage(textMsg);
            } else {
                MLog.warn(LOG_TAG, "onChatText message sid: " + text.sid + " channel subSid: " + CoreManager.getGameVoiceSupport().getCurrentTopSid() + "are different");
            }
        }

        /**
         * Cleans the text, applies the guest ticket limit and game-link diversion, then queues the
         * message through addMessage; a null text ends processing.
         */
        private void appendChannelMessage(ChannelTextMessage msg) {
            MLog.info(LOG_TAG, "appendChannelMessage : message.nickname = " + msg.nickname
                    + " length = " + msg.text.length() + " message.text = " + msg.text + ";uid = " + msg.uid + " ");
            String text = msg.text;
            if (text == null)
                return;
            text = text.trim();
            msg.text = text;
            // Valid XML is replaced by its parsed noble text, after which VIP emoticons become a
            // fixed placeholder.
            if (XmlFilter.checkValid(msg.text)) {
                msg.text = XmlFilter.parseNobleChannelMessage(text).text;
            }
            msg.text = VipEmoticonFilter.replaceVipEmoticonWithGivenStr(msg.text, "[会员表情]");

            // 判断文字消息是不是ticket口令
            try {
                // The ticket limit applies only to other users' messages, or to all messages when
                // nobody is logged in, and only in guest-limited channels with chat text enabled.
                if (!CoreManager.getAuthCore().isLogined() ||
                        (CoreManager.getAuthCore().isLogined()
                                && CoreManager.getAuthCore().getUserId() != msg.uid)) {
                    if (ChannelChatConfig.getInstance().chatTextEnabled) {
                        // 拉取频道信息
                        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
                        if (null != channelInfo
                                && channelInfo.channelType != ChannelInfo.ChannelType.NULL_TYPE
                                && channelInfo.isGuestLimited) {
                            // 判断当前频道是否开启了访客口令限制
                            if (ChannelTicketFilter.isChannelTicketMessage(msg.text) ||
                                    YGroupTicketFilter.isYGroupTicketMessage(msg.text)) {
                                // 是口令消息进行过滤
                                if (ChannelTicketFilter.isChannelTicketMessage(msg.text)) {
                                    // Each ticket is replaced by a single character before
                                    // measuring; if the result measures 11 and guestMaxLength is
                                    // 10, the message is dropped.
                                    CharSequence channelTicketText =
                                            ChannelTicketFilter.replaceChannelTicketWithGivenStr(
                                                    msg.text,
                                                    "1");
                                    // 处理计算结果
                                    if (EmoticonFilter.parseSpannableLength(channelTicketText.toString()) > channelInfo.guestMaxLength) {
                                        return;
                                    }
                                } else if (YGroupTicketFilter.isYGroupTicketMessage(msg.text)) {
                                    CharSequence ticketText =
                                            YGroupTicketFilter.replaceGroupTicketWithGivenStr(
                                                    msg.text,
                                                    "1");
                                    if (EmoticonFilter.parseSpannableLength(ticketText.toString()) > channelInfo.guestMaxLength) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure in this check is logged and the message continues unfiltered.
                MLog.error(LOG_TAG, e);
            }

            // Game-link texts go to GameLinkCore instead of the chat list; the first matching
            // check wins.
            if (msg != null && CoreManager.getCore(GameLinkCore.class).isValidGameLinkText(msg.text)) {
                CoreManager.getCore(GameLinkCore.class).insertGameLinkMessage(new GameLinkMessage(msg));
                return;
            }

            if (msg != null && CoreManager.getCore(GameLinkCore.class).checkNewGameTicker(msg.text)) {
                CoreManager.getCore(GameLinkCore.class).insertNewGameLinkMessage(new GameLinkMessage(msg));
                return;
            }

            try {
                if (CoreManager.getAuthCore().isLogined()) {
                    // The sender's own messages show the local nickname rather than the one in the
                    // event.
                    if (msg.uid == CoreManager.getAuthCore().getUserId() && null != CoreManager.getUserCore().getCurrentUserInfo()) {
                        msg.nickname = CoreManager.getUserCore().getCurrentUserInfo().nickName;
                    }
                }
                addMessage(msg);
            } catch (Exception e) {
                MLog.error(LOG_TAG, "appendChannelMessage ex: %s", e);
            }
        }

        /**
         * Returns an empty immutable list for empty or unparsable JSON, otherwise the converted
         * medals.
         */
        private List<YypNoble.UserMedal> parseUserMedals(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<GmMedal> list = JsonParser.parseJsonList(json, GmMedal.class);
                    return MedalConverter.toUserMedals(list);
                } catch (Exception e) {
                    MLog.error(LOG_TAG, "e:%s", e);
                }
            }

            return Collections.emptyList();
        }

        /**
         * Same contract as parseUserMedals, without conversion.
         */
        private List<ChannelMedal> parseChannelMedals(String json) {
            if (!TextUtils.isEmpty(json)) {
                try {
                    return JsonParser.parseJsonList(json, ChannelMedal.class);
                } catch (Exception e) {
                    MLog.error(LOG_TAG, "e: %s", e);
                }
            }
            return Collections.emptyList();
        }
    }
}
