/*
 * Builds app-wide notification payloads for incoming one-to-one and group IM messages and
 * publishes them on the "K_APP_SCOPE_NOTIFY_EVENT" channel through RxUtils. Each public method
 * filters first, then picks a title, a yygamevoice jump URL and an image. The filters drop empty
 * text, the user's own messages, blocked groups and stale send times. Raw message text is turned
 * into display text by toDisplayText. For one-to-one messages, buildNotice supplies a base notice
 * carrying only the notice type, which is then filled in through toBuilder. The class holds no
 * state; all inputs come from the message and from the auth and group cores.
 */
package com.garvato.common.utils;

import com.yy.mobile.richtext.media.ImVoiceFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.view.YypView;
import com.garvato.business.im.IImGroupCore;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.ImGroupMsgInfo;
import com.garvato.business.im.MessageType;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

public class ImNotifyUtils {

    /**
     * Returns silently for a null message, empty text, a sender equal to the logged-in user, or a
     * stale send time. The senderUid parameter is used only for the self check, while the jump URL
     * and the notice use msg.senderUid.
     */
    public static void pushMessageNotice(MyMessageInfo msg, long senderUid) {
        if (msg == null) {
            return;
        }
        if (FP.empty(msg.msgText)) {
            return;
        }
        if (senderUid == CoreManager.getAuthCore().getUserId()) {
            return;
        }
        // sendTime is divided by 1000 because isTimeStale compares whole seconds, so for example
        // 5000 becomes 5.
        if (isTimeStale(msg.sendTime / 1000L)) {
            return;
        }

        // System messages get a fixed title. Other types use the sender name, or an empty string
        // when the name is empty.
        String title = (msg.msgType == MessageType.SYSTEM_MSG) ? "\u7cfb\u7edf\u6d88\u606f" : (!FP.empty(msg.senderName) ? msg.senderName : "");
        // The uid is turned into a string by concatenation. System messages link to the system_msg
        // page and all other types link to personal_chat.
        String jumpUrl = (msg.msgType == MessageType.SYSTEM_MSG)
                ? String.format("yygamevoice://GVJump/Jump/im/system_msg?uid=%s", "" + msg.senderUid)
                : String.format("yygamevoice://GVJump/Jump/im/personal_chat?uid=%s", "" + msg.senderUid);
        YypView.PbAppNotice base = buildNotice(msg);

        // Only these four types push a notice. GroupMsg and any other type fall to default and
        // publish nothing, even though buildNotice has cases for them.
        switch (msg.msgType) {
            case FriendMsg:
            case Stranger:
            case SayHello:
            case SYSTEM_MSG:
                // A negative unread count suppresses the notice; zero still pushes one.
                if (msg.unReadCount >= 0) {
                    YypView.PbAppNotice.Builder builder = base.toBuilder()
                            .setContext(toDisplayText(msg.msgText))
                            .setTitle(title)
                            .setJumpUrl(jumpUrl);
                    // A null photo URL is replaced by an empty string so that setImage always
                    // receives a non-null value.
                    String logo = msg.senderPhotoUrl;
                    YypView.PbAppNotice notice = builder
                            .setImage(logo == null ? "" : logo)
                            .setSenderUid(msg.senderUid).build();
                    RxUtils.instance().push("K_APP_SCOPE_NOTIFY_EVENT", notice);
                }
                break;
            default:
                break;
        }
    }

    /**
     * msg is dereferenced at once, so it must not be null. Both the text and the nickname must be
     * non-empty for a notice to be sent.
     */
    public static void pushGroupMessageNotice(ImGroupMsgInfo msg) {
        if (FP.empty(msg.msgText) || FP.empty(msg.nickName)) {
            return;
        }

        // The group lookup may return null. In that case isGroupMsgBlocked does not block, and the
        // logo and title fall back to their defaults below.
        ImGroupInfo group = CoreFactory.getCore(IImGroupCore.class).getGroupInfoOf(msg.groupId, msg.folderId);
        if (isGroupMsgBlocked(group)) {
            return;
        }
        // group message send time is already in seconds
        if (isTimeStale(msg.sendTime)) {
            return;
        }

        String logo = (group == null || FP.empty(group.logoUrl)) ? "" : group.logoUrl;
        String title = (group == null || FP.empty(group.groupName)) ? "\u7fa4\u6d88\u606f" : group.getFilterMGroupName();

        // optionSurface is always "0". The message id is included so the jump can point at this
        // specific message.
        String jumpUrl = String.format("yygamevoice://GVJump/Jump/im/group_msg?groupId=%s&folderId=%s&optionSurface=%s&messageId=%s",
                String.valueOf(msg.groupId), String.valueOf(msg.folderId), "0", String.valueOf(msg.id));
        YypView.PbAppNotice notice = YypView.PbAppNotice.newBuilder()
                .setNoticeType("imGroup")
                .setContext(msg.nickName + " :" + toDisplayText(msg.msgText))
                .setTitle(title)
                .setJumpUrl(jumpUrl)
                .setImage(logo).build();
        RxUtils.instance().push("K_APP_SCOPE_NOTIFY_EVENT", notice);
    }

    /**
     * Takes the absolute difference from the current time in seconds, so future timestamps are
     * measured the same way. A message 30 s ahead gives diff 30 and is not stale; it is stale only
     * once diff reaches 60000.
     */
    private static boolean isTimeStale(long timeStamp) { // second
        long currentTimeStamp = System.currentTimeMillis() / 1000L;
        long diff = Math.abs(System.currentTimeMillis() / 1000L - timeStamp);
        MLog.info("NotifyFloatViewUtils", "msg timeStamp: %s, current timeStamp: %s, interval: %s", timeStamp, currentTimeStamp, diff);
        return diff >= 60000L;
    }

    /**
     * Blocks only when the group info exists and its receive mode is Msg_Rcv_Forbidden or
     * Msg_Rcv_Sum. Null info is never blocked.
     */
    private static boolean isGroupMsgBlocked(ImGroupInfo info) {
        boolean block = false;
        if (info != null) {
            MLog.info("NotifyFloatViewUtils", "info msg rev mode: %s", info.msgRcvMode);
            ImGroupInfo.GroupMsgRcvMode mode = info.msgRcvMode;
            block = (mode == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Forbidden
                    || mode == ImGroupInfo.GroupMsgRcvMode.Msg_Rcv_Sum);
        }
        return block;
    }

    /**
     * Maps the message type to a notice type string. Stranger and SayHello share "strangerMsg",
     * and any unlisted type gets "common".
     */
    private static YypView.PbAppNotice buildNotice(MyMessageInfo msg) {
        switch (msg.msgType) {
            case FriendMsg:
                return YypView.PbAppNotice.newBuilder().setNoticeType("im1to1 ").build();
            case Stranger:
                return YypView.PbAppNotice.newBuilder().setNoticeType("strangerMsg").build();
            case SayHello:
                return YypView.PbAppNotice.newBuilder().setNoticeType("strangerMsg").build();
            case SYSTEM_MSG:
                return YypView.PbAppNotice.newBuilder().setNoticeType("sysMsg").build();
            case GroupMsg:
                return YypView.PbAppNotice.newBuilder().setNoticeType("imGroup").build();
            default:
                return YypView.PbAppNotice.newBuilder().setNoticeType("common").build();
        }
    }

    /**
     * 返回给AppNotice友好的文字内容
     */
    private static String toDisplayText(String dataProvider) {
        // Null text yields an empty string, which is what the notice builders receive.
        if (dataProvider == null) {
            return "";
        }
        // Protocol-encoded messages are tried first. A parsed method gets text chosen by its name,
        // and names not listed keep the initial fallback text.
        final Method method = GvpProtocolUtils.parseMethod(dataProvider);
        if (method != null) {
            String displayText = "\u4f60\u6709\u4e00\u6761\u65b0\u6d88\u606f\uff0c\u8bf7\u901a\u8fc7\u6700\u65b0\u7248\u8ffd\u97f3\u67e5\u770b";
            switch (method.getName()) {
                case "inviteJoinChannel":
                    // The cast relies on parseMethod returning an InviteJoinChannelMethod for this
                    // name.
                    final InviteJoinChannelMethod.InviteJoinChannelMethodParams params = ((InviteJoinChannelMethod) method).getParams();
                    // params.msid is passed through ZYChannelUtils.filterM before it is formatted
                    // into the text.
                    displayText = String.format("\u96c6\u5408\uff0c \u51c6\u5907\u56e2\u6218\uff01\n \u9891\u9053%s\u6765\u5f00\u9ed1",
                            ZYChannelUtils.INSTANCE.filterM(params.msid));
                    break;
                case "inviteJoinTeam":
                    displayText = "\u7b49\u4f60\u6765\u7ec4\u961f";
                    break;
                case "gameLink":
                    final InviteGameLinkMethod.MethodParams gParams = ((InviteGameLinkMethod) method).getParams();
                    // appDesc and appName are joined with a newline.
                    displayText = gParams.appDesc + "\n" + gParams.appName;
                    break;
                case "inviteAmuse":
                    displayText = "\u9080\u8bf7\u4f60\u4e00\u8d77\u804a\u5929";
                    break;
                case "welcomeNewMember":
                    displayText = "\u65b0\u6210\u5458\u6765\u62a5\u9053\u5566";
                    break;
                default:
                    break;
            }
            return displayText;
        }
        // Non-protocol text is checked for an image marker, then for a voice marker, and a
        // bracketed label is returned for each. Anything else is returned unchanged.
        if (ImageFilter.isImageMessage(dataProvider)) {
            return "[\u56fe\u7247]";
        }
        if (ImVoiceFilter.isImVoiceMessage(dataProvider)) {
            return "[\u8bed\u97f3]";
        }
        return dataProvider;
    }
}
