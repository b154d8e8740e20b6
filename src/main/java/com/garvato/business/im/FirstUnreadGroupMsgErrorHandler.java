/*
 * Handles a failed lookup of the first unread group message. It logs a warning, then sends
 * onQueryFirstUnreadGroupMsg with a null message for the captured group and folder ids, so waiting
 * listeners still get a reply.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * 第一条未读群消息查询错误处理器
 */
class FirstUnreadGroupMsgErrorHandler implements Consumer<Throwable> {

    final ImGroupMsgCoreImpl groupMsgCore;
    final long groupId, folderId;

    FirstUnreadGroupMsgErrorHandler(ImGroupMsgCoreImpl groupMsgCore, long groupId, long folderId) {
        this.groupMsgCore = groupMsgCore;
        this.groupId = groupId;
        this.folderId = folderId;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "queryFirstUnreadGroupMsg onError", e);
        groupMsgCore.notifyCoreEvent(IImGroupMsgClient.class, "onQueryFirstUnreadGroupMsg", groupId, folderId, null);
    }
}
