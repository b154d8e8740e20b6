package com.garvato.business.im;

/**
 * Runs the deferred deleteAllMsgs with the delay value stored on the task.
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
    task.host.deleteAllMsgs(task.delay);
  }
}
