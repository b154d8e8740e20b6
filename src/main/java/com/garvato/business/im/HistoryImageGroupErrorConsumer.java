package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed history image query of a group folder.
 */
class HistoryImageGroupErrorConsumer implements Consumer<Throwable> {
    final ImGroupMsgCoreImpl groupMsgCore;
    final long gid;
    final long fid;

    HistoryImageGroupErrorConsumer(ImGroupMsgCoreImpl groupMsgCore, long gid, long fid) {
        this.groupMsgCore = groupMsgCore;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.warn("ImGroupMsgCoreImpl", "queryHistoryImageGroupMsg failed gid=" + gid + ", fid=" + fid, throwable);
    }
}
