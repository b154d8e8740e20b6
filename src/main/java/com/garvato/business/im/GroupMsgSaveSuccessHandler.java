/*
 * Success consumer for saving group messages. It ignores the saved list and only logs an info line
 * under the ImGroupMsgCoreImpl tag.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgSaveSuccessHandler implements Consumer<List<ImGroupMsgInfo>> {
    final ImGroupMsgCoreImpl groupMsgCore;

    GroupMsgSaveSuccessHandler(ImGroupMsgCoreImpl groupMsgCore) {
        this.groupMsgCore = groupMsgCore;
    }

    @Override
    public void accept(List<ImGroupMsgInfo> list) throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "saveGroupMsg success");
    }
}
