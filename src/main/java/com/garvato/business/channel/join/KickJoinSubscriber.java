/*
 * Runs when a kickJoinChannel Maybe is subscribed. It records the channel pair on the core,
 * rejoins with the kick event attached, and parks the emitter under the sub id, or the top id when
 * that is 0, for the voice-client callbacks to settle. No cooldown check is made on this path.
 */
package com.garvato.business.channel.join;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.model.ChannelConfig;
import com.bratevik.outlet.SessEvent;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

class KickJoinSubscriber implements MaybeOnSubscribe<ChannelConfig> {
  final JoinChannelCoreImpl core;
  final long topSid;
  final long subSid;
  final SessEvent.ETSessMultiKick kick;
  KickJoinSubscriber(JoinChannelCoreImpl core, long topSid, long subSid, SessEvent.ETSessMultiKick kick) {
    this.core = core;
    this.topSid = topSid;
    this.subSid = subSid;
    this.kick = kick;
  }

  @Override
  public void subscribe(MaybeEmitter<ChannelConfig> emitter) throws Exception {
    core.topSid = topSid;
    core.subSid = subSid;
    long sub = subSid != 0 ? subSid : topSid;
    String ctx = core.formatChannelKey(topSid, sub);
    core.voiceClient.joinChannelWithKickContext(topSid, subSid, kick, ctx);

    MaybeEmitter<ChannelConfig> oldEmitter = core.emitters.get(sub);
    if (oldEmitter != null && !oldEmitter.isDisposed()) {
      MLog.warn("JoinChannelCoreImpl", "override join emitter");
    }
    // Any earlier pending emitter for the same key is replaced; the replacement is only logged.
    core.emitters.put(sub, emitter);
  }
}
