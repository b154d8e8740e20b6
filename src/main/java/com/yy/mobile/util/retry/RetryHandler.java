/*
 * Has the shape of an RxJava retryWhen handler: each upstream error goes through flatMap to retry,
 * which returns either a delayed single item to resubscribe or an error to stop. Only IOException,
 * HttpRequest.ServerException and TimeoutException are retried; any other error passes straight
 * through. The count lives in the instance, so every chain sharing one handler adds to the same
 * total.
 */
package com.yy.mobile.util.retry;

import com.yy.mobile.http2.HttpRequest;
import com.yy.mobile.util.log.MLog;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * retry handler.
 */

public class RetryHandler implements Function<Flowable<Throwable>, Publisher<?>> {
    public final static int DEFAULT_RETRY_COUNT = 3;
    public final static int DEFAULT_TIME_OUT = 3;
    private int mMaxRetryCount;
    private int mCurrentRetryCount = 0;
    private String mTag;

    public RetryHandler(int maxRetryCount, String tag) {
        mMaxRetryCount = maxRetryCount;
        mTag = tag;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(final Throwable throwable) throws Exception {
                return retry(throwable);
            }
        });
    }

    private Publisher<?> retry(Throwable throwable) throws Exception {
        MLog.error(mTag, " error! error info:  " + throwable.toString());
        if (throwable instanceof IOException
                || throwable instanceof HttpRequest.ServerException
                || throwable instanceof TimeoutException) {
            MLog.info(mTag, "Exception happened ，retry ");
        } else {
            return Flowable.error(throwable);
        }

        // Only mMaxRetryCount retries happen in total, because the counter is never reset.
        if (mCurrentRetryCount < mMaxRetryCount) {
            mCurrentRetryCount++;
            MLog.info(mTag, "retry time: " + mCurrentRetryCount);

            // The wait grows by one second per retry: retries 1, 2 and 3 wait 2500, 3500 and 4500
            // ms.
            int waitingTime = 1500 + mCurrentRetryCount * 1000;
            MLog.info(mTag, "retry waiting time =" + waitingTime);
            return Flowable.just(1).delay(waitingTime, TimeUnit.MILLISECONDS);
        }
        // Once the limit is reached, this new error ends the stream in place of the original
        // throwable.
        return Flowable.error(new Throwable("has been retry too many times  = " + mCurrentRetryCount
                + "stop retry."));
    }

}
