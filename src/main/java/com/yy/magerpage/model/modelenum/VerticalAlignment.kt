package com.yy.magerpage.model.modelenum

/** How content lines up from top to bottom in its widget. */
enum class VerticalAlignment {
    TOP, CENTER, BOTTOM
}
