/*
 * Download callback for voice files. The target path goes to the superclass. On success the file
 * is played through the owning CallCoreImpl, and on failure an error task is posted to the core
 * dispatcher.
 */
package com.garvato.business.call.callserver;

import com.yy.mobile.http2.callback.FileCallback;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import java.io.File;

class VoiceFileCallback extends FileCallback {
    final CallCoreImpl owner;
    final PlayDownloadCallback listener;

    VoiceFileCallback(CallCoreImpl owner, String  path, PlayDownloadCallback listener) {
        super(path);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(File response) {
        // Posts the finish notice to the dispatcher, then starts playback directly on this
        // callback's thread; playFile calls onPlayStart synchronously on that same thread.
        CoreManager.getCore(ICoreDispatcher.class).post(new DownloadFinishRunnable(this));
        owner.playFile(response.getAbsolutePath(), listener);
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        // The exception is not passed on; the listener only learns through onDownLoadError that
        // the download failed.
        CoreManager.getCore(ICoreDispatcher.class).post(new DownloadErrorTask(this));
    }
}
