package com.yy.magerpage.util

import com.yy.magerpage.R
import com.yy.magerpage.model.modelenum.AnimStyle

/** Window animation style of an AnimStyle. */
object AnimUtils {
    fun formatAnimStyle(animStyle: AnimStyle): Int {
        return when (animStyle) {
            AnimStyle.FADE -> R.style.MagicAnimFade
            AnimStyle.SLIDE_TOP -> R.style.MagicAnimSlideTop
        }
    }
}
