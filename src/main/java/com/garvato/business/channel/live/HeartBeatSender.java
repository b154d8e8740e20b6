/*
 * Consumer run on each value of a Long stream; each value sends one heartbeat for the stored live
 * channel id through the LiveCore service.
 */
package com.garvato.business.channel.live;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.RxConsumers;

import io.reactivex.functions.Consumer;

class HeartBeatSender implements Consumer<Long> {
  final LiveCoreImpl parent;
  final long liveSid;
  HeartBeatSender(LiveCoreImpl parent, long liveSid) {
    this.parent = parent;
    this.liveSid = liveSid;
  }

  @Override
  public void accept(Long remoteReq) throws Exception {
    MLog.info("LiveCoreImpl", "trySendLiveHeartBeat...%d", liveSid);
    // The incoming Long is ignored. A successful result is discarded, and errors go to the shared
    // error consumer.
    CoreManager.getCore(LiveCore.class).sendHeartBeat(liveSid)
            .subscribe(RxConsumers.getEmptyConsumer(), RxConsumers.getErrorConsumer());
  }
}
