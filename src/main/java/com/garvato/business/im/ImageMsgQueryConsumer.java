package com.garvato.business.im;

import com.garvato.business.im.event.MessageListEventArgs;
import com.yy.mobile.RxBus;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Posts the image messages found for a buddy (ImQueryImageAction posts null when none are found).
 */
class ImageMsgQueryConsumer implements Consumer<List<Im1v1MsgInfo>> {
    final Im1v1CoreImpl im1v1Core;
    final long uid;

    ImageMsgQueryConsumer(Im1v1CoreImpl im1v1Core, long uid) {
        this.im1v1Core = im1v1Core;
        this.uid = uid;
    }

    @Override
    public void accept(List<Im1v1MsgInfo> list) throws Exception {
        RxBus.getDefault().post(new MessageListEventArgs(uid, list));
    }
}
