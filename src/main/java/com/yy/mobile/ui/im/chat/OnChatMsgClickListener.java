/*
 * Callbacks for a click or a long click on a chat message of type T.
 */
package com.yy.mobile.ui.im.chat;

import com.garvato.business.im.ImMsgInfo;

/**
 * 消息点击事件回调
 * <p>
 */
public interface OnChatMsgClickListener<T extends ImMsgInfo> {
    void onClickMsg(T imMsgInfo);

    void onLongClickMsg(T imMsgInfo);
}
