package com.yy.magerpage.model.modelenum

/** How text lines up across its widget. */
enum class HorizontalAlignment {
    LEFT, CENTER, RIGHT
}
