/*
 * Provides one lazily created Handler on the main Looper, so anything posted to it runs on the
 * main thread. The volatile field with double-checked locking yields a single instance.
 */
package com.duowan.mobile;

import android.os.Handler;
import android.os.Looper;

public class MainHandler
  extends Handler
{
  private static volatile MainHandler instance;
  
  private MainHandler()
  {
    super(Looper.getMainLooper());
  }
  
  public static MainHandler getInstance()
  {
    if (instance == null) {
      synchronized (MainHandler.class)
      {
        if (instance == null) {
          instance = new MainHandler();
        }
      }
    }
    return instance;
  }
}
