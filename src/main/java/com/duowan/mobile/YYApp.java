/*
 * Holds process-wide SDK state in static fields and drives a startup that runs once. The
 * constructor records itself as the current app, stores the context and listener, and creates a
 * Handler on the calling thread. Unless skipped, it also installs a CrashHandler that receives the
 * previous default uncaught-exception handler. start resolves absolute paths for the libsldev and
 * libegldev native libraries synchronously, then hands service initialisation to ServiceManager
 * through InitTask. Later calls to start do nothing, because initReady flips only once.
 */
package com.duowan.mobile;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import com.duowan.mobile.service.CrashHandler;
import com.duowan.mobile.service.ServiceManager;
import com.duowan.mobile.utils.YYSdkLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class YYApp
{
  public static AtomicBoolean started = new AtomicBoolean();
  private static CrashHandler service;
  public static Context context;
  public static Handler handler;
  public static String libSldevPath;
  public static String libEglPath;
  public static AtomicBoolean initDone = new AtomicBoolean(false);
  public static boolean startPending = false;
  /**
   * Holds the most recently constructed instance; getInstance returns it, or null before any
   * construction.
   */
  private static AtomicReference<YYApp> currentApp = new AtomicReference<YYApp>();
  private static AtomicReference<IYYSdkMsgListener> msgListener = new AtomicReference();
  /**
   * Starts true and is set to false by the first startInit, which is what limits init to a single
   * run.
   */
  public static AtomicBoolean initReady = new AtomicBoolean(true);
  /**
   * The SDK level is captured once at class load; initLibPaths compares it with 9.
   */
  private static final int platformVersion = Build.VERSION.SDK_INT;
  
  public YYApp(Context appContext, IYYSdkMsgListener listener, Boolean skipCrashHandler)
  {
    currentApp.set(this);
    msgListener.set(listener);
    context = appContext;
    // new Handler() binds to the constructing thread's Looper, so the constructor must run on a
    // thread that has one, such as the main thread.
    handler = new Handler();
    if (!skipCrashHandler.booleanValue())
    {
      // The existing default handler is handed to CrashHandler, and CrashHandler then becomes the
      // process default.
      Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      service = new CrashHandler(exceptionHandler, appContext);
      exceptionHandler = service;
      Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
    }
  }
  
  public static YYApp getInstance()
  {
    return currentApp.get();
  }
  
  private void initSync()
  {
    long startTime = System.currentTimeMillis();
    YYSdkLogger.info("startup", "init begin");
    initLibPaths();
    YYSdkLogger.logInfo("startup", "sync init done,%d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) });
  }
  
  private void startInit()
  {
    // runs only once
    if (initReady.compareAndSet(true, false))
    {
      YYSdkLogger.info("startup", "ready to start init");
      // Library paths are resolved on the calling thread before InitTask is queued, so
      // libSldevPath and libEglPath are set by the time start returns.
      initSync();
      InitTask initTask = new InitTask(this);
      ServiceManager.post(initTask);
    }
  }
  
  private void initLibPaths()
  {
    YYSdkLogger.logInfo("startup", "PLATFORM_VERSION = %d", new Object[] { Integer.valueOf(platformVersion) });
    // Below SDK 9 both paths stay null, and only those null values are logged.
    if (platformVersion >= 9)
    {
      File libFile;
      try
      {
        // Looks up this package's own ApplicationInfo. If the package is not found, the path falls
        // back to lib/ under the parent of the files directory, which is the app data directory.
        libFile = findNativeLib(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo, "libsldev.so", true);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        YYSdkLogger.debug(this, "Can not find version of current package, fallback");
        libFile = new File(context.getFilesDir().getParent(), "lib" + File.separator + "libsldev.so");
      }
      YYSdkLogger.debug(this, "Get abs path of libsldev.so " + libFile.getAbsolutePath());
      libSldevPath = libFile.getAbsolutePath();
    }
    YYSdkLogger.info("startup", "abstractPathlibSL = " + libSldevPath);
    if (platformVersion >= 9)
    {
      File libFile;
      try
      {
        libFile = findNativeLib(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo, "libegldev.so", true);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        YYSdkLogger.debug(this, "Can not find version of current package, fallback");
        libFile = new File(context.getFilesDir().getParent(), "lib" + File.separator + "libegldev.so");
      }
      YYSdkLogger.debug(this, "Get abs path of libegldev.so " + libFile.getAbsolutePath());
      libEglPath = libFile.getAbsolutePath();
    }
    YYSdkLogger.info("startup", "abstractPahtLibEGL = " + libEglPath);
  }
  
  public void start()
  {
    startInit();
    // Cleared after every call, even when startInit did nothing because init had already run.
    startPending = false;
  }
  
  private File findNativeLib(ApplicationInfo appInfo, String libName, boolean useFallback)
  {
    YYSdkLogger.debug(this, "Dir " + appInfo.dataDir);
    try
    {
      // nativeLibraryDir is read reflectively
      Field field = ApplicationInfo.class.getField("nativeLibraryDir");
      File libFile = new File((String) field.get(appInfo), libName);
      if (libFile.exists())
      {
        YYSdkLogger.debug(this, "Found native lib using clean way");
        return libFile;
      }
    }
    catch (Exception e)
    {
      YYSdkLogger.debug(this, "Cant get field for native lib dir", e);
    }
    // With useFallback, a missing file or failed reflection gives dataDir/lib/<libName>. Both
    // callers pass true, so they never receive null.
    if (useFallback)
    {
      return new File(appInfo.dataDir, "lib" + File.separator + libName);
    }
    return null;
  }
  
  /**
   * Declares only the message-type enum and no methods.
   */
  public static abstract interface IYYSdkMsgListener
  {
    public static enum YYSdkMsgType
    {
      TYPE_CHANNEL,  TYPE_IM;
    }
  }
}
