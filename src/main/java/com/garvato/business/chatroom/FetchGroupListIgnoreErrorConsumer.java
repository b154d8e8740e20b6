/*
 * Error handler that discards failures silently; it is used when changed group properties are
 * written to the database.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Consumer;

class FetchGroupListIgnoreErrorConsumer implements Consumer<Throwable> {
  final FetchGroupListHandler handler;

  FetchGroupListIgnoreErrorConsumer(FetchGroupListHandler handler) {
    this.handler = handler;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {

  }
}
