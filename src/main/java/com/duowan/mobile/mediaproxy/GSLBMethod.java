/*
 * Static bridge to a "VOD" DNS service. vodDnsSetContext must run first, since every other call
 * fetches the service with the stored context.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;

import com.yy.gslbsdk.DnsResult;
import com.yy.gslbsdk.DnsService;

public class GSLBMethod {

	private static Context mContext;
	
	public static void vodDnsSetContext(Object context) {
		mContext = (Context)context;
	}
	public static DnsService vodDnsGetService()
	{
		return DnsService.getService(mContext,"VOD", null, null);
	}
	public static long vodDnsGetNextRequstId(){
		DnsService vodDns = vodDnsGetService();
		return vodDns.nextRequestId();
	}
	
	public static void vodDnsCancelRequest(String domain,long reqid) {
		DnsService vodDns = vodDnsGetService();
		vodDns.cancelRequest(domain,(int) reqid);
	}

	/**
	 * Encodes the result as text: success with ips a and b gives "success|a,b,", and error code 3
	 * gives "fail|3".
	 */
	public static byte[] vodDnsGetByNameWithHost(String domain, long timeOut) {
		DnsResult res = vodDnsGetService().resolve(domain, (int) timeOut);
		
		String str = new String();
		if (res.getErrorCode() == 0) {
			str = str + "success|";
			for (String i : res.getIps()) {
				str = str + i + ",";
			}
		} else {
			str = str + "fail|" + res.getErrorCode();
		}
		
		return str.getBytes();
	}

}
