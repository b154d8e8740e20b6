/*
 * Starts the IM session and tracks connectivity: initialize sets up the SDK client, sends one
 * login request built from the caller's arguments and the device, registers a connectivity
 * receiver, and seeds the cached network state. networkType holds the last connected
 * ConnectivityManager type or -100. updateNetworkState rewrites it at startup and from
 * NetworkChangeReceiver, which then calls notifyNetworkChanged to send the new code. The other
 * static helpers pass handlers to the SDK client, load its native libraries and run work on one
 * background thread.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import app.im.core.ImLog;
import app.im.handler.ImBaseHandler;
import protocol.message.IntRequest;
import protocol.message.ImLoginRequest;

import com.duowan.mobile.utils.LogPaths;
import com.duowan.mobile.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImNetworkMonitor
{
    /**
     * Holds either -100, when there is no connected Wi-Fi or mobile network, or the
     * ConnectivityManager type constant itself (TYPE_MOBILE is 0, TYPE_WIFI is 1); it is
     * package-private so NetworkChangeReceiver can read it before and after an update.
     */
    static int networkType = -100;
    
    public static void removeHandler(ImBaseHandler handler)
    {
        // A null handler fails here with NullPointerException from getClass before the client is
        // reached.
        Logger.info("ImModule", "removeHandler: %s", handler.getClass().getName());
        ImSdkClient.getInstance().removeHandler(handler);
    }
    
    private static byte getNetworkTypeCode(Context context)
    {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
        // No active network, or one that reports itself unavailable, gives code 0 for the login
        // request.
        if ((networkInfo == null) || (!networkInfo.isAvailable()))
        {
            return (byte) 0;
        }
        // The starting value is always replaced by the switch; other transports such as Ethernet
        // get 127.
        int type = 1;
        switch (networkInfo.getType())
        {
        case ConnectivityManager.TYPE_WIFI:
            type = 1;
            break;
        case ConnectivityManager.TYPE_MOBILE:
            type = 2;
            break;
        default:
            type = 127;
        }
        return (byte) type;
    }
    
    public static synchronized int getNetworkType()
    {
        // Maps the stored constant to the wire code: TYPE_WIFI (1) gives 1, TYPE_MOBILE (0) gives
        // 2, and the -100 sentinel gives 0.
        switch (networkType)
        {
        case ConnectivityManager.TYPE_WIFI:
            return 1;
        case ConnectivityManager.TYPE_MOBILE:
            return 2;
        }
        return 0;
    }
    
    /**
     * A single worker thread, so runnables passed to execute run one at a time in submission
     * order.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();
    
    public static synchronized void execute(Runnable runnable)
    {
        if (executor != null)
        {
            executor.execute(runnable);
        }
    }
    
    // IM登陆
    public static synchronized boolean initialize(Context context, 
            String username, String password,
            String appVersion, int protoVersion, 
            int appToken, 
            String logPath,
            boolean isDebug)
    {
        // The flag is set only near the end of a call and the method is synchronized, so a second
        // call returns true without resending the login or registering the receiver again.
        if (initialized)
        {
            Logger.info("ImModule", "Duplicate Initialize");
            return true;
        }
        // Must come first: it runs the manager's module setup and attaches the dispatcher before
        // getModuleHost is used below to send the login.
        ImSdkClient.getInstance().initialize(context, appVersion, protoVersion, isDebug);
        
        ImLoginRequest loginRequest = new ImLoginRequest();
        loginRequest.username = username;
        loginRequest.password = password;
        loginRequest.clientType = appToken;
        // Uses the 0/1/2/127 code computed fresh from the system here, because the cached
        // networkType is not seeded until the end of this method.
        loginRequest.netType = getNetworkTypeCode(context);
        loginRequest.osVersion = appVersion;
        loginRequest.channel = protoVersion;
        loginRequest.appVersion = "null";
        loginRequest.autoLogin = isDebug;
        loginRequest.rememberMe = false;
        
        String name = Build.MODEL;
        // Build fields are copied only when non-null; otherwise the request keeps its defaults.
        if (name != null)
        {
            loginRequest.deviceToken = name;
        }
        String platform = Build.VERSION.RELEASE;
        if (platform != null)
        {
            loginRequest.platform = platform;
        }
        // The setLogPath result is only logged, so a failure does not stop the login.
        boolean res = LogPaths.setLogPath(logPath);
        ImLog.log("log path=%s, toEsPath=%s, res=%b", logPath, LogPaths.getRelativeLogPath(), res);
        // With no caller path, the external storage root is joined to the relative log path with
        // no separator added, e.g. /sdcard and /im/logs give /sdcard/im/logs; if either part is
        // null, locale stays unset.
        if (logPath == null)
        {
            logPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String esPath = LogPaths.getRelativeLogPath();
            if ((logPath != null) && (esPath != null))
            {
                logPath = logPath + esPath;
                loginRequest.locale = logPath;
            }
        } else {
            loginRequest.locale = logPath;
        }
        ImSdkClient.getInstance().getModuleHost().sendRequest(loginRequest);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);

        initialized = true;
        // Seeds networkType with the current connection so the receiver's first broadcast compares
        // against it rather than the -100 start value.
        updateNetworkState(context);
        return true;
    }
    
    /**
     * One shared receiver instance; initialize registers it.
     */
    private static BroadcastReceiver networkReceiver = new NetworkChangeReceiver();
    static void updateNetworkState(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the state falls back to the -100 sentinel.
        if (connMgr == null)
        {
            networkType = -100;
            Logger.info("ImModule", "Network is invalidate");
            return;
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Only a CONNECTED active network counts; a connecting, suspended or missing network falls
        // through to -100.
        if ((networkInfo != null) && (networkInfo.getState() != null) && (networkInfo.getState() == NetworkInfo.State.CONNECTED))
        {
            Logger.info("ImModule", "Network type is %d", Integer.valueOf(networkInfo.getType()));
            // An unchanged type returns early, so repeated broadcasts leave the state as it is.
            if (networkType == networkInfo.getType())
            {
                Logger.info("ImModule", "Network type not changed", Integer.valueOf(networkType));
                return;
            }
            // Stores 1 for Wi-Fi and 0 for mobile, the same values as TYPE_WIFI and TYPE_MOBILE,
            // which getNetworkType and NetworkChangeReceiver switch on.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            {
                Logger.info("ImModule", "Network is TYPE_WIFI");
                networkType = 1;
                return;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                Logger.info("ImModule", "Network is TYPE_MOBILE");
                networkType = 0;
                return;
            }
        }
        // Reached for no network, a non-connected state, or a connected type other than Wi-Fi and
        // mobile, e.g. Ethernet.
        networkType = -100;
        Logger.info("ImModule", "Network is invalidate");
    }

    private static void sendNetworkType(int networkType)
    {
        // The code (0, 1 or 2 from the receiver) travels as an IntRequest through the same module
        // host that sent the login.
        IntRequest request = new IntRequest(networkType);
        ImSdkClient.getInstance().getModuleHost().sendRequest(request);
    }
    
    public static void addHandler(ImBaseHandler handler)
    {
        Logger.info("ImModule", "addHandler: %s", handler.getClass().getName());
        ImSdkClient.getInstance().addHandler(handler);
    }
    
    private static Map<String, String> libPaths = new HashMap<String, String>();
    private static boolean initialized = false;
    
    protected static synchronized void loadLibrary(String name) {
        // A name registered in libPaths loads by absolute path, e.g. directory /data/lib/ and name
        // im give /data/lib/libim.so, so the directory must end with a separator; other names are
        // resolved on the system library path, and load errors propagate to
        // ImSdkClient.getInstance, which catches them.
        if (libPaths.containsKey(name))
        {
            String path = libPaths.get(name) + "lib" + name + ".so";
            Logger.info("ImModule", "ImSdk LoadLibrary absolute : " + path);
            System.load(path);
        }
        else
        {
            Logger.info("ImModule", "ImSdk LoadLibrary loal : " + name);
            System.loadLibrary(name);
        }
    }

    /**
     * Entry point for NetworkChangeReceiver, which has already checked authorization and that the
     * type changed.
     */
    static void notifyNetworkChanged(int networkType)
    {
        sendNetworkType(networkType);
    }
}
