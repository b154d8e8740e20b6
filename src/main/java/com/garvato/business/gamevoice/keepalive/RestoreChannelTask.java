/*
 * Runnable held by ChannelKeepAliveCore. It rejoins the saved channel when its record is younger
 * than five minutes, then broadcasts a start status so the keep-alive loop runs in forced mode;
 * otherwise it only logs.
 */
package com.garvato.business.gamevoice.keepalive;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

class RestoreChannelTask implements Runnable {

    final ChannelKeepAliveCore core;

    RestoreChannelTask(ChannelKeepAliveCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        ChannelRecord record = ChannelKeepAliveHelper.getInstance().loadRecord();
        if (record != null && ChannelKeepAliveHelper.getInstance().isWithinRestoreWindow(record)) {
            CoreManager.getGameVoiceSupport().joinChannel(record.topSid, record.subSid);
            MLog.info("ChannelKeepAliveCore", "checkRestoreChannel rejoinChannel topSid" +
                    "=" + record.topSid + " subSid=" + record.subSid);
            core.notifyProcessStart();
        } else {
            MLog.info("ChannelKeepAliveCore", "shouldRestoreChannel false");
        }
    }
}
