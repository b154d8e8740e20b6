package com.garvato.business.medals;

import io.reactivex.Maybe;

/**
 * Implemented by both an HTTP transport and a Yyp transport.
 */
public interface MedalApi {

    /**
     * 查询用户的家族勋章
     *
     * @param uid 用户id
     * @return 家族勋章
     */
    Maybe<FamilyMedal> fetchFamilyMedal(long uid);
}
