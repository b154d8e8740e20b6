package com.yy.magerpage.model.widget.base

/** How an SVGA slot text is aligned in its slot. */
enum class SvgaTextAlignment {
    LEFT, RIGHT, CENTER
}
