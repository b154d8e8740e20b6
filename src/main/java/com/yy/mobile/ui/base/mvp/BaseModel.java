/*
 * Lifecycle-aware base model. Each annotated callback logs its event and pushes it into a
 * BehaviorSubject, and bindUntilEvent turns that subject into an Rx transformer that ends a stream
 * once a chosen event arrives. The callbacks run when the model is registered as a lifecycle
 * observer, or when a presenter forwards its own events to it.
 */
package com.yy.mobile.ui.base.mvp;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.yy.mobile.util.log.MLog;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 带有生命周期的 base Model 实现Lifecycle绑定
 */
public class BaseModel<T extends IBaseView> implements IBaseModel {
    /** 用于存储当前 model 的生命周期 */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    public static String             TAG  = "BaseModel";

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        // The subject replays its latest event, so binding to an event that was already the last
        // one emitted ends the stream at once; for example, bindUntilEvent(ON_DESTROY) after
        // onDestroy completes immediately.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        MLog.info(TAG, "onCreate");

        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");

        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        MLog.info(TAG, "onPause");
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        MLog.info(TAG, "onResume");
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        MLog.info(TAG, "onStart");

        lifecycleSubject.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        MLog.info(TAG, "onStop");

        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
    }


}
