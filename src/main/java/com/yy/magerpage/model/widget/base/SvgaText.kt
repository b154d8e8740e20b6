package com.yy.magerpage.model.widget.base

/** A text put into an SVGA slot: its size in px and colour (null keeps the paint's), and alignment. */
class SvgaText(
    @JvmField var text: String,
    @JvmField var textSize: Float?,
    @JvmField var color: Int?,
    @JvmField var alignment: SvgaTextAlignment
)
