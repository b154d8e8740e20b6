/*
 * Wraps a list so that ImSyncHandler.processRecentList runs on it later, on whatever thread
 * executes this Runnable.
 */
package app.im.sync;

import java.util.ArrayList;

class ListWriteTask
  implements Runnable
{
  final ImSyncHandler handler;
  final ArrayList list;

  ListWriteTask(ImSyncHandler handler, ArrayList list)
  {
    this.handler = handler;
    this.list = list;
  }

  @Override
  public void run()
  {
    this.handler.processRecentList(this.list);
  }
}
