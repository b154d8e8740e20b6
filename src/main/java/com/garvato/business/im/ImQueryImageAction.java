/*
 * Runs when an image-message query completes, posting a MessageListEventArgs for the captured
 * msgId, with null as the second argument, on the default RxBus.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.garvato.business.im.event.MessageListEventArgs;

import io.reactivex.functions.Action;

/**
 * 图片查询完成处理
 */
class ImQueryImageAction implements Action {

    final Im1v1CoreImpl im1v1Core;
    final long msgId;

    ImQueryImageAction(Im1v1CoreImpl im1v1Core, long msgId) {
        this.im1v1Core = im1v1Core;
        this.msgId = msgId;
    }

    @Override
    public void run() throws Exception {
        RxBus.getDefault().post(new MessageListEventArgs(msgId, null));
    }
}
