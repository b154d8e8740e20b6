/*
 * Shows a system message as a centred chat row instead of a left or right bubble. createViewHolder
 * takes the holder built by MiniChatMsgItem, empties and hides both bubble areas, and inflates the
 * system layout into the row as the centre holder. updateHolder then refreshes the time label
 * through the callback and fills the text from the ShowSystemMsgMethod.
 */
package com.yy.mobile.ui.gamevoice.miniyy.base;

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

public class MiniChatSystemItem<T extends ImMsgInfo> extends MiniChatMsgItem {

    private ShowSystemMsgMethod method;

    public MiniChatSystemItem(Context context, T msg, ShowSystemMsgMethod method, ChatMsgItemUpdateCallback callback) {
        super(context, msg, callback);
        this.method = method;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        ViewHolder h = super.createViewHolder(parent);
        ChatMsgItemHolder holder = (ChatMsgItemHolder) h;
        // remove unused
        holder.leftHolder.leftBuddy.removeAllViews();
        holder.leftHolder.container.setVisibility(View.GONE);
        holder.rightHolder.rightBuddy.removeAllViews();
        holder.rightHolder.container.setVisibility(View.GONE);
        // inflate system item root
        View centerRoot = LayoutInflater.from(this.getContext())
                .inflate(R.layout.chat_item_system_msg, (ViewGroup) holder.itemView, true);
        holder.centerHolder = new MyViewHolder(centerRoot);
        return h;
    }

    @Override
    public void updateHolder(ViewHolder h, int pos, int payload) {
        MiniChatMsgItem.ChatMsgItemHolder holder = (MiniChatMsgItem.ChatMsgItemHolder) h;
        mCallback.updateMsgTime(pos, holder.tvTime, msg);
        // This cast holds only because createViewHolder above stored a MyViewHolder as
        // centerHolder.
        MiniChatSystemItem.MyViewHolder centerHolder = (MiniChatSystemItem.MyViewHolder) holder.centerHolder;
        // An empty or null text hides the whole row. Visibility is set in both branches, so a
        // recycled row that was hidden earlier is shown again once it gets text.
        if (TextUtils.isEmpty(method.getText())) {
            h.itemView.setVisibility(View.GONE);
            MLog.warn(this, "chat system msg gone");
        } else {
            centerHolder.msgText.setText(method.getText());
            h.itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public static class MyViewHolder extends ChatHolder {
        TextView msgText;

        public MyViewHolder(View itemView) {
            msgText = (TextView)itemView.findViewById(R.id.system_text);
        }

    }
}
