/*
 * Broadcast receiver that keeps an EquipmentDynamicInnerDelegate's package-private fields current:
 * on a connectivity change it re-queries the address and network type from DeviceInfoUtils, and on
 * a battery change it stores the charge as a fraction.
 */
package satellite.yy.com.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import satellite.yy.com.util.DeviceInfoUtils;

class ConnectionBatteryReceiver extends BroadcastReceiver {
    final EquipmentDynamicInnerDelegate delegate;

    ConnectionBatteryReceiver(EquipmentDynamicInnerDelegate delegate) {
        this.delegate = delegate;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored and leave the fields unchanged.
        if (intent != null && intent.getAction() != null) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                //网络
                this.delegate.ipAddress = DeviceInfoUtils.getIpAddress(context);
                this.delegate.networkType = DeviceInfoUtils.getNetworkType(context);
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //电量
                int status = intent.getIntExtra("status", -1);
                int level = intent.getIntExtra("level", -1);
                int scale = intent.getIntExtra("scale", -1);
                // A 0 to 1 fraction, e.g. level 45 of scale 100 gives 0.45; if both extras are
                // missing, -1/-1 gives 1.0.
                this.delegate.batteryLevel = (float) level / (float) scale;
                int plugged = intent.getIntExtra("plugged", -1);
            }
        }
    }
}
