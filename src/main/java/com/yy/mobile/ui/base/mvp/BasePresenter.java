/*
 * Base presenter that holds its view weakly and owns a model. It records each lifecycle event in a
 * BehaviorSubject and then passes the event on to the model. bindView must be called to attach the
 * view and build the model; until then getView returns null and lifecycle events reach only the
 * subject. bindUntilEvent lets subclasses end Rx streams on a chosen lifecycle event.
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

import java.lang.ref.WeakReference;

/**
 * 基础BasePresenter
 */
public abstract class BasePresenter<T extends IBaseView, B extends IBaseModel>
        implements IBasePresenter{
    /** 用于存储当前 presenter 的生命周期 */
    public final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
     private static String TAG = "BasePresenter";

    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /** 弱引用 view */
    private WeakReference<T> mView;
    /** 当前 presenter 持有的 model */
    public B mModel;

    public BasePresenter() {
    }
    /**
     * @param mView View继承在BaseView
     */
    public void bindView(T mView) {
        // Each call builds a new model, replacing any earlier one.
        this.mView = new WeakReference<T>(mView);
        mModel = createModel();
    }
    public abstract B createModel();

    /**
     * @return 返回继承BaseView的实例
     */
    public T getView() {
        return null == mView ? null : mView.get();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        MLog.info(TAG, "onCreate");

        // The subject is updated before the model, so presenter-bound streams react before the
        // model sees the same event.
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);

        if (mModel != null) {
            mModel.onCreate();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");

        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);


        // ON_DESTROY is forwarded so that the model's own destroy-bound streams also end.
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        MLog.info(TAG, "onPause");
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);

        if (mModel != null) {
            mModel.onPause();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        MLog.info(TAG, "onResume");
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);

        if (mModel != null) {
            mModel.onResume();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        MLog.info(TAG, "onStart");

        lifecycleSubject.onNext(Lifecycle.Event.ON_START);

        if (mModel != null) {
            mModel.onStart();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        MLog.info(TAG, "onStop");

        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);

        if (mModel != null) {
            mModel.onStop();
        }
    }

}
