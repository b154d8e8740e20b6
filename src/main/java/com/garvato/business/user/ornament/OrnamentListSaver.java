/*
 * Pass-through step in a stream that writes a fetched ornament list into the manager's cache,
 * keyed by the uid list given at construction. It then returns the same list unchanged so later
 * operators receive it.
 */
package com.garvato.business.user.ornament;

import io.reactivex.functions.Function;

import java.util.List;

class OrnamentListSaver implements Function<List<AvatarOrnament>, List<AvatarOrnament>> {
    final AvatarOrnamentManagerImpl manager;
    final List uids;

    OrnamentListSaver(AvatarOrnamentManagerImpl manager, List uids) {
        this.manager = manager;
        this.uids = uids;
    }


    @Override
    public List<AvatarOrnament> apply(List<AvatarOrnament> avatarOrnaments) throws Exception {
        return saveOrnaments(avatarOrnaments);
    }

    public List<AvatarOrnament> saveOrnaments(List<AvatarOrnament> ornaments) throws Exception {
        manager.updateCache(uids, ornaments);
        return ornaments;
    }
}
