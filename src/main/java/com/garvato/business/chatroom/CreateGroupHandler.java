package com.garvato.business.chatroom;

import android.os.Looper;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.log.MLog;

import java.util.concurrent.TimeUnit;

/**
 * Tracks one creation at a time, since a single pendingEmitter holds one outstanding request.
 */
public class CreateGroupHandler extends ImBaseHandler {

  io.reactivex.MaybeEmitter pendingEmitter;
  long pendingGroupId;

  public CreateGroupHandler(Looper looper) {
    super(looper);
  }

  private io.reactivex.Maybe<Boolean> createRequest() {
    return io.reactivex.Maybe.fromCallable(new CreateGroupIdleCallable(this));
  }

  /**
   * Server reply to creation. Code 200 succeeds and also records the new group as the user's room,
   * and other codes fail with that code.
   */
  @ImBaseHandler.MessageId(message = 43058)
  public void onNewGroupNotify(int code, int groupId, int uid, long reason) {
    if (pendingEmitter != null && !pendingEmitter.isDisposed()) {
      if (code == 200) {
        pendingEmitter.onSuccess(new CreateGroupResult(reason, groupId, pendingGroupId));
        ChatRoomStore.INSTANCE.addMyRoom(groupId);
      } else {
        pendingEmitter.onError(new CreateGroupException(code, groupId));
      }
      // Cleared so a late duplicate notify cannot resolve the request twice.
      pendingEmitter = null;
    }
    MLog.debug("sqr", "onNewGroupNotify %d %d %d", code, groupId, reason);
  }

  /**
   * The request fails if no notify arrives within 15 seconds.
   */
  final io.reactivex.Maybe<CreateGroupResult> createGroupWithTimeout(GroupCreateParams params, long groupId) {
    return io.reactivex.Maybe.create(new CreateGroupSubscribe(this, groupId, params))
        .timeout(15, TimeUnit.SECONDS)
        .a(new CreateGroupClearAction(this));
  }

  public io.reactivex.Maybe<CreateGroupResult> createGroup(GroupCreateParams params, long groupId) {
    return createRequest().flatMap(new CreateGroupFunction(this, params, groupId));
  }
}
