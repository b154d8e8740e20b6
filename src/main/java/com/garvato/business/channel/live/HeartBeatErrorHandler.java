package com.garvato.business.channel.live;

import com.yy.mobile.util.log.MLog;

import io.reactivex.b.g_2;

/**
 * Only logs the error.
 */
class HeartBeatErrorHandler implements g_2<Throwable> {
  final LiveCoreImpl parent;
  HeartBeatErrorHandler(LiveCoreImpl parent) {
    this.parent = parent;
  }

  @Override
  public void accept(Throwable remoteReq) throws Exception {
    MLog.info("LiveCoreImpl", " trySendLiveHeartBeat throwable: %s", remoteReq);
  }
}
