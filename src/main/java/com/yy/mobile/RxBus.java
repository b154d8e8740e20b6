package com.yy.mobile;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

/**
 * Event bus: post sends an event to everyone registered for its class at that moment; nothing is
 * kept for later registrations. getDefault is the app-wide bus; create makes a bus of one's own.
 */
public class RxBus {
    private static final String TAG = "RxBus";

    private static final RxBus DEFAULT = new RxBus(0, "default");

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final String name;

    /**
     * capacity is taken for the callers' sake: events are handed on as they come and none is held.
     */
    private RxBus(int capacity, String name) {
        this.name = name;
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus create(int capacity, String name) {
        return new RxBus(capacity, name);
    }

    public void post(Object event) {
        if (event == null) {
            MLog.warn(TAG, "bus %s: null event not posted", name);
            return;
        }
        bus.onNext(event);
    }

    public void postDelay(Object event, long delayMillis) {
        Completable.timer(delayMillis, TimeUnit.MILLISECONDS).subscribe(() -> post(event));
    }

    public <T> Observable<T> register(Class<T> eventClass) {
        return bus.ofType(eventClass);
    }

    /**
     * Tied to the owner's lifecycle when the owner has one (an Rx fragment or activity): the
     * events stop when it ends.
     */
    public <T> Observable<T> register(Class<T> eventClass, Object owner) {
        Observable<T> events = register(eventClass);
        if (owner instanceof LifecycleProvider) {
            return events.compose(((LifecycleProvider<?>) owner).<T>bindToLifecycle());
        }
        return events;
    }

    public <T> Observable<T> registerOnFragment(Class<T> eventClass, LifecycleProvider<?> fragment) {
        return register(eventClass).compose(fragment.<T>bindToLifecycle());
    }
}
