/*
 * Receives the result of a ShareSDK platform action and only writes it to the log; the owning
 * QZoneClickListener is stored but never read. Each callback logs the platform and action code,
 * plus the result map or the throwable.
 */
package com.yy.android;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.yy.mobile.util.log.MLog;

import java.util.HashMap;

class SharePlatformActionListener implements PlatformActionListener {
	final QZoneClickListener owner;

	SharePlatformActionListener(QZoneClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		MLog.info(this, "onCancel %s %d", platform, action);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		MLog.info(this, "onComplete %s %d %s", platform, action, result);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		MLog.info(this, "onError %s %d %s", platform, action, throwable);
	}
}
