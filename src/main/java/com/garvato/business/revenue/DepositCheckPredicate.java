/*
 * Gate for the deposit flow. It passes only when diamond subsidy is allowed, and otherwise fails
 * the stream by throwing DepositException code 100 instead of just filtering the item out.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Predicate;

 class DepositCheckPredicate implements Predicate<Boolean> {

    final ChargeCoreImp chargeCore;

    DepositCheckPredicate(ChargeCoreImp chargeCore) {
        this.chargeCore = chargeCore;
    }

    @Override
    public boolean test(Boolean canDiamondSubsidy) throws Exception {
        if (!canDiamondSubsidy) {
            throw new DepositException(100);
        }

        return true;
    }
}
