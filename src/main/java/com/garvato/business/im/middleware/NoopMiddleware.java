/*
 * Middleware that handles nothing: canHandlerAction returns false for every action, and process
 * returns null rather than an Observable.
 */
package com.garvato.business.im.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;

import io.reactivex.Observable;

/**
 * 不作任何处理的中间件实现
 */
public class NoopMiddleware implements Middleware {
    @Override
    public boolean canHandlerAction(Action action) {
        return false;
    }

    @Override
    public Observable<? extends Action> process(Action action) {
        return null;
    }
}
