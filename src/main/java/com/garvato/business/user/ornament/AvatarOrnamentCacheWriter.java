/*
 * Consumer that writes one ornament into the manager's cache under the uid fixed at construction,
 * wrapping both as single-element lists.
 */
package com.garvato.business.user.ornament;

import java.util.Collections;

import io.reactivex.functions.Consumer;

class AvatarOrnamentCacheWriter implements Consumer<AvatarOrnament> {
    final AvatarOrnamentManagerImpl manager;
    final long uid;

    AvatarOrnamentCacheWriter(AvatarOrnamentManagerImpl manager, long uid) {
        this.manager = manager;
        this.uid = uid;
    }

    @Override
    public void accept(AvatarOrnament ornament) {
        manager.updateCache(Collections.singletonList(uid), Collections.singletonList(ornament));
    }
}
