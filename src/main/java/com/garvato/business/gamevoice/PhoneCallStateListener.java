/*
 * Reacts to phone call state changes by closing the media core's microphone while the phone rings
 * or a call is off-hook, and asking the media core to recover it once the state returns to idle.
 * Every branch looks up the media core from CoreManager at the time of the event and skips the
 * call when none is returned. The constructor only stores the given receiver.
 */
package com.garvato.business.gamevoice;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.media.MediaCore;

class PhoneCallStateListener extends PhoneStateListener {

    final PhoneStateReceiver receiver;

    PhoneCallStateListener(PhoneStateReceiver receiver) {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Keeps the base listener's handling before acting on the state.
        super.onCallStateChanged(state, incomingNumber);
        MediaCore mediaCore = CoreManager.getMediaCore();
        switch (state) {
            // Idle after a call ends; reopening the mic is left to the media core.
            case TelephonyManager.CALL_STATE_IDLE: {
                MLog.info("PhoneStateReceiver", "zhenwei >>>>>><<<<<< PhoneStateReceiver CALL_STATE_IDLE");
                // The media core lookup can return null, in which case only the log line happens.
                if (null != mediaCore)
                    mediaCore.recoverMicAfterCall();
                break;
            }
            // Off-hook and ringing both close the mic for the call, so a call answered without
            // ringing still closes it.
            case TelephonyManager.CALL_STATE_OFFHOOK: {
                MLog.info("PhoneStateReceiver", "zhenwei >>>>>><<<<<< PhoneStateReceiver CALL_STATE_OFFHOOK");
                if (null != mediaCore)
                    mediaCore.closeMicForCall();
                break;
            }
            case TelephonyManager.CALL_STATE_RINGING: {
                MLog.info("PhoneStateReceiver", "zhenwei >>>>>><<<<<< PhoneStateReceiver CALL_STATE_RINGING");
                if (null != mediaCore)
                    mediaCore.closeMicForCall();
                break;
            }
            // Any other state value is ignored.
            default:
                break;
        }
    }
}
