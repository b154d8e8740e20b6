/*
 * Watches connectivity changes and reports the current network class to the media video object
 * obtained through ServiceLocator. init registers a receiver for CONNECTIVITY_ACTION on the stored
 * Context, and deInit unregisters it, so the two calls go in that order and in pairs. Each
 * broadcast runs updateNetInfo, which maps the active network to a code: 0 for Wi-Fi, 2 for no
 * usable network, and for mobile the class from getMobileNetworkState. The ConnectivityManager and
 * NetworkInfo are kept in static fields shared by all instances.
 */
package com.norletix.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.ServiceLocator;

public class YYMediaService {

	private static final String TAG = "YYSDK";

	private static ConnectivityManager connectivityManager;
	private static NetworkInfo info;
	private Context mContext = null;
	private static int currWifiState;
	private static int currSimState;

	public YYMediaService(Context context) {
		mContext = context;
	}

	// //////////////////////////network state./////////////////////////////////
	public static int getMobileNetworkState(Context context) {
		// Groups the radio type into codes: the 2G types give 3, the 3G types give 4 and LTE gives
		// 5. A missing TelephonyManager or any type not listed gives 1.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {
			YYSdkLogger.info(TAG, "cannot get TelephonyManager");
			return 1;
		}
		int type = tm.getNetworkType();
		switch (type) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 3;

		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return 4;

		case TelephonyManager.NETWORK_TYPE_LTE:
			return 5;

		// This falls back to 1, the same code as a missing TelephonyManager, so a caller cannot
		// tell the two cases apart.
		default:
			YYSdkLogger.info(TAG, "unknown mobile network type:" + type);
			return 1;
		}
	}

	private static boolean isFastMobileNetwork(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		switch (telephonyManager.getNetworkType()) {
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
			return true;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return true;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			return true;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return true;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return true;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
		default:
			return false;
		}
	}

	/**
	 * Receiver that init registers; it ignores any intent whose action is not CONNECTIVITY_ACTION.
	 */
	private BroadcastReceiver mNetReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			YYSdkLogger.info(TAG,
					"[YYMediaService] NetworkStateService onReceive pid "
							+ Thread.currentThread().getId());
			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				YYSdkLogger.info(TAG,
						"[YYMediaService] current network connectivity action");
				updateNetInfo(context);
			}
		}
	};

	/**
	 * Static so it can run without an instance; a null context returns before anything is
	 * reported.
	 */
	public static void updateNetInfo(Context context) {
		YYSdkLogger.info(TAG, "[YYMediaService] updateNetInfo");
		if (context == null) {
			return;
		}
		connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Stored in the static field info, so each call overwrites the value left by the previous
		// one.
		info = connectivityManager.getActiveNetworkInfo();
		// No active network, or one that is not available, is reported as code 2 and ends the call
		// before the type checks.
		if (info == null || !info.isAvailable()) {
			YYSdkLogger.info(TAG,
					"[YYMediaService] current network No usable network!!");
			ServiceLocator.getInstance().getMediaVideo().onNetworkStateChange(2);
			return;
		}

		// For example, an LTE cellular connection reports 5 and an EDGE one reports 3, both
		// through getMobileNetworkState.
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			int netState = getMobileNetworkState(context);
			YYSdkLogger.info(TAG,
							"[YYMediaService] current network TYPE_MOBILE, netState: "
								+ netState);
			ServiceLocator.getInstance().getMediaVideo().onNetworkStateChange(netState);
		} else {
			// Only Wi-Fi reports 0; any other connection type reaches the final log without a
			// state change being reported.
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				int newNet = 0;
				ServiceLocator.getInstance().getMediaVideo().onNetworkStateChange(newNet);
				YYSdkLogger.info(TAG,
						"[YYMediaService] current network wifi");
			}
			
		}
		YYSdkLogger.info(TAG,
				"[YYMediaService] current network: " + info.getTypeName());
	}

	public void init() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registers on the Context given to the constructor. Calling deInit without a prior init
		// makes unregisterReceiver throw IllegalArgumentException.
		mContext.registerReceiver(mNetReceiver, filter);
	}

	public void deInit() {
		mContext.unregisterReceiver(mNetReceiver);
	}

}
