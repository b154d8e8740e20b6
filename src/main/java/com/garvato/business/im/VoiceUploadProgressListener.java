/*
 * Progress callback for a voice upload. It writes each current and total value only to the verbose
 * log, with no state update.
 */
package com.garvato.business.im;

import com.yy.mobile.http2.builder.ProgressListener;
import com.yy.mobile.util.log.MLog;

class VoiceUploadProgressListener
        implements ProgressListener {
    final Im1v1CoreImpl im1v1Core;

    VoiceUploadProgressListener(Im1v1CoreImpl im1v1coreimpl) {
        im1v1Core = im1v1coreimpl;
    }

    @Override
    public void onProgress(long current, long total) {
        MLog.verbose("Im1v1CoreImpl", "uploadAndSendVoiceMsg current:" + current + " total:" + total);
    }
}
