package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Only logs that the save succeeded; the list itself is ignored.
 */
class GroupMsgSaveSuccessHandler implements Consumer<List<ImGroupMsgInfo>> {
    final ImGroupMsgCoreImpl this$0;

    GroupMsgSaveSuccessHandler(ImGroupMsgCoreImpl this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(List<ImGroupMsgInfo> list) throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "saveGroupMsg success");
    }
}
