/*
 * Bridges Java and a native signalling library: init loads the shared libraries and starts the
 * native side, static native methods read rows, query info and send requests, and the instance
 * methods forward callbacks to an IYYAPICallback. Every callback except onEvent in debug mode
 * catches exceptions from the callback, logs most of them and returns an empty array, 0 or
 * nothing, as it does when no callback was given. mDebug is static, so setDebugMode on any
 * instance affects all of them.
 */
package com.bratevik.jni;

import android.util.Log;

import com.bratevik.base.IYYAPICallback;
import com.bratevik.utils.LoadLibraryHelper;
import com.bratevik.utils.YLog;

public class YYSdk {

	/**
	 * Number of load-and-initialise passes init makes before giving up.
	 */
	static int kMaxTry = 3;
	static boolean mDebug = false;
	
	private boolean mInit = false;
	private IYYAPICallback mApi = null;

	public YYSdk(IYYAPICallback api) {
		mApi = api;
	}
	
	public boolean init(byte[] config) {
		// Each pass loads the five libraries in this order and then calls InitSDK; an
		// UnsatisfiedLinkError from any of them ends the pass, and the next pass starts again from
		// the first library. Once a pass gets through, its result is returned at once, so a
		// non-zero InitSDK code is not retried. With kMaxTry at 3, three link failures in a row
		// return false.
		for (int i = 0; i < kMaxTry; i++) {
			try {
				LoadLibraryHelper.loadLibrary("gnustl_shared");
				LoadLibraryHelper.loadLibrary("crypto.1.1");
				LoadLibraryHelper.loadLibrary("ssl.1.1");
				LoadLibraryHelper.loadLibrary("protocomm");
				LoadLibraryHelper.loadLibrary("signalsdk");
				YLog.info(this, "YYSdk LoadLibrary success!");
				int ret = InitSDK(config);
				if (0 == ret) {
					// mInit is true only when InitSDK returned 0.
					mInit = true;
				} else {
					mInit = false;
					YLog.info(this, "YYSdk LoadLibrary failed, ret=" + ret);
				}
				return mInit;
			} catch (UnsatisfiedLinkError e) {
				YLog.error(this, "YYSdk LoadLibrary failed" + " " + e.getMessage());
			}
		}
		
		return false;
	}
	
	public boolean isInit() {
		return mInit;
	}	
	
	public void setDebugMode(boolean debug) {
		YYSdk.mDebug = debug;
	}
	
	public native int InitSDK(byte[] config);

	@SuppressWarnings("unused")
	public void onEvent(int t0, int t1, byte[] data) {
		// Without a callback the event is dropped.
		if (mApi == null) {
			return;
		}
		
		// In debug mode exceptions from the callback propagate to the caller; otherwise they are
		// caught and logged with both type codes and the data length.
		if (mDebug) {
			mApi.onEvent(t0, t1, data);
		} else {
			try {
				mApi.onEvent(t0, t1, data);
			} catch (Exception e) {
				Log.i("YYSDK", "YYSDK onEvent, exception, mType="+t0+" eType="+t1+" data.len="+data.length);
				String message = e.getMessage();
				if (message != null) {
					YLog.error("YYSDK", message);
				} else {
					YLog.error("YYSDK", "unknow exception");
				}
			}
		}
	}	
	
	@SuppressWarnings("unused")
	public byte[] getCliConfig() {
		// An empty byte array is returned when there is no callback or it throws.
		if (mApi == null) return "".getBytes();
		try {
			return mApi.getCliConfig();
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
			return "".getBytes();
		}
	}

	@SuppressWarnings("unused")
	public byte[] getDynDefLbs() {
		if (mApi == null) return "".getBytes();
		try {
			return mApi.getDynDefLbs();
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
			return "".getBytes();		
		}
	}

	@SuppressWarnings("unused")
	public void cacheDynDefLbs(byte[] data) {
		if (mApi == null) return;
		try {
			mApi.cacheDynDefLbs(data);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
		}
	}

	@SuppressWarnings("unused")
	public byte[] getLbsIp(int ispType) {
		if (mApi == null) return "".getBytes();
		try {
			return mApi.getLbsIp(ispType);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
			return "".getBytes();
		}
	}

	@SuppressWarnings("unused")
	public void cacheCliConfig(byte[] data) {
		if (mApi== null) return;
		try {
			mApi.cacheCliConfig(data);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
		}
	}

	@SuppressWarnings("unused")
	public int getISPType() {
		if (mApi == null) return 0;
		try {
			return mApi.getISPType();
		} catch (Exception e) {
			// Unlike the other callbacks, a failure here is not logged; 0 is returned.
			return 0;
		}
	}

	@SuppressWarnings("unused")
	public void cacheLbsIp(int ispType, byte[] data) {
		if (mApi == null) return;
		try {
			mApi.cacheLbsIp(ispType, data);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
		}
	}

	@SuppressWarnings("unused")
	public byte[] getAntiRes(byte[] data, int isp) {
		if (mApi == null) return "".getBytes();
		try {
			return mApi.getAntiRes(data, isp);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message != null) {
				YLog.error("YYSDK", message);
			} else {
				YLog.error("YYSDK", "unknow exception");
			}
			return "".getBytes();
		}
	}
	
	@SuppressWarnings("unused")
	public void updateNetInfo() {
		// The call is logged even when there is no callback.
		YLog.info("YYSDK", "YYSDK::updateNetInfo");
		if (mApi == null) return;
		try {
			mApi.updateNetInfo();
		} catch (Exception e) {
			YLog.error("YYSDK", "YYSDK::updateNetInfo: exception:" + e.toString());
		}
	}	
	
	public native static void DeInitSDK();

    static public native byte[] getAllRows(int dbId, int tableId);

    static public native byte[] getRow(int dbId, int tableId, int key);

    static public native byte[] queryInfo(int dbId, int infoId, long cmd_id);

    static public native int sendRequest(int datatype, int op_id, byte[] data);

    static public native int getLocalSockPort();
}
