/*
 * Only the first broadcast in the process acts: it marks WakeUpHelper initialised and latches its
 * auto-start flag. Every Throwable is caught and logged, so onReceive never throws.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.util.PushLog;

public class WakeUpReceiver extends BroadcastReceiver
{
	private final static String	TAG	= "WakeUpReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			if (!WakeUpHelper.instance().getInit())
			{
				// Init is marked first, so a failure in setServiceAutoStart is not retried on
				// later broadcasts.
				WakeUpHelper.instance().setInit();
				WakeUpHelper.instance().setServiceAutoStart();
				PushLog.inst().log("WakeUpReceiver.onReceive init intent action="+
								((intent==null?"null":intent.getAction())));
			}
		}
		catch (Throwable e)
		{
			Log.e(TAG, "onReceive: ", e);
		}
	}
}
