/*
 * Shows a system message in the chat list as a single centred text row. createViewHolder reuses
 * the base chat holder, empties and hides the left and right bubble areas, and inflates the
 * system-message layout as the centre holder. updateHolder refreshes the timestamp through the
 * callback and shows the ShowSystemMsgMethod text, hiding the whole row when that text is empty.
 */
package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.method.ShowSystemMsgMethod;

public class ChatSystemItem<T extends ImMsgInfo> extends ChatMsgItem {


    /**
     * Supplies the displayed text, which is read again on each bind.
     */
    private ShowSystemMsgMethod method;

    public ChatSystemItem(Context context, T msg, ShowSystemMsgMethod showSystemMsgMethod, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
        this.method = showSystemMsgMethod;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Assumes the superclass returns a ChatMsgItemHolder; inflating with attach set to true
        // adds the system layout directly into the item view.
        ChatMsgItemHolder itemHolder = (ChatMsgItemHolder) super.createViewHolder(parent);
        itemHolder.leftHolder.leftBuddy.removeAllViews();
        itemHolder.leftHolder.container.setVisibility(View.GONE);
        itemHolder.rightHolder.rightBuddy.removeAllViews();
        itemHolder.rightHolder.container.setVisibility(View.GONE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_item_system_msg, (ViewGroup) itemHolder.itemView, true);
        itemHolder.centerHolder = new MyViewHolder(view);
        return itemHolder;
    }

    @Override
    public void updateHolder(ViewHolder h, int position, int itemType) {
        ChatMsgItemHolder holder = (ChatMsgItemHolder) h;
        mCallback.updateMsgTime(position, holder.tvTime, msg);
        MyViewHolder myHolder = (MyViewHolder) holder.centerHolder;
        // Visibility is set in both branches so a rebound holder does not keep the hidden or shown
        // state of an earlier message.
        if (TextUtils.isEmpty(method.getText())) {
            h.itemView.setVisibility(View.GONE);
            MLog.warn(this, "chat system msg gone");
        } else {
            myHolder.msgText.setText(method.getText());
            h.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewType() {
        // A distinct view type keeps holders built by this createViewHolder apart from those of
        // other chat item types.
        return 2;
    }

    public static class MyViewHolder extends ChatHolder{
        TextView msgText;

        public MyViewHolder(View itemView) {
            msgText = itemView.findViewById(R.id.system_text);
        }
    }


}
