package com.garvato.business.statistic;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.mobile.util.log.MLog;

/**
 * Registered by FirstDayReport.reportBluetooth for ACTION_ACL_CONNECTED: logs the Bluetooth
 * device that connected.
 */
public class BluetoothReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        MLog.info(TAG, "bluetooth connected: %s", device == null ? "" : device.getAddress());
    }
}
