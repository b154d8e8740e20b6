/*
 * Turns channel membership events into chat messages for the current user's channel. Joining
 * stores the channel ids, fetches the channel notice (cached per channel in an LRU of 10 and added
 * to chat when it has a title and content), and starts a one-second countdown. When the countdown
 * completes it sends the user's own enter message, worded by the recommend source and value tag,
 * if the in/out switch is on, and always queries the user's VIP card for a welcome message. Member
 * deltas become "entered" or "left" system messages, skipped above 500 online users and
 * deduplicated per user against a history capped at 300. Leaving cancels the countdown, clears the
 * history and disposes subscriptions.
 */
package com.garvato.business.gamevoice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ext.RxExtKt;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelNoticeMessage;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.recommend.ChannelRecommendCore;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.business.gamevoice.events.InitChannelNoticEvent;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelMemberInOutManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ChannelMemberInOutManager INSTANCE;

    private Disposable channelDisposable;

    /**
     * Holds the in-flight VIP card request; each new query disposes the previous one first.
     */
    private Disposable vipCardDisposable;

    /**
     * Holds the current value-tag subscription; replaced by each fetchUserValueTag and disposed on
     * completion, error or leaving the channel.
     */
    private Disposable valueTagDisposable;

    /**
     * Interval subscription of the join countdown; its completion triggers the enter and VIP card
     * messages.
     */
    private Disposable countdownDisposable;

    /**
     * Holds the latest nickname fetch; a new fetch disposes the old one, so only the most recent
     * callback can fire.
     */
    private Disposable nickNameDisposable;

    /**
     * Channel ids from the last onJoinChannel; the notice cache key and the simple-room lookup use
     * them.
     */
    private long mSid;

    private long mSsid;

    /**
     * Checked by the countdown filter so ticks stop at once on cancel; startCountdown resets it to
     * false before subscribing.
     */
    private AtomicBoolean countdownCanceled = new AtomicBoolean(false);

    int counter = 0;

    /**
     * Sent enter/leave messages in send order, newest last; used only to find each user's latest
     * event for deduplication.
     */
    private List<InOutMessage> inOutMessages = new ArrayList<>();

    private ChannelMemberInOutManager() {

    }

    public static ChannelMemberInOutManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ChannelMemberInOutManager();
        }
        return INSTANCE;
    }

    /**
     * 获取用户价值标签
     */
    private void fetchUserValueTag(String message) {
        // 清除上一次订阅
        RxExtKt.safeDispose(valueTagDisposable);
        // Any earlier subscription is disposed first, so only one tag lookup is active. The
        // valued-user message is sent only for tag types below 99; other tags send nothing.
        valueTagDisposable =
                CoreManager.getCore(ValuedUserCore.class)
                        .observeCurrentUserTag()
                        .subscribe(
                                tag -> {
                                    if (tag.getValuableTypeValue() < 99) {
                                        CoreManager.getCore(ChannelChatService.class).sendValuedUserInChannelMsg(message, tag);
                                    }
                                },
                                error -> {
                                    // 请求失败后销毁订阅
                                    RxExtKt.safeDispose(valueTagDisposable);
                                    MLog.info("ChannelMemberInOutManager", "getCurrentUserValueTag fail, msg: %s", error.getMessage());
                                },
                                () -> {
                                    RxExtKt.safeDispose(valueTagDisposable);
                                });
    }

    /**
     * 进频道消息
     */
    private void sendEnterMessage(String nickName) {
        // A null source gives the plain white enter text and returns early. The three listed
        // channel sources send both a "came from recommended channel" line and the white text; the
        // voice-message source sends one orange line. Any other source sends nothing but still
        // reaches the reset below.
        String source = CoreManager.getCore(ChannelRecommendCore.class).getRecommendSource();
        if (source == null) { //非频道内推荐渠道
            fetchUserValueTag(String.format("<font color=\"#FFFFFF\">%s 进入了频道</font>", nickName));
            return;
        } else {
            switch (source) {
                case "开黑房间":
                case "我的频道":
                case "最近频道":
                    CoreManager.getCore(ChannelChatService.class).sendEnterChannelFrom(String.format("萌新%s从推荐频道来啦。", nickName), false);
                    fetchUserValueTag(String.format("<font color=\"#FFFFFF\">%s 进入了频道</font>", nickName));
                    break;
                case "语音消息":
                    fetchUserValueTag(String.format("<font color=\"#ff5400\">%s 踩着语音消息来啦。</font>", nickName));
                    break;
            }
        }
        // Clears the source so a later enter message is not attributed to it again.
        CoreManager.getCore(ChannelRecommendCore.class).setRecommendSource(null);
    }

    /***
     * 获取用户名称
     */
    private String getCurrentNickName() {
        // Null when the user info is not loaded yet; withNickName then fetches it.
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();
        return userInfo != null ? userInfo.nickName : null;
    }

    /**
     * Receives the current user's nickname, either at once from the cache or later from a fetch.
     */
    interface NickNameCallback {
        void onNickName(String nickName);
    }

    /**
     * 请求频道公告
     */
    @SuppressLint("CheckResult")
    private void requestChannelNotice() {
        // Builds a request with no fields set; the server answers for the current channel context.
        YypSyRoomplay.PbYypGetChannelNoticeReq getChannelNoticeReq = YypSyRoomplay.PbYypGetChannelNoticeReq.newBuilder()
                .build();

        CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(getChannelNoticeReq))
                .map((Function<PbResponse, YypSyRoomplay.PbYypGetChannelNoticeResp>) PbResponse::getData)
                .subscribe(data -> {
                    // The response is cached under mSid as read when it arrives, so
                    // getCachedChannelNotice can serve it later.
                    if (data.getChannelNotice() != null) {
                        YypSyRoomplay.ChannelNotice notice = data.getChannelNotice();
                        // 先缓存公告，打开公告时使用
                        cacheChannelNotice(String.valueOf(mSid), data);
                        RxBus.getDefault().post(new InitChannelNoticEvent(notice, false));
                        // A chat notice is added only when both title and content are non-empty;
                        // the title fills both text and title and the content goes into extra.
                        if (!TextUtils.isEmpty(notice.getTitle()) && !TextUtils.isEmpty(notice.getContent())) {
                            // 频道公告消息
                            ChannelNoticeMessage message = new ChannelNoticeMessage();
                            message.text = notice.getTitle();
                            message.title = notice.getTitle();
                            message.extra = notice.getContent();
                            // Back-dated by 6660 ms relative to now.
                            message.timeStamp = System.currentTimeMillis() - 6660; //把时间提前
                            CoreManager.getCore(ChannelChatService.class).addMessage(message);
                        }
                    } else {
                        // Drops any stale cached notice for this channel.
                        noticeCache.remove(String.valueOf(mSid));
                    }
                });
    }

    /**
     * 是否开启进出频道消息在判断
     */
    private boolean isInOutEnabled() {
        // The user's in/out switch; it gates both member messages and the user's own enter
        // message.
        return CoreManager.getCore(UserSwitchManager.class).isMatchEnabled();
    }

    private boolean isSimpleRoomChannel() {
        // Uses the ids stored at join, not the channel core's current info.
        return CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(mSid, mSsid).isSimpleRoom();
    }

    private void queryCurrentVipCard() {
        // Reads the channel core's current info rather than mSid and mSsid.
        queryVipCard(CoreManager.getChannelCore().getCurrentChannelInfo().topSid, CoreManager.getChannelCore().getCurrentChannelInfo().subSid);
    }

    private void cancelCountdown() {
        // A no-op when no countdown is running. The flag is set before dispose so the filter drops
        // any tick already under way.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownCanceled.set(true);
            MLog.info("ChannelMemberInOutManager", "Timer canceled!");
            countdownDisposable.dispose();
        }
    }

    /**
     * 调用入口，频道在线人数超过500不做处理
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onInOutChanges(
        List<ChannelUserInfo> onLineRemove,
        List<ChannelUserInfo> onlineAdd,
        List<ChannelUserInfo> offlineAdds) {
        // Early exits in order: switch off, then more than 500 online; exactly 500 is still
        // handled.
        if (!isInOutEnabled()) return; //没有开启进出频道提醒 return;
        IChannelUserManager iChannelUserManager = CoreManager.getCore(IChannelUserManager.class);
        int onlineCount = iChannelUserManager.getOnlineUserCount(); //频道的在线总人数
        if (onlineCount > 500) return; //剔除5百以上频道进出消息提醒
        // All three lists are dereferenced here, so they must be non-null.
        MLog.debug("ChannelMemberInOutManager", "onInOutChanges[] 全频道变化通知 removes:" + onLineRemove.size() + ",inList:" + onlineAdd.size() + ",outList:" + offlineAdds.size());

        // Both online removals and offline additions become leave events (type 1); only onlineAdd
        // produces enter events (type 0). Null entries are skipped.
        for (ChannelUserInfo onlineRemove : onLineRemove) {
            if (onlineRemove == null) continue;
            handleInOutMessage(new InOutMessage(onlineRemove.userId, 1, onlineRemove.terminal, onlineRemove.name));
        }

        for (ChannelUserInfo online : onlineAdd) {
            if (online == null) continue;
            // Only joins are filtered by terminal; a leaving user on terminal 51 still gets a
            // leave message.
            if (online.terminal == 51) continue; //跳过终端类型51
            handleInOutMessage(new InOutMessage(online.userId, 0, online.terminal, online.name));
        }


        for (ChannelUserInfo offlineAdd : offlineAdds) {
            if (offlineAdd == null) continue;
            handleInOutMessage(new InOutMessage(offlineAdd.userId, 1, offlineAdd.terminal, offlineAdd.name));
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long sid, long ssid) {
        // Stored before the notice request so the response is cached under this channel.
        mSid = sid;
        mSsid = ssid;
        requestChannelNotice();
        MLog.debug("ChannelMemberInOutManager", "onJoinChannel[] ");
        // With 1 the countdown emits 1 then 0 about one second apart and then completes.
        startCountdown(1);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        // Cancels a countdown still pending so no enter or VIP message is sent for the channel
        // being left.
        cancelCountdown();
        inOutMessages.clear();

        if (channelDisposable != null && !channelDisposable.isDisposed()) {
            channelDisposable.dispose();
            channelDisposable = null;
        }

        RxExtKt.safeDispose(valueTagDisposable);
    }

    /**
     * 订阅公告检查缓存
     */
    private LruCache<String, YypSyRoomplay.PbYypGetChannelNoticeResp> noticeCache = new LruCache<>(10);

    /**
     * 获得当前缓存的频道公告
     */
    public YypSyRoomplay.ChannelNotice getCachedChannelNotice(String channelId) {
        // Returns null when nothing is cached for that id, e.g. never fetched or evicted after 10
        // newer channels were cached.
        YypSyRoomplay.PbYypGetChannelNoticeResp response = noticeCache.get(channelId);

        if (response == null)
            return null;
        return response.getChannelNotice();
    }

    public void cacheChannelNotice(String channelId, YypSyRoomplay.PbYypGetChannelNoticeResp response) {
        // Replaces any earlier response for the same channel id.
        noticeCache.put(channelId, response);
    }

    /**
     * 拼接文字 发送系统提示消息
     */
    private void sendSystemMsg(InOutMessage msg) {
        // Messages without a nickname are neither shown nor recorded in the history, so
        // deduplication never sees them.
        if (!msg.hasNick()) return;

        ChannelSystemTextMessage message = new ChannelSystemTextMessage();
        message.viewType = 6;
        message.text = msg.getDisplayText();
        message.messageUid = msg.uid;
        message.timeStamp = System.currentTimeMillis();
        // Carries the enter/leave type and terminal so the chat view can tell the events apart.
        message.inOutType = msg.type;
        message.terminal = msg.terminal;
        MLog.debug("ChannelMemberInOutManager", "sendSystemMsg[] InOutMessage =  " + msg.toString());
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
        // Recorded only after the message is added, so the history holds only messages actually
        // shown.
        addInOutMessage(msg);
    }

    /**
     * 消息重复过滤
     */
    private void handleInOutMessage(InOutMessage msg) {
        if (msg == null) return;
        // Compares with the user's newest recorded event. Example: if uid 42's last entry is an
        // enter (0), another enter for 42 is logged and dropped, while a leave (1) is sent.
        InOutMessage lastMsg = this.findLastMessage(this.inOutMessages, msg.uid);
        if (lastMsg != null && lastMsg.type == msg.type) {
            // 连续两条一样的重复数据
            MLog.error("ChannelMemberInOutManager", "lastMsg type 重复," + lastMsg.toString());
        } else {
            // The simple-room flag is passed as isWeirdOutMsg, which only affects logging.
            sendInOutMessage(msg, isSimpleRoomChannel());

        }
    }

    /**
     * 获取当前用户昵称后回调
     */
    private void withNickName(NickNameCallback callback) {
        String nickName = getCurrentNickName();
        // A cached name calls back synchronously on the caller's thread. Otherwise the user info
        // is fetched on the io scheduler with no observeOn, so the callback runs on the thread the
        // fetch emits on.
        if (nickName == null) {
            MLog.info("ChannelMemberInOutManager", "Cached user name is null, request");
            if (nickNameDisposable != null && !nickNameDisposable.isDisposed()) {
                nickNameDisposable.dispose();
            }
            nickNameDisposable =
                    CoreManager.getUserCore()
                            .fetchUserInfo(CoreManager.getAuthCore().getUserId())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                    info -> {
                                        MLog.info("ChannelMemberInOutManager", "Query user nick success..");
                                        if (callback != null)
                                            callback.onNickName(info.nickName);
                                    });
        } else {
            callback.onNickName(nickName);
        }
    }

    /**
     * 延时倒计时 心跳定时器
     */
    private void startCountdown(int seconds) {

        // cancelCountdown sets the flag to true, so it must be reset here or the new filter would
        // drop every tick.
        cancelCountdown();
        countdownCanceled.set(false);

        // Ticks 0..seconds map to seconds..0; for seconds = 1 that is 1 then 0, then completion.
        // Completion runs on the io scheduler and always queries the VIP card, sending the enter
        // message only when the switch is on.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter(tick -> !countdownCanceled.get())
                .take(seconds + 1)
                .map(tick -> seconds - tick)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .subscribe(
                        tick -> MLog.info("ChannelMemberInOutManager", "Timer countdown %s", tick),
                        throwable -> MLog.info("ChannelMemberInOutManager", "Countdown error : %s", throwable.getMessage()),
                        () -> {
                            MLog.info("ChannelMemberInOutManager", "isOpenInOut: %s", isInOutEnabled());
                            if (isInOutEnabled()) {
                                withNickName(this::sendEnterMessage);
                            }
                            queryCurrentVipCard();
                        });
    }

    private void queryVipCard(final long sid, final long ssid) {
        // Replaces any earlier query, so only the latest response is handled.
        if (vipCardDisposable != null && !vipCardDisposable.isDisposed())
            vipCardDisposable.dispose();
        final long uid = CoreManager.getAuthCore().getUserId();
        YypNoble.PbYypQueryUserVipCardByUidRoomIdReq request = YypNoble.PbYypQueryUserVipCardByUidRoomIdReq.newBuilder()
                .setSid(sid)
                .setSsid(ssid)
                .setUid(uid)
                .build();
        // Results are observed on the main thread; errors are dropped.
        vipCardDisposable = CoreManager.getCore(PbService.class).requestWithDefaultTimeout(new PbRequest(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        resp -> {
                            YypNoble.PbYypQueryUserVipCardByUidRoomIdResp pbResp =
                                    resp.getData();
                            YypNoble.UserVipCard vipCard = pbResp.getUserVipCard();
                            if (vipCard != null) {
                                // cache vip card info
                                if (vipCard.getCardId() <= 0) {
                                    CoreManager.getCore(UserVipCardClient.class).removeVipCard(sid, uid);
                                } else {
                                    CoreManager.getCore(UserVipCardClient.class).putVipCard(sid, vipCard);
                                }
                                withNickName(nickName -> sendWelcomeMessage(nickName, vipCard));
                            }
                        },
                        throwable -> {

                        });
    }

    private void sendWelcomeMessage(String currentNickName, YypNoble.UserVipCard vipCard) {
        // Sends nothing when the card name or the nickname is empty.
        String cardName = vipCard.getCardName();
        if (!FP.empty(cardName)) {
            if (FP.empty(currentNickName)) return;
            String msg = String.format("@%s用户%s, 欢迎到来哟~", cardName, currentNickName);
            CoreManager.getCore(ChannelChatService.class).sendEnterChannelFrom(msg, true);
        }
    }

    private InOutMessage findLastMessage(@NonNull List<InOutMessage> messageList, long uid) {
        InOutMessage message;
        // Scans from the end, so the newest entry for the uid wins; returns null when the uid has
        // no entry.
        for (int i = messageList.size() - 1; i >= 0; i--) {
            message = messageList.get(i);
            if (message != null && message.uid == uid) return message;
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void sendInOutMessage(@NonNull InOutMessage msg, boolean isWeirdOutMsg) {

        // Only logs; the message is still processed.
        if (isWeirdOutMsg && msg.type == 1) {
            MLog.error("ChannelMemberInOutManager", "isWeirdOutMsg && msg.type == TYPE_OUT");
        }
        // The nickname comes from the message itself, then from the online user list, then from a
        // user fetch observed on the main thread; a fetch with no usable name sends nothing.
        if (!msg.hasNick()) {
            ChannelUserInfo mUserInfo = CoreManager.getCore(IChannelUserManager.class).getOnlineUser(msg.uid);
            if (mUserInfo != null) {
                msg.nick = mUserInfo.name;
                sendSystemMsg(msg);
            } else {
                CoreManager.getUserCore().fetchUserInfo(msg.uid).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userInfo -> {
                            if (userInfo == null || TextUtils.isEmpty(userInfo.nickName)) {
                                MLog.error("ChannelMemberInOutManager", "userInfo.nickName error");
                            } else {
                                msg.nick = userInfo.nickName;
                                sendSystemMsg(msg);
                            }
                        }, throwable -> MLog.error("ChannelMemberInOutManager", "getUser fail,throwable = " + throwable.getMessage()));

            }
        } else {
            sendSystemMsg(msg);
        }
    }

    public void addInOutMessage(@NonNull InOutMessage message) {
        inOutMessages.add(message);
        // Once the list exceeds 300, indices 200..end are kept: at 301 entries the 101 newest
        // remain, and it grows to 301 again after 200 more adds. The field is reassigned, not
        // trimmed in place.
        if (inOutMessages.size() > 300) {
            inOutMessages = new ArrayList<>(inOutMessages.subList(200, inOutMessages.size()));
        }
    }

    /**
     * One enter or leave event; nick may be filled in later by sendInOutMessage.
     */
    public static final class InOutMessage implements Comparable<InOutMessage> {

        /**
         * 用户ID
         */
        public final long uid;

        /**
         * 0进 1出
         */
        public final int type;

        /**
         * 进出时间戳
         */
        public final long timestamp;

        /**
         * 昵称
         */
        private String nick;

        /**
         * 进, 出频道终端
         */
        public final int terminal;

        public InOutMessage(final long uid, final int type, int terminal, final String nick) {
            this.uid = uid;
            this.type = type;
            // Taken at construction, not when the event happened on the server.
            this.timestamp = System.currentTimeMillis();
            this.nick = nick;
            this.terminal = terminal;
        }

        public boolean hasNick() {
            return !TextUtils.isEmpty(nick);
        }

        @NonNull
        @Override
        public String toString() {
            return "InOutMessage:nick = " + nick + ",uid = " + uid + ",type = " + type + ",timestamp = " + timestamp + ",terminal = " + terminal;
        }

        /**
         * 系统提示消息格式
         */
        public String getDisplayText() {
            // Type 0 shows the enter text; any other type shows the leave text.
            if (type == 0)
                return String.format("%s 进入了频道", nick);
            else
                return String.format("%s 退出了频道", nick);
        }

        @Override
        public int compareTo(@NonNull InOutMessage o) {
            // Orders by construction time, earlier first, while the difference in ms fits in an
            // int (about 24.8 days).
            return (int) (this.timestamp - o.timestamp);
        }
    }
}
