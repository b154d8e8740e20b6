/*
 * Java side of a native media library. initialize stores the context, starts a task queue, locates
 * the native library directory, starts the native library with a log directory and sets up VOD
 * DNS; uninitialize undoes these steps and clears the context so initialize can run again. The
 * remaining methods pass task-queue requests through, read network address and signal data, route
 * native log lines to the SDK logger and forward them to a shared callback.
 */
package com.duowan.mobile.mediaproxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import com.duowan.mobile.media.TaskQueue;
import com.duowan.mobile.utils.YYSdkLogger;
import com.duowan.mobile.utils.NetworkUtils;
import com.norletix.video.IMediaLogCallback;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class MediaInterface
{
    /**
     * Log tag used by logText and getSystemProperty.
     */
    static final String TAG            = "MediaLibrary";

    /**
     * Native log levels mapped in logText: 4 and 5 both go to the error log, and 10 is written as
     * info with an "R:" marker.
     */
    static final int kLogTrace         = 0;
    static final int kLogDebug         = 1;
    static final int kLogInfo          = 2;
    static final int kLogWarning       = 3;
    static final int kLogError         = 4;
    static final int kLogAssert        = 5;
    static final int kLogRelease       = 10;
    
	/**
	 * Handle returned by InitMediaLibrary; 0 marks a failed or absent native library, and
	 * initialize reports success only when it is above 0.
	 */
	private long mMediaInterfaceCtx = 0;
    private String mMedialibraryPath = null;
    
    /**
     * A non-null value marks this instance as initialized; uninitialize resets it to null.
     */
    private Context mContext = null;
    private ChannelSession mChannelSession = null;
    
    private TaskQueue mTaskQueue = null;
    /**
     * Static, so one callback is shared by all instances and by mediaLogCallback.
     */
    private static IMediaLogCallback mMediaLogCallback;
    
    private native boolean DeinitVodDns();
    private native int DeinitMediaLibrary();
    private native boolean InitVodDns(Context ctx);
    private native int HandleAppGotoBackground();
    private native int HandleAppBecomeForeground();
    private native boolean NativeSetAndroidAudioDeviceObjects(Context context);
    private native long InitMediaLibrary(int sdkVersion, byte[] libPath, byte[] libLogDir);
    
    /**
     * Prefers the package's native library directory and falls back to a "lib" folder beside the
     * files directory; it returns null if neither exists, otherwise a path ending in a separator,
     * e.g. "/x/lib" becomes "/x/lib/".
     */
    private String GetLibraryPath() {
    	String libPath = null;
		YYSdkLogger.logDebug(this,"PLATFORM_VERSION = %d", Build.VERSION.SDK_INT);
		libPath = getNativeLibDir();
    	if(!isValidLibDir(libPath)) {
    		// 其它用全局目录
    		libPath = getGlobalLibDir();
    		if (!isValidLibDir(libPath)) {
    			YYSdkLogger.logError(this, "[call] Failed to find lib dir.");
    			libPath = null;
    		}
    	}
    	
    	if(libPath != null && !libPath.endsWith(File.separator)) {
    		libPath += File.separator;
    	}
    	return libPath;
    }
    
    /**
     * Checks existence only; a plain file at that path also passes.
     */
    private boolean isValidLibDir(String libPath) 
    {
    	if (libPath == null)
    		return false;
    	
    	File file = new File(libPath);
    	return file.exists();
    }
    
    /**
     * Reads ApplicationInfo.nativeLibraryDir by reflection; any failure, including a null context,
     * is logged and yields null.
     */
    private String getNativeLibDir() {
    	PackageInfo packageInfo;
    	String nativeLibDir = null;
    	try {
    		packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
    		nativeLibDir = (String)ApplicationInfo.class.getField("nativeLibraryDir").get(packageInfo.applicationInfo);
    	} catch (Exception e) {
    		YYSdkLogger.logError(this, "[call] Cant get field for native lib dir", e);
    	}
    	
    	return nativeLibDir;
    }
    
    /**
     * For a files directory "/data/data/pkg/files" this gives "/data/data/pkg/lib".
     */
    private String getGlobalLibDir() {
    	if (mContext == null)
    		return null;
    	File dir = mContext.getFilesDir();
    	if (dir == null) {
    		YYSdkLogger.logError(this, "[call] in getGlobalLibDir dir for context is null");
    		return null;
    	}
    	
    	String libPath = null;
    	try {
    		File libDir = new File(dir.getParent(), "lib");
    		libPath = libDir.getAbsolutePath();
    	}catch(Exception e) {
    		YYSdkLogger.logError(this, "[call] Failed to new File in getGlobalLibDir.");
    	}

    	return libPath;
    }
    
    public static void setMediaLogCallback(IMediaLogCallback callback) {
    	mMediaLogCallback = callback;
    }
    
    /**
     * Only the first call does work; later calls return true at once without repeating any step
     * until uninitialize clears mContext. The context must be stored first because the
     * library-path lookup and VOD DNS setup read it.
     */
    @SuppressLint("UseSparseArrays")
	public boolean initialize(Context ctx, byte[] libLogDir) 
	{
        if (null != mContext) {
        	YYSdkLogger.logInfo(this, "[call] mediainterface init mContext no null");
            return true;
        }
        
        mContext = ctx;
        
		NativeSetAndroidAudioDeviceObjects(mContext);
		
		YYSdkLogger.logDebug(this, "InitTaskQueue");
        mTaskQueue = new TaskQueue();
        mTaskQueue.startQueue();
       
        String libPath = GetLibraryPath();
        if (libPath == null)
        	YYSdkLogger.logInfo(this, "[call] Library path is null");
        else 
        	YYSdkLogger.logInfo(this, "[call] Library path: %s", libPath);
        
        // Without a log directory from the caller, logs go under "/yysdk/logs" on external
        // storage.
        if (libLogDir == null) {
        	String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        	if(null != sdcardPath) {
        		sdcardPath = sdcardPath + "/yysdk/logs";
        		tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath, sdcardPath.getBytes());
        	}
        	else
        		tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath, null);
        } else {
        	tryInitMediaLibrary(Build.VERSION.SDK_INT, libPath, libLogDir);
        }
        


		// Runs whatever the outcome of the native library start.
		InitVodDns(mContext);
		
		if(mMediaInterfaceCtx == 0)
			YYSdkLogger.logError(this, "[call] Init media library failed.");
        return mMediaInterfaceCtx > 0;
    }

	/**
	 * UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch; both failure
	 * paths leave the handle at 0.
	 */
	public void tryInitMediaLibrary(int platformVersion, String libPath, byte[] libLogDir) {
		try {
        	if (libPath == null) {
        		mMediaInterfaceCtx = InitMediaLibrary(platformVersion, null, libLogDir);
        	} else {
        		mMediaInterfaceCtx = InitMediaLibrary(platformVersion, libPath.getBytes(), libLogDir);
        	}
		} catch(Exception e) {
			mMediaInterfaceCtx = 0;
			YYSdkLogger.logError(this, "[call] InitMediaLibrary throw exception, failed!");
		} catch(UnsatisfiedLinkError e2) {
			mMediaInterfaceCtx = 0;
			YYSdkLogger.logError(this, "[call] InitMediaLibrary throw UnsatisfiedLinkError, failed!");
		}
	}
    
    /**
     * Releases in order: task queue, channel session, native library, audio device objects, VOD
     * DNS; then it clears the handle and context. Returns true only when the native deinit
     * returned 0, and a negative code is also logged.
     */
    public boolean uninitialize()
    {
        if (null != mTaskQueue) {
            mTaskQueue.release();
            mTaskQueue = null;
        }

        if (null != mChannelSession)
        {
        	mChannelSession.setChannelSessionCallback(null);
            mChannelSession.release();
            mChannelSession = null;
        }

		int rc = DeinitMediaLibrary();
		NativeSetAndroidAudioDeviceObjects(null);
        if (rc < 0)
        	YYSdkLogger.logError(this, "[call] Deinit media library failed.");
        
        DeinitVodDns();
        mMediaInterfaceCtx = 0;
        mContext = null;
        
        return rc == 0;
    }

    /**
     * Creates the session lazily once per instance; on later calls the handler and index are
     * ignored and the existing session is returned.
     */
    public ChannelSession getChannelSession(Handler handler, int index)
    {
        if (null == mChannelSession)
            mChannelSession = new ChannelSession(handler, index);
        return mChannelSession;
    }


    public void handleAppForegroundEvent()
    {
    	HandleAppBecomeForeground();
    }
    
    public void handleAppBackgroundEvent()
    {
    	HandleAppGotoBackground();
    }

	/**
	 * The ABI list name gets only the primary ABI, from SUPPORTED_ABIS[0] on API 21 and up, else
	 * CPU_ABI. Any other name is looked up in Java system properties, and a missing one returns
	 * the bytes of a single space.
	 */
	public static byte[] getSystemProperty(byte[] property_name) {
		if((new String(property_name)).equals("ro.product.cpu.abilist")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    			return Build.SUPPORTED_ABIS[0].getBytes();
    		}
    	
    		return Build.CPU_ABI.getBytes();
    	}
		String param = System.getProperty((new String(property_name)));
		if (param == null) {
			YYSdkLogger.logInfo(TAG,"getProperty " + new String(property_name) +" failed.");
			return " ".getBytes();
		}
		else
			return param.getBytes();
	}
	
	/**
     * byte[4] => int
     */
    private int packAddress(byte[] bytes) {
        // Reads exactly bytes 0 to 3, so a 16-byte IPv6 address contributes its first four bytes,
        // and a shorter array throws.
        int result = 0;
        for(int i=0; i<4; ++i) {
            // Little-endian packing, as WifiInfo.getIpAddress does: bytes 192,168,1,2 give 0x0201A8C0.
            result = result | ((bytes[i] & 0xff) << (8 * i));
        }
        return result;
    }

    /**
     * This and the two methods below forward to the task queue when it exists; after uninitialize
     * they only log.
     */
    @SuppressWarnings("unused")
    private void cancelTask(long msgId)
    {
        if (mTaskQueue != null) {
            mTaskQueue.cancelTask(msgId);
        } else {
        	YYSdkLogger.logInfo(this, "[call] failed to call MediaInterface.cancelTask");
        }
    }
    
    @SuppressWarnings("unused")
	private void putToExecutor(long msgId, int srcMsgId, int dstMsgId, int size)
	{
		if (mTaskQueue != null) {
			mTaskQueue.putToExecutor(msgId, srcMsgId, dstMsgId, size);
		} else {
			YYSdkLogger.logInfo(this, "[call] failed to call MediaInterface.putToExecutor");
		}

	}
    
    @SuppressWarnings("unused")
    private void putToQueue(long msgId, int srcMsgId, int dstMsgId, int taskDelay, int timeout)
    {
        if (mTaskQueue != null) {
            // Passes timeout before taskDelay, the reverse of this method's own parameter order.
            mTaskQueue.putToQueue(msgId, srcMsgId, dstMsgId, timeout, taskDelay);
        } else {
        	YYSdkLogger.logInfo(this, "[call] failed to call MediaInterface.putToQueue");
        }	
    }
    
    /**
     * With Wi-Fi active and requested, the Wi-Fi IP is used; with mobile active it returns -1 at
     * once. Otherwise, or when the Wi-Fi IP is 0 or less, it scans interfaces. Any exception
     * leaves the value found so far, initially -1.
     */
    public synchronized int getLocalAddress(int netWorkType) {
    	int ipAddress = -1;
    	try {
    		ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    		NetworkInfo active = cm.getActiveNetworkInfo();
    		if(null != active) {
    			if(active.getType() == ConnectivityManager.TYPE_WIFI
    				&& netWorkType == ConnectivityManager.TYPE_WIFI) {
    				WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    				WifiInfo wifiinfo = wifiManager.getConnectionInfo();
    				ipAddress = wifiinfo.getIpAddress();
    			} else if(active.getType() == ConnectivityManager.TYPE_MOBILE) {
    				YYSdkLogger.logError(this, "Not Support yet");
    				return -1;
    			}
    		}
    		if(ipAddress <= 0){
				for(Enumeration<NetworkInterface> enNetI = 
						NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements();) {
					NetworkInterface netI = enNetI.nextElement();
					
					for(Enumeration<InetAddress> enumIpAddress = 
							netI.getInetAddresses(); enumIpAddress.hasMoreElements();){
						InetAddress inetAddress = enumIpAddress.nextElement();
						// The break leaves only the address loop; the check below decides whether
						// the interface scan stops.
						if(!inetAddress.isLoopbackAddress()) {
							ipAddress = packAddress(inetAddress.getAddress());
							break;
						}
					}
					if(ipAddress > 0) {
						return ipAddress;
					}
				}        			
			}
    	} catch (Exception ex){
    		ex.printStackTrace();
    	}
    	
    	return ipAddress;	
    }
    
    @SuppressWarnings("unused")
    private int getNetworkType() {
    	return NetworkUtils.getNetworkType(mContext);
    }

    /**
     * Gives a Wi-Fi level from 0 to 4 (five buckets of RSSI) only when Wi-Fi is both active and
     * requested; otherwise it returns -1.
     */
    public synchronized int getSignalLevel(int netWorkType) {
    	int signalLevel = -1;
    	try {
    		ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    		NetworkInfo active = cm.getActiveNetworkInfo();
    		if(null != active){
    			 if(active.getType() == ConnectivityManager.TYPE_WIFI
    					&& netWorkType == ConnectivityManager.TYPE_WIFI){
    				WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    				WifiInfo wifiinfo = wifiManager.getConnectionInfo();
    				signalLevel = WifiManager.calculateSignalLevel(wifiinfo.getRssi(), 5);
    				YYSdkLogger.logDebug(this, "getSignalLevel %d", signalLevel);
    			}
    		}
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return signalLevel;
    }
    private void logText(int level, int tag, String log) {
    	
    	// Levels outside the constants match no case and are dropped.
    	switch (level) {
		case kLogTrace:
			YYSdkLogger.logVerbose(TAG, "[module:%d] V: %s", tag, log);
			break;
		case kLogDebug:
			YYSdkLogger.logDebug(TAG, "[module:%d] D: %s", tag, log);
			break;
		case kLogInfo:
			YYSdkLogger.logInfo(TAG, "[module:%d] I: %s", tag, log);
			break;
		case kLogWarning:
			YYSdkLogger.logWarn(TAG, "[module:%d] W: %s", tag, log);
			break;
		case kLogError:
		case kLogAssert:
			YYSdkLogger.logError(TAG, "[module:%d] E: %s", tag, log);
			break;
		case kLogRelease:
			YYSdkLogger.logInfo(TAG, "[module:%d] R: %s", tag, log);
			break;
		}
    }

	/**
	 * Passes level and module through unchanged; without a registered callback the message is
	 * discarded.
	 */
	public static void mediaLogCallback(int level, int module, String message) {
    	if (mMediaLogCallback != null) {
    		mMediaLogCallback.onMediaLogWithLevel(level, module, message);
    	}
    }
}
