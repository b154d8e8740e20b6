/*
 * Contract for fetching the feedback topic list as an RxJava Maybe.
 */
package com.garvato.common.setting;

import com.yy.mobilevoice.common.proto.base.MobservBase;

public interface FeedbackHandler {

    io.reactivex.Maybe<MobservBase.FeedbackResp> fetchFeedback();
}
