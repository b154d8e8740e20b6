/*
 * Loads a native library by name. When libPaths holds a directory for that name, the full path is
 * the directory plus lib<name>.so, loaded with System.load; otherwise the system library search
 * path is used.
 */
package com.duowan.mobile;

import com.duowan.mobile.utils.YYSdkLogger;

import java.util.HashMap;
import java.util.Map;

public class NativeLoader
{
  private static Map<String, String> libPaths = new HashMap();
  
  public static void loadLibrary(String libName)
  {
    if (libPaths.containsKey(libName))
    {
      // The stored directory must end with a separator, because the file name is appended to it
      // directly.
      String libPath = libPaths.get(libName) + "lib" + libName + ".so";
      YYSdkLogger.info("loadLibrary ", "absolute : " + libPath);
      System.load(libPath);
    }
    else
    {
      System.loadLibrary(libName);
      YYSdkLogger.info("loadLibrary ", "loal : %" + libName);
    }
  }
}
