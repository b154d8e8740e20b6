/*
 * Runs the user's voice-channel session: it joins, switches, edits and leaves channels, sends
 * public-screen chat, and turns server results into local state and listener events. Outgoing work
 * is a request sent through the session (ISession) or service (ISvc) channel. Results come back
 * later on GameVoiceHandler, whose @MessageHandler methods run on the main looper, or as
 * @CoreEvent callbacks from other cores. A successful join goes through onChannelJoined and
 * applyJoinInfo, which set channelState to In_Channel, fill currentChannelInfo, subscribe to
 * broadcasts and fire refresh requests; leaveChannel reverses this and returns to No_Channel.
 * Login, account-change and logout events decide whether to leave or rejoin, and results reach the
 * UI through notifyCoreEvent and system notices added to the chat service.
 */
package com.garvato.business.gamevoice;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import app.im.core.SeqUtil;
import app.live.LiveManager;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.YYHandler;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.richtext.ChannelTicketFilter;
import com.yy.mobile.richtext.EmoticonFilter;
import com.yy.mobile.richtext.YGroupTicketFilter;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.amuse.AmuseCore;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.auth.IAuthCore;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelChatConfig;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelOneChat0neMessage;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.SdkOnlineUserInfo;
import com.garvato.business.channel.OnlineUserUpdate;
import com.garvato.business.channel.PunishMessageCache;
import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.BaseChannelMessage;
import com.garvato.business.channel.chat.message.ChannelEmptyMessage;
import com.garvato.business.channel.chat.message.ChannelFileMessage;
import com.garvato.business.channel.chat.message.ChannelPlainTextMessage;
import com.garvato.business.channel.chat.message.ChannelRecommendMessage;
import com.garvato.business.channel.chat.message.ChannelSimpleMessage;
import com.garvato.business.channel.chat.message.ChannelStrategyMessage;
import com.garvato.business.channel.chat.message.ChannelSystemTextMessage;
import com.garvato.business.channel.chat.message.ChannelTextTipMessage;
import com.garvato.business.channel.chat.item.channelrecitem.ChannelRecommendInfo;
import com.garvato.business.channel.live.LiveCore;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.channel.medalcore.ChannelMedalCore;
import com.garvato.business.chatroom.ChannelInfoStore;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.gamevoice.bean.GeneralBCInfo;
import com.garvato.business.gamevoice.channel.ChannelInfoHttpModel;
import com.garvato.business.gamevoice.channel.MobileChannelBindGamesInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.gamevoice.channel.MobileChannelInfoUtils;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.gamevoice.events.GameVoiceEvent;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.heartguard.impl.HeartGuardImpl;
import com.garvato.business.heartguard.impl.HeartGuardService;
import com.garvato.business.channel.bundle.ChannelComponents;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.follow.IAttentionService;
import com.garvato.business.im.IImFriendCore;
import com.garvato.business.jsonp.JsonpProtocolRegistry;
import com.garvato.business.jsonp.protocols.gamevoice.RspCloseMicrophone;
import com.garvato.business.jsonp.protocols.gamevoice.RspCloseMicrophoneFault;
import com.garvato.business.jsonp.protocols.gamevoice.RspUserInOutChannel;
import com.garvato.business.lottery.ILotteryClient;
import com.garvato.business.medals.FamilyMedal;
import com.garvato.business.medals.MedalConverter;
import com.garvato.business.medals.MedalStore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.strategy.model.BatchCloseMusicInfo;
import com.garvato.business.strategy.model.ChannelScheduleResult;
import com.garvato.business.strategy.model.CloseMicInfo;
import com.garvato.business.strategy.service.response.AuctionStatusText;
import com.garvato.business.user.IUserClient;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserMedalService;
import com.garvato.business.user.valueuser.ValuedUserCore;
import com.garvato.business.user.vipcard.UserVipCardClient;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCoreImpl;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.utils.SvcUtils;
import com.ixnofen.R;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.ISvc;
import com.bratevik.outlet.ReportEvent;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessRequest;
import com.bratevik.outlet.SvcRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Maybe;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps the state of the single channel the user can be in: channelState,
 * currentChannelInfo, currentMobileChannel, the role fields and the previous-join ids. The
 * channel-editing methods (name, mode, limits, mic time) only send a request and change no local
 * field; the effect shows up later through server pushes and onRequestOperRes.
 */
public class GameVoiceCoreImpl extends CoreClientBase implements IMobileChannelManager {
    /**
     * Cleared by both onChannelJoined and leaveChannel; between those it changes only through
     * setPasswordSubmitted.
     */
    private boolean passwordSubmitted;

    /**
     * 被踢的目标用户id
     */
    private long kickTargetUid;

    /**
     * 进入频道时间点（ms）
     */
    private long joinTime;

    /**
     * Moves to In_Channel in applyJoinInfo and in the join-failure paths that force it just before
     * leaveChannel. It returns to No_Channel only inside leaveChannel. requestChannelInfo,
     * requestSubChannelInfo, sendMessage, refreshChannelData and the handler's onChannelInfo do
     * nothing unless it is In_Channel.
     */
    private ChannelState channelState = ChannelState.No_Channel;

    /**
     * Delay in milliseconds between startOnlineReporting and its posted ChannelIdRunnable; 900000
     * ms is 15 minutes.
     */
    private final int reportIntervalMs;

    private LinkedList<ChannelOneChat0neMessage> pendingMessages;
    /**
     * Used only as the token for postAtTime in startOnlineReporting. cancelReportTimers can then
     * remove exactly those report callbacks with removeCallbacksAndMessages(timerToken), while
     * other posts on dispatchHandler, such as the channel-info retry, stay queued.
     */
    private final Object timerToken = new Object();

    /**
     * Direct joins (joinChannel, joinChannelWithPassword, joinMicRoom, joinChannelByKickMulti) are
     * handed to this helper. onChannelJoined also asks it whether a join event carries the
     * mic-union context.
     */
    private ChannelInOutManager joinHelper;

    private TimeoutManager timeoutManager;
    /**
     * onLoginSucceed asks this whether the stored session belongs to another account or to the
     * current one, and isRestoringChannel exposes the second check.
     */
    private VoiceChannelStateManager channelCache;
    /**
     * Created lazily by getHeartGuardService; clearHeartCore does nothing while it is still null.
     */
    private HeartGuardService heartCore;

    private ISession session;
    private ISvc svc;

    /**
     * Ids from the previous successful join. applyJoinInfo compares the new ids with them to tell
     * a real channel change from a repeat, and uses them to fill zero ids in change-folder and
     * tuoren results. leaveChannel zeroes all three, so the next join always counts as a change.
     */
    private long lastTopAsid;
    private long lastTopSid;
    private long lastSubSid;

    /**
     * True until the first onLoginSucceed, and set back to true by onLogout; onLoginAccountChanged
     * rejoins only while it is still true.
     */
    private boolean firstLogin = true;

    /**
     * One-shot flags read by onRequestBasicUserInfo: a set flag routes the next basic-user-info
     * result to its listener event and is then cleared, even when that result is empty.
     */
    boolean pendingOnlineUserUpdate;

    private boolean pendingManagerUpdate;

    /**
     * 标记是否处于切换子频道状态。
     */
    private boolean changingChannel = false;

    /**
     * Null when no channel is joined: applyJoinInfo creates it on the first join and leaveChannel
     * sets it back to null. getCurrentMobileChannelInfo hands out an empty instance in that case.
     */
    MobileChannelInfo currentMobileChannel;
    /**
     * Created once in the constructor and afterwards only mutated or reset, never replaced, so
     * references held by callers stay live and see later changes.
     */
    ChannelInfo currentChannelInfo;
    List<ChannelInfo> subChannelInfos;

    /**
     * Counter for the channel-info retry; cancelChannelInfoRequest sets it back to 0 when it
     * removes a pending retry.
     */
    int retryCount = 0;

    /**
     * Numeric role of the current user, starting at 20. It is updated from the user-info query,
     * member-update pushes and role lists, and onBatchCloseMicResult compares it numerically with
     * the operator's role.
     */
    private int memberRole;
    /**
     * Always recomputed from memberRole with MobileChannelRoles.toChannelRole, and reset to
     * JustVisitor when leaving.
     */
    private MobileChannelRole channelRole;
    /**
     * Role per sub-channel id, filled from onChannelRolers. Entries build up over the session and
     * are cleared only in leaveChannel.
     */
    private LongSparseArray<Integer> subRoleMap;

    /**
     * Non-null while a channel-info retry runnable exists; the same object is reused so that
     * removeCallbacks can find it.
     */
    private Runnable channelInfoRunnable;

    /**
     * Receives the session events below; leaveChannel removes it from handlerMgr.
     */
    GameVoiceHandler handler;
    /**
     * Runs the channel-info retry and the online-report timer; both are posted here on the main
     * looper.
     */
    SafeDispatchHandler dispatchHandler;

    /**
     * Cache of channel users keyed by uid. onUserInfoChanged only refreshes entries already in it;
     * it is cleared on leave and on sub-channel or tuoren moves.
     */
    LongSparseArray<ChannelUserInfo> userInfoMap;
    /**
     * A one-element array holding 31; the same array goes into both the subscribe and the
     * cancel-subscribe requests so they always match.
     */
    private int[] subscribeFlags;

    private boolean isTopSidCurrent(long topSid) {
        return getCurrentTopSid() == topSid;
    }

    private boolean isSubSidCurrent(long subSid) {
        return getCurrentSubChannelSid() == subSid;
    }

    /**
     * Holds the valued-user tag subscription. It is cleared when the channel actually changes and
     * on every leaveChannel call, even one made while no channel is joined.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * onGeneralBCInfo forwards to this emitter only while it is set and not disposed.
     */
    ObservableEmitter generalBCSubject;

    public GameVoiceCoreImpl() {
        channelRole = MobileChannelRole.JustVisitor;
        memberRole = 20;
        subRoleMap = new LongSparseArray<Integer>();
        pendingOnlineUserUpdate = false;
        pendingManagerUpdate = false;

        passwordSubmitted = false;
        handler = new GameVoiceHandler(Looper.getMainLooper());
        dispatchHandler = new SafeDispatchHandler(Looper.getMainLooper());
        userInfoMap = new LongSparseArray<ChannelUserInfo>();

        reportIntervalMs = 900000;
        CoreManager.registerAnnotatedClient(this);
        // Registers the three JSONP protocol response classes (close-mic, close-mic fault, user
        // in/out) with JsonpProtocolRegistry.
        JsonpProtocolRegistry.registerProtocols(RspCloseMicrophone.class);
        JsonpProtocolRegistry.registerProtocols(RspCloseMicrophoneFault.class);
        JsonpProtocolRegistry.registerProtocols(RspUserInOutChannel.class);

        currentChannelInfo = new ChannelInfo();
        subChannelInfos = new ArrayList<ChannelInfo>();
        session = IProtoMgr.instance().getSess();
        svc = IProtoMgr.instance().getSvc();

        initSubscribeFlags();
        pendingMessages = new LinkedList<ChannelOneChat0neMessage>();
        channelCache = VoiceChannelStateManager.getInstance();
        timeoutManager = TimeoutManager.getInstance();
        // handlerMgr is passed to the in/out helper, the same manager leaveChannel later uses to
        // remove this core's handler.
        joinHelper = ChannelInOutManager.getInstance(handlerMgr);
        CoreManager.registerAnnotatedClient(channelCache);
        CoreManager.registerAnnotatedClient((Object) timeoutManager);
        CoreManager.registerAnnotatedClient(ChannelNotificationManager.getInstance()); // 频道相关的通知管理
        CoreManager.registerAnnotatedClient(ChannelMemberInOutManager.getInstance()); // 频道相关的进出通知管理
        MLog.info("GameVoiceCoreImpl", "restart GameVoiceCoreImpl");
    }

    /**
     * Handles debug commands typed into chat. It returns true when the text was consumed, and
     * sendMessage then returns false without sending anything. Unrecognised text, and a
     * test-recommend command whose value is not positive, return false and are sent as normal
     * chat.
     */
    private boolean handleTestCommand(String command) {
        if ("test-time".equals(command)) {
            notifyCoreEvent(IGameVoiceClient.class, "onSendTest");
            return true;
        } else if (command.indexOf("test-recommend -t ") == 0) {
            // The prefix "test-recommend -t " is 18 characters, so "test-recommend -t 50" leaves
            // "50", which parses to 50 and fires onChangeThresh(50).
            String thresh = command.substring(18, command.length()).trim();
            long value = StringUtils.safeParseLong(thresh);
            if (value > 0) {
                notifyCoreEvent(IGameVoiceClient.class, "onChangeThresh", value);
                return true;
            }
        } else if ("test-speak".equals(command)) {
            if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
                sendNotice("\u5f00\u9ea6\u6743\u9650\uff1aYes!");
            } else {
                sendNotice(String.format("\u5f00\u9ea6\u6743\u9650\uff1a%s",
                        CoreManager.getCore(GameVoiceStateCore.class).getOpenMicFailedReason()));
            }
            return true;
        } else if ("test-chat".equals(command)) {
            String reason = CoreManager.getCore(GameVoiceStateCore.class).getSendTextFailedReason();
            if (TextUtils.isEmpty(reason)) {
                sendNotice("\u516c\u5c4f\u53d1\u6587\u5b57\u6743\u9650\uff1aYes!");
            } else {
                sendNotice("\u516c\u5c4f\u53d1\u6587\u5b57\u6743\u9650\uff1a" + reason);
            }
            return true;
        } else if (command.startsWith("test-device")) {
            // Drops the 11-character "test-device". An empty rest shows both identifiers;
            // otherwise its first character is skipped and flags are read from the remainder.
            String param = command.substring(11, command.length());
            if (param.isEmpty()) {
                sendNotice(String.format("Hdid:%s DeviceId:%s ",
                        HiidoSDK.instance().getHdid(getContext()), HiidoSDK.instance().getDeviceId(getContext())));
            } else {
                String contexts = param.substring(1, param.length());
                String clip = "";
                // "-h" wins over "-d" because of the else-if, so "test-device -h -d" shows only
                // the hdid. "-c" copies whatever was built, and the toast appears only when the
                // clipboard write reports success.
                if (contexts.contains("-h")) {
                    clip = clip.concat(String.format("Hdid:%s ", HiidoSDK.instance().getHdid(getContext())));
                } else if (contexts.contains("-d")) {
                    clip = clip.concat(String.format("DeviceId:%s ", HiidoSDK.instance().getDeviceId(getContext())));
                }
                if (contexts.contains("-c")) {
                    if (ClipboardUtil.setText("content", clip)) {
                        Toast.makeText(BasicConfig.getInstance().getAppContext(), "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
                    }
                }
                if (!TextUtils.isEmpty(clip)) {
                    sendNotice(clip);
                }
            }
            return true;
        } else if (command != null && command.indexOf("test-music ") == 0) {
            // "debug" together with "-i <uid>" turns audio dumping on only when the uid is the
            // current user. Any other debug form turns it off and posts a notice only if it was
            // on.
            if (command.contains("debug ")) {
                if (command.contains("-i ")) {
                    String uid = command.substring(command.indexOf("-i ") + 3, command.length()).trim();
                    if (CoreManager.getAuthCore().isMe(StringUtils.safeParseLong(uid))) {
                        MediaCoreImpl.dumpAudioFile = true;
                        sendNotice("\u5df2\u5f00\u542fdebug\u6a21\u5f0f");
                    } else {
                        if (MediaCoreImpl.dumpAudioFile) {
                            MediaCoreImpl.dumpAudioFile = false;
                            sendNotice("\u5df2\u5173\u95eddebug\u6a21\u5f0f");
                        }
                    }
                } else {
                    if (MediaCoreImpl.dumpAudioFile) {
                        MediaCoreImpl.dumpAudioFile = false;
                        sendNotice("\u5df2\u5173\u95eddebug\u6a21\u5f0f");
                    }
                }
            } else {
                // "test-music 3000" becomes " 3000" after the 10-character cut and "3000" after
                // trim, so playback seeks to 3000.
                String tempo = command.substring(10, command.length()).trim();
                sendNotice("\u8bbe\u7f6e\u4f34\u594f\u53c2\u6570\uff1a" + StringUtils.safeParseLong(tempo));
                CoreManager.getMediaCore().seekTo(StringUtils.safeParseLong(tempo));
            }
            return true;
        } else if ("test-spk-state".equals(command)) {
            IChannelUserManager core = CoreManager.getCore(IChannelUserManager.class);
            ChannelUserInfo info = core.getOnlineUser(CoreManager.getAuthCore().getUserId());
            if (info == null) {
                sendNotice("\u9891\u9053\u672a\u521d\u59cb\u5316\u6211\u7684\u4fe1\u606f");
            } else {
                sendNotice(String.format("speaking:%b stopSpeak:%b lastSpeakingTime:%d",
                        info.isSpeaking(), info.stopSpeak, info.lastSpeakingTime));
            }
            return true;
        }
        return false;
    }

    /**
     * The account preference "newChannel" holds the top sid of a newly created channel as a
     * string. When it matches the current top sid, an empty message stamped 4 seconds ahead is
     * added and the preference is set to "0", so this happens once per creation.
     */
    private void clearNewChannelFlag() {
        // 新建频道后首次进入时插入一条空消息
        AccountPref instance = AccountPref.instance(CoreManager.getAuthCore().getUserId());
        String tag = instance.get("newChannel");
        String currentSid = String.valueOf(getCurrentTopSid());
        if (tag.equals(currentSid)) {
            BaseChannelMessage emptyMessage = new ChannelEmptyMessage();
            emptyMessage.timeStamp = System.currentTimeMillis() + 4000;
            CoreManager.getCore(ChannelChatService.class).addMessage(emptyMessage);
            AccountPref.instance(CoreManager.getAuthCore().getUserId()).put("newChannel", "0");
        }
    }

    /**
     * 取消在线人数定时上报
     */
    private void cancelReportTimers() {
        dispatchHandler.removeCallbacksAndMessages(timerToken);
    }

    private void initSubscribeFlags() {
        subscribeFlags = new int[1];
        subscribeFlags[0] = 31;
    }

    /**
     * Returns an empty string when there are no medals, which makes sendMessage leave out
     * extension 10.
     */
    private String buildChannelMedalsJson() {
        List<ChannelMedal> allMedals = CoreManager.getCore(ChannelMedalCore.class).getCurrentMedals();
        String medalJson = "";
        if (!FP.empty(allMedals)) {
            medalJson = JsonParser.toJson(allMedals);
        }
        return medalJson;
    }

    /**
     * Converts the current user's stored medals with MedalConverter; no medals or a null list give
     * an empty string, and extension 9 is then left out.
     */
    private String buildUserMedalsJson() {
        List<YypNoble.UserMedal> medals = MedalStore.INSTANCE.getMedals(CoreManager.getAuthCore().getUserId());
        if (medals != null && !medals.isEmpty()) {
            return JsonParser.toJson(MedalConverter.toGmMedals(medals));
        }
        return "";
    }

    /**
     * Shared success path for a fresh join (folderChange false) and for sub-channel switches and
     * tuoren moves (true). applyJoinInfo has to run before the notifications because it writes the
     * ids they carry. clearNewChannelFlag comes last because it compares against the new top sid.
     */
    private void onChannelJoined(SessEvent.ETSessBase et, boolean folderChange) {
        clearHeartCore();
        CoreManager.getCore(ChannelChatService.class).resetSpeakModal();
        passwordSubmitted = false;
        MLog.info("GameVoiceCoreImpl", "join et:%d", et.getTopSid());
        applyJoinInfo(et);
        if (!folderChange) {
            joinTime = System.currentTimeMillis(); // 主动加入时才记joinTime
        }
        notifyCoreEvent(IGameVoiceClient.class, "onChannelChanged", currentChannelInfo);
        notifyCoreEvent(IGameVoiceClient.class, "onRequestJoinChannel", currentChannelInfo, null);
        notifyCoreEvent(IGameVoiceClient.class, "onJoinChannel", currentChannelInfo.topSid, currentChannelInfo.subSid);
        notifyCoreEvent(IGameVoiceClient.class, "onJoin",  currentChannelInfo.topSid, currentChannelInfo.subSid, et.getCtx());

        // Mic-union joins fire onJoinRoom; every other join also records in common preferences
        // that a channel has been joined.
        if (et != null && joinHelper.isMicUnionContext(et)) {
            notifyCoreEvent(IGameVoiceClient.class, "onJoinRoom", currentChannelInfo.topSid);
        } else {
            CommonPref.instance().putBoolean("k_had_joinChannel", true);
            notifyCoreEvent(IGameVoiceClient.class, "onJoinNoRoom");
        }
        // The media core joins with the ids that applyJoinInfo just stored, and ChannelInfoStore
        // is told about the same pair.
        CoreManager.getMediaCore().joinChannel(currentChannelInfo.topSid, currentChannelInfo.subSid);
        ChannelInfoStore store = ChannelInfoStore.INSTANCE;
        store.onJoin(currentChannelInfo.topSid, currentChannelInfo.subSid);
        clearNewChannelFlag();
    }

    /**
     * Fetches the chat id of the top channel without blocking and stores it in ChannelInfoStore on
     * success. A TimeoutException is only logged; any other error shows a toast. The returned
     * Disposable is not kept, so leaving the channel does not stop the request.
     */
    @SuppressLint("CheckResult")
    private void loadChatRoomId(long topSid) {
        StrategyRequestCenter centre = StrategyRequestCenter.getInstance();
        centre.getChatId(topSid).subscribe(channelRoomId -> {
            MLog.info("GameVoiceCoreImpl", "getChatRoom id=%d", channelRoomId);
            ChannelInfoStore.INSTANCE.updateChatRoomId(topSid, channelRoomId);
        }, throwable -> {
            if (throwable instanceof TimeoutException) {
                MLog.info("GameVoiceCoreImpl", "\u8bf7\u6c42YY\u7fa4\u8d85\u65f6..");
            } else {
                Toast.makeText(getContext(), "\u83b7\u53d6YY\u7fa4\u5931\u8d25", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dispatches SDK timeouts by request context: "join_channel" tears the session down,
     * "change_channel" only ends the switch, and "rejq_ctx_onlineuserlist" answers the list
     * request with an empty list. Each of the three reports error code 1002, and any other context
     * is ignored.
     */
    private void handleSdkTimeout(ReportEvent.ETReportTimeout et) {
        MLog.warn("GameVoiceCoreImpl", "onSDKReqTimeout et:%s et context:%s", et, et.context);
        if (StringUtils.isEmpty(et.context))
            return;
        if (et.context.equals("join_channel")) {
            CoreManager.getCore(StatisticReport.class).reportFailure(CoreManager.getCore(IAuthCore.class).getUserId(),
                    "JoinChannel", null, String.valueOf(1002),
                    "Join Channel Timeout", null);
            // State is forced to In_Channel first because leaveChannel skips all cleanup
            // while in No_Channel.
            channelState = ChannelState.In_Channel;
            leaveChannel();
            changingChannel = false;

            notifyCoreEvent(IGameVoiceClient.class, "onRequestJoinChannel", null,
                    new CoreError(CoreError.Domain.Channel, 1002));
            notifyCoreEvent(IGameVoiceClient.class, "onJoinFail", et.context,
                    new CoreError(CoreError.Domain.Channel, 1002));
        } else if ("change_channel".equals(et.context)) {
            CoreManager.getCore(StatisticReport.class).reportFailure(CoreManager.getCore(IAuthCore.class).getUserId(),
                    "ChangeSubChannel", null, String.valueOf(1002),
                    "Join Channel Timeout", null);
            // A timed-out switch does not leave: the user stays in the sub-channel they were
            // already in.
            changingChannel = false;
            notifyCoreEvent(IGameVoiceClient.class, "onRequestJoinChannel", null,
                    new CoreError(CoreError.Domain.Channel, 1002));
            notifyCoreEvent(IGameVoiceClient.class, "onJoinFail", et.context,
                    new CoreError(CoreError.Domain.Channel, 1002));
        } else if ("rejq_ctx_onlineuserlist".equals(et.context)) {
            // Listeners waiting for requestOnlineUserList get an empty list plus the error, so
            // they can stop waiting.
            notifyCoreEvent(IGameVoiceClient.class, "onUpdateOnlineUserIdList", new LinkedList<Long>(),
                    new CoreError(CoreError.Domain.Channel, 1002));
        }
    }

    // 取消频道信息的重试请求
    final void cancelChannelInfoRequest() {
        // Only a pending retry resets retryCount. Setting the field to null makes the next
        // scheduleChannelInfoRequest build a new runnable.
        if (this.channelInfoRunnable != null) {
            dispatchHandler.removeCallbacks(channelInfoRunnable);
            channelInfoRunnable = null;
            retryCount = 0;
        }
    }

    /**
     * 解析请求返回的频道信息
     */
    private MobileChannelInfo parseChannelInfo(JSONObject json, MobileChannelInfo channelInfo) throws JSONException {
        // Fills the given info, or a new one when it is null, from the HTTP JSON. A zero top sid
        // in the JSON returns the info unchanged. So does a mismatch with a non-zero current id:
        // info with topSid "100" and JSON topSid 200 is returned untouched. bindGameInfos is
        // replaced by a new list each time, and that list is empty when the JSON has no games.
        if (channelInfo == null) {
            channelInfo = new MobileChannelInfo();
        }
        ChannelInfoHttpModel data = JsonParser.parseJsonObject(json.toString(), ChannelInfoHttpModel.class);
        long topSid = StringUtils.safeParseLong(data.getTopSid());
        if (topSid == 0) {
            MLog.error("GameVoiceCoreImpl", "json topSid is 0");
            return channelInfo;
        }
        long curTopSid = StringUtils.safeParseLong(channelInfo.topSid);
        // 只填充同一频道的信息
        if (curTopSid != 0 && curTopSid != topSid) {
            return channelInfo;
        }
        channelInfo.topSid = String.valueOf(topSid);
        channelInfo.setChannelLogo(data.getChannelLogo());
        channelInfo.channelId = data.getChannelId();
        channelInfo.channelName = data.getChannelName();
        channelInfo.bindGameInfos = new LinkedList<MobileChannelBindGamesInfo>();
        if (data.getBindGames() != null) {
            for (ChannelInfoHttpModel.BindGame game : data.getBindGames()) {
                MobileChannelBindGamesInfo info = new MobileChannelBindGamesInfo();
                info.bindGameId = game.getGameId();
                info.bindGameName = game.getGameName();
                info.bindGameLogo = game.getGameLogo();
                channelInfo.bindGameInfos.add(info);
            }
        }
        return channelInfo;
    }

    // 6秒后重试请求频道信息
    private void scheduleChannelInfoRequest() {
        // Removing before posting keeps at most one retry pending, even when several info requests
        // are sent in a row.
        if (channelInfoRunnable == null) {
            channelInfoRunnable = new RequestChannelRunnable(this);
        }
        dispatchHandler.removeCallbacks(channelInfoRunnable);
        dispatchHandler.postDelayed(channelInfoRunnable, 6 * 1000);
    }

    private boolean isCurrentTempChannel() {
        return currentMobileChannel != null && isTempChannel(currentMobileChannel.getTopSid());
    }

    public void clearHeartCore() {
        MLog.info("GameVoiceCoreImpl", "clearHeartCore...");
        if (heartCore != null) {
            heartCore.clearGameState();
        }
    }

    // 请求频道信息
    public void requestChannelInfo() {
        // Asks for info on the top channel and the current sub-channel, with both ids converted
        // through SeqUtil.uidToInt, then arms the 6-second retry. Outside In_Channel nothing is
        // sent and no retry is armed.
        if (channelState == ChannelState.In_Channel) {
            long topSid = currentChannelInfo.topSid;
            long[] sids = new long[] {SeqUtil.uidToInt(topSid), SeqUtil.uidToInt(currentChannelInfo.subSid)};
            SessRequest.SessGetSubChInfoReq req = new SessRequest.SessGetSubChInfoReq(topSid, sids, true);
            session.sendRequest(req);
            scheduleChannelInfoRequest();
            MLog.info("GameVoiceCoreImpl", "requestChannelInfo topSid = " + currentChannelInfo.topSid + " subSid = "
                    + currentChannelInfo.subSid);
        }
    }

    @Override
    public void requestSubChannelInfo(String topSid, String subSid) {
        // Same request as requestChannelInfo, but for ids given as strings; the log line still
        // prints the current channel's ids rather than the requested ones.
        if (channelState == ChannelState.In_Channel) {
            long[] sids = new long[] {SeqUtil.uidToInt(StringUtils.safeParseLong(topSid)),
                    SeqUtil.uidToInt(StringUtils.safeParseLong(subSid))};
            SessRequest.SessGetSubChInfoReq req = new SessRequest.SessGetSubChInfoReq(StringUtils.safeParseLong(topSid),
                    sids, true);
            session.sendRequest(req);
            scheduleChannelInfoRequest();
            MLog.info("GameVoiceCoreImpl", "requestChannelInfo topSid = " + currentChannelInfo.topSid + " subSid = "
                    + currentChannelInfo.subSid);
        }
    }

    /**
     * 在公屏插入一条系统提示
     */
    @Override
    public void sendNotice(String message) {
        sendNotice(message, 0);
    }

    /**
     * 更新麦克风状态
     */
    public void updateMicState() {
        // Acts only when the state core forbids opening the mic, and then closes it. When opening
        // is allowed the method only logs, so it never opens the mic itself.
        MLog.info("GameVoiceCoreImpl", "updateMicState");
        if (CoreManager.getCore(GameVoiceStateCore.class).canOpenMic()) {
            if (!CoreManager.getAuthCore().isDisconnectButHaveLogined()) {
                MLog.info("GameVoiceCoreImpl", "not in channel or not login");
            }
        } else {
            MLog.info("GameVoiceCoreImpl", "can not speak updateMicState close");
            CoreManager.getMediaCore().closeMic();
        }
    }

    /**
     * 请求策略状态
     */
    public void requestStrategyState(final long topSid) {
        CoreManager.getCore(GameStrategyApi.class).queryCurrentMobileChannelInfo(false, topSid);
    }

    /**
     * 请求在线用户
     */
    public void requestChannelOnline(long topSid) {
        // The same top sid, converted through SeqUtil.uidToInt, fills both id fields of the online
        // request.
        SessRequest.SessOnlineReq req = new SessRequest.SessOnlineReq(SeqUtil.uidToInt(topSid),
                SeqUtil.uidToInt(topSid));
        session.sendRequest(req);
        MLog.info("GameVoiceCoreImpl", "requestChannelOnline topSid = " + topSid);
    }

    @Override
    public void reqChannelOnlineUsers(int pos, int num, long topSid, long subSid, String ctx) {
        if (topSid == 0) {
            MLog.warn("GameVoiceCoreImpl", "reqChannelOnlineUsers with topSid = 0");
            return;
        }
        SessRequest.SessBaseReq req = new SessRequest.SessUinfoPageReq(subSid, pos, num);
        req.setSid(topSid);
        req.setCtx(ctx);
        session.sendRequest(req);
    }

    /**
     * 当前用户是否为频道所有者
     */
    @Override
    public boolean isChannelOwner() {
        return channelRole != null && channelRole.isOwner();
    }

    @Override
    public boolean sendMessage(String message) {
        return sendMessage(message, (Map<Integer, String>) null);
    }

    /**
     * Sends public-screen text with extension fields built from the user's medals, VIP card,
     * valued-user text, chat bubble, gender and the caller's extras. It returns true only when the
     * request was handed to svc. Null text, debug commands, a ban on typing, missing login, not
     * being In_Channel and any thrown exception all return false.
     */
    @Override
    public boolean sendMessage(String message, Map<Integer, String> extras) {
        if (message == null) {
            return false;
        }
        if (handleTestCommand(message)) {
            return false;
        }
        // A null extras map is replaced by a new one. A map from the caller is changed in place,
        // because key 15 (the broadcast port) is always added to it.
        if (extras == null) {
            extras = new HashMap<>(1);
        }
        extras.put(15, String.valueOf(SvcUtils.broadcastPort));
        // When typing is not allowed the caller gets false plus a notice with the reason and the
        // admin who banned typing.
        if (!CoreManager.getCore(GameVoiceStateCore.class).canSendText()) {
            long adminUid = CoreManager.getCore(GameVoiceStateCore.class).getTextDisableAdminUid();
            String text = CoreManager.getCore(GameVoiceStateCore.class).getSendTextFailedReason();
            tv.athena.util.toast.ToastUtils.show2(text);
            sendNotice(text, adminUid);
            return false;
        }
        MLog.info("GameVoiceCoreImpl", "sendMessage start");
        try {
            // Any exception from here on, for example while building the extension JSON, is caught
            // below, and the method then returns false.
            if (message == null || message.length() <= 0 || !CoreManager.getAuthCore().isLogined()) {
                MLog.info("GameVoiceCoreImpl", "[sendMessage] is fail message is null or is not login");
            } else if (channelState == ChannelState.In_Channel) {
                String text = message.trim();
                int textLen;
                // Channel and group ticket text is measured after replace... with "1", so each
                // ticket counts as that single character instead of its full text; other text is
                // measured as is, with emoticons counted by EmoticonFilter.
                if (ChannelTicketFilter.isChannelTicketMessage(text)
                        || YGroupTicketFilter.isYGroupTicketMessage(text)) {
                    String processText = ChannelTicketFilter.replaceChannelTicketWithGivenStr(text, "1");
                    textLen = EmoticonFilter.parseSpannableLength(processText);
                } else {
                    textLen = EmoticonFilter.parseSpannableLength(text);
                }
                // 公屏文本发送
                SvcRequest.SvcTextChatReq req = new SvcRequest.SvcTextChatReq(31,
                        currentChannelInfo.topSid, currentChannelInfo.subSid, textLen,
                        text);
                req.setExtProps(1, "0".getBytes());
                String medalJson = buildUserMedalsJson();

                // Extension keys used below: 9 user medals, 10 channel medals, 11 family medal, 13
                // VIP card, 16 valued-user text, 17 chat bubble, then the caller's extras, and 3
                // gender. Empty values are skipped, so their keys are absent from the request.
                FamilyMedal medal = CoreManager.getCore(UserMedalService.class).getFamilyMedal();
                String familyMedalJson = medal != null ? JsonParser.toJson(medal) : "";

                if (!TextUtils.isEmpty(medalJson)) {
                    req.setExtInfo(9, medalJson.getBytes());
                }

                String channelMedalJson = buildChannelMedalsJson();
                if (!FP.empty(channelMedalJson)) {
                    req.setExtInfo(10, channelMedalJson.getBytes());
                }

                if (!TextUtils.isEmpty(familyMedalJson)) {
                    req.setExtInfo(11, familyMedalJson.getBytes());
                }

                String vipInfo = CoreManager.getCore(UserVipCardClient.class).getVipCardJson();
                if (!TextUtils.isEmpty(vipInfo)) {
                    req.setExtInfo(13, vipInfo.getBytes());
                }

                String valuedUserText = CoreManager.getCore(ValuedUserCore.class).getValuedUserText();
                if (!FP.empty(valuedUserText)) {
                    req.setExtInfo(16, valuedUserText.getBytes());
                }

                com.google.protobuf.AbstractMessageLite anchorGroup = CoreManager.getUserCore().getChatBubble();
                if (anchorGroup != null) {
                    req.setExtInfo(17, anchorGroup.toByteArray());
                }

                // The caller's entries are written after the built-in ones, and null keys or
                // values are skipped; the gender flag under key 3 is written after them.
                if (extras != null) {
                    for (Map.Entry<Integer, String> entry : extras.entrySet()) {
                        Integer key = entry.getKey();
                        String value = entry.getValue();
                        if (key == null) {
                            continue;
                        }
                        if (value == null) {
                            continue;
                        }
                        req.setExtInfo(key, value.getBytes());
                    }
                }

                if (CoreManager.getUserCore().getCurrentUserInfo() != null) {
                    UserInfo info = CoreManager.getUserCore().getCurrentUserInfo();
                    if (info != null) {
                        req.setExtInfo(3, String.valueOf(genderFlag(info)).getBytes());
                    }
                }

                svc.sendRequest(req);
                MLog.info("GameVoiceCoreImpl",
                        "[GameVoiceCore Request] => [sendMessage]"
                                + " [currentChannelInfo.topSid] : " + currentChannelInfo.topSid
                                + " [currentChannelInfo.subSid] : " + currentChannelInfo.subSid
                                + " uid : " + CoreManager.getAuthCore().getUserId() + " message : " + text+ " message Length : " + textLen + " [currentChannelInfo.guestMaxLength] : "
                                + currentChannelInfo.guestMaxLength + " [currentChannelInfo.forbidGuestSendUrl] : "
                                + currentChannelInfo.forbidGuestSendUrl + " [currentChannelInfo.forbidMemberSendUrl] : "
                                + currentChannelInfo.forbidMemberSendUrl + " [currentChannelInfo.isGuestLimited] : "
                                + currentChannelInfo.isGuestLimited);
                return true;
            } else {
                MLog.info("GameVoiceCoreImpl", "[s`endMessage] is fail and is not In_Channel");
            }
        } catch (Throwable e) {
            MLog.error("GameVoiceCoreImpl", e);
        }
        return false;
    }

    @Override
    public boolean isAutoJoinEnabled() {
        return CoreManager.getCore(UserSwitchManager.class).isMatchEnabled();
    }

    /**
     * 进入麦上房间
     */
    @Override
    public void joinMicRoom(long topSid) {
        MLog.info("GameVoiceCoreImpl", "joinMicRoom topSid = %d", topSid);
        joinHelper.joinChannelSimple(topSid);
    }

    @Override
    public ChannelState getChannelStateForLogin() {
        return channelState;
    }

    @Override
    public ChannelState getChannelState() {
        return channelState;
    }

    public List<ChannelInfo> getChannelSubList() {
        return subChannelInfos;
    }

    @Override
    public ChannelInfo getCurrentChannelInfo() {
        // Returns the live instance rather than a copy, so later joins and resets show through to
        // callers that kept it.
        return currentChannelInfo != null ? currentChannelInfo : new ChannelInfo();
    }

    @Override
    public YYHandler getHandler() {
        return handler;
    }

    /**
     * 插入心动守护玩法进行中的提示
     */
    @Override
    public void addHeartGuardRunningMessage() {
        // Both heart-guard tips are added as text-tip messages stamped with the current time.
        ChannelTextTipMessage message = new ChannelTextTipMessage();
        message.text = "\u6b63\u5728\u8fdb\u884c\u5fc3\u52a8\u5b88\u62a4\u73a9\u6cd5\uff0c\u90011\u94bb\u77f3\u793c\u7269\u7d2f\u8ba11\u7ea2\u5fc3";
        message.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
    }

    @Override
    public void addHeartGuardStartMessage(String nick) {
        ChannelTextTipMessage message = new ChannelTextTipMessage();
        message.text = nick
                + " \u5f00\u542f\u4e86\u5fc3\u52a8\u5b88\u62a4\u73a9\u6cd5\uff0c\u90011\u94bb\u77f3\u793c\u7269\u7d2f\u8ba11\u7ea2\u5fc3\uff0c\u8d21\u732e\u6700\u9ad8\u7528\u6237\u6210\u4e3a\u5bf9\u65b9\u7684\u5fc3\u52a8\u5b88\u62a4";
        message.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
    }

    /**
     * Searches only two levels below the current channel: the current channel itself, its
     * sub-channels, and their sub-channels. Deeper nesting is not searched, and an empty id or no
     * current channel returns null.
     */
    @Override
    public MobileChannelInfo findChannelBySubSid(String subSid) {
        // 先匹配主频道信息
        if (StringUtils.isEmpty(subSid)) {
            return null;
        }
        if (currentMobileChannel == null) {
            return null;
        } else if (subSid.equals(currentMobileChannel.subSid)) {
            return currentMobileChannel;
        } else {
            List<MobileChannelInfo> tempList = currentMobileChannel.getSubChannelList();
            if (FP.empty(tempList)) {
                return null;
            }
            for (MobileChannelInfo temp : tempList) {
                if (temp != null && subSid.equals(temp.subSid)) {
                    return temp;
                }
                if (temp != null) {
                    List<MobileChannelInfo> subs = temp.getSubChannelList();
                    if (!FP.empty(subs)) {
                        for (MobileChannelInfo subTemp : subs) {
                            if (subTemp != null && subSid.equals(subTemp.subSid)) {
                                return subTemp;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    @Override
    public MobileChannelInfo getCurrentMobileChannelInfo() {
        // With no channel this returns a new empty object, so callers need no null check but any
        // change they make to it is lost.
        if (currentMobileChannel == null) {
            return new MobileChannelInfo();
        }
        if (isCurrentTempChannel()) {
            return currentMobileChannel;
        } else {
            return currentMobileChannel;
        }
    }

    /**
     * 更新当前频道的频道信息
     */
    @Override
    public void updateChannelInfo(MobileChannelInfo updateInfo) {
        // Copies channel id, logo, game name and bound games onto the current channel and keeps
        // its other fields. The call is ignored when no channel is joined.
        MobileChannelInfo uiChannelInfo = currentMobileChannel;
        if (currentMobileChannel == null) {
            return;
        }
        uiChannelInfo.channelId = updateInfo.channelId;
        uiChannelInfo.setChannelLogo(updateInfo.channelLogo);
        uiChannelInfo.gameName = updateInfo.gameName;
        uiChannelInfo.bindGameInfos = updateInfo.bindGameInfos;
    }

    @Override
    public io.reactivex.Observable<GeneralBCInfo> queryGeneralBcInfo() {
        return io.reactivex.Observable.create(new GeneralBCEmitterSubscriber(this)).doFinally(new ClearEmitterAction(this));
    }

    @Override
    public void onGeneralBCInfo(GeneralBCInfo info) {
        // The field is read once into a local so the null check and the disposed check see the
        // same emitter; info that arrives with no live emitter is dropped.
        ObservableEmitter emitter = generalBCSubject;
        if (emitter != null && !emitter.isDisposed()) {
            generalBCSubject.onNext(info);
        }
    }

    @Override
    public void addAuctionWarningMessage() {
        // Nothing is added while the template core reports play type 1; addAuctionMessage uses the
        // same check.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            return;
        }
        ChannelPlainTextMessage msg = new ChannelPlainTextMessage();
        msg.text = getContext().getString(R.string.auction_warning);
        msg.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(msg);
    }

    @Override
    public MobileChannelRole getCurrentUserRole() {
        MLog.info("GameVoiceCoreImpl", "MobileChannelRole getCurrentLoginUserRole=" + channelRole);
        return channelRole;
    }

    @Override
    public int getCurrentMemberRole() {
        MLog.info("GameVoiceCoreImpl", "MemberType getCurrentLoginUserRoleForSDK=" + memberRole);
        return memberRole;
    }

    /**
     * 设置麦序时长
     */
    @Override
    public void changeMicTime(long micTime) {
        // Accepts 0 to 9999. The value travels as extraInfo, which reqChangeChannelInfo sends as
        // property 276. The "changeMicTime" context lets onRequestOperRes pick a specific message
        // for result code 7.
        if (micTime > 9999 || micTime < 0) {
            MLog.warn("GameVoiceCoreImpl", "mic time range[0-9999] but set:%d", micTime);
            return;
        }
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        param.topSid = currentChannelInfo.topSid;
        param.subSid = currentChannelInfo.subSid;
        param.extraInfo = String.valueOf(micTime);
        reqChangeChannelInfo("changeMicTime", param);
        MLog.info("GameVoiceCoreImpl", "changeMobileChannelName :%s", param);
    }

    /**
     * 设置游客公屏字数限制
     */
    @Override
    public void changeVisitMaxTextLimit(int textLimit) {
        // Accepted range is 0 to 999 inclusive; -1 is reserved by reqChangeChannelInfo to mean
        // "unchanged".
        if (textLimit > 999 || textLimit < 0) {
            MLog.error("GameVoiceCoreImpl", "visit limit text lenght range[0-999] but set:%d", Integer.valueOf(textLimit));
            return;
        }

        // The limit goes into guestMaxLength, which reqChangeChannelInfo sends as property 295.
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        param.topSid = currentChannelInfo.topSid;
        param.subSid = currentChannelInfo.subSid;
        param.guestMaxLength = textLimit;
        reqChangeChannelInfo("changeVisitMaxTextLimit", param);

        MLog.info("GameVoiceCoreImpl", "setVisitMaxTextLimit ChannelInfoChangeParam:%s", param);
    }

    /**
     * 设置游客麦序时长
     */
    @Override
    public void setVisitMicLimit(String time) {
        // No validation: any non-null string is sent as property 296, and null leaves the property
        // out.
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        param.topSid = currentChannelInfo.topSid;
        param.subSid = currentChannelInfo.subSid;
        param.visitMicLimit = time;
        reqChangeChannelInfo("changeVisitMicLimit", param);
        MLog.info("GameVoiceCoreImpl", "setVisitMicLimit ChannelInfoChangeParam:%s", param);
    }

    @Override
    public void updateChannelTitle(String channelName) {
        // An empty name fires the name-change error event instead of sending; otherwise the name
        // is sent as property 256 under the "changeName" context.
        if (StringUtils.isEmpty(channelName)) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyChangeMobileChannelNameError");
            return;
        }
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        param.topSid = currentChannelInfo.topSid;
        param.subSid = currentChannelInfo.subSid;
        param.channelName = channelName;
        reqChangeChannelInfo("changeName", param);
        MLog.info("GameVoiceCoreImpl", "changeMobileChannelName :%s", param);
    }

    @Override
    public void setChannelInfo(String mobileChannelName, String channelLogo) {
        // Returns only when both values are empty, so a lone name or a lone logo is still sent.
        // Setting the sub id equal to the top id is what makes reqChangeChannelInfo include the
        // logo.
        if (StringUtils.isEmpty(mobileChannelName) && StringUtils.isEmpty(channelLogo)) {
            return;
        }
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        // 修改的是顶级频道，子频道id同顶级频道id
        param.subSid = param.topSid = currentChannelInfo.topSid;
        param.channelName = mobileChannelName;
        param.channelLogo = channelLogo;
        reqChangeChannelInfo("changeName", param);
        MLog.info("GameVoiceCoreImpl", "changeMobileChannelName :%s", param);
    }

    @Override
    public void addRecommendMessage(List<ChannelRecommendInfo> userInfos) {
        ChannelRecommendMessage recommendMessage = new ChannelRecommendMessage(userInfos);
        CoreManager.getCore(ChannelChatService.class).addMessage(recommendMessage);
    }

    @Override
    public void requestUserPermission(long topSid, long subSid) {
        SessRequest.SessGetUserPermReq req = new SessRequest.SessGetUserPermReq(topSid, subSid);
        session.sendRequest(req);
    }

    @Override
    public long getCurrentTopSid() {
        return currentChannelInfo != null ? currentChannelInfo.topSid : 0;
    }

    @Override
    public void dismissSubChannel(long topSid, long subSid) {
        SessRequest.SessDismissSubChannelReq req = new SessRequest.SessDismissSubChannelReq(topSid, subSid);
        session.sendRequest(req);
    }

    /**
     * True only for a visitor whose channel is in mic-queue mode, and then it reports
     * guestJoinMaixu; every other role and mode gives false.
     */
    @Override
    public boolean isMicOpened() {
        ChannelInfo info = getCurrentChannelInfo();
        MobileChannelInfo mobileChannelInfo = getCurrentMobileChannelInfo();
        if (info == null || mobileChannelInfo == null) {
            return false;
        }
        // 麦序模式下的游客
        if ((mobileChannelInfo.speakModal == MobileChannelInfo.SpeakModal.MicQueue)
                && MobileChannelRole.JustVisitor == getCurrentUserRole()) {
            return info.guestJoinMaixu;
        }
        return false;
    }

    @Override
    public boolean isRestoringChannel() {
        // Same check onLoginSucceed uses to decide that the stored session belongs to this user
        // and should be rejoined.
        return channelCache.isOwnedByMe();
    }

    @Override
    public long getCurrentSubChannelSid() {
        return currentChannelInfo != null ? currentChannelInfo.subSid : 0;
    }

    @Override
    public void addHeartResultToChannelMsg(long uid, String nickName, String avatarUrl, String anchorName) {
        CoreManager.getCore(StatisticReport.class).reportHeartGuard(uid);

        ChannelFileMessage channelFileMessage = new ChannelFileMessage();

        String nickNameWithLimit = nickName;
        String anchorNameWithLimit = anchorName;
        if (nickName.length() > 11) {
            nickNameWithLimit = nickName.substring(0, 11);
        }
        if (anchorName.length() > 11) {
            anchorNameWithLimit = anchorName.substring(0, 11);
        }
        channelFileMessage.content = nickNameWithLimit + " \u6210\u4e3a " + anchorNameWithLimit + " \u672c\u573a\u5fc3\u52a8\u5b88\u62a4";
        channelFileMessage.nickname = avatarUrl;
        // A zero uid keeps the message's default uid field.
        if (uid != 0) {
            channelFileMessage.uid = uid;
        }
        channelFileMessage.timeStamp = System.currentTimeMillis();

        CoreManager.getCore(ChannelChatService.class).addMessage(channelFileMessage);
    }

    @Override
    public void changeSubChannel(long topSid, long subSid, boolean open) {
        // Switches with an empty password under the default context.
        changeSubChannel(topSid, subSid, open, "");
    }

    @Override
    public synchronized void changeSubChannel(long topSid, long subSid, boolean open, String password) {
        // Uses the "change_channel" context, which handleSdkTimeout matches when the switch times
        // out.
        changeSubChannel(topSid, subSid, "change_channel", open, password);
    }

    /**
     * A non-positive top id or a zero sub id is rejected. When not In_Channel, or when no top
     * channel is recorded, this does a full join with the password. Otherwise it sends a
     * sub-channel switch, sets changingChannel, and waits for onChangeFolder or the timeout to
     * clear it. The three-argument form passes "" as the password because it is turned into bytes
     * here.
     */
    @Override
    public synchronized void changeSubChannel(long topSid, long subSid, String context, boolean openOrClose, String password) {
        MLog.info("GameVoiceCoreImpl",
                "[changeSubChannel] topSid: %d subSid: %d password:%s", topSid, subSid,
                StringUtils.isEmpty(password) ? "" : "***");
        if (topSid <= 0 || subSid == 0) {
            MLog.error("GameVoiceCoreImpl", "changeSubChannel topSid or subSid should be > 0");
            return;
        }
        validateSubChannel(topSid, subSid);
        if (channelState != ChannelState.In_Channel || currentChannelInfo.topSid == 0) {
            joinChannelWithPassword(topSid, subSid, password);
            MLog.info("GameVoiceCoreImpl",
                    "[changeSubChannel] channelState == " + channelState + " topSid: " + topSid + " subSid: " + subSid
                            + " currentChannelInfo.topSid = " + currentChannelInfo.topSid);
        } else {
            changingChannel = true;
            SessRequest.SessBaseReq req = new SessRequest.SessChangeSubChanReq(topSid, subSid,
                    password.getBytes());
            req.setCtx(context);
            session.sendRequest(req);
            MLog.info("GameVoiceCoreImpl", "change subChannel request");
            CoreManager.getCore(StatisticReport.class).reportEvent(CoreManager.getCore(IAuthCore.class).getUserId(),
                    "JoinChannel", "SubChannel", buildJoinProperty(topSid, subSid));
            // 进入频道停止播放当前音乐
            ChannelPlayer.getInstance().release();
        }
    }

    private void validateSubChannel(long topSid, long subSid) {

    }

    /**
     * Statistic properties carrying the target top and sub ids as strings.
     */
    private Property buildJoinProperty(long topSid, long subSid) {
        Property property = new Property();
        property.putString("topsid", String.valueOf(topSid));
        property.putString("subsid", String.valueOf(subSid));
        return property;
    }

    @Override
    public void joinChannelWithPassword(long topSid, long subSid, String password) {
        joinHelper.joinChannel2(topSid, subSid, password);
    }

    /**
     * 进入频道
     */
    @Override
    public void joinChannel(long topSid, long subSid) {
        MLog.info("GameVoiceCoreImpl", "joinChannel topSid = " + topSid + " subSid" + subSid);
        joinHelper.joinChannelById(topSid, subSid);
    }

    @Override
    public void joinChannelByKickMulti(long topSid, long subSid, SessEvent.ETSessMultiKick mul) {
        MLog.info("GameVoiceCoreImpl", "joinChannelByKickMulti topSid: " + topSid + " subSid: " + subSid);
        joinHelper.joinChannelWithKick(topSid, subSid, mul);
    }

    @Override
    public void kickOff(long topSid, long subSid, long uid, int secs, byte[] reason) {
        MLog.info("GameVoiceCoreImpl",
                "kickOff topSid = " + topSid + " subSid = " + subSid + " uid = " + uid + " secs = " + secs
                        + " reason = " + new String(reason));
        int role = CoreManager.getCore(IChannelMemberClient.class).getMemberRole(topSid, subSid);
        SessRequest.SessKickOffReq req = role != 150 && role != 175
                ? new SessRequest.SessDirectKickOffReq(topSid, subSid, uid, secs, reason)
                : new SessRequest.SessKickOffReq(topSid, subSid, uid, secs, reason);
        session.sendRequest(req);
    }

    @Override
    public boolean isPasswordSubmitted() {
        return passwordSubmitted;
    }

    @Override
    public void setPasswordSubmitted(boolean submitted) {
        passwordSubmitted = submitted;
    }

    @Override
    public void tuoren(long uid, long subSid, long guestSid, boolean isGuest) {
        kickTargetUid = uid;
        long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        SessRequest.SessTuorenReq req = new SessRequest.SessTuorenReq(topSid, uid, subSid, guestSid, isGuest);
        session.sendRequest(req);
    }

    @Override
    public void createSubChannel(MobileChannelInfo info) {
        // A null or empty password becomes "" so its bytes can be sent. The parsed top id fills
        // both the top and the parent argument of the request, and 118 is passed through as is.
        if (info == null) {
            return;
        }
        if (StringUtils.isNullOrEmpty(info.password)) {
            info.password = "";
        }
        SessRequest.SessCreateSubChannelReq req = new SessRequest.SessCreateSubChannelReq(
                StringUtils.safeParseInt(info.topSid), info.subChannelName.getBytes(),
                StringUtils.safeParseInt(info.topSid), 118, info.password.getBytes());
        session.sendRequest(req);
    }

    @Override
    public void changeChannelMode(long modifierUid, MobileChannelInfo.SpeakModal speakModal, String context) {
        ChannelInfoChangeParam param = new ChannelInfoChangeParam();
        param.topSid = currentChannelInfo.topSid;
        param.subSid = currentChannelInfo.subSid;
        param.channelMode = MobileChannelInfoUtils.toChannelMode(speakModal);
        reqChangeChannelInfo("changeMode", param);
        MLog.info("GameVoiceCoreImpl",
                "changeMobileChannelModel motifierUID: " + modifierUid + " channelModel: " + speakModal.number());
    }

    /**
     * 修改频道属性
     */
    @Override
    public void reqChangeChannelInfo(String context, ChannelInfoChangeParam param) {
        // Only fields that were set become properties. guestMaxLength and guestWaitingTime count
        // as set when they are zero or more, so a negative value means "leave unchanged". Both ids
        // must be non-zero and are cast to int for the request.
        if (param == null) {
            return;
        }
        if (param.topSid == 0 || param.subSid == 0) {
            MLog.error("GameVoiceCoreImpl", "\u9891\u9053\u4fe1\u606f topSid \u548c subSid \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        MLog.info("GameVoiceCoreImpl", "reqChangeChannelInfo context:%s, param:%s", context, param);
        SessRequest.SessUpdateChInfoReq req = new SessRequest.SessUpdateChInfoReq((int) param.topSid,
                (int) param.subSid);
        if (!StringUtils.isEmpty(param.channelName)) {
            req.setProps((short) 256, param.channelName.getBytes());
        }
        ChannelInfo.ChannelMode channelMode = param.channelMode;
        if (channelMode != null) {
            req.setProps((short) 275, String.valueOf(channelMode.ordinal()).getBytes());
        }
        long topSid = param.topSid;
        long subSid = param.subSid;
        // Because a zero sub id has already returned above, the logo properties 291 and 292 are
        // written only when the change targets the top channel, with both ids equal, as
        // setChannelInfo arranges.
        if ((topSid == subSid || subSid == 0L) && !StringUtils.isEmpty(param.channelLogo)) {
            req.setProps((short) 291, "0".getBytes());
            req.setProps((short) 292, param.channelLogo.getBytes());
        }
        String password = param.password;
        // A non-empty password is replaced in param itself by its MD5 before sending, so the
        // caller's object is changed. An empty string is sent as empty bytes, and null sends no
        // password property.
        if (password != null) {
            if (!StringUtils.isEmpty(password)) {
                param.password = MD5Utils.getMD5String(param.password);
            }
            req.setProps((short) 261, param.password.getBytes());
        }
        int guestMaxLength = param.guestMaxLength;
        if (guestMaxLength >= 0) {
            req.setProps((short) 295, String.valueOf(guestMaxLength).getBytes());
        }
        int textInterval = param.guestWaitingTime;
        if (textInterval >= 0) {
            req.setProps((short) 294, String.valueOf(textInterval).getBytes());
        }
        String extendInfo = param.guestAccessLimit;
        if (extendInfo != null) {
            req.setProps((short) 387, extendInfo.getBytes());
        }
        String visitMicLimit = param.visitMicLimit;
        if (visitMicLimit != null) {
            req.setProps((short) 296, visitMicLimit.getBytes());
        }
        String extraInfo = param.extraInfo;
        if (extraInfo != null) {
            req.setProps((short) 276, extraInfo.getBytes());
        }
        // Property 297 is always set to "1", whatever fields were changed.
        req.setProps((short) 297, String.valueOf(1).getBytes());
        if (!StringUtils.isEmpty(context)) {
            req.setCtx(context);
        }
        session.sendRequest(req);
    }

    /**
     * 退出频道
     */
    @Override
    public void leaveChannel() {
        // These resets, plus clearing disposables at the end, run on every call, even when already
        // No_Channel. The full teardown below runs only when a channel was joined or being
        // entered.
        changingChannel = false;
        passwordSubmitted = false;
        CoreManager.getCore(ChannelChatService.class).setChannelSid(null);
        LiveManager.getInstance().muteAllAudios(false);
        if (channelState != ChannelState.No_Channel) {
            // A heart game is stopped only if it is running and this user started it.
            if (getHeartGuardService().isGameRunning()
                    && getHeartGuardService().getStarterId() == CoreManager.getAuthCore().getUserId()) {
                getHeartGuardService().stopHeartGame();
            }
            if (channelState == ChannelState.In_Channel) {
                try {
                    CoreManager.getCore(IImFriendCore.class).requestAddFriend(-1L, "", "", "");
                } catch (Throwable t) {
                    MLog.error("GameVoiceCoreImpl", t);
                }
            }

            // Runs before currentChannelInfo.reset() because it reads the current ids to report
            // the leave.
            resetChannelServices();

            // Cancels the service subscription with the same flags used to subscribe, then drops
            // the retry and the online broadcast for the old top id.
            SvcRequest.SvcCancelSubscribeReq req = new SvcRequest.SvcCancelSubscribeReq(subscribeFlags);
            svc.sendRequest(req);
            cancelChannelInfoRequest();
            subscribeChannelOnline(currentChannelInfo.topSid, false);
            CoreManager.getMediaCore().destroy();

            PunishMessageCache.getInstance().clearCache();
            session.leave();
            channelRole = MobileChannelRole.JustVisitor;
            subRoleMap.clear();
            subChannelInfos.clear();
            userInfoMap.clear();
            CoreManager.getCore(ChannelChatService.class).resetSpeakModal();
            // The state changes to No_Channel before the dispatches, so listeners that read it
            // during onChannelChanged already see the channel as left.
            channelState = ChannelState.No_Channel;
            // 分发副本，随后会重置当前频道信息
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onChannelChanged",  currentChannelInfo.clone());
            if (currentMobileChannel != null) {
                CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "updateMobileChannelInfo",
                        currentMobileChannel.clone());
            }
            // The object is reset in place rather than replaced, keeping references held elsewhere
            // valid.
            currentChannelInfo.reset();
            currentMobileChannel = null;
            handlerMgr.remove(handler);
            CoreManager.getCore(GameVoiceStateCore.class).removePermissionHandler();
            cancelReportTimers();
            MLog.info("GameVoiceCoreImpl", "leaveChannel2");
            ChannelPlayer.getInstance().release();
            CoreManager.getCore(LiveCore.class).stopLive().subscribe();
            CoreManager.getCore(LiveCore.class).stopHeartBeat();
            // Zeroing these makes the next join count as a channel change in applyJoinInfo.
            lastTopSid = 0;
            lastSubSid = 0;
            lastTopAsid = 0;
            notifyCoreEvent(IGameVoiceClient.class, "onLeaveChannel");
        }
        disposables.clear();
    }

    private void resetChannelServices() {
        // Reports the leave with the ids that are still current, gives up the VIP seat if this
        // user holds it, and clears the amuse cache.
        ChannelInOutManager.reportLeave(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
        if (CoreManager.getCore(VipSeatApi.class).getSeatUserId() == CoreManager.getAuthCore().getUserId()) {
            CoreManager.getCore(VipSeatApi.class).upOrDownSeat(CoreManager.getAuthCore().getUserId(),
                    YypSyRoomplay.ChannelVIPSeatOptype.downByOwn).subscribe();
        }
        CoreManager.getCore(AmuseCore.class).clearCache();
    }

    @Override
    public HeartGuardService getHeartGuardService() {
        // Created on first use and kept for the lifetime of this core; not synchronized, so it
        // relies on being called from one thread.
        if (heartCore == null) {
            heartCore = new HeartGuardImpl();
        }
        return heartCore;
    }

    /** The component set (header, mic seat, chat, toolbar) of the current channel's theme. */
    @Override
    public ChannelComponents getChannelComponent() {
        return CoreManager.getCore(ChannelConfigApi.class).getChannelConfig().channelTheme.getChannelBundle();
    }

    @Override
    public boolean isParentChannel(MobileChannelInfo info) {
        boolean result = false;
        if (info != null) {
            MobileChannelInfo current = currentMobileChannel;
            if (current != null && current.getParentSid() == info.getSubSid()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean isCurrentChannel(MobileChannelInfo info) {
        boolean result = false;
        if (info != null) {
            MobileChannelInfo current = currentMobileChannel;
            if (current != null && current.getSubSid() == info.getSubSid()) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public Maybe<String> fetchChannelUrl(long topSid, String key) {
        return StrategyRequestCenter.getInstance().getApi(AttentionBcStrategy.class)
                .getChannelShareUrl(topSid, key);
    }

    /**
     * Static bridges that let other classes in this package reach the private onChangeModeResult
     * and parseChannelInfo.
     */
    static void callChangeModeResult(GameVoiceCoreImpl impl, MobileChannelInfo.SpeakModal speakModal) {
        impl.onChangeModeResult(speakModal);
    }

    static MobileChannelInfo callParseChannelInfo(GameVoiceCoreImpl impl, JSONObject json, MobileChannelInfo info)
            throws JSONException {
        return impl.parseChannelInfo(json, info);
    }

    // 女性为0，其余为1
    private int genderFlag(UserInfo info) {
        // A null info or null gender also gives 1; only Female gives 0.
        int flag = 1;
        if (info != null) {
            UserInfo.Gender gender = info.gender;
            if (gender != null) {
                if (gender.equals(UserInfo.Gender.Female)) {
                    flag = 0;
                } else {
                    info.gender.equals(UserInfo.Gender.Male);
                }
            }
        }
        return flag;
    }

    @Override
    public void queryCurrentMobileChannelInfo(boolean notify, long topSid) {
        // Temp channels return silently, and a zero id shows a toast, in that order. Otherwise the
        // channel info is posted as a form with topSid and version 1, and
        // CurrentChannelInfoCallback handles the reply with the notify flag.
        MLog.info("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo:" + topSid);
        if (isTempChannel(topSid)) {
            MLog.info("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo return cause topSid:%d is temp channel", topSid);
            return;
        }
        if (topSid == 0L) {
            Toast.makeText(getContext(), "\u8ffd\u97f3\u9891\u9053id\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            MLog.error("GameVoiceCoreImpl", "queryCurrentMobileChannelInfo topSid is empty");
            return;
        }
        final String url = ApiUrls.getMgvoiceBaseUrl() + "joinChannelInfo.action";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("topSid", String.valueOf(topSid));
        params.put("version", String.valueOf(1));
        HttpManager.getInstance().post().url(url).form(params).build()
                .execute(new CurrentChannelInfoCallback(this, notify));
    }

    final void saveVisitedChannel(MobileChannelInfo info) {
        // A channel is saved to recents only when its name, top id and channel id are non-empty,
        // the user is not in a mic room, and the channel is not a temp channel. The visit time is
        // the current time in milliseconds.
        if (info != null && !FP.empty(info.channelName) && !FP.empty(info.topSid) && !FP.empty(info.channelId)) {
            if (CoreManager.getCore(CallService.class).isInMicRoom()) {
                return;
            }
            if (isTempChannel(StringUtils.safeParseLong(info.topSid))) {
                return;
            }
            MobileGameInfo gameInfo = new MobileGameInfo();
            gameInfo.setChannelId(info.channelId);
            gameInfo.setChannelName(info.channelName);
            gameInfo.setChannelLogo(info.getOriginLogoUrl());
            gameInfo.setTopSid(Long.valueOf(info.topSid));
            gameInfo.channelType = 0L;
            gameInfo.setVisitTime(String.valueOf(System.currentTimeMillis()));
            CoreManager.getRecentCore().addVisitChannel(gameInfo);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void updateQueryOnlineUserInfos(List<UserInfo> data) {
        // Reacts only to a single-entry list describing the current user; anything else is
        // ignored. The role from that entry drives both memberRole and channelRole before the
        // listeners are told.
        if (data == null || data.size() != 1) {
            return;
        }
        UserInfo userInfo = data.get(0);

        if (userInfo == null || CoreManager.getAuthCore().getUserId() != userInfo.userId) {
            return;
        }

        memberRole = userInfo.role;
        if (getCurrentSubChannelSid() != 0L) {
            getCurrentSubChannelSid();
        } else {
            getCurrentTopSid();
        }
        channelRole = MobileChannelRoles.toChannelRole(memberRole);
        notifyCoreEvent(IGameVoiceClient.class, "updateCurLoginUserRole", channelRole);
        notifyCoreEvent(IGameVoiceClient.class, "onUpdateChanelMember", userInfo, Boolean.valueOf(false));
    }

    /**
     * 登录成功后按需结束或重新进入频道
     */
    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginSucceed(long uid) {
        // Picks one of three outcomes. Another account's session ends the channel page, this
        // account's restored session rejoins through rejoinAfterLogin, and a plain reconnect
        // rejoins the current ids. The reconnect rejoin needs a joined-channel state with a
        // non-zero top id, no join already entering, and no mic room.
        if (channelCache.isOtherUserSession()) {
            // 切换了账号，结束之前的频道页面
            CoreManager.notifyClients(IGameVoiceClient.class, "onChannelFinish");
            leaveChannel();
            MLog.info("GameVoiceCoreImpl", "\u5207\u6362\u8d26\u53f7\u767b\u5f55\u6210\u529f\uff0c\u51c6\u5907\u7ed3\u675f\u9891\u9053\u9875\u9762");
        } else if (channelCache.isOwnedByMe()) {
            // 被挤下线后重新登录
            MLog.info("GameVoiceCoreImpl", "\u8d26\u53f7\u88ab\u6324\u6389\u767b\u5f55\u540e\uff0c\u91cd\u65b0\u767b\u5f55\u6210\u529f...");
            VoiceChannelStateManager.VoiceState state = channelCache.getState();
            rejoinAfterLogin(state.getTopSid(), state.getSubSid());
        } else {
            if (channelState != ChannelState.No_Channel) {
                MLog.info("GameVoiceCoreImpl", "\u975e\u533f\u540d\u767b\u5f55\u6210\u529f\u65ad\u7f51\u91cd\u8fde\u8fdb\u5165...");
                if (currentChannelInfo.topSid != 0 && channelState != ChannelState.Entering_Channel && !(CoreManager.getCore(CallService.class).isInMicRoom())) {
                    joinChannel(currentChannelInfo.topSid, currentChannelInfo.subSid);
                    // After the reconnect rejoin, true is pushed under the GameVoiceEvent class
                    // name.
                    RxUtils.instance().push(GameVoiceEvent.class.getName(), true);
                    MLog.info("GameVoiceCoreImpl", "GameVoiceCoreImpl -- onLoginSucceed -- \u975e\u533f\u540d\u767b\u5f55\u6210\u529f\u65ad\u7f51\u91cd\u8fde\u8fdb\u5165");
                }
            }
        }
        // Cleared after any successful login, which stops onLoginAccountChanged from rejoining
        // until the next logout.
        firstLogin = false;
    }

    /**
     * Leaves at once, then posts ChannelJoinRunnable for the saved ids on handler 1 second later,
     * so the rejoin starts only after the teardown has finished.
     */
    private void rejoinAfterLogin(final long topSid, final long subSid) {
        if (currentChannelInfo != null) {
            // Ids are zeroed before the reset, so the leave report and unsubscribe inside
            // leaveChannel use zero ids.
            currentChannelInfo.topSid = 0;
            currentChannelInfo.subSid = 0;
        }
        if (currentMobileChannel != null) {
            currentMobileChannel.topSid = String.valueOf(0);
            currentMobileChannel.subSid = String.valueOf(0);
        }
        MLog.info("GameVoiceCoreImpl", "onLoginSucceed  is not ChannelState.No_Channel joinChannel sid = " + topSid
                + ", ssid = " + subSid + " channelState = " + channelState);
        leaveChannel();
        handler.postDelayed(new ChannelJoinRunnable(this, topSid, subSid), 1000);
        MLog.info("GameVoiceCoreImpl", "GameVoiceCoreImpl  reJoinChannel");
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLoginAccountChanged(long newUid, long oldUid) {
        // Rejoins only on the first login, with a previous uid, while a channel with a non-zero
        // top id is active. The ids are copied first because leaveChannel resets
        // currentChannelInfo.
        if (firstLogin && oldUid != 0 && channelState != ChannelState.No_Channel && currentChannelInfo.topSid != 0) {
            MLog.info("GameVoiceCoreImpl", "\u91cd\u65b0\u52a0\u5165\u9891\u9053 as onLoginAccountChanged");
            long topSid = currentChannelInfo.topSid;
            long subSid = currentChannelInfo.subSid;
            leaveChannel(); // 清空之前账号的频道状态
            joinChannel(topSid, subSid);
            MLog.info("GameVoiceCoreImpl", "GameVoiceCoreImpl -- onLoginAccountChanged");
        }
    }

    @CoreEvent(coreClientClass = IAuthClient.class)
    public void onLogout() {
        // Leaves and sets firstLogin back, so the next account change may trigger a rejoin.
        leaveChannel();
        firstLogin = true;
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestBasicUserInfo(List<Long> uids, List<UserInfo> userInfos, boolean updatePortrait,
                                       CoreError e, String ctx) {

        // Both flags are cleared after any result, and an empty or null list fires no event.
        if (pendingOnlineUserUpdate) {
            if (userInfos != null && userInfos.size() > 0) {
                notifyCoreEvent(IGameVoiceClient.class, "onUpdateOnlineUserInfoList", userInfos);
            }
            pendingOnlineUserUpdate = false;
        }

        if (pendingManagerUpdate) {
            // 更新管理列表
            if (userInfos != null && userInfos.size() > 0) {
                notifyCoreEvent(IGameVoiceClient.class, "onUpdateManagerInfoList", userInfos);
            }
            pendingManagerUpdate = false;
        }
    }

    /**
     * Writes the joined ids into currentChannelInfo, depending on the event type: a join result
     * uses its own ids, while change-folder and tuoren results fall back to the previous ids where
     * theirs are zero. It then subscribes, records the ids as "last" and fires the refresh
     * requests. For example, a change-folder result with top id 0 and mSid 55, after a previous
     * top id of 100, gives top 100 and sub 55.
     */
    private void applyJoinInfo(SessEvent.ETSessBase et) {
        MLog.info("GameVoiceCoreImpl", "YYHandler onJoin() success before mCurChannelState=" + channelState);
        channelState = ChannelState.In_Channel;
        MLog.info("GameVoiceCoreImpl", "YYHandler onJoin() success after mCurChannelState=" + channelState);

        if (et instanceof SessEvent.ETSessJoinRes) {
            SessEvent.ETSessJoinRes res = (SessEvent.ETSessJoinRes) et;
            MLog.info("GameVoiceCoreImpl", "onJoinChannelSuccess  ETSessJoinRes = " + res);
            currentChannelInfo.topASid = res.mAsid;
            currentChannelInfo.topSid = res.mRootSid;
            currentChannelInfo.subSid = res.mSubSid;
        } else if (et instanceof SessEvent.ETChangeFolderRes) {
            SessEvent.ETChangeFolderRes res = (SessEvent.ETChangeFolderRes) et;
            MLog.info("GameVoiceCoreImpl",
                    "onJoinChannelSuccess ETChangeFolderRes = " + res + " toUnsignedLong(et.getTopSid()) = "
                            + res.getTopSid() + " toUnsignedLong(et.mSid) = " + res.mSid);
            // A folder change resets the mode to mic queue and the type to NULL_TYPE, drops the
            // pending info retry and the cached users, and cancels the subscription; the same
            // flags are subscribed again further down.
            currentChannelInfo.topASid = res.getASid();
            currentChannelInfo.topSid = res.getTopSid();
            currentChannelInfo.subSid = res.mSid;
            if (currentChannelInfo.topASid == 0) {
                currentChannelInfo.topASid = lastTopAsid;
            }
            if (currentChannelInfo.topSid == 0) {
                currentChannelInfo.topSid = lastTopSid;
            }
            currentChannelInfo.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
            currentChannelInfo.channelType = ChannelInfo.ChannelType.NULL_TYPE;
            cancelChannelInfoRequest();
            CoreManager.getCore(ChannelChatService.class).resetSpeakModal();
            userInfoMap.clear();
            SvcRequest.SvcCancelSubscribeReq req = new SvcRequest.SvcCancelSubscribeReq(subscribeFlags);
            svc.sendRequest(req);
        } else if (et instanceof SessEvent.ETSessTuoRen) {
            SessEvent.ETSessTuoRen res = (SessEvent.ETSessTuoRen) et;
            MLog.info("GameVoiceCoreImpl",
                    "onJoinChannelSuccess ETSessTuoRen = " + res + " toUnsignedLong(et.pid) = " + res.pid);
            currentChannelInfo.topSid = res.getTopSid();
            if (currentChannelInfo.topSid == 0) {
                currentChannelInfo.topSid = lastTopSid;
            }
            // For a tuoren move the destination sub-channel is the event's pid.
            currentChannelInfo.subSid = res.pid;
            currentChannelInfo.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
            currentChannelInfo.channelType = ChannelInfo.ChannelType.NULL_TYPE;
            cancelChannelInfoRequest();
            CoreManager.getCore(ChannelChatService.class).resetSpeakModal();
            userInfoMap.clear();
            SvcRequest.SvcCancelSubscribeReq req = new SvcRequest.SvcCancelSubscribeReq(subscribeFlags);
            svc.sendRequest(req);
        }
        MLog.info("GameVoiceCoreImpl",
                "onJoinChannelSuccess currentChannelInfo1 topASid = " + currentChannelInfo.topASid + " topSid = "
                        + currentChannelInfo.topSid + " subSid = " + currentChannelInfo.subSid);
        // 频道变化时上报进入并重新订阅
        if (lastTopSid != currentChannelInfo.topSid || lastSubSid != currentChannelInfo.subSid) {
            ChannelInOutManager.reportJoin(currentChannelInfo.topSid, currentChannelInfo.subSid);
            disposables.clear();
            disposables.add(CoreManager.getCore(ValuedUserCore.class).subscribeValueTagUpdates());
        }
        // Saved only after the comparison above, so the next join compares against this one.
        lastTopAsid = currentChannelInfo.topASid;
        lastTopSid = currentChannelInfo.topSid;
        lastSubSid = currentChannelInfo.subSid;

        if (currentMobileChannel == null) {
            currentMobileChannel = new MobileChannelInfo();
        }

        // 记录进入频道的时间
        currentChannelInfo.enterChannelTime = TimeUtils.MILLIS.toSeconds(System.currentTimeMillis());
        // 重新请求该频道配置
        ChannelChatConfig.getInstance().requestConfig();
        // The mic is closed without release on every join, so nobody enters a channel with an open
        // mic.
        CoreManager.getMediaCore().closeMicWithoutRelease();
        SvcRequest.SvcSubscribeReq req = new SvcRequest.SvcSubscribeReq(subscribeFlags);
        svc.sendRequest(req);
        subscribeChannelOnline(currentChannelInfo.topSid, true);
        // 解析频道数据
        MobileChannelInfoUtils.parseMobileChannelInfo(currentChannelInfo, getChannelSubList(), currentMobileChannel);
        refreshChannelState();
        CoreManager.getCore(IAttentionService.class).clearSpeakingUids();
    }

    private void refreshChannelState() {
        // Fires four requests in a row: sub-channel info with its retry, top-channel info, the
        // online count, and the strategy state for the top id.
        MLog.info("GameVoiceCoreImpl", "updateChannelInfo");
        requestChannelInfo();
        refreshChannelData();
        requestChannelOnlineNum(currentChannelInfo.topSid);
        requestStrategyState(currentChannelInfo.topSid);
    }

    /**
     * 请求频道信息
     */
    @Override
    public void refreshChannelData() {
        // In_Channel with a top id sends the request; In_Channel without one reports error 1001.
        // Outside a channel, a zero top id reports error 1003, and a non-zero top id does nothing.
        if (channelState == ChannelState.In_Channel) {
            if (currentChannelInfo.topSid != 0) {
                SessRequest.SessGetChInfoReq req = new SessRequest.SessGetChInfoReq(
                        SeqUtil.uidToInt(currentChannelInfo.topSid));
                session.sendRequest(req);
            } else {
                notifyCoreEvent(IGameVoiceClient.class, "onRequestChannelInfoList", null,
                        new CoreError(CoreError.Domain.Channel, 1001));
            }
        } else if (currentChannelInfo.topSid == 0) {
            notifyCoreEvent(IGameVoiceClient.class, "onRequestChannelInfoList", null,
                    new CoreError(CoreError.Domain.Channel, 1003));
        }
    }

    /**
     * 请求频道在线人数
     */
    private void requestChannelOnlineNum(long topSid) {
        // The same id fills both fields of the online-count request.
        final long sid = (int) topSid;
        SessRequest.SessOnlineReq req = new SessRequest.SessOnlineReq(sid, sid);
        session.sendRequest(req);
        MLog.info("GameVoiceCoreImpl", "requestChannelOnlineNum topSid: " + topSid);
    }

    /**
     * 订阅频道在线人数
     */
    private void subscribeChannelOnline(long topSid, boolean subscriber) {
        // true subscribes to the top channel's online broadcast and false cancels it;
        // applyJoinInfo and leaveChannel call it in pairs for the same top id.
        SessRequest.SessSubBroadcastReq req = new SessRequest.SessSubBroadcastReq(topSid, subscriber, 3);
        session.sendRequest(req);
        MLog.info("GameVoiceCoreImpl", "subscribeChannelOnlineBC topSid: " + topSid + " subscribe: " + subscriber);
    }

    /**
     * Only writes a log line for the top id.
     */
    private void reportPcu(long topSid) {
        MLog.info("GameVoiceCoreImpl", "reportPCU topSid:%d", topSid);
    }

    final void startOnlineReporting(long topSid) {
        // Logs, then posts ChannelIdRunnable 15 minutes later in uptime, tagged with timerToken so
        // that leaveChannel can cancel it through cancelReportTimers.
        reportPcu(topSid);
        dispatchHandler.postAtTime(new ChannelIdRunnable(this, topSid), timerToken,
                SystemClock.uptimeMillis() + reportIntervalMs);
    }

    /**
     * Called only for fresh joins, not for sub-channel switches: loads the chat id and announces
     * the top id.
     */
    private void onJoinedTopSid(long topSid) {
        loadChatRoomId(topSid);
        notifyCoreEvent(IGameVoiceClient.class, "onJoinTopSid", topSid);
    }

    class GameVoiceHandler extends YYHandler {
        /** The core this handler runs for; the posted tasks reach it through here. */
        final GameVoiceCoreImpl core = GameVoiceCoreImpl.this;

        /**
         * The last online-user push that was handled; a new push equal to it is skipped.
         */
        private OnlineUserUpdate lastPushedUsers;

        GameVoiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * Maps a text-chat failure code to a user-facing message; any code without its own case is
         * shown with the number formatted in.
         */
        private String getSendErrorText(int reason) {
            switch (reason) {
                case 4:
                    return "\u7528\u6237\u53d1\u8a00\u5b50\u9891\u9053\u548c\u5b9e\u9645\u6240\u5728\u5b50\u9891\u9053\u4e0d\u4e00\u81f4";
                case 5:
                    return "\u8be5\u9891\u9053\u5f53\u524d\u7981\u6b62\u53d1\u8a00\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
                case 6:
                    return "\u60a8\u5df2\u88ab\u7ba1\u7406\u5458\u7981\u6b62\u6253\u5b57";
                case 7:
                    return "\u8be5\u9891\u9053\u5f53\u524d\u7981\u6b62\u6e38\u5ba2\u53d1\u8a00\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
                case 8:
                    return "\u53d1\u8a00\u592a\u5feb";
                case 9:
                    return "\u60a8\u53d1\u8a00\u9891\u7387\u592a\u5feb\uff0c\u4f11\u606f\u4e0b\u5427";
                case 10:
                    return "\u60a8\u9700\u8981\u7ed1\u5b9a\u624b\u673a\u624d\u80fd\u53d1\u8a00";
                case 12:
                    return "\u6587\u672c\u6216\u6635\u79f0\u4e2d\u542b\u6709\u8fdd\u7981\u5b57";
                case 18:
                    return "\u670d\u52a1\u5668\u8fc7\u8f7d";
                case 20:
                    return "\u9891\u9053\u9650\u5236\u6e38\u5ba2\u516c\u5c4f\u5b57\u6570\uff0c\u65e0\u6cd5\u53d1\u9001\u81f3\u516c\u5c4f";
                case 21:
                    return "\u98de\u673a\u7968\u6216URL\u9650\u5236";
                default:
                    return String.format("\u53d1\u9001\u5931\u8d25\uff1a%d", Integer.valueOf(reason));
            }
        }

        @MessageHandler(message = 20055)
        public void onAddSubChannel(SessEvent.ETAddSubChannel et) {
            MLog.info("GameVoiceCoreImpl", "onAddSubChannel:" + et);
            if (et == null) {
                return;
            }
            MobileChannelInfo info = new MobileChannelInfo();
            info.topSid = String.valueOf(et.mTopSid);
            info.subSid = String.valueOf(et.mSubSid);
            long creator = et.mCreator;
            handler.postDelayed(new AddSubChannelTask(this, info, creator), 1000);
        }

        /**
         * 操作返回
         */
        @MessageHandler(message = 20052)
        public void onRequestOperRes(SessEvent.ERequestOperRes et) {
            // Operation types 31 and 28 are ignored. For the others, every result code ends in a
            // toast, with result 0 as success. The request context set by the caller picks extra
            // events: "changeMode" on 0 or 7, and a separate message for "changeMicTime" on 7.
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onRequestOperRes et is null");
                return;
            }
            MLog.info("GameVoiceCoreImpl",
                    "onRequestOperRes resCode:%s et.OperType:%s uid:%s topSid:%s subSid:%s",
                    et.mResCode, et.mOperType, et.mUid, et.mTopSid, et.mSubSid);
            if (et.mOperType == 31) {
                return;
            }

            if (et.mOperType == 28) {
                return;
            }

            if (currentChannelInfo == null) {
                return;
            }

            String message;
            switch (et.mResCode) {
            case 0:
                if (et.mOperType == 129) {
                    notifyCoreEvent(IGameVoiceClient.class, "updateKickOffOnlineUser", Long.valueOf(kickTargetUid));
                }
                if ("changeMode".equals(et.getCtx())) {
                    notifyCoreEvent(IGameVoiceClient.class, "changeChannelModeSuccess");
                }
                message = "\u64cd\u4f5c\u6210\u529f";
                break;
            case 1:
                message = "\u64cd\u4f5c\u8fc7\u5feb";
                break;
            case 2:
                message = "\u64cd\u4f5c\u7528\u6237\u4e0d\u5b58\u5728";
                break;
            case 3:
                message = "\u88ab\u64cd\u4f5c\u7528\u6237\u4e0d\u5b58\u5728";
                break;
            case 4:
                message = "\u9891\u9053\u4e0d\u5b58\u5728";
                break;
            case 5:
                message = "\u5b50\u9891\u9053\u4e0d\u5b58\u5728";
                break;
            case 6:
                message = "\u5176\u4ed6\u53c2\u6570\u9519\u8bef";
                break;
            case 7:
                if ("changeMicTime".equals(et.getCtx())) {
                    message = "\u9891\u9053\u8bbe\u7f6e\u4e86\u7ba1\u7406\u6743\u9650,\u8bf7\u5728pc\u7aef\u6267\u884c\u64cd\u4f5c";
                } else {
                    if ("changeMode".equals(et.getCtx())) {
                        notifyCoreEvent(IGameVoiceClient.class, "changeChannelModeWithoutPermission");
                    }
                    message = "\u65e0\u6743\u9650\u6267\u884c\u64cd\u4f5c";
                }
                break;
            case 8:
                message = "\u6570\u636e\u5e93\u64cd\u4f5c\u5931\u8d25";
                break;
            case 13:
                message = "\u6ca1\u6709\u5b9e\u540d\u5236 ";
                break;
            case 14:
                message = "\u533f\u540d\u7528\u6237\u9650\u5236";
                break;
            default:
                message = "\u7f51\u7edc\u6216\u5176\u4ed6\u95ee\u9898\u5bfc\u81f4\u64cd\u4f5c\u4e0d\u6210\u529f";
                break;
            }
            Toast.makeText(getContext(),  message, Toast.LENGTH_SHORT).show();
        }

        /**
         * 在线用户信息更新
         */
        @MessageHandler(message = 20054)
        public void onPushOnlineUser(final SessEvent.ETPushOnlineUser et) {
            // Identical consecutive pushes, as judged by OnlineUserUpdate.equals, are dropped. A
            // non-positive top id is only logged and is still used to build the users. Removed
            // users are forwarded exactly as they arrived.
            OnlineUserUpdate pushed = new OnlineUserUpdate(et);
            if (pushed.equals(lastPushedUsers)) {
                MLog.info("GameVoiceCoreImpl", "onPushOnlineUser equals return");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "onPushOnlineUser et:%s", et);
            lastPushedUsers = pushed;
            List<SdkOnlineUserInfo> updates = pushed.updates;
            List<ChannelUserInfo> users = new ArrayList<ChannelUserInfo>();
            if (!FP.empty(updates)) {
                long topSid = et.getTopSid();
                if (topSid <= 0) {
                    MLog.error("GameVoiceCoreImpl", "onPushOnlineUser topSid: %d", topSid);
                }
                for (SdkOnlineUserInfo temp : updates) {
                    ChannelUserInfo user = new ChannelUserInfo(temp, topSid);
                    users.add(user);
                }
            }
            notifyCoreEvent(IGameVoiceClient.class, "onPushOnlineUser", et.removes, users);
        }

        /**
         * 进入频道结果
         */
        @MessageHandler(message = 20001)
        public void onJoin(SessEvent.ETSessJoinRes et) {
            // Success needs both mSuccess and error id 200; only then are the chat id load and the
            // 15-minute online report started. Any other result tears down through leaveChannel
            // and reports mErrId to listeners and statistics.
            MLog.info("GameVoiceCoreImpl",
                    "onJoin topAsid: " + et.mAsid + " topSid: " + et.mRootSid + " subSid: " + et.mSubSid + " isSuc: "
                            + et.mSuccess + " errId: " + et.mErrId + " uid: " + CoreManager.getAuthCore().getUserId()
                    + ",ctx:" + et.getCtx());
            if (et.mSuccess && (et.mErrId == 200)) {
                onChannelJoined(et, false);

                // 取得固定YY群，并写入内存
                onJoinedTopSid(et.getTopSid());
                startOnlineReporting(currentChannelInfo.topSid);
                CoreManager.getCore(StatisticReport.class).reportSuccess(CoreManager.getCore(IAuthCore.class).getUserId(),
                        "JoinChannel", null, 0L, null);
            } else {
                MLog.info("GameVoiceCoreImpl", "YYHandler onJoin() fail before mCurChannelState=" + String.valueOf(channelState));
                // Same trick as the timeout path: forcing In_Channel makes leaveChannel run
                // its full teardown after a failed join.
                channelState = ChannelState.In_Channel;
                MLog.info("GameVoiceCoreImpl", "YYHandler onJoin() fail after mCurChannelState=" + String.valueOf(channelState));
                leaveChannel();
                notifyCoreEvent(IGameVoiceClient.class, "onRequestJoinChannel", null,
                        new CoreError(CoreError.Domain.Channel, et.mErrId));
                notifyCoreEvent(IGameVoiceClient.class, "onJoinFail", et.getCtx(),
                        new CoreError(CoreError.Domain.Channel, et.mErrId));
                CoreManager.getCore(StatisticReport.class).reportFailure(CoreManager.getCore(IAuthCore.class).getUserId(),
                        "JoinChannel", null, String.valueOf(et.mErrId), null, null);

            }
        }

        /**
         * 切换子频道结果
         */
        @MessageHandler(message = 20039)
        public void onChangeFolder(SessEvent.ETChangeFolderRes et) {
            // Result 200 goes through the shared join path with folderChange true, so joinTime is
            // kept. On failure the current channel is kept; 401 additionally fires
            // onChangeSubWithoutPwd with the target ids, and 453, 401, 405 and 403 are not sent to
            // statistics.
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onChangeFolder et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "[onChangeFolder] " + et.toString());
            // 无论成功失败都不再处于切换状态
            changingChannel = false;
            if (et.mRes == 200) {
                MLog.info("GameVoiceCoreImpl", "onChangeFolder success");
                onChannelJoined(et, true);
                CoreManager.getCore(StatisticReport.class).reportSuccess(CoreManager.getCore(IAuthCore.class).getUserId(),
                        "ChangeSubChannel", null, 0L, null);
            } else {
                MLog.warn("GameVoiceCoreImpl", "onChangeFolder failed res:%d", et.mRes);
                if (et.mRes != 453 && et.mRes != 401 && et.mRes != 405 && et
                        .mRes != 403) {
                    // 这几个结果码不上报
                    CoreManager.getCore(StatisticReport.class).reportFailure(CoreManager.getCore(IAuthCore.class).getUserId(),
                            "ChangeSubChannel", null, String.valueOf(et.mRes), null, null);
                }
                if (et.mRes == 401) {
                    notifyCoreEvent(IGameVoiceClient.class, "onChangeSubWithoutPwd", et.getTopSid(), et.mSid);
                }
                notifyCoreEvent(IGameVoiceClient.class, "onRequestJoinChannel", currentChannelInfo,
                        new CoreError(CoreError.Domain.Channel, et.mRes));
                notifyCoreEvent(IGameVoiceClient.class, "onJoinFail", et.getCtx(),
                        new CoreError(CoreError.Domain.Channel, et.mRes));
            }
        }

        /**
         * 被管理员调度到子频道
         */
        @MessageHandler(message = 20014)
        public void onTuoRen(SessEvent.ETSessTuoRen et) {
            // A move by an admin is treated like a successful switch. A tip message naming the
            // admin is then added, carrying the user's terminal when their own online entry is
            // known.
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onTuoRen et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "[onTuoRen] uid:%s admin:%s  to sid:%s", et.uid, et.admin, et.pid);
            changingChannel = false;
            onChannelJoined(et, true);
            notifyCoreEvent(IGameVoiceClient.class, "onChannelTuoRenChanged", currentChannelInfo);

            ChannelSystemTextMessage tipsMessage = new ChannelSystemTextMessage();
            ChannelUserInfo user = CoreManager.getCore(IChannelUserManager.class)
                    .getOnlineUser(CoreManager.getAuthCore().getUserId());
            tipsMessage.viewType = 6;
            tipsMessage.text = "\u60a8\u5df2\u88ab\u7ba1\u7406\u8c03\u5ea6\u5230\u5f53\u524d\u5b50\u9891\u9053\uff0c\u70b9\u51fb\u67e5\u770b\u7ba1\u7406\u5458\u8be6\u60c5";
            tipsMessage.messageUid = et.admin;
            tipsMessage.timeStamp = System.currentTimeMillis();
            tipsMessage.topSid = et.getTopSid();
            tipsMessage.sid = et.pid;
            if (user != null) {
                tipsMessage.terminal = user.terminal;
            }
            CoreManager.getCore(ChannelChatService.class).addMessage(tipsMessage);
            notifyCoreEvent(ILotteryClient.class, "onScheduleResultFinish");
        }

        @MessageHandler(message = 20013)
        public void onUInfoPage(final SessEvent.ETSessUInfoPage et) {
            // The page is handled by UserInfoPageTask 100 ms later, away from the handler call.
            if (et == null) {
                return;
            }
            MLog.info("GameVoiceCoreImpl", "onUInfoPage subSid: " + et.subSid + ", pos: " + et.pos);
            ScheduledTask.getInstance().scheduledDelayed(new UserInfoPageTask(this, et), 100);
        }

        /**
         * 频道成员身份变更
         */
        @MessageHandler(message = 20044)
        public void onUpdateChanelMember(SessEvent.ETSessUpdateChanelMember et) {
            // Every member change is forwarded with isSelf. Only a change for the logged-in user
            // in the current top channel updates the roles, rechecks the mic (closing it if no
            // longer allowed) and posts a notice.
            if (et == null) {
                return;
            }
            MLog.info("GameVoiceCoreImpl", "role Change onUpdateChanelMember role:%s , topSid:%s subSid:%s userId:%s", et.mRoler,
                    et.mTopSid, et.mSubSid, et.mUid);
            UserInfo userInfo = new UserInfo();
            userInfo.userId = et.mUid;
            userInfo.role = et.mRoler;
            boolean isSelf = false;
            if ((et.mTopSid == currentChannelInfo.topSid) &&
                    CoreManager.getAuthCore().isLogined() &&
                    (et.mUid == CoreManager.getAuthCore().getUserId())) {
                memberRole = userInfo.role;
                CoreManager.getCore(IChannelMemberClient.class).onMemberUpdated(et);
                channelRole = MobileChannelRoles.toChannelRole(userInfo.role);
                updateMicState();
                sendNotice(String.format("\u60a8\u7684\u8eab\u4efd\u53d8\u66f4\u4e3a[%s]", MobileChannelRoles.toRoleName(userInfo.role)));
                notifyCoreEvent(IGameVoiceClient.class, "updateCurLoginUserRole", channelRole);
                isSelf = true;
            }
            notifyCoreEvent(IGameVoiceClient.class, "onUpdateChanelMember", userInfo, isSelf);
        }

        @MessageHandler(message = 20045)
        public void onChannelRolers(SessEvent.ETSessChannelRolers et) {
            MLog.info("GameVoiceCoreImpl", "RolersChange onChannelRolers... " + et);
            // Role lists for other channels or other users are ignored. The current sub-channel's
            // role is preferred; if there is none, the entry stored under the top id is used, and
            // with neither the role stays as it was. For example, roles {100: 200, 5: 150} while
            // in 100/5 give 150, and in 100/7 they give 200.
            if (et == null) {
                MLog.info(GameVoiceCoreImpl.class, "onChannelRolers et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl",
                    "ETSessChannelRolers mTopSid =" + et.mTopSid + " mUid = " + et.mUid + " mRolers" + ".size = "
                            + et.mRolers.size());
            long topSid = currentChannelInfo.topSid;
            long subSid = currentChannelInfo.subSid;
            if ((et.mTopSid != topSid || !(CoreManager.getAuthCore().isLogined()
                                        && et.mUid == CoreManager.getAuthCore().getUserId()))) {
                MLog.info("GameVoiceCoreImpl",
                        "ETSessChannelRolers mTopSid =" + et.mTopSid + " mUid = " + et.mUid + " mRolers" +
                                ".size = " + et.mRolers.size()
                                + " ,current topSid=" + topSid + ",subSid=" + subSid
                                + ", uid=" + CoreManager.getAuthCore().getUserId() + ",isLogined=" + CoreManager
                                .getAuthCore()
                                .isLogined());
                return;
            }

            CoreManager.getCore(IChannelMemberClient.class).updateSubChannelRollers(et.mRolers);
            List<SessEvent.SubChannelRoler> rolers = et.mRolers;
            if (FP.empty(rolers))
                return;

            for (SessEvent.SubChannelRoler roler : rolers) {
                MLog.info("GameVoiceCoreImpl", "ETSessChannelRolers mSubSid = " + roler.mSubSid + " mUid = " + et.mUid
                        +
                        " mRoler = " + roler.mRoler);
                subRoleMap.put(roler.mSubSid, roler.mRoler);
            }

            int subRole = subRoleMap.get(subSid, -1);
            if (subRole != -1) {
                memberRole = subRole;
                channelRole = MobileChannelRoles.toChannelRole(subRole);
                MLog.info("GameVoiceCoreImpl", "my role:%s in subSid:%d", channelRole, subSid);
                notifyCoreEvent(IGameVoiceClient.class, "updateCurLoginUserRole", channelRole);
            } else {
                int topRole = subRoleMap.get((int) topSid, -1);
                if (topRole != -1) {
                    memberRole = topRole;
                    channelRole = MobileChannelRoles.toChannelRole(topRole);
                    MLog.info("GameVoiceCoreImpl", "my role:%s in topSid:%d", channelRole, topSid);
                    notifyCoreEvent(IGameVoiceClient.class, "updateCurLoginUserRole", channelRole);
                }
            }
            // Runs after every accepted role list, even when no role changed.
            updateMicState();
        }

        @MessageHandler(message = 20030)
        public void onChatSendMessageFeedback(SessEvent.ETTextChatSvcResultRes et) {
            if (et == null) {
                return;
            }
            try {
                MLog.info("GameVoiceCoreImpl",
                        "[onChatSendMessageFeedback] : et.sid = " + et.sid + " currentChannelInfo.subSid = "
                                + currentChannelInfo.subSid + " et.topSid = " + et.topSid
                                + " currentChannelInfo.topSid = " + currentChannelInfo.topSid + " et.reason = "
                                + et.reason + " et.UINFO_INVALID_STR =  et.uid = " + et.uid
                                + " CoreManager.getAuthCore().getUserId() " + CoreManager.getAuthCore().getUserId());
            } catch (Throwable e) {
                MLog.error("GameVoiceCoreImpl", e);
            }
            // Reason 0 means the text was accepted. Reason 10 adds a notice and raises a warning
            // dialog with two button labels; any other reason shows a toast from getSendErrorText.
            int reason = et.reason;
            if (reason != 0) {
                if (reason == 10) {
                    sendNotice("\u5e94\u76f8\u5173\u653f\u7b56\u6cd5\u89c4\u8981\u6c42\uff0c\u8bf7\u7ed1\u5b9a\u624b\u673a\u540e\u518d\u53d1\u8a00");
                    CoreManager.notifyClients(IGameVoiceClient.class, "onWarning",
                            "\u5e94\u76f8\u5173\u653f\u7b56\u6cd5\u89c4\u8981\u6c42\uff0c\u8bf7\u7ed1\u5b9a\u624b\u673a\u540e\u518d\u53d1\u8a00\u3002\u7ed1\u5b9a\u6210\u529f\u540e\uff0c\u91cd\u8fdb\u9891\u9053\u5373\u53ef\u751f\u6548\u3002",
                            "\u7ed1\u5b9a\u624b\u673a", "\u53d6\u6d88");
                } else {
                    tv.athena.util.toast.ToastUtils.show2(getSendErrorText(reason));
                }
            }
        }

        @MessageHandler(message = 20056)
        public void onDelSubChannel(SessEvent.ETRemoveSubChannel et) {
            MLog.info("GameVoiceCoreImpl", "onDelSubChannel:" + et);
            if (et == null) {
                return;
            }
            // Uint32 reads the event's ints as unsigned, so -1 becomes 4294967295.
            ChannelInfo info = new ChannelInfo();
            info.subSid = new Uint32(et.mSubSid).longValue();
            info.topSid = new Uint32(et.mTopSid).longValue();
            info.parentSid = new Uint32(et.mPid).longValue();
            long operatorUid = new Uint32(et.mUid).longValue();
            notifyCoreEvent(IGameVoiceClient.class, "onReqDelSubChannel", Long.valueOf(info.topSid),
                    Long.valueOf(info.subSid), Long.valueOf(operatorUid));
            // && binds tighter than ||: the user is moved if they are in the deleted channel
            // itself, or in a channel whose parent was deleted. They leave at once and
            // DelSubChannelTask runs 1 second later; any other deletion only schedules
            // RefreshTask.
            if (currentChannelInfo.topSid == info.topSid && currentChannelInfo.subSid == info.subSid
                    || currentChannelInfo.parentSid == info.subSid) {
                MLog.info("GameVoiceCoreImpl",
                        "\u7528\u6237\u5728\u5f53\u524d\u88ab\u5220\u9664\u7684\u9891\u9053\u6216\u88ab\u5220\u9664\u9891\u9053\u7684\u5b50\u9891\u9053\u65f6\uff0c\u90fd\u8c03\u5ea6\u5230\u9876\u7ea7\u9891\u9053topSid:%d",
                        info.topSid);
                leaveChannel();
                handler.postDelayed(new DelSubChannelTask(this, info), 1000);
            } else {
                handler.postDelayed(new RefreshTask(this), 1000);
            }
        }

        @MessageHandler(message = 20063)
        public void onSetKeyActive(SessEvent.ETSessSetKeyActive et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onSetKeyActive et=null");
                return;
            }
            // Only a lock on the user's own current sub-channel closes the mic; the notice names
            // the target when their online entry has a name.
            if (getCurrentSubChannelSid() == et.mSid) {
                CoreManager.getMediaCore().closeMic();

                IChannelUserManager core = CoreManager.getCore(IChannelUserManager.class);
                ChannelUserInfo temp = core.getOnlineUser(et.mTarget);
                if (temp != null && !TextUtils.isEmpty(temp.name)) {
                    sendNotice(String.format("\u4f60\u5df2\u88ab%s\u95ed\u9ea6", temp.name), et.mTarget);
                } else {
                    sendNotice(getContext().getString(R.string.your_mic_closed), et.mTarget);
                }
            }
            MLog.info("GameVoiceCoreImpl", "onSetKeyActive:et.mSid:%d", et.mSid);
        }

        @MessageHandler(message = 20064)
        public void onSetRoomKeyActive(SessEvent.ETSessSetRoomKeyActive et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onSetRoomKeyActive et=null");
                return;
            }
            // Same handling as onSetKeyActive, except the name comes from the admin's entry and
            // the notice carries no uid.
            if (getCurrentSubChannelSid() == et.mSid) {
                CoreManager.getMediaCore().closeMic();
                IChannelUserManager core = CoreManager.getCore(IChannelUserManager.class);
                ChannelUserInfo temp = core.getOnlineUser(et.mAdmin);
                if (temp != null && !TextUtils.isEmpty(temp.name)) {
                    sendNotice(String.format("\u4f60\u5df2\u88ab%s\u95ed\u9ea6", temp.name));
                } else {
                    sendNotice("\u4f60\u5df2\u88ab\u7ba1\u7406\u5458\u95ed\u9ea6");
                }
            }
            MLog.info("GameVoiceCoreImpl", "onSetRoomKeyActive:et.mSid:%d", et.mSid);
        }

        /**
         * 踢人
         */
        @MessageHandler(message = 20017)
        public void onMultiKick(SessEvent.ETSessMultiKick et) {
            // The kick ends the session first, and the listeners then get the event for any
            // rejoin.
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onKickoff kick=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "onMultiKick kick = " + et.toString());
            leaveChannel();
            notifyCoreEvent(IGameVoiceClient.class, "onKickMulti", et);
        }

        @MessageHandler(message = 20018)
        public void onMultiKickNtf(SessEvent.ETSessMultiKickNtf et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onKickoff kickNtf=null");
                return;
            }
            String reason = new String(et.mReason);
            MLog.info("GameVoiceCoreImpl", " onMultiKickNtf reason = " + reason);
            leaveChannel();
            notifyCoreEvent(IGameVoiceClient.class, "onMultiKickNotify", reason);
        }

        /**
         * Leaves only when the kicked uid is this user; otherwise listeners drop the kicked user
         * from the online list.
         */
        @MessageHandler(message = 20016)
        public void onKickoff(SessEvent.ETSessKickoff et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onKickoff et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl",
                    "onKickoff  uid " + et.uid + " sid " + et.sid + " amdin " + et.admin + " toCh " + et.toCh
                            + " reason " + new String(et.reason) + " et.kickType " + et.kickType + " et.secs " + et.secs);
            if (isKickedSelf(et)) {
                leaveChannel();
                notifyCoreEvent(IGameVoiceClient.class, "onChannelKickoff", et);
            } else {
                notifyCoreEvent(IGameVoiceClient.class, "updateKickOffOnlineUser", et.uid);
            }

        }

        @MessageHandler(message = 20051)
        public void onKickOffChannel(SessEvent.EKickOffChannel kc) {
            notifyCoreEvent(IGameVoiceClient.class, "notifyKickOff");
        }

        @MessageHandler(message = 20015)
        public void onSubChInfo(final SessEvent.ETGetSubChInfoKeyVal et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onSubChInfo et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "onSubChInfo length = " + et.chInfos.length);
            // Sub-channel info is handled by SubChInfoTask, placed at the front of the task queue.
            ScheduledTask.getInstance().scheduledAtFrontOfQueue(new SubChInfoTask(this, et));
        }

        @MessageHandler(message = 20011)
        public void onChannelInfo(final SessEvent.ETGetChInfoKeyVal et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onChannelInfo et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "[ChannelCore Response] => [onChInfo] ");
            // Channel info that arrives after leaving is dropped.
            if (channelState == ChannelState.In_Channel) {
                ScheduledTask.getInstance().scheduledAtFrontOfQueue(new ChInfoTask(this, et));
            }

        }

        @MessageHandler(message = 30004)
        public void onSDKReportTimeout(ReportEvent.ETReportTimeout et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onSDKReportTimeout et=null");
                return;
            }
            MLog.info("GameVoiceCoreImpl", "[ChannelCore Response] => [onSDKReportTimeout]" + " onTimeout et.context = "
                    + et.context);

            handleSdkTimeout(et);
        }

        @MessageHandler(message = 20032)
        public void onUserInfoChanged(SessEvent.ETSessPInfoChanged et) {
            if (et == null) {
                MLog.info("GameVoiceCoreImpl", "onUserInfoChanged et=null");
                return;
            }

            // Only users already in userInfoMap are updated. An empty nick keeps the old name and
            // a negative gender keeps the old gender.
            if (et.uid > 0 && userInfoMap != null && userInfoMap.size() > 0 && userInfoMap.indexOfKey(et.uid) >= 0) {
                ChannelUserInfo userInfo = userInfoMap.get(et.uid);
                userInfo.userId = et.uid;
                String nick = new String(et.nick);
                if (!TextUtils.isEmpty(nick)) {
                    userInfo.name = nick;
                }
                if (et.gender >= 0) {
                    userInfo.setGender(et.gender);
                }
                MLog.info("GameVoiceCoreImpl", "onUserInfoChanged gender = " + et.gender);
                MLog.info("GameVoiceCoreImpl", "onUserInfoChanged channelUserInfo = " + userInfo);
                userInfoMap.put(userInfo.userId, userInfo);
                notifyCoreEvent(IGameVoiceClient.class, "onChangeCurrentChannelUserInfo", userInfo);
            }
        }

        /**
         * Compares the kicked uid with the logged-in uid, or with the anonymous uid when not
         * logged in.
         */
        private boolean isKickedSelf(SessEvent.ETSessKickoff et) {
            long kickedUid;
            if (CoreManager.getAuthCore().isLogined()) {
                kickedUid = CoreManager.getAuthCore().getUserId();
            } else {
                kickedUid = CoreManager.getAuthCore().getAnonymousUid();
            }
            if (kickedUid != et.uid) {
                return false;
            }
            return true;
        }
    }

    /**
     * 插入抽奖消息
     */
    @Override
    public void addLotteryChannelMessage(long uid, String nickName, long sid, int sidtype) {
        // Adds a simple message carrying the winner's uid, nick, id and send type, stamped with
        // the current time.
        MLog.info("GameVoiceCoreImpl", "addLotteryChannelMessage uid:%s nick %s idMain: %s  sendType: %s", uid,
                nickName, sid, sidtype);
        ChannelSimpleMessage message = new ChannelSimpleMessage();
        message.nickname = nickName;
        message.uid = uid;
        message.sid = sid;
        message.sendType = sidtype;
        message.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
    }

    @Override
    public void requestChannelUsers(List<Long> uids, String context) {
        // Copies the uids into an array and scopes the request to the current top channel; the
        // send result is only logged.
        SessRequest.SessUinfoReq req = new SessRequest.SessUinfoReq();
        int size = uids.size();
        long[] uidArray = new long[size];
        for (int i = 0; i < size; i++) {
            uidArray[i] = uids.get(i).longValue();
        }
        req.uids = uidArray;
        req.setSid(getCurrentTopSid());
        MLog.info("GameVoiceCoreImpl", "reqChannelUsers result:%d", session.sendRequest(req));
    }

    @Override
    public void addAuctionMessage(@NonNull AuctionStatusText status, long uid) {
        // Skipped while the template core reports play type 1; a zero uid leaves strategyId at its
        // default.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(1)) {
            return;
        }
        ChannelStrategyMessage message = new ChannelStrategyMessage();
        if (uid != 0L) {
            message.strategyId = uid;
        }
        message.strategyResponse = status;
        message.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
    }

    @CoreEvent(coreClientClass = IChannelInfoClient.class)
    public void onBatchCloseMusic(BatchCloseMusicInfo info) {
        MLog.info("GameVoiceCoreImpl", "onBatchCloseMusic closeMusicInfo:%s", info);
        if (info == null || FP.empty(info.role)) {
            return;
        }
        int myRole = CoreManager.getGameVoiceSupport().getCurrentMemberRole();
        int currentPlace = StringUtils.safeParseInt(info.role);
        if (info.uid.equals(String.valueOf(CoreManager.getAuthCore().getUserId()))) {
            Toast.makeText(getContext(), "\u64cd\u4f5c\u6210\u529f", Toast.LENGTH_LONG).show();
        } else {
            if (currentPlace > myRole) {
                if (ChannelPlayer.getInstance().getPlayState() == 1) {
                    ChannelPlayer.getInstance().stop();
                    String lv = "";
                    if (currentPlace == 255) {
                        lv = "\u4f1a\u957f";
                    } else if (currentPlace == 230) {
                        lv = "VP";
                    } else if (currentPlace == 200) {
                        lv = "\u5168\u9891\u9053\u7ba1\u7406\u5458";
                    }
                    String msg = "\u60a8\u5df2\u88ab" + lv + "\u5173\u95ed\u6218\u6b4c";
                    Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onBatchCloseMicResult(CloseMicInfo closeMicInfo) {
        MLog.info("GameVoiceCoreImpl", "onBatchCloseMicResult closeMicInfo:%s", closeMicInfo);
        if (closeMicInfo == null || FP.empty(closeMicInfo.role)) {
            return;
        }
        long targetUid = StringUtils.safeParseLong(closeMicInfo.uid);
        long role = StringUtils.safeParseInt(closeMicInfo.role);
        if (CoreManager.getAuthCore().isMe(targetUid)) {
            return;
        }
        if (role > memberRole) {
            notifyMicClosedBy(closeMicInfo.nick, targetUid);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onBindGamesChanged(List<MobileChannelBindGamesInfo> bindGames) {
        if (currentMobileChannel != null) {
            currentMobileChannel.bindGameInfos = bindGames;
        }
    }

    private void notifyMicClosedBy(@NonNull String nick, long targetUid) {
        // The mic is closed and the notice added only if the mic is currently open.
        if (CoreManager.getMediaCore().isMicOpen()) {
            CoreManager.getMediaCore().closeMic(true);
            sendNotice(getContext().getString(R.string.mic_closed_by, nick), targetUid);
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void personCloseMic(CloseMicInfo closeMicInfo, String message) {
        if (closeMicInfo == null) {
            return;
        }
        // isSelf "1" means this user did the closing: listeners get the success and a notice is
        // added if message is non-empty. Any other value means this user's mic was closed by
        // someone else.
        if ("1".equals(closeMicInfo.isSelf)) {
            notifyCoreEvent(IGameVoiceClient.class, "closeMicrophoneSucceeded", closeMicInfo);
            if (!FP.empty(message)) {
                sendNotice(getContext().getString(R.string.you_close_his_mic, message));
            }

        } else {
            notifyMicClosedBy(closeMicInfo.nick, StringUtils.safeParseLong(closeMicInfo.uid));
        }
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void personCloseMicFailed() {
        notifyCoreEvent(IGameVoiceClient.class, "closeMicrophoneFail");
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onScheduleResult(boolean isSuccess, ChannelScheduleResult result, String error,
                                 int type) {
        // A successful schedule within the same top channel but to another sub-channel leaves the
        // VIP seat, reports the leave, switches sub-channel and adds a tip message. For example,
        // being in 100/5 with a result of 100/7 moves the user to 7, while a result of 100/5 or
        // 200/7 does not move them.
        if (isSuccess && result != null && isTopSidCurrent(result.getTopSid())
                && !isSubSidCurrent(result.getSubSid())) {
            // 离开当前座位，调度到其他子频道
            CoreManager.getCore(VipSeatApi.class).leaveSeatOnClose();
            ChannelInOutManager.reportLeave(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
                    CoreManager.getGameVoiceSupport().getCurrentSubChannelSid());
            Toast.makeText(getContext(),  String.format("\u4f60\u5c06\u88ab%s\u8c03\u5ea6\u5230\u5b50\u9891\u9053", result.nick), Toast.LENGTH_SHORT).show();
            changeSubChannel(result.getTopSid(), result.getSubSid(), false);

            ChannelSystemTextMessage tipsMessage = new ChannelSystemTextMessage();
            tipsMessage.viewType = 4;
            tipsMessage.text = "\u60a8\u5df2\u88ab\u7ba1\u7406\u8c03\u5ea6\u5230\u5f53\u524d\u5b50\u9891\u9053\uff0c\u70b9\u51fb\u67e5\u770b\u7ba1\u7406\u5458\u8be6\u60c5";
            tipsMessage.messageUid = result.getUid();
            tipsMessage.timeStamp = System.currentTimeMillis();
            tipsMessage.topSid = result.getTopSid();
            tipsMessage.sid = result.getSubSid();
            CoreManager.getCore(ChannelChatService.class).addMessage(tipsMessage);
            notifyCoreEvent(ILotteryClient.class, "onScheduleResultFinish");
        }
        // When the current user is the one who scheduled, they also get feedback: type 1 and type
        // 2 successes each have their own toast and fire onBatchScheduleSuccess, and a failure
        // shows the error text.
        if (result != null && CoreManager.getAuthCore().isMe(result.getUid())) {
            if (isSuccess) {
                if (type == 1) {
                    Toast.makeText(getContext(), "\u4e00\u952e\u8c03\u5ea6\u6210\u529f", Toast.LENGTH_LONG).show();
                } else if (type == 2) {
                    Toast.makeText(getContext(), "\u6279\u91cf\u8c03\u5ea6\u6210\u529f", Toast.LENGTH_LONG).show();
                }
                CoreManager.notifyClients(IGameVoiceClient.class, "onBatchScheduleSuccess");
            } else {
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 在公屏插入系统提示，uid不为0时关联该用户
     */
    @Override
    public void sendNotice(String notice, long uid) {
        // Every notice is a system text message with view type 4, stamped with the current time.
        ChannelSystemTextMessage message = new ChannelSystemTextMessage();
        if (uid != 0) {
            message.messageUid = uid;
        }
        message.viewType = 4;
        message.text = notice;
        message.timeStamp = System.currentTimeMillis();
        CoreManager.getCore(ChannelChatService.class).addMessage(message);
    }

    @Override
    public void requestOnlineUserList(int pos, int num) {
        requestOnlineUserList(pos, num, 0, 0);
    }

    @Override
    public void requestOnlineUserList(int pos, int num, long subSid, long topSid) {
        if (subSid == 0) {
            // An absent id is filled from the current channel. SessUinfoPageReq takes the sub
            // channel first and setSid takes the top channel.
            subSid = currentChannelInfo != null ? currentChannelInfo.subSid : 0;
        }
        if (topSid == 0) {
            topSid = currentChannelInfo != null ? currentChannelInfo.topSid : 0;
        }
        SessRequest.SessBaseReq req = new SessRequest.SessUinfoPageReq(subSid, pos, num);
        req.setSid(topSid);
        // This context lets handleSdkTimeout answer a timed-out list request with an empty list
        // and error 1002.
        req.setCtx("rejq_ctx_onlineuserlist");
        session.sendRequest(req);
    }

    private void onChangeModeResult(MobileChannelInfo.SpeakModal channelMode) {
        // A null mode means the change failed and listeners are told; any mode rechecks the mic,
        // which closes it if speaking is no longer allowed.
        MLog.info("GameVoiceCoreImpl", "onChangeMobileChannelModel " + channelMode);
        if (channelMode == null) {
            notifyCoreEvent(IGameVoiceClient.class, "onChangeMobileChannelModeFail");
        } else {
            updateMicState();
        }

    }

    @Override
    public void updateInOutSetting(long uid, int role) {
        // Sends a GET with the uid, the in/out setting and the web token;
        // JoinChannelSettingCallback handles the reply with the requested role.
        final String url = ApiUrls.getMgvoiceBaseUrl() + "updateSubChannelInOutSettingByUid.action";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        params.put("subChannelInOutSetting", String.valueOf(role));
        params.put("token", CoreManager.getAuthCore().getWebToken());
        HttpManager.getInstance().get().url(url).param(params).build()
                .execute(new JoinChannelSettingCallback(this, role));
    }

    // 临时频道号段
    @Override
    public boolean isTempChannel(long topSid) {
        // Both bounds are exclusive: 3085000000 is a temp channel, while 3080000000 and 3090000000
        // are not.
        return topSid > 3080000000L && topSid < 3090000000L;
    }
}
