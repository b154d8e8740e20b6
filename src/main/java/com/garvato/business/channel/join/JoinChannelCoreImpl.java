/*
 * Turns channel joining into Maybe results by parking each subscriber's emitter in a map until a
 * voice-client callback settles it. JoinSubscriber and KickJoinSubscriber store the emitter under
 * the channel key and start the join. onJoin then fetches the config and completes the emitter.
 * onJoinFail and onKickMulti fail it when their context matches the last requested channel.
 * releaseEmitters runs from doFinally and sweeps out disposed entries.
 */
package com.garvato.business.channel.join;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.config.YypConfig;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.channel.join.exception.GetConfigException;
import com.garvato.business.channel.join.exception.JoinChannelException;
import com.garvato.business.ent.pb.NetThrowable;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.ChannelInOutManager;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.SessEvent;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeoutException;

public class JoinChannelCoreImpl extends CoreClientBase implements
        JoinChannelApi {
  /**
   * The channel pair of the most recent request, written by the subscribers before joining.
   * onJoinFail and onKickMulti rebuild the expected context from it, so those callbacks can only
   * fail the latest request.
   */
  long topSid;
  long subSid;

  /**
   * Pending emitters are keyed by sub channel id, or by top id when the sub id is 0. A later join
   * for the same key overwrites the earlier emitter.
   */
  LongSparseArray<MaybeEmitter<ChannelConfig>> emitters = new LongSparseArray<>();

  ChannelInOutManager voiceClient = ChannelInOutManager.getInstance(handlerMgr);

  private long lastJoinTime;

  public JoinChannelCoreImpl() {
    CoreManager.registerAnnotatedClient(this);
  }

  /**
   * Allows one join per 1500 ms. With the last join at 10,000 ms, a call at 11,000 ms throws error
   * 10001 and leaves the stamp unchanged. A call at 11,600 ms passes and resets the stamp. A zero
   * stamp means no join has happened yet.
   */
  final void checkJoinCooldown() throws JoinChannelException {
    if (lastJoinTime != 0 && System.currentTimeMillis() - lastJoinTime < 1500) {
      throw new JoinChannelException(new CoreError(CoreError.Domain.Channel, 10001));
    }

    lastJoinTime = System.currentTimeMillis();
  }

  final void releaseEmitters() {
    MLog.info("jdoe", "releaseEmitters size:" + emitters.size());
    // Walks backwards because removeAt shifts later entries down. Null or disposed emitters are
    // dropped and live ones are kept.
    for (int i = emitters.size() - 1; i >= 0; --i) {
      MaybeEmitter<ChannelConfig> emitter = emitters.valueAt(i);
      if (emitter == null || emitter.isDisposed()) {
        emitters.removeAt(i);
      }
    }
  }

  @NonNull
  final String formatChannelKey(long topSid, long subSid) {
    // Context key shared by join requests and failure callbacks; for example, 100 and 200 give
    // 100_200.
    return String.format("%d_%d", topSid, subSid);
  }

  @Override
  public Maybe<ChannelConfig> joinChannel(long topSid, long subSid, String password) {
    return Maybe.create(new JoinSubscriber(this, topSid, subSid, password))
            .doFinally(new JoinReleaseAction(this));
  }

  @Override
  public Maybe<ChannelConfig> joinChannelSimple(long topSid, long subSid) {
    return this.joinChannel(topSid, subSid, "");
  }

  @CoreClientListener(coreClientClass = IGameVoiceClient.class)
  @SuppressLint("CheckResult")
  public void onJoin(final long topSid, final long subSid, String ctx) {
    MLog.info("JoinChannelCoreImpl", "onJoin %d %d %s", topSid, subSid, ctx);
    CoreManager.getCore(ChannelConfigApi.class).getChannelConfigProto().observeOn(AndroidSchedulers.mainThread())
            .subscribe((Consumer<YypConfig.ChannelConfig>) config -> {
              ChannelConfig cc = new ChannelConfig(config);
              MLog.info("JoinChannelCoreImpl", "config:%s", cc);
              emitSuccess(cc);
            }, (Consumer<Throwable>) throwable -> {
              emitError(topSid, subSid, toConfigException(throwable));
            });
  }

  @CoreClientListener(coreClientClass = IGameVoiceClient.class)
  public void onJoinFail(String ctx, @NonNull CoreError code) {
    MLog.info("JoinChannelCoreImpl", "onJoinFail %d", code.code);
    // A sub id of 0 is replaced by the top id, mirroring how JoinSubscriber built the context. Top
    // 100 with sub 0 therefore expects ctx 100_100.
    long key = subSid == 0 ? topSid : subSid;
    String keyString = formatChannelKey(topSid, key);
    if (keyString.equals(ctx)) {
      emitError(topSid, key, new JoinChannelException(code));
    }
  }

  @CoreClientListener(coreClientClass = IGameVoiceClient.class)
  public void onKickMulti(SessEvent.ETSessMultiKick kick) {
    // A kick without a context cannot be matched to any request and is ignored.
    if (kick == null || TextUtils.isEmpty(kick.getCtx())) {
      return;
    }


    long key = subSid == 0 ? topSid : subSid;
    String keyString = formatChannelKey(topSid, key);
    if (keyString.equals(kick.getCtx())) {
      emitError(topSid, key, new JoinChannelException(new CoreError(CoreError.Domain.Channel, 10002), kick));
    }
  }

  @Override
  public Maybe<ChannelConfig> kickJoinChannel(long topSid,
      long subSid,
      SessEvent.ETSessMultiKick kick) {
    return Maybe.create(new KickJoinSubscriber(this, topSid, subSid, kick))
            .doFinally(new ReleaseEmittersAction(this));
  }

  void emitError(long topSid, long subSid, Throwable throwable) {
    // The entry is removed before signalling, so a second error for the same key finds nothing and
    // does nothing.
    long key = subSid != 0 ? subSid : topSid;
    MaybeEmitter<ChannelConfig> emitter = emitters.get(key);
    emitters.remove(key);
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onError(throwable);
    }
  }

  private GetConfigException toConfigException(Throwable throwable) {
    String spec;
    // The spec string records the cause: timeout, the network error code, or other.
    if (throwable instanceof TimeoutException) {
      spec = "timeout";
    } else if (throwable instanceof NetThrowable) {
      spec = String.valueOf(((NetThrowable) throwable).getCode());
    } else {
      spec = "other";
    }

    MLog.error("JoinChannelCoreImpl", "onJoin", throwable);
    return new GetConfigException("获取频道配置失败", spec);
  }

  private void emitSuccess(@NonNull ChannelConfig config) {
    long key = config.subSid != 0 ? config.subSid : config.topSid;
    MaybeEmitter<ChannelConfig> emitter = emitters.get(key);
    emitters.remove(key);
    if (emitter == null) {
      //兼容一下调用里用topsid代替subsid的情况
      emitter = emitters.get(config.topSid);
    }
    // An emitter found through the top-id fallback is not removed here. Once onSuccess disposes
    // it, releaseEmitters in doFinally drops it.
    if (emitter != null && !emitter.isDisposed()) {
      emitter.onSuccess(config);
    }
  }
}
