/*
 * Extracts the imId field of a MyImIdEvent and returns it boxed as a Long, as the Function's
 * output type requires.
 */
package com.garvato.business.im.sdkwrapper;

import io.reactivex.functions.Function;

class MyImIdMapper implements Function<MyImIdEvent, Long> {
    final ProtocolProcessor processor;

    MyImIdMapper(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public Long apply(MyImIdEvent myImIdEvent) throws Exception {
        return myImIdEvent.imId;
    }
}
