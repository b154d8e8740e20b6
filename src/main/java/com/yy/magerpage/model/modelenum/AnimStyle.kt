package com.yy.magerpage.model.modelenum

/** How a dialog or popup comes in and goes out. */
enum class AnimStyle {
    FADE, SLIDE_TOP
}
