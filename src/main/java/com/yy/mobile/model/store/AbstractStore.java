package com.yy.mobile.model.store;

import androidx.annotation.NonNull;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.Reducer;
import com.yy.mobile.model.StateChangedEventArgs;
import com.yy.mobile.model.StateChangedListener;
import com.yy.mobile.model.FilteredStateChangedListener;
import com.yy.mobile.model.Store;
import com.yy.mobile.util.log.MLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A store: it holds the current state, runs each dispatched action through the reducer
 * registered for the action's class, and tells subscribers about the new state. Middlewares that
 * accept an action may turn it into further actions, which are dispatched in turn.
 */
public abstract class AbstractStore<TState extends State> implements Store<TState> {

    private static final String TAG = "AbstractStore";

    private volatile TState mState;
    private final Map<Class<?>, Reducer<TState, ? extends Action>> mReducers = new ConcurrentHashMap<>();
    private final List<Middleware> mMiddlewares = new CopyOnWriteArrayList<>();
    private final Subject<StateChangedEventArgs<TState>> mSubject =
            PublishSubject.<StateChangedEventArgs<TState>>create().toSerialized();

    /** Sets the first state; called once by the store's constructor. */
    protected void init(TState state) {
        mState = state;
    }

    /** The reducer for actions of its action class; a later one for the same class replaces it. */
    public void registerReducer(Reducer<TState, ? extends Action> reducer) {
        mReducers.put(reducer.getActionClass(), reducer);
    }

    public void registerMiddleware(Middleware middleware) {
        mMiddlewares.add(middleware);
    }

    @Override
    public TState getState() {
        return mState;
    }

    @Override
    public Observable<StateChangedEventArgs<TState>> getObservable() {
        return mSubject;
    }

    /** False when no reducer takes the action; the state then stays as it is. */
    @Override
    @SuppressWarnings("unchecked")
    public <TAction extends Action> boolean dispatch(@NonNull TAction action) {
        for (Middleware middleware : mMiddlewares) {
            if (middleware.canHandlerAction(action)) {
                Observable<? extends Action> next = middleware.process(action);
                if (next != null) {
                    next.subscribe(this::dispatch,
                            e -> MLog.error(TAG, "middleware failed on " + action.getActionTypeName(), e));
                }
            }
        }
        Reducer<TState, TAction> reducer = (Reducer<TState, TAction>) mReducers.get(action.getClass());
        if (reducer == null) {
            return false;
        }
        StateChangedEventArgs<TState> args;
        synchronized (this) {
            TState old = mState;
            mState = reducer.reduce(action, old);
            args = new StateChangedEventArgs<>(action, old, mState);
        }
        mSubject.onNext(args);
        return true;
    }

    /** A FilteredStateChangedListener hears only the action types it names. */
    @Override
    public Disposable subscribe(@NonNull final StateChangedListener<TState> listener) {
        return mSubject.filter(args -> !(listener instanceof FilteredStateChangedListener)
                || ((FilteredStateChangedListener<TState>) listener).getInterestedActionTypes().contains(args.action.getClass()))
                .subscribe(listener::onStateChanged,
                        e -> MLog.error(TAG, "state listener failed", e));
    }
}
