/*
 * Handles connectivity broadcasts by refreshing ImNetworkMonitor's cached type and, once the SDK
 * client is authorized, sending a 0, 1 or 2 code when the type differs from the one before the
 * broadcast.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.duowan.mobile.utils.Logger;

/*
 *  网络变动类
 */
final class NetworkChangeReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Read before the update overwrites it; e.g. a change from Wi-Fi (1) to mobile (0) differs
		// and sends code 2.
		int lastNetworkType = ImNetworkMonitor.networkType;
		ImNetworkMonitor.updateNetworkState(context);
		ImSdkClient instance = ImSdkClient.getInstance();
		if (!instance.isAuthorized())
		{
			return;
		}
		if (lastNetworkType != ImNetworkMonitor.networkType)
		{
			Logger.info("ImModule", "Network type changed");
			if (ImNetworkMonitor.networkType == ConnectivityManager.TYPE_WIFI)
			{
				ImNetworkMonitor.notifyNetworkChanged(1);
			}
			else if (ImNetworkMonitor.networkType == ConnectivityManager.TYPE_MOBILE)
			{
				ImNetworkMonitor.notifyNetworkChanged(2);
			}
			else
			{
				ImNetworkMonitor.notifyNetworkChanged(0);
			}
		}
	}
}
