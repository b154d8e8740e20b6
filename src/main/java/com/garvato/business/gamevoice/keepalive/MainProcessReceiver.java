/*
 * Receives the status broadcasts sent by ChannelKeepAliveCore and drives the keep-alive loop. A
 * "start" from the main process restarts the loop in forced mode, and a "stop" cancels its pending
 * passes.
 */
package com.garvato.business.gamevoice.keepalive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

public class MainProcessReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            MLog.info(this, "MainProcessReceiver onReceive %s", intent);
            String action = intent.getAction();
            if (ChannelKeepAliveHelper.ACTION.equals(action)) {
                String processName = intent.getStringExtra(ChannelKeepAliveHelper.PROCESS_NAME);
                // Broadcasts naming any other process are ignored, so only the main process can
                // switch the loop.
                if (!StringUtils.isEmpty(processName) &&
                        processName.equals("com.almefen.zhuiyin")) {

                    String status = intent.getStringExtra(ChannelKeepAliveHelper.MAIN_PROCESS_STATUS);
                    MLog.info(this, "MainProcessReceiver main process status:%s", status);
                    // A missing or empty status, or any value other than start and stop, does
                    // nothing.
                    if (!StringUtils.isEmpty(status)) {
                        if (status.equals("start")) {
                            ChannelKeepAliveHelper.getInstance().startKeepAlive(context, true);
                        } else if (status.equals("stop")) {
                            ChannelKeepAliveHelper.getInstance().stopKeepAlive();
                        }
                    }
                }
            }
        }
    }
}
