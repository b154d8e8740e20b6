package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Rx helpers, and an app-wide event bus keyed by name: push(key, value) reaches every
 * addObserver(key). The sticky variants keep the last value of a key and hand it to each new
 * observer.
 */
public class RxUtils {

    private static final RxUtils INSTANCE = new RxUtils();

    private final Map<String, FlowableProcessor<Object>> processors = new ConcurrentHashMap<>();
    private final Map<String, FlowableProcessor<Object>> stickyProcessors = new ConcurrentHashMap<>();

    public static RxUtils instance() {
        return INSTANCE;
    }

    private FlowableProcessor<Object> processor(String key) {
        FlowableProcessor<Object> p = processors.get(key);
        if (p == null) {
            synchronized (processors) {
                p = processors.get(key);
                if (p == null) {
                    p = PublishProcessor.create().toSerialized();
                    processors.put(key, p);
                }
            }
        }
        return p;
    }

    private FlowableProcessor<Object> stickyProcessor(String key) {
        FlowableProcessor<Object> p = stickyProcessors.get(key);
        if (p == null) {
            synchronized (stickyProcessors) {
                p = stickyProcessors.get(key);
                if (p == null) {
                    p = BehaviorProcessor.create().toSerialized();
                    stickyProcessors.put(key, p);
                }
            }
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    public <T> Flowable<T> addObserver(String key) {
        return (Flowable<T>) processor(key).onBackpressureBuffer();
    }

    @SuppressWarnings("unchecked")
    public <T> Flowable<T> addObserverStick(String key) {
        return (Flowable<T>) stickyProcessor(key).onBackpressureBuffer();
    }

    public <T> Flowable<T> addObserverStick(Class<T> clazz) {
        return addObserverStick(clazz.getName());
    }

    public void push(String key, Object value) {
        processor(key).onNext(value);
    }

    public void pushStick(String key, Object value) {
        stickyProcessor(key).onNext(value);
    }

    public <T> void pushStick(Class<T> clazz, T value) {
        pushStick(clazz.getName(), value);
    }

    /** Whether anything observes the key now. */
    public boolean hadFlowableEmitter(String key) {
        FlowableProcessor<Object> p = processors.get(key);
        return p != null && p.hasSubscribers();
    }

    /** A consumer that logs the error under the tag. */
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return throwable -> MLog.error(tag, throwable);
    }

    public static Consumer<Throwable> errorConsumer(final String tag, final String message) {
        return throwable -> MLog.error(tag, message, throwable);
    }

    /**
     * Work on the io threads, results on the main thread. One transformer serves every stream
     * type, so it composes onto an Observable, Flowable, Single, Maybe or Completable alike.
     */
    public static final class SchedulerTransformer<T> implements ObservableTransformer<T, T>,
            FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static <T> SchedulerTransformer<T> applyObservableSchedulers() {
        return new SchedulerTransformer<>();
    }

    public static <T> SchedulerTransformer<T> applyFlowableSchedulers() {
        return new SchedulerTransformer<>();
    }

    public static <T> SchedulerTransformer<T> applyMaybeSchedulers() {
        return new SchedulerTransformer<>();
    }

    /** Emits the value unless the subscriber has gone. */
    public static <T> void emitSuccess(SingleEmitter<T> emitter, T value) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onSuccess(value);
        }
    }

    public static <T> void emitSuccess(MaybeEmitter<T> emitter, T value) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onSuccess(value);
        }
    }

    /** Emits the error unless the subscriber has gone. */
    public static <T> void emitOnError(SingleEmitter<T> emitter, Throwable error) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(error);
        }
    }

    public static <T> void emitOnError(MaybeEmitter<T> emitter, Throwable error) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(error);
        }
    }
}
