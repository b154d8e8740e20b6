/*
 * Second step of the pay chain. It turns the ChargeCurrencyResponse into a pay call by passing the
 * activity, the response's payUrl and the fragment's payChannel to ChargeCore.pay. The Maybe that
 * pay returns becomes the stream's result.
 */
package com.yy.mobile.ui.revenue;

import com.garvato.business.revenue.ChargeCurrencyResponse;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.PayResult;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;
import io.reactivex.MaybeSource;

class PayRequestFunction implements Function<ChargeCurrencyResponse, MaybeSource<PayResult>> {
    private final PayClickListener listener;

    PayRequestFunction(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MaybeSource<PayResult> apply(ChargeCurrencyResponse data) throws Exception {
        ChargeCore core = CoreManager.getCore(ChargeCore.class);
        return core.pay(
                listener.adapter.mActivity,
                data.payUrl,
                listener.fragment.payChannel
        );
    }
}
