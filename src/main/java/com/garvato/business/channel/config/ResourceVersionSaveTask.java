/*
 * Persists the downloaded response's version through the owner's preference write, off the
 * download callback thread; the next getYypResource request sends this version.
 */
package com.garvato.business.channel.config;

import com.yy.mobile.util.log.MLog;

class ResourceVersionSaveTask implements Runnable {

    final ResourceDownloadListener holder;

    ResourceVersionSaveTask(ResourceDownloadListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.owner.saveResourceVersion(holder.resp.getVersion());
        MLog.info("ChannelConfigCoreImpl", "getCurrentResourceVersion:" + holder.resp.getVersion());
    }
}
