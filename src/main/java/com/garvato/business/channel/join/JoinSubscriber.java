/*
 * Runs when a joinChannel Maybe is subscribed. It enforces the join cooldown, records the channel
 * pair on the core, asks the voice client to join, and parks the emitter under the channel key. A
 * cooldown exception thrown here reaches the subscriber as onError through Maybe.create, and an
 * immediate error code settles the emitter at once.
 */
package com.garvato.business.channel.join;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.join.exception.JoinChannelException;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreError;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class JoinSubscriber implements MaybeOnSubscribe<ChannelConfig> {
  final JoinChannelCoreImpl core;
  final long topSid;
  final long subSid;
  /**
   * Holds the password passed to joinChannel, not the context key, which subscribe builds
   * separately.
   */
  final String ctx;
  JoinSubscriber(JoinChannelCoreImpl core, long topSid, long subSid, String ctx) {
    this.core = core;
    this.topSid = topSid;
    this.subSid = subSid;
    this.ctx = ctx;
  }

  @Override
  public void subscribe(MaybeEmitter<ChannelConfig> emitter) throws Exception {
    //校验一下join cd;
    core.checkJoinCooldown();
    core.topSid = topSid;
    core.subSid = subSid;
    // Top 100 with sub 0 gives key 100 and context 100_100.
    long sub = subSid != 0 ? subSid : topSid;
    String ctx = core.formatChannelKey(topSid, sub);
    MLog.info("JoinChannelCoreImpl", "joinChannel %d %d %s", core.topSid, core.subSid, ctx);
    // A null code means the request was sent; the outcome arrives later through onJoin or
    // onJoinFail.
    CoreError code = core.voiceClient.joinChannelWithResult(topSid, subSid, this.ctx, ctx);
    if (code == null) {
      MaybeEmitter<ChannelConfig> oldEmitter = core.emitters.get(sub);
      if (oldEmitter != null && !oldEmitter.isDisposed()) {
        MLog.warn("JoinChannelCoreImpl", "override join emitter");
      }
      core.emitters.put(sub, emitter);
    } else {

      MLog.info("JoinChannelCoreImpl", "join channel error code:" + code.code + " msg:" + code.message);
      if (code.code == 3001) {
        // treated as already joined: deliver the config right away
        core.emitters.put(sub, emitter);
        // The emitter is stored first so that emitSuccess, running after the config fetch, can
        // find it under the same key.
        core.onJoin(topSid, subSid, ctx);
        MaybeEmitter<ChannelConfig> oldEmitter = core.emitters.get(sub);
        if (oldEmitter != null && !oldEmitter.isDisposed()) {
          MLog.warn("JoinChannelCoreImpl", "override join emitter");
        }
      } else {
        // Storing the emitter and then calling emitError fails this subscriber at once with the
        // code, because emitError takes the emitter back by the same key.
        core.emitters.put(sub, emitter);
        core.emitError(topSid, subSid, new JoinChannelException(code));
        MLog.error("JoinChannelCoreImpl", "channel join code %d", code.code);
      }
    }
  }
}
