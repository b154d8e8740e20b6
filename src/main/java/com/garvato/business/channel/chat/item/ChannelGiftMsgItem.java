/*
 * Renders a gift-sent chat message as one line of styled text. updateHolder builds the description
 * from the sender, the receiver, the prop name, a placeholder for the prop image and the combo
 * count, colours both nicknames, and sets the result on the holder's TextView. When the message
 * has a prop image URL, or expand info of propsType 14 with an opened item name, it starts image
 * loads whose callbacks get the same text, span and holder. Tapping the text passes the sender uid
 * to SendGiftClickListener.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelUsedItemMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.revenue.UsedMessage;
import com.ixnofen.R;

public class ChannelGiftMsgItem extends ChannelMessageBaseItem {

    /**
     * Message this row renders. When it or its usedMessage is null, updateHolder leaves the reused
     * view unchanged.
     */
    private ChannelUsedItemMessage giftMessage;

    public ChannelGiftMsgItem(Context context, int layoutId, ChannelUsedItemMessage giftMessage, ChannelChatTheme config, ChatClickListener listener) {
        super(context, layoutId, config, listener);
        this.giftMessage = giftMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new GiftViewHolder(inflateItemView(parent, R.layout.item_channel_message_send_gift));
    }

    @Override
    public void updateHolder(final ViewHolder holder, int position, int viewType) {
        GiftViewHolder view = (GiftViewHolder) holder;
        // Returns before touching the view, so a recycled holder keeps whatever text and listener
        // it showed last.
        if (giftMessage == null || giftMessage.usedMessage == null) {
            return;
        }
        // With no theme, the text colour and background from the layout stay in effect.
        if (config != null) {
            view.giftDescView.setTextColor(config.getChatGiftText());
            view.giftDescView.setBackgroundResource(config.getChatGiftBg());
        }
        StringBuilder buffer = new StringBuilder();
        // Null nicknames become empty and are shortened by getLimitLen with a limit of 8. The span
        // offsets below use these exact strings, so they match what goes into the buffer.
        String fromNickName = StringUtils.getLimitLen(giftMessage.usedMessage.userNickName == null ? "" : giftMessage.usedMessage.userNickName, 8);
        String giftTargetName = StringUtils.getLimitLen(giftMessage.usedMessage.recvNickName == null ? "" : giftMessage.usedMessage.recvNickName, 8);
        String propName = giftMessage.usedMessage.propName == null ? "" : giftMessage.usedMessage.propName;
        String isGiftImg = giftMessage.usedMessage.propUrl == null ? "" : " [礼物图片]";
        String giftCount = String.valueOf(giftMessage.usedMessage.getComboXCount());
        // The two branches differ only in the label after the receiver. Both start with the sender
        // and the same separator, so the span offsets below hold for either.
        if (giftMessage.usedMessage.isInteractiveGift()) {
            buffer.append(fromNickName).append(" 送给 ").append(giftTargetName).append(" 互动礼物 ").append(propName).append(isGiftImg).append(" x").append(giftCount);
        } else {
            buffer.append(fromNickName).append(" 送给 ").append(giftTargetName).append(" ").append(propName).append(isGiftImg).append(" x").append(giftCount);
        }
        // For expand info with propsType 14, a suffix says whether an item was opened. An empty
        // realPropsName appends the no-item text, and otherwise the opened-item placeholder and
        // realPropsCount are appended.
        if (giftMessage.usedMessage.mExpand != null && giftMessage.usedMessage.mExpand.propsType == 14) {
            if (FP.empty(giftMessage.usedMessage.mExpand.realPropsName)) {
                buffer.append("，没开出礼物");
            } else {
                buffer.append("，开出 [开出礼物] x" + giftMessage.usedMessage.mExpand.realPropsCount);
            }
        }
        final String giftDesc = buffer.toString();
        SpannableString descSpan = new SpannableString(giftDesc);
        int textColor = ContextCompat.getColor(view.giftDescView.getContext(), R.color.channel_system_msg_color_yellow);

        // Worked example: sender "Amy" (length 3) gets span 0..3 and start becomes 3, the skip
        // moves it to 7, and receiver "Bob" gets span 7..10. With an empty sender, start goes from
        // 0 to 4, which still lands just after the 4-character separator that begins the text.
        int start = 0;
        if (!FP.empty(fromNickName)) {
            descSpan.setSpan(new ForegroundColorSpan(textColor), start, fromNickName.length(),
                    android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = fromNickName.length();
        }
        // skip the " 送给 " separator
        start += 4;
        if (!FP.empty(giftTargetName)) {
            descSpan.setSpan(new ForegroundColorSpan(textColor), start, start + giftTargetName.length(),
                    android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.giftDescView.setText(descSpan);
        if (!FP.empty(giftMessage.usedMessage.propUrl)) {
            ImageManager.instance().loadImage(getContext(), giftMessage.usedMessage.propUrl,
                    new SendGiftImageCallback(this, giftDesc, descSpan, view));
        }
        final UsedMessage.GiftExpandInfo giftExpand = giftMessage.usedMessage.mExpand;
        // Loads realPropsIcon under the same condition that appended the opened-item placeholder
        // text above.
        if (giftExpand != null && giftExpand.propsType == 14 && !FP.empty(giftExpand.realPropsName)) {
            ImageManager.instance().loadImage(getContext(), giftMessage.usedMessage.mExpand.realPropsIcon,
                    new OpenGiftImageCallback(this, giftDesc, descSpan, view));
        }
        final long useruid = giftMessage.usedMessage.uid;
        // The listener is replaced on every bind, so a recycled view reports the uid of the
        // message it currently shows.
        view.giftDescView.setOnClickListener(new SendGiftClickListener(this, useruid));
    }

    /**
     * Holder that caches the single description TextView of the gift layout.
     */
    static class GiftViewHolder extends ViewHolder {
        TextView giftDescView;

        GiftViewHolder(View view) {
            super(view);
            giftDescView = (TextView) view.findViewById(R.id.tv_gift_desc);
        }
    }
}
