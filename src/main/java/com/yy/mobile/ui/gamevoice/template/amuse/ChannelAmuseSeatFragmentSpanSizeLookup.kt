package com.yy.mobile.ui.gamevoice.template.amuse

import androidx.recyclerview.widget.GridLayoutManager

// The first item spans the whole row, the others take one column each.
class ChannelAmuseSeatFragmentSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * This assumes a span count of 4. Position 0 fills the row, and the rest take one column each.
     */
    override fun getSpanSize(position: Int) = if (position > 0) 1 else 4
}
