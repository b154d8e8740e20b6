package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的消息批量处理器
 */
class BatchMineMessageHandler implements Consumer<List<MyMessageInfo>> {

    final ImMyMessageCoreImpl myMessageCore;

    BatchMineMessageHandler(ImMyMessageCoreImpl myMessageCore) {
        this.myMessageCore = myMessageCore;
    }

    @Override
    public void accept(List<MyMessageInfo> result) throws Exception {
        // Logs the batch size and then hands the whole message list to its screens
        // (queryAllMineMessages). A null list throws before that.
        MLog.info("ImMyMessageCoreImpl", "onBatchInsertOrUpdateMineMessage,result size=%d", result.size());
        myMessageCore.queryAllMineMessages();
    }
}
