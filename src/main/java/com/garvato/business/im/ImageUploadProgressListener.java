/*
 * Reports group image upload progress. Each callback rewrites the message's text with the local
 * path and a percentage and dispatches onSendImageProgress through ICoreDispatcher.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.builder.ProgressListener;
import com.yy.mobile.richtext.media.ImageFilter;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

class ImageUploadProgressListener implements ProgressListener {

    final ImGroupMsgCoreImpl core;
    final ImGroupMsgInfo msgInfo;
    final String localPath;

    ImageUploadProgressListener(ImGroupMsgCoreImpl core, ImGroupMsgInfo msgInfo, String localPath) {
        this.core = core;
        this.msgInfo = msgInfo;
        this.localPath = localPath;
    }

    @Override
    public void onProgress(long current, long total) {
        MLog.debug("ImGroupMsgCoreImpl", "internalUploadImageAndSend current:" + current + " total:" + total);
        // Each progress tick sets the same sendType, 34, that GroupImageUploadCallback sets on
        // success.
        msgInfo.sendType = 34;
        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
        // 2048 = 25; a total of 0 throws ArithmeticException from the long division.
        int percent = (int) ((current * 100) / total);
        msgInfo.msgText = ImageFilter.createImageMessage(localPath, percent);
        MLog.debug("ImGroupMsgCoreImpl", "internalUploadImageAndSend percent = " + percent);
        CoreManager.getCore(ICoreDispatcher.class).dispatch(IImGroupMsgClient.class, "onSendImageProgress", msgInfo);
    }
}
