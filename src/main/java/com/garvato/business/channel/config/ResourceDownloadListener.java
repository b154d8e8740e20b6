/*
 * Receives the outcome of the resource download started by downloadResources and keeps the
 * response so its version can be saved. Errors are only logged, leaving the stored version
 * unchanged, so the next getYypResource asks again with the old one. Success hands the save to a
 * background executor.
 */
package com.garvato.business.channel.config;

import com.yy.mobile.download.DownloadListener;
import com.yy.mobile.task.SYExecutors;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.config.YypConfig;

class ResourceDownloadListener implements DownloadListener {
    final ChannelConfigCoreImpl owner;
    final YypConfig.PbYypResourceResp resp;

    ResourceDownloadListener(ChannelConfigCoreImpl owner, YypConfig.PbYypResourceResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    @Override
    public void onDownloadError() {
        MLog.info("ChannelConfigCoreImpl", "Download resource error..");
    }

    @Override
    public void onDownloadFinished() {
        MLog.info("ChannelConfigCoreImpl", "Download resource success..");
        SYExecutors.INSTANCE.getParseJsonScheduledThread().execute(new ResourceVersionSaveTask(this));
    }
}
