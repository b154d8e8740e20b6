/*
 * Declares the message core as a CoreService. Its calls add, send, count, mark read, delete and
 * refresh system messages and my messages, and they expose invites, pending items, unread counts
 * per string key and local sequence ids, plus switches for online mode and syncing. Only the
 * getters, queryMsgContent and saveMessages return a value; every other call returns void.
 */
package com.garvato.business.im;

import com.garvato.business.im.invite.InviteInfo;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.common.core.CoreService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract interface ImMessageCore extends CoreService
{
    public abstract void addSysMessage(SysMessageInfo sysMessageInfo);

    public abstract void queryAllMineMessages();

    public abstract void clearCache();

    public abstract void deleteByKey(String key);

    public abstract void deleteMessages(long[] ids);

    public abstract void deleteMessagesWith(long first, long second);

    public abstract void deleteSysMessage(long id);

    public abstract int getCountByKey(String key);

    public abstract int getFriendMsgCount();

    public abstract List<InviteInfo> getInviteList();

    public abstract long getLastMsgSeq(long first, long second);

    /**
     * Returned as a LinkedList, so callers can use its deque operations on the result.
     */
    public abstract LinkedList<Long> getLocalSeqIds();

    public abstract int getMyMessageCount();

    public abstract int getPendingCount();

    public abstract int getSysMessageCount();

    public abstract int getTotalCount();

    public abstract Map<String, Integer> getUnreadCountMap();

    public abstract int getUnreadCount();

    public abstract void markRead(long id);

    public abstract void markReadUid(long uid);

    public abstract void onNewUserRecommend(List<LoginSwitchInfo.NewUserRecommend> recommends);

    public abstract String queryMsgContent(String key, int first, int second);

    public abstract void refresh();

    public abstract void release();

    public abstract void removePending(long id);

    public abstract void sendMessage(long first, long second, MessageType type);

    public abstract void sendMessageWithContent(long first, long second, MessageType type, String content);

    /**
     * The flag is a boxed Boolean, so callers may pass null here, as they may for setFlag.
     */
    public abstract void sendSysMessage(int type, String content, Boolean flag);

    public abstract void setFlag(String key, Boolean flag);

    public abstract void setOnlineMode(boolean enabled);

    public abstract void setReadState(long first, long second);

    public abstract void setSyncEnabled(boolean enabled);

    public abstract List<Long> saveMessages(List<MyMessageInfo> messages);

    public abstract void updateMsgText(long first, long second, String text);
}
