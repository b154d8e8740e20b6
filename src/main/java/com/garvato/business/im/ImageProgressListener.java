/*
 * Upload progress callback for an outgoing 1v1 image. Each report rewrites the message text from
 * the local path and percent and sets sendType 34. It then posts a PROGRESS SendImageEventArgs on
 * RxBus so listeners can update the message.
 */
package com.garvato.business.im;

import com.yy.mobile.RxBus;
import com.yy.mobile.http2.builder.ProgressListener;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.event.SendImageEventArgs;

class ImageProgressListener implements ProgressListener {
    final Im1v1CoreImpl owner;
    final Im1v1MsgInfo msg;
    final String path;

    ImageProgressListener(Im1v1CoreImpl owner, Im1v1MsgInfo msg, String path) {
        this.owner = owner;
        this.msg = msg;
        this.path = path;
    }

    @Override
    public void onProgress(long current, long total) {
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendImageMsg current:" + current + " total:" + total);
        // Integer percent: for example, 512 of 2048 bytes gives 25. A total of 0 makes the long
        // division throw ArithmeticException.
        int percent = (int) ((current * 100) / total);
        msg.msgText = ImageFilter.createImageMessage(path, percent);
        msg.sendType = 34;
        if (percent == 100) {
            MLog.info("Im1v1CoreImpl", "internalUploadAndSendImageMsg 100% immsg id:" + msg.getSeqId());
        }
        RxBus.getDefault().post(new SendImageEventArgs(SendImageEventArgs.Type.PROGRESS, path, msg));
        MLog.info("Im1v1CoreImpl", "internalUploadAndSendImageMsg percent = " + percent);
    }
}
