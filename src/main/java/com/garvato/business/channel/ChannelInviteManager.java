/*
 * Sends channel invitations over IM in three ways: game-link text, an inviteAmuse protocol string,
 * and an inviteJoinChannel card that is built asynchronously. For the card, sendInviteMessages
 * stores a PendingInvite keyed by the current channel's topSid and asks for the online user list.
 * The list event records the online count and requests member icons. The icon event fills the icon
 * URL, builds the message and hands it to InviteDispatchCallback, which sends it to users and
 * groups. The pending map is the state shared between these steps.
 */
package com.garvato.business.channel;

import androidx.annotation.NonNull;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IChannelUserManager;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;
import com.garvato.business.im.Im1v1Core;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.ImGroupMsgService;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.business.sociaty.ISociatyApiClient;
import com.garvato.business.sociaty.ISociatyTeamApi;
import com.garvato.business.sociaty.team.ISociatyTeamClient;
import com.garvato.business.sociaty.team.TeamInviteMessages;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;
import com.ixnofen.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 频道邀请相关的逻辑管理，维护待处理的邀请请求等。
 */
public class ChannelInviteManager extends CoreClientBase implements InviteService {
    private static final String logTag = "t";

    /**
     * Holds one pending invite per top channel id. A later request for the same channel replaces
     * the earlier entry, so only the newest callback runs. Entries are added by send calls and are
     * read and removed in the event listeners.
     */
    private Map<Long, PendingInvite> pendingInvites = new ConcurrentHashMap<Long, PendingInvite>();

    public ChannelInviteManager() {
        // Registration lets the annotated listener methods below receive the online-list and icon
        // events. Without it, a pending invite is never completed.
        CoreManager.registerAnnotatedClient(this);
    }

    /**
     * Last step of the card flow. counterSign is compared with, and used as, the current top
     * channel id, so icon results for any other channel are dropped. An error is only logged, so
     * the invite still completes with whatever iconUrl arrived.
     */
    @CoreClientListener(coreClientClass = ISociatyApiClient.class)
    public void onGetTeamMembersIcon(CoreError error, long counterSign, String iconUrl) {
        MLog.info(logTag, "onGetTeamMembersIcon counterSign:%d iconUrl:%s", counterSign, iconUrl);
        if (error != null) {
            MLog.error(logTag, "onGetTeamMembersIcon", error);
        }

        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (channelInfo == null || counterSign != channelInfo.getTopSid()) {
            return;
        }
        // Removing the entry right after complete() means each pending invite dispatches at most
        // once from this path.
        PendingInvite pendingInvite = pendingInvites.get(counterSign);
        if (pendingInvite != null) {
            pendingInvite.iconUrl = iconUrl;
            pendingInvite.complete();
            pendingInvites.remove(counterSign);
        }
    }

    /**
     * Second step of the card flow. It runs on every online-list update but acts only when the
     * current channel has a pending invite. An error or an empty list leaves the invite waiting in
     * the map until a later update or a replacing request.
     */
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onUpdateOnlineUserIdList(LinkedList<Long> list, CoreError e) {
        MLog.info(logTag, "onUpdateOnlineUserIdList list:%s error:%s", list, e);
        if (e != null || FP.empty(list)) {
            return;
        }

        MobileChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (channelInfo == null) return;
        PendingInvite pendingInvite = pendingInvites.get(channelInfo.getTopSid());
        if (pendingInvite == null) return;

        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo == null) {
            MLog.warn(logTag, "buildInviteMsg myUserInfo is null. Don't send invite msg.");
            return;
        }
        // The counterSign field stores the online user count, which later becomes memberCount of
        // the join message. The icon request passes on the uid list just received.
        pendingInvite.counterSign = CoreManager.getCore(IChannelUserManager.class).getOnlineUserCount();
        CoreManager.getCore(ISociatyTeamApi.class).requestTeamMembersIcon(myUserInfo.userId, channelInfo.getTopSid(), list);
    }

    @Override
    public void sendInviteMessages(HashMap<Long, Long> groupIds, List<Long> uids) {
        buildInviteMsg(groupIds, uids);
    }

    @Override
    public void sendGameLinkMessages(List<Long> groupIds, List<Long> uids,String msg) {
        buildGameLinkMsg(groupIds, uids,msg);
    }

    /**
     * Requires both the current user and the current channel; without either, nothing is
     * registered and no message is sent. The callback keeps the recipients to use once the message
     * is ready.
     */
    private void buildInviteMsg(final HashMap<Long, Long> groupIds, final List<Long> uids) {
        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo == null) {
            MLog.warn(logTag, "buildInviteMsg myUserInfo is null. Don't send invite msg.");
            return;
        }

        MobileChannelInfo mobileChannelInfo = CoreManager.getGameVoiceSupport().getCurrentMobileChannelInfo();
        if (mobileChannelInfo == null) {
            MLog.warn(logTag, "buildInviteMsg mobileChannelInfo is null. Don't send invite msg.");
            return;
        }
        registerPendingInvite(myUserInfo,mobileChannelInfo,new InviteDispatchCallback(this,uids,mobileChannelInfo,groupIds));
    }

    private void sendMessageToUsers(@NonNull List<Long> uidList, String msg) {
        for (Long uid : uidList) {
            CoreManager.getCore(Im1v1Core.class).sendTextMsg(uid, msg);
        }
    }

    /**
     * 注册语音列表请求参数
     */
    private void registerPendingInvite(UserInfo myUserInfo,MobileChannelInfo mobileChannelInfo,MessageCallback messageCallback) {
        PendingInvite pendingInvite = new PendingInvite(myUserInfo,mobileChannelInfo,messageCallback);
        pendingInvites.put(mobileChannelInfo.getTopSid(), pendingInvite);
        // The reply to this request arrives through onUpdateOnlineUserIdList and drives the rest
        // of the flow.
        CoreManager.getGameVoiceSupport().requestOnlineUserList(0, 9);
    }

    /**
     * Sends msg at once, with no pending step. Each group gets a group image message using the
     * group id for both id arguments and the sender's nick, then each uid gets a 1:1 text. Returns
     * early when both lists are empty or no user is logged in.
     */
    private void buildGameLinkMsg(List<Long> groupIds, List<Long> uids,String msg) {

        if (FP.empty(groupIds) && FP.empty(uids)) {
            return;
        }


        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo == null) {
            MLog.warn(logTag, "buildGameLinkMsg myUserInfo is null. Don't send invite msg.");
            return;
        }

        if (!FP.empty(groupIds)) {
                /*
                 * send msg to group
                 */
            for (Long groupId : groupIds) {
                CoreManager.getCore(ImGroupMsgService.class).sendGroupImageMsg(groupId, groupId, msg, myUserInfo.nickName, 0L);
            }
        }

        if (!FP.empty(uids)) {
                /*
                 * send msg user
                 */
            for (Long uid : uids) {
                CoreManager.getCore(Im1v1Core.class).sendTextMsg(uid,msg);
            }
        }
    }

    /**
     * Builds one inviteAmuse protocol string carrying the target uid, the sender's nick and the
     * current channel ids, then sends that same string to every group and every user.
     */
    @Override
    public void sendInviteCall(List<Long> groupIds, List<Long> uids, long uid) {
        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        if (myUserInfo == null) {
            MLog.warn(logTag, "sendInviteCall myUserInfo is null. Don't send invite msg.");
            return;
        }
        /*
         * build msg
         */
        InviteAmuseMethod.MethodParams param = new InviteAmuseMethod.MethodParams();
        param.uid = uid;
        if (CoreManager.getUserCore().getCurrentUserInfo() != null){
            param.nick = CoreManager.getUserCore().getCurrentUserInfo().nickName;
        }
        if(StringUtils.isEmpty(param.nick)){ // avoid empty nick
            // Example: a user whose nickname is empty is sent as the decimal form of the logged-in
            // user id.
            param.nick = String.valueOf(CoreManager.getAuthCore().getUserId());
        }

        param.topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        param.subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        String gvpString = GvpProtocolUtils.buildGvpString("inviteAmuse", param);

        if (!FP.empty(groupIds)) {
            /*
             * send msg to group
             */
            sendInviteMsg(groupIds, gvpString, myUserInfo.nickName);
        }

        if (!FP.empty(uids)) {
            /*
             * send msg user
             */
            sendMessageToUsers(uids, gvpString);
        }

    }

    /**
     * Passes the group id for both id arguments of sendGroupMsg, whereas sendInvite2Group takes
     * the two ids from a map entry.
     */
    private void sendInviteMsg(@NonNull List<Long> groupIds, String message, String nick) {
        for (Long groupId : groupIds) {
            CoreManager.getCore(ImGroupMsgService.class).sendGroupMsg(groupId, groupId, message, nick);
        }
    }

    /**
     * Holds the state of one card invite while its two events are awaited; it is created only in
     * registerPendingInvite.
     */
    private class PendingInvite {
        MessageCallback callback;
        UserInfo userInfo;
        MobileChannelInfo channelInfo;
        /**
         * Holds the online user count set in onUpdateOnlineUserIdList; it becomes memberCount of
         * the built message.
         */
        long counterSign;
        String iconUrl;

        public PendingInvite(UserInfo userInfo,MobileChannelInfo channelInfo,MessageCallback callback) {
            this.userInfo = userInfo;
            this.callback = callback;
            this.channelInfo = channelInfo;
        }

        /**
         * Builds the inviteJoinChannel string from the stored state and passes it to the callback.
         * A null callback drops the message.
         */
        public void complete() {
            dispatch(buildInviteJoinChannelMsg(userInfo,iconUrl,channelInfo,counterSign));
        }

        private void dispatch(String msg) {
            if (callback != null) {
                callback.onMessage(msg);
            }
        }
    }
    interface MessageCallback {
        void onMessage(String message);
    }



    /**
     * Called from InviteDispatchCallback. An empty map only logs. A missing current user gives an
     * empty nick rather than stopping the send.
     */
    void sendInvite2Group(final String message, final HashMap<Long, Long> groupIds, final long topSid, final long subSid) {
        if (FP.empty(groupIds)) {
            MLog.info(logTag, "sendInvite2Group groupIds is null");
            return;
        }

        UserInfo myUserInfo = CoreManager.getUserCore().getCurrentUserInfo();
        String nick = myUserInfo != null ? myUserInfo.nickName : "";


        // Each map entry supplies the two ids passed to sendGroupMsg: the key first, then the
        // value.
        for (Map.Entry<Long, Long> entry : groupIds.entrySet()) {
            CoreManager.getCore(ImGroupMsgService.class).sendGroupMsg(entry.getKey(), entry.getValue(), message, nick);
        }
    }

    void sendInvite2User(final String message, final List<Long> uids, final long topSid, final long subSid) {
        MLog.info(logTag, "sendInvite2User msg:%s", message);
        for (Long uid : uids) {
            // Sends the raw protocol message, then a team-invite JSON built from the returned
            // message info. Only a non-null info is announced to ISociatyTeamClient listeners
            // through onSendInviteTeamMsg2Friend.
            Im1v1MsgInfo im1v1MsgInfo = CoreManager.getCore(Im1v1Core.class).sendMsg(uid, message, 256, true);
            sendTeamInviteMsg(uid, im1v1MsgInfo, topSid, subSid);

            if (im1v1MsgInfo == null) continue;
            CoreManager.getCore(ICoreDispatcher.class).dispatch(ISociatyTeamClient.class, "onSendInviteTeamMsg2Friend",im1v1MsgInfo);
        }
    }

    private void sendTeamInviteMsg(long uid, Im1v1MsgInfo im1v1MsgInfo, long topSid, long subSid) {
        // Builds the JSON with the app context, the sent message info and the channel ids, then
        // sends it with an explicit message type argument.
        final String encode = TeamInviteMessages.buildInviteChannelJson(getContext2(),im1v1MsgInfo, topSid, subSid);
        CoreManager.getCore(Im1v1Core.class).sendMsgWithType(uid, encode, 256, 9, true);
    }

    /**
     * Returns an empty string when no user is given. Otherwise it fills the join-channel fields
     * from the channel and formats the invite_join_channel resource with the sender's nick.
     */
    private String buildInviteJoinChannelMsg(UserInfo myUserInfo,String iconUrls,MobileChannelInfo mobileChannelInfo,long onlineNumber) {
        if (myUserInfo != null) {
            InviteJoinChannelMethod.InviteJoinChannelMethodParams params = new InviteJoinChannelMethod.InviteJoinChannelMethodParams();;
            params.uid = myUserInfo.userId;
            params.nick = myUserInfo.nickName;
            params.sid = mobileChannelInfo.getTopSid();
            params.ssid = mobileChannelInfo.getSubSid();
            params.msid = mobileChannelInfo.channelId;
            params.channelLogo = mobileChannelInfo.getThumbnailUrl();
            params.channelName = mobileChannelInfo.channelName;
            params.memberCount = onlineNumber;
            params.memberNames = String.format(getContext2().getString(R.string.invite_join_channel), myUserInfo.nickName);
            params.memberLogo = iconUrls;

            final String ret = GvpProtocolUtils.buildGvpString("inviteJoinChannel", params);
            MLog.info(logTag, "buildInviteMsg %s", ret);
            return ret;
        } else {
            return "";
        }
    }
}
