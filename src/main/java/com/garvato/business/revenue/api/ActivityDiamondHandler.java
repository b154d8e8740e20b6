/*
 * Contract for fetching the account diamond and activity diamond amounts as single-value Maybes.
 */
package com.garvato.business.revenue.api;

import io.reactivex.Maybe;

public interface ActivityDiamondHandler {

    Maybe<Long> getAccountDiamond();

    Maybe<Long> getActivityDiamond();
}
