/*
 * Adapts a DbTask to an RxJava Maybe. execute runs the observable's consumer on the task's result,
 * onSuccess hands the value to the emitter, and onError wraps the CoreError in
 * IImDbCore.DbCoreException.
 */
package com.garvato.business.im;

import com.garvato.common.core.CoreError;
import com.garvato.common.db.DbTask;

import io.reactivex.MaybeEmitter;

class SingleDbCallback extends DbTask {
	final CoreTaskObservable observable;
	final MaybeEmitter emitter;

	SingleDbCallback(CoreTaskObservable coretaskobservable,
			MaybeEmitter resultEmitter) {
		observable = coretaskobservable;
		emitter = resultEmitter;
	}

	@Override
	public void execute() throws Exception {
		observable.consumer.accept(result);
	}

	@Override
	public void onSuccess(Object suc) {
		emitter.onSuccess(suc);
	}

	@Override
	public void onError(CoreError err) {
		emitter.onError(new IImDbCore.DbCoreException(err));
	}
}
