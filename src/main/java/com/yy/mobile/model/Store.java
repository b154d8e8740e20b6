/*
 * Holds the current state, takes dispatched actions, and reports state changes both as an
 * Observable of events and to subscribed listeners. Each subscription is ended through the
 * Disposable it returns.
 */
package com.yy.mobile.model;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public interface Store<TState extends State> {

    TState getState();

    Observable<StateChangedEventArgs<TState>> getObservable();

    <TAction extends Action> boolean dispatch(@NonNull TAction action);

    Disposable subscribe(@NonNull StateChangedListener<TState> listener);
}
