/*
 * Predicate that keeps a TaskEvent only when its getTaskId() equals the int stored at
 * construction; every other event is dropped.
 */
package com.garvato.business.im.sdkwrapper;

class ResultCodeFilter implements io.reactivex.functions.Predicate<TaskEvent> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    final int resultCode;

    ResultCodeFilter(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor, int resultCode) {
        this.processor = processor;
        this.resultCode = resultCode;
    }

    @Override
    public boolean test(TaskEvent taskEvent) throws Exception {
        return taskEvent.getTaskId() == resultCode;
    }
}
