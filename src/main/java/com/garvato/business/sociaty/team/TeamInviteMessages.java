/*
 * Static helpers that build and read invite notifications as GroupMsgNotifyInfo.
 * buildInviteChannelJson fills a channel invite from the current user and a message, then
 * serializes it to JSON. parseGvpInviteMsg reads the text of an incoming one-to-one message in the
 * GVP protocol form. It turns a team or channel invite into notification info, or returns null.
 * buildGroupMsgPayload fills a team-type notification and encodes it to bytes with
 * GroupMsgEncoder. Each fills the notification body from a localized format string resource.
 */
package com.garvato.business.sociaty.team;

import android.content.Context;

import androidx.annotation.Nullable;

import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.Im1v1MsgInfo;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;
import com.garvato.business.sociaty.vo.GroupMsgEncoder;
import com.garvato.business.sociaty.vo.GroupMsgNotifyInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.ixnofen.R;

public class TeamInviteMessages {

    private static final String logTag = "b";

    /** 构建邀请文频
     * @param context 上下文
     * @param msgInfo 提供昵称和发送者ID的消息
     * @param sid 频道ID
     * @param ssid 子频道ID
     * @return 通知内容的JSON字符串
     */
    public static final String buildInviteChannelJson(final Context context, final Im1v1MsgInfo msgInfo, final long sid, final long ssid) {
        // The body names the current user; an empty string is used when no user info is available.
        UserInfo userInfo = CoreManager.getUserCore().getCurrentUserInfo();

        GroupMsgNotifyInfo notifyInfo = null;
        notifyInfo = new GroupMsgNotifyInfo();
        notifyInfo.gmType = GroupMsgNotifyInfo.TYPE_CHANNEL;
        notifyInfo.setBody(String.format(context.getString(R.string.user_invite_join_channel_push_payload), userInfo == null ? "" : userInfo.nickName));
        // Nick and uid come from msgInfo, not from the current user who is named in the body.
        notifyInfo.nick = msgInfo.nickName;
        notifyInfo.uid = msgInfo.sendUid;
        notifyInfo.sid = sid; //频道号
        notifyInfo.ssid = ssid; //子频道号

        return JsonParser.toJson(notifyInfo);
    }

    /**
     * 解析群组通知消息
     */
    @Nullable
    public static final GroupMsgNotifyInfo parseGvpInviteMsg(final Context context, final Im1v1MsgInfo msgInfo) {
        // Returns null early when the text is not a GVP message or when no method can be parsed
        // from it.
        if (!GvpProtocolFilter.isGvpMessage(msgInfo.msgText)) return null;
        MLog.info(logTag, "tryParseInviteJoinTeamMsg 1v1 isGvpMessage %s", msgInfo.msgText);

        Method method = GvpProtocolUtils.parseMethod(msgInfo.msgText);
        if (method == null) return null;

        GroupMsgNotifyInfo notifyInfo = null;

        // The method name picks the cast. A team invite carries a countersign, while a channel
        // invite carries sid and ssid. Unknown names, or a method without params, leave notifyInfo
        // null.
        if ("inviteJoinTeam".equals(method.getName())) {
            InviteJoinTeamMethod inviteJoinTeamMethod = (InviteJoinTeamMethod) method;
            if (inviteJoinTeamMethod.getParams() != null) {
                notifyInfo = new GroupMsgNotifyInfo();
                notifyInfo.gmType = GroupMsgNotifyInfo.TYPE_TEAM;
                notifyInfo.setBody(String.format(context.getString(R.string.user_invite_join_team_push_payload), inviteJoinTeamMethod.getParams().nick));
                // The group name shown is the app name resource, not a group taken from the
                // message.
                notifyInfo.groupName = context.getString(R.string.gv_app_name);
                notifyInfo.nick = inviteJoinTeamMethod.getParams().nick;
                notifyInfo.uid = msgInfo.sendUid;
                notifyInfo.counterSign = inviteJoinTeamMethod.getParams().countersign;

            }
        } else if ("inviteJoinChannel".equals(method.getName())) {
            InviteJoinChannelMethod inviteJoinChannelMethod = (InviteJoinChannelMethod) method;
            if (inviteJoinChannelMethod.getParams() != null) {
                notifyInfo = new GroupMsgNotifyInfo();
                notifyInfo.gmType = GroupMsgNotifyInfo.TYPE_CHANNEL;
                notifyInfo.setBody(String.format(context.getString(R.string.user_invite_join_channel_push_payload), inviteJoinChannelMethod.getParams().nick));
                notifyInfo.groupName = context.getString(R.string.gv_app_name);
                notifyInfo.nick = inviteJoinChannelMethod.getParams().nick;
                notifyInfo.uid = msgInfo.sendUid;
                notifyInfo.sid = inviteJoinChannelMethod.getParams().sid;
                notifyInfo.ssid = inviteJoinChannelMethod.getParams().ssid;
            }
        }

        // Null signals that msgInfo did not contain a recognised invite.
        return notifyInfo;
    }

    /**
     * 构建群组消息PUSH通知内容
     * @param groupId
     * @param groupName
     * @param payload
     * @return
     */
    public static final byte[] buildGroupMsgPayload(final Context context, final long uid, final String nick, final long groupId, final String groupName, final String payload) {
        GroupMsgNotifyInfo notifyInfo = new GroupMsgNotifyInfo();
        notifyInfo.gmType = GroupMsgNotifyInfo.TYPE_TEAM;
        // Example: nick "Ann" and groupName "Squad" fill the first format slot as "Ann(Squad)";
        // the second slot always gets the fixed @all text.
        notifyInfo.setBody(String.format(context.getString(R.string.group_msg_push_payload), nick + "(" + groupName + ")", "有@全体消息"));
        notifyInfo.groupId = groupId;
        notifyInfo.groupName = groupName;
        notifyInfo.nick = nick;
        notifyInfo.uid = uid;

        GroupMsgEncoder groupMsgEncoder = new GroupMsgEncoder(notifyInfo);
        return groupMsgEncoder.toBytes();
    }
}
