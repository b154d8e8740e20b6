package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;

import com.garvato.business.im.ImMsgInfo;
import com.garvato.business.im.gvpprotocol.base.AtMemberMsgMethod;

/**
 * Mini chat row of an at-members message: it shows the parsed method's text, not the raw
 * protocol text.
 */
public class MiniChatAtMemberItem<T extends ImMsgInfo> extends MiniChatMsgItem<T> {
    private AtMemberMsgMethod method;

    public MiniChatAtMemberItem(Context context, T message, AtMemberMsgMethod method, ChatMsgItemUpdateCallback callback) {
        super(context, message, callback);
        this.method = method;
    }

    @Override
    protected void showMessage(ChatHolder holder, String msg, ChatMsgItemHolder itemHolder, ImMsgInfo msgInfo, int pos) {
        super.showMessage(holder, method.getShowText(), itemHolder, msgInfo, pos);
    }
}
