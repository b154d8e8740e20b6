/*
 * Maps a balance to true when it is zero or more. A negative value, for example -5, fails the
 * stream with DepositException code 200 instead of returning false.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Function;

 class NonNegativeBalanceFunction implements Function<Long, Boolean> {

    final ChargeCoreImp chargeCore;

    NonNegativeBalanceFunction(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public Boolean apply(Long azureanite) throws Exception {
        if (azureanite < 0) {
            throw new DepositException(200);
        }

        return true;
    }
}
