/*
 * Eagerly created singleton holding one push token callback. Any thread may set or read it, and
 * setting null clears it, through synchronized accessors over a volatile field.
 */
package com.yy.pushsvc;

public class YYPushCallBackManager
{
	private final static YYPushCallBackManager callInstance = new YYPushCallBackManager();

	private volatile YYPushToken.IYYPushTokenCallback mLocalPushTokenCallBack;

	private YYPushCallBackManager()
	{
	}

	public static YYPushCallBackManager getInstance()
	{
		return callInstance;
	}

	public synchronized YYPushToken.IYYPushTokenCallback getPushTokenCallBack()
	{
		return mLocalPushTokenCallBack;
	}

	public synchronized void setPushTokenCallBack(YYPushToken.IYYPushTokenCallback localPushTokenCallBack)
	{
		mLocalPushTokenCallBack = localPushTokenCallBack;
	}
}
