/*
 * A user chat message with sender details, text, emoji, card extension, @-target, read flag, chat
 * bubble and value tag. createListItem picks a MiniChannelTextMsgItem in mini mode or a
 * ChannelSimpleChatItem typed by viewType otherwise. equals and hashCode compare only content
 * fields, so two messages can match regardless of sender, channel or timestamp.
 */
package com.garvato.business.channel.chat.message;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobilevoice.common.proto.card.YypCard;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.chat.item.ChannelSimpleChatItem;
import com.garvato.business.channel.chat.miniitem.MiniChannelTextMsgItem;
import com.garvato.business.channel.model.VipCardMsgExt;
import com.garvato.business.user.valueuser.UserTagExt;

import java.util.Objects;

public class ChannelTextMessage extends BaseChannelMessageWithHeadInfo {

    public int viewType;

    public String text;

    public EmojiBcInfo emojiInfo;

    public VipCardMsgExt vipCardMsgExt;

    public long atTargetUid;

    /**
     * This field is mutable and part of equals and hashCode, so flipping it changes the hash of a
     * message already stored in a hash-based collection.
     */
    public boolean hasBeenRead = false;

    /**
     * chatBubble is left out of equals, hashCode and toString.
     */
    public YypCard.ChatBubble chatBubble;

    public UserTagExt valueTag;

    @Override
    public BaseListItem createListItem(Context context, ChannelChatTheme theme, ChatClickListener listener, boolean mini) {
        BaseListItem item;

        if (mini) {
            item = new MiniChannelTextMsgItem(context, 1, this, listener);
        } else {
            item = new ChannelSimpleChatItem(context, viewType, this, theme, listener);
        }

        return item;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass instead of instanceof keeps subclass instances from equalling instances
        // of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        ChannelTextMessage that = (ChannelTextMessage) o;

        // Seven fields decide equality: viewType, atTargetUid, hasBeenRead, valueTag, text,
        // emojiInfo and vipCardMsgExt. Objects.equals treats two nulls as equal, while the
        // inherited sender and base fields, and chatBubble, take no part.
        if (!(viewType == that.viewType &&
                atTargetUid == that.atTargetUid &&
                hasBeenRead == that.hasBeenRead &&
                Objects.equals(valueTag, that.valueTag) && Objects.equals(text, that.text) &&
                Objects.equals(emojiInfo, that.emojiInfo) &&
                Objects.equals(vipCardMsgExt, that.vipCardMsgExt))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, so equal messages hash alike. A
        // field added to one method must also go into the other.
        return Objects.hash(viewType, text, emojiInfo, vipCardMsgExt, atTargetUid, hasBeenRead, valueTag);
    }

    @Override
    public String toString() {
        return "ChannelTextMessage{" +
                "mViewType=" + viewType +
                ", text='" + text + '\'' +
                ", emojiInfo=" + emojiInfo +
                ", mVipCardMsgExt=" + vipCardMsgExt +
                ", mAtTargetUid=" + atTargetUid +
                ", mHasBeenRead=" + hasBeenRead +
                ", mValueTag='" + valueTag + '\'' +
                ", uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", role=" + role +
                ", gender=" + gender +
                ", logoUrl='" + logoUrl + '\'' +
                ", logoIndex=" + logoIndex +
                ", userAvatar=" + userAvatar +
                ", userMedals=" + userMedals +
                ", mChannelMedalList=" + channelMedals +
                ", familyMedal=" + familyMedal +
                ", topSid=" + topSid +
                ", sid=" + sid +
                ", timeStamp=" + timeStamp +
                ", sendType=" + sendType +
                '}';
    }
}
