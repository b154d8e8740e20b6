/*
 * On an error from the suggestion stream, reruns SuggestImpl.initSubscriptions, which subscribes
 * to both of its streams again.
 */
package com.garvato.common.setting;

import io.reactivex.functions.Consumer;

class SuggestErrorConsumer implements Consumer<Throwable> {
    final SuggestImpl suggest;

    SuggestErrorConsumer(SuggestImpl suggest) {
        this.suggest = suggest;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        suggest.initSubscriptions();
    }
}
