/*
 * A stateless RxJava Function singleton that maps a float-screen UC message to its floatScreen
 * field, for use with map.
 */
package com.yy.mobile.ui.home.me

import com.yy.mobilevoice.common.proto.card.YypCard
import io.reactivex.functions.Function

internal object FloatScreenUcMapper : Function<YypCard.PbYypFloatScreenUC, YypCard.UserFloatScreen> {
    override fun apply(it: YypCard.PbYypFloatScreenUC): YypCard.UserFloatScreen = it.floatScreen;
}
