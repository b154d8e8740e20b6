/*
 * Chooses which chat list item renders a message and builds it. If the text is a GVP protocol
 * message, it is parsed into a Method and dispatched on the method's name. Other messages are
 * dispatched on msgType, then on whether the text is an image. Any message left unmatched gets a
 * plain MiniChatMsgItem. Unsupported protocol messages first have their msgText overwritten with
 * the not-supported string.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinChannelMethod;
import com.yy.mobile.ui.gamevoice.miniyy.base.method.MiniInviteJoinTeamMethod;
import com.yy.mobile.ui.im.chat.OnChatMsgClickListener;
import com.yy.mobile.ui.im.chat.OnMethodItemClickListener;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.ShowSystemMsgMethod;

public class MiniChatMsgItemFactory {
    private static final String TAG = "MiniChatMsgItemFactory";

    /**
     * Never returns null, because every path that leaves item unset reaches the plain item at the
     * end. The fetcher may be null, in which case items receive null click listeners.
     */
    public static <T extends ImMsgInfo> MiniChatMsgItem<T> createMsgItem(Context context, T message,
                                                                         MiniChatMsgItem.ChatMsgItemUpdateCallback callback,
                                                                         MethodItemClickListenerFetcher listenerFetcher) {
        MLog.debug(TAG, "createMsgItem %s", message);
        MiniChatMsgItem<T> item = null;
        if (GvpProtocolFilter.isGvpMessage(message.msgText)) {
            // parseMethod can return null, which skips the name dispatch and leads to the
            // not-supported text below.
            Method method = GvpProtocolUtils.parseMethod(message.msgText);
            if (method != null) {
                OnMethodItemClickListener clickListener = null;
                if (listenerFetcher != null) {
                    // The listener is looked up by method name before dispatch, but only the team
                    // and channel invite items take it; the other items are built without it.
                    clickListener = listenerFetcher.fetchListener(method.getName());
                }
                if ("inviteJoinTeam".equals(method.getName())) {
                    // The cast assumes parseMethod returns a MiniInviteJoinTeamMethod for this
                    // name; any other Method type here throws ClassCastException.
                    item = new MiniChatInviteTeamItem<>(context, message, (MiniInviteJoinTeamMethod) method, callback, clickListener);
                } else if ("showSystemMsg".equals(method.getName())) {
                    item = new MiniChatSystemItem<T>(context, message, (ShowSystemMsgMethod) method, callback);
                } else if ("inviteJoinChannel".equals(method.getName())) {
                    item = new MiniChatInviteChannelItem<T>(context, message, (MiniInviteJoinChannelMethod) method, callback, clickListener);
                } else if ("atMembers".endsWith(method.getName())) {
                    item = new MiniChatAtMemberItem<>(context, message, (AtMemberMsgMethod) method, callback);
                } else if ("welcomeNewMember".equals(method.getName())) {
                    item = new MiniChatRoomWelcomeItem<>(context, message, callback);
                } else if ("inviteAmuse".equals(method.getName())) {
                    // no item for this method here; handled as not supported below
                }
            }
            // Covers both an unparsable protocol text and a recognised but unhandled name. For
            // example, "inviteAmuse" leaves item null, so the message text is replaced in place
            // and the plain item at the end shows that string. The change is made on the caller's
            // message object, so it persists after this call.
            if (item == null) {
                message.msgText = context.getString(R.string.msg_not_support);
            }
        } else {
            // For non-protocol messages, the two chat-room types are checked before the image
            // test, so a message of type 100000 or 100001 never becomes an image item.
            int msgType = message.msgType;
            if (msgType == 100000) {
                item = new MiniChatRoomInviteMemberItem<>(context, message, callback);
            } else if (msgType == 100001) {
                item = new MiniChatRoomDisturbItem<>(context, message, callback);
            } else if (ImageFilter.isImageMessage(message.msgText)) {
                OnChatMsgClickListener clickListener = null;
                if(listenerFetcher != null){
                    // Image items use the message-level listener rather than a per-method one.
                    clickListener = listenerFetcher.fetchMsgListener();
                }
                item = new MiniChatImageMsgItem<>(context, message, callback, clickListener);
            }
        }
        // Fallback for plain text and for every case left unmatched above.
        if (item == null) {
            item = new MiniChatMsgItem<>(context, message, callback);
        }

        return item;
    }

    /**
     * Supplied by the caller to provide click handlers. fetchMsgListener serves image items, and
     * fetchListener is asked once per parsed protocol message, with its method name.
     */
    public interface MethodItemClickListenerFetcher {

        OnChatMsgClickListener fetchMsgListener();

        OnMethodItemClickListener fetchListener(String methodName);
    }

}
