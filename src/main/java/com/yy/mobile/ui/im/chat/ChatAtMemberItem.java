/*
 * Chat row for an at-members protocol message. It shows the AtMemberMsgMethod's display text
 * instead of the raw message text. The factory builds it with the parsed method, and showMessage
 * routes that text through the base class's rendering.
 */
package com.yy.mobile.ui.im.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;

public class ChatAtMemberItem<T extends ImMsgInfo> extends ChatMsgItem {
    private AtMemberMsgMethod method;

    /**
     * Holder that binds the system_text TextView from an inflated row view.
     */
    public static class MyViewHolder extends ChatMsgItem.ChatHolder {
        TextView msgText;

        public MyViewHolder(View view) {
            this.msgText = (TextView) view.findViewById(R.id.system_text);
        }
    }

    public ChatAtMemberItem(Context context, T t, AtMemberMsgMethod atMemberMsgMethod, ChatMsgItem.ChatMsgItemUpdateCallback chatMsgItemUpdateCallback) {
        super(context, t, chatMsgItemUpdateCallback);
        this.method = atMemberMsgMethod;
    }

    @Override // com.yy.mobile.ui.im.chat.ChatMsgItem
    protected void showMessage(ChatMsgItem.ChatHolder chatHolder, String str, ChatMsgItem.ChatMsgItemHolder chatMsgItemHolder, ImMsgInfo imMsgInfo, int i) {
        super.showMessage(chatHolder.richTextWrapper, this.method.getShowText(), chatMsgItemHolder, imMsgInfo, i);
    }

    @Override // com.yy.mobile.ui.im.chat.ChatMsgItem
    public int getViewType() {
        return 2;
    }
}
