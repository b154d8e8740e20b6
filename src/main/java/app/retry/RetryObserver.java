package app.retry;

import android.util.Log;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * An observer of a one-shot result that needs no handling of its own: errors are logged and
 * dropped, so the chain does not end in an unhandled error. Subclasses handle the success.
 */
public class RetryObserver<T> implements MaybeObserver<T> {

    public static <T> RetryObserver<T> empty() {
        return new RetryObserver<T>();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("RetryObserver", "ignored error", e);
    }

    @Override
    public void onComplete() {
    }
}
