package com.yy.mobile.ui.gamevoice.miniyy.base;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniBaseChatAdapter;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;

import java.util.List;

/**
 * What the mini-window chat presenters drive: the message list and its adapter, and the page
 * itself. E is the message type the adapter shows. finish() closes the page in the mini window.
 */
public interface IMiniChatView<E extends ImMsgInfo> extends IMiniBaseView {

    Context getContext();

    MiniBaseChatAdapter<E> getChatAdapter();

    Handler getHandler();

    void finish();

    void toast(int resId);

    boolean checkActivityValid();

    /**
     * True while the page is started (between onStart and onStop).
     */
    boolean isActivityResume();

    View getCurrentFocus();

    void notifyDataSetChanged();

    void onImLoginResult(boolean hasChannel, boolean success);

    void onImStateChange(boolean hasChannel, IImLoginClient.ImState state);

    /**
     * A history page was loaded; isFirst true means there was nothing more to load.
     */
    void onRefreshCompleted(boolean isFirst, List<E> messages, long seq);

    void setSelection(int position);

    void setUser(ImFriendInfo user);

    void showUnreadNavigatorIfNeed(int unreadCount);
}
