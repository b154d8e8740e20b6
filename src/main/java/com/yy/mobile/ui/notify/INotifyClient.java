/*
 * Callback contract for core clients that receive group system messages. onNotify may throw any
 * Exception, so the code that dispatches to it must handle that.
 */
package com.yy.mobile.ui.notify;

import com.garvato.business.sociaty.vo.GroupMsgNotifyInfo;
import com.garvato.common.core.ICoreClient;

/**
 * 接收群系统消息
 */
public interface INotifyClient extends ICoreClient {

    void onNotify(NotifyInfo info) throws Exception;

    /**
     * 群消息通知
     *
     * @param groupMsgNotifyInfo {@link GroupMsgNotifyInfo}
     */
    void onGroupMsgNotify(GroupMsgNotifyInfo groupMsgNotifyInfo);



}
