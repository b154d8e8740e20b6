/*
 * Unwraps revenue replies: only responses whose uri equals the fixed value pass, and any other
 * makes the Maybe complete empty. A passing reply is cast to ImSalMessageResponse, its inner
 * response is read on the io scheduler and cast to T, and the result is delivered on the Android
 * main thread.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.log.MLog;

/**
 * 转换器，从 RevenueServiceResponse 中取出具体的营收响应
 * @param <T> 响应类型
 */
public class RevenueResponseTransformer<T extends BaseRevenueResponse> implements io.reactivex.MaybeTransformer<RevenueServiceResponse, T> {
    @Override
    public io.reactivex.MaybeSource<T> apply(io.reactivex.Maybe<RevenueServiceResponse> upstream) {
        return upstream.filter((io.reactivex.functions.Predicate<RevenueServiceResponse>) revenueServiceResponse -> revenueServiceResponse.uri == 4040225123L).observeOn(io.reactivex.schedulers.Schedulers.io()).map(revenueServiceResponse -> (ImSalMessageResponse) revenueServiceResponse).map(imSalMessageResponse -> {
            MLog.debug("RevenueTransform", "response.getResponse thread:" + Thread.currentThread().getName());
            return (BaseRevenueResponse) imSalMessageResponse.getResponse();
        }).map(baseResponse -> (T) baseResponse)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
