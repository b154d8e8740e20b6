package com.garvato.business.im;

/**
 * Runs the deferred queryLastNotDelete1v1Msg for the buddy id stored on the task.
 */
class DelayedTaskRunnable
  implements Runnable
{
  final DelayedPostConsumer task;
  
  DelayedTaskRunnable(DelayedPostConsumer task)
  {
    this.task = task;
  }
  
  @Override
  public void run()
  {
    task.host.queryLastNotDelete1v1Msg(task.buddyId);
  }
}
