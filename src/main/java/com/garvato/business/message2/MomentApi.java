package com.garvato.business.message2;

import com.garvato.business.dynamic.bean.MomentInfo;

import io.reactivex.l;

/**
 * score is passed through unchanged; it pairs with the lastScore returned in each page.
 */
public interface MomentApi {

    l<MomentInfo> queryMoments(long sid, int level, double score);
}
