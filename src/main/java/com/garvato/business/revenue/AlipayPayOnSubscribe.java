/*
 * Runs an Alipay payment when the Maybe is subscribed and turns the SDK's result map into a
 * PayResult.
 */
package com.garvato.business.revenue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.yy.mobile.util.StringUtils;

import java.util.Map;

 class AlipayPayOnSubscribe implements io.reactivex.MaybeOnSubscribe<PayResult> {

    final ChargeCoreImp chargeCore;

    final Activity activity;

    final String orderInfo;

    AlipayPayOnSubscribe(ChargeCoreImp chargeCore, Activity activity, String orderInfo) {
        this.chargeCore = chargeCore;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<PayResult> emitter) throws Exception {
        PayTask alipay = new PayTask(activity);
        // The second argument asks the SDK to show its loading indicator while the payment page
        // runs.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // A null map, or one without resultStatus, still succeeds with a failed PayResult carrying
        // a fixed message, so subscribers handle one result type instead of an error.
        if (result != null && result.containsKey("resultStatus")) {
            // Only status 9000 counts as success; for example, status 6001 gives a failed
            // PayResult that still carries the memo text.
            int resultStatus = StringUtils.safeParseInt(result.get("resultStatus"));
            PayResult webSdkRsp = new PayResult(result.get("memo"),
                    resultStatus == 9000);
            emitter.onSuccess(webSdkRsp);
        } else {
            emitter.onSuccess(new PayResult("支付遇到问题..", false));
        }
    }
}
