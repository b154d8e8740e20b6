/*
 * A stateless RxJava Function singleton that maps a user float-screen response to its floatScreen
 * field, for use with map.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobilevoice.common.proto.card.YypCard
import io.reactivex.functions.Function

internal object FloatScreenRespMapper : Function<YypCard.PbYypUserFloatScreenResp, YypCard.UserFloatScreen> {
    override fun apply(it: YypCard.PbYypUserFloatScreenResp): YypCard.UserFloatScreen = it.floatScreen;
}
