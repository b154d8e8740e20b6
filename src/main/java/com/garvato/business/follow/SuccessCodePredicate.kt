/*
 * Keeps a loginless statistics response only when its code is 0. Any other code empties the Maybe.
 */
package com.garvato.business.follow

import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import io.reactivex.functions.Predicate

internal object SuccessCodePredicate : Predicate<SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp> {
    override fun test(t: SpfRelationshipchain.QueryRelationshipStatisticsInfoWithoutLoginResp): Boolean {
        return t.getCode() == 0;
    }
}
