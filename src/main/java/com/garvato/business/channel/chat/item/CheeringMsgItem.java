/*
 * Chat-list row that shows a cheering tip message as plain text, with the last diamond word and
 * the last heart word drawn as small icons. createViewHolder shares the cheering layout with the
 * other tip rows. updateHolder applies the theme's system background and highlight colour, then
 * builds a SpannableString with ImageSpans over the matched words.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.DimenConverter;
import com.ixnofen.R;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelTextTipMessage;
import com.garvato.business.channel.info.ChannelChatTheme;

public class CheeringMsgItem extends ChannelMessageBaseItem {

    private ChannelTextTipMessage cheeringMsg;

    public CheeringMsgItem(Context context, @NonNull int typeId, ChannelTextTipMessage cheeringMsg, ChannelChatTheme channelChatTheme, ChatClickListener chatClickListener) {
        super(context, typeId, channelChatTheme, chatClickListener);
        this.cheeringMsg = cheeringMsg;
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheeringViewHolder(inflateItemView(parent, R.layout.item_amuse_cheering));
    }

    @Override
    public void updateHolder(@NonNull ViewHolder holder, @NonNull int position, int orientation) {
        final CheeringViewHolder cheeringViewHolder = (CheeringViewHolder) holder;
        if (cheeringMsg != null) {
            if (config != null) {
                cheeringViewHolder.itemView.setBackgroundResource(config.getSystemMsgBg());
                cheeringViewHolder.cheeringText.setTextColor(config.getHighlightColor());
            }
            // A null text becomes an empty string, so SpannableString and lastIndexOf never see
            // null; an empty text simply gets no icons.
            String text = cheeringMsg.text;
            if (text == null) {
                text = "";
            }
            SpannableString spannableString = new SpannableString(text);
            // Because lastIndexOf is used, only the final occurrence of each word is replaced. For
            // a text whose diamond word starts at index 4, the span covers characters 4 to 6, end
            // exclusive.
            final int diamondIndex = text.lastIndexOf("钻石");
            final int heartIndex = text.lastIndexOf("红心");
            //添加钻石图标
            Drawable drawDig = getContext().getResources().getDrawable(R.mipmap.icon_diamond_size_like_pink);
            // Bounds must be set before the drawable goes into an ImageSpan, or it keeps its
            // default zero size. The 13 by 12 dp size is converted to pixels for the current
            // screen density.
            drawDig.setBounds(0, 0, DimenConverter.dip2px(getContext(), 13f), DimenConverter.dip2px(getContext(), 12f));
            ImageSpan digSpan = new ImageSpan(drawDig);
            //添加红心图标
            Drawable drawHeart = getContext().getResources().getDrawable(R.drawable.ico_heart_red_chat);
            drawHeart.setBounds(0, 0, DimenConverter.dip2px(getContext(), 14f), DimenConverter.dip2px(getContext(), 15f));
            ImageSpan heartSpan = new ImageSpan(drawHeart);
            // Each span is two characters long, matching the word it replaces; a word that is not
            // found leaves lastIndexOf at -1, and no span is set.
            if (diamondIndex > 0)
                spannableString.setSpan(digSpan, diamondIndex, diamondIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            if (heartIndex > 0)
                spannableString.setSpan(heartSpan, heartIndex, heartIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cheeringViewHolder.cheeringText.setText(spannableString);
        }
    }

    private static class CheeringViewHolder extends ViewHolder {
        TextView cheeringText;
        View itemView;

        public CheeringViewHolder(View itemView) {
            super(itemView);
            cheeringText = (TextView) itemView.findViewById(R.id.tv_cheering);
            this.itemView = itemView.findViewById(R.id.item_view);
        }
    }
}
