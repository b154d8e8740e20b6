/*
 * Routes the crash-report SDK's logging calls to MLog at the matching levels.
 */
package com.yy.mobile.crash;

import com.yy.mobile.util.log.MLog;
import com.yy.sdk.crashreport.CrashLogger;

public class CrashSDKLogAdapter implements CrashLogger {

	@Override
	public void d(String tag, String msg) {
		MLog.debug(tag, msg);
	}

	@Override
	public void e(String tag, String msg) {
		MLog.error(tag, msg);
	}

	@Override
	public void i(String tag, String msg) {
		MLog.info(tag, msg);
	}

	public void v(String tag, String msg) {
        MLog.verbose(tag, msg);
	}

	@Override
	public void w(String tag, String msg) {
		MLog.warn(tag, msg);
	}

	/**
	 * Only the error level passes the Throwable as its own argument; the other levels append its
	 * string form to the message, so their stack traces are not logged.
	 */
	public void d(String tag, String msg, Throwable tr) {
		MLog.debug(tag, msg + " throwable:" + tr);
	}

	@Override
	public void e(String tag, String msg, Throwable tr) {
		MLog.error(tag, msg, tr);
	}

	@Override
	public void i(String tag, String msg, Throwable tr) {
		MLog.info(tag, msg + " throwable:" + tr);
	}

	public void v(String tag, String msg, Throwable tr) {
        MLog.verbose(tag, msg + " throwable:" + tr);
	}

	@Override
	public void w(String tag, String msg, Throwable tr) {
		MLog.warn(tag, msg + " throwable:" + tr);
	}

	/**
	 * Warn call without a message, so only the throwable text is logged.
	 */
	public void w(String tag, Throwable tr) {
		MLog.warn(tag, "throwable:" + tr);
	}
}
