/*
 * A MagicPagerModel carrying dialog width, height and an optional animation style.
 */
package com.yy.magerpage.model.container

import com.yy.magerpage.model.modelenum.AnimStyle

class MagicDialogModel : MagicPagerModel() {

    // 弹窗宽度
    var width: Double = -2.0

    // 弹窗高度
    var height: Double = -2.0

    var animStyle: AnimStyle? = null
}
