/*
 * Stores the emitter under the group id, sets a cancel hook that removes it again, and sends an
 * alias request with an empty name for the id.
 */
package com.garvato.business.chatroom;

import com.im.outlet.group.GroupRequests;

class DismissGroupSubscribe implements io.reactivex.MaybeOnSubscribe<Long> {

    final DismissGroupHandler dismissGroupHandler;

    final long groupId;

    DismissGroupSubscribe(DismissGroupHandler dismissGroupHandler, long groupId) {
        this.dismissGroupHandler = dismissGroupHandler;
        this.groupId = groupId;
    }

    @Override
    public void subscribe(final io.reactivex.MaybeEmitter<Long> emitter) throws Exception {
        dismissGroupHandler.dismissEmitters.put(groupId, emitter);
        emitter.setCancellable(new io.reactivex.functions.Cancellable() {
            @Override
            public void cancel() throws Exception {
                // Removes the entry only if it still holds this emitter. Cancelling an old
                // subscription therefore cannot drop a newer one stored under the same id.
                if (dismissGroupHandler.dismissEmitters.get(groupId) == emitter) {
                    dismissGroupHandler.dismissEmitters.remove(groupId);
                }
            }
        });
        GroupRequests.sendGroupAliasRequest((int) groupId, "");
    }
}
