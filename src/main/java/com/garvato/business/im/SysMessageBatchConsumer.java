/*
 * Success consumer for batch system-message writes; it logs the result count and clears the owning
 * core's cache.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class SysMessageBatchConsumer implements Consumer<List<SysMessageInfo>> {
    final ImMyMessageCoreImpl messageCore;

    SysMessageBatchConsumer(final ImMyMessageCoreImpl messageCore) {
        this.messageCore = messageCore;
    }

    @Override
    public void accept(List<SysMessageInfo> result) throws Exception {
        MLog.info("ImMyMessageCoreImpl", "batchInsertOrUpdateSysMessage,result size=%d", result.size());
        // The cache is cleared after the write, so the next read comes from the newly stored data.
        messageCore.clearCache();
    }
}
