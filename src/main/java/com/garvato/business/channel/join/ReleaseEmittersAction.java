package com.garvato.business.channel.join;

import io.reactivex.b.a_2;

/**
 * Same cleanup as JoinReleaseAction, but attached to the kickJoinChannel stream.
 */
class ReleaseEmittersAction implements a_2 {
  final JoinChannelCoreImpl core;
  ReleaseEmittersAction(JoinChannelCoreImpl core) {
    this.core = core;
  }

  @Override
  public void run() throws Exception {
    core.releaseEmitters();
  }
}
