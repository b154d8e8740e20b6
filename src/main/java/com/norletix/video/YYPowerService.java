/*
 * Tracks the battery level from ACTION_BATTERY_CHANGED broadcasts, reads the system screen
 * brightness, and registers itself with the VideoHiidoStatInfo singleton so that object can query
 * it. register creates and registers the BatteryMonitor receiver and hands this instance to the
 * stats object. unRegister removes the receiver and clears the content resolver, so
 * getSystemBrightness returns 0 after it.
 */
package com.norletix.video;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.duowan.mobile.mediaproxy.VideoHiidoStatInfo;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.videoplayer.utils.YMFLog;

public class YYPowerService {
	private static final String TAG = "YYSDK";

	/**
	 * Last battery level, which BatteryMonitor writes under syncObj; it stays 0 until the first
	 * broadcast arrives.
	 */
	private int current = 0;
	private int total = 1;
	private Context mContext;
	private BatteryMonitor batteryMonitor;
	private VideoHiidoStatInfo videoHiidoStatInfo;
	private ContentResolver contentResolver = null;
	private IntentFilter filter;
	private Object syncObj = new Object();

	public YYPowerService(Context context) {
		mContext = context;
		contentResolver = mContext.getContentResolver();
	}
	
	public int getCurrentBatteryState(){
		// Clamps negative levels to 0.
		return current < 0?0:current;
	}

	public int getSystemBrightness() {
		// Stays 0 when the setting is missing or when unRegister has cleared the resolver.
		int systemBrightness = 0;
		try {
			if (contentResolver != null) {
				systemBrightness = Settings.System
						.getInt(contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
			}
		} catch (Settings.SettingNotFoundException e) {
			YYSdkLogger.error(TAG,
					"[YYPowerService] get SCREEN_BRIGHTNESS:" + e.getMessage());
		}

		return systemBrightness;
	}

	private class BatteryMonitor extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int value;
			synchronized (syncObj) {
				// Stores the raw level extra as given, with no scaling applied.
				value = intent.getExtras().getInt("level");
				current = value;
			}
		}
	}

	public void register() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryMonitor = new BatteryMonitor();
		if (mContext != null) {
			// ACTION_BATTERY_CHANGED is sticky, so registering delivers the latest battery intent
			// right away and current is filled without waiting for a change.
			mContext.registerReceiver(batteryMonitor, filter);
		}

		videoHiidoStatInfo = VideoHiidoStatInfo.getInstance();
		YMFLog.info(this, "putAudiencePowerInfo register:"+videoHiidoStatInfo);
		videoHiidoStatInfo.setYYPowerService(this);
	}

	public void unRegister() {
		if (mContext != null) {
			// Must follow register; without it batteryMonitor is null and unregisterReceiver
			// fails.
			mContext.unregisterReceiver(batteryMonitor);
		}
		batteryMonitor = null;
		contentResolver = null;
		filter = null;
	}
}
