/*
 * Chooses which chat row class renders a message. Messages in the GVP protocol format are parsed
 * into a Method and matched by name to an invitation, system, at-member, game-link, welcome or
 * amuse-invite row, with a click listener fetched for that name. Other messages are matched by
 * msgType to chat-room rows, or to an image row when ImageFilter recognizes the text. Anything
 * unmatched falls back to a plain ChatMsgItem. A GVP message that fails to parse or goes unmatched
 * first has its text overwritten with a not-supported string.
 */
package com.yy.mobile.ui.im.chat;

import android.content.Context;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.media.GvpProtocolFilter;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.ui.chatroom.item.ChatRoomDisturbItem;
import com.yy.mobile.ui.chatroom.item.ChatRoomInviteMemberItem;
import com.yy.mobile.ui.chatroom.item.ChatRoomWelcomeItem;
import com.yy.mobile.ui.im.chat.channel.ChatInviteChannelItem;
import com.yy.mobile.ui.im.chat.team.CallInviteItem;
import com.yy.mobile.ui.im.chat.team.ChatInviteGameItem;
import com.yy.mobile.ui.im.chat.team.ChatInviteTeamItem;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;
import com.garvato.business.im.gvpprotocol.base.GvpProtocolUtils;
import com.garvato.business.im.gvpprotocol.base.Method;
import com.garvato.business.im.gvpprotocol.method.InviteAmuseMethod;
import com.garvato.business.im.gvpprotocol.method.InviteGameLinkMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinChannelMethod;
import com.garvato.business.im.gvpprotocol.method.InviteJoinTeamMethod;
import com.garvato.business.im.gvpprotocol.method.ShowSystemMsgMethod;

public class ChatMsgItemFactory {
    private static final String TAG = "ChatMsgItemFactory";

    /**
     * Supplies listeners on demand: fetchListener takes the GVP method name and serves protocol
     * rows, while fetchMsgListener serves image rows. A null fetcher is tolerated and yields null
     * listeners.
     */
    public interface MethodItemClickListenerFetcher {
        OnMethodItemClickListener fetchListener(String str);

        OnChatMsgClickListener fetchMsgListener();
    }

    /**
     * Returns a non-null row; onItemTextClickListener is passed only to the plain fallback row.
     */
    public static <T extends ImMsgInfo> ChatMsgItem<T> createMsgItem(Context context, T t, ChatMsgItem.ChatMsgItemUpdateCallback chatMsgItemUpdateCallback, MethodItemClickListenerFetcher methodItemClickListenerFetcher, ChatMsgItem.OnItemTextClickListener onItemTextClickListener) {
        MLog.info(TAG, "createMsgItem %s", t);
        ChatMsgItem chatMsgItem = null;
        if (GvpProtocolFilter.isGvpMessage(t.msgText)) {
            Method parseMethod = GvpProtocolUtils.parseMethod(t.msgText);
            if (parseMethod != null) {
                // The listener is fetched once per parsed method, before the name is matched, so
                // the fetcher is called even for names that get no row or whose row takes no
                // listener.
                OnMethodItemClickListener fetchListener = methodItemClickListenerFetcher != null ? methodItemClickListenerFetcher.fetchListener(parseMethod.getName()) : null;
                if ("inviteJoinTeam".equals(parseMethod.getName())) {
                    // Each cast assumes that parseMethod returned the subclass matching the name;
                    // a mismatch throws ClassCastException here instead of falling back.
                    chatMsgItem = new ChatInviteTeamItem<>(context, t, (InviteJoinTeamMethod) parseMethod, chatMsgItemUpdateCallback, fetchListener);
                } else if ("showSystemMsg".equals(parseMethod.getName())) {
                    chatMsgItem = new ChatSystemItem<>(context, t, (ShowSystemMsgMethod) parseMethod, chatMsgItemUpdateCallback);
                } else if ("inviteJoinChannel".equals(parseMethod.getName())) {
                    chatMsgItem = new ChatInviteChannelItem<>(context, t, (InviteJoinChannelMethod) parseMethod, chatMsgItemUpdateCallback, fetchListener);
                } else if ("atMembers".endsWith(parseMethod.getName())) {
                    chatMsgItem = new ChatAtMemberItem<>(context, t, (AtMemberMsgMethod) parseMethod, chatMsgItemUpdateCallback);
                } else if ("gameLink".equals(parseMethod.getName())) {
                    chatMsgItem = new ChatInviteGameItem<>(context, t, (InviteGameLinkMethod) parseMethod, fetchListener, chatMsgItemUpdateCallback);
                } else if ("welcomeNewMember".equals(parseMethod.getName())) {
                    // This row ignores the parsed method and is built from the message alone.
                    chatMsgItem = new ChatRoomWelcomeItem<>(context, t, chatMsgItemUpdateCallback);
                } else if ("inviteAmuse".equals(parseMethod.getName())) {
                    chatMsgItem = new CallInviteItem<>(context, t, (InviteAmuseMethod) parseMethod, chatMsgItemUpdateCallback, fetchListener);
                }
            }
            // Reached when parsing failed or no row was chosen. The caller's message object has
            // its msgText rewritten to the localized not-supported text, which the fallback row
            // then shows, and the change stays on that object.
            if (chatMsgItem == null) {
                t.msgText = context.getString(R.string.msg_not_support);
            }
        } else {
            // The two msgType values are checked before image detection, so a message of either
            // type is never shown as an image row even if its text looks like one.
            int i = t.msgType;
            if (i == 100000) {
                chatMsgItem = new ChatRoomInviteMemberItem<>(context, t, chatMsgItemUpdateCallback);
            } else if (i == 100001) {
                chatMsgItem = new ChatRoomDisturbItem<>(context, t, chatMsgItemUpdateCallback);
            } else if (ImageFilter.isImageMessage(t.msgText)) {
                OnChatMsgClickListener fetchMsgListener = methodItemClickListenerFetcher != null ? methodItemClickListenerFetcher.fetchMsgListener() : null;
                chatMsgItem = new ChatImageMsgItem<>(context, t, chatMsgItemUpdateCallback, fetchMsgListener);
            }
        }
        // Example: a plain text message, or an unmatched GVP message after its text is replaced,
        // arrives here with chatMsgItem null and gets a ChatMsgItem wired to the text-click
        // listener.
        return chatMsgItem == null ? new ChatMsgItem<>(context, t, chatMsgItemUpdateCallback, onItemTextClickListener) : chatMsgItem;
    }
}
