/*
 * Follow-list adapter that adds click handling to each row from MyFollowListAdapter, passing the
 * clicked MyAttentionInfo to the block given at construction.
 */
package com.test.gif

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.yy.mobile.ui.home.square.MyFollowListAdapter
import com.garvato.business.follow.MyAttentionInfo

class GifFollowListAdapter constructor(
    private val context: Context,
    val block: (myAttentionInfo: MyAttentionInfo) -> Unit
) : MyFollowListAdapter(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mView = super.getView(position, convertView, parent)
        // The listener is reset on every call, so a recycled convertView reports its current
        // position.
        mView.setOnClickListener(ItemClickListener(this, position))
        return mView
    }
}
