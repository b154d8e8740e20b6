/*
 * Lazily created singleton holding two process-wide flags: whether initialisation has happened,
 * and whether the service should auto start. Both are kept in static fields, so every caller sees
 * the same values.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;

public class WakeUpHelper
{
	private static boolean	mServiceAutoStart;
	private static WakeUpHelper	mInstance;
	private static boolean		mInit				= false;

	public static WakeUpHelper instance()
	{
		if (mInstance == null)
		{
			mInstance = new WakeUpHelper();
		}
		return mInstance;
	}

	private WakeUpHelper()
	{
	}

	public void setServiceAutoStart()
	{
		// The auto-start flag mirrors CommonHelper's restart flag at the moment of the call.
		if (!CommonHelper.getRestartFlag())
		{
			PushLog.inst().log("WakeUpHelper.setServiceAutoStart will not restart");
			mServiceAutoStart = false;
		}
		else
		{
			PushLog.inst().log("WakeUpHelper.setServiceAutoStart will restart");
			mServiceAutoStart = true;
		}
	}

	public void resetServiceAutoStart()
	{
		mServiceAutoStart = false;
	}

	public boolean getServiceAutoStart()
	{
		return mServiceAutoStart;
	}

	public void setInit()
	{
		mInit = true;
	}

	public boolean getInit()
	{
		return mInit;
	}
}
