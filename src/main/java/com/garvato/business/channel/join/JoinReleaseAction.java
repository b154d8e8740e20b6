/*
 * Action that joinChannel attaches with doFinally; it sweeps disposed join emitters from the
 * core's map.
 */
package com.garvato.business.channel.join;

import io.reactivex.functions.Action;

class JoinReleaseAction implements Action {
  final JoinChannelCoreImpl core;
  JoinReleaseAction(JoinChannelCoreImpl core) {
    this.core = core;
  }

  @Override
  public void run() throws Exception {
    core.releaseEmitters();
  }
}
