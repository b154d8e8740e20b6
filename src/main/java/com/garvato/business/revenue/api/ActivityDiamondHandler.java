package com.garvato.business.revenue.api;

import io.reactivex.l;

/**
 * Both methods return the amount as a Long stream.
 */
public interface ActivityDiamondHandler {

    l<Long> getAccountDiamond();

    l<Long> getActivityDiamond();
}
