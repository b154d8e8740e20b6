package com.yy.mobile.ui.revenue;

import com.garvato.business.revenue.ChargeCurrencyResponse;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.PayResult;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;
import io.reactivex.p;

/**
 * Bridges the charge-order response to the payment call using the order's payUrl.
 */
class PayRequestFunction implements Function<ChargeCurrencyResponse, p<PayResult>> {
    private final PayClickListener listener;

    PayRequestFunction(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public p<PayResult> apply(ChargeCurrencyResponse data) throws Exception {
        ChargeCore core = CoreManager.getCore(ChargeCore.class);
        return core.pay(
                listener.adapter.mActivity,
                data.payUrl,
                listener.fragment.payChannel
        );
    }
}
