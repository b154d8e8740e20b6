/*
 * Applies a successful wealth info response to the charge core. It replaces the wealth list and
 * refreshes the props list, publishing the props only when they differ from the stored list.
 * Failed responses are logged and otherwise ignored.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;

 class WealthListConsumer implements Consumer<ToInfoResponse> {

    final ChargeCoreImp chargeCore;

    WealthListConsumer(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public void accept(ToInfoResponse response) throws Exception {
        MLog.info("ChargeCoreImp", "getWealthList %s", JsonParser.toJson(response));
        if (response.isSuccess()) {
            synchronized (chargeCore.wealthList) {
                chargeCore.wealthList = response.accountList;
                // An empty account list is swapped for a fresh ArrayList.
                if (FP.empty(chargeCore.wealthList)) {
                    chargeCore.wealthList = new ArrayList<>();
                }
            }

            synchronized (chargeCore.propsList) {
                // Identity check against the immutable shared empty list, which is replaced by a
                // mutable ArrayList before any further use.
                if (chargeCore.propsList == Collections.EMPTY_LIST) {
                    chargeCore.propsList = new ArrayList<>();
                }
                // checkPropChange and savePropList run on every successful response, before the
                // old and new lists are compared.
                chargeCore.checkPropChange(response.getPackageList());
                chargeCore.savePropList(response.getPackageList());
                // List equality compares elements in order, so the same props in a different order
                // still count as a change and are republished.
                if (!chargeCore.propsList.equals(response.getPackageList())) {
                    chargeCore.propsList = response.getPackageList();
                    chargeCore.publishPropList();
                }
            }
        }
    }
}
