/*
 * Handles a failed image-message query by logging the error. It then posts the same
 * MessageListEventArgs(msgId, null) event that ImQueryImageAction posts on completion, so
 * subscribers see one event shape either way.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.MessageListEventArgs;

import io.reactivex.functions.Consumer;

/**
 * 图片查询错误处理器
 */
class ImQueryImageErrorHandler implements Consumer<Throwable> {

    final Im1v1CoreImpl im1v1Core;
    final long msgId;

    ImQueryImageErrorHandler(Im1v1CoreImpl im1v1Core, long msgId) {
        this.im1v1Core = im1v1Core;
        this.msgId = msgId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("Im1v1CoreImpl", "queryImageMsg error, e = ", throwable);
        // 出错时仍发出空结果事件
        RxBus.getDefault().post(new MessageListEventArgs(msgId, null));
    }
}
