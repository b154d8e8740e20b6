package com.garvato.business.channel.join;

import io.reactivex.b.a_2;

/**
 * Cleanup hook attached to the joinChannel stream; prunes null or disposed emitters when the
 * stream ends.
 */
class JoinReleaseAction implements a_2 {
  final JoinChannelCoreImpl core;
  JoinReleaseAction(JoinChannelCoreImpl core) {
    this.core = core;
  }

  @Override
  public void run() throws Exception {
    core.releaseEmitters();
  }
}
