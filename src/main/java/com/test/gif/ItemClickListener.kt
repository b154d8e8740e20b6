/*
 * Click handler bound to one adapter position: it fetches that item, passes it to the adapter's
 * block, then logs it.
 */
package com.test.gif

import android.view.View
import com.yy.mobile.util.log.MLog

class ItemClickListener constructor(
    private val adapter: GifFollowListAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val item = adapter.getItem(position)
        adapter.block(item)
        MLog.info("TestGifAdapter", "myAttentionInfo:$item")
    }
}
