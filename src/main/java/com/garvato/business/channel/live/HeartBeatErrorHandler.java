/*
 * Error consumer for heartbeat sending that logs the throwable and takes no other action.
 */
package com.garvato.business.channel.live;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class HeartBeatErrorHandler implements Consumer<Throwable> {
  final LiveCoreImpl parent;
  HeartBeatErrorHandler(LiveCoreImpl parent) {
    this.parent = parent;
  }

  @Override
  public void accept(Throwable remoteReq) throws Exception {
    MLog.info("LiveCoreImpl", " trySendLiveHeartBeat throwable: %s", remoteReq);
  }
}
