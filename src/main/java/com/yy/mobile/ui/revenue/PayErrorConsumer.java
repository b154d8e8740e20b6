/*
 * Logs any error from the charge-and-pay chain under the fragment's tag; the user sees no toast
 * for these failures.
 */
package com.yy.mobile.ui.revenue;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

class PayErrorConsumer implements Consumer<Throwable> {
    final PayClickListener listener;

    PayErrorConsumer(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        MLog.error("ChargeAmountFragment", "GetChargeCurrencyConfigRequest", throwable);
    }
}
