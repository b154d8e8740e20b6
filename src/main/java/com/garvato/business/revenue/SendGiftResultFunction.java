/*
 * Turns a single-recipient gift response into a (result, message) pair, applying local bookkeeping
 * first when the send succeeded.
 */
package com.garvato.business.revenue;

import android.util.Pair;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Function;

 class SendGiftResultFunction implements Function<ConsumeAndUseResponse,Pair<Integer, String>> {

    final ChargeCoreImp chargeCore;

    SendGiftResultFunction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public Pair<Integer, String> apply(ConsumeAndUseResponse response) throws Exception {
        MLog.info("ChargeCoreImp", "sendGift response: %s", response);
        if (response.isSuccess()) {
            // 成功后数量修改
            if (response.currencyType == 35) {
                // 成功,需要修改数量
                chargeCore.deductDiamond(response.amount);
            }
            // Currency type 43 deducts from the gift count instead. Any other type changes neither
            // balance, but the heart value below is still updated.
            if (response.currencyType == 43) {
                chargeCore.deductGift(response.amount);
            }
            // The receiver's heart value is updated with the same amount that was charged.
            chargeCore.updateHeartValue(response.recveruid, response.amount);
        }
        // The pair is built for failed responses too, so callers read the result code and message
        // either way.
        Pair pair = new Pair<>(response.result, response.message);
        return pair;
    }
}
