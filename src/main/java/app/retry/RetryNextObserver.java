package app.retry;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer of a stream that needs no handling of its own: errors are logged and dropped.
 * Subclasses handle the items.
 */
public class RetryNextObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("RetryNextObserver", "ignored error", e);
    }

    @Override
    public void onComplete() {
    }
}
