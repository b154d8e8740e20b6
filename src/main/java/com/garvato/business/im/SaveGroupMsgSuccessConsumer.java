package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * On a successful group message save, has the db core recount the folder's unread messages for
 * the current user.
 */
class SaveGroupMsgSuccessConsumer
        implements Consumer<List<ImGroupMsgInfo>> {
    final ImGroupMsgCoreImpl groupMsgCore;
    final long fid;
    final long gid;

    SaveGroupMsgSuccessConsumer(ImGroupMsgCoreImpl imgroupmsgcoreimpl, long gid, long fid) {
        groupMsgCore = imgroupmsgcoreimpl;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void accept(List<ImGroupMsgInfo> list)
            throws Exception {
        // The user id is read at call time, so a logout before this runs counts under the new id.
        groupMsgCore.dbCore.queryCountOfGroupUnreadMsg(gid, fid, CoreManager.getAuthCore().getUserId());
        MLog.info("ImGroupMsgCoreImpl", "saveGroupMsg success");
    }
}
