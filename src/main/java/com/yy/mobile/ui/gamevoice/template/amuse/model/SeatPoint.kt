package com.yy.mobile.ui.gamevoice.template.amuse.model

import android.graphics.Rect

/**
 * rect 座位的坐标/尺寸
 * isVisible 是否显示可视
 */
data class SeatPoint(val rect: Rect, val isVisible: Boolean)
