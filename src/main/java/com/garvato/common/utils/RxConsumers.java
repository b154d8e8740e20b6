/*
 * Provides shared RxJava Consumer singletons, one that ignores every item and one that logs
 * Throwables, each cast to whatever element type the caller asks for.
 */
package com.garvato.common.utils;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

public class RxConsumers {
    static final Consumer<Object> emptyConsumer = new EmptyConsumer();
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> getEmptyConsumer() {
        // One instance serves every type, since accept never looks at its argument.
        return (Consumer<T>)emptyConsumer;
    }

    static final Consumer<Throwable> errorConsumer = new ErrorConsumer();
    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> getErrorConsumer()
    {
        // Pass this only where Throwables are consumed, because the erased cast means a value of
        // any other type fails at runtime inside accept.
        return (Consumer<T>)errorConsumer;
    }

    final static class EmptyConsumer implements Consumer<Object> {

        @Override
        public void accept(Object t) {
            //nothing here, stub
        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    final static class ErrorConsumer implements Consumer<Throwable>{

        @Override
        public void accept(Throwable e) {
            MLog.error("Functions", "Error Consumer", e);
        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }
}
