package com.garvato.business.im;

import com.garvato.business.im.event.GroupMessagesEventArgs;
import com.yy.mobile.RxBus;

import io.reactivex.functions.Action;

import java.util.ArrayList;

/**
 * The history image query of a group folder found nothing: posts an empty message list for it.
 */
class HistoryImageGroupPostAction implements Action {
    final ImGroupMsgCoreImpl groupMsgCore;
    final long gid;
    final long fid;

    HistoryImageGroupPostAction(ImGroupMsgCoreImpl groupMsgCore, long gid, long fid) {
        this.groupMsgCore = groupMsgCore;
        this.gid = gid;
        this.fid = fid;
    }

    @Override
    public void run() throws Exception {
        RxBus.getDefault().post(new GroupMessagesEventArgs(gid, fid, new ArrayList<ImGroupMsgInfo>()));
    }
}
