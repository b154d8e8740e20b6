/*
 * Reduces a fetched ornament list to its first entry, or to the shared EMPTY sentinel when the
 * list is empty, so callers test isEmpty.
 */
package com.garvato.business.user.ornament;

import io.reactivex.functions.Function;

import java.util.List;

class FirstAvatarOrnamentMapper implements Function<List<AvatarOrnament>, AvatarOrnament> {

    final AvatarOrnamentManager.AvatarOrnamentApiImpl api;

    FirstAvatarOrnamentMapper(AvatarOrnamentManager.AvatarOrnamentApiImpl api) {this.api = api;}

    @Override
    public AvatarOrnament apply(List<AvatarOrnament> list) {
        return list.isEmpty() ? AvatarOrnament.EMPTY : list.get(0);
    }
}
