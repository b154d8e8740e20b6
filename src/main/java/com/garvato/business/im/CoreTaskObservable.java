/*
 * Adapts a database task to an RxJava Maybe. On each subscription, it wraps the stored Consumer
 * and that subscriber's emitter in a SingleDbCallback and passes it to ImDbHelper.executeTask.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class CoreTaskObservable
        implements io.reactivex.MaybeOnSubscribe {
    final Consumer consumer;
    final ImDbHelper dbHelper;

    CoreTaskObservable(ImDbHelper imdbhelper, Consumer consumer) {
        dbHelper = imdbhelper;
        this.consumer = consumer;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter emitter)
            throws Exception {
        SingleDbCallback singledbcallback = new SingleDbCallback(this, emitter);
        dbHelper.executeTask(singledbcallback);
    }
}
