/*
 * Map function that stores each Long passing through as the owner's activityDiamondSnapshot and
 * returns it unchanged.
 */
package com.garvato.business.revenue;

import io.reactivex.functions.Function;

class BalanceUpdater implements Function {
    final ChargeCoreImp owner;

    BalanceUpdater(ChargeCoreImp owner) {
        this.owner = owner;
    }

    public Long setBalance(Long aLong) throws Exception {
        owner.activityDiamondSnapshot = aLong;
        return aLong;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Raw Function, so any input that is not a Long fails here with ClassCastException.
        Long aLong = (Long) o;
        setBalance(aLong);
        return aLong;
    }
}
