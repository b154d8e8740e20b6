/*
 * Reacts to game-voice channel changes in the main process. On entering a channel it persists a
 * ChannelRecord (ids plus elapsed-realtime join time) and broadcasts a "start" status to
 * MainProcessReceiver. On leaving it clears the record and broadcasts "stop". The receiver turns
 * those statuses into starting or stopping the keep-alive loop in ChannelKeepAliveHelper, which
 * reads the saved record to decide whether to revive the process. Registering with CoreManager in
 * the constructor is what routes onChannelChanged callbacks here.
 */
package com.garvato.business.gamevoice.keepalive;

import android.content.Intent;
import android.os.SystemClock;

import com.yy.sdk.patch.lib.util.ProcessUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.CallService;
import com.garvato.business.channel.ChannelInfo;
import com.garvato.business.channel.ChannelState;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

public class ChannelKeepAliveCore extends CoreClientBase implements KeepAliveClient {

    private Runnable restoreTask = new RestoreChannelTask(this);

    public ChannelKeepAliveCore() {
        CoreManager.addClient(this);
    }

    /**
     * Clears the saved record before broadcasting, so any later unforced keep-alive pass finds
     * nothing to restore. The process name extra is what the receiver compares with the main
     * process name.
     */
    private void notifyProcessStop() {
        ChannelKeepAliveHelper.getInstance().clearRecord();
        Intent intent = new Intent(ChannelKeepAliveHelper.ACTION);
        intent.setClass(getContext2(), MainProcessReceiver.class);
        String name = ProcessUtil.getProcessName(getContext2());
        intent.putExtra(ChannelKeepAliveHelper.PROCESS_NAME, name);
        intent.putExtra(ChannelKeepAliveHelper.MAIN_PROCESS_STATUS, "stop");
        getContext2().sendBroadcast(intent);
    }

    final void notifyProcessStart() {
        Intent intent = new Intent(ChannelKeepAliveHelper.ACTION);
        intent.setClass(getContext2(), MainProcessReceiver.class);
        String name = ProcessUtil.getProcessName(getContext2());
        intent.putExtra(ChannelKeepAliveHelper.PROCESS_NAME, name);
        intent.putExtra(ChannelKeepAliveHelper.MAIN_PROCESS_STATUS, "start");
        getContext2().sendBroadcast(intent);
    }

    private void handleJoinChannel() {
        MLog.info("ChannelKeepAliveCore", "onJoinChannel");
        ChannelRecord record = new ChannelRecord();
        ChannelInfo channelInfo = CoreManager.getGameVoiceSupport().getCurrentChannelInfo();
        // While in a mic room no record is written, but the start broadcast below is still sent.
        // Keep-alive then runs in forced mode with no record to restore.
        if (channelInfo != null && !CoreManager.getCore(CallService.class).isInMicRoom()) {
            record.topSid = channelInfo.topSid;
            record.subSid = channelInfo.subSid;
            // Elapsed realtime is unaffected by wall-clock changes but resets on reboot. A record
            // from before a reboot gives a negative interval, which isWithinRestoreWindow rejects.
            record.joinTime = SystemClock.elapsedRealtime();
            ChannelKeepAliveHelper.getInstance().saveRecord(record);
        }

        notifyProcessStart();
    }

    private void onLeaveChannel() {
        MLog.info("ChannelKeepAliveCore", "onLeaveChannel");
        ChannelKeepAliveHelper.getInstance().clearRecord();
        notifyProcessStop();
    }

    @Override
    public void notifyProcessExit() {
        MLog.info("ChannelKeepAliveCore", "notifyProcessExit");
        notifyProcessStop();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onChannelChanged(ChannelInfo info) {
        // Channel states other than In_Channel and No_Channel are ignored, leaving the record and
        // keep-alive untouched.
        if (ChannelState.In_Channel.equals(CoreManager.getGameVoiceSupport().getChannelState())) {
            handleJoinChannel();
        } else if (ChannelState.No_Channel.equals(CoreManager.getGameVoiceSupport().getChannelState())) {
            onLeaveChannel();
        }
    }

}
