package com.garvato.business.gamevoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStateReceiver extends BroadcastReceiver {
    private static PhoneStateListener sListener;

    @Override
    public void onReceive(Context context, final Intent intent) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is registered once, on the first broadcast, and receives call-state
        // changes from then on.
        if (sListener == null) {
            sListener = new PhoneCallStateListener(this);
            telephony.listen(sListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
