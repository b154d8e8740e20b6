package com.yy.magerpage.model.widget.collection

/** The direction a linear widget lays its items out in. */
enum class Orientation {
    HORIZONTAL, VERTICAL
}
