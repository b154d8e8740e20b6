/*
 * Runs the chat-room (IM group) side of the client. It registers a set of IM handlers on the
 * ScheduledTask looper and exposes group operations as RxJava Maybe or Observable values that
 * delegate to those handlers or to StrategyRequestCenter. It also turns incoming group
 * notifications (join requests, approvals, kicks, quits) into SysMessageInfo entries added to
 * ImMessageCore. Three maps hold shared state: channelInfoMap is filled by fetchGroupInfo,
 * atAllCounts is filled by getAtAllCount and lowered by reduceAtAllCount, and emitterMap links
 * each queryUserInfos request to its reply in onIMUInfo through a context string. An IM login
 * refreshes the group list, and a logout clears ChatRoomStore.
 */
package com.garvato.business.chatroom;

import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.im.outlet.group.GroupRequests;
import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.chatroom.member.MemberListHandler;
import com.garvato.business.gamevoice.IChannelInfoClient;
import com.garvato.business.gamevoice.channel.ChannelLogoBase;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.GroupAuthMode;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.IImLoginClient.ImState;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.ImMessageCore;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.SysMessageInfo;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserInfoParser;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.garvato.common.view.facehelper.FaceHelper;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

import io.reactivex.disposables.Disposable;

import app.sdk.ImCoreWrapper;
import app.im.handler.ImBaseHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ChatRoomCoreImpl extends CoreClientBase implements ChatRoomGroupService {

    /**
     * Keyed by channel id string. Writes go only through putChannelInfo, which skips null values,
     * and getChannelInfo reads it back.
     */
    private HashMap<String, MobileChannelInfo> channelInfoMap = new HashMap<>();

    /**
     * Each handler below is built in the constructor on the ScheduledTask looper and registered
     * with ImCoreWrapper, so its callbacks run on that looper.
     */
    private final CreateGroupHandler createGroupHandler;
    private final DismissGroupHandler dismissGroupHandler;
    private final MemberListHandler memberListHandler;
    private final JoinChatRoomHandler joinChatRoomHandler;
    private final FetchGroupListHandler fetchGroupListHandler;
    private final ApprovalGroupHandler approvalGroupHandler;
    private final ChatRoomBaseInfoHandler chatRoomBaseInfoHandler;
    private final ChatRoomDetailsHandler chatRoomDetailsHandler;

    /**
     * Fetches the channel info for a group, caches it under its channel id, and records the
     * group-to-channel link in ChatRoomStore. The Maybe emits whatever updateChannelId returns,
     * and it completes empty if the strategy request emits nothing.
     */
    final io.reactivex.Maybe<ImGroupInfo> fetchGroupInfo(final long groupId) {
        return StrategyRequestCenter.getInstance()
                .getChannelInfo(groupId)
                .map(new io.reactivex.functions.Function<MobileChannelInfo, ImGroupInfo>() {

                    @Override
                    public ImGroupInfo apply(MobileChannelInfo mobileChannelInfo) throws Exception {
                        putChannelInfo(mobileChannelInfo.channelId, mobileChannelInfo);
                        return ChatRoomStore.INSTANCE.updateChannelId(groupId, mobileChannelInfo.channelId);
                    }
                });
    }

    /**
     * Pending queryUserInfos emitters keyed by their context string. An entry is added on
     * subscription and removed when onIMUInfo completes it or when the subscriber cancels.
     */
    final HashMap<String, io.reactivex.MaybeEmitter> emitterMap = new HashMap<>();

    /**
     * Appended to each request context so two requests made in the same millisecond still get
     * distinct keys.
     */
    private final AtomicLong ctxSeq = new AtomicLong();

    private void putChannelInfo(String key, MobileChannelInfo mobileChannelInfo) {
        if (mobileChannelInfo != null) {
            channelInfoMap.put(key, mobileChannelInfo);
        }
    }

    /**
     * Java runs the field initializers before this body, so groupEventHandler and imuInfoHandler
     * are already built when they are registered here. Each handler must be constructed before it
     * is passed to addHandler.
     */
    public ChatRoomCoreImpl() {
        CoreManager.registerAnnotatedClient(this);
        createGroupHandler = new CreateGroupHandler(ScheduledTask.getInstance().getLooper());
        dismissGroupHandler = new DismissGroupHandler(ScheduledTask.getInstance().getLooper());
        memberListHandler = new MemberListHandler(ScheduledTask.getInstance().getLooper());
        joinChatRoomHandler = new JoinChatRoomHandler(ScheduledTask.getInstance().getLooper());
        fetchGroupListHandler = new FetchGroupListHandler(ScheduledTask.getInstance().getLooper());
        approvalGroupHandler = new ApprovalGroupHandler(ScheduledTask.getInstance().getLooper());
        chatRoomBaseInfoHandler = new ChatRoomBaseInfoHandler(ScheduledTask.getInstance().getLooper());
        chatRoomDetailsHandler = new ChatRoomDetailsHandler(ScheduledTask.getInstance().getLooper());
        ImCoreWrapper.addHandler(createGroupHandler);
        ImCoreWrapper.addHandler(dismissGroupHandler);
        ImCoreWrapper.addHandler(memberListHandler);
        ImCoreWrapper.addHandler(joinChatRoomHandler);
        ImCoreWrapper.addHandler(fetchGroupListHandler);
        ImCoreWrapper.addHandler(approvalGroupHandler);
        ImCoreWrapper.addHandler(chatRoomBaseInfoHandler);
        ImCoreWrapper.addHandler(groupEventHandler);
        ImCoreWrapper.addHandler(chatRoomDetailsHandler);
        handlerMgr.add(imuInfoHandler);
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Built lazily on the first call and reused afterwards.
     */
    private String[] cachedTips;

    // Picks one of the preset welcome lines at random
    @Override
    public String getRandomWelcomeMsg() {
        if (cachedTips == null) {
            cachedTips = new String[5];
            cachedTips[0] = "新人跟哥走，老哥绝对稳！";
            cachedTips[1] = "老铁，万事俱备，就等你了！";
            cachedTips[2] = "新人坐稳了，立马开黑起飞！";
            cachedTips[3] = "yoyoyo~切克闹，欢迎你的来到！";
            cachedTips[4] = "欢迎新人，美女帅哥随你撩！";
        }
        // nextInt(5) yields 0 to 4, which matches the array length; changing the number of lines
        // means changing both the array size and this bound.
        final int nextInt = new Random().nextInt(5);
        return cachedTips[nextInt];
    }

    @Override
    public io.reactivex.Maybe<Long> dismissGroup(long groupId) {
        // On a successful dismissal the handler's emitted value is passed through
        // RemoveMyRoomFunction before reaching the caller.
        return dismissGroupHandler.dismissGroup(groupId).map(new RemoveMyRoomFunction(this));
    }

    /**
     * Per-group cached at-all counts keyed by gid. getCachedAtAllCount and getAtAllCount read it,
     * and reduceAtAllCount decrements it.
     */
    LongSparseArray<Integer> atAllCounts = new LongSparseArray<>();

    public int getCachedAtAllCount(long gid) {
        Integer integer = atAllCounts.get(gid);
        // An unknown gid reports 0.
        return integer != null ? integer : 0;
    }

    @Override
    public io.reactivex.Maybe<Integer> getGroupMemberSum(int gid) {
        // A group id of zero or below returns without sending any request.
        if (gid <= 0) {
            return io.reactivex.Maybe.empty();
        } else {
            return memberListHandler.requestGroupMemberSum(gid);
        }
    }

    /**
     * A cached gid is served through RoomCountSubscriber without a request. Otherwise the count is
     * fetched with the given role and mapped through StoreIntegerFunction, so the role only
     * matters on the fetch path.
     */
    @Override
    public io.reactivex.Maybe<Integer> getAtAllCount(long gid, int role) {
        if (atAllCounts.get(gid) != null) {
            return io.reactivex.Maybe.create(new RoomCountSubscriber(this, gid));
        }
        return StrategyRequestCenter.getInstance().getAtNum(gid, role).map(new StoreIntegerFunction(this, gid));
    }

    @Override
    public MobileChannelInfo getChannelInfo(String channelId) {
        return channelInfoMap.get(channelId);
    }

    /**
     * Examples: a cached 3 becomes 2 with no event; a cached 1 becomes 0 and onAtLeftNone fires; a
     * cached 0 stays 0 with no event, because 0 - 1 is -1; an unknown gid does nothing.
     */
    @Override
    public void reduceAtAllCount(long gid) {
        Integer count = atAllCounts.get(gid);
        if (count != null && count.intValue() > 0) {
            atAllCounts.put(gid, count.intValue() - 1);
        }
        if (count != null && (count.intValue() - 1) == 0) {
            notifyCoreEvent(IChannelInfoClient.class, "onAtLeftNone");
        }
    }

    @Override
    public void approveJoinGroupRequest(long gid, long uid) {
        // Fire-and-forget: the outcome goes to ApproveJoinConsumer or ApproveErrorConsumer, and
        // the returned Disposable is not kept.
        approvalGroupHandler.getApprovalResult(gid, uid)
                .subscribe(new ApproveJoinConsumer(this, gid, uid), new ApproveErrorConsumer(this));

    }

    @Override
    public io.reactivex.Maybe<ImGroupInfo> getGroupInfo(long groupId) {
        // requestGroupInfo yields an Observable; firstElement keeps only the first emission and
        // completes empty if there is none.
        return chatRoomDetailsHandler.requestGroupInfo(groupId).firstElement();
    }

    @Override
    public void deleteGroupAllMsg(long gid, long fid) {
        // A folder id of 0 falls back to the group id.
        long folderId = (fid == 0 ? gid : fid);
        CoreManager.getCore(ImGroupMsgService.class).deleteGroupAllMsg(gid, folderId);
    }

    /**
     * Any earlier group-list fetch is disposed first, so a repeated login cancels the previous
     * fetch, and a switch to any other state simply stops it. Only Logined and AutoRelogin start a
     * new fetch.
     */
    @SuppressWarnings("unused")
    @CoreClientListener(coreClientClass = IImLoginClient.class)
    public void onImStateChange(ImState state) {

        if (imStateDisposable != null && !imStateDisposable.isDisposed()) {
            imStateDisposable.dispose();
        }

        if (state == ImState.Logined || state == ImState.AutoRelogin) {

            MLog.debug("ChatRoomCoreImpl", "onImStateChange to login.. %s", state);

            imStateDisposable = fetchGroupListHandler
                    .fetchGroupList()
                    .subscribe(new AppGroupListConsumer(this), new IgnoreErrorConsumer(this));
        }
    }

    private Disposable imStateDisposable;

    @SuppressWarnings("unused")
    @CoreClientListener(coreClientClass = IAuthClient.class)
    public void onLogout() {
        ChatRoomStore.INSTANCE.clear();
    }

    private ImBaseHandler groupEventHandler = new ImNotifyHandler();

    /**
     * Receives group notifications on the ScheduledTask looper, matched by the MessageId on each
     * method. Each method builds a SysMessageInfo from the notification and hands it to the outer
     * class or to ImMessageCore.
     */
    final class ImNotifyHandler extends ImBaseHandler {

        final ChatRoomCoreImpl outer = ChatRoomCoreImpl.this;

        ImNotifyHandler() {
            super(ScheduledTask.getInstance().getLooper());
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43059)
        public void onRecvJoinGroupRequest(Integer grpId, long senderUid, String message) {

            // A null group id is recorded as 0.
            final long gid = grpId == null ? 0 : grpId;

            SysMessageInfo msg = new SysMessageInfo();
            msg.senderGid = gid;
            msg.senderUid = senderUid;
            msg.msgType = MessageType.JOIN_CHAT_ROOM;
            // When the request carries no text, a fixed default line takes its place.
            msg.reserve3 = TextUtils.isEmpty(message) ? "对方申请加入YY群" : message;
            msg.msgText = "申请加入YY群";
            notifyMemberEvent(msg);
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43061)
        public void onAddNewUserToGroupOrFolder(int errCode,
                                                boolean isRelay,
                                                Integer srcGrpOrFldId,
                                                int grpOrFldId,
                                                long sid,
                                                long approvalUid,
                                                byte ifGroup) {

            // Acts only when errCode is 200 and an approver id is present. The approver's user
            // info goes to JoinChatRoomMessageConsumer, and a JOIN_CHAT_ROOM message is sent for
            // the group and sid.
            if (errCode == 200 && approvalUid != 0) {

                final long gid = srcGrpOrFldId == null ? 0 : srcGrpOrFldId.longValue();
                CoreManager.getUserCore().fetchUserInfo(approvalUid)
                        .subscribe(new JoinChatRoomMessageConsumer(outer, gid, sid), new JoinChatRoomMessageErrorConsumer(outer));

                CoreManager.getCore(ImMessageCore.class).sendMessage(gid, sid, MessageType.JOIN_CHAT_ROOM);
            }
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43060)
        public void onJoinGroupOrFolderRes(int errCode,
                                           long sid,
                                           Integer grpOrFldId,
                                           Integer srcGrpId,
                                           long approvalUid,
                                           byte ifGroup) {
            // Any errCode other than 200 is ignored.
            if (errCode != 200) {
                return;
            }
            final long groupId = (grpOrFldId == null ? 0 : grpOrFldId.longValue());
            final long gid = srcGrpId == null ? 0 : srcGrpId.longValue();

            // Only the current user's own join is processed; joins reported for other users change
            // nothing here.
            if (CoreManager.getAuthCore().isMe(sid)) {
                // With approvalUid 0 no system message is added, but the room is still recorded
                // and onJoinChatRoom is still dispatched.
                if (approvalUid != 0) {
                    SysMessageInfo msg = new SysMessageInfo();
                    msg.senderGid = groupId;
                    msg.senderUid = 0;
                    msg.msgText = "同意你加入YY群";
                    msg.reserve3 = "处理人：" + approvalUid;
                    msg.msgType = MessageType.IN_CHAT_ROOM;

                    // The group lookup and the user lookup each receive the same msg object, while
                    // addSysMessage below runs at once. The message is therefore stored before
                    // either lookup has completed.
                    chatRoomBaseInfoHandler.getRoomById(groupId)
                            .subscribe(new AcceptJoinMessageConsumer(outer, msg), new GroupBaseInfoErrorConsumer(outer));

                    CoreManager.getUserCore().fetchUserInfo(approvalUid)
                            .subscribe(new SysMessageUserConsumer(outer, msg), new UserErrorConsumer(outer));

                    CoreManager.getCore(ImMessageCore.class).addSysMessage(msg);
                }
                // Recorded after the optional message so that ChatRoomStore lists the room before
                // listeners get onJoinChatRoom.
                ChatRoomStore.INSTANCE.addMyRoom(groupId);

                CoreManager.getCore(ICoreDispatcher.class)
                        .dispatch(IChatRoomClient.class, "onJoinChatRoom", Long.valueOf(groupId));
            }
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43014)
        public void onJoinGroupWithVerifyNotifyRes(int errCode, int i1, int i2, long i3, long i4, String endMsg) {
            // Only logs; no state changes for this notification.
            MLog.error("sqr", "onJoinGroupWithVerifyNotifyRes");
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43067)
        public void onKickGrpOrFldMemberNotify(int errCode,
                                               Integer srcGrpId,
                                               Integer grpOrFldId,
                                               long approvalUid,
                                               String kickerNick,
                                               boolean isRelay,
                                               ArrayList<Long> kickedUids,
                                               ArrayList<Long> relayOnlineUids,
                                               Map<Long, Integer> uidWithDevices) {

            final long gid = srcGrpId == null ? 0 : srcGrpId;
            final long fid = (grpOrFldId == null ? 0 : grpOrFldId);

            // A non-200 code or an empty kicked list is only logged.
            if (errCode == 200 && !FP.empty(kickedUids)) {

                // If the current user is among those kicked, only one self-directed message is
                // produced and the room leaves the user's rooms; the other kicked ids are not
                // reported in that case.
                if (kickedUids.contains(CoreManager.getAuthCore().getUserId())) {

                    SysMessageInfo msg = new SysMessageInfo();
                    msg.senderGid = gid;
                    msg.senderUid = CoreManager.getAuthCore().getUserId();
                    msg.senderName = kickerNick;
                    msg.msgText = "已将你踢出YY群";
                    msg.reserve3 = "处理人：" + approvalUid;
                    msg.msgType = MessageType.KICK_CHAT_ROOM;

                    notifyKicked(msg, approvalUid);
                    ChatRoomStore.INSTANCE.removeMyRoom(gid);
                } else {
                    // One message per kicked uid. The uid is passed as notifyKickedBy's second
                    // argument, which is the id whose user info that method fetches.
                    for (Long i : kickedUids) {

                        SysMessageInfo msg = new SysMessageInfo();
                        msg.senderGid = gid;
                        msg.senderUid = i;
                        msg.msgText = "被踢出" + kickerNick;
                        msg.reserve3 = "处理人：" + approvalUid;
                        msg.msgType = MessageType.KICK_CHAT_ROOM;

                        notifyKickedBy(msg, i, approvalUid);
                    }
                }
            } else {
                MLog.info("ChatRoomCoreImpl", "onKickGrpOrFldMemberNotify resCode:%d", errCode);
            }
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43066)
        public void onKickUserOutOfGrpOrFldRes(int errCode,
                                               Integer srcGrpId,
                                               Integer grpOrFldId,
                                               long approvalUid,
                                               String kickerNick,
                                               boolean isRelay,
                                               ArrayList<Long> kickedUids,
                                               ArrayList<Long> relayOnlineUids,
                                               Map<Long, Integer> uidWithDevices) {
            // Non-200 responses are ignored.
            if (errCode != 200) {
                return;
            }
            final long groupId = srcGrpId == null ? 0 : srcGrpId;
            final long folderId = (grpOrFldId == null ? 0 : grpOrFldId);

            long uid = CoreManager.getAuthCore().getUserId();
            // When the current user performed the kick, one message is produced for each kicked
            // uid.
            if (CoreManager.getAuthCore().isMe(approvalUid)) {

                for (Long kickId : kickedUids) {
                    SysMessageInfo msg = new SysMessageInfo();
                    msg.senderGid = groupId;
                    msg.senderUid = kickId;
                    msg.msgText = "被踢出" + kickerNick;
                    msg.reserve3 = "处理人：" + approvalUid;
                    msg.msgType = MessageType.KICK_CHAT_ROOM;

                    notifyKickedBy(msg, kickId, approvalUid);
                }
            }

            // Checked independently of the block above, so a user who kicks themselves gets both
            // the per-uid messages and the self-directed message.
            if (kickedUids.contains(uid)) {

                SysMessageInfo msg = new SysMessageInfo();
                msg.senderGid = groupId;
                msg.senderUid = uid;
                msg.senderName = kickerNick;
                msg.msgText = "已将你踢出YY群";
                msg.reserve3 = "处理人：" + approvalUid;
                msg.msgType = MessageType.KICK_CHAT_ROOM;

                notifyKicked(msg, approvalUid);

                ChatRoomStore.INSTANCE.removeMyRoom(groupId);
            }
        }

        @SuppressWarnings("unused")
        @MessageId(message = 43071)
        public void onQuitGroupOrFolderNotify(int errCode, Integer srcGrpId, Integer grpOrFldId, long idOfQuitUser, boolean isRelay) {

            // Null ids become 0.
            final long groupId = srcGrpId == null ? 0 : srcGrpId;
            final long folderId = (grpOrFldId == null ? 0 : grpOrFldId);

            if (errCode == 200) {

                boolean removed = CoreManager.getAuthCore().isMe(idOfQuitUser);
                // When the current user is the one who left, the room is only removed from
                // ChatRoomStore and no system message is added. Any other user's departure
                // produces a QUIT_CHAT_ROOM message.
                if (removed) {
                    ChatRoomStore.INSTANCE.removeMyRoom(groupId);
                } else {
                    SysMessageInfo msg = new SysMessageInfo();
                    msg.senderGid = groupId;
                    msg.senderUid = idOfQuitUser;
                    msg.msgText = "已退出YY群：" + groupId;
                    msg.msgType = MessageType.QUIT_CHAT_ROOM;

                    // Both lookups receive the same msg, which addSysMessage stores immediately,
                    // without waiting for either lookup.
                    chatRoomBaseInfoHandler.getRoomById(msg.senderGid)
                            .subscribe(new ExitGroupMessageConsumer(outer, msg), new QuitGroupErrorConsumer(this));

                    CoreManager.getUserCore().fetchUserInfo(idOfQuitUser)
                            .subscribe(new SenderInfoConsumer(this, msg), new ChatRoomCoreErrorConsumer(outer));

                    CoreManager.getCore(ImMessageCore.class).addSysMessage(msg);
                }
            }
        }
    }

    /**
     * Adds the message at once; the sender's user info and the group's info arrive later through
     * SetSenderConsumer and JoinRequestTextConsumer, which hold the same message object.
     */
    private void notifyMemberEvent(@NonNull SysMessageInfo message) {

        final List<SysMessageInfo> msgList = new ArrayList<>(1);

        msgList.add(message);

        io.reactivex.Maybe<UserInfo> user = CoreManager.getUserCore().fetchUserInfo(message.senderUid);
        user.subscribe(new SetSenderConsumer(this, message), new SetSenderErrorConsumer(this));

        io.reactivex.Maybe<ImGroupInfo> group = chatRoomBaseInfoHandler.getRoomById(message.senderGid);
        group.subscribe(new JoinRequestTextConsumer(this, message), new JoinSystemInfoErrorConsumer(this));

        CoreManager.getCore(ImMessageCore.class).addSysMessage(message);

    }

    /**
     * One ShortTextHolder is shared by the three consumers, so the group lookup, the lookup for
     * the gid argument and the lookup for the operator all write into the same holder and message.
     * The message is stored before any lookup finishes.
     */
    private void notifyKickedBy(@NonNull SysMessageInfo systemMessage, long gid, long operatedUid) {

        final List<SysMessageInfo> msgList = new ArrayList<>(1);

        msgList.add(systemMessage);

        final ShortTextHolder shortText = new ShortTextHolder();

        io.reactivex.Maybe<ImGroupInfo> group = chatRoomBaseInfoHandler.getRoomById(systemMessage.senderGid);
        group.subscribe(new KickGroupNameConsumer(this, shortText, systemMessage), new KickOtherInfoErrorConsumer(this));

        io.reactivex.Maybe<UserInfo> user = CoreManager.getUserCore().fetchUserInfo(gid);
        user.subscribe(new KickSenderUserConsumer(this, systemMessage, shortText), new UserInfoErrorConsumer(this));

        io.reactivex.Maybe<UserInfo> user2 = CoreManager.getUserCore().fetchUserInfo(operatedUid);
        user2.subscribe(new KickHandlerNameConsumer(this, systemMessage, shortText), new UserLoadErrorConsumer(this));

        CoreManager.getCore(ImMessageCore.class).addSysMessage(systemMessage);
    }

    /**
     * displayName is preset to a fixed word for the current user because no lookup is made for the
     * kicked user here; only the group and the operator are fetched.
     */
    private void notifyKicked(@NonNull SysMessageInfo systemMessage, long operatedUid) {

        final List<SysMessageInfo> msgList = new ArrayList<>(1);

        msgList.add(systemMessage);

        final ShortTextHolder shortText = new ShortTextHolder();
        shortText.displayName = "你";

        io.reactivex.Maybe<ImGroupInfo> group = chatRoomBaseInfoHandler.getRoomById(systemMessage.senderGid);
        group.subscribe(new KickSenderInfoConsumer(this, systemMessage, shortText), new KickMeInfoErrorConsumer(this));

        io.reactivex.Maybe<UserInfo> user = CoreManager.getUserCore().fetchUserInfo(operatedUid);
        user.subscribe(new KickOperatorNameConsumer(this, systemMessage, shortText), new UserFetchErrorConsumer(this));

        CoreManager.getCore(ImMessageCore.class).addSysMessage(systemMessage);
    }

    /**
     * Handles user-info replies for queryUserInfos on the ScheduledTask looper and completes the
     * waiting emitter found under the reply's context.
     */
    private YYHandler imuInfoHandler = new YYHandler(ScheduledTask.getInstance().getLooper()) {

        @MessageHandler(message = 10015)
        public void onIMUInfo(LoginEvent.ETIMUInfoKeyVal imuInfo) {

            if (imuInfo == null) {
                return;
            }

            // Replies whose context lacks this class's prefix belong to other requesters and are
            // left alone.
            if (!imuInfo.getCtx().startsWith("ChatRoomCoreImpl")) {
                return;
            }

            // A non-zero resCode or a missing list fails the waiting emitter and removes its
            // entry. If no live emitter remains, because it was cancelled or disposed, the reply
            // is only logged.
            if (imuInfo.resCode != 0 || imuInfo.uinfos == null) {

                io.reactivex.MaybeEmitter em = emitterMap.get(imuInfo.getCtx());

                if (em != null && !em.isDisposed()) {
                    em.onError(new Exception("ETIMUInfoKeyVal evt resCode:" + imuInfo.resCode));
                    emitterMap.remove(imuInfo.getCtx());
                }
                MLog.error("ChatRoomCoreImpl", "ETIMUInfoKeyVal evt result:%d", imuInfo.resCode);
            } else {
                List<UserInfo> userInfoList = new ArrayList<>();
                // Each IMUInfo entry is parsed in reply order into the list handed to onSuccess.
                for (LoginEvent.IMUInfo info : imuInfo.uinfos) {
                    UserInfo userInfo = UserInfoParser.parseUserInfo(info);
                    userInfoList.add(userInfo);
                }
                io.reactivex.MaybeEmitter emitter = emitterMap.get(imuInfo.getCtx());
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onSuccess(userInfoList);
                    emitterMap.remove(imuInfo.getCtx());
                }
            }
        }
    };

    @Override
    public void leaveGroup(int gid, int fid) {
        // Sends the request directly and returns nothing, so callers get no result from this call.
        GroupRequests.sendGroupMemberOp(gid, fid);
    }

    public String getUserAvatar(@NonNull UserInfo userInfo) {
        // Without a 144-pixel icon URL the avatar URL is built from iconIndex; otherwise the
        // 640-pixel URL is returned.
        return TextUtils.isEmpty(userInfo.iconUrl_144_144) ? FaceHelper.buildFaceUrl(userInfo.iconIndex) : userInfo.iconUrl_640_640;
    }

    @Override
    public io.reactivex.Maybe<CreateGroupResult> createGroup(String groupName, long sid) {

        // When the current channel has logo info, its original logo URL is used and the result
        // goes through SyncMemberFunction. Without it, a warning is logged and the group is
        // created with an empty logo URL and the unmapped result.
        ChannelLogoBase logoBase = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        if (logoBase != null) {
            return createGroupHandler
                    .createGroup(new GroupCreateParams(groupName, logoBase.getOriginLogoUrl()), sid)
                    .map(new SyncMemberFunction(this));

        } else {
            MLog.warn("ChatRoomCoreImpl", "没有拿到频道头像");
        }
        return createGroupHandler.createGroup(new GroupCreateParams(groupName, ""), sid);

    }

    @Override
    public io.reactivex.Maybe<Long> joinChatRoom(long gid, String verifyMsg) {
        return joinChatRoomHandler.joinChatRoom(gid, verifyMsg);
    }

    @Override
    public io.reactivex.Maybe<Integer> revokeGroupAdmin(Integer gid, Integer fid, Long uid) {
        // A uid of zero or below returns an empty Maybe without any request.
        if (uid <= 0) {
            MLog.info("ChatRoomCoreImpl", "revokeGroupOrFolderAdmin uid<=0 uid:%s", uid);
            return io.reactivex.Maybe.empty();
        } else {
            return memberListHandler.revokeGroupAdmin(gid, fid, uid);
        }
    }

    @Override
    public io.reactivex.Maybe<Integer> modifyGroup(Integer gid, String name, String desc, String bulletin, Short option1, Short option2, Short option3, Short option4, Integer extraValue, String extraText) {
        return fetchGroupListHandler.modifyGroup(gid, name, desc, bulletin, option1, option2, option3, option4, extraValue, extraText);
    }

    @Override
    public io.reactivex.Maybe<Integer> kickUsersOutOfGroup(Integer gid, Integer fid, Collection<Long> uids) {
        // Requires a positive gid and a non-empty uid collection; otherwise it logs the gid and
        // the collection size (0 when empty) and returns empty.
        if (gid.intValue() > 0 && !FP.empty(uids)) {
            return memberListHandler.kickUsersOutOfGroup(gid, fid, uids);
        } else {
            MLog.info("ChatRoomCoreImpl", "kickUserOutOfGroupFolder gid:%s uids.size:%s", gid, FP.empty(uids) ? 0 : uids.size());
            return io.reactivex.Maybe.empty();
        }
    }

    @Override
    public void getGroupMemberPages(Integer gid, Integer fid) {
        // A gid of zero or below only logs and sends nothing.
        if (gid.intValue() > 0) {
            com.im.outlet.group.GroupMsgSender.sendGroupPairRequest(gid, fid);
        } else {
            MLog.info("ChatRoomCoreImpl", "getGroupMemberPages gid <=0 gid:%s", gid);
        }
    }

    @Override
    public io.reactivex.Maybe<List<ImGroupInfo>> queryGroupInfos(Collection<Long> ids) {
        return chatRoomBaseInfoHandler.getRoomsByIds(ids);
    }

    @Override
    public io.reactivex.Observable<ImGroupInfo> observeGroupInfo(long cid) {
        // Each group info emitted by the handler is swapped for the Single built by
        // FetchGroupInfoFunction, so this stream emits once per upstream emission.
        return chatRoomDetailsHandler.requestGroupInfo(cid).flatMapSingle(new FetchGroupInfoFunction(this));
    }

    @Override
    public io.reactivex.Maybe<Long> requestJoinChatRoom(long groupId) {
        // Uses the first group info only. A group in NeedAuth mode fails with
        // JoinGroupException(-1); any other group is joined with an empty verify message under the
        // id from the fetched info.
        return chatRoomDetailsHandler.requestGroupInfo(groupId).firstElement().flatMap(new io.reactivex.functions.Function<ImGroupInfo, io.reactivex.MaybeSource<? extends Long>>() {

            @Override
            public io.reactivex.MaybeSource<? extends Long> apply(ImGroupInfo imGroupInfo) throws Exception {

                if (imGroupInfo.authMode == GroupAuthMode.NeedAuth) {
                    throw new JoinGroupException(-1);
                }
                return joinChatRoomHandler.joinChatRoom(imGroupInfo.groupId, "");
            }
        });
    }

    @Override
    public io.reactivex.Maybe<Integer> setGroupAdmin(Integer gid, Integer fid, Long uid) {
        if (uid <= 0) {
            MLog.info("ChatRoomCoreImpl", "setGroupOrFolderAdmin uid<=0 uid:%s", uid);
            return io.reactivex.Maybe.empty();
        } else {
            return memberListHandler.setGroupAdmin(gid, fid, uid);
        }
    }

    @Override
    public void getGroupFolderMembersRole(Integer gid, Integer fid) {
        // Same guard as getGroupMemberPages: a gid of zero or below only logs.
        if (gid.intValue() > 0) {
            com.im.outlet.group.GroupMsgSender.sendGroupMemberRequest(gid, fid);
        } else {
            MLog.info("ChatRoomCoreImpl", "getGroupMemberPages gid <=0 gid:%s", gid);
        }
    }

    @Override
    public io.reactivex.Maybe<Collection<Long>> getGroupPageMembers(Integer gid, Integer fid, Integer page) {
        // Both gid and page must be positive; otherwise it logs and returns empty.
        if (gid.intValue() > 0 && page.intValue() > 0) {
            return memberListHandler.requestGroupPageMembers(gid, fid, page);
        } else {
            MLog.info("ChatRoomCoreImpl", "getGroupPageMembers gid <=0 page<=0 gid:%s  page:%s", gid, page);
            return io.reactivex.Maybe.empty();
        }
    }

    @Override
    public io.reactivex.Maybe<java.util.List<com.garvato.business.user.UserInfo>> queryUserInfos(Set<Long> idList) {
        // An empty id set fails immediately instead of sending a request.
        if (FP.empty(idList)) {
            return io.reactivex.Maybe.error(new Exception("requestMemberListInfo uidList is empty"));
        }

        // The context is this class's prefix plus the current time in milliseconds and a sequence
        // number. It keys emitterMap and comes back in the response handled by onIMUInfo.
        String ctx = "ChatRoomCoreImpl" + System.currentTimeMillis() + "_" + ctxSeq.incrementAndGet();
        // Maybe.create is lazy: the emitter is stored and the request sent only when someone
        // subscribes. ctx is built once per queryUserInfos call, so a second subscription to the
        // same Maybe reuses the key and replaces the first emitter in emitterMap.
        io.reactivex.Maybe l = io.reactivex.Maybe.create(new io.reactivex.MaybeOnSubscribe<List<UserInfo>>() {

            @Override
            public void subscribe(final io.reactivex.MaybeEmitter<List<UserInfo>> e) throws Exception {

                // The emitter is stored before the request goes out, so a reply arriving on the
                // other looper always finds its entry.
                emitterMap.put(ctx, e);

                // Disposing the subscription drops the entry, so a late reply finds no emitter and
                // is ignored.
                e.setCancellable(new io.reactivex.functions.Cancellable() {

                    @Override
                    public void cancel() throws Exception {
                        MLog.info("ChatRoomCoreImpl", "Observable has been disposable, removed emitter from list， key: " + ctx);
                        synchronized (emitterMap) {
                            emitterMap.remove(ctx);
                        }
                    }
                });

                // Copies the ids into a long array in the set's iteration order.
                long[] uidArr = new long[idList.size()];
                int index = 0;
                for (Long userInfo : idList) {
                    uidArr[index] = userInfo;
                    index++;
                }
                LoginRequest.GetIMUInfoReq getIMUInfoReq = new LoginRequest.GetIMUInfoReq();
                getIMUInfoReq.setCtx(ctx);
                getIMUInfoReq.mUids = uidArr;
                // Each requested property is sent as the bytes of its name; the reply is parsed by
                // UserInfoParser.
                getIMUInfoReq.mProps.add("id".getBytes());
                getIMUInfoReq.mProps.add("nick".getBytes());
                getIMUInfoReq.mProps.add("sex".getBytes());
                getIMUInfoReq.mProps.add("birthday".getBytes());
                getIMUInfoReq.mProps.add("area".getBytes());
                getIMUInfoReq.mProps.add("province".getBytes());
                getIMUInfoReq.mProps.add("city".getBytes());
                getIMUInfoReq.mProps.add("sign".getBytes());
                getIMUInfoReq.mProps.add("intro".getBytes());
                getIMUInfoReq.mProps.add("jifen".getBytes());
                getIMUInfoReq.mProps.add("yyno".getBytes());
                getIMUInfoReq.mProps.add("logo_index".getBytes());
                getIMUInfoReq.mProps.add("custom_logo".getBytes());
                getIMUInfoReq.mProps.add("hd_logo_100".getBytes());
                getIMUInfoReq.mProps.add("hd_logo_144".getBytes());
                getIMUInfoReq.mProps.add("hd_logo_640".getBytes());
                IProtoMgr.instance().getSess().sendRequest(getIMUInfoReq);
            }
        });

        // RoomMemberRemoveAction runs with this ctx after success, error or disposal.
        l = l.doFinally(new RoomMemberRemoveAction(this, ctx));

        return l;
    }

    @Override
    public io.reactivex.Maybe<Integer> setMsgRcvMode(int gid, int fid, int rcvMode) {
        return fetchGroupListHandler.setMsgRcvMode(gid, fid, rcvMode);
    }

    /**
     * Mutable text shared by the consumers of one kick notification. Its constructor is private,
     * so it is created only inside ChatRoomCoreImpl.
     */
    static final class ShortTextHolder {

        private ShortTextHolder() {

        }

        /**
         * All three fields start as empty strings, so a consumer that runs before the others never
         * sees null.
         */
        public String displayName = "";
        public String alias = "";
        public String remark = "";

        /**
         * The name is limited to 5 through StringUtils.getLimitLen before it is stored.
         */
        public void setAlias(String name) {
            alias = StringUtils.getLimitLen(name, 5);
        }

        public void setDisplayName(String nickname) {
            displayName = StringUtils.getLimitLen(nickname, 5);
        }
    }
}
