package com.yy.magerpage.model.modelenum

/** How an image fills its widget: cropped to fill, stretched to fit, or kept whole inside. */
enum class ScaleType {
    CROP, FIT, INSIDE
}
