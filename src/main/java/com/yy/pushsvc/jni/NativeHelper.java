/*
 * Bridges Java and a native push library. The static natives pass requests, switches and log or
 * crash details down to it. The instance methods let it read network and SIM state and pass its
 * events on to an INativeEventHandler.
 */
package com.yy.pushsvc.jni;

import android.content.Context;

import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushLog;

public class NativeHelper {
	public native void nativeInit();
	
	public static native void nativeStart();
	
	public static native void sendRequest(int type, byte[] pb);
	
	public static native void stopService();
	
	public static native void startService();
	
	public static native void setJNILogInfo(byte[] psCacheDir, byte[] psSysInfo);

	public static native void setUseIpv6(int use);
    
	public static native void setAPIP(byte[] byAPIP);
	
	public static native void setTestFlag(int aiTestFlag);
	/**
	 * 设置jni层的crash信息
	 * @param siginfo crash的信号
	 * @param aiErrCount jni上报日志的数量
	 * @param pbyTmpCrashLogDir 放置crash的log文件的路径
	 */
	public static native void setCrashInfo(int siginfo, int aiErrCount,
			byte[] pbyTmpCrashLogDir);

	/**
	 * Both fields are set before nativeInit() runs, so getNetState, getSimType and onEvent can
	 * already use them once native setup starts.
	 */
	public NativeHelper(Context context, INativeEventHandler eventHandler) {
		mContext = context;
		this.eventHandler = eventHandler;
		nativeInit();
	}
	
	public int getNetState()
	{
		if (null == mContext)
		{
			PushLog.inst().log("NativeHelper.getNetState, no context");
			// -1 means there is no context. Otherwise the result is the state's position in its
			// enum, so reordering that enum changes the numbers returned.
			return -1;
		}
		
		return NetUtil.getNetworkState(mContext).ordinal();
	}
	
	public int getSimType()
	{
		if (null == mContext)
		{
			PushLog.inst().log("NativeHelper.getSimType, no context");
			return -1;
		}
		
		return AppPackageUtil.getCurrentSimType(mContext);
	}
	
	public void onEvent(int aiEvent, byte[] pb)
	{
		// There is no null check, so a null handler makes this throw NullPointerException.
		eventHandler.onEvent(aiEvent, pb);
	}
	
	private Context mContext = null;
	private INativeEventHandler eventHandler = null;
}
