/*
 * Holds push settings, most of them persisted in a private SharedPreferences file named
 * "PushConfig". The token and device id live only in memory on the single shared instance. Each
 * getter catches any Throwable and returns a fallback, and each setter catches its own failure.
 * Debug, environment and log settings are written with commit, which blocks and reports success;
 * the others use apply, which writes asynchronously.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.TimeUtil;

public class PushConfig {
	private static final String TAG = "PushConfig";
	private static final String PUSH_DEBUG_APPKEY = "pushDebugAppkey";
	private static final String PUSH_DEBUG_REG_UNI_TICKET = "pushDebugRegTicket";
	private static final String PUSH_DEBUG_AUTH_UNI_TICKET = "pushDebugAuthTicket";
	private static final String PUSH_ENVIROMETN = "pushEnviroment";
	private static final String LOCAL_PUSH_CONFIG = "localPushConfig";
	private static final String LOCAL_LOG_CONFIG = "locallogConfig";
	private static final String PUSH_SVC_KEEP_CONN = "pushSvcKeepConn";
	private static final String PUSH_USE_IPV6 = "pushUseIpv6";
	private static final String PUSH_DELAY_SHOW_FLAG = "pushDelayShowFlag";
	private static final String APP_FIRST_RUN_TIME = "appFirstRunTime";
	private static final String PUSH_MAXBROAD = "maxbroad";

	/**
	 * Eagerly created single instance; getPushConfig always returns it.
	 */
	private final static PushConfig pushConfig = new PushConfig();
	/**
	 * Kept in memory only, so it is lost when the process ends.
	 */
	private byte[] mToken = null;
	private byte[] mDeviceID = null;

	public static PushConfig getPushConfig() {
		return pushConfig;
	}
	
	/**
	 * If opening the named file throws, the default preferences are used instead. Values are then
	 * read from and written to a different file than "PushConfig".
	 */
	private static SharedPreferences getSharedPreferences(Context context) {
		SharedPreferences sp;
		try{
			sp= context
					.getSharedPreferences("PushConfig",
						
							Context.MODE_PRIVATE);
					
		}
		catch (Throwable t) {
			sp = PreferenceManager.getDefaultSharedPreferences(context);
		}
		
		return sp;

	}
	
	
	public void clearDebugData(Context context) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.remove(PUSH_DEBUG_APPKEY);
			editor.remove(PUSH_DEBUG_AUTH_UNI_TICKET);
			editor.remove(PUSH_DEBUG_REG_UNI_TICKET);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- clearDebugData: " + Log.getStackTraceString(t));
		}
	}
	
	
	/**
	 * Returns 0 both when no time was stored and when reading fails.
	 */
	public long getAppFirstRunTime(Context context){
		long result = 0;
		try{
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getLong(APP_FIRST_RUN_TIME, 0);
		}catch(Throwable t){
			
		}
		
		return result;
	}
	
	/**
	 * When the key is absent, defValue is returned; if reading throws, the result is 0, not
	 * defValue.
	 */
	public int getDebugAppkey(Context context, int defValue) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			return sp.getInt(PUSH_DEBUG_APPKEY, defValue);
		} catch (Throwable t) {
		}
		return 0;
	}

	/**
	 * Returns defTicket when the key is absent and "" if reading throws.
	 */
	public String getDebugAuthUniTicket(Context context, String defTicket) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			return sp.getString(PUSH_DEBUG_AUTH_UNI_TICKET, defTicket);
		} catch (Throwable t) {
		}
		return "";
	}

	/**
	 * Returns defTicket when the key is absent and "" if reading throws.
	 */
	public String getDebugRegUniTicket(Context context, String defTicket) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			return sp.getString(PUSH_DEBUG_REG_UNI_TICKET, defTicket);
		} catch (Throwable t) {
		}
		return "";
	}

	public byte[] getDeviceID() {
		return mDeviceID;
	}

	public int getLocalPushConfig(Context context) {
		int result = 0;
		try {
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getInt(LOCAL_PUSH_CONFIG, 0);
			return result;
		} catch (Throwable t) {
		}
		return result;
	}

	/**
	 * Returns defValue when the key is absent and "" if reading throws.
	 */
	public String getLogConfig(Context context, String defValue) {
		String result = "";
		try {
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getString(LOCAL_LOG_CONFIG, defValue);
		} catch (Throwable t) {
		}
		return result;
	}
	
	/**
	 * Returns 0 when nothing is stored or reading fails; setMaxBroadId compares against this
	 * value.
	 */
	public long getMaxBroadId(Context context){
		long result = 0;
		try{
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getLong(PUSH_MAXBROAD, 0);
		}catch(Throwable t){
			
		}
		return result;
	}

	public int getPushDelayShowFlag(Context context) {
		int result = 0;
		try {
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getInt(PUSH_DELAY_SHOW_FLAG, 0);
			return result;
		} catch (Throwable t) {
		}
		return result;
	}

	public int getPushEnv(Context context) {
		int result = 0;
		try {
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getInt(PUSH_ENVIROMETN, 0);
			Log.d(TAG, "getPushEnv: " + result);
			return result;
		} catch (Throwable t) {

		}
		return result;
	}

	public int getPushSvcKeepConn(Context context) {
		int result = 0;
		try {
			SharedPreferences sp = getSharedPreferences(context);
			result = sp.getInt(PUSH_SVC_KEEP_CONN, 0);
			return result;
		} catch (Throwable t) {
		}
		return result;
	}

	/**
	 * Returns 0 when nothing is stored or reading fails.
	 */
	public int getPushUseIpv6(Context context) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			return sp.getInt(PUSH_USE_IPV6, 0);
		} catch (Throwable t) {
		}
		return 0;
	}

	public byte[] getToken() {
		return mToken;
	}
	
	/**
	 * Writing 0 lets setMaxBroadId accept any positive id again.
	 */
	public void resetMaxBroadId(Context context){
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putLong(PUSH_MAXBROAD, 0);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- resetMaxBroadId: " + Log.getStackTraceString(t));
		} 
	}

	public void setAppFirstRunTime(Context context, long time) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putLong(APP_FIRST_RUN_TIME, time);
			editor.apply();
			PushLog.inst().log(TAG + "- setAppFirstRunTime: v=" + TimeUtil.millsecToDate(time));
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setAppFirstRunTime: " + Log.getStackTraceString(t));
		}
	}
	
	/**
	 * commit writes synchronously and returns whether it succeeded; here the result is only
	 * logged.
	 */
	public void setDebugAppkey(Context context, int appkey) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(PUSH_DEBUG_APPKEY, appkey);
			boolean result = editor.commit();
			Log.d(TAG, "setDebugAppkey: isSuccess=" + result);
		} catch (Throwable t) {
			Log.e(TAG, "setDebugAppkey: ", t);
		}
	}

	public void setDebugAuthUniTicket(Context context, String uniTiket) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putString(PUSH_DEBUG_AUTH_UNI_TICKET, uniTiket);
			boolean result = editor.commit();
			Log.d(TAG, "setDebugAuthUniTicket: isSuccess=" + result);
		} catch (Throwable t) {
			Log.e(TAG, "setDebugAuthUniTicket: ", t);
		}
	}

	public void setDebugRegUniTicket(Context context, String uniTiket) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putString(PUSH_DEBUG_REG_UNI_TICKET, uniTiket);
			boolean result = editor.commit();
			Log.d(TAG, "setDebugRegUniTicket: isSuccess=" + result);
		} catch (Throwable t) {
			Log.e(TAG, "setDebugRegUniTicket: ", t);
		}
	}

	public void setDeviceID(byte[] deviceID) {
		mDeviceID = deviceID;
	}

	/**
	 * apply returns at once and writes to disk later.
	 */
	public void setLocalPushConfig(Context context, int config) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(LOCAL_PUSH_CONFIG, config);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setLocalPushConfig: " + Log.getStackTraceString(t));
		}
	}

	public void setLogConfig(Context context, String logConifg) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putString(LOCAL_LOG_CONFIG, logConifg);
			boolean result = editor.commit();
			Log.d(TAG, "setLogConfig: isSuccess=" + result);
		} catch (Throwable t) {
			Log.e(TAG, "setLogConfig: ", t);
		}
	}
	
	/**
	 * Only raises the stored value: with 10 stored, seqId 7 writes nothing and seqId 12 stores 12.
	 * Because getMaxBroadId returns 0 on a failed read, any positive seqId is then written.
	 */
	public void setMaxBroadId(Context context, long seqId){
		try {
			if(seqId > getMaxBroadId(context)){
				SharedPreferences sp = getSharedPreferences(context);
				Editor editor = sp.edit();
				editor.putLong(PUSH_MAXBROAD, seqId);
				editor.apply();
			}
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setMaxBroadId: " + Log.getStackTraceString(t));
		} 
	}

	public void setPushDelayShowFlag(Context context, int flag) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(PUSH_DELAY_SHOW_FLAG, flag);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setPushDelayShowFlag: " + Log.getStackTraceString(t));
		}
	}

	/**
	 * commit blocks until the write finishes; getPushEnv reads the value back with 0 as its
	 * default.
	 */
	public void setPushEnv(Context context, int env) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(PUSH_ENVIROMETN, env);
			boolean result = editor.commit();
			Log.d(TAG, "setPushEnv: isSuccess=" + result);
		} catch (Throwable t) {
			Log.e(TAG, "setPushEnv: ", t);
		}
	}

	public void setPushSvcKeepConn(Context context, int keepConn) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(PUSH_SVC_KEEP_CONN, keepConn);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setPushSvcKeepConn: " + Log.getStackTraceString(t));
		}
	}

	public void setPushUseIpv6(Context context, int useIpv6) {
		try {
			SharedPreferences sp = getSharedPreferences(context);
			Editor editor = sp.edit();
			editor.putInt(PUSH_USE_IPV6, useIpv6);
			editor.apply();
		} catch (Throwable t) {
			PushLog.inst().log(TAG + "- setPushUseIpv6: " + Log.getStackTraceString(t));
		}
	}

	/**
	 * Stores the array reference as given, so later changes to the caller's array are visible
	 * through getToken.
	 */
	public void setToken(byte[] token) {
		mToken = token;
	}
}
