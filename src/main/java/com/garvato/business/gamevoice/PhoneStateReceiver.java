package com.garvato.business.gamevoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, final Intent intent) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A new listener is registered on every broadcast, and each one receives call-state
        // changes from then on.
        telephony.listen(new PhoneCallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
    }
}
