/*
 * Contract for a chat-list row: identity, pin and send times, title and preview text, unread
 * state, logo loading and click handling, with Action naming the long-press menu entries.
 */
package com.yy.mobile.ui.message.items;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import java.util.Set;

public interface ICommonMsg {
    Set<Action> getActions();

    void onClick(Activity activity);

    void onLongClick(Context context);

    /**
     * Declaration order sets menu order, because AbsCommonMsg iterates an EnumSet of these values.
     */
    enum Action{
        MARK_READ_STATE,SET_TOP_RECORD,DEL_RECORD
    }

    long getId();

    long getOnTopTime();

    long getSenderTime();

    String getTitle();

    String getMsgText();

    boolean isFreeDisturbing();

    int getUnreadCount();

    String getSendTimeStr();

    void showLogo(ImageView img);
}
