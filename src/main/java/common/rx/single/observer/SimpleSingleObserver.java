package common.rx.single.observer;

import com.yy.mobile.util.log.MLog;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A SingleObserver whose callbacks do nothing by default; an error is logged. Override the
 * callbacks you need.
 */
public class SimpleSingleObserver<T> implements SingleObserver<T> {
    private static final String TAG = "SimpleSingleObserver";

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        MLog.error(TAG, "onError", e);
    }
}
