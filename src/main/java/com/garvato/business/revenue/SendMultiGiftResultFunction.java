/*
 * Turns a multi-recipient gift response into a (result, message) pair. On success it deducts the
 * spent currency and updates each receiver's heart value. It then reports the send to statistics
 * whether or not it succeeded, using counts from the original request that is held in the request
 * field.
 */
package com.garvato.business.revenue;

import android.util.Pair;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.functions.Function;

 class SendMultiGiftResultFunction implements Function<ConsumeMultiUserResponse, Pair<Integer, String>> {

    final ChargeCoreImp chargeCore;

    final ConsumeMultiUserRequest request;

    SendMultiGiftResultFunction(ChargeCoreImp chargeCore, ConsumeMultiUserRequest request) {
        this.chargeCore = chargeCore;
        this.request = request;
    }

    @Override
    public Pair<Integer, String> apply(ConsumeMultiUserResponse response) throws Exception {
        MLog.info("ChargeCoreImp", "sendMultiGift response: %s", response);
        if (response.isSuccess()) {
            // 成功后数量修改
            if (35 == response.currencyType) {
                chargeCore.deductDiamond(response.amount);
            }
            if (43 == response.currencyType) {
                chargeCore.deductGift(response.amount);
            }
            // Each receiver in the response gets the full response amount, not a share of it; for
            // example, three receivers each get amount applied once.
            for (RevenueUserInfo revenueUserInfo : response.recverUserInfos) {
                chargeCore.updateHeartValue(revenueUserInfo.getUid(),response.amount);
            }
        }
        // Statistics use the request, not the response: total is count times receivers, so count 2
        // sent to 3 users reports 6.
        CoreManager.getCore(StatisticReport.class).reportGiftSend(
                response.isSuccess(),
                request.count * request.recverUserInfos.size(),
                request.propsId, request.count);

        Pair pair = new Pair<>(response.result, response.message);
        return pair;
    }

}
