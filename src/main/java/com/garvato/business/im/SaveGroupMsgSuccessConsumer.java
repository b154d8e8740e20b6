package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * On a successful group message save, clears cached messages in the seqStart to seqEnd range for
 * the current user.
 */
class SaveGroupMsgSuccessConsumer
        implements Consumer<List<ImGroupMsgInfo>> {
    final ImGroupMsgCoreImpl groupMsgCore;
    final long seqEnd;
    final long seqStart;

    SaveGroupMsgSuccessConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl, long seqStart, long seqEnd) {
        groupMsgCore = imgroupmsgcoreimpl;
        this.seqStart = seqStart;
        this.seqEnd = seqEnd;
    }

    @Override
    public void accept(List<ImGroupMsgInfo> list)
            throws Exception {
        // The user id is read at call time, so a logout before this runs clears under the new id.
        groupMsgCore.dbCore.queryCountOfGroupUnreadMsg(seqStart, seqEnd, CoreManager.getAuthCore().getUserId());
        MLog.info("ImGroupMsgCoreImpl", "saveGroupMsg success");
    }
}
