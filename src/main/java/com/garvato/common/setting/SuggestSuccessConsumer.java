package com.garvato.common.setting;

import com.yy.mobile.util.SuggestUtil;

import io.reactivex.b.g_2;

/**
 * For each suggest event, sends feedback with the event's rate as the chance of sending.
 */
class SuggestSuccessConsumer implements g_2<SuggestUtil.SuggestModel> {
    final SuggestImpl suggest;

    SuggestSuccessConsumer(SuggestImpl suggest) {
        this.suggest = suggest;
    }

    @Override
    public void accept(SuggestUtil.SuggestModel suggestModel) throws Exception {
        SuggestImpl.sendWithProbabilityAccess(suggest, suggestModel.getFeedbackMsg(), suggestModel.getContact(), suggestModel.getRate());
    }
}
