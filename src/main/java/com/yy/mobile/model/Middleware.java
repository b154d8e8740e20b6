/*
 * Lets a handler claim an action and turn it into an Observable of further actions.
 */
package com.yy.mobile.model;

import io.reactivex.Observable;

public interface Middleware {

    boolean canHandlerAction(Action action);

    Observable<? extends Action> process(Action action);

}
