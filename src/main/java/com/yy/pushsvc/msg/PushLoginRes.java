/*
 * Holds the server's login reply: device id, token, verify string, context, result and failure
 * codes, and failure text, encoded and decoded in one fixed order.
 */
package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/** push服务器回应的信息*/
public class PushLoginRes extends Marshallable {
	public byte[] deviceID;//设备唯一标示 服务端分配
	public byte[] tokenID;
	//服务端会提供一个验证串便于客户端识别服务器 
	public byte[] verify;
    //服务端分配的context 
	public byte[] context;
	public int resCode;//回应码 
	public int failCode;//错误码 
	public byte[] failMsg;//失败信息，由服务器定义，客户端不详细解析
	
	public PushLoginRes(){
	}
	
	/**
	 * The push order here must match the pop order in unmarshall, or every later field is misread.
	 */
	public byte[] marshall(){
		marshallInit();
		pushBytes(deviceID);
		pushBytes(tokenID);
		pushBytes(verify);
		pushBytes(context);
		pushInt(resCode);
		pushInt(failCode);
		pushBytes(failMsg);
		return super.marshall();
	}
	
	public void unmarshall(byte[] bys) {
		super.unmarshall(bys);
		
		deviceID = popBytes();
		tokenID = popBytes();
		verify = popBytes();
		context = popBytes();
		resCode = popInt();
		failCode = popInt();
		failMsg = popBytes();
	}

}
