/*
 * Starts the push service when this activity is launched. It tells GTServiceManager about the
 * activity, initialises PushMgr, then sets up PushReporter and records the start as a metrics code
 * and an event.
 */
package com.yy.pushsvc.keeplive.activity;

import android.app.Activity;
import android.os.Bundle;

import com.igexin.sdk.GTServiceManager;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

public class KeepAliveActivity extends Activity
{
	private static final String TAG = "KeepAliveActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Any exception is logged and swallowed so onCreate still completes. A failure partway
		// skips the later steps: if PushMgr init throws, no report is sent.
		try
		{
            GTServiceManager.getInstance().onActivityCreate(this);
			PushLog.inst().log("KeepAliveActivity, onCreate: start pushservice from KeepAliveActivity.");

			PushMgr.getInstace().init(this , null, "");

			PushLog.inst().log("KeepAliveActivity, onCreate: has already start pushservice");

			// The reporter is initialised with this activity before either report below uses it.
			PushReporter.getInstance().init(this);
			PushReporter.getInstance().newReportReturnCodeToMetrics("GeTuiStartActivityState", "StartActivitySuccess");
			PushReporter.getInstance().newReportSucEvtToHiido(0L, "StartActivityEventId", null);
		}
		catch (Exception e)
		{
			PushLog.inst().log("KeepAliveActivity.onCreate, exception:" + StringUtil.exception2String(e));
		}

	}
}
