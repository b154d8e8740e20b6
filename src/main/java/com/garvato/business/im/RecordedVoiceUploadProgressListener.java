/*
 * Upload progress listener for voice messages that only logs bytes sent against the total length
 * at verbose level.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.builder.ProgressListener;
import com.yy.mobile.util.log.MLog;

class RecordedVoiceUploadProgressListener implements ProgressListener {
    final Im1v1CoreImpl core;

    RecordedVoiceUploadProgressListener(Im1v1CoreImpl core) {
        this.core = core;
    }

    @Override
    public void onProgress(long bytesRead, long contentLength) {
        MLog.verbose("Im1v1CoreImpl", "internalUploadAndSendVoiceMsg current:" + bytesRead + " total:" + contentLength);
    }
}
