/*
 * Bridges Java and a native library: the constructor stores the listener and then calls native
 * InitSDK, the native side calls back into onEvent, getToken and onLog, and requests go out
 * through the static sendRequest.
 */
package com.im.jni;

import android.util.Log;

import app.im.core.SeqEventListener;

import com.duowan.mobile.utils.LogUtils;
import com.yy.udbauth.AuthSDK;

public class ImSdk extends Object{
	private SeqEventListener mApi = null;
	
	public ImSdk(SeqEventListener api){
		mApi = api;
		InitSDK();
	}
	
	public native void InitSDK();

	public static native void sendRequest(int filter, int msgid, byte[] data);

	public void onEvent(int filter, int msgid, byte[] data) {
		if( mApi != null ){
			mApi.onEvent(filter, msgid, data);
		}		
	}

	public byte[] getToken(){
		byte[] data = null;
		if(mApi != null){
			try{
				data = AuthSDK.getToken("yyim");
			}catch(Exception e){
				String message = e.getMessage();
				if(message != null){
					Log.e("ImModule",message);
				}else{
					Log.e("ImModule","unknow exception");
				}
				// On failure an empty array is returned in place of the token.
				data ="".getBytes(); 
			}
		}else{
			data = "".getBytes();
		}
		return data;
	}
	
	public void onLog(byte[] msg){
		String str = new String(msg);
		LogUtils.log(str);
	}

}
