/*
 * A MagicPagerModel for a popup with x/y position, width, height, a gravity that defaults to
 * centered, and an optional animation style.
 */
package com.yy.magerpage.model.container

import com.yy.magerpage.model.modelenum.AnimStyle
import com.yy.magerpage.model.modelenum.GravityType

class MagicPopupViewModel : MagicPagerModel() {

    var x: Double = 0.0
    var y: Double = 0.0

    // 弹窗宽度
    var width: Double = -2.0

    // 弹窗高度
    var height: Double = -2.0

    var gravityType: GravityType = GravityType.CENTER

    var animStyle: AnimStyle? = null
}
