/*
 * A Runnable that YYApp posts to ServiceManager so that service initialisation runs with the
 * argument false.
 */
package com.duowan.mobile;

import com.duowan.mobile.service.ServiceManager;

class InitTask
  implements Runnable
{
  final YYApp app;
  
  InitTask(YYApp app)
  {
    this.app = app;
  }
  
  @Override
  public void run()
  {
    ServiceManager.getInstance().init(false);
  }
}
