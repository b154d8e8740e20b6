package com.yy.magerpage.model.widget

/** Outer spacing of a widget in dp: left, top, right, bottom. */
class Margin(left: Int, top: Int, right: Int, bottom: Int) : BaseWidgetModel.Edge() {
    init {
        this.left = left.toDouble()
        this.top = top.toDouble()
        this.right = right.toDouble()
        this.bottom = bottom.toDouble()
    }
}
