/*
 * Maps the remote feedback response to the feedback bean. A null response or one with no entries
 * falls back to the bundled local topics; otherwise the entries are converted by
 * SuggestImpl.toFeedbackResult.
 */
package com.garvato.common.setting;

import com.yy.mobilevoice.common.proto.base.MobservBase;
import com.garvato.common.setting.bean.FeedBackResult;

class FeedbackResultMapper implements io.reactivex.functions.Function<MobservBase.FeedbackResp, FeedBackResult> {
    final SuggestImpl suggest;

    FeedbackResultMapper(SuggestImpl suggest) {
        this.suggest = suggest;
    }

    @Override
    public FeedBackResult apply(MobservBase.FeedbackResp feedbackResp) throws Exception {
        if (feedbackResp == null || feedbackResp.getFeedbackCount() == 0)
            return suggest.loadLocalFeedback();
        return suggest.toFeedbackResult(feedbackResp.getFeedbackList());
    }
}
