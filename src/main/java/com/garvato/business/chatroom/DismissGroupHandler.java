/*
 * Drives group dismissal: dismissGroup runs an idle-check callable, then a dismiss step that waits
 * for message 43098 in dismissEmitters, keyed by group id.
 */
package com.garvato.business.chatroom;

import android.os.Looper;

import androidx.collection.ArrayMap;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.log.MLog;

import java.util.concurrent.TimeUnit;

public class DismissGroupHandler extends ImBaseHandler {
  ArrayMap<Long, io.reactivex.MaybeEmitter> dismissEmitters = new ArrayMap<>();

  public DismissGroupHandler(Looper looper) {
    super(looper);
  }

  private io.reactivex.Maybe<Boolean> dismissRequest(long groupId) {
    return io.reactivex.Maybe.fromCallable(new DismissGroupIdleCallable(this, groupId));
  }

  final io.reactivex.Maybe<Long> dismissWithTimeout(long groupId) {
    return io.reactivex.Maybe.create(new DismissGroupSubscribe(this, groupId))
        .timeout(20, TimeUnit.SECONDS);
  }

  @ImBaseHandler.MessageId(message = 43098)
  public void onImDismissAppFld(int code, int yyAppId, int folderId, long seq, String reason) {
    // Replies for ids not cached as chat rooms are ignored, leaving any waiter to reach the
    // 20-second timeout. Otherwise code 0 succeeds with the id and any other code fails. The
    // emitter is removed before it is used, so it completes only once.
    if (!ChatRoomStore.INSTANCE.isChatRoom(yyAppId)) {
      MLog.error("DismissGroupHandler", "onImDismissAppFld sdk confusion");
      return;
    }
    io.reactivex.MaybeEmitter emitter = dismissEmitters.remove(Long.valueOf(yyAppId));
    if (emitter != null && !emitter.isDisposed()) {
      if (code == 0) {
        emitter.onSuccess((long) yyAppId);
      } else {
        emitter.onError(new RuntimeException("解散YY群失败"));
      }
    }
  }

  public io.reactivex.Maybe<Long> dismissGroup(long groupId) {
    return dismissRequest(groupId).flatMap(new DismissGroupFunction(this, groupId));
  }
}
