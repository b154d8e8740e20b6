/*
 * Action that kickJoinChannel attaches with doFinally; it drops null or disposed emitters from the
 * core's pending-join map.
 */
package com.garvato.business.channel.join;

import io.reactivex.functions.Action;

class ReleaseEmittersAction implements Action {
  final JoinChannelCoreImpl core;
  ReleaseEmittersAction(JoinChannelCoreImpl core) {
    this.core = core;
  }

  @Override
  public void run() throws Exception {
    core.releaseEmitters();
  }
}
