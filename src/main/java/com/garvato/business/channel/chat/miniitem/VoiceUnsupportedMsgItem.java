/*
 * List item that stands in for a message the mini chat cannot show. It always displays a fixed
 * notice asking the user to view the message in the app, holds no message and sets no click
 * listener.
 */
package com.garvato.business.channel.chat.miniitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;

public class VoiceUnsupportedMsgItem extends BaseListItem {

    public VoiceUnsupportedMsgItem(Context context, int itemType) {
        super(context, itemType);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_mini_msg, parent, false);
        return new VoiceUnsupportedViewHolder(itemView);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int realPosition) {
        VoiceUnsupportedViewHolder textHolder = (VoiceUnsupportedViewHolder) holder;
        // The same notice is written on every bind, since nothing about this item varies.
        textHolder.textView.setText("此消息语音球不支持，请到APP内查看");
    }

    private class VoiceUnsupportedViewHolder extends ViewHolder {
        TextView textView;

        public VoiceUnsupportedViewHolder(View itemView) {
            super(itemView);
            // Uses the chat_text view of the shared mini message layout, the same view the
            // broadcast item fills.
            this.textView = (TextView) itemView.findViewById(R.id.chat_text);
        }
    }

}
