/*
 * View contract for chat screens, generic in the message type E. It gives access to the message
 * adapter and a Handler, and it receives callbacks for IM login results, online state changes,
 * history refreshes and unread counts.
 */
package com.yy.mobile.ui.im.chat;

import android.os.Handler;

import com.yy.mobile.ui.IActivityView;
import com.garvato.business.im.IImLoginClient;
import com.garvato.business.im.ImFriendInfo;
import com.garvato.business.im.ImMsgInfo;

import java.util.List;

public abstract interface IChatView<E extends ImMsgInfo> extends IActivityView
{
  public abstract BaseChatAdapter<E> getChatAdapter();

  public abstract Handler getHandler();

  public abstract void initSignVisible(boolean visible, String sign);

  public abstract boolean isActivityResume();

  public abstract void notifyDataSetChanged();

  public abstract void onImLoginResult(boolean success, boolean relogin);

  public abstract void onImStateChange(boolean online, IImLoginClient.ImState state);

  public abstract void onRefreshCompleted(boolean success, List<E> messages, long seq);

  public abstract void setSelection(int position);

  public abstract void setUser(ImFriendInfo user);

  public abstract void showUnreadNavigatorIfNeed(int unreadCount);
}
