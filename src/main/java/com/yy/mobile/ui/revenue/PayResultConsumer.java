/*
 * Reports the pay outcome on the main thread. On success it shows a toast and pushes true under
 * "CHARGE_RESULT_EVENT" through RxUtils; otherwise it shows the result's own message.
 */
package com.yy.mobile.ui.revenue;

import android.text.TextUtils;

import com.yy.mobile.util.RxUtils;
import com.garvato.business.revenue.PayResult;

import io.reactivex.functions.Consumer;

class PayResultConsumer implements Consumer<PayResult>{

    final PayClickListener listener;

    PayResultConsumer(PayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(PayResult payResult) throws Exception {
        if (payResult.isSuccess) {
            listener.adapter.mActivity.toast("支付成功");
            // The event is pushed only on success, so listeners of "CHARGE_RESULT_EVENT" never
            // receive a failure.
            RxUtils.instance().push("CHARGE_RESULT_EVENT", true);
        } else {
            // A failed result with an empty or null message shows nothing at all.
            if (!TextUtils.isEmpty(payResult.message)) {
                listener.adapter.mActivity.toast(payResult.message);
            }
        }
    }
    
}
