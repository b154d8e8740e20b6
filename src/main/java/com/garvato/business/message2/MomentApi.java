package com.garvato.business.message2;

import com.garvato.business.dynamic.bean.MomentInfo;

import io.reactivex.Maybe;

/**
 * lastScore is passed through unchanged; it pairs with the lastScore returned in each page.
 */
public interface MomentApi {

    Maybe<MomentInfo> queryMoments(long seeUid, int size, double lastScore);
}
