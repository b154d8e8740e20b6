/*
 * Passes each suggestion model from the suggestion stream, with its message, contact and rate, to
 * SuggestImpl's probability-gated feedback send through the package-level static bridge.
 */
package com.garvato.common.setting;

import com.yy.mobile.util.SuggestUtil;

import io.reactivex.functions.Consumer;

class SuggestSuccessConsumer implements Consumer<SuggestUtil.SuggestModel> {
    final SuggestImpl suggest;

    SuggestSuccessConsumer(SuggestImpl suggest) {
        this.suggest = suggest;
    }

    @Override
    public void accept(SuggestUtil.SuggestModel suggestModel) throws Exception {
        SuggestImpl.sendWithProbabilityAccess(suggest, suggestModel.getFeedbackMsg(), suggestModel.getContact(), suggestModel.getRate());
    }
}
